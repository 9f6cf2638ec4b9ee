package SolneLia;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Clase que contiene las opciones de la barra
 */
public class BarraOpciones extends JMenuBar {
	
	
	JMenu menuAr = new JMenu("Archivo");
	JMenuItem cambiarRuta;
	JMenuItem guardarIns;
	JMenuItem exportarXML;
	JMenuItem importarXML;
	
	JMenu interfaz;
	JMenuItem modoOscuro;
	JMenuItem modoRosa;
	JMenuItem modoClaro;
	
	JMenu mostrar;
	JMenuItem mostrarTodo;
	
	
	JMenu vistas;
	JMenuItem gestion;
	JMenuItem modificacion;
	JMenuItem menuInterfaz;
	JMenuItem menuInforme;
	
	JMenu administracion;
	JMenuItem aniadirUsuario;

	public BarraOpciones() {
		menuAr.setToolTipText("exportar o importar los datos");
		this.add(menuAr);
		
		guardarIns = new JMenuItem("Guardar instantanea");
		guardarIns.setToolTipText("Guarda en un fcchero el estado actual del programa");
		menuAr.add(guardarIns);
		
		cambiarRuta = new JMenuItem("Cambiar ruta de guardado");
		cambiarRuta.setToolTipText("Configura donde se guardan los datos de tu programa");
		menuAr.add(cambiarRuta);
		
		exportarXML = new JMenuItem("Exportar en un XML");
		exportarXML.setToolTipText("Exporta los datos en formato xml");
		menuAr.add(exportarXML);
		
		importarXML = new JMenuItem("Importar en un XML");
		importarXML.setToolTipText("Importa los datos en formato xml");
		menuAr.add(importarXML);
		
		interfaz = new JMenu("Interfaz");
		interfaz.setToolTipText("elige tu tema preferido");
		this.add(interfaz);
		
		modoClaro = new JMenuItem("Modo claro");
		interfaz.add(modoClaro);
		
		modoOscuro = new JMenuItem("Modo Oscuro");
		interfaz.add(modoOscuro);
		
		modoRosa = new JMenuItem("Modo Rosa");
		interfaz.add(modoRosa);
		
		mostrar = new JMenu("Mostrar");
		
		mostrarTodo = new JMenuItem("Mostrar todo");
		mostrar.add(mostrarTodo);
		this.add(mostrar);
		
		vistas = new JMenu("Vista");
		vistas.setToolTipText("Elige la vista en la que quieres trabajar");
		this.add(vistas);
		
		gestion = new JMenuItem("Gestion");
		gestion.setToolTipText("Aniade gestiones y estudia sus datos");
		vistas.add(gestion);
		
		modificacion = new JMenuItem("Modificacion");
		modificacion.setToolTipText("Modifica los datos aniadidos");
		vistas.add(modificacion);
		
		menuInterfaz = new JMenuItem("Gestion tema");
		menuInterfaz.setToolTipText("Modifica de forma especifica cada elemento de la interfaz");
		vistas.add(menuInterfaz);
		
		menuInforme = new JMenuItem("Crear Informes");
		menuInforme.setToolTipText("Genera informes para ver los datos de cada usuario de forma simple");
		vistas.add(menuInforme);
		
		administracion = new JMenu("Administracion");
		administracion.setToolTipText("gestion de usuarios");
		this.add(administracion);
		
		aniadirUsuario = new JMenuItem("Aniadir usuario");
		aniadirUsuario.setToolTipText("crea un usuario con su contrasenia de forma segura");
		administracion.add(aniadirUsuario);
		
		
	}
	
	
}
