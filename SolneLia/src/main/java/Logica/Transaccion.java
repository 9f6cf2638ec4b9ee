/*
 * A single named amount with a date, a flag that decides whether its group counts it, and a
 * reference back to that group. The setters only mark it modified and never touch the group's
 * sums, so an amount changed through setPrecio alone leaves those sums stale.
 */
package Logica;

import java.io.Serializable;
import java.time.LocalDate;

public class Transaccion implements Serializable  {

	/**
	 * A fixed serialVersionUID keeps files written by Meses.guardarMeses readable after
	 * recompiling, as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 7544113192927092049L;
	private String nombre;
	private float dinero;
	private boolean visible;
	private LocalDate dia;
	private Gestion gestion;
	private boolean isModified;

	public Transaccion(String nombre,float dinero,LocalDate dia,Gestion gestion){
		this.nombre = nombre;
		this.dinero = dinero;
		this.visible = true;
		this.dia = dia;
		this.gestion = gestion;
		isModified = false;
	}

	/**
	 * This is the key Gestion.eliminarTransaccion matches, for example "Pan 2.5", so both name and
	 * amount must agree.
	 */
	public String toStringCorto(){
		return this.nombre + " " + this.dinero;
	}

	@Override
	public String toString(){
		return nombre + " " + dinero + " " + dia.toString() +" Modificado:" + isModified +" Visible:"+ visible;
	}

	public boolean getVisivilidad(){
		return visible;
	}

	public boolean alterarVisivilidad(){
		visible = !visible;
		return visible;
	}

	public float getDinero(){
		return dinero;
	}

	public LocalDate getDia(){
		return dia;
	}

	/**
	 * Adds this transaction to its group, which updates the group's sums when it is visible.
	 */
	public void aniadirse(){
		gestion.aniadirGasto(this);
	}

	public Gestion getGestion(){
		return gestion;
	}

	public String getNombre(){
		return this.nombre;
	}

	public void setName(String nuevo){
		this.nombre = nuevo;
		isModified = true;
	}

	public void setFecha(LocalDate fecha) {
		this.dia = fecha;
		isModified = true;
	}

	public void setPrecio(float nuevo) {
		this.dinero = nuevo;
		isModified = true;
	}
	

	
}
