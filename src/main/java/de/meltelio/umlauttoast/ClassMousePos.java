/*
 * Holds a screen position, the stage a popup is shown on, and a string for the letter to offer.
 * Only the position can change after construction.
 */
package de.meltelio.umlauttoast;

import javafx.stage.Stage;

public class ClassMousePos {

    private double x, y;
    private Stage stage;
    private String last;

    public ClassMousePos(double x, double y,Stage stage , String last) {
        this.x = x;
        this.y = y;
        this.stage=stage;
        this.last=last;
    }

    /**
     * Replaces both coordinates together; the stage and the string stay as given.
     */
    public void setPos(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
    public Stage getStage() {
        return stage;
    }

    public String getLast() {
        return last;
    }
}
