package de.meltelio.dialog;

/**
 * Turns umlauts that were stored as UTF-8 and read as Windows-1252 (for example "Ã¼") back into
 * the letters they stand for; every other character stays as it is.
 */
public class ChangeUmlaute {

	/**
	 * Each pair maps a two-character sequence to one character. The pairs are applied in array
	 * order over the whole text.
	 */
	private static final String[][] PAARE = {
			{ "\u00c3\u00a4", "\u00e4" }, { "\u00c3\u00b6", "\u00f6" }, { "\u00c3\u00bc", "\u00fc" },
			{ "\u00c3\u201e", "\u00c4" }, { "\u00c3\u2013", "\u00d6" }, { "\u00c3\u0153", "\u00dc" },
			{ "\u00c3\u0178", "\u00df" } };

	/**
	 * A null text throws a NullPointerException on the first replace.
	 */
	public String getUmlaut(String text) {
		for (String[] paar : PAARE) {
			text = text.replace(paar[0], paar[1]);
		}
		return text;
	}

	/** For values that come back from the server. */
	public String getUmlautReturn(String text) {
		return getUmlaut(text);
	}
}
