/*
 * Builds and shows a login-result screen on the primary stage: a header with a back control and
 * title, and a centred grid holding one message chosen from the login state in the shared
 * DataBean. Clicking the back control returns to the previous view after a successful login,
 * closes the stage after more than three failed attempts, or otherwise reopens the login screen.
 * Both navigation paths show a loading toast and, after a one-second Timeline, stop it and build
 * the next screen. Errors during construction are printed and passed to ErrorProtokoll.
 */
package com.jalnenix.menu.login;

import com.jalnenix.error.ErrorProtokoll;
import com.jalnenix.menu.ClassParameterMenueUser;
import com.jalnenix.rubrik.TableRubrikVC;
import com.jalnenix.warenkorb.TableWKVC;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Cursor;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

public class ClassGridPaneLoginVersuche
{
	private DataBean db;
	public Stage stage;
	private ClassParameterMenueUser cmu;
	private GridPane gp;
	/**
	 * rows is the cursor for the next grid row, starting at 0.
	 */
	private int rows = 0, breite = 0, hoehe = 0;
	/**
	 * True while no navigation is pending; goLogin and goBack set it false and setLogin and
	 * setBack reset it, so repeated clicks within the one-second delay start only one Timeline.
	 */
	private boolean checkWeiter = true;
	private Scene scene;
	private ClassPopupToast cpt;
	
	public ClassGridPaneLoginVersuche(ClassParameterMenueUser cm){
	try{	
		cmu = cm;
		db = cmu.getDb();
		
		stage = db.getPrimaryStage();
		
		Rectangle2D screenBounds = Screen.getPrimary().getVisualBounds();
		
        BorderPane labelHb = new BorderPane();
		Config.setBGTop(labelHb);
		
		db.setCheckClickTouchGoRubrik(false);
		
        Label labelIcon = new Label("\uf104");
		
		final AnchorPane ap = new AnchorPane();
        AnchorPane.setLeftAnchor(labelIcon, 10.0);
        ap.getChildren().add(labelIcon);
		
		labelIcon.setFont(Font.font("FontAwesome",FontWeight.BOLD,36));
		labelIcon.setCursor(Cursor.HAND);
		
        StackPane sp = new StackPane();
        sp.setAlignment(Pos.CENTER_LEFT);
		sp.setStyle("-fx-background-color: transparent;-fx-min-width: 50px;" + "-fx-cursor: hand");

        sp.getChildren().add(ap);
		// back arrow: after a successful login go back, after too many attempts close the app, otherwise retry the login
		sp.setOnMouseClicked(e -> {
				if(db.login_result){
					goBack();
				}else{
					// More than 3 failed attempts closes the stage, the same limit the info text
					// below announces.
					if(db.login_versuche > 3){
						stage.close();
					}else{
						goLogin();
					}
				}
				});
		
        labelHb.setLeft(sp);
		
        Label label = new Label(db.cu.getUmlaut("Hinweis zum Kundenlogin"));
		label.setStyle("-fx-font-family: verdana;-fx-font-size: 25px");
		
		
        labelHb.setCenter(label);
        label.setTextFill(Color.DARKBLUE);
		
		BorderPane bpGesamt = new BorderPane();
		
		bpGesamt.setTop(labelHb);
		
		gp = new GridPane();
        gp.setStyle("-fx-max-width: 500px");
		
        gp.setPadding(new Insets(10,20,10,20));
        GridPane.setHalignment(gp, HPos.CENTER);
		
		// An empty label at column 0, row 0, spanning two rows, keeps space above the message.
		gp.add(new Label(""), rows,rows,1,2);
		
		rows++;
        Label infoLabel = new Label();
        infoLabel.setWrapText(true);
		
		// Message priority: a non-empty errorString wins; otherwise, on failure, a non-empty
		// login_alias whose length is not 6 gives the format hint, else the attempt-count text.
		if(db.login_result){
			infoLabel = new Label("Sie haben sich mit Erfolg angemeldet");
            infoLabel.setWrapText(true);
        }
		if(db.errorString != null && !db.errorString.equals("")){
			infoLabel = new Label(db.errorString);
            infoLabel.setWrapText(true);
        }else{
			if(!db.login_result){
				String textError = db.login_versuche + " Fehlversuche ";
                // With login_versuche 1 this gives "Sie haben jetzt 1 Fehlversuch . Sollten ...";
                // with 4 the second branch gives the closing text instead.
                if (db.login_versuche == 1) {
                    textError = db.login_versuche + " Fehlversuch ";
                }
				if(db.login_versuche <= 3){
					textError = "Sie haben jetzt " + textError + ". Sollten Sie mehr als 3 Fehlversuche haben, wird die App beendet.";
                }else{
					textError = db.cu.getUmlaut("Sie haben jetzt " + textError + ". Somit sind Ihre m\u00c3\u00b6glichen Versuche mit dieser Sitzung erloschen und die App wird geschlossen.");
                }
				if(db.login_alias != "" && db.login_alias.length() != 6){
					infoLabel = new Label("Das Login-Feld sollte 6 Zahlen beinhalten");
					infoLabel.setWrapText(true);
                }else{
					infoLabel.setText(textError);
                }
			}
        }
		
		// The message goes in column 1 of row 1 and spans two columns.
		gp.add(infoLabel,1,rows,2,1);
		
		rows++;
		
		gp.setAlignment(Pos.CENTER);
		
		bpGesamt.setCenter(gp);
		
		
		// Full-screen mode sizes the scene to the primary screen's visual bounds; otherwise it
		// uses the stored db.width and db.height.
		if(db.gesamterBildschirm){
			scene = new Scene(bpGesamt, screenBounds.getWidth(), screenBounds.getHeight());
		} else {
			scene = new Scene(bpGesamt, db.width, db.height);
		}

		// Replacing the stage's scene makes this view take over the window the previous screen
		// used.
		stage.setScene(scene);
        stage.show();
		
		new ClassSetSize(scene, bpGesamt);
		
		// The 25px size goes to whichever label was finally chosen and added above.
		infoLabel.setStyle("-fx-font-size: 25px");
		
	}catch(Exception e){ 
		// The text names the method and line of the first stack frame, where the exception was
		// thrown.
		String err = "Error in: " + getClass().getName() + ", Methode: " + e.getStackTrace()[0].getMethodName() + ", line: " + e.getStackTrace()[0].getLineNumber();
		System.err.println(err);
        new ErrorProtokoll(err,db);
	}
	}

