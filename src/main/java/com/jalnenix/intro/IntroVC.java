/*
 * Controller for the intro screen. On the first START click it shows a loading toast, waits one
 * second on a Timeline, then stops the toast and opens TableRubrikVC. The stage comes from the
 * DataBean in show().
 */
package com.jalnenix.intro;

import com.jalnenix.rubrik.TableRubrikVC;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.ActionEvent;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;
import javafx.util.Duration;

import model.DataBean;

public class IntroVC {
	private Stage stage;
	private Intro view;
	private boolean checkWeiter = true;

	private ClassPopupToast cpt;
	private DataBean dataBean;

	public IntroVC(DataBean bean) {
		dataBean = bean;
		view = new Intro(dataBean);

		view.bStart.setOnMouseClicked((MouseEvent e) -> {
			if (checkWeiter) {
				
				cpt = new ClassPopupToast(dataBean, stage, view.scene, view.bStart,"Seite wird geladen");

				// Cleared before the wait starts, so extra clicks during that second create no
				// second toast or screen.
				checkWeiter = false;
				Timeline timeline = new Timeline(new KeyFrame(Duration.millis(1000), (ActionEvent actionEvent) -> {
					go();
				}));

				timeline.play();
			}
		});

	}

	public void show() {
		stage = dataBean.getPrimaryStage();
		view.show(stage);
	}

	private void go() {
		cpt.stop();
	
		new TableRubrikVC(dataBean).show();
	}

}
