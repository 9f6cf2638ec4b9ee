/*
 * Holds every month and a selected month index, routing each transaction to the month matching its
 * date and to a named group inside it, creating either on demand. Saving writes each transaction
 * as a serialized object; loading rebuilds months and groups by re-adding those transactions one
 * by one. The same tree can also be exported to and imported from "gestiones.xml".
 * getGestionesActuales, getTotal and getNombre read the month at mesActual, which starts at 0, so
 * a month must exist first, for example through elegirMes.
 */
package Logica;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.xml.sax.SAXException;

public class Meses {

	private ArrayList<Mes> meses;
	/**
	 * Index into meses set only by elegirMes; it stays valid because months are only ever
	 * appended.
	 */
	private int mesActual = 0;

	public Meses() {
		meses = new ArrayList<Mes>();
	}

	/**
	 * Returns the group of that name in that month if it exists, ignoring isPositivo, or appends a
	 * new one; a new month is built only when no month matches.
	 */
	public Gestion aniadirGestion(String gestion, int anio, Month mes, boolean isPositivo) {
		try {
			for (Mes i : meses) {
				if (i.getMes().equals(mes) && i.getAnio() == anio) {
					for (Gestion j : i.getGestiones()) {
						if (j.getNombre().equals(gestion)) {
							return j;
						}
					}
					Gestion ret = new Gestion(gestion, isPositivo);
					i.getGestiones().add(ret);
					i.nGestiones++;
					return ret;
				}
			}
		} catch (NullPointerException e) {
			// si la busqueda falla se crea un mes nuevo
		}
		ArrayList<Gestion> gestiones = new ArrayList<Gestion>();
		Gestion ret = new Gestion(gestion, isPositivo);
		gestiones.add(ret);
		meses.add(new Mes(gestiones, anio, mes));
		return ret;
	}

	public void aniadirTransaccion(Transaccion transaccion, String gestion, boolean isPositivo) {
		for (Mes i : meses) {
			// Both month and year must match, so a transaction dated 2023-03-15 goes to MARCH/2023
			// and never to MARCH of another year.
			if (transaccion.getDia().getMonth().equals( i.getMes()) && transaccion.getDia().getYear()== i.getAnio()) {
				i.aniadirTransaccion(transaccion, gestion, isPositivo);
				return;
			}
		}
		// The new month starts empty; adding through it then creates the group as well.
		meses.add(new Mes(new ArrayList<Gestion>(), transaccion.getDia().getYear(), transaccion.getDia().getMonth()));
		meses.get(meses.size() - 1).aniadirTransaccion(transaccion, gestion, isPositivo);
	}

	public void elegirMes(int anio, Month mes) {
		for (int i = 0; i < meses.size(); i++) {
			if (meses.get(i).getAnio() == anio && meses.get(i).getMes().equals(mes)) {
				mesActual = i;
				return;
			}
		}
		// An unknown month is created empty and selected, so the getters below work afterwards.
		meses.add(new Mes(new ArrayList<Gestion>(), anio, mes));
		mesActual = meses.size() - 1;
	}

	public ArrayList<Gestion> getGestionesActuales() {
		return meses.get(mesActual).getGestiones();
	}

	public float getTotal() {
		return meses.get(mesActual).getTotal();
	}

	public void guardarMeses(String nombre) throws IOException {
		// The file is a bare stream of Transaccion objects in month and group order with no header
		// or count, which is why cargarMeses reads until EOFException; each transaction's group,
		// and its other transactions, are written with it as part of the object graph.
		FileOutputStream fichero = new FileOutputStream(nombre);
		ObjectOutputStream escritor = new ObjectOutputStream(fichero);

		for(Mes i:meses) {
			for(Gestion j:i.getGestiones()) {
				for(Transaccion k:j.getElementos()) {
					escritor.writeObject(k);
				}
			}
		}
		escritor.close();
		fichero.close();
	}

