package SolneLia;

import Logica.Gestion;
import Logica.Meses;

import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JTextArea;

/**
 * Esta clase es el panel izquierdo en donde se muestran los calculos del mes completo
 * <br>MostrarEstadisticas hara visible la grafica del JDialog
 * <br>aniadir gestiones agregara los campos de texto a transacciones
 * <br>Total del mes
 * <br>Total de las sumas
 * <br>class VistaPanelGestion extends VistaPanel
 */
public class VistaPanelGestion extends VistaPanel {
    protected JTextArea total;
    protected JTextArea gastoEnvio;
    protected JButton mostrarEstadisticas;
    JButton aniadirGestion;
    JButton eliminarTransaccion;
    Meses meses;

    VistaPanelGestion(Meses meses){
        setPreferredSize(new Dimension(200,200));
        this.meses=meses;
        //Aqui se cargaran los datos del dinero total
        total = new JTextArea(String.valueOf(meses.getTotal()));
        gastoEnvio = new JTextArea();
        mostrarEstadisticas=new JButton("Mostrar grafico del mes");
        aniadirGestion=new JButton("Aniadir nueva gestión");
        add(mostrarEstadisticas);
        add(total);
        add(gastoEnvio);
        add(aniadirGestion);
        eliminarTransaccion=new JButton("Eliminar Deseleccionados");
        add(eliminarTransaccion);
    }

    /**
     * Actualiza el total del mes en base al total de las gestiones
     * @param gestion actualiza los valores de total y suma
     */
    void actualizarDatos(Gestion gestion){
        total.setText(new StringBuilder("Total: ").append(String.valueOf(meses.getTotal())).append("€").toString());
        gastoEnvio.setText(new StringBuilder("Suma: ").append(String.valueOf(gestion.getSuma())).append("€").toString());
    }
}
