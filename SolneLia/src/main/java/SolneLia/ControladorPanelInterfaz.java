/*
 * Applies the theme chosen in the interface panel when its button is pressed, and also colours the
 * menu's bar when the matching box is ticked.
 */
package SolneLia;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Clase que controla el panel de la interfaz
 */
public class ControladorPanelInterfaz implements ActionListener{
	VistaPanelInterfaz vista;
	Menu menu;

	public ControladorPanelInterfaz(VistaPanelInterfaz vista, Menu menu) {
		this.menu = menu;
		this.vista = vista;
		aniadirListener();
	}
	
	private void aniadirListener() {
		vista.aplicarCambios.addActionListener(this);
		vista.aplicarCambios.setActionCommand("Aplicar cambios");
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		switch(e.getActionCommand()) {
		case "Aplicar cambios":
			// The bar colour follows the same radio choice as the theme; with no theme selected
			// neither the bar nor the theme changes.
			if(vista.aplicarBarra.isSelected()) {
				if(vista.temaClaro.isSelected()) {
					menu.barra.setBackground(Color.WHITE);
				}else if(vista.temaOscuro.isSelected()) {
					menu.barra.setBackground(Color.GRAY);
				}else if(vista.temaRosa.isSelected()) {
					menu.barra.setBackground(Color.PINK);
				}
			}
			
			if(vista.temaClaro.isSelected()) {
				// Codes match ControladorBarra: 0 light, 1 pink, 2 dark.
				menu.setTheme(0);
			}else if(vista.temaOscuro.isSelected()) {
				menu.setTheme(2);
			}else if(vista.temaRosa.isSelected()) {
				menu.setTheme(1);
			}
			break;
		}
		
	}

}
