/*
 * Builds a full-screen JavaFX scene whose root anchor pane holds one stack pane with two labelled
 * anchor panes. "NEU" is added after "OLD", so it is drawn on top. The three panes are public so a
 * controller can reach them, and show() puts the prepared scene on a caller's stage.
 */
package de.meltelio.swipe;

import javafx.collections.ObservableList;
import javafx.geometry.Rectangle2D;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.StackPane;
import javafx.stage.Screen;
import javafx.stage.Stage;

public class Seite2 {

	
	
	public AnchorPane root;
    private Rectangle2D visualBounds;
    private Scene scene;
    public StackPane Stackpane;
    public AnchorPane rootOLD ;
    public AnchorPane rootNEU ;
	
	
public Seite2() {
	Label lOLD = new Label("Seite OLD");
	Label lNEU = new Label("Seite NEU");
	root = new AnchorPane();   
    visualBounds = Screen.getPrimary().getVisualBounds();
    // The scene takes the primary screen's visual bounds, which leave out areas such as a taskbar.
    scene = new Scene(root, visualBounds.getWidth(), visualBounds.getHeight());
	Stackpane = new StackPane();
    root.getChildren().add(Stackpane);
    rootOLD = new AnchorPane(lOLD);
    rootNEU = new AnchorPane(lNEU);
    // Stack order follows insertion order, so swapping these two arguments changes which page is
    // visible.
    Stackpane.getChildren().addAll(rootOLD,rootNEU);
	
	
	
}



public void show(Stage primaryStage) {
	primaryStage.setScene(scene);
	primaryStage.show();}
}
