/*
 * Modal dialog that either signs a user in against the usuarios table of the informes database or
 * adds a user to it. The constructor blocks in setVisible until aceptar disposes the window, so
 * verResultado is read only after construction returns. The password is hashed by the database
 * through sha2, not in Java.
 */
package loggin;

import Ficheros.Configuracion;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * Dialogo de usuarios de la base de datos informes
 * <br>Con true comprueba el usuario y la contrasenia de la tabla usuarios
 * <br>Con false crea el usuario, la contrasenia se guarda cifrada (SHA-256)
 * <br>El constructor no vuelve hasta que el usuario responde
 */
public class Vista extends JDialog {
	private JTextField usuario;
	private JPasswordField contrasenia;
	private JButton aceptar;
	private boolean comprobar;
	/**
	 * Stays false unless a matching row is found or the insert reports exactly one row; a
	 * SQLException also leaves it false.
	 */
	private boolean resultado;

	public Vista(boolean comprobar) {
		this.comprobar=comprobar;
		setModal(true);
		setTitle(comprobar ? "Iniciar sesion" : "Aniadir usuario");
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setLayout(new GridBagLayout());
		GridBagConstraints constrain= new GridBagConstraints();
		
		constrain.gridx=0;
		constrain.gridy=0;
		add(new JLabel("Usuario"), constrain);
		usuario= new JTextField(12);
		usuario.setToolTipText("Nombre del usuario");
		constrain.gridx=1;
		add(usuario, constrain);
		
		constrain.gridx=0;
		constrain.gridy=1;
		add(new JLabel("Contrasenia"), constrain);
		contrasenia= new JPasswordField(12);
		contrasenia.setToolTipText("Contrasenia del usuario");
		constrain.gridx=1;
		add(contrasenia, constrain);
		
		aceptar= new JButton(comprobar ? "Entrar" : "Crear");
		aceptar.addActionListener(e -> aceptar());
		constrain.gridx=1;
		constrain.gridy=2;
		add(aceptar, constrain);
		// Pressing Enter in either field presses this button.
		getRootPane().setDefaultButton(aceptar);
		
		pack();
		setLocationRelativeTo(null);
		// The dialog is modal, so this call returns only after dispose.
		setVisible(true);
	}

	public boolean verResultado() {
		return resultado;
	}

	private void aceptar() {
		String nombre= usuario.getText();
		String clave= new String(contrasenia.getPassword());
		// Empty fields warn and return without dispose, so the dialog stays open for another try.
		if(nombre.equals("") || clave.equals("")) {
			JOptionPane.showMessageDialog(null, "Debe introducir algo", "error", JOptionPane.WARNING_MESSAGE);
			return;
		}
		String url="jdbc:mariadb://localhost:3306/informes";
		try (Connection conexion= DriverManager.getConnection(url, Configuracion.cargarBaseDatos())) {
			// In check mode the password clause adds a second parameter. In create mode the same
			// one-parameter query tests whether the name is already taken.
			PreparedStatement stmt= conexion.prepareStatement("select usuario from usuarios where usuario=?"
					+ (comprobar ? " and contrasenia=sha2(?,256);" : ";"));
			stmt.setString(1, nombre);
			if(comprobar) {
				stmt.setString(2, clave);
				resultado= stmt.executeQuery().next();
			}else {
				if(stmt.executeQuery().next()) {
					JOptionPane.showMessageDialog(null, "El usuario ya existe", "error", JOptionPane.WARNING_MESSAGE);
					// Returns before dispose, so a taken name keeps the dialog open and resultado
					// stays false.
					return;
				}
				stmt= conexion.prepareStatement("insert into usuarios (usuario, contrasenia) values (?, sha2(?,256));");
				stmt.setString(1, nombre);
				stmt.setString(2, clave);
				resultado= stmt.executeUpdate()==1;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Reached on success, on a failed check and after a SQLException; it ends the
		// constructor's wait.
		dispose();
	}
}
