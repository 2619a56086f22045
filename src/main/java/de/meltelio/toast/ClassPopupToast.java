/*
 * Shows a text toast in a popup whose top-left corner sits at the centre of the scene. A 5000 ms
 * timeline started in the constructor calls stop() to hide it. setToast wraps the text in a styled
 * TextFlow inside a centred GridPane. Through setBreak it also estimates a size: w is 10 per
 * character of the longest wrapped line and h is 17 per line. An optional button shows a waiting
 * text while the toast is up.
 */
package de.meltelio.toast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.image.ImageView;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextFlow;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;

/*
 * Toast-Popup in der Mitte der Scene, wird nach 5000 ms wieder ausgeblendet.
 */
public class ClassPopupToast {

	double h;
	double w;
	private Popup popupLeft;
	private Popup popupRight;

	private StackPane root;

	private ImageView wiz;
	private DataBean dataBean;
	private Scene scene;
	private String s;
	private Button button;
	private GridPane bg;
	private Stage stage;

	/**
	 * button may be null. Only when it is set is its text replaced with the waiting message.
	 */
	public ClassPopupToast(DataBean dataBean,Stage stage,Scene scene, Button button, String s) {

		this.dataBean = dataBean;
		this.scene = scene;
		this.s = s;
		this.button = button;
		this.stage = stage;
		
        // The timer starts before setPopup runs, so the 5000 ms count includes the time spent
        // building the popup.
        Timeline timeline = new Timeline(new KeyFrame(
        		Duration.millis(5000),
                ae -> stop()));
        timeline.play();
		setPopup();

	}

	private void setPopup() {
		try{
		    popupRight = new Popup();
		    // setToast runs first, so the fields bg, w and h are filled before the popup is
		    // placed.
		    popupRight.getContent().add(setToast());
				double startx = scene.getWidth()/2;
				double starty = scene.getHeight()/2;
				
				
				System.out.println(" oben ");
				// The popup's top-left corner goes to the middle of the scene, in screen coordinates.
				popupRight.setX(scene.getWindow().getX() + scene.getX() + startx);
				popupRight.setY(scene.getWindow().getY() + scene.getY() + starty);
				popupRight.show(stage);
				if (button!=null) {	button.setText("bitte warten...");}
		}
		catch(Exception ex){
		    System.out.println("error ClassPopupToast " + ex);

		    
		}
	}
/**
 * Hiding an already hidden popup has no effect, so a manual call before the timer fires is
 * harmless.
 */
public void stop() {
	popupRight.hide();
}

	
private GridPane setToast() {
    bg = new GridPane();
    bg.setAlignment(Pos.CENTER);
    // The 200 width limit is counted at 7.5 per character, which allows about 26 characters per
    // line.
    Teile teile= setBreak(s,200);
    Text t = new Text(s);
		t.setTextAlignment(TextAlignment.CENTER);
		TextFlow toast= new TextFlow(t);
		bg.getChildren().add(toast);
		bg.setAlignment(Pos.CENTER);
        toast.setStyle("-fx-text-fill: rgb(0, 0, 0);\n" + 
		        "    -fx-border-color: rgb(49, 89, 23);\n" + 
		        "    -fx-border-radius: 5;\n" + 
		        "    -fx-padding: 6 6 6 6; -fx-font-size: 20px; -fx-background-color: #0f0;  -fx-alignment: CENTER-LEFT");
        // maxLaenge counts only lines closed inside the loop. A text that fits on one line leaves
        // it at 0, so the whole string length is used instead, for example "Hallo Welt" gives w =
        // 100.
        if (teile.maxLaenge == 0) {w = s.length()*10;}else {w=teile.maxLaenge*10;}
        if (teile.anzahl == 0) {h = 17;} else {h=teile.anzahl*17;}
      
		return bg;
	}

// bricht den Text in Zeilen um, die höchstens br breit sind (7.5 pro Zeichen)
private  Teile setBreak(String text, double br) {
    // Splits on single spaces, so two spaces in a row produce an empty word that still adds a
    // space to a line.
    String[] words = text.split(" ");               
    double maxWort = 0;
    for(int i=0;i<words.length;i++) {
        if (words[i].length() > maxWort) {maxWort=words[i].length();}
    }
    // The limit widens so the longest word always fits. A 30-character word gives 225 instead of
    // 200.
    if (maxWort * 7.5 > br) {br= maxWort * 7.5;}
    String newbr = "";
    int anzahl = 0;
    int maxLaenge = 0;
    String line = "";                     
    for(int i=0;i<words.length;i++) {
        // line starts empty, so every candidate begins with a space, and that space counts toward
        // the width.
        String line_test = line + " " + words[i];     
        // Trace of "Bitte warten Sie einen Moment": " Bitte warten Sie einen" is 23 characters
        // (172.5). Adding " Moment" makes 30 (225 > 200), so the line breaks here with anzahl 1
        // and maxLaenge 23.
        if (line_test.length() * 7.5 > br) {                      
            newbr += " " + line + "\n";   
            anzahl+=1;
            if (line.length()>maxLaenge) {maxLaenge = line.length();}
            line = words[i];
        }   
        else {                              
            line += " " + words[i];       
        }                                 
    }                                     
    // The last open line is appended after the loop. In the trace "Moment" makes anzahl 2, so
    // setToast gets w = 230 and h = 34.
    if (line != "" ){ newbr+= " " + line +"\n";anzahl+=1;  }         
    // substring removes the leading space and the final newline that the appends above always add.
    return new Teile(newbr.substring(1, newbr.length()-1),anzahl,maxLaenge);
}
}
