/*
 * Delays a call to callBackArtikel by millis milliseconds with a JavaFX timeline. The timeline has
 * one keyframe and the default cycle count of one, so the handler runs once, on the JavaFX
 * application thread.
 */
package model;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

//**********************************************
// Ruft nach Ablauf der Zeit callBackArtikel der aufrufenden Klasse auf
//**********************************************

public class ClassBackArtikel {

	private iCallBackArtikel myArtikel;

	public ClassBackArtikel(iCallBackArtikel artikel, int millis) {
		super();
		myArtikel = artikel;
		Timeline timeline = new Timeline(
			      new KeyFrame(
			              Duration.millis(millis),
			              ae -> myArtikel.callBackArtikel()));
			      timeline.play();
		
		
	}
	
}
