package com.jalnenix.content;

import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

/**
 * One table row: a wrapped text for the second column and an icon label for the first; a node
 * has one parent, so the icon is not also put beside the text.
 */
public class Content {
			private Label icon;
			private HBox inhalt;

			public Content() {
			}

			public Content(String inh, Label icon, double breite) {
				System.out.println(inh);
				this.icon=icon;
				icon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
				Text t=new Text(inh);
				double anteil = 90.0/100.0;
				// The text wraps at 90% of the given width, e.g. 1000 px gives 900 px.
				double bre=breite*anteil;
				System.out.println("breite "+bre+" text "+inh);
				t.setWrappingWidth(bre);
				inhalt = new HBox(5, t);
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
