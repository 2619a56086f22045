/*
 * Holds one entry for field validation: either a field name or a JavaFX text field, together with
 * an error text.
 */
package de.meltelio.validate;

import javafx.scene.control.TextField;

public class ClassValidate {
	private String feldName;
	private String errorAnzeige;
	private TextField feld;

	public ClassValidate(String feld, String errorText) {
		this.feldName = feld;
		this.errorAnzeige = errorText;
	}

	public ClassValidate(TextField feld, String errorText) {
		this.feld = feld;
		this.errorAnzeige = errorText;
	}

	public String getFeld() {
		return this.feldName;
	}

	/**
	 * Returns null for entries made with the String constructor, because only the TextField
	 * constructor sets feld.
	 */
	public TextField getTextFeld() {
		return this.feld;
	}

	public String getErrorAnzeige() {
		return this.errorAnzeige;
	}
}
