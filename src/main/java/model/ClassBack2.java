/*
 * Schedules callback2 through a JavaFX timeline with one keyframe, so the call runs on the JavaFX
 * application thread and the constructor returns at once without blocking.
 */
package model;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

public class ClassBack2 {

	private iCallBack2 mainClass;

	public ClassBack2(iCallBack2 callBack, int millis) {
		super();
		mainClass = callBack;
		// Ruft nach Ablauf der Zeit einmalig callback2 auf
		Timeline timeline = new Timeline(
			      new KeyFrame(
			              Duration.millis(millis),
			              ae -> mainClass.callback2()));
			      timeline.play();
	}
	
}
