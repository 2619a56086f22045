package com.jalnenix.artikel;

/** The layout the article table is shown in; this program has the desktop one only. */
public enum LAYOUT {
	DESKTOP;

	/**
	 * Named like the type. It always holds DESKTOP, the only constant.
	 */
	public static final LAYOUT LAYOUT = DESKTOP;
}
