package info.lorvarel.testit.livingdoc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import info.lorvarel.testit.livingdoc.server.LivingDocServer;

import org.junit.jupiter.api.Test;

/**
 * Un llamador de la biblioteca lee las dos versiones
 */
class LivingDocTest {

	@Test
	void lasVersionesSon123() {
		// The core and the server must report the same version, so changing only one fails.
		assertEquals("1.2.3", LivingDocCore.VERSION);
		assertEquals("1.2.3", LivingDocServer.VERSION);
	}
}
