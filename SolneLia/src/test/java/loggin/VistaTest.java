/*
 * Exercises the login dialog against the local informes database. A helper opens Vista on its own
 * thread, because the modal constructor blocks, fills it through Usuario.responder and collects
 * the result once the dialog is disposed. The test user pruebas is deleted after each test.
 */
package loggin;

import static SolneLia.Usuario.responder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * El dialogo de entrada y el de aniadir usuario, como los usa Menu y ControladorBarra
 */
class VistaTest {
	static final String URL = "jdbc:mariadb://localhost:3306/informes?user=root&password=CHANGE_ME";

	/** abre Vista(comprobar) y la rellena como el usuario */
	static Vista usar(boolean comprobar, String usuario, String contrasenia) throws Exception {
		// FutureTask.get returns only when the constructor does, which is after aceptar disposes
		// the dialog.
		FutureTask<Vista> dialogo = new FutureTask<Vista>(() -> new Vista(comprobar));
		new Thread(dialogo).start();
		responder(usuario, contrasenia);
		return dialogo.get(20, TimeUnit.SECONDS);
	}

	/** Vista(false) rechaza el usuario: devuelve el aviso y cierra el dialogo, que no crea nada */
	static String rechazar(String usuario, String contrasenia) throws Exception {
		FutureTask<Vista> dialogo = new FutureTask<Vista>(() -> new Vista(false));
		new Thread(dialogo).start();
		responder(usuario, contrasenia);
		// Answers the warning; the Vista itself stays open because aceptar returned before
		// dispose.
		String aviso = responder();
		// Disposing every window ends the blocked constructor, so get can return.
		SolneLia.Usuario.cerrarVentanas();
		assertFalse(dialogo.get(20, TimeUnit.SECONDS).verResultado());
		return aviso;
	}

	static String contrasenia(String usuario) throws Exception {
		try (Connection conexion = DriverManager.getConnection(URL)) {
			ResultSet fila = conexion.createStatement().executeQuery("select contrasenia from usuarios where usuario='" + usuario + "'");
			// null means there is no row for that user.
			return fila.next() ? fila.getString(1) : null;
		}
	}

	@AfterEach
	void borrarUsuario() throws Exception {
		try (Connection conexion = DriverManager.getConnection(URL)) {
			conexion.createStatement().executeUpdate("delete from usuarios where usuario='pruebas'");
		}
	}

	@Test
	void elPrimerUsuarioEntraYUnaContraseniaMalaNo() throws Exception {
		// Relies on an admin user already present with password admin.
		assertTrue(usar(true, "admin", "admin").verResultado());
		assertFalse(usar(true, "admin", "otra").verResultado());
		assertFalse(usar(true, "nadie", "admin").verResultado());
	}

	@Test
	void aniadirUsuarioLoGuardaCifradoYDespuesEntra() throws Exception {
		assertTrue(usar(false, "pruebas", "secreto").verResultado());
		// sha2 with 256 returns the digest as 64 hexadecimal characters.
		assertEquals(64, contrasenia("pruebas").length());
		assertFalse(contrasenia("pruebas").contains("secreto"));
		assertTrue(usar(true, "pruebas", "secreto").verResultado());
		assertFalse(usar(true, "pruebas", "otra").verResultado());

		// un nombre que ya existe se rechaza y conserva su contrasenia
		assertEquals("El usuario ya existe", rechazar("pruebas", "nueva"));
		// The rejected insert left the first password in place.
		assertTrue(usar(true, "pruebas", "secreto").verResultado());
	}

	@Test
	void unCampoVacioAvisaYNoCreaNada() throws Exception {
		assertEquals("Debe introducir algo", rechazar("pruebas", ""));
		// The attempt with an empty password created no row.
		assertEquals(null, contrasenia("pruebas"));
	}
}
