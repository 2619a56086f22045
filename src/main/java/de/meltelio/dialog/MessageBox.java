/*
 * Shows a modal message window. show chooses the title and icon from the kind string, places the
 * icon beside a wrapping label, adds an OK button underneath and blocks until the window closes.
 * The icon view is held in a static field, so every call shares it.
 */
package de.meltelio.dialog;

import java.io.InputStream;

import javafx.collections.ObservableList;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Modality;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class MessageBox {
    /**
     * Assigned only inside show's switch; a kind that matches no case leaves whatever view an
     * earlier call set.
     */
    static ImageView iconView;
  


    public static void show(String messageIn,String titleIn,String artIn)
    {
        final String message=messageIn;
        String title=titleIn;



        String art=artIn;
        ChangeUmlaute  cu=new ChangeUmlaute();
        String txt=cu.getUmlaut(message);

        final Rectangle2D screenBounds=Screen.getPrimary().getVisualBounds();
        final  Stage stage = new Stage();
        stage.initModality(Modality.APPLICATION_MODAL);

         HBox paneTop=new HBox(0);

         // Matching is case-sensitive. Only warning, info and error replace titleIn and pick an
         // icon, and a null art throws NullPointerException.
         switch (art)
         {
             case "warning": title="Warning";
                 iconView=new ImageView(new Image("/de/meltelio/dialog/icons/stop.png"));
                 break;
             case "info":title="Info";
                 iconView=new ImageView(new Image("/de/meltelio/dialog/icons/hinweis.png"));

                 break;
             case "error":title="Error";
                 iconView=new ImageView(new Image("/de/meltelio/dialog/icons/stop.png"));

                 break;
         }

             stage.setTitle(title);
             // The resource is read from the classpath root; if it is absent, getResource gives
             // null and this line throws.
             stage.getIcons().add(new Image(MessageBox.class.getResource("/meltelio.png").toExternalForm()));
             // Scaling is visual only; the HBox still lays out the icon at its unscaled image
             // size.
             iconView.setScaleX(0.5);
             iconView.setScaleY(0.5);

             HBox paneLabel=new HBox(0);
             paneLabel.setAlignment(Pos.CENTER);
             final Label lbl=new Label();
             lbl.setWrapText(true);
             paneLabel.getChildren().addAll(lbl);


            lbl.setText(txt);
            lbl.setAlignment(Pos.CENTER);

            paneTop.getChildren().addAll(iconView,paneLabel);
            lbl.setPadding(new Insets(10,20,5,0));




             Button btnOK=new Button();
            btnOK.setStyle("-fx-min-width:100px");
            btnOK.setText("OK");
            // OK only closes the window; show returns nothing to the caller.
            btnOK.setOnAction(event -> stage.close());

            HBox paneOK=new HBox(0);
            paneOK.getChildren().addAll(btnOK);
            paneOK.setAlignment(Pos.CENTER);

            VBox pane=new VBox(20);
            // Caps the layout's width at the primary screen's visual width, which is read once
            // when show starts.
            pane.setStyle("-fx-max-width:"+screenBounds.getWidth()+"px");
            pane.getChildren().addAll(paneTop,paneOK);
            pane.setAlignment(Pos.CENTER);
            paneOK.setPadding(new Insets(0,20,20,20));

             Scene scene=new Scene(pane);
            scene.getStylesheets().add("/de/meltelio/dialog/css/dialog.css");
        stage.setScene(scene);
        // Blocks until the window closes through OK or its close button; showAndWait must run on
        // the JavaFX application thread.
        stage.showAndWait();



    }
}