	private void goLogin(){
	
        if (this.checkWeiter) {
			cpt = new ClassPopupToast(db,stage, this.scene,null,"Seite wird geladen" );
			checkWeiter = false;
			Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000), ae -> setLogin()));
			timeline.play();
		}
	
	}
	
    /**
     * Runs from the Timeline after 1000 ms: it stops the toast, re-enables clicks and rebuilds the
     * login screen with the same parameter object.
     */
    private void setLogin() {

        cpt.stop();

        checkWeiter = true;
        new ClassGridPaneLogin(cmu);
    }
	
	private void goBack(){

        if (this.checkWeiter) {
			cpt = new ClassPopupToast(db,stage, this.scene,null,"Seite wird geladen" );
			checkWeiter = false;
			Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000), ae -> setBack()));
			timeline.play();
		}
	
	}
	
    /**
     * Reopens the view that cmu holds a reference to. If both references are non-null, both views
     * are built and shown in order. If neither is set, only the toast is stopped and this screen
     * stays.
     */
    private void setBack() {

        cpt.stop();

        checkWeiter = true;
        if (cmu.getTRVC() != null) {
            TableRubrikVC trvc = new TableRubrikVC(db);
            trvc.show();

        }
        if (cmu.getWKVC() != null) {
            TableWKVC wkvc = new TableWKVC(db, cmu.getRu(), cmu.getRuAnz());
            wkvc.show();

        }

    }
}
