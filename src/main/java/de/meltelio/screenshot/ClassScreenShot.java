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
    {StackPane stackPane=pane;

        // This object is discarded; the snapshot uses a fresh parameters object.
        new SnapshotParameters();
        // The snapshot is written into a w by h buffer; content outside it is cut off.
        WritableImage wi=new WritableImage(w,h);
        snapshot=stackPane.snapshot(new SnapshotParameters(),wi);


    }

    public ClassScreenShot(int w, int h, AnchorPane pane)
    {
        AnchorPane anchorPane=pane;
        new SnapshotParameters();
        WritableImage wi=new WritableImage(w,h);
        snapshot=anchorPane.snapshot(new SnapshotParameters(),wi);


    }






    /**
     * Returns the image taken at construction time; it does not refresh.
     */
    public WritableImage getScreen()
    {
        return snapshot;
    }
}
