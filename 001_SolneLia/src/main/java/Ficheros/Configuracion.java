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
		}
		menu.setTheme(Integer.parseInt(configuracion.getProperty("tema")));
		configuracion.getProperty("ruta");
	}
}
