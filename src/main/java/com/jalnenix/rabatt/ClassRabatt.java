/*
 * Holds one discount entry as a fixed triple of a bezeichnung, an int plusminus and a float wert,
 * all set by the constructor and only read through getters.
 */
package com.jalnenix.rabatt;

public class ClassRabatt {
	private String bezeichnung;
	private int plusminus;
	private float wert;

	public ClassRabatt(String bezeichnung, int plusminus, float wert) {
		this.bezeichnung = bezeichnung;
		this.plusminus = plusminus;
		this.wert = wert;
	}

	/**
	 * @return the bezeichnung
	 */
	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * @return the plusminus
	 */
	public int getPlusminus() {
		return plusminus;
	}

	/**
	 * @return the wert
	 */
	public float getWert() {
		return wert;
	}

}
