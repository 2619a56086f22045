/*
 * Builds a Label whose graphic stacks the given text and a fixed green glyph, both in FontAwesome
 * at size 36, so that one icon is drawn over another.
 */
package de.meltelio.dialog;

import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;
import javafx.scene.text.FontWeight;

public class ClassNewLabelOK {
    Label label;

    public ClassNewLabelOK(String labelText) {
        StackPane spIcon = new StackPane();
        Label labelIcon1 = new Label(labelText);
        labelIcon1.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
        Label labelIcon2 = new Label("\uf00c");
        labelIcon2.setFont(Font.font("FontAwesome", FontWeight.NORMAL, 36));
        labelIcon2.setStyle("-fx-text-fill: rgb(0, 255, 0);");

        // A StackPane centres its children and paints them in list order, so labelIcon2 sits on
        // top of labelIcon1.
        spIcon.getChildren().addAll(labelIcon1,labelIcon2);

        label = new Label("",spIcon);
    }

    public Label getIconLabel() {
        return label;
    }


}
