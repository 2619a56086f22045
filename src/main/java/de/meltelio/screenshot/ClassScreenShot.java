/*
 * Renders a StackPane or an AnchorPane into a w×h image once at construction and keeps that image
 * for getScreen.
 */
package de.meltelio.screenshot;

import javafx.scene.SnapshotParameters;
import javafx.scene.image.WritableImage;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.StackPane;

public class ClassScreenShot {
    private WritableImage snapshot;
    /**
     Übergebe ein Pane und erhalte eine Screenshot Grafik

     @param pane das abzubildende Pane
     */
    public ClassScreenShot(int w,int h, StackPane pane)
    {
        WritableImage wi=new WritableImage(w,h);
        // snapshot draws into wi and returns it. Content beyond w×h is clipped, and the call must
        // run on the JavaFX application thread.
        snapshot=pane.snapshot(new SnapshotParameters(),wi);


    }

    public ClassScreenShot(int w, int h, AnchorPane pane)
    {
        WritableImage wi=new WritableImage(w,h);
        snapshot=pane.snapshot(new SnapshotParameters(),wi);


    }






    public WritableImage getScreen()
    {
        return snapshot;
    }
}
