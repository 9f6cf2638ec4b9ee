/*
 * Main window: it exits unless the login dialog succeeds, loads the saved months from the path
 * Configuracion gives, and shows one tab per Gestion of the chosen month beside a date picker and
 * a swappable side panel. A date in another month or year calls cargarGestiones, which creates
 * Ingresos and Gastos for an empty month or rebuilds tabs from the stored gestiones. pestanias and
 * controladores run parallel to meses.getGestionesActuales, and the tab listener relies on tab
 * index matching gestion index. Closing asks whether to save, and a failed save keeps the window
 * open.
 */
package SolneLia;

import Ficheros.Configuracion;

import Logica.Gestion;
import Logica.Meses;

import com.github.lgooddatepicker.components.DatePicker;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import loggin.Vista;

/**
 * The constants below pick the panel cambiarVista shows; any other value keeps the current one.
 */
public class Menu extends JFrame{
	
	//CONSTANTES DE LAS VISTAS
	static final int VISTA_MODIFICAR=0;
	static final int VISTA_GESTION=1;
	static final int VISTA_INTERFAZ=2;
	static final int VISTA_INFORMES=3;
	
	
	JPanel panelCentral;
	JTabbedPane pestania;	
	VistaAniadirVisualizar ingresos;
	VistaAniadirVisualizar gastos;
	VistaPanelGestion panelGestion;
	VistaPanelModificar panelModificar;
	VistaInformes vista;
	VistaPanel panel;
	/**
	 * File meses is loaded from on the first cargarGestiones and saved to on close; setRuta
	 * changes it, so a failed save can be retried elsewhere.
	 */
	String rutaGuardado;
	int tema;
	Meses meses;
	
	/**
	 * One view per gestion of the shown month, in getGestionesActuales order; controladores holds
	 * each view's controller at the same index.
	 */
	ArrayList<VistaAniadirVisualizar> pestanias;	
	ArrayList<ControladorAniadirVisualizar> controladores;
	
	BarraOpciones barra;
	Gestion datosGastos;
	Gestion datosIngresos;
	DatePicker elegirMes;
	
	/**
	 * Month currently loaded; the date listener compares picks against anio and mes to skip
	 * reloading.
	 */
	int anio;
	Month mes;
	
	VistaPanelInterfaz panelInterfaz;
	
