/*
 * Works like ClassBack2 but calls callback3: a single-keyframe timeline started in the constructor
 * fires once on the JavaFX application thread, and the constructor returns immediately.
 */
package model;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

public class ClassBack3 {

	private iCallBack3 mainClass;

	public ClassBack3(iCallBack3 callBack, int millis) {
		super();
		mainClass = callBack;
		// Ruft nach Ablauf der Zeit einmalig callback3 auf
		Timeline timeline = new Timeline(
			      new KeyFrame(
			              Duration.millis(millis),
			              ae -> mainClass.callback3()));
			      timeline.play();
		
		
	}
	
}
