/*
 * Shows a small popup that offers two choices: the typed letter and its umlaut. Each constructor
 * stores the target text control and the ClassMousePos, then builds a setPopup. That places the
 * toast at the stored position on the given stage and starts a timer that hides it. Clicking a
 * label replaces the last character of the target's text with that label's text, moves the caret
 * to the end and hides the popup. Each constructor sets only one of textField and textArea; the
 * other stays null.
 */
package de.meltelio.umlauttoast;

import de.meltelio.dialog.ChangeUmlaute;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.geometry.Pos;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.StackPane;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;

public class ClassUmlauteToast {
    double width,height;
    private StackPane root; 
    private String text;
    private Scene scene;
    private Stage stage;
    private HBox background;
    private TextField textField ;
    private Button button;
    private ImageView wizardImage;
    private ClassMousePos cmp;
    private setPopup classPopup=null;
    private TextArea textArea;
    private DataBean dataBean;
    private ClassMousePos mousePos;
    private ChangeUmlaute changeUmlaute= new ChangeUmlaute();
    /**
     * Stores the field and position, then builds the popup at once. Any exception is only printed
     * to standard error with the failing method and line.
     */
    public ClassUmlauteToast(ClassMousePos cmp, TextField textfeld) {
        try {
            System.out.println("posTextfeld "+cmp.getX());
            this.textField=textfeld;
            this.cmp=cmp;
            new setPopup();
        } catch (Exception e) {
            System.err.println("Error in1: " + this.getClass().getName() + ", Methode: "
                    +e.getStackTrace()[0].getMethodName()
                    +", line: " + e.getStackTrace()[0].getLineNumber());
        }
    }
    /**
     * Same as the TextField constructor but with the area as target, so textField stays null and
     * clicks go to the area.
     */
    public ClassUmlauteToast(ClassMousePos cmp, TextArea textArea) {
        try {
            System.out.println("posTextfeld "+cmp.getX());
            this.textArea=textArea;
            this.cmp=cmp;
            new setPopup();
        } catch (Exception e) {
            System.err.println("Error in1: " + this.getClass().getName() + ", Methode: "
                    +e.getStackTrace()[0].getMethodName()
                    +", line: " + e.getStackTrace()[0].getLineNumber());
        }
    }

    /**
     * Returns the final character as a string, or the text unchanged when it is empty; for example
     * "Hau" gives "u".
     */
    private String getLastSign(String text){
        String last=text;
        if(text.length()>0){
            last=text.substring(text.length()-1);
        }
        return last;
    }

    /**
     * Constructing it does all the work; afterwards the timer and the label handlers hold the only
     * references to it.
     */
    class setPopup {
        private Stage stage;
        private Popup pop;
        public setPopup() {
            // hide the popup again after seven seconds
            Timeline timeline=new Timeline(
            new KeyFrame(Duration.millis(7000), event -> setHide()));
            timeline.play();
            try {
                pop= new Popup();
                pop.getContent().add(setToast());
                // Popup coordinates are screen coordinates, so the stored position is used
                // unchanged.
                pop.setX(cmp.getX());
                pop.setY(cmp.getY());
                pop.show(cmp.getStage());
            } catch (Exception e) {
                System.err.println("Error in Popup: " + this.getClass().getName() + ", Methode: "
                        +e.getStackTrace()[0].getMethodName()
                        +", line: " + e.getStackTrace()[0].getLineNumber());
            }
        }
        /**
         * Called by the timer and after every replacement, so a popup closed by a click is hidden
         * again when the timer fires.
         */
        public void setHide(){
            pop.hide();
        }
        /**
         * Builds the row: on the left the letter as typed, on the right its replacement. It writes
         * the outer background field and returns it.
         */
        private HBox setToast(){
            try {
                background=new HBox(5);
                background.setAlignment(Pos.CENTER);
                Label labelnormal=new Label(String.valueOf(cmp.getLast()));
                labelnormal.setCursor(Cursor.HAND);
                labelnormal.setStyle("-fx-font-size:40px");
                labelnormal.setOnMousePressed(this::handleLabelClick);
                // Looks up cmp.getLast() as a whole string, so a single mapped letter such as "o"
                // shows "ö".
                Label label=new Label(new ClassUmlaute().getUmlaut(String.valueOf(cmp.getLast()) ));
                label.setCursor(Cursor.HAND);
                label.setStyle("-fx-font-size:40px");
                // Both targets are checked, but only the one set by the constructor is non-null.
                label.setOnMousePressed(e->{
                    if(textArea!=null){
                        setLastSignTextArea(new ClassUmlaute().getUmlaut(String.valueOf(cmp.getLast()) ),textArea);
                    }
                    if(textField!=null){
                        setLastSignTextField(new ClassUmlaute().getUmlaut(String.valueOf(cmp.getLast()) ),textField);
                    }
                });
                background.getChildren().addAll(labelnormal, label);
                background.setAlignment(Pos.CENTER);
                background.setStyle("-fx-text-fill: rgb(0, 0, 0);\n    -fx-border-color: rgb(49, 89, 23);\n   "
                        + " -fx-border-radius: 5;\n    -fx-padding: 6 6 6 6; -fx-font-size: 20px; -fx-background-color: #0f0;"
                        + "  -fx-alignment: CENTER-LEFT");
            } catch (Exception e) {
                System.err.println("Error in Toast: " + this.getClass().getName() + ", Methode: "
                        +e.getStackTrace()[0].getMethodName()
                        +", line: " + e.getStackTrace()[0].getLineNumber());
            }  
            return background;
        }     
        /**
         * Puts cmp.getLast() back in place of the last character and closes the popup, for when
         * the plain letter is wanted.
         */
        final void handleLabelClick(MouseEvent event) {
                
            if(textArea!=null){
                setLastSignTextArea(String.valueOf(cmp.getLast()),textArea);
            }
            if(textField!=null){
                setLastSignTextField(String.valueOf(cmp.getLast()),textField);
            }
        }
        
        /**
         * Drops the last character and appends the replacement; for example "Mu" with "ü" becomes
         * "Mü". On empty text the substring end is -1 and an exception is thrown uncaught.
         */
        private void setLastSignTextField(String ersetze, TextField textfeld ){
            TextField tf=textfeld;
            String vorn=tf.getText().substring(0, tf.getText().length()-1);
            System.out.println("vorn "+vorn+" text gesamtlang "+tf.getText().length());
            tf.setText(vorn+ersetze);
            // Focus returns to the field and the caret moves to the end, so typing continues after
            // the new letter.
            tf.requestFocus();  
            tf.positionCaret(tf.getText().length());
            setHide();
        }
        /**
         * Same steps as for a text field. The last character of the whole text is replaced,
         * wherever the caret is.
         */
        private void setLastSignTextArea(String ersetze, TextArea area){
            TextArea tf=area;
            String vorn=tf.getText().substring(0, tf.getText().length()-1);
            System.out.println("vorn "+vorn+" text gesamtlang "+tf.getText().length());
            tf.setText(vorn+ersetze);
            tf.requestFocus();  
            tf.positionCaret(tf.getText().length());
            setHide();
        }
    }

}
