/*
 * Checks the two PDF exports of the reports view against real rows in the transacciones table of a
 * local MariaDB. Each test inserts four rows for users whose names start with prueba_, wires a
 * fresh VistaInformes to a ControladorInforme and presses an export button. It then reads back the
 * text of Informe1.pdf or Informe2.pdf from the working directory.
 */
package SolneLia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;

import javax.swing.DefaultComboBoxModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.lowagie.text.pdf.PdfDictionary;
import com.lowagie.text.pdf.PdfName;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Los informes de Vista > Crear Informes, con ControladorInforme como lo crea Menu
 */
class ControladorInformeTest {
	static final String URL = "jdbc:mariadb://localhost:3306/informes?user=root&password=CHANGE_ME";
	VistaInformes vista;

	static void ejecutar(String sql) throws Exception {
		try (Connection conexion = DriverManager.getConnection(URL)) {
			conexion.createStatement().executeUpdate(sql);
		}
	}

	/**
	 * Concatenates the text of every page; PdfReader numbers pages from 1.
	 */
	static String texto(String fichero) throws Exception {
		PdfReader lector = new PdfReader(fichero);
		String texto = "";
		for (int pagina = 1; pagina <= lector.getNumberOfPages(); pagina++) {
			texto += new PdfTextExtractor(lector).getTextFromPage(pagina);
		}
		lector.close();
		return texto;
	}

	@BeforeEach
	void filas() throws Exception {
		ejecutar("insert into transacciones (usuario, nombre, dinero, fecha) values"
				+ " ('prueba_ana', 'alquiler', 500, '2024-03-01'), ('prueba_ana', 'luz', 40.5, '2025-01-10'),"
				+ " ('prueba_luis', 'cena', 30, '2025-02-14'), ('prueba_ana', 'agua', 20, '2025-06-01')");
		// Old PDFs are removed so an export that writes nothing cannot pass on a previous file.
		new File("Informe1.pdf").delete();
		new File("Informe2.pdf").delete();
		vista = new VistaInformes();
		new ControladorInforme(vista, new ModeloInformes());
	}

	@AfterEach
	void borrarFilas() throws Exception {
		// The backslash escapes the underscore, which LIKE otherwise treats as any single
		// character.
		ejecutar("delete from transacciones where usuario like 'prueba\\_%'");
	}

	@Test
	void exportar1TieneSoloLasFilasDelAnioElegidoEnSuOrden() throws Exception {
		assertTrue(((DefaultComboBoxModel<String>) vista.anioInforme1.getModel()).getIndexOf("2024") >= 0);
		vista.anioInforme1.setSelectedItem("2025");
		vista.exportarInforme1.doClick();
		String porFecha = texto("Informe1.pdf");
		// Amounts are printed with two decimals, so 40.5 shows as 40.50, and dates are printed as
		// day/month/year.
		assertTrue(porFecha.contains("prueba_ana luz 40.50 10/01/2025"));
		assertFalse(porFecha.contains("alquiler"));
		// Ordered by date, the earlier row of the chosen year comes first.
		assertTrue(porFecha.indexOf("cena") < porFecha.indexOf("agua"));

		vista.ordenInforme1.setSelectedItem("usuario");
		vista.exportarInforme1.doClick();
		String porUsuario = texto("Informe1.pdf");
		// Sorted by user, prueba_ana comes before prueba_luis, which reverses the date order.
		assertTrue(porUsuario.indexOf("agua") < porUsuario.indexOf("cena"));
	}

	@Test
	void exportar2TieneElGraficoYTodasLasFilas() throws Exception {
		vista.ordenInforme2.setSelectedItem("usuario");
		vista.exportarInforme2.doClick();
		String texto = texto("Informe2.pdf");
		// Report 2 has no year filter, so a row from another year appears here.
		assertTrue(texto.contains("prueba_ana alquiler 500.00 01/03/2024"));
		assertTrue(texto.indexOf("agua") < texto.indexOf("cena"));
		// el grafico se dibuja en el PDF como un objeto aparte
		PdfDictionary recursos = new PdfReader("Informe2.pdf").getPageN(1).getAsDict(PdfName.RESOURCES);
		// Exactly one XObject on page 1 means the chart was drawn once.
		assertEquals(1, recursos.getAsDict(PdfName.XOBJECT).size());
	}
}
