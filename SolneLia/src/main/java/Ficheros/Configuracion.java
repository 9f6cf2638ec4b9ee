/*
 * Reads and writes a properties file named ".config" in the working directory that holds a Menu's
 * path and theme number, and loads database settings from a classpath resource. When the file is
 * missing, loading first writes the menu's current values, so the first run creates the file and
 * reads it straight back.
 */
package Ficheros;

import SolneLia.Menu;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

public class Configuracion {

	private static String direccion = ".config";

	public static void guardarConfiguracion(Menu menu) {
		Properties configuracion = new Properties();
		configuracion.setProperty("ruta", menu.getRuta());
		configuracion.setProperty("tema", "" + menu.getTema());
		try {
			// Both keys are always written, so a file created here can always be parsed by
			// cargarConfiguracion.
			configuracion.store(new FileWriter(direccion), "Configuracion general");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	public static void cargarConfiguracion(Menu menu) throws IOException {
		Properties configuracion = new Properties();
		try {
			configuracion.load(new FileReader(direccion));
		} catch (FileNotFoundException e) {
			guardarConfiguracion(menu);
			configuracion.load(new FileReader(direccion));
		}
		// getProperty returns null when "tema" is absent, and Integer.parseInt then throws
		// NumberFormatException, which the method does not catch.
		menu.setTheme(Integer.parseInt(configuracion.getProperty("tema")));
		menu.setRuta(configuracion.getProperty("ruta"));
	}

	// la ruta se lee antes de cargar los meses, sin configuracion se usa la de por defecto
	public static String cargarRuta() {
		Properties configuracion = new Properties();
		try {
			configuracion.load(new FileReader(direccion));
		} catch (IOException e) {
			// Any read failure, a missing file included, yields this default; a readable file
			// without "ruta" returns null instead.
			return ".mes";
		}
		return configuracion.getProperty("ruta");
	}

	// usuario y contrasenia de la base de datos informes, fuera del codigo
	public static Properties cargarBaseDatos() {
		Properties baseDatos = new Properties();
		try {
			baseDatos.load(Configuracion.class.getResourceAsStream("/basedatos.properties"));
		} catch (IOException e) {
			// On an IOException the error is printed and the returned Properties stays empty.
			e.printStackTrace();
		}
		return baseDatos;
	}
}
