/*
 * Report controls on a GridBag with one column per report: column 0 holds report 1's show and
 * export buttons, its order combo and a year combo, column 1 report 2's buttons and order combo.
 * As a VistaPanel it is one of the panels Menu.cambiarVista can place in its side cell.
 */
package SolneLia;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JComboBox;

public class VistaInformes extends VistaPanel{
	JButton mostrarInforme1;
	JButton exportarInforme1;
	JButton mostrarInforme2;
	JButton exportarInforme2;
	
	JComboBox<String> ordenInforme1;
	JComboBox<String> anioInforme1;
	JComboBox<String> ordenInforme2;
	
	public VistaInformes() {
		this.setLayout(new GridBagLayout());
		GridBagConstraints constrain= new GridBagConstraints();
		constrain.gridx=0;
		constrain.gridy=0;
		
		mostrarInforme1= new JButton("Mostrar 1");
		mostrarInforme1.setToolTipText("Muestra el resultado final del informe 1");
		add(mostrarInforme1, constrain);
		
		constrain.gridx=0;
		constrain.gridy=1;
		exportarInforme1= new JButton("Exportar 1");
		exportarInforme1.setToolTipText("Exporta el informe 1 que puedes visualizar");
		add(exportarInforme1, constrain);
		
		ordenInforme1= new JComboBox<String>();
		ordenInforme1.setToolTipText("Por que quieres ordenar?");
		
		constrain.gridx=0;
		constrain.gridy=2;
		add(ordenInforme1, constrain);
		
		// Only report 1 has a year filter, and this combo gets no items here.
		anioInforme1= new JComboBox<String>();
		anioInforme1.setToolTipText("Anio de la busqueda");
		constrain.gridx=0;
		constrain.gridy=3;
		add(anioInforme1, constrain);
		
		constrain.gridx=1;
		constrain.gridy=0;
		mostrarInforme2= new JButton("Mostrar 2");
		add(mostrarInforme2, constrain);
		mostrarInforme2.setToolTipText("Muestra el resultado final del informe 2");
		
		constrain.gridx=1;
		constrain.gridy=1;
		exportarInforme2= new JButton("Exportar 2");
		exportarInforme2.setToolTipText("Exporta el informe 2 que puedes visualizar");
		add(exportarInforme2,constrain);
		
		constrain.gridx=1;
		constrain.gridy=2;
		ordenInforme2= new JComboBox<String>();
		ordenInforme2.setToolTipText("Por que quieres ordenar?");
		add(ordenInforme2, constrain);
		
		cargarComb();
	}
	/**
	 * Adding the first item to an empty combo selects it, so report 1 starts ordered by fecha and
	 * report 2 by id.
	 */
	private void cargarComb() {
		ordenInforme2.addItem("id");
		ordenInforme2.addItem("usuario");
		ordenInforme1.addItem("fecha");
		ordenInforme1.addItem("usuario");
	}
}
