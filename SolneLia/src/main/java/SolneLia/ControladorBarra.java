/*
 * Routes every item of the options bar to the main Menu. The constructor binds each item of
 * BarraOpciones to an action command, and actionPerformed dispatches on that command to change the
 * save path, save or exchange the month data, switch theme or view, open the full listing or open
 * the user creation window. The strings set in aniadirListeners and the case labels must stay
 * identical, since an unmatched command falls through the switch and does nothing.
 */
package SolneLia;

import Ficheros.Configuracion;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.time.LocalDate;

import javax.swing.JOptionPane;

import loggin.Vista;

/**
 * Contralador de la barra de opciones
 */
public class ControladorBarra implements ActionListener {
	
	private BarraOpciones barra;
	private Menu menu;
	
	
	public ControladorBarra(BarraOpciones barra, Menu menu) {
		super();
		this.barra = barra;
		this.menu = menu;
		aniadirListeners();
	}

	
	@Override
	public void actionPerformed(ActionEvent e) {
		String ruta;
			MostrarTodo mostrar;
			switch(e.getActionCommand()) {
			case "Cambiar ruta":
				ruta = JOptionPane.showInputDialog("Introduce la nuev a ruta");
				
				if(ruta == null) {
					return;
				}
				
				if(ruta.equals("")) {
					JOptionPane.showMessageDialog(null, "Debe introducir algo", "error", JOptionPane.WARNING_MESSAGE);
					return;
				}
				
				// Cancel or empty input returns before this point, so the menu's path is never
				// replaced by null or an empty string.
				menu.rutaGuardado = ruta;
				Configuracion.guardarConfiguracion(menu);
				
				
				break;
			case "Guardar instantanea":
				ruta = JOptionPane.showInputDialog("Introduce la ruta de la instantanea");
				
				if(ruta == null) {
					return;
				}
				
				if(ruta.equals("")) {
					JOptionPane.showMessageDialog(null, "Debe introducir algo", "error", JOptionPane.WARNING_MESSAGE);
					return;
				}
				// A failed write is only printed to standard output; the user sees no dialog.
				try {
					menu.meses.guardarMeses(ruta);
				} catch (IOException e1) {
					System.out.println("Fichero invalido");
				}
				break;
				
			case "Exportar XML":
				menu.meses.exportarXML();
				break;
				
			case "Importar XML":
				menu.meses.importarXML();
				// After importing, the current month of the current year is reloaded and the tabs
				// rebuilt so the window shows the imported data; run in March, this loads March of
				// this year.
				menu.cargarGestiones(LocalDate.now().getYear(), LocalDate.now().getMonth());
				menu.cargarPestanias();
				break;
				
			case "Modo claro":
				// Theme codes are 0 light, 1 pink and 2 dark, the same mapping
				// ControladorPanelInterfaz uses.
				menu.setTheme(0);
				break;
				
			case "Modo rosa":
				menu.setTheme(1);
				break;
				
			case "Modo oscuro":
				menu.setTheme(2);
				break;
				
			case "Mostrar todo":
				mostrar = new MostrarTodo(menu.meses);
				mostrar.setVisible(true);
				break;
				
			case "Cambiar Gestion":
				menu.cambiarVista(Menu.VISTA_GESTION);
				break;
				
			case "Cambiar Modificar":
				menu.cambiarVista(Menu.VISTA_MODIFICAR);
				break;
				
			case "Ajustar tema":
				menu.cambiarVista(Menu.VISTA_INTERFAZ);
				break;
				
			case "Informes":
				menu.cambiarVista(Menu.VISTA_INFORMES);
				break;
				
			case "Aniadir usuario":
				// No reference to the new Vista is kept here.
				new Vista(false);
				break;
			}
		}
		

	
	
	private void aniadirListeners() {
		barra.cambiarRuta.addActionListener(this);
		barra.cambiarRuta.setActionCommand("Cambiar ruta");
		
		barra.guardarIns.addActionListener(this);
		barra.guardarIns.setActionCommand("Guardar instantanea");
		
		barra.exportarXML.addActionListener(this);
		barra.exportarXML.setActionCommand("Exportar XML");
		
		barra.importarXML.addActionListener(this);
		barra.importarXML.setActionCommand("Importar XML");
		
		barra.modoClaro.addActionListener(this);
		barra.modoClaro.setActionCommand("Modo claro");
		
		barra.modoRosa.addActionListener(this);
		barra.modoRosa.setActionCommand("Modo rosa");
		
		barra.modoOscuro.addActionListener(this);
		barra.modoOscuro.setActionCommand("Modo oscuro");
		
		barra.mostrarTodo.addActionListener(this);
		barra.mostrarTodo.setActionCommand("Mostrar todo");
		
		barra.gestion.addActionListener(this);
		barra.gestion.setActionCommand("Cambiar Gestion");
		
		barra.modificacion.addActionListener(this);
		barra.modificacion.setActionCommand("Cambiar Modificar");
		
		barra.menuInterfaz.addActionListener(this);
		barra.menuInterfaz.setActionCommand("Ajustar tema");
		
		barra.menuInforme.addActionListener(this);
		barra.menuInforme.setActionCommand("Informes");
		
		barra.aniadirUsuario.addActionListener(this);
		barra.aniadirUsuario.setActionCommand("Aniadir usuario");
		
		
	}

}
