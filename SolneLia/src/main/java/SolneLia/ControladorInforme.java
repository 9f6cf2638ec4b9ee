/*
 * Builds two JasperReports reports over the model's database connection, either saving them as PDF
 * files or showing them in a viewer. The constructor fills the year combo from modelo.anios()
 * before binding the four buttons, so the year list is ready before any report can be requested.
 * Each action builds a fresh parameter map from the current combo selections, fills the compiled
 * report file and hands the result to the PDF exporter or to JasperViewer; a JRException is only
 * printed.
 */
package SolneLia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimplePdfExporterConfiguration;
import net.sf.jasperreports.view.JasperViewer;

/**
 * Controlador Usando el modelo y el controlador de los datos
 * Implementa los metodos que ejecutan la interfaz
 *
 */
public class ControladorInforme implements ActionListener {
	VistaInformes vista;
	ModeloInformes modelo;

	/**
	 * Constructor del controlador
	 * @param vista
	 * @param modelo
	 */
	public ControladorInforme(VistaInformes vista, ModeloInformes modelo) {
		this.vista = vista;
		this.modelo= modelo;
		for (String anio : this.modelo.anios()) {
			this.vista.anioInforme1.addItem(anio);
		}
		this.iniciarControlador();
	}
	
	/**
	 * Inicia el controlador
	 */
	private void iniciarControlador() {
		vista.exportarInforme1.addActionListener(this);
		vista.exportarInforme1.setActionCommand("exportar informe 1");
		
		vista.mostrarInforme1.addActionListener(this);
		vista.mostrarInforme1.setActionCommand("mostrar informe 1");
		
		vista.exportarInforme2.addActionListener(this);
		vista.exportarInforme2.setActionCommand("exportar informe 2");
		
		vista.mostrarInforme2.addActionListener(this);
		vista.mostrarInforme2.setActionCommand("mostrar informe 2");
		
	}

	/**
	 * Realiza la accion que se quiere realizar
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		JasperPrint jasperPrint = null;
		Map<String, Object> params;
		switch (ev.getActionCommand()) {
		case "exportar informe 1":
			jasperPrint = null;
			try {
				params = new HashMap<String, Object>();
				// The keys "Order" and "Year" must match the parameter names declared in the
				// report; the selected items are passed as they come from the combos.
				params.put("Order", vista.ordenInforme1.getSelectedItem());
				params.put("Year", vista.anioInforme1.getSelectedItem());
		        // The compiled report is loaded by file name, resolved against the working
		        // directory, as is the PDF path below.
		        jasperPrint = JasperFillManager.fillReport("Cherry.jasper", params, modelo.conexion);
		        JRPdfExporter exp = new JRPdfExporter();
		        exp.setExporterInput(new SimpleExporterInput(jasperPrint));
		        // Every export writes to the same fixed name, so a second export replaces the
		        // earlier Informe1.pdf.
		        exp.setExporterOutput(new SimpleOutputStreamExporterOutput("Informe1.pdf"));
		        SimplePdfExporterConfiguration conf= new SimplePdfExporterConfiguration();
		        exp.setConfiguration(conf);
		        // exportReport runs on the event thread inside actionPerformed, so the window does
		        // not respond until the file is written.
		        exp.exportReport();
			} catch (JRException e) {
				e.printStackTrace();
			}
			break;
		case "mostrar informe 1":
			jasperPrint = null;
			try {
				params = new HashMap<String, Object>();
				params.put("Order", vista.ordenInforme1.getSelectedItem());
				params.put("Year", vista.anioInforme1.getSelectedItem());
		        jasperPrint = JasperFillManager.fillReport("Cherry.jasper", params, modelo.conexion);
		        // The false flag keeps the viewer from exiting the application when its window is
		        // closed.
		        JasperViewer jasperViewver = new JasperViewer(jasperPrint,false);
		        jasperViewver.setVisible(true);
			} catch (JRException e) {
				e.printStackTrace();
			}
			break;
		case "exportar informe 2":
			jasperPrint = null;
			try {
				params = new HashMap<String, Object>();
				// Report 2 receives only the order; no year parameter is sent.
				params.put("Order", vista.ordenInforme2.getSelectedItem());
		        jasperPrint = JasperFillManager.fillReport("Graficos_gastos.jasper",params, modelo.conexion);
		        JRPdfExporter exp = new JRPdfExporter();
		        exp.setExporterInput(new SimpleExporterInput(jasperPrint));
		        exp.setExporterOutput(new SimpleOutputStreamExporterOutput("Informe2.pdf"));
		        SimplePdfExporterConfiguration conf= new SimplePdfExporterConfiguration();
		        exp.setConfiguration(conf);
		        exp.exportReport();
			} catch (JRException e) {
				e.printStackTrace();
			}
			break;
		case "mostrar informe 2":
			jasperPrint = null;
			try {
				params = new HashMap<String, Object>();
				params.put("Order", vista.ordenInforme2.getSelectedItem());
		        jasperPrint = JasperFillManager.fillReport("Graficos_gastos.jasper", params, modelo.conexion);
		        JasperViewer jasperViewver = new JasperViewer(jasperPrint,false);
		        jasperViewver.setVisible(true);
			} catch (JRException e) {
				e.printStackTrace();
			}
			break;
		}
	}

}
