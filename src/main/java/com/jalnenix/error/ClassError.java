/*
 * Immutable holder for an error message, the file and function it came from, and a last file, all
 * set by the constructor and read through getters.
 */
package com.jalnenix.error;

public class ClassError {

	private String	FehlerMeldung;
	private String	FehlerDatei;
	private String	FehlerFunktion;
	private String	lastDatei;

	public ClassError(final String fehlerMeldung, final String fehlerDatei, final String fehlerFunktion, final String lastDatei) {

		this.FehlerMeldung = fehlerMeldung;
		this.FehlerDatei = fehlerDatei;
		this.FehlerFunktion = fehlerFunktion;
		this.lastDatei = lastDatei;
	}

	public String getLastDatei() {
		return lastDatei;
	}

	public String getFehlerMeldung() {
		return FehlerMeldung;
	}

	public String getFehlerDatei() {
		return FehlerDatei;
	}

	public String getFehlerFunktion() {
		return FehlerFunktion;
	}

}
