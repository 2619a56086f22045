package com.jalnenix;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Labeled;
import javafx.scene.control.TableView;
import javafx.scene.control.TextInputControl;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.text.Text;
import javafx.stage.PopupWindow;
import javafx.stage.Stage;
import javafx.stage.Window;

import org.junit.jupiter.api.BeforeAll;

import model.DataBean;

/**
 * Base of the tests: starts JavaFX and the stub server (stubs/StubServer.java on the port that
 * JALNENIX_HOST names, set in the pom from stub.port) once, and drives the app's own pages on the FX
 * thread.
 */
public abstract class FxTest {

	/**
	 * The port comes from the JALNENIX_HOST URI. A missing variable fails class initialisation for
	 * every test, and a URI without a port gives -1.
	 */
	static final int PORT = java.net.URI.create(System.getenv("JALNENIX_HOST")).getPort();
	private static boolean started;

	private static Process stub;

	@BeforeAll
	static void startFxAndStub() throws Exception {
		// The flag is guarded so JavaFX and the stub start once per JVM; Platform.startup throws
		// if called a second time.
		synchronized (FxTest.class) {
			if (started) return;
			started = true;
		}
		Platform.startup(() -> {});
		// This keeps the FX platform alive when a test closes its last stage; later tests still
		// need it.
		Platform.setImplicitExit(false);
		// The log is cleared once per run; startStub appends, so restarts within the run keep
		// earlier entries.
		Files.deleteIfExists(Path.of("target/stub.log"));
		// The hook reads the field at exit, so it ends whichever stub process is current.
		Runtime.getRuntime().addShutdownHook(new Thread(() -> stub.destroy()));
		startStub();
	}

