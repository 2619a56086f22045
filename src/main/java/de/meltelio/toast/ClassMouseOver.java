/*
 * Attaches a hover tooltip to one label. Two popups with the same text are prepared: one on the
 * bt.gif background, shown to the right of the pointer, and one on the bt.png background, shown to
 * the left. Each mouse move picks a side from where the pointer is relative to the scene's
 * horizontal middle. It places the popup from rubrik's stored mouse coordinates and restarts a
 * 5000 ms timeline that hides both popups. Leaving the label or releasing the mouse hides them at
 * once.
 */
package de.meltelio.toast;

import com.jalnenix.rubrik.TableRubrik;

import java.io.InputStream;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.application.Platform;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.stage.Popup;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;

/*
 * popup wird auf label geöffnet.
 */
public class ClassMouseOver {

	Popup popupLeft;
	Popup popupRight;

	private StackPane root;

	private ImageView wiz;
	private DataBean dataBean;
	Scene scene;
	private String text;
	TableRubrik rubrik;

	private Label label;
	Stage stage;

	public ClassMouseOver(DataBean dataBean, Scene scene, Stage stage, Label label, String s, TableRubrik rubrik) {

		this.dataBean = dataBean;
		this.scene = scene;
		this.text = s;
		this.rubrik = rubrik;
		this.label = label;
		this.stage = stage;
		setPopup();

	}

	private void setPopup() {

		// gif image
		try {

			String url = "/bt.gif";

			// The leading slash resolves the image from the classpath root, not from this class's
			// package.
			InputStream is = this.getClass().getResourceAsStream(url);
			Image image = new Image(is);
			ImageView imageView = new ImageView();
			imageView.setImage(image);

			Text t = new Text(text);
			t.setStyle("-fx-font-size:20px;-fx-max-width:200px;padding:5px");
			t.setTextAlignment(TextAlignment.JUSTIFY);

			StackPane sp = new StackPane(imageView, t);

			popupRight = new Popup();
			popupRight.getContent().add(sp);

			// png image

			String uri = "/bt.png";

			InputStream isPng = this.getClass().getResourceAsStream(uri);
			image = new Image(isPng);
			imageView = new ImageView();
			imageView.setImage(image);

			t = new Text(text);
			t.setStyle("-fx-font-size:20px;-fx-max-width:200px;padding:5px");
			t.setTextAlignment(TextAlignment.JUSTIFY);

			sp = new StackPane(imageView, t);

			popupLeft = new Popup();
			popupLeft.getContent().add(sp);

			// popup nach 5000 ms wieder ausblenden
			Timeline timeLineRight = new Timeline(new KeyFrame(Duration.millis(5000), e -> {
				hidePopup();
			}));
			// Played once at construction as well, so it also fires about 5000 ms after setup,
			// when possibly nothing is shown yet.
			timeLineRight.play();

			label.setOnMouseMoved((event) -> {

				// The thread only posts work back with Platform.runLater, so all popup changes
				// still happen on the JavaFX application thread.
				Thread thread = new Thread() {
					@Override
					public void run() {

						Platform.runLater(() -> {

							double startx = scene.getWidth() / 2;

							// links der Mitte: Popup rechts von der Maus, sonst links davon
							if (startx > rubrik.mousePosX) {
								// Example: in an 800-wide scene the middle is 400. A pointer at x
								// 100 puts the right popup at x 300.
								popupRight.setX(rubrik.mousePosX + 200);

								popupRight.setY(rubrik.mousePosY + 20);
								popupRight.show(stage);
							} else {
								// A pointer at x 600 is past the middle of 400, so the left popup
								// opens at x 300, keeping it off the pointer.
								popupLeft.setX(rubrik.mousePosX - 300);

								popupLeft.setY(rubrik.mousePosY + 20);
								popupLeft.show(stage);

							}
							// each showing is hidden again after 5000 ms
							timeLineRight.playFromStart();

						});}};
						thread.start();

					});
				
			label.setOnMouseExited((event)->hidePopup());
			label.setOnMouseReleased((event) -> hidePopup());
			} catch (Exception ex) {
						System.out.println("error " + ex);
					}

				};

		private void hidePopup() {
			
			// Both popups are hidden, whichever one is visible, so the handlers need not track
			// which side was used.
			popupLeft.hide();
			popupRight.hide();

		}

	}
