/*
 * Declares an interface that holds only a constant version string.
 */
package info.lorvarel.testit.livingdoc;

public interface LivingDocCore {

	public static final String VERSION = "1.2.3";

}
