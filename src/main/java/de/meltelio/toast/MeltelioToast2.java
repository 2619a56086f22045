/*
 * Builds the same styled, word-wrapped box as MeltelioToast, for an AnchorPane, GridPane or
 * StackPane host. Each constructor stores the text after ChangeUmlaute.getUmlaut, the wrap width,
 * the host and a display time, then calls getToast. getToast wraps the text with setBreak, puts a
 * TextFlow inside a new GridPane and adds that to the host. Removal happens only through stop, so
 * the caller must keep the instance.
 */
package de.meltelio.toast;

import de.meltelio.dialog.ChangeUmlaute;

import javafx.geometry.Pos;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextFlow;

/**
 * Same as MeltelioToast, but without a timer. The toast stays visible until stop() is called by
 * the caller.
 */
public class MeltelioToast2
{

	private static Teile		teile;

	private GridPane			bg;

	double						h;

	private TextFlow			toast;

	double						w;

	private StackPane			stackPane	= null;

	private AnchorPane			anchorPane	= null;

	private GridPane			gridPane	= null;

	private String				message;

	/**
	 * Wrap width at 7.5 per character, widened by setBreak when the longest word does not fit.
	 */
	private double				weite;

	private int					anzZeit;

	/* *****************************************************************************************
	 * 
	 * konstruktor für anchorpane
	 *
	 ***************************************************************************************** */

	public MeltelioToast2(String text, double laenge, AnchorPane _ap, int _anzZeit)
	{
		ChangeUmlaute cu = new ChangeUmlaute();

		text = cu.getUmlaut(text);

		this.message = text;

		weite = laenge;

		anchorPane = _ap;

		if (_anzZeit == 0)
			anzZeit = 700;
		else
			anzZeit = _anzZeit;

		// getToast runs last because it reads the host and fields set above.
		getToast();
	}

	/* *****************************************************************************************
	 * 
	 * konstruktor für gridPane
	 *
	 ***************************************************************************************** */

	public MeltelioToast2(String text, double laenge, GridPane _gp, int _anzZeit)
	{
		ChangeUmlaute cu = new ChangeUmlaute();

		text = cu.getUmlaut(text);

		this.message = text;

		weite = laenge;

		gridPane = _gp;

		if (_anzZeit == 0)
			anzZeit = 700;
		else
			anzZeit = _anzZeit;

		getToast();
	}

	/* *****************************************************************************************
	 * 
	 * konstruktor für stackpane
	 *
	 ***************************************************************************************** */

	public MeltelioToast2(String text, double laenge, StackPane _sp, int _anzZeit)
	{
		ChangeUmlaute cu = new ChangeUmlaute();

		text = cu.getUmlaut(text);

		this.message = text;

		weite = laenge;

		stackPane = _sp;

		if (_anzZeit == 0)
			anzZeit = 700;
		else
			anzZeit = _anzZeit;

		getToast();
	}

	/* *****************************************************************************************
	 * 
	 * Toast erstellen
	 * 
	 ***************************************************************************************** */

	private void getToast()
	{
		// A new GridPane per toast; stop removes this same node.
		bg = new GridPane();

		bg.setAlignment(Pos.CENTER);

		teile = setBreak(this.message, weite);

		Text t = new Text(teile.message);

		t.setTextAlignment(TextAlignment.CENTER);

		toast = new TextFlow(t);

		bg.getChildren().add(toast);

		bg.setAlignment(Pos.CENTER);

		toast.setStyle("-fx-text-fill: rgb(0, 0, 0);\n" +
				"    -fx-border-color: rgb(49, 89, 23);\n" +
				"    -fx-border-radius: 5;\n" +
				"    -fx-padding: 6 6 6 6; -fx-font-size: 20px; "
				+ "-fx-background-color: #0f0;  -fx-alignment: CENTER-LEFT");

		// With that result, w = 6 * 10 = 60 and h = 2 * 17 = 34.
		if (teile.maxLaenge == 0)
			w = this.message.length() * 10;
		else
			w = teile.maxLaenge * 10;

		if (teile.anzahl == 0)
			h = 17;
		else
			h = teile.anzahl * 17;

		// The StackPane takes precedence over the AnchorPane, and that over the GridPane, when
		// choosing the host.
		if (stackPane != null)
		{
			stackPane.getChildren().addAll(bg);
		}

		else if (anchorPane != null)
		{
			anchorPane.getChildren().addAll(bg);
		}

		else if (gridPane != null)
		{
			gridPane.getChildren().addAll(bg);
		}
	}

	/* *****************************************************************************************
	 * 
	 * toast entfernen
	 * 
	 ***************************************************************************************** */

	public void stop()
	{
		// The host must be the one the constructor stored; a second call finds nothing to remove
		// and changes nothing.
		if (stackPane != null)
		{
			stackPane.getChildren().removeAll(bg, toast);
		}

		else if (anchorPane != null)
		{
			anchorPane.getChildren().removeAll(bg, toast);
		}

		else if (gridPane != null)
		{
			gridPane.getChildren().removeAll(bg, toast);
		}

	}

	/* *****************************************************************************************
	 * 
	 * Zeilenumbruch setzen
	 * 
	 ***************************************************************************************** */

	private Teile setBreak(String string, double br)
	{
		// Two spaces in a row give an empty word, which still costs a joining space.
		String[] words = string.split(" ");

		double maxWort = 0;
		for (int x = 0; x < words.length; x++)
		{
			if (words[x].length() > maxWort)
				maxWort = words[x].length();
		}

		// The width grows to fit the longest word and its joining space at 7.5 px per character,
		// so words are never split.
		if ((maxWort + 1) * 7.5 > br)
			br = (maxWort + 1) * 7.5;

		String newbr = "";
		int anzahl = 0;
		int maxLaenge = 0;

		String line = "";

		for (int x = 0; x < words.length; x++)
		{
			String line_test = line + " " + words[x];

			// br was widened above, so the first word always fits and a flush never writes an
			// empty line.
			if (line_test.length() * 7.5 > br)
			{
				newbr = newbr + " " + line + "\n";
				anzahl++;
				if (line.length() > maxLaenge)
					maxLaenge = line.length();
				line = words[x];
			}
			else
			{
				line = line + " " + words[x];
			}
		}

		// Flushes the line still pending after the loop, counting it in anzahl and maxLaenge.
		if (line != "")
		{
			newbr = newbr + " " + line + "\n";
			anzahl++;
			if (line.length() > maxLaenge)
				maxLaenge = line.length();
		}

		/* *************************************************
		 * 
		 * Leerzeichen am Anfang und Zeilenumbruch am Ende löschen
		 * 
		 ************************************************* */

		return new Teile(newbr.substring(1, newbr.length() - 1), anzahl, maxLaenge);
	}
}
