package SolneLia;

import javax.swing.JPanel;

/**
 * clase base de la que heredan los paneles de la vista
 */

public class VistaPanel extends JPanel {
	
}