	/** Starts the stub server and waits until it answers; its log is appended to target/stub.log. */
	protected static void startStub() throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		stub = new ProcessBuilder(java, "stubs/StubServer.java", String.valueOf(PORT)).redirectErrorStream(true)
				.redirectOutput(ProcessBuilder.Redirect.appendTo(new File("target/stub.log"))).start();
		// Readiness is polled every 200 ms for up to 60 s, failing at once if the process has
		// died.
		long end = System.currentTimeMillis() + 60000;
		while (true) {
			// A successful connect is the only readiness signal; the socket is closed immediately.
			try (Socket s = new Socket("127.0.0.1", PORT)) {
				return;
			} catch (Exception e) {
				if (System.currentTimeMillis() > end || !stub.isAlive()) throw new IllegalStateException("stub did not start", e);
				Thread.sleep(200);
			}
		}
	}

	/** Stops the stub server, so that nothing answers on its port. */
	protected static void stopStub() throws InterruptedException {
		stub.destroy();
		// The call returns only after the process has ended, so a following start finds the port
		// unanswered.
		stub.waitFor();
	}

	/** Runs on the FX thread and waits for the result. */
	protected static <T> T fx(Callable<T> c) {
		// Never call this on the FX thread: the queued task could not run while get blocks, and
		// the call would time out after 30 s.
		CompletableFuture<T> f = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				f.complete(c.call());
			} catch (Throwable t) {
				f.completeExceptionally(t);
			}
		});
		try {
			// Exceptions from the task come back wrapped in an IllegalStateException.
			return f.get(30, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	protected static void fx(Runnable r) {
		fx(() -> {
			r.run();
			return null;
		});
	}

	/** A new session as Jalnenix.start builds it, on a stage of its own. */
	protected static DataBean newBean() {
		return fx(() -> {
			Stage stage = new Stage();
			DataBean db = new DataBean(stage);
			db.width = 1000;
			db.height = 700;
			return db;
		});
	}

	/** Waits (up to 15 s) for a condition checked on the FX thread; page changes take a second. */
	protected static void waitUntil(String what, BooleanSupplier cond) {
		long end = System.currentTimeMillis() + 15000;
		// The condition is evaluated on the FX thread every 50 ms.
		while (!fx(cond::getAsBoolean)) {
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for: " + what);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	protected static Parent root(DataBean db) {
		return root(db.getPrimaryStage());
	}

	protected static Parent root(Stage stage) {
		Scene scene = stage.getScene();
		// This is null while the stage has no scene yet.
		return scene == null ? null : scene.getRoot();
	}

	/** All texts shown in a node tree: labels, buttons, texts and input fields. */
	protected static List<String> texts(Node node) {
		List<String> out = new ArrayList<>();
		collect(node, out);
		return out;
	}

	private static void collect(Node node, List<String> out) {
		if (node == null) return;
		if (node instanceof Labeled && ((Labeled) node).getText() != null) out.add(((Labeled) node).getText());
		// A Text may hold null; shows skips null entries.
		if (node instanceof Text) out.add(((Text) node).getText());
		if (node instanceof TextInputControl) out.add(((TextInputControl) node).getText());
		if (node instanceof Parent) for (Node child : ((Parent) node).getChildrenUnmodifiable()) collect(child, out);
	}

	/** True when the page on the session's stage shows a text containing the given one. */
	protected static boolean shows(DataBean db, String text) {
		return shows(db.getPrimaryStage(), text);
	}

	protected static boolean shows(Stage stage, String text) {
		Parent root = root(stage);
		return root != null && texts(root).stream().anyMatch(t -> t != null && t.contains(text));
	}

	protected static void waitForPage(DataBean db, String text) {
		waitForPage(db.getPrimaryStage(), text);
	}

	protected static void waitForPage(Stage stage, String text) {
		waitUntil("page showing '" + text + "'", () -> shows(stage, text));
	}

	/** The first labeled node on the page whose text is exactly the given one. */
	protected static Labeled labeled(DataBean db, String text) {
		return labeled(db.getPrimaryStage(), text);
	}

	protected static Labeled labeled(Stage stage, String text) {
		return fx(() -> find(root(stage), text));
	}

	private static Labeled find(Node node, String text) {
		// The search is depth-first in child order and returns the first match, or null when none
		// is found or the root is null.
		if (node instanceof Labeled && text.equals(((Labeled) node).getText())) return (Labeled) node;
		if (node instanceof Parent)
			for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
				Labeled l = find(child, text);
				if (l != null) return l;
			}
		return null;
	}

	protected static <T> TableView<T> table(DataBean db) {
		return table(db.getPrimaryStage());
	}

	@SuppressWarnings("unchecked")
	protected static <T> TableView<T> table(Stage stage) {
		// This returns the first node with that style class, or null.
		return fx(() -> (TableView<T>) root(stage).lookup(".table-view"));
	}

	protected static void click(Node node) {
		fx(() -> node.fireEvent(mouse(MouseEvent.MOUSE_CLICKED)));
	}

	protected static void press(Node node) {
		fx(() -> node.fireEvent(mouse(MouseEvent.MOUSE_PRESSED)));
	}

	/** Clicks without waiting, for a click that opens a modal dialog; answer it with answer(). */
	protected static void clickLater(Node node) {
		// fx() would wait for the handler to return. A handler waiting for the dialog's answer
		// would then block the test before answer() could run.
		Platform.runLater(() -> node.fireEvent(mouse(MouseEvent.MOUSE_CLICKED)));
	}

	/**
	 * This builds a synthesized primary-button single click at (1,1) with no modifier keys.
	 */
	private static MouseEvent mouse(javafx.event.EventType<MouseEvent> type) {
		return new MouseEvent(type, 1, 1, 1, 1, MouseButton.PRIMARY, 1, false, false, false, false, true, false,
				false, true, false, false, null);
	}

	/** True while a toast (a popup window) shows a text containing the given one. */
	protected static boolean toast(String text) {
		// Call it on the FX thread, as waitUntil does; only showing popup windows count.
		return Window.getWindows().stream().anyMatch(w -> w instanceof PopupWindow && w.isShowing()
				&& texts(w.getScene().getRoot()).stream().anyMatch(t -> t != null && t.contains(text)));
	}

	/** What the stub server has logged so far. */
	protected static String stubLog() {
		try {
			// This throws if the stub has not yet created the log.
			return Files.readString(Path.of("target/stub.log"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Waits for a button with this text in another open window (a dialog) and fires it. */
	protected static void answer(String buttonText) {
		waitUntil("dialog button '" + buttonText + "'", () -> {
			for (Window w : Window.getWindows()) {
				if (w.getScene() == null) continue;
				for (Node n : w.getScene().getRoot().lookupAll(".button")) {
					if (n instanceof Button && buttonText.equals(((Button) n).getText())) {
						// The button is fired later so the check returns first. A handler that
						// opens another dialog would otherwise block this fx call.
						Platform.runLater(((Button) n)::fire);
						return true;
					}
				}
			}
			return false;
		});
	}
}
