package SolneLia;

import Logica.Gestion;
import Logica.Transaccion;

import java.awt.Dimension;
import java.time.LocalDate;
import java.util.LinkedList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Muestra las transacciones de la gestion.
 * <br/>Nota: las transacciones son items del JCheckBox
 * <br>class VistaAniadirVisualizar extends JPanel
 */
public class VistaAniadirVisualizar extends JPanel {
	/**
	 * dimensiones del panel
	 */
	private int x;
	/**
	 * nota: ancho no debe ser superior al ancho del panel del menu<br>
	 * altura importa su valor la altura de la VistaAniadirVisualizar debe ser variable(crece con las transacciones)<br>
	 */
	private int y;
	/**
	 * valor constante. (el tamanio de las transacciones es constante porque no hay botones/campos que se dispongan con columnas<br>
	 * al centro y que su altura difiera (ejemplo: JTextArea necesita mas de una linea para leer, al finalizar la linea busca la row
	 * pero como estan en un mismo grid layout todas tendran la misma altura)<br>
	 */
	private static final int altoCheck=28;
	protected Gestion gestion; // cada gestion debe de conocer a sus transacciones
	protected JButton boton;
	protected LinkedList<JCheckBox> transacciones;
	JPanel cuadro;//aqui se guardaran los check box de las transacciones
	JScrollPane panel;
	Menu menu;//apuntador del menu
	
	/**
	 *
	 * @param menu <br/>Usa el menu para
	 *             :Acceder al panel gestion<br/>
	 *             :Esta relacion le permitira a las transacciones aniadirlas a las listas del gestion<br/>
	 *             :y a calcularEstadisticas para sumar el total de gastos del mes<br/>
	 * @param gestion
	 */
	public VistaAniadirVisualizar(Menu menu,Gestion gestion) {
		this.gestion=gestion;
		transacciones= new LinkedList<JCheckBox>();
		this.menu=menu;//como conoce el menu debe avisarle sobre los nuevos cuadros de texto
		// cuadro is 100 wide to fit the 100-wide scroll pane, which never scrolls horizontally.
		x=100;
		boton= new JButton("aniadir");
		boton.setToolTipText("aniade una nueva transaccion");
		
		
		add(boton);
		//cuadro para transacciones
		//mostrar sus datos
		cuadro= new JPanel();
		panel = new JScrollPane(cuadro);
		panel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		panel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);		
		//al cuadro se le asigna un tamanio inicial, pero luego este cambia dinamicamente su tamanio
		cuadro.setPreferredSize(new Dimension(x,y));
		
