/*
 * Drives the whole application the way a person would. Each test starts Menu through
 * Usuario.entrar, which signs in as admin, then clicks buttons and answers dialogs on the Swing
 * event thread. It checks tabs, check-box lines, sums and the files the program writes. Files from
 * earlier runs are deleted first, so every test begins as a first start and may save, close and
 * start again to check what persists. Closing goes through Usuario.cerrar, which blocks
 * System.exit while the window answers its save question.
 */
package SolneLia;

import static SolneLia.Usuario.cerrar;
import static SolneLia.Usuario.entrar;
import static SolneLia.Usuario.esperar;
import static SolneLia.Usuario.pulsar;
import static SolneLia.Usuario.responder;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Logica.Meses;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jfree.chart.ChartFrame;
import org.jfree.data.xy.XYDataset;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;

/**
 * Los trabajos de la ventana principal, desde el inicio del programa como lo usa una persona
 */
class MenuTest {
	/**
	 * Read once when the class loads; the tests compare it with the month and day the program
	 * picks for itself.
	 */
	static final LocalDate HOY = LocalDate.now();

	@BeforeEach
	void primerInicio() {
		// Removes the configuration, save files, snapshot and XML export so the program sees a
		// first start.
		for (String fichero : new String[] { ".config", ".mes", "otra.mes", "foto.mes", "gestiones.xml" }) {
			new File(fichero).delete();
		}
	}

	@AfterEach
	void cerrarVentanas() throws Exception {
		Usuario.cerrarVentanas();
	}

	/**
	 * Relies on pestanias being kept in the same order as the tabs of pestania.
	 */
	static VistaAniadirVisualizar actual(Menu menu) {
		return menu.pestanias.get(menu.pestania.getSelectedIndex());
	}

	static void elegirPestania(Menu menu, int indice) throws Exception {
		// invokeAndWait runs the change on the event thread and returns only after its listeners
		// have run.
		SwingUtilities.invokeAndWait(() -> menu.pestania.setSelectedIndex(indice));
	}

	static void elegirFecha(Menu menu, LocalDate fecha) throws Exception {
		SwingUtilities.invokeAndWait(() -> menu.elegirMes.setDate(fecha));
	}

	static void aniadir(Menu menu, String nombre, String dinero) throws Exception {
		// pulsar does not wait, because the click opens an input dialog. The two answers fill the
		// name and amount dialogs in turn, and esperar lets the resulting updates finish.
		pulsar(actual(menu).boton);
		responder(nombre);
		responder(dinero);
		esperar();
	}

	static void aniadirGestion(Menu menu, String nombre, String sonGastos) throws Exception {
		pulsar(menu.panelGestion.aniadirGestion);
		responder(nombre);
		// A si answer makes an expense tab, as the later esIngreso checks show.
		responder(sonGastos);
		esperar();
	}

	static List<String> lineas(Menu menu) {
		List<String> lineas = new ArrayList<String>();
		for (JCheckBox check : Usuario.buscar(actual(menu).cuadro, JCheckBox.class)) lineas.add(check.getText());
		return lineas;
	}

	static List<String> pestanias(Menu menu) {
		List<String> nombres = new ArrayList<String>();
		for (int i = 0; i < menu.pestania.getTabCount(); i++) nombres.add(menu.pestania.getTitleAt(i));
		return nombres;
	}

	static void sumaYTotal(Menu menu, String suma, String total) {
		assertEquals("Suma: " + suma + "\u20ac", menu.panelGestion.suma.getText());
		assertEquals("Total: " + total + "\u20ac", menu.panelGestion.total.getText());
	}

	static String propiedad(String nombre) throws Exception {
		Properties configuracion = new Properties();
		// Reloads the file each time, so a value written at close is seen.
		configuracion.load(new FileReader(".config"));
		return configuracion.getProperty(nombre);
	}

	@Test
	void elPrimerInicioAbreEsteMesConIngresosYGastos() throws Exception {
		Menu menu = entrar();
		assertTrue(menu.isShowing());
		assertEquals(List.of("Ingresos", "Gastos"), pestanias(menu));
		assertEquals(HOY, menu.elegirMes.getDate());
		// The month name is the upper-case constant name of java.time.Month.
		assertEquals(HOY.getMonth().toString(), menu.meses.getNombre());
		// A first start writes theme 0 and the default save path .mes.
		assertEquals("0", propiedad("tema"));
		assertEquals(".mes", propiedad("ruta"));
	}

