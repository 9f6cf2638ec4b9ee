/*
 * Groups transactions under one name as either income or expense and keeps two running figures:
 * suma, the plain sum of visible amounts, and total, that sum signed by the group's kind. Each
 * method that adds, removes, reprices or toggles a transaction updates both figures step by step
 * instead of recounting, so they stay right only while amounts and visibility change through these
 * methods.
 */
package Logica;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Vector;

public class Gestion implements Serializable{

	private  Vector<Transaccion> gestiones = new Vector<Transaccion>();

	private float suma = 0.0f;
	private float total = 0.0f;
	private boolean isPositivo;
	private String nombre;
	private boolean isModified;

	public Gestion(String nombre,boolean isPositivo){
		this.nombre = nombre;
		this.isPositivo = isPositivo;
		isModified = false;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
		isModified = true;
	}

	public void aniadirGasto(Transaccion nuevo){
		this.gestiones.add(nuevo);
		if(!nuevo.getVisivilidad()) return;
		suma += nuevo.getDinero();
		// Example: an expense group given visible amounts 10 and 5 ends with suma 15 and total
		// -15; an invisible one is stored but counted in neither.
		if(isPositivo) total += nuevo.getDinero();
		else total -= nuevo.getDinero();
	}

	public float getSuma(){
		return suma;
	}

	public float getTotal(){
		return total;
	}

	public Vector<Transaccion> getElementos(){
		return this.gestiones;
	}

	/**
	 * Matches on name plus amount, and only the first match is removed; the break right after
	 * remove keeps the for-each from touching the changed Vector.
	 */
	public void eliminarTransaccion(String elemento) {
		for(Transaccion actual:gestiones) {
			if(actual.toStringCorto().equals(elemento)) {
				gestiones.remove(actual);
				// si la transaccion contaba, la suma y el total dejan de contarla
				if(actual.getVisivilidad()) {
					suma -= actual.getDinero();
					if(isPositivo) total -= actual.getDinero();
					else total += actual.getDinero();
				}
				break;
			}
		}
	}

	/**
	 * Matches on name alone, so with duplicate names only the first transaction is renamed.
	 */
	public void editarTransaccion(String viejo, String nuevo) {
		for(Transaccion actual:gestiones) {
			if(actual.getNombre().equals(viejo)) {
				actual.setName(nuevo);
				break;
			}
		}
	}

	public void editarTransaccionFecha(String elemento, LocalDate fecha) {
		for(Transaccion actual:gestiones) {
			if(actual.getNombre().equals(elemento)) {
				actual.setFecha(fecha);
				break;
			}
		}
	}

	public void editarTransaccionDiero(String elemento,float nuevo) {
		for(Transaccion actual:gestiones) {
			if(actual.getNombre().equals(elemento)) {
				// la suma y el total siguen al nuevo importe si la transaccion cuenta
				if(actual.getVisivilidad()) {
					// Must run before setPrecio because it reads the old amount; example: 10
					// changed to 12 adds 2 to suma, and in an expense group takes 2 from total.
					suma += nuevo - actual.getDinero();
					if(isPositivo) total += nuevo - actual.getDinero();
					else total -= nuevo - actual.getDinero();
				}
				actual.setPrecio(nuevo);
				break;
			}
		}
	}

	public boolean esIngreso(){
		return isPositivo;
	}

	public void alterarVisibilidad(int elemento){
		// alterarVisivilidad returns the new state, so true means the amount counts again and is
		// added back; an index out of range throws.
		if(gestiones.get(elemento).alterarVisivilidad()){
			this.suma += gestiones.get(elemento).getDinero();
			if(isPositivo) this.total += gestiones.get(elemento).getDinero();
			else this.total -= gestiones.get(elemento).getDinero();
		}else{
			this.suma -= gestiones.get(elemento).getDinero();
			if(isPositivo) this.total -= gestiones.get(elemento).getDinero();
			else this.total += gestiones.get(elemento).getDinero();
		}
	}

	@Override
	public String toString() {
		return nombre +" "+ suma +" Gastos:"+ isPositivo +" Modificado:"+ isModified;
	}

}
