/*
 * Pane whose background image comes from CSS that is rebuilt whenever the image location or the
 * extra style changes. The shorter constructors wrap plain strings in properties and, if no style
 * is given, supply cover sizing with no repeat.
 */
package model;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.layout.Pane;

public class ImagePane extends Pane {
    public ImagePane(String imageLoc) {
        this(imageLoc, "-fx-background-size: cover; -fx-background-repeat: no-repeat;");
    }

    public ImagePane(String imageLoc, String style) {
        this(new SimpleStringProperty(imageLoc), new SimpleStringProperty(style));
    }

    public ImagePane(StringProperty imageLocProperty, StringProperty styleProperty) {
        // For location /a.png this gives -fx-background-image:
        // url("/a.png");-fx-background-position: center center; followed by the extra style, and
        // because the style is bound, setStyle on this pane throws.
        styleProperty().bind(
                new SimpleStringProperty("-fx-background-image: url(\"")
                        .concat(imageLocProperty)
                        .concat(new SimpleStringProperty("\");"
                                + "-fx-background-position: center center;"))
                        .concat(styleProperty));
    }
}
