/*
 * Checks HttpRequest against the server named by the JALNENIX_HOST environment variable, and
 * against a port where nothing listens.
 */
package de.meltelio.request;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;

/** HttpRequest: the form body reaches the server, the reply is read as UTF-8, a failure throws. */
class HttpRequestTest extends FxTest {

	@Test
	void postsTheFormBodyAndReadsTheReplyAsUtf8() {
		String host = System.getenv("JALNENIX_HOST");
		// The ä in Käse only matches when the reply was read as UTF-8; for Pasta the reply
		// contains error instead of toppings.
		assertTrue(new HttpRequest(host + "read_belag_per_rubriken.php", "rubrik=Pizza").excutePost()
				.contains("Extra Käse,,1.20"));
		assertTrue(new HttpRequest(host + "read_belag_per_rubriken.php", "rubrik=Pasta").excutePost()
				.contains("error"));
	}

	@Test
	void aFailedRequestSetsErrorTextAndThrows() {
		// Nothing listens on port 1, so excutePost throws, and errorText must hold some text
		// afterwards.
		HttpRequest request = new HttpRequest("http://127.0.0.1:1/getSessionID.php", "");
		assertThrows(RuntimeException.class, request::excutePost);
		assertFalse(request.errorText.isEmpty());
	}
}
