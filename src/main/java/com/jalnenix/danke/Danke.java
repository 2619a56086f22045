package com.jalnenix.danke;

import com.jalnenix.rubrik.TableRubrikVC;

import de.meltelio.dialog.ConfirmationBox;
import de.meltelio.toast.ClassPopupToast;

import java.time.LocalDate;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.BorderPane;
import javafx.scene.layout.GridPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.ClassSetSize;
import model.Config;
import model.DataBean;

public class Danke {

	private ClassPopupToast			cpt;
	/**
	 * Set to false on the first reorder click, so later clicks start no second toast or timer.
	 */
	private boolean					checkWeiter				= true;

	private DataBean				db;
	private Stage					stage;
	private Rectangle2D				visualBounds;
	private Scene scene;

	public Danke(DataBean dataBean) {
		this.db = dataBean;
		stage = db.getPrimaryStage();
		visualBounds = Screen.getPrimary().getVisualBounds();
		BorderPane bpGesamt = new BorderPane();

		BorderPane labelHb = new BorderPane();
		Label p00 = new Label();
		labelHb.setCenter(p00);
		Config.setBGTop(labelHb);
		bpGesamt.setTop(labelHb);

		GridPane gp = new GridPane();
		gp.setAlignment(Pos.CENTER);
		gp.setHgap(20);
		gp.setStyle("-fx-max-width: 700px");

		// Running row index; the blank labels in column 0 act as spacers, so the rows come out as
		// 0 blank, 1 thanks, 2 blank, 3 question, 4 blank, 5 and 6 phone, 7 reorder, 8 blank, 9
		// leave.
		int row = 0;

		String text = "Vielen Dank, dass Sie die Pizza-Bestell-App genutzt haben.";
		text = db.cu.getUmlaut(text);
		Label l1 = new Label(text);
		l1.setWrapText(true);
		
		
		text = "Was wollen Sie jetzt tun:";
		text = db.cu.getUmlaut(text);
		Label l2 = new Label(text);

		
		Label l51 = new Label("\uf040");
		Font f1 = Font.font("FontAwesome", FontWeight.NORMAL, 36);
		l51.setFont(f1);
		l51.setStyle("-fx-cursor: hand;");

		text = "erneut bestellen";
		text = db.cu.getUmlaut(text);
		Label l52 = new Label(text);
		l52.setStyle("-fx-cursor: hand;");

		Label l61 = new Label("\uf057");
		Font f2 = Font.font("FontAwesome", FontWeight.NORMAL, 36);
		l61.setFont(f2);
		l61.setStyle("-fx-cursor: hand;");

		text = "App verlassen";
		text = db.cu.getUmlaut(text);
		Label l62 = new Label(text);
		l62.setStyle("-fx-cursor: hand;");
		
		Label l71 = new Label("\uf095");
		Font f3 = Font.font("FontAwesome", FontWeight.NORMAL, 36);
		l71.setFont(f3);
		l71.setStyle("-fx-cursor: hand;");

		text = "mit uns telefonieren:";
		text = db.cu.getUmlaut(text);
		Label l72 = new Label(text);

		text = "01234-567890";
		text = db.cu.getUmlaut(text);
		Label l73 = new Label(text);


		gp.add(new Label(), 0, row++);
		gp.add(l1, 1, row++, 2, 1);
		gp.add(new Label(), 0, row++);
		gp.add(l2, 1, row++, 2, 1);
		gp.add(new Label(), 0, row++);

		gp.add(l71, 1, row);
		gp.add(l72, 2, row++);
		gp.add(l73, 2, row++);

		gp.add(l51, 1, row);
		gp.add(l52, 2, row++);
		gp.add(new Label(), 0, row++);

		gp.add(l61, 1, row);
		gp.add(l62, 2, row++);

		// Replaces the CENTER alignment set earlier, so the grid sits at the top of the centre
		// area.
		gp.setAlignment(Pos.TOP_CENTER);

		bpGesamt.setCenter(gp);

		// Full-screen mode sizes the scene to the screen's visual bounds; otherwise it uses the
		// width and height stored in the bean.
		if (db.gesamterBildschirm) {
			scene = new Scene(bpGesamt, visualBounds.getWidth(), visualBounds.getHeight());
		} else {
			scene = new Scene(bpGesamt, db.width, db.height);
		}

		stage.setScene(scene);
		stage.show();

		new ClassSetSize(scene, bpGesamt);

		// The year is read once, when the screen is built.
		LocalDate ld = LocalDate.now();
		String s = "© " + ld.getYear() + " vendor.example";
		Label l81 = new Label(s);
		BorderPane.setAlignment(l81, Pos.CENTER);
		bpGesamt.setBottom(l81);


		l52.setOnMouseClicked((MouseEvent e) -> {
			// The bean is replaced on every click, before the flag check, and goRubrik reads this
			// field, so the next page gets this fresh bean with screen-sized width and height.
			db = new DataBean(stage);
			db.width = visualBounds.getWidth();
			db.height = visualBounds.getHeight();

			if (checkWeiter) {
				cpt = new ClassPopupToast(this.db, stage,scene, null, "Seite wird geladen");
				this.checkWeiter = false;
				// A single one-second keyframe runs goRubrik once, giving the toast one second
				// before the next page is shown.
				Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000), ae -> goRubrik()));
				timeline.play();
			}

		});

		l62.setOnMouseClicked((MouseEvent e) -> {
			String message = db.cu.getUmlaut("Wollen Sie die Anwendung tats\u00c3\u00a4chlich schliessen?");
			boolean result = ConfirmationBox.show(message, "Confirmation", "Ja", "Nein");
			if (result) {
				stage.close();
			}
		});

	}

	private void goRubrik() {
		new TableRubrikVC(db).show();
	}

}
