/*
 * Provides a final class that holds only a compile-time constant version string.
 */
package info.lorvarel.testit.livingdoc.server;

public final class LivingDocServer {
	
	public final static String VERSION = "1.2.3";

}
