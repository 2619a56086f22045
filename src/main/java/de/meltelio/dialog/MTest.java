package de.meltelio.dialog;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class MTest {

		/**
		 * Loads the stop icon from the classpath; the image and view are created and then
		 * discarded.
		 */
		public static void test() {
			// Create Image object
			Image image= new Image("/de/meltelio/dialog/icons/stop.png");

			// Create ImageView Object
			ImageView imv = new ImageView(image);
            }

}
