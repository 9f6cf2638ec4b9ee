/*
 * Theme settings panel: three radio buttons in one ButtonGroup, so selecting one clears the
 * others, sit on row 0, with the Barra check box and Aplicar button on row 1. No button starts
 * selected.
 */
package SolneLia;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

public class VistaPanelInterfaz extends VistaPanel {
	ButtonGroup temas;
	JRadioButton temaClaro;
	JRadioButton temaRosa;
	JRadioButton temaOscuro;
	JCheckBox aplicarBarra;
	JButton	aplicarCambios;
	
	VistaPanelInterfaz(){
		this.setLayout(new GridBagLayout());
		GridBagConstraints constrain= new GridBagConstraints();
		temas= new ButtonGroup();
		//temas
		temaClaro= new JRadioButton("claro");
		temas.add(temaClaro);
		temaOscuro= new JRadioButton("oscuro");
		temas.add(temaOscuro);
		temaRosa= new JRadioButton("rosa");
		temas.add(temaRosa);
		// Grid order is claro, rosa, oscuro, unlike the order they join the group; the group
		// governs only selection.
		constrain.gridx=0;
		constrain.gridy=0;
		add(temaClaro, constrain);
		constrain.gridx=1;
		constrain.gridy=0;
		add(temaRosa,constrain);
		constrain.gridx=2;
		constrain.gridy=0;
		add(temaOscuro,constrain);
		
		aplicarBarra= new JCheckBox("Barra");
		aplicarBarra.setToolTipText("Selecciona para aplicar tambi\u00e9n el tema en la barra");
		constrain.gridx=0;
		constrain.gridy=1;
		add(aplicarBarra, constrain);
		aplicarCambios= new JButton("Aplicar");
		aplicarCambios.setToolTipText("aplicar el tema");
		constrain.gridx=1;
		constrain.gridy=1;
		add(aplicarCambios, constrain);
	}
}