	public void cargarMeses(String nombre) throws IOException, ClassNotFoundException {

		FileInputStream fichero;
		try {
			fichero = new FileInputStream(nombre);
		} catch (FileNotFoundException e) {
			// A missing file leaves the current data untouched.
			return;
		}

		ObjectInputStream lector = new ObjectInputStream(fichero);
		while (true) {
			try {
				Transaccion temp = (Transaccion) lector.readObject();
				// The rebuilt model gets new groups made from the stored group's name and kind,
				// while each loaded transaction keeps pointing at its deserialized group;
				// invisible transactions are stored but left out of the sums.
				aniadirTransaccion(temp,temp.getGestion().getNombre(),temp.getGestion().esIngreso());
			} catch (EOFException eo) {
				break;
			}
		}
		lector.close();
		fichero.close();
	}

	/**
	 * Lines are indented by level: months flush, groups by two spaces, transactions by four.
	 */
	public Vector<String> salidaTodo(){
		Vector<String> ret = new Vector<String>();

		for(Mes i:meses) {
			ret.add( i.toString() );
			for(Gestion j:i.getGestiones()) {
				ret.add("  "+ j.toString() );
				for(Transaccion k:j.getElementos()) {
					ret.add("    "+ k.toString() );
				}
			}
		}

		return ret;
	}

