package model;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

/**
 * Calls back once, after millis milliseconds, on the JavaFX application thread.
 */
public class ClassTimer {
    private iCallBack mainClass;

    public ClassTimer(iCallBack mainClass, int millis) {
        super();
        this.mainClass = mainClass;
        // With one KeyFrame and the default cycle count, the timeline runs once and then stops.
        Timeline timeline = new Timeline(new KeyFrame(Duration.millis(millis), event -> {
            this.mainClass.callback();
        }));
        timeline.play();
    }
}