	@Test
	void aniadirYDesmarcarUnaTransaccion() throws Exception {
		Menu menu = entrar();
		aniadir(menu, "nomina", "1000");
		// Suma covers only the selected tab; Total is incomes minus expenses for the month.
		sumaYTotal(menu, "1000.0", "1000.0");
		elegirPestania(menu, 1);
		aniadir(menu, "pan", "2.5");
		assertEquals(List.of("pan 2.5"), lineas(menu));
		assertEquals(HOY, actual(menu).gestion.getElementos().get(0).getDia());
		// Income 1000 minus expense 2.5 gives 997.5.
		sumaYTotal(menu, "2.5", "997.5");

		pulsar(actual(menu).boton);
		responder("");
		// With no texts, responder presses the warning's button and returns its message; that
		// attempt ends without adding anything.
		assertEquals("Debe introducir algo", responder());
		pulsar(actual(menu).boton);
		responder("leche");
		responder("dos");
		assertEquals("Debe introducir un numero", responder());
		esperar();
		assertEquals(1, actual(menu).gestion.getElementos().size());

		JCheckBox pan = actual(menu).transacciones.get(0);
		pulsar(pan);
		esperar();
		assertFalse(pan.isSelected());
		// Unchecking takes 2.5 out of both figures, leaving only the 1000 income.
		sumaYTotal(menu, "0.0", "1000.0");
		pulsar(pan);
		esperar();
		sumaYTotal(menu, "2.5", "997.5");
	}

	@Test
	void eliminarLosDeseleccionadosTambienAlVolverAEmpezar() throws Exception {
		Menu menu = entrar();
		aniadir(menu, "pan", "2.5");
		aniadir(menu, "leche", "1.5");
		pulsar(actual(menu).transacciones.get(1));
		// dos iguales desmarcadas: se eliminan las dos y dejan de contar
		aniadir(menu, "sal", "1");
		aniadir(menu, "sal", "1");
		pulsar(actual(menu).transacciones.get(2));
		pulsar(actual(menu).transacciones.get(3));
		// One press removes all three unchecked lines, leche and both sal, leaving only pan.
		pulsar(menu.panelGestion.eliminarTransaccion);
		esperar();
		assertEquals(List.of("pan 2.5"), lineas(menu));
		assertEquals(1, actual(menu).gestion.getElementos().size());
		sumaYTotal(menu, "2.5", "2.5");

		// Saving and starting again shows that the removal was persisted.
		cerrar(menu, true);
		menu = entrar();
		assertEquals(List.of("pan 2.5"), lineas(menu));
	}

	@Test
	void aniadirUnaGestionAlMesQueSeVe() throws Exception {
		Menu menu = entrar();
		aniadirGestion(menu, "Ahorro", "si");
		aniadirGestion(menu, "Extra", "no");
		pulsar(menu.panelGestion.aniadirGestion);
		responder("");
		assertEquals("Debe introducir algo", responder());
		pulsar(menu.panelGestion.aniadirGestion);
		responder("Otra");
		responder("quizas");
		assertEquals("Debe introducir si o no", responder());
		esperar();
		assertEquals(List.of("Ingresos", "Gastos", "Ahorro", "Extra"), pestanias(menu));
		// Ahorro was answered si, so it is an expense; Extra was answered no, so it is an income.
		assertFalse(menu.meses.getGestionesActuales().get(2).esIngreso());
		assertTrue(menu.meses.getGestionesActuales().get(3).esIngreso());

		elegirPestania(menu, 2);
		aniadir(menu, "hucha", "10");
		// With no income this month, a 10 expense makes the total -10.0.
		sumaYTotal(menu, "10.0", "-10.0");
	}

	@Test
	void elGraficoDelMesTieneUnaLineaPorGestion() throws Exception {
		Menu menu = entrar();
		// Tab 0, Ingresos, is selected at start, so pan is recorded as income.
		aniadir(menu, "pan", "2.5");
		pulsar(menu.panelGestion.mostrarEstadisticas);
		esperar();
		ChartFrame grafico = null;
		for (Window ventana : Window.getWindows()) {
			if (ventana instanceof ChartFrame && ventana.isShowing()) grafico = (ChartFrame) ventana;
		}
		XYDataset datos = grafico.getChartPanel().getChart().getXYPlot().getDataset();
		// There is one series per tab, Ingresos and Gastos; each point plots the day of the month
		// against the amount.
		assertEquals(2, datos.getSeriesCount());
		assertEquals("Ingresos", datos.getSeriesKey(0));
		assertEquals(HOY.getDayOfMonth(), datos.getXValue(0, 0));
		assertEquals(2.5, datos.getYValue(0, 0));
	}

