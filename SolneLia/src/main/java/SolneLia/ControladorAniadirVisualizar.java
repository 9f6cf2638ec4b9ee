/*
 * Lets the user add an income or expense to the view's gestion and switch the visibility of its
 * transactions, then refreshes the menu's gestion panel after each change. The constructor
 * registers this object on the add button and on every checkbox present in the view at that
 * moment, so checkboxes created later get no events from here.
 */
package SolneLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;

/**
 * Contralador del panel aniadirVisualizar
 */
public class ControladorAniadirVisualizar implements ActionListener {
	private VistaAniadirVisualizar vista;
	
	
	public ControladorAniadirVisualizar(VistaAniadirVisualizar vista) {
		super();
		this.vista = vista;
		aniadirListeners();
		
	}


	@Override
	public void actionPerformed(ActionEvent e) {	
		String nombre;
		String dinero;
		
		float dineroF;
		switch(e.getActionCommand()) {
		case "Aniadir":
			// A null answer means the dialog was cancelled and ends silently; only an empty answer
			// is warned about.
			nombre = JOptionPane.showInputDialog("Introduce un nuevo gasto o ingreso");
			if(nombre == null) {
				return;
			}
			if(nombre.equals("")) {
				JOptionPane.showMessageDialog(null, "Debe introducir algo", "error", JOptionPane.WARNING_MESSAGE);
				return;
			}
			
			dinero = JOptionPane.showInputDialog("Introduce a cuanto asciende");
			
			if(dinero == null) {
				return;
			}
			
			if(dinero.equals("")) {
				JOptionPane.showMessageDialog(null, "Debe introducir algo", "error", JOptionPane.WARNING_MESSAGE);
				return;
			}
			
			try {
				// Float.parseFloat takes a dot as decimal mark, so "12.5" is added while "12,5"
				// throws, shows the warning and leaves the gestion unchanged.
				dineroF = Float.parseFloat(dinero);
				vista.aniadirElemento(nombre, dineroF, this);
				vista.menu.panelGestion.actualizarDatos(vista.gestion);
				vista.menu.panelGestion.revalidate();
				vista.menu.panelGestion.repaint();
			} catch (NumberFormatException ex) {
				JOptionPane.showMessageDialog(null, "Debe introducir un numero", "error", JOptionPane.WARNING_MESSAGE);
			}
			break;
			
		case "pulsar":
			JCheckBox pulsado = (JCheckBox) e.getSource();
			// Elements are matched by their short text; if two share the same text, each one is
			// toggled and the panel is refreshed once per match.
			for(int i = 0; i < vista.gestion.getElementos().size(); i++) {
				if(vista.gestion.getElementos().get(i).toStringCorto().equals(pulsado.getText())) {
					vista.gestion.alterarVisibilidad(i);
					vista.menu.panelGestion.actualizarDatos(vista.gestion);
					vista.menu.panelGestion.revalidate();
					vista.menu.panelGestion.repaint();
				}
			}
			break;
			
		}
	}
	
	private void aniadirListeners() {
		vista.boton.addActionListener(this);
		vista.boton.setActionCommand("Aniadir");
		
		for(JCheckBox check : vista.transacciones) {
			check.addActionListener(this);
			check.setActionCommand("pulsar");
		}
		
	}

}
