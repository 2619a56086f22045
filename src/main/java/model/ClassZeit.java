package model;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

/**
 * Calls callzeit once, after millis milliseconds, on the JavaFX application thread.
 */
public class ClassZeit {
    private iCallZeit mainClass;

    public ClassZeit(iCallZeit mainClass, int millis) {
        super();
        this.mainClass = mainClass;
        // With a single KeyFrame, the handler fires once. Create a new instance to schedule it
        // again.
        Timeline timeline = new Timeline(new KeyFrame(Duration.millis(millis), event -> {
            this.mainClass.callzeit();
        }));
        timeline.play();
    }

}
