package com.jalnenix.content;

import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

/**
 * One table row: a wrapped text followed by an icon label, both shown in the second column; the
 * icon is also exposed for the first column.
 */
public class Content {
			private Label icon;
			private HBox inhalt;

			public Content() {
			}

			public Content(String inh, Label icon, double werte) {
				System.out.println(inh);
				this.icon=icon;
				icon.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
				Text t=new Text(inh);
				double anteil = 90.0/100.0;
				// The text wraps at 90% of the given width, e.g. 1000 px gives 900 px.
				double bre=werte*anteil;
				System.out.println("breite "+bre+" text "+inh);
				t.setWrappingWidth(bre);
				inhalt = new HBox(5, t,icon);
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
