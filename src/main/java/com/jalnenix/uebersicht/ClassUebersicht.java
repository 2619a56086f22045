package com.jalnenix.uebersicht;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.scene.text.Text;

/**
 * One table row: an icon label for the first column plus an HBox holding either wrapped text, or a
 * single button; a node has one parent, so the icon is not also put beside the text.
 */
public class ClassUebersicht {
private Label icon;
private HBox inhalt;
	
	public ClassUebersicht(){
		
	}
	
	public ClassUebersicht(String inhalt2, Label icon2, double vb, boolean fettGedruckt){
		this.icon=icon2;
		icon.setFont(Font.font("FontAwesome",FontWeight.NORMAL,20));
		Text text=new Text(inhalt2);
		
		if(fettGedruckt){
			text.setFont(Font.font("Verdana",FontWeight.BOLD,25));
		}else{
			text.setFont(Font.font("Verdana",FontWeight.NORMAL,25));
		}
		
		// Text wraps at 90% of the given width, e.g. 1920 gives 1728, the width of its column.
		double i80=vb;
		i80=i80*0.9;
		text.setWrappingWidth(i80);
		
		this.inhalt=new HBox(5,text);
		
	}
	
	/**
	 * This row has no icon; getIcon returns null.
	 */
	public ClassUebersicht(Button sendenButton){
		inhalt=new HBox(sendenButton);
	}
	
	public Label getIcon(){
		return this.icon;
	}

	public void setIcon(Label icon){
		this.icon=icon;
	}

	public HBox getInhalt() {
		return inhalt;
	}
}