	/**
	 * Errors are printed rather than thrown, so a failed export leaves no sign to the caller.
	 */
	public void exportarXML() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		Document documento;
		File fichero = new File("gestiones.xml");
		try {
			
			DocumentBuilder builder = factory.newDocumentBuilder();
			
			
			DOMImplementation dom = builder.getDOMImplementation();

			// With a null namespace, "xml" becomes the document element, so every month ends up
			// under xml/raiz.
			documento = dom.createDocument(null, "xml", null);

			Element raiz = documento.createElement("raiz");
			documento.getDocumentElement().appendChild(raiz);
			
			
			for(Mes mes:meses) {
				Element nodoMeses = documento.createElement("mes");
				raiz.appendChild(nodoMeses);
				Element nodoDatos = documento.createElement("nombre");
				nodoMeses.appendChild(nodoDatos);
				Text dato = documento.createTextNode( mes.getMes().toString());
				nodoDatos.appendChild(dato);
				
				nodoDatos = documento.createElement("anio");
				nodoMeses.appendChild(nodoDatos);
				dato = documento.createTextNode( ""+ mes.getAnio());
				nodoDatos.appendChild(dato);
				
				nodoDatos = documento.createElement("dineroRestante");
				nodoMeses.appendChild(nodoDatos);
				// dineroRestante is the month's signed total, whereas each group's Dinero below is
				// its unsigned suma, with EsPositivo giving the sign.
				dato = documento.createTextNode( ""+ mes.getTotal());
				nodoDatos.appendChild(dato);
				
				nodoDatos = documento.createElement("numeroGestiones");
				nodoMeses.appendChild(nodoDatos);
				dato = documento.createTextNode( ""+ mes.nGestiones);
				nodoDatos.appendChild(dato);
				
				Element nodoRaizGestion = documento.createElement("Gestiones");
				nodoMeses.appendChild(nodoRaizGestion);
				for(Gestion gestion:mes.gestiones) {
					Element nodoGestion = documento.createElement("gestion");
					nodoRaizGestion.appendChild(nodoGestion);
					
					nodoDatos = documento.createElement("Nombre");
					nodoGestion.appendChild(nodoDatos);
					dato = documento.createTextNode( gestion.getNombre());
					nodoDatos.appendChild(dato);
					
					nodoDatos = documento.createElement("Dinero");
					nodoGestion.appendChild(nodoDatos);
					dato = documento.createTextNode( "" + gestion.getSuma());
					nodoDatos.appendChild(dato);
					
					nodoDatos = documento.createElement("EsPositivo");
					nodoGestion.appendChild(nodoDatos);
					dato = documento.createTextNode( "" + gestion.esIngreso());
					nodoDatos.appendChild(dato);
					

					Element nodoRaizTransaccion = documento.createElement("Transacciones");
					nodoGestion.appendChild(nodoRaizTransaccion);
					
					for(Transaccion transaccion:gestion.getElementos()) {

						Element nodoTransaccion = documento.createElement("transaccion");
						nodoRaizTransaccion.appendChild(nodoTransaccion);
						
						nodoDatos = documento.createElement("Nombre");
						nodoTransaccion.appendChild(nodoDatos);
						dato = documento.createTextNode( transaccion.getNombre());
						nodoDatos.appendChild(dato);
						
						nodoDatos = documento.createElement("Fecha");
						nodoTransaccion.appendChild(nodoDatos);
						// LocalDate.toString gives the yyyy-MM-dd form that importarXML splits on
						// "-".
						dato = documento.createTextNode( transaccion.getDia().toString());
						nodoDatos.appendChild(dato);
						
						nodoDatos = documento.createElement("Dinero");
						nodoTransaccion.appendChild(nodoDatos);
						dato = documento.createTextNode( "" + transaccion.getDinero());
						nodoDatos.appendChild(dato);
						

					}
					
					
				}
				
			}
			
			
			
			Source src = new DOMSource(documento);
			
			Result result = new StreamResult(fichero);
			Transformer transformer = null;
			try {
				// A default transformer is used, so the output has no indentation.
				transformer = TransformerFactory.newInstance().newTransformer();
			
				transformer.transform(src,result);
			}catch (TransformerConfigurationException e) {
				e.printStackTrace();
			}catch (TransformerFactoryConfigurationError e) {
				e.printStackTrace();
			}catch (TransformerException e) {
				e.printStackTrace();
			}
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} 
		
	}

	public void importarXML() {
		importarXML("gestiones.xml");
	}
	
	/**
	 * Adds whatever the file holds to the current data, so importing the same file twice counts
	 * every transaction twice.
	 */
	public void importarXML(String nombreFichero) {
		
		File fichero = new File(nombreFichero);
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		DocumentBuilder builder;
		Document documento;
		try {
			// no se admiten DOCTYPE para evitar entidades externas
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			builder = factory.newDocumentBuilder();
		
			documento = builder.parse(fichero);
		
		
		
		
			// getElementsByTagName searches all descendants, not just direct children.
			NodeList meses = documento.getElementsByTagName("mes");
			
			for(int h=0;h<meses.getLength();h++) {
				Element elementoMes = (Element) meses.item(h);
				NodeList gestiones = elementoMes.getElementsByTagName("gestion");
				for(int i=0;i<gestiones.getLength();i++) {
					
					Element elementoGestion = (Element) gestiones.item(i);
					
					
					
					// Within a gestion, the group's own Nombre precedes those of its transactions,
					// so item(0) is the group name; the month text must match a Month constant
					// exactly, for example "MARCH", or Month.valueOf throws an uncaught
					// IllegalArgumentException.
					Gestion gestion = aniadirGestion(elementoGestion.getElementsByTagName("Nombre").item(0).getChildNodes().item(0).getNodeValue(),
													Integer.parseInt(elementoMes.getElementsByTagName("anio").item(0).getChildNodes().item(0).getNodeValue() ),
													Month.valueOf(elementoMes.getElementsByTagName("nombre").item(0).getChildNodes().item(0).getNodeValue() )
													, Boolean.parseBoolean(
															elementoGestion.getElementsByTagName("EsPositivo").item(0).getChildNodes().item(0).getNodeValue()));
					
	
					NodeList transacciones = elementoGestion.getElementsByTagName("transaccion");
					
					for(int j=0;j<transacciones.getLength();j++) {
						Element elementoTransaccion = (Element) transacciones.item(j);
						
						// Splitting "2023-03-15" gives year, month and day in that order.
						String[] fecha = elementoTransaccion.getElementsByTagName("Fecha").item(0).getChildNodes().item(0).getNodeValue().split("-");
						
						// The month is taken from the transaction's date, not from the enclosing
						// mes element; every imported transaction starts visible because the XML
						// has no visibility field.
						aniadirTransaccion(new Transaccion(
								elementoTransaccion.getElementsByTagName("Nombre").item(0).getChildNodes().item(0).getNodeValue(),
								Float.parseFloat(elementoTransaccion.getElementsByTagName("Dinero").item(0).getChildNodes().item(0).getNodeValue() ),
									LocalDate.of(Integer.parseInt(fecha[0]),Integer.parseInt(fecha[1]),Integer.parseInt(fecha[2])), gestion), gestion.getNombre(),true);
					}
				}
			}
			
			
			
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}

	/**
	 * Gives only the month name of the selected month, without the year.
	 */
	public String getNombre() {
		return meses.get(mesActual).getMes().toString();
	}
}
