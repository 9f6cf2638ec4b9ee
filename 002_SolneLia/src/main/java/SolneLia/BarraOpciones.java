package SolneLia;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * crear y aniadir todos los componentes de menu
 * <br>class BarraOpciones extends JMenuBar
 */
public class BarraOpciones extends JMenuBar {
	
	//objetos almacenados contruidos con jswing
    JMenu menuAr=new JMenu("Archivo");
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
    public BarraOpciones(){
        add(menuAr);

        guardarIns=new JMenuItem("Guardar instantanea");//item del menu
        menuAr.add(guardarIns);//aniadir item al menu

        cambiarRuta =new JMenuItem("Cambiar ruta de guardado");//item del menu
        menuAr.add(cambiarRuta);//aniadir item al menu

        exportarXML=new JMenuItem("Exportar en un XML");//item del menu
        menuAr.add(exportarXML);

        importarXML=new JMenuItem("Importar en un XML");//item del menu
        menuAr.add(importarXML);

        interfaz=new JMenu("Interfaz");
        add(interfaz);

        modoClaro=new JMenuItem("Modo claro");//item del menu
        interfaz.add(modoClaro);//aniadir item al menu

        modoOscuro=new JMenuItem("Modo Oscuro");//item del menu
        interfaz.add(modoOscuro);//aniadir item al menu

        modoRosa=new JMenuItem("Modo Rosa");//item del menu
        interfaz.add(modoRosa);//aniadir item al menu

        mostrar=new JMenu("Mostrar");
        mostrarTodo=new JMenuItem("Mostrar todo");
        mostrar.add(mostrarTodo);
        add(mostrar);

        vistas= new JMenu("Vista");//item del menu
        add(vistas);//aniadir item al menu

        gestion =new JMenuItem("Gestion");//item del menu
        vistas.add(gestion);//aniadir item al menu

        modificacion =new JMenuItem("Modificacion");//item del menu
        vistas.add(modificacion);//aniadir item al menu

        menuInterfaz=new JMenuItem("Gestion tema");
        vistas.add(menuInterfaz);

        menuInforme=new JMenuItem("Crear Informes");
        vistas.add(menuInforme);

        administracion=new JMenu("Administracion");//item del menu
        add(administracion);//aniadir item al menu

        aniadirUsuario=new JMenuItem("Aniadir usuario");//item del menu
        administracion.add(aniadirUsuario);//aniadir item al menu

    }
}
