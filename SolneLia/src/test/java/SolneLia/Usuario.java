package SolneLia;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Hace lo que haria el usuario: pulsa botones y responde a los dialogos (bajo Xvfb)
 */
public class Usuario {

	/** pulsa sin esperar, por si se abre un dialogo */
	public static void pulsar(AbstractButton boton) {
		// invokeLater, because doClick may open a modal dialog. Waiting for it would block the
		// test until someone answered.
		SwingUtilities.invokeLater(boton::doClick);
	}

	/** espera a que la interfaz termine lo pendiente */
	public static void esperar() throws Exception {
		// An empty task returns only after every event queued before it has run.
		SwingUtilities.invokeAndWait(() -> {});
	}

	/**
	 * Espera el dialogo abierto, escribe los textos en sus campos y pulsa su primer boton
	 * (Aceptar, Si, Entrar...). Devuelve el mensaje del dialogo.
	 */
	public static String responder(String... textos) throws Exception {
		return responder(0, textos);
	}

	public static String responder(int boton, String... textos) throws Exception {
		JDialog dialogo = esperarDialogo(null);
		String[] mensaje = new String[1];
		SwingUtilities.invokeAndWait(() -> {
			List<JTextField> campos = buscar(dialogo, JTextField.class);
			// Texts fill the text fields in component order, so there must be at least as many
			// fields as texts.
			for (int i = 0; i < textos.length; i++) campos.get(i).setText(textos[i]);
			List<JOptionPane> panel = buscar(dialogo, JOptionPane.class);
			// Without a JOptionPane, the dialog's title stands for its message.
			mensaje[0] = panel.isEmpty() ? dialogo.getTitle() : String.valueOf(panel.get(0).getMessage());
		});
		// el boton puede abrir otro dialogo: se pulsa sin esperar y se espera a que este deje de estar delante
		pulsar(buscar(dialogo, JButton.class).get(boton));
		esperarDialogo(dialogo);
		return mensaje[0];
	}

	/** espera a que el dialogo de delante sea otro que el dado (null: que haya alguno) */
	static JDialog esperarDialogo(JDialog anterior) throws Exception {
		// Polls every 50 ms for up to 20 s. The last showing dialog in Window.getWindows() counts
		// as the front one.
		long limite = System.currentTimeMillis() + 20000;
		while (System.currentTimeMillis() < limite) {
			JDialog delante = null;
			for (Window ventana : Window.getWindows()) {
				if (ventana instanceof JDialog && ventana.isShowing()) delante = (JDialog) ventana;
			}
			// With null, any showing dialog is returned. Otherwise the result is whatever is in
			// front once anterior is gone, which may be null.
			if (delante != anterior) return delante;
			Thread.sleep(50);
		}
		throw new AssertionError(anterior == null ? "no se abre ningun dialogo" : "el dialogo no se cierra");
	}

	/** inicia el programa como Menu.main y entra con el primer usuario */
	public static Menu entrar() throws Exception {
		// The constructor waits for the login, so it runs on another thread while this one
		// answers. The limit is 30 s.
		FutureTask<Menu> inicio = new FutureTask<Menu>(Menu::new);
		new Thread(inicio).start();
		responder("admin", "admin");
		Menu menu = inicio.get(30, TimeUnit.SECONDS);
		// Shown on the event thread once the constructor has returned.
		SwingUtilities.invokeAndWait(() -> menu.setVisible(true));
		return menu;
	}

	/** la salida del programa se para con una SecurityException hasta System.setSecurityManager(null) */
	@SuppressWarnings("removal")
	public static void pararSalida() {
		// Every other permission is allowed, so only exiting is stopped.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission permiso) {
			}

			@Override
			public void checkExit(int estado) {
				throw new SecurityException("fin del programa");
			}
		});
	}

	/** cierra la ventana respondiendo a "¿Desea guardar el estado?"; la salida del programa se para aqui */
	@SuppressWarnings("removal")
	public static void cerrar(Menu menu, boolean guardar) throws Exception {
		pararSalida();
		try {
			// Goes through the window's own close handling, which asks whether to save. 0 is yes
			// and 1 is no.
			SwingUtilities.invokeLater(() -> menu.dispatchEvent(new WindowEvent(menu, WindowEvent.WINDOW_CLOSING)));
			responder(guardar ? 0 : 1);
			esperar();
		} finally {
			System.setSecurityManager(null);
		}
		cerrarVentanas();
	}

	public static void cerrarVentanas() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Window ventana : Window.getWindows()) ventana.dispose();
		});
	}

	public static <T> List<T> buscar(Container contenedor, Class<T> tipo) {
		List<T> encontrados = new ArrayList<T>();
		for (Component componente : contenedor.getComponents()) {
			// Searches inside every container, including one that itself matches, so nested fields
			// and buttons are found.
			if (tipo.isInstance(componente)) encontrados.add(tipo.cast(componente));
			if (componente instanceof Container) encontrados.addAll(buscar((Container) componente, tipo));
		}
		return encontrados;
	}
}
