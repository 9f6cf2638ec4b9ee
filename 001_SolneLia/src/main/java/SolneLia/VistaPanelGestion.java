package SolneLia;

import Logica.Gestion;
import Logica.Meses;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JTextArea;

public class VistaPanelGestion extends VistaPanel{
	protected JTextArea total;
	protected JTextArea gastoEnvio;
	protected JButton mostrarEstadisticas;
	JButton aniadirGestion;
	JButton eliminarTransaccion;
	Meses meses;
	
	VistaPanelGestion(Meses meses){
		this.setPreferredSize(new Dimension(200,200));
		this.meses=meses;
		total= new JTextArea(String.valueOf(meses.getTotal()));
		gastoEnvio= new JTextArea();
		mostrarEstadisticas= new JButton("Mostrar grafico del mes"); 
		mostrarEstadisticas.setToolTipText("Muestar de forma visual los gastos de este mes");
		aniadirGestion = new JButton("Aniadir nueva gesti\u00f3n");
		aniadirGestion.setToolTipText("aniade una nueva pestania de gestion este mes");
		this.add(mostrarEstadisticas);
		this.add(total);
		this.add(gastoEnvio);
		this.add(aniadirGestion);
		eliminarTransaccion= new JButton("Eliminar Deseleccionados");
		eliminarTransaccion.setToolTipText("Elimina los elementos deseleccionados, \n"
				+ "los cuales ya no se tienen en cuenta en el calculo de precio");
		this.add(eliminarTransaccion);
		
	}
	
	void actualizarDatos(Gestion gestion) {
		total.setText("Total: "+String.valueOf(meses.getTotal())+"\u20ac");
		gastoEnvio.setText("Suma: "+String.valueOf(gestion.getSuma())+"\u20ac");
	}
	
}
