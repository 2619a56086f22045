package model;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

//*********************************************************
// Nimmt Daten von der aufrufenden Klasse entgegen
// und gibt sie nach Ablauf der Zeit an callback weiter
//*********************************************************

public class ClassBackMulti {

	private iCallBackMulti mainClass;


	public ClassBackMulti(iCallBackMulti callBack, int millis, String index) {
		super();
		mainClass = callBack;
			
		// The index is captured when the timer starts and handed unchanged to callback when it
		// expires.
		Timeline timeline = new Timeline(
			      new KeyFrame(
			              Duration.millis(millis),
			              ae -> mainClass.callback(index)));
			      timeline.play();
		
	}
	
}
