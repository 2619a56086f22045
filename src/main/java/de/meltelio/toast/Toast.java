/*
 * Wraps two Labels in static fields, so every instance shares and overwrites the same pair.
 */
package de.meltelio.toast;

import javafx.scene.control.Label;

class Toast
{
	private static Label	bg;

	private static Label	message;
	
	public Toast(Label _bg, Label _message)
	{
		Toast.bg = _bg;
		
		Toast.message = _message;
	}

	public Label getBg()
	{
		return bg;
	}

	public Label getMessage()
	{
		return message;
	}
	
	
}
