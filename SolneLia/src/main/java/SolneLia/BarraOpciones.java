package SolneLia;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * Clase que contiene las opciones de la barra
 * <br>crear y aniadir todos los componentes de menu
 * <br>class BarraOpciones extends JMenuBar
 */
public class BarraOpciones extends JMenuBar {
	
	//objetos almacenados contruidos con jswing
	JMenu menuAr = new JMenu("Archivo");
	/**
	 * Package-private so ControladorBarra can attach listeners and action commands directly. All
	 * items are built in the constructor, which must finish before that controller is created.
	 */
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

	//constructor
	public BarraOpciones() {
		// Menus appear in the order they are added: Archivo, Interfaz, Mostrar, Vista,
		// Administracion.
		menuAr.setToolTipText("exportar o importar los datos");
		this.add(menuAr);
		
		guardarIns = new JMenuItem("Guardar instantanea");//item del menu
		guardarIns.setToolTipText("Guarda en un fcchero el estado actual del programa");
		menuAr.add(guardarIns);//aniadir item al menu
		
		cambiarRuta = new JMenuItem("Cambiar ruta de guardado");//item del menu
		cambiarRuta.setToolTipText("Configura donde se guardan los datos de tu programa");
		menuAr.add(cambiarRuta);//aniadir item al menu
		
		exportarXML = new JMenuItem("Exportar en un XML");//item del menu
		exportarXML.setToolTipText("Exporta los datos en formato xml");
		menuAr.add(exportarXML);
		
		importarXML = new JMenuItem("Importar en un XML");//item del menu
		importarXML.setToolTipText("Importa los datos en formato xml");
		menuAr.add(importarXML);
		
		interfaz = new JMenu("Interfaz");
		interfaz.setToolTipText("elige tu tema preferido");
		this.add(interfaz);
		
		// The item labels are not the action commands. ControladorBarra sets the commands and maps
		// claro to theme 0, rosa to 1 and oscuro to 2, whatever the order here.
		modoClaro = new JMenuItem("Modo claro");//item del menu
		interfaz.add(modoClaro);//aniadir item al menu
		
		modoOscuro = new JMenuItem("Modo Oscuro");//item del menu
		interfaz.add(modoOscuro);//aniadir item al menu
		
		modoRosa = new JMenuItem("Modo Rosa");//item del menu
		interfaz.add(modoRosa);//aniadir item al menu
		
		mostrar = new JMenu("Mostrar");
		
		mostrarTodo = new JMenuItem("Mostrar todo");
		mostrar.add(mostrarTodo);
		this.add(mostrar);
		
		vistas = new JMenu("Vista");//item del menu
		vistas.setToolTipText("Elige la vista en la que quieres trabajar");
		this.add(vistas);//aniadir item al menu
		
		gestion = new JMenuItem("Gestion");//item del menu
		gestion.setToolTipText("Aniade gestiones y estudia sus datos");
		vistas.add(gestion);//aniadir item al menu
		
		modificacion = new JMenuItem("Modificacion");//item del menu
		modificacion.setToolTipText("Modifica los datos aniadidos");
		vistas.add(modificacion);//aniadir item al menu
		
		menuInterfaz = new JMenuItem("Gestion tema");
		menuInterfaz.setToolTipText("Modifica de forma especifica cada elemento de la interfaz");
		vistas.add(menuInterfaz);
		
		menuInforme = new JMenuItem("Crear Informes");
		menuInforme.setToolTipText("Genera informes para ver los datos de cada usuario de forma simple");
		vistas.add(menuInforme);
		
		administracion = new JMenu("Administracion");//item del menu
		administracion.setToolTipText("gestion de usuarios");
		this.add(administracion);//aniadir item al menu
		
		aniadirUsuario = new JMenuItem("Aniadir usuario");//item del menu
		aniadirUsuario.setToolTipText("crea un usuario con su contrasenia de forma segura");
		administracion.add(aniadirUsuario);//aniadir item al menu
		
		
	}
	
	
}
