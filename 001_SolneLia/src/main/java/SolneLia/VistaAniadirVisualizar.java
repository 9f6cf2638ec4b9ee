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

public class VistaAniadirVisualizar extends JPanel {
	private int x;
	private int y;
	private static final int altoCheck=28;
	protected Gestion gestiones;
	protected JButton boton;
	protected LinkedList<JCheckBox> transacciones;
	JPanel cuadro;
	JScrollPane panel;
	Menu menu;
	
	public VistaAniadirVisualizar(Menu menu,Gestion gesti) {
		gestiones=gesti;
		transacciones= new LinkedList<JCheckBox>();
		this.menu=menu;
		x=100;
		boton= new JButton("aniadir");
		boton.setToolTipText("aniade una nueva transaccion");
		
		
		add(boton);
		//cuadro para transacciones
		cuadro= new JPanel();
		panel = new JScrollPane(cuadro);
		panel.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
		panel.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);		
		cuadro.setPreferredSize(new Dimension(x,y));
		
		panel.setPreferredSize(new Dimension(100,200));		
		panel.setVisible(true);
		add(panel);
	}
	
	public String getName() {
		return gestiones.getNombre();
	}
	
	void iniciarGestion(ControladorAniadirVisualizar controlador) {
		for(Transaccion t: gestiones.getElementos()) {
			aniadirElemento(t,controlador);
		}
	}
	
	public void aniadirElemento(String nombre, float dinero, ControladorAniadirVisualizar controlador) {
		Transaccion transaccion= new Transaccion(nombre,dinero,menu.elegirMes.getDate(), gestiones);
		gestiones.aniadirGasto(transaccion);
		JCheckBox check= new JCheckBox(transaccion.toStringCorto());
		check.setSelected(true);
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
	
	void eliminarDeseleccionados() {
		for(JCheckBox check: transacciones) {
			if (!check.isSelected()) {
				cuadro.remove(check);
				gestiones.eliminarTransaccion(check.getText());
				menu.panelGestion.actualizarDatos(gestiones);
				cuadro.revalidate();
				cuadro.repaint();
			}
		}
	}
	void editarTransaccion(String nombreViejo,String nombreNuevo) {
		for (Transaccion transaccion: gestiones.getElementos()) {
			if (transaccion.getNombre().equals(nombreViejo)) {
				for(JCheckBox check: transacciones) {
					if(check.getText().equals(transaccion.toStringCorto())) {
						transaccion.setName(nombreNuevo);
						check.setText(transaccion.toStringCorto());
						check.revalidate();
						check.repaint();
						menu.panelGestion.actualizarDatos(gestiones);
						cuadro.revalidate();
						cuadro.repaint();
					}
				}				
			}
		}
	}
	
	void editarTransaccionDinero(String nombreViejo,float dinero) {
		for (Transaccion transaccion: gestiones.getElementos()) {
			if (transaccion.getNombre().equals(nombreViejo)) {
				for(JCheckBox check: transacciones) {
					if(check.getText().equals(transaccion.toStringCorto())) {
						transaccion.setPrecio(dinero);
						check.setText(transaccion.toStringCorto());
						check.revalidate();
						check.repaint();
						menu.panelGestion.actualizarDatos(gestiones);
						cuadro.revalidate();
						cuadro.repaint();
					}
				}				
			}
		}
	}
	
	void editarTransaccionFecha(String nombreViejo, LocalDate fecha) {
		for (Transaccion transaccion: gestiones.getElementos()) {
			if (transaccion.getNombre().equals(nombreViejo)) {
				for(JCheckBox check: transacciones) {
					if(check.getText().equals(transaccion.toStringCorto())) {
						transaccion.setFecha(fecha);
						check.setText(transaccion.toStringCorto());
						check.revalidate();
						check.repaint();
						menu.panelGestion.actualizarDatos(gestiones);
						cuadro.revalidate();
						cuadro.repaint();
					}
				}				
			}
		}
	}
	
	private void aniadirElemento(Transaccion transaccion, ControladorAniadirVisualizar controlador) {
		JCheckBox check= new JCheckBox(transaccion.toStringCorto());
		check.setSelected(true);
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
