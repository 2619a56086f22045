package com.jalnenix.error;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import com.jalnenix.FxTest;

import model.DataBean;

/** Job 17: a caught error is posted to write_error.php, which the stub logs. */
class ErrorProtokollTest extends FxTest {

	@Test
	void aCaughtErrorIsPostedToTheServer() {
		DataBean db = newBean();
		// The log grows over the whole run, so only entries added after this point count.
		long before = logged();
		// no delivery zones loaded: setZuschlag fails on the missing default zone and logs it
		fx(db::setZuschlag);
		waitUntil("error logged by the stub", () -> logged() > before);
	}

	private static long logged() {
		try {
			return Files.readAllLines(Path.of("target/stub.log")).stream()
					.filter(l -> l.contains("Fehlermeldung der App: Error in: model.DataBean")).count();
		} catch (Exception e) {
			// A missing log counts as nothing logged yet, and waitUntil keeps polling.
			return 0;
		}
	}
}
