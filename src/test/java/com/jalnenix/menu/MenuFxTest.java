package com.jalnenix.menu;

import java.util.ArrayList;
import java.util.List;

import com.jalnenix.FxTest;
import com.jalnenix.rubrik.TableRubrikVC;

import de.meltelio.function.ClassGenCode;

import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.control.TextInputControl;

import model.DataBean;

/** Support for the customer-menu tests: a new session on the menu, its input fields, its back arrow. */
public abstract class MenuFxTest extends FxTest {

	/** A new session showing the customer menu as the categories' user icon opens it. */
	protected static DataBean openMenu() {
		// The categories view is passed as the page to return to, so leaving this menu lands on
		// the page showing "Getraenke".
		DataBean db = newBean();
		fx(() -> new MenueUser(new ClassParameterMenueUser(db, "", "", new TableRubrikVC(db))).show());
		waitForPage(db, "Kundenmenü");
		return db;
	}

	/** Clicks a text (menu entry, link or button) and waits for the page showing pageText. */
	protected static void go(DataBean db, String click, String pageText) {
		click(labeled(db, click));
		waitForPage(db, pageText);
	}

	/** The header's back arrow, then waits for the page showing pageText. */
	protected static void back(DataBean db, String pageText) {
		go(db, "\uf104", pageText);
	}

	/** Fills the page's input fields in order, as far as values are given. */
	protected static void type(DataBean db, String... values) {
		fx(() -> {
			List<TextInputControl> f = fields(root(db), new ArrayList<>());
			// More values than fields throws IndexOutOfBoundsException; fewer values leave the
			// remaining fields unchanged.
			for (int i = 0; i < values.length; i++) f.get(i).setText(values[i]);
		});
	}

	/** The page's input fields in order. */
	protected static List<TextInputControl> fields(DataBean db) {
		return fx(() -> fields(root(db), new ArrayList<>()));
	}

	/**
	 * Depth-first in child order, so fields come in layout order. The children of a
	 * TextInputControl are not searched.
	 */
	private static List<TextInputControl> fields(Node n, List<TextInputControl> out) {
		if (n instanceof TextInputControl) out.add((TextInputControl) n);
		else if (n instanceof Parent) for (Node c : ((Parent) n).getChildrenUnmodifiable()) fields(c, out);
		return out;
	}

	/** Registers a customer through getCode.php in the given session, as the registration does; returns the ID. */
	protected static String register(DataBean db, String surname, String email, String pw) {
		return fx(() -> {
			// The e-mail goes into address index 2 and the password into login_pw before the code
			// request.
			db.dataLieferAdresse.get(2).setLastName(email);
			db.login_pw = pw;
			// trim() drops surrounding whitespace from the reply, so the ID can be compared with a
			// six-digit alias.
			return new ClassGenCode(db, surname).getCode().trim();
		});
	}
}
