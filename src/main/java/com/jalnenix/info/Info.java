/*
 * Builds one row of a message and a glyph label side by side in an HBox, text first, with 5px
 * spacing.
 */
package com.jalnenix.info;

import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

public class Info {
	
	private Label icon;
	private HBox inhalt;
	
	/**
	 * Leaves both fields null, so getIcon and getInhalt return null until set.
	 */
	public Info() {
		
	}

	public Info(String text , Label label, double breite) {
		System.out.println(text);
		icon = label;
		icon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
		Text t = new Text(text);
		// Text wraps at 90 percent of breite, e.g. 800 gives 720.
		double textBreite =  breite * 0.9;
		System.out.println("breite " + textBreite + " text " + text);
		t.setWrappingWidth(textBreite);
		inhalt = new HBox(5);
		inhalt.getChildren().addAll(t , icon);
	}

	public Label getIcon() {
		return icon;
	}

	public void setIcon(Label icon) {
		this.icon = icon;
	}

	public HBox getInhalt() {
		return inhalt;
	}

	

}
