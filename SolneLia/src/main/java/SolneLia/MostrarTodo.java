/*
 * Shows the strings from meses.salidaTodo as a list in a 400 by 400 frame.
 */
package SolneLia;

import Logica.Meses;

import javax.swing.JFrame;
import javax.swing.JList;

public class MostrarTodo extends JFrame {
	JList<String> elementos;
	public MostrarTodo(Meses meses) {
		elementos= new JList<String>(meses.salidaTodo());
		setSize(400,400);
		add(elementos);
	}
}