	public Menu() {
		// configuracion de la vista
		Vista loggin = new Vista(true);
		     
		if(!loggin.verResultado()){
			//se cierra el programa si no estan correctos los credenciales
			System.exit(0);
		}		
		// Must precede cargarGestiones, which reads the months file from this path.
		rutaGuardado=Configuracion.cargarRuta();
		tema=0;
		barra= new BarraOpciones();
		new ControladorBarra(barra,this);
		// The frame never closes by itself; every close request goes to close().
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent evt){
				close();
			}
		});
		
		pestania= new JTabbedPane();
		GridBagConstraints constrain= new GridBagConstraints();
		
		// Runs before the panels are built because VistaPanelGestion reads meses in its
		// constructor, and meses is created here.
		cargarGestiones(LocalDate.now().getYear(), LocalDate.now().getMonth());	
		cargarPestanias();
		
		panelCentral= new JPanel();
		panelCentral.setLayout(new GridBagLayout());
		
		panelGestion = new VistaPanelGestion(meses);
		panelModificar= new VistaPanelModificar();
		panelInterfaz= new VistaPanelInterfaz();
		vista = new VistaInformes();
		
		panel= panelGestion;
		
		constrain.fill= GridBagConstraints.HORIZONTAL;
		constrain.gridx= 0;
		constrain.gridwidth=2;
		constrain.gridy=0;
		constrain.weightx=0;
		panelCentral.add(barra, constrain);
		
		constrain.fill= GridBagConstraints.HORIZONTAL;
		constrain.gridwidth=1;
		constrain.gridx=0;
		constrain.gridy=1;
		constrain.gridheight=2;
		constrain.weightx=0.25;
		panelCentral.add(pestania, constrain);
						
		setTitle("Titulo");
		setSize(new Dimension(420,320));
		setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		setLocationRelativeTo(null);
		
		// ControladorInforme gets a new ModeloInformes, which opens its database connection at
		// this point.
		new ControladorPanelGestion(panelGestion,this);
		new ControladorPanelModificar(panelModificar,this);
		new ControladorPanelInterfaz(panelInterfaz,this);
		new ControladorInforme(vista,new ModeloInformes());
		
		listenerPestania();
		
		elegirMes= new DatePicker();
		elegirMes.setDate(LocalDate.now());
		// The picker is set to today before this listener exists and anio and mes already hold
		// today, so startup reloads nothing; later, 3 May after 20 May keeps the month, while 3
		// June loads June.
		elegirMes.addDateChangeListener(cambio->{
			//comprobar si el elegidos es el mismo
			if(!elegirMes.getDate().getMonth().equals(mes) || elegirMes.getDate().getYear()!=anio) {
				mes=elegirMes.getDate().getMonth();
				anio=elegirMes.getDate().getYear();
				cargarGestiones(anio, mes);
			}
		});
		
		
		
		// gridheight goes back to 1 because constrain still holds 2 from the tab pane; the panel
		// cell below inherits it.
		constrain.fill=GridBagConstraints.HORIZONTAL;
		constrain.gridx=1;
		constrain.gridy=1;
		constrain.gridheight=1;
		constrain.weightx=0.25;
		panelCentral.add(elegirMes, constrain);
		
		constrain.fill= GridBagConstraints.HORIZONTAL;
		constrain.gridx=1;
		constrain.gridy=2;
		constrain.weightx=0.25;
		panelCentral.add(panel, constrain);
	
		add(panelCentral);
		
		try {
			Configuracion.cargarConfiguracion(this);
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	public static void main(String[] args) {
		new Menu().setVisible(true);
	}
	
	/**
	 * Yes answers 0; No or closing the dialog exits without saving. A failure saving months or
	 * configuration returns without exiting.
	 */
	private void close() {
		if(JOptionPane.showConfirmDialog(rootPane, "¿Desea guardar el estado?", "Salir del sistema",
				JOptionPane.YES_NO_OPTION)==0) {
			try {
				meses.guardarMeses(rutaGuardado);
				Configuracion.guardarConfiguracion(this);
			} catch (IOException e) {
				e.printStackTrace();
				//no se sale sin guardar, se puede cambiar la ruta y volver a cerrar
				JOptionPane.showMessageDialog(rootPane, "No se puede guardar en " + rutaGuardado, "error", JOptionPane.ERROR_MESSAGE);
				return;
			}
		}
		System.exit(0);
	}
	
	/**
	 * For a month with no gestiones: adds Ingresos (true) and Gastos (false) and reads them at
	 * indexes 0 and 1, assuming they land first. Unlike cargarMes it skips iniciarGestion.
	 */
	private void iniciarMes(int anio, Month mes) {
		pestania.removeAll();
		listenerPestania();
		meses.aniadirGestion("Ingresos", anio, mes, true);
		meses.aniadirGestion("Gastos", anio, mes, false);
		pestanias= new ArrayList<VistaAniadirVisualizar>();
		pestanias.add(new VistaAniadirVisualizar(this,meses.getGestionesActuales().get(0)));
		pestanias.add(new VistaAniadirVisualizar(this,meses.getGestionesActuales().get(1)));
		controladores= new ArrayList<ControladorAniadirVisualizar>();
		controladores.add(new ControladorAniadirVisualizar(pestanias.get(0)));
		controladores.add(new ControladorAniadirVisualizar(pestanias.get(1)));
		cargarPestanias();
		
	}
	
	/**
	 * Creates and loads meses only on the first call. A month with an empty gestion list goes to
	 * iniciarMes and gets two tabs; one with three gestiones goes to cargarMes and gets three.
	 */
	void cargarGestiones(int anio, Month mes) {
		if(meses==null) {
			meses= new Meses();
			try {
				meses.cargarMeses(rutaGuardado);
			} catch (ClassNotFoundException | IOException e) {
				e.printStackTrace();
				//se cierra el programa para no sobrescribir al salir el fichero que no se puede leer
				JOptionPane.showMessageDialog(null, "No se puede leer " + rutaGuardado, "error", JOptionPane.ERROR_MESSAGE);
				System.exit(1);
			}
		}
		meses.elegirMes(anio, mes);
		this.anio=anio;
		this.mes=mes;
		if (meses.getGestionesActuales().size()==0) {
			iniciarMes(anio, mes);
		}else {
			cargarMes();
		}
	}
	
	/**
	 * Builds a view and controller per gestion in list order; iniciarGestion draws stored
	 * transactions as check boxes wired to that controller.
	 */
	private void cargarMes() {
		pestania.removeAll();
		listenerPestania();
		if (pestanias==null) {
			pestanias= new ArrayList<VistaAniadirVisualizar>();
		}else {
			pestanias.clear();
		}
		if (controladores==null) {
			controladores= new ArrayList<ControladorAniadirVisualizar>();
		}else {
			controladores.clear();
		}
		for(Gestion gestion:meses.getGestionesActuales()) {
			VistaAniadirVisualizar vista =new VistaAniadirVisualizar(this,gestion);
			ControladorAniadirVisualizar controlador= new ControladorAniadirVisualizar(vista);
			vista.iniciarGestion(controlador);			
			pestanias.add(vista);
			controladores.add(controlador);
		}
		cargarPestanias();
		
	}
	
	/**
	 * pestanias must be non-empty, since JTabbedPane rejects selecting index 0 with no tabs.
	 */
	void cargarPestanias() {
		pestania.removeAll();
		listenerPestania();
		for(VistaAniadirVisualizar vista:pestanias) {
			pestania.addTab(vista.getName(), vista);
		}
		pestania.setSelectedIndex(0);
	}
	
	
	/**
	 * Uses the stored anio and mes, and appends view, controller and tab without changing the
	 * selection.
	 */
	void aniadirGestion(String nombre,boolean sumaOResta) {
		Gestion gestion= meses.aniadirGestion(nombre,anio, mes, sumaOResta);
		VistaAniadirVisualizar vista= new VistaAniadirVisualizar(this, gestion);
		pestanias.add(vista);
		controladores.add( new ControladorAniadirVisualizar(vista));
		pestania.addTab(vista.getName(), vista);
	}
	
	/**
	 * Attaches only while the pane reports exactly one listener, so repeated calls don't stack
	 * copies. The selected index picks the gestion whose sum panelGestion shows; exceptions are
	 * swallowed.
	 */
	void listenerPestania() {
		if(pestania.getChangeListeners().length==1) {
			pestania.addChangeListener(cambioPestania->{
				if(pestania.getTabCount() > 0) {
					try {
						panelGestion.actualizarDatos(meses.getGestionesActuales().get(pestania.getSelectedIndex()));
					}catch(Exception e) {
						
					}
				}
			});
		}
	}
	
	public String getRuta() {
		return rutaGuardado;
	}
	
	public void setRuta(String ruta) {
		rutaGuardado=ruta;
	}
	
	public int getTema() {
		return tema;
	}
	
	/**
	 * 0 white, 1 pink, 2 black, for the frame, panelCentral, panelGestion and panelModificar;
	 * other values change nothing, tema included.
	 */
	public void setTheme(int tema) {
		switch(tema) {
			case 0:
				this.tema=0;
				setBackground(Color.WHITE);
				setOpacity(1.0f);
				repaint();
				revalidate();
				panelCentral.setOpaque(true);
				panelCentral.setBackground(Color.WHITE);
				panelCentral.repaint();
				panelCentral.revalidate();
				panelGestion.setBackground(Color.WHITE);
				panelModificar.setBackground(Color.WHITE);
				panel.repaint();
				panel.revalidate();
			break;
			case 1:
				this.tema=1;
				setBackground(Color.PINK);
				setOpacity(1.0f);
				repaint();
				revalidate();
				panelCentral.setOpaque(true);
				panelCentral.setBackground(Color.PINK);
				panelCentral.repaint();
				panelCentral.revalidate();
				panelGestion.setBackground(Color.PINK);
				panelModificar.setBackground(Color.PINK);
				panel.repaint();
				panel.revalidate();
			break;
			case 2:
				this.tema=2;
				setBackground(Color.BLACK);
				setOpacity(1.0f);
				repaint();
				revalidate();
				panelCentral.setOpaque(true);
				panelCentral.setBackground(Color.BLACK);
				panelCentral.repaint();
				panelCentral.revalidate();
				panelGestion.setBackground(Color.BLACK);
				panelModificar.setBackground(Color.BLACK);
				panel.repaint();
				panel.revalidate();
			default:
			break;
		}
	}
	
	/**
	 * Re-adds the chosen panel in column 1 row 2 with the constructor's constraints;
	 * VISTA_INFORMES (3) shows the report panel.
	 */
	void cambiarVista(int vista) {
		GridBagConstraints constrain= new GridBagConstraints();
		panelCentral.remove(panel);
		constrain= new GridBagConstraints();
		constrain.fill=GridBagConstraints.HORIZONTAL;
		constrain.gridx=1;
		constrain.gridy=2;
		constrain.weightx=0.25;
		
		switch (vista) {
		case VISTA_MODIFICAR:
			panel=panelModificar;
			break;
		case VISTA_GESTION:
			panel=panelGestion;
			
			break;
		case VISTA_INFORMES:
			panel=this.vista;
			break;
		case VISTA_INTERFAZ:
			panel=panelInterfaz;
			break;
		default:
			break;
		}
		panelCentral.add(panel,constrain);
		panel.repaint();
		panel.revalidate();
		panelCentral.repaint();
		panelCentral.revalidate();
		
	}
}
