package SolneLia;

import Logica.Gestion;
import Logica.Meses;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JTextArea;

/**
 * Esta clase es el panel izquierdo en donde se muestran los calculos del mes completo
 * <br>MostrarEstadisticas hara visible la grafica del JDialog
 * <br>aniadir gestiones agregara los campos de texto a transacciones
 * <br>Total del mes
 * <br>Total de las sumas
 * <br>class VistaPanelGestion extends VistaPanel
 */
public class VistaPanelGestion extends VistaPanel{
	protected JTextArea total;
	protected JTextArea suma;
	protected JButton mostrarEstadisticas;
	JButton aniadirGestion;
	JButton eliminarTransaccion;
	Meses meses;
	
	/**
	 * meses must be non-null here because its total is read at once. The first text is the bare
	 * number; the "Total:" label appears after the first actualizarDatos.
	 */
	VistaPanelGestion(Meses meses){
		this.setPreferredSize(new Dimension(200,200));
		this.meses=meses;
		//Aqui se cargaran los datos del dinero total
		total= new JTextArea(String.valueOf(meses.getTotal()));
		suma= new JTextArea();
		mostrarEstadisticas= new JButton("Mostrar grafico del mes"); 
		mostrarEstadisticas.setToolTipText("Muestar de forma visual los gastos de este mes");
		aniadirGestion = new JButton("Aniadir nueva gesti\u00f3n");
		aniadirGestion.setToolTipText("aniade una nueva pestania de gestion este mes");
		this.add(mostrarEstadisticas);
		this.add(total);
		this.add(suma);
		this.add(aniadirGestion);
		eliminarTransaccion= new JButton("Eliminar Deseleccionados");
		eliminarTransaccion.setToolTipText("Elimina los elementos deseleccionados, \n"
				+ "los cuales ya no se tienen en cuenta en el calculo de precio");
		this.add(eliminarTransaccion);
		
	}
	
	/**
	 * Actualiza el total del mes en base al total de las gestiones
	 * @param gestion actualiza los valores de total y suma
	 */
	void actualizarDatos(Gestion gestion) {
		// total covers the whole month; suma covers only the given gestion.
		total.setText("Total: "+String.valueOf(meses.getTotal())+"\u20ac");
		suma.setText("Suma: "+String.valueOf(gestion.getSuma())+"\u20ac");
	}
	
}