	@Test
	void elegirOtroMesYVolver() throws Exception {
		Menu menu = entrar();
		aniadir(menu, "pan", "2.5");
		LocalDate antes = HOY.minusMonths(2);
		// A month with nothing in it starts with the two default tabs and no lines; changing
		// months does not lose the unsaved line.
		elegirFecha(menu, antes);
		assertEquals(List.of("Ingresos", "Gastos"), pestanias(menu));
		assertEquals(antes.getMonth().toString(), menu.meses.getNombre());
		assertEquals(List.of(), lineas(menu));
		elegirFecha(menu, HOY);
		assertEquals(List.of("pan 2.5"), lineas(menu));
	}

	@Test
	void modificarNombreDineroYFechaDeUnaTransaccion() throws Exception {
		Menu menu = entrar();
		aniadir(menu, "pan", "2.5");
		aniadir(menu, "sal", "1");
		// Day 1, or day 2 when today is the 1st, so the new day always differs from today within
		// the same month.
		LocalDate otroDia = HOY.withDayOfMonth(HOY.getDayOfMonth() == 1 ? 2 : 1);
		elegirFecha(menu, otroDia);
		// The edit takes its new day from the date chosen in elegirMes.
		pulsar(menu.barra.modificacion);
		esperar();
		assertTrue(menu.panel == menu.panelModificar);
		SwingUtilities.invokeAndWait(() -> {
			menu.panelModificar.viejoEditar.setText("pan");
			menu.panelModificar.nuevoEditar.setText("pan integral");
			menu.panelModificar.dineroEditar.setText("4");
		});
		pulsar(menu.panelModificar.editarTransaccion);
		esperar();
		// The line is found by its old name pan and gets both the new name and the new amount; 4
		// plus 1 makes 5.0.
		assertEquals(List.of("pan integral 4.0", "sal 1.0"), lineas(menu));
		assertEquals(otroDia, actual(menu).gestion.getElementos().get(0).getDia());
		sumaYTotal(menu, "5.0", "5.0");

		// una transaccion desmarcada cambia de dinero sin contar en la suma
		pulsar(actual(menu).transacciones.get(1));
		SwingUtilities.invokeAndWait(() -> {
			menu.panelModificar.viejoEditar.setText("sal");
			// An empty new name keeps sal and changes only the amount.
			menu.panelModificar.nuevoEditar.setText("");
			menu.panelModificar.dineroEditar.setText("3");
		});
		pulsar(menu.panelModificar.editarTransaccion);
		esperar();
		// sal is unchecked, so its 3 is not counted and the sum stays at pan's 4.0.
		sumaYTotal(menu, "4.0", "4.0");
		pulsar(actual(menu).transacciones.get(1));
		esperar();
		// Checking it again adds 3: 4 plus 3 gives 7.0.
		sumaYTotal(menu, "7.0", "7.0");

		// un dinero que no es un numero se avisa y no cambia; el nombre si
		SwingUtilities.invokeAndWait(() -> {
			menu.panelModificar.nuevoEditar.setText("sal gorda");
			menu.panelModificar.dineroEditar.setText("dos");
		});
		pulsar(menu.panelModificar.editarTransaccion);
		assertEquals("Debe introducir un numero", responder());
		esperar();
		assertEquals(List.of("pan integral 4.0", "sal gorda 3.0"), lineas(menu));
		// The amount stays 3.0, so the sums are unchanged.
		sumaYTotal(menu, "7.0", "7.0");
	}

	@Test
	void renombrarLaGestionElegida() throws Exception {
		Menu menu = entrar();
		elegirPestania(menu, 1);
		pulsar(menu.barra.modificacion);
		SwingUtilities.invokeAndWait(() -> menu.panelModificar.nuevoEditar.setText("Compras"));
		// editarGestion renames the selected tab, Gastos.
		pulsar(menu.panelModificar.editarGestion);
		esperar();
		assertEquals(List.of("Ingresos", "Compras"), pestanias(menu));
	}