		// The scroll pane stays 100x200 while cuadro grows by altoCheck per row. Past 7 rows
		// (7*28=196) the vertical bar is needed.
		panel.setPreferredSize(new Dimension(100,200));		
		panel.setVisible(true);
		add(panel);
	}
	
	/**
	 * Retorna el nombre de la gestion
	 * @return String
	 */
	@Override
	public String getName() {
		return gestion.getNombre();
	}
	
	/**
	 * dibuja las transacciones de la gestion
	 * @param controlador
	 */
	void iniciarGestion(ControladorAniadirVisualizar controlador) {
		// Draws each stored transaction. All checkboxes report to the given controller.
		for(Transaccion t: gestion.getElementos()) {
			aniadirElemento(t,controlador);
		}
	}
	
	/**
	 * Crea la clase transaccion
	 * <br> dibuja sus componentes agregas en cuadro
	 * <br>Actualiza la informacion del panel de gestion
	 * @param nombre nombre de la transaccion
	 * @param dinero dinero del gasto
	 * @param controlador del boton y los elementos de la transaccion
	 */
	public void aniadirElemento(String nombre, float dinero, ControladorAniadirVisualizar controlador) {//se usa para elementos nuevos de la gestion
		//añadir y dibujar la transaccion
		Transaccion transaccion= new Transaccion(nombre,dinero,menu.elegirMes.getDate(), gestion);
		// Stored in the gestion before the checkbox is drawn. The date comes from the menu's date
		// picker, not from today, and the new row starts selected.
		gestion.aniadirGasto(transaccion);
		JCheckBox check= new JCheckBox(transaccion.toStringCorto());
		check.setSelected(true);
		check.setSize(new Dimension(x,altoCheck));
		check.addActionListener(controlador);
		check.setActionCommand("pulsar");
		transacciones.add(check);
		cuadro.add(check);
		// y starts at 0 and grows by 28 per checkbox, so 3 rows give a preferred height of 84.
		y+= altoCheck;
		cuadro.setPreferredSize(new Dimension(x,y));
		revalidate();
		repaint();
	}
	
	/**
	 *Elimina las transacciones que estan des mercadas
	 * <br>Elimina la transaccion de la gestion
	 * <br>Actualizar la informacion del panel de gestion
	 */
	void eliminarDeseleccionados() {
		// The checkbox text is the transaction's toStringCorto, and that is what
		// eliminarTransaccion receives. Totals refresh once per removed row.
		for(JCheckBox check: transacciones) {
			if (!check.isSelected()) {
				cuadro.remove(check);
				gestion.eliminarTransaccion(check.getText());
				menu.panelGestion.actualizarDatos(gestion);
				cuadro.revalidate();
				cuadro.repaint();
			}
		}
	}
	
	/**
	 *edita el nombre de la transaccion de la lista gestion
	 * <br>Actualizar la informacion del panel de gestion
	 * @param nombreViejo nombre del objeto que se va a buscar
	 * @param nombreNuevo nombre que se le va a asignar al objeto
	 */
	void editarTransaccion(String nombreViejo,String nombreNuevo) {
		// Every transaction named nombreViejo is renamed. Its checkbox is found by the current
		// short text, so the name changes only after that match. The text is then reread, since it
		// is a snapshot.
		for (Transaccion transaccion: gestion.getElementos()) {
			if (transaccion.getNombre().equals(nombreViejo)) {
				for(JCheckBox check: transacciones) {
					if(check.getText().equals(transaccion.toStringCorto())) {
						transaccion.setName(nombreNuevo);
						check.setText(transaccion.toStringCorto());
						check.revalidate();
						check.repaint();
						menu.panelGestion.actualizarDatos(gestion);
						cuadro.revalidate();
						cuadro.repaint();
					}
				}				
			}
		}
	}
	
	/**
	 * edita el dinero de la transaccion
	 * <br>Actualizar la informacion del panel de gestion
	 * @param nombreViejo nombre del objeto que se va a buscar
	 * @param dinero numero que se le va a asignar al objeto
	 */
	void editarTransaccionDinero(String nombreViejo,float dinero) {
		// The money is changed through gestion.editarTransaccionDiero by name, then the checkbox
		// text is reread from the transaction.
		for (Transaccion transaccion: gestion.getElementos()) {
			if (transaccion.getNombre().equals(nombreViejo)) {
				for(JCheckBox check: transacciones) {
					if(check.getText().equals(transaccion.toStringCorto())) {
						gestion.editarTransaccionDiero(nombreViejo, dinero);
						check.setText(transaccion.toStringCorto());
						check.revalidate();
						check.repaint();
						menu.panelGestion.actualizarDatos(gestion);
						cuadro.revalidate();
						cuadro.repaint();
					}
				}				
			}
		}
	}
	
	/**
	 *edita la fecha de la transaccion
	 * <br>Actualizar la informacion del panel de gestion
	 * @param nombreViejo nombre del objeto que se va a buscar
	 * @param fecha fecha que se le va a asignar al objeto
	 */
	void editarTransaccionFecha(String nombreViejo, LocalDate fecha) {
		// Same matching as editarTransaccion: the date is set only after the checkbox was found by
		// its old text.
		for (Transaccion transaccion: gestion.getElementos()) {
			if (transaccion.getNombre().equals(nombreViejo)) {
				for(JCheckBox check: transacciones) {
					if(check.getText().equals(transaccion.toStringCorto())) {
						transaccion.setFecha(fecha);
						check.setText(transaccion.toStringCorto());
						check.revalidate();
						check.repaint();
						menu.panelGestion.actualizarDatos(gestion);
						cuadro.revalidate();
						cuadro.repaint();
					}
				}				
			}
		}
	}
	
	//se usa para cargar los datos inicialmente
	private void aniadirElemento(Transaccion transaccion, ControladorAniadirVisualizar controlador) {
		JCheckBox check= new JCheckBox(transaccion.toStringCorto());
		check.setSelected(transaccion.getVisivilidad());
		check.setSize(new Dimension(x,altoCheck));
		check.addActionListener(controlador);
		check.setActionCommand("pulsar");
		transacciones.add(check);
		cuadro.add(check);
		y+= altoCheck;
		cuadro.setPreferredSize(new Dimension(x,y));
		revalidate();
		repaint();
	}
}
