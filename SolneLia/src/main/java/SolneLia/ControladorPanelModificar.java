/*
 * Edits the gestion shown in the selected tab of the Menu: renaming it, or changing a
 * transaction's amount, date and name, each transaction looked up by the name typed in
 * viejoEditar. Both actions index menu.pestanias with the selected tab position.
 */
package SolneLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

/**
 * Contralador del panel modificar
 */
public class ControladorPanelModificar implements ActionListener {
	VistaPanelModificar vista;
	Menu menu;
	
	
	ControladorPanelModificar(VistaPanelModificar vista, Menu menu){
		this.menu = menu;
		this.vista = vista;
		aniadirListeners();
	}

	
	private void aniadirListeners() {
		vista.editarGestion.addActionListener(this);
		vista.editarGestion.setActionCommand("Editar gestion");
		
		vista.editarTransaccion.addActionListener(this);
		vista.editarTransaccion.setActionCommand("Editar transaccion");
		
		
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		switch(e.getActionCommand()) {
		case "Editar transaccion":
			// An empty amount field skips the amount change without a warning.
			if(!vista.dineroEditar.getText().equals("")) {
				try {
					float dinero = Float.parseFloat(vista.dineroEditar.getText());
					menu.pestanias.get(menu.pestania.getSelectedIndex()).editarTransaccionDinero(vista.viejoEditar.getText(), dinero);
				} catch (NumberFormatException ex) {
					//el dinero no cambia, la fecha y el nombre si
					JOptionPane.showMessageDialog(null, "Debe introducir un numero", "error", JOptionPane.WARNING_MESSAGE);
				}
			}
			
			// The date from the menu's date chooser is applied on every edit, whether or not the
			// other fields are filled.
			menu.pestanias.get(menu.pestania.getSelectedIndex()).editarTransaccionFecha(vista.viejoEditar.getText(), menu.elegirMes.getDate());
			
			//el nombre se cambia el ultimo, el dinero y la fecha se buscan por el nombre viejo
			if(!vista.nuevoEditar.getText().equals("")) {
				menu.pestanias.get(menu.pestania.getSelectedIndex()).editarTransaccion(vista.viejoEditar.getText(), vista.nuevoEditar.getText());
			}
			
			break;
			
		case "Editar gestion":
			// The name is taken as typed, an empty field included, and cargarPestanias rebuilds
			// the tabs so the new name appears.
			menu.pestanias.get(menu.pestania.getSelectedIndex()).gestion.setNombre(vista.nuevoEditar.getText());
			menu.cargarPestanias();
			break;
		}
		
	}
	
}
