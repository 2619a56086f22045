/*
 * Shows a word-wrapped message as a styled box inside a given JavaFX pane and removes it again
 * after a delay. Each of the four constructors stores one host pane (AnchorPane, BorderPane,
 * GridPane or StackPane), the text after ChangeUmlaute.getUmlaut, a wrap width and a display time,
 * then calls getToast. getToast wraps the text with setBreak, places a TextFlow inside a new
 * GridPane, adds that to the host and starts a one-shot Timeline that calls stop. The wrap result
 * lives in the static teile field, which each newly built toast overwrites.
 */
package de.meltelio.toast;

import de.meltelio.dialog.ChangeUmlaute;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.geometry.Pos;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextFlow;
import javafx.util.Duration;

/**
 * The box appears as soon as a constructor returns; keep the instance only to call stop before the
 * timer fires.
 */
public class MeltelioToast
{

	private static Teile		teile;

	private GridPane			bg;

	/**
	 * Estimated height, 17 per wrapped line, set in getToast.
	 */
	double						h;

	private TextFlow			toast;

	/**
	 * Estimated width, 10 per character of the longest wrapped line, set in getToast.
	 */
	double						w;

	private StackPane			stackPane		= null;

	private AnchorPane			anchorPane		= null;

	private GridPane			gridPane		= null;

	private BorderPane			borderPane		= null;

	private String				message;

	/**
	 * Wrap width in the units setBreak uses, 7.5 per character; setBreak widens it when the
	 * longest word does not fit.
	 */
	private double				weite;

	/**
	 * Display time in milliseconds; a 0 argument selects 700.
	 */
	private int					anzZeit;

	/* *****************************************************************************************
	 * 
	 * konstruktor für anchorpane
	 *
	 ***************************************************************************************** */

	public MeltelioToast(String text, double laenge, AnchorPane _ap, int _anzZeit)
	{
		// The converted text, not the raw argument, is what setBreak wraps and what the width
		// fallback measures.
		ChangeUmlaute cu = new ChangeUmlaute();

		text = cu.getUmlaut(text);

		this.message = text;

		weite = laenge;

		anchorPane = _ap;

		if (_anzZeit == 0)
			anzZeit = 700;
		else
			anzZeit = _anzZeit;

		// getToast runs last because it reads the host and all fields set above to build and place
		// the box.
		getToast();
	}

	/* *****************************************************************************************
	 * 
	 * konstruktor für borderpane
	 *
	 ***************************************************************************************** */

	public MeltelioToast(String text, double laenge, BorderPane _bp, int _anzZeit)
	{
		ChangeUmlaute cu = new ChangeUmlaute();

		text = cu.getUmlaut(text);

		this.message = text;

		weite = laenge;

		// Only this host field is set, so getToast and stop both take the BorderPane branch.
		borderPane = _bp;

		if (_anzZeit == 0)
			anzZeit = 700;
		else
			anzZeit = _anzZeit;

		getToast();
	}

	/* *****************************************************************************************
	 * 
	 * konstruktor für gridpane
	 *
	 ***************************************************************************************** */

	public MeltelioToast(String text, double laenge, GridPane _gp, int _anzZeit)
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

	public MeltelioToast(String text, double laenge, StackPane _sp, int _anzZeit)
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
		// A new GridPane per toast; stop later removes this same node from the host.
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

		// With the result above, w = 8 * 10 = 80 and h = 3 * 17 = 51.
		if (teile.maxLaenge == 0)
			w = this.message.length() * 10;
		else
			w = teile.maxLaenge * 10;

		if (teile.anzahl == 0)
			h = 17;
		else
			h = teile.anzahl * 17;

		// Exactly one host is non-null, the one the chosen constructor set, so only one branch
		// adds the box.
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

		else if (borderPane != null)
		{
			borderPane.getChildren().addAll(bg);
			// A BorderPane sizes only its five places, so the toast takes its own size.
			bg.applyCss();
			bg.autosize();
		}

		// A single KeyFrame at anzZeit milliseconds; its handler runs stop on the JavaFX
		// application thread, and an earlier manual stop makes this later call find nothing to
		// remove.
		Timeline timeline = new Timeline(new KeyFrame(Duration.millis(anzZeit), e -> stop()));

		timeline.play();
	}

	/* *****************************************************************************************
	 * 
	 * toast entfernen
	 * 
	 ***************************************************************************************** */

	public void stop()
	{
		// Removing bg from the host takes the text with it, since the TextFlow is a child of bg;
		// removing nodes that are already gone changes nothing.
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

		else if (borderPane != null)
		{
			borderPane.getChildren().removeAll(bg, toast);
		}

	}

	/* *****************************************************************************************
	 * 
	 * Zeilenumbruch setzen
	 * 
	 ***************************************************************************************** */

	private Teile setBreak(String string, double br)
	{
		// Splitting on single spaces turns two spaces in a row into an empty word, which still
		// costs a joining space.
		String[] words = string.split(" ");

		double maxWort = 0;
		for (int x = 0; x < words.length; x++)
		{
			if (words[x].length() > maxWort)
				maxWort = words[x].length();
		}

		// The width is widened to fit the longest word with its joining space, so a word is never
		// broken. A 10-character word against br = 60 raises br to 82.5.
		if ((maxWort + 1) * 7.5 > br)
			br = (maxWort + 1) * 7.5;

		String newbr = "";
		int anzahl = 0;
		int maxLaenge = 0;

		String line = "";

		// Greedy fill: each word joins the current line unless the candidate line exceeds br, in
		// which case the current line is flushed and the word starts a new one.
		for (int x = 0; x < words.length; x++)
		{
			// The first candidate is a space plus the first word, so the first output line keeps a
			// leading space that counts toward maxLaenge.
			String line_test = line + " " + words[x];

			// Because br was widened above, the first word always fits, so a flush never writes an
			// empty line.
			if (line_test.length() * 7.5 > br)
			{
				newbr = newbr + " " + line + "\n";
				anzahl++;
				// maxLaenge is updated when a line is flushed, here and for the last line below.
				if (line.length() > maxLaenge)
					maxLaenge = line.length();
				line = words[x];
			}
			else
			{
				line = line + " " + words[x];
			}
		}

		// The last line is still in line after the loop and is flushed here, so anzahl counts it
		// too.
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
