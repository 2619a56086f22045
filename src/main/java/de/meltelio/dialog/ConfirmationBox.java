/*
 * Shows a blocking, application-modal dialog with a warning image, a wrapped message and two
 * buttons, and returns true only if the yes button closed it. The message first passes through
 * ChangeUmlaute.getUmlaut. The stage and the result flag are static fields shared by every call:
 * show resets the flag, builds the stage and waits, and the button handlers close that stage and
 * set the flag that show then returns.
 */
package de.meltelio.dialog;

import java.io.InputStream;

import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.geometry.Rectangle2D;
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

public class ConfirmationBox {
    static Stage stage;
    static boolean btnYesClicked;
    static ChangeUmlaute cu;

    public static boolean show(String messageIn, String titleIn, String textYesIn, String textNoIn) {
        String message=messageIn;
        String title=titleIn;
        String textYes=textYesIn;
        String textNo=textNoIn;



        cu = new ChangeUmlaute();
        try {
            message = cu.getUmlaut(message);
            // Resetting the flag before the stage opens keeps an earlier call's answer from
            // carrying over, so closing the window by other means yields false.
            btnYesClicked=false;
            stage = new Stage();
            stage.initModality(Modality.APPLICATION_MODAL);
            stage.setTitle(title);
            stage.setMinWidth(250);
            Rectangle2D primScreenBounds = Screen.getPrimary().getVisualBounds();
            HBox paneTop = new HBox(0);
            InputStream inputstream = ConfirmationBox.class.getResourceAsStream("/icons/dialog/warning.png");
            Image im = new Image(inputstream);
            // The Image constructor has already read the stream, so closing it here does not
            // affect the image.
            inputstream.close();
            ImageView vi = new ImageView(im);
            vi.setScaleX(0.5);
            vi.setScaleY(0.5);
            Label lbl = new Label();
            paneTop.setAlignment(Pos.CENTER);
            lbl.setText(message);
            lbl.setWrapText(true);
            paneTop.getChildren().addAll(vi,lbl);

            Button btnYes = new Button();
            btnYes.setStyle("-fx-min-width:100px");
            btnYes.setText(textYes);
            btnYes.setOnAction(e -> btnYes_Clicked());

            Button btnNo = new Button();
            btnNo.setStyle("-fx-min-width:100px");
            btnNo.setText(textNo);
            btnNo.setOnAction(e -> btnNo_Clicked());


            HBox paneBtn = new HBox(20);
            paneBtn.setAlignment(Pos.CENTER);
            paneBtn.getChildren().addAll(btnYes, btnNo);

            VBox pane = new VBox(20);

            // Caps the content at the primary screen's visible width, so a long message wraps
            // instead of widening the dialog past the screen.
            pane.setStyle("-fx-max-width:"+primScreenBounds.getWidth()+"px");
            pane.getChildren().addAll(paneTop, paneBtn);
            pane.setAlignment(Pos.CENTER);
            paneTop.setPadding(new Insets(20,20,5,0));
            paneBtn.setPadding(new Insets(5,20,20,20));


            Scene scene = new Scene(pane);
            scene.getStylesheets().add("dialog.css");
            stage.getIcons().add(new Image(ConfirmationBox.class.getResource("/meltelio.png").toExternalForm()));
            stage.setScene(scene);
            // Blocks until the stage closes; the button handlers run meanwhile and set
            // btnYesClicked.
            stage.showAndWait();
        } catch (Exception ex) {
            // On any exception, such as a missing resource, the message is printed and show
            // returns false, because the flag was reset beforehand or was never set.
            System.out.println(ex.getMessage());
        }

        return btnYesClicked;

    }

    private static void btnYes_Clicked() {
        stage.close();
        btnYesClicked = true;
    }

    private static void btnNo_Clicked() {
        stage.close();
        btnYesClicked = false;
    }
}
