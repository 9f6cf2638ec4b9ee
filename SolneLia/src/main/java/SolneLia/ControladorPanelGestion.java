/*
 * Handles the gestion panel's buttons: plotting the current gestiones, adding a new gestion after
 * two prompts, and deleting transactions in the selected tab. It reads and changes data only
 * through the shared Menu, whose list of tab panels (pestanias) is indexed by the position of the
 * selected tab.
 */
package SolneLia;

import Logica.Gestion;
import Logica.Transaccion;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartFrame;
import org.jfree.chart.JFreeChart;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Contralador del panel de la gestion
 */
public class ControladorPanelGestion implements ActionListener{
	
	private VistaPanelGestion vista;
	private Menu menu;
	public ControladorPanelGestion(VistaPanelGestion vista, Menu menu) {
		super();
		this.vista = vista;
		this.menu = menu;
		aniadirElementos();
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		String nombre;
		String sumaOResta;
		
		switch(e.getActionCommand()) {
		
		case "Mostrar estadisticas":
			XYSeriesCollection dataset = new XYSeriesCollection();
			for(Gestion gestion : menu.meses.getGestionesActuales()) {
				XYSeries serie = new XYSeries(gestion.getNombre());
				for(Transaccion transaccion : gestion.getElementos()) {
					// Each transaction becomes one point with x the day of the month and y its
					// amount; 20.0 spent on the 5th plots at (5, 20.0), one line per gestion.
					serie.add(transaccion.getDia().getDayOfMonth(), transaccion.getDinero());
				}
				dataset.addSeries(serie);
			}
			
			
			JFreeChart chart = ChartFactory.createXYLineChart(menu.meses.getNombre(),"Dias", "Gastos",dataset );
			
			ChartFrame frame = new ChartFrame("Estadisricas", chart);
			frame.setVisible(true);
			// The size is set after the frame is shown, so it appears first and is then resized to
			// 700 by 500.
			frame.setSize(700,500);
		break;
		case "Aniadir una nueva gestion":
			nombre = JOptionPane.showInputDialog("Introduce un nuevo gasto o ingreso");
			if(nombre == null) {
				return;
			}
			if(nombre.equals("")) {
				JOptionPane.showMessageDialog(null, "Debe introducir algo", "error", JOptionPane.WARNING_MESSAGE);
				return;
			}
			
			sumaOResta = JOptionPane.showInputDialog("Son gastos?");
			
			if(sumaOResta == null) {
				return;
			}
			
			if(sumaOResta.equals("")) {
				JOptionPane.showMessageDialog(null, "Debe introducir algo", "error", JOptionPane.WARNING_MESSAGE);
				return;
			}
			// The question asks whether they are expenses, so "si" in any case passes false and
			// "no" passes true; any other answer is rejected with a warning.
			if(sumaOResta.equalsIgnoreCase("si")){
				menu.aniadirGestion(nombre, false);
			}else if(sumaOResta.equalsIgnoreCase("no")) {
				menu.aniadirGestion(nombre, true);
			}else {
				JOptionPane.showMessageDialog(null, "Debe introducir si o no", "error", JOptionPane.WARNING_MESSAGE);
				return;
			}
			break;
			
		case "Eliminar Transacciones":
			// Needs a selected tab whose index matches the position of its panel in
			// menu.pestanias.
			menu.pestanias.get(menu.pestania.getSelectedIndex()).eliminarDeseleccionados();
			break;
		}
		
	}
	
	
	private void aniadirElementos() {
		vista.mostrarEstadisticas.addActionListener(this);
		vista.mostrarEstadisticas.setActionCommand("Mostrar estadisticas");
		
		vista.aniadirGestion.addActionListener(this);
		vista.aniadirGestion.setActionCommand("Aniadir una nueva gestion");
		
		vista.eliminarTransaccion.addActionListener(this);
		vista.eliminarTransaccion.setActionCommand("Eliminar Transacciones");
		
		
	}

}