	@Test
	void elTemaCambiaYSeGuardaParaElSiguienteInicio() throws Exception {
		Menu menu = entrar();
		pulsar(menu.barra.modoOscuro);
		esperar();
		// Dark mode paints the central panel black straight away.
		assertEquals(Color.BLACK, menu.panelCentral.getBackground());
		pulsar(menu.barra.menuInterfaz);
		SwingUtilities.invokeAndWait(() -> {
			menu.panelInterfaz.temaRosa.setSelected(true);
			// aplicarBarra extends the pink theme to the menu bar as well.
			menu.panelInterfaz.aplicarBarra.setSelected(true);
		});
		pulsar(menu.panelInterfaz.aplicarCambios);
		esperar();
		assertEquals(Color.PINK, menu.barra.getBackground());
		assertEquals(Color.PINK, menu.panelCentral.getBackground());

		cerrar(menu, true);
		// The pink theme is saved as 1 and applied again at the next start.
		assertEquals("1", propiedad("tema"));
		assertEquals(Color.PINK, entrar().panelCentral.getBackground());
	}

	@Test
	void cambiarDeVista() throws Exception {
		Menu menu = entrar();
		pulsar(menu.barra.menuInforme);
		esperar();
		// panel names the view on screen; the reports view is added to panelCentral and removed
		// again when another view is chosen.
		assertTrue(menu.panel == menu.vista && menu.vista.getParent() == menu.panelCentral);
		pulsar(menu.barra.menuInterfaz);
		esperar();
		assertTrue(menu.panel == menu.panelInterfaz && menu.vista.getParent() == null);
		pulsar(menu.barra.modificacion);
		esperar();
		assertTrue(menu.panel == menu.panelModificar);
		pulsar(menu.barra.gestion);
		esperar();
		assertTrue(menu.panel == menu.panelGestion && menu.panelGestion.getParent() == menu.panelCentral);
	}

	@Test
	void mostrarTodoConUnaGestionNueva() throws Exception {
		Menu menu = entrar();
		aniadir(menu, "pan", "2.5");
		aniadirGestion(menu, "Ahorro", "si");
		pulsar(menu.barra.mostrarTodo);
		esperar();
		JList<?> lista = null;
		for (Window ventana : Window.getWindows()) {
			if (ventana instanceof MostrarTodo && ventana.isShowing()) lista = ((MostrarTodo) ventana).elementos;
		}
		List<Object> todo = new ArrayList<Object>();
		for (int i = 0; i < lista.getModel().getSize(); i++) todo.add(lista.getModel().getElementAt(i));
		// The first entry is MONTH/YEAR:sum for the month. Transactions are indented four spaces
		// and include their date; tabs are indented two.
		assertEquals(HOY.getMonth() + "/" + HOY.getYear() + ":2.5", todo.get(0));
		assertTrue(todo.get(2).toString().startsWith("    pan 2.5 " + HOY));
		// A tab with no transactions, such as Ahorro, still appears, with 0.0.
		assertTrue(todo.get(4).toString().startsWith("  Ahorro 0.0"));
		assertEquals(5, todo.size());
	}

	@Test
	@SuppressWarnings("removal")
	void guardarAlCerrarYCargarAlEmpezar() throws Exception {
		Menu menu = entrar();
		aniadir(menu, "pan", "2.5");
		aniadir(menu, "leche", "1.5");
		// Unchecks leche before saving, to check that the flag survives.
		pulsar(actual(menu).transacciones.get(1));
		elegirFecha(menu, HOY.minusMonths(1));
		// regalo goes into the previous month, which must be saved as well.
		aniadir(menu, "regalo", "20");
		cerrar(menu, true);

		// la desmarcada vuelve desmarcada y sin contar
		menu = entrar();
		assertEquals(List.of("pan 2.5", "leche 1.5"), lineas(menu));
		JCheckBox leche = actual(menu).transacciones.get(1);
		assertFalse(leche.isSelected());
		// Loaded sums leave leche out: 2.5, not 4.0.
		assertEquals(2.5f, actual(menu).gestion.getSuma());
		assertEquals(2.5f, menu.meses.getTotal());
		pulsar(leche);
		esperar();
		sumaYTotal(menu, "4.0", "4.0");
		// This line is added after the last save and is dropped by closing without saving.
		aniadir(menu, "sin guardar", "1");
		elegirFecha(menu, HOY.minusMonths(1));
		// The previous month comes back from the save file.
		assertEquals(List.of("regalo 20.0"), lineas(menu));
		cerrar(menu, false);

		menu = entrar();
		assertEquals(List.of("pan 2.5", "leche 1.5"), lineas(menu));

		// un fichero que no se puede leer se avisa y el programa se cierra sin sobrescribirlo
		Files.writeString(Path.of(".mes"), "roto");
		// Menu's constructor signs in and loads the file, so it runs on another thread while this
		// one answers its dialogs.
		FutureTask<Menu> inicio = new FutureTask<Menu>(Menu::new);
		Usuario.pararSalida();
		try {
			new Thread(inicio).start();
			responder("admin", "admin");
			assertEquals("No se puede leer .mes", responder());
			// The blocked exit throws SecurityException inside the constructor, which FutureTask
			// reports as ExecutionException.
			assertThrows(ExecutionException.class, () -> inicio.get(20, TimeUnit.SECONDS));
		} finally {
			System.setSecurityManager(null);
		}
		assertEquals("roto", Files.readString(Path.of(".mes")));
	}

