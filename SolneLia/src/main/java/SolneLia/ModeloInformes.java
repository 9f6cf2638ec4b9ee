/*
 * Report data source: the constructor opens a JDBC connection to the local MariaDB database
 * informes with properties from Configuracion.cargarBaseDatos, printing any failure, and anios
 * lists the distinct years in transacciones.fecha.
 */
package SolneLia;

import Ficheros.Configuracion;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

public class ModeloInformes {
	Connection conexion;
	ModeloInformes(){
		String url="jdbc:mariadb://localhost:3306/informes";
		try {
			conexion=DriverManager.getConnection(url, Configuracion.cargarBaseDatos());
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		
	}
	Vector<String> anios(){
		Vector<String> ret= new Vector<String>();
		PreparedStatement stmt;
		ResultSet resultado;
		// No ORDER BY, so years arrive in database order; on an SQL error the years read so far
		// are returned.
		String query="select distinct year(transacciones.fecha) from transacciones;";
		try {
			stmt= conexion.prepareStatement(query);
			resultado= stmt.executeQuery();
			while(resultado.next()) {
				ret.add(resultado.getString(1));
			}
			return ret;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return ret;
	}
}
