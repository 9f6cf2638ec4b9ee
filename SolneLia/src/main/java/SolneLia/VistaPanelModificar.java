/*
 * Builds a four-row, two-column edit form with GridBagLayout: read-only captions in column 0,
 * inputs in column 1, and a Gestion/Transaccion button pair in row 2. The inputs and buttons are
 * package-private so code elsewhere in the package can read the typed values and attach listeners,
 * since this panel registers none itself.
 */
package SolneLia;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JButton;
import javax.swing.JTextField;

/**
 * Este panel muestra todo lo que se puede editar
 * <br>Dibuja cuadros de texto para el nuevo valor
 * <br>Dibuja botones para elegir que editar
 */
public class VistaPanelModificar extends VistaPanel {

    /**
     * Caption fields that only show a fixed label; nothing outside this class touches them.
     */
    private JTextField viejoNombre, nuevoNombre;
    JTextField viejoEditar, nuevoEditar;
    private JTextField dineroPanel;         //no se cambia
    JTextField dineroEditar;                //se modificaaaaaaaaaaa
    JButton editarTransaccion, editarGestion;

    VistaPanelModificar()
    {
        // One constraints object is reused, which works because GridBagLayout stores a copy on
        // each add, so gridx and gridy must be set before every add call.
        GridBagConstraints constrain = new GridBagConstraints();

        setLayout(new GridBagLayout());


        //primera fila
        viejoNombre = new JTextField("Nombre");
        // Not editable, so the field acts as a label rather than an input.
        viejoNombre.setEditable(false);
        constrain.gridx = 0; constrain.gridy = 0;
        add(viejoNombre, constrain);

        //segunda fila
        nuevoNombre = new JTextField("Nombre nuevo");
        nuevoNombre.setEditable(false);
        constrain.gridx = 0; constrain.gridy = 1;
        add(nuevoNombre, constrain);

        //primera fila, segunda columna
        viejoEditar = new JTextField();
        // An empty JTextField has almost no preferred width, so the fixed 80x17 size keeps the
        // input visible.
        viejoEditar.setPreferredSize(new Dimension(80, 17));
        viejoEditar.setToolTipText("Nombre del elemento a editar");
        constrain.gridx = 1; constrain.gridy = 0;
        add(viejoEditar, constrain);
        //segunda fila, segunda columna
        nuevoEditar = new JTextField();
        nuevoEditar.setPreferredSize(new Dimension(80, 17));
        nuevoEditar.setToolTipText("Nombre que le quieres poner al elemento a editar");
        constrain.gridx = 1; constrain.gridy = 1;
        add(nuevoEditar, constrain);

        //tercera fila
        editarGestion = new JButton("Gestion");
        editarGestion.setToolTipText("Pulsa aqui si lo que quieres editar es una gestion");
        constrain.gridx = 0; constrain.gridy = 2;
        add(editarGestion, constrain);

        //tercera fila
        editarTransaccion = new JButton("Transaccion");
        editarTransaccion.setToolTipText("Pulsa aqui si lo que quieres editar es una transaccion");
        constrain.gridx = 1; constrain.gridy = 2;
        add(editarTransaccion, constrain);

        //cuarta fila
        dineroPanel = new JTextField("Dinero");
        dineroPanel.setEditable(false);
        constrain.gridx = 0; constrain.gridy = 3;
        add(dineroPanel, constrain);

        //cuarta fila
        dineroEditar = new JTextField();
        // The tooltip limits this value to transactions, but the panel does not enforce that or
        // check that it is numeric.
        dineroEditar.setToolTipText("la cantidad de dinero en número a cambiar (solo valido si es una transaccion)");
        constrain.gridx = 1; constrain.gridy = 3;
        dineroEditar.setPreferredSize(new Dimension(80, 17));
        add(dineroEditar, constrain);

    }
}