	@Test
	void guardarUnaInstantanea() throws Exception {
		Menu menu = entrar();
		aniadir(menu, "pan", "2.5");
		// An empty snapshot name is refused before any file is written.
		pulsar(menu.barra.guardarIns);
		responder("");
		assertEquals("Debe introducir algo", responder());
		pulsar(menu.barra.guardarIns);
		responder("foto.mes");
		esperar();
		// The snapshot is read into its own Meses, apart from the one Menu holds.
		Meses foto = new Meses();
		foto.cargarMeses("foto.mes");
		// las gestiones sin transacciones no se guardan
		assertEquals(menu.meses.salidaTodo().subList(0, 3), foto.salidaTodo());
	}

	@Test
	@SuppressWarnings("removal")
	void cambiarLaRutaDeGuardado() throws Exception {
		Menu menu = entrar();
		pulsar(menu.barra.cambiarRuta);
		responder("otra.mes");
		esperar();
		// The new path is written to .config at once, before any close.
		assertEquals("otra.mes", propiedad("ruta"));
		aniadir(menu, "pan", "2.5");
		cerrar(menu, true);
		assertTrue(new File("otra.mes").exists());
		// Saving follows the new path only, and .mes is not created.
		assertFalse(new File(".mes").exists());

		menu = entrar();
		// The next start takes the path from .config and loads from it.
		assertEquals("otra.mes", menu.getRuta());
		assertEquals(List.of("pan 2.5"), lineas(menu));
		aniadir(menu, "sal", "1");
		cerrar(menu, true);
		assertFalse(new File(".mes").exists());
		assertEquals(List.of("pan 2.5", "sal 1.0"), lineas(entrar()));

		// donde no se puede guardar se avisa y la ventana sigue abierta
		Menu abierto = entrar();
		pulsar(abierto.barra.cambiarRuta);
		responder("no/existe.mes");
		esperar();
		Usuario.pararSalida();
		try {
			SwingUtilities.invokeLater(() -> abierto.dispatchEvent(new WindowEvent(abierto, WindowEvent.WINDOW_CLOSING)));
			// Answers yes to saving; the failed save warns, and the window stays open instead of
			// exiting.
			responder(0);
			assertEquals("No se puede guardar en no/existe.mes", responder());
			esperar();
		} finally {
			System.setSecurityManager(null);
		}
		assertTrue(abierto.isShowing());
	}

	@Test
	void exportarEImportarElXML() throws Exception {
		Menu menu = entrar();
		aniadir(menu, "pan", "2.5");
		aniadirGestion(menu, "Ahorro", "si");
		pulsar(menu.barra.exportarXML);
		esperar();
		Element mes = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("gestiones.xml"))
				.getElementsByTagName("mes").item(0);
		// numeroGestiones counts the three tabs of the month, Ahorro included.
		assertEquals("3", mes.getElementsByTagName("numeroGestiones").item(0).getTextContent());
		assertEquals("pan", ((Element) mes.getElementsByTagName("transaccion").item(0)).getElementsByTagName("Nombre").item(0).getTextContent());
		cerrar(menu, false);

		menu = entrar();
		// The program was closed without saving, so the new start has no lines until the import.
		assertEquals(List.of(), lineas(menu));
		pulsar(menu.barra.importarXML);
		esperar();
		assertEquals(List.of("Ingresos", "Gastos", "Ahorro"), pestanias(menu));
		assertEquals(List.of("pan 2.5"), lineas(menu));
		// The import keeps Ahorro as an expense.
		assertFalse(menu.meses.getGestionesActuales().get(2).esIngreso());
	}
}
