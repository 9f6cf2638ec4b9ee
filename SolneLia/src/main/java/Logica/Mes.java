/*
 * One calendar month holding its groups; nGestiones counts the groups and is raised both here and
 * by Meses when either adds one.
 */
package Logica;

import java.io.Serializable;
import java.time.Month;
import java.util.ArrayList;

class Mes implements Serializable{

	private int anio;
	private Month mes;

	float total;

	int nGestiones;

	ArrayList<Gestion> gestiones;

	Mes(ArrayList<Gestion> gestiones,int anio,Month mes){
		this.gestiones = gestiones;
		this.anio = anio;
		this.mes = mes;

		nGestiones = this.gestiones.size();
	}

	/**
	 * An existing group keeps its own kind; isPositivo is only used when a new group has to be
	 * created.
	 */
	void aniadirTransaccion(Transaccion transaccion, String gestion, boolean isPositivo) {
		for(Gestion i:gestiones) {
			if(i.getNombre().equals(gestion)) {
				i.aniadirGasto(transaccion);
				return;
			}
		}

		gestiones.add(new Gestion(gestion,isPositivo));
		nGestiones ++;

		gestiones.get(gestiones.size()-1).aniadirGasto(transaccion);
	}

	Month getMes() {
		return mes;
	}

	int getAnio() {
		return anio;
	}

	ArrayList<Gestion> getGestiones() {
		return gestiones;
	}

	float getTotal() {
		// Recomputed from the groups' signed totals on every call, so the field only holds the
		// last result.
		total = 0;
		for(Gestion i:gestiones) total += i.getTotal();
		return total;
	}

	@Override
	public String toString() {
		String ret = "";
		ret += mes.toString() + "/" + anio +":"+ getTotal();
		return ret;
	}
}
