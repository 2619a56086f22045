/*
 * Static helpers that give JavaFX windows and controls this program's look: stylesheet, window
 * icon, title prefix, background styles and fixed size values. Every method works directly on the
 * node, scene or stage passed in and keeps no state between calls. Most methods replace the node's
 * inline style, but the setBGTop overloads append to it, so calling order matters. Styling a node
 * whose style property is bound, as setSceneSizeStackPane does, throws when setStyle is called.
 */
package model;

import javafx.beans.binding.Bindings;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.image.Image;
import javafx.stage.Stage;

public class Config {


    public static void loadIcons() {

    }

    // Icongröße in Button Leiste
    public static int getSizeIcon() {
        // Fixed size, in pixels, for icons in the button bar.
        return 40;
    }

    public static void setStyle(Scene scene) {
        // Adds the stylesheet again on each call, so repeated calls leave duplicate entries in the
        // scene.
        scene.getStylesheets().add("/css/icons_blue.css");
    }

    public static void setIcon(Stage stage) {
        // If the resource is not on the classpath, the stream is null and the Image constructor
        // throws.
        stage.getIcons().add(new Image(Config.class.getResourceAsStream("/icons/meltelio/ic_launcher.png")));
    }

    public static void setTitle(Stage stage, String title) {
        stage.setTitle("Meltelio.de " + title);
    }

    public static void setBG(javafx.scene.layout.VBox box) {
        String stringAll = "-fx-margin:0; -fx-padding:0; "
                + "-fx-background-color:peru; "
                + "-fx-background-image: url(/icons/bg/-pizza-pasta.jpg); "
                + "-fx-background-repeat: no-repeat; "
                + "-fx-background-position: center  center; "
                + "-fx-background-attachment:fixed; "
                + "-fx-background-size: 100% 100%; ";
        // Replaces the box's whole inline style, so anything set earlier is lost; the background
        // image is stretched to fill the box.
        box.setStyle(stringAll);
    }

    public static void setBGTop(javafx.scene.layout.BorderPane pane) {
        // Appends rather than replaces, so a later declaration of the same property overrides an
        // earlier one.
        pane.setStyle(pane.getStyle() + "; -fx-background-color: #FA8703;");
    }

    public static void setBGTop(javafx.scene.control.Label label) {

        label.setStyle(label.getStyle() + "; -fx-background-color: #FA8703;");
    }

    public static void setBGTop(javafx.scene.layout.StackPane pane) {
        pane.setStyle(pane.getStyle() + "; -fx-background-color: #FA8703;");
    }

    public static int getMinusTableViewHoch() {
        // Fixed number of pixels, returned on every call.
        return 100;
    }

    // Font size follows the scene's width plus height
    public static void setSceneSizeStackPane(javafx.scene.Scene scene, javafx.scene.layout.StackPane stackPane) {
        DoubleProperty fontSize = new SimpleDoubleProperty(10d);
        // Font size is (width + height) / 50, so an 800 by 600 scene gives 28 and the size updates
        // whenever the scene is resized.
        fontSize.bind(scene.widthProperty().add(scene.heightProperty()).divide(50));
        // The pane's style is now bound, so any later setStyle call on it, including setBGTop,
        // throws.
        stackPane.styleProperty().bind(Bindings.concat("-fx-font-size: ", fontSize.asString(), ";"));
    }

    public static void setSceneSizeTableColumn(javafx.scene.Scene scene,
                                               javafx.scene.control.TableColumn nachtragColumn) {

    }

    public static javafx.scene.control.Label getIcon(String icn) {
        return new javafx.scene.control.Label("\uf007");
    }

    public static void setRoundCornerButton(Button btn) {
        // Overwrites any existing inline style on the button.
        btn.setStyle("-fx-border-radius: 15;-fx-padding: 15 15 15 15; -fx-font-size: 36px; -fx-background-color: #0f0;-fx-alignment: CENTER;");
    }

    public static void setRoundCornerImageView(javafx.scene.image.ImageView imageView) {
        imageView.setStyle("-fx-background-radius: 20;-fx-background-color: firebrick;");
    }

}
