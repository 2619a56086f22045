package com.jalnenix;

import com.jalnenix.adresse.TableAdresse;
import com.jalnenix.intro.IntroVC;
import com.jalnenix.kalender.LieferZeitVC;

import javafx.application.Application;
import javafx.application.Platform;
import javafx.geometry.Rectangle2D;
import javafx.scene.control.Label;
import javafx.scene.layout.StackPane;
import javafx.scene.text.Font;
import javafx.stage.Screen;
import javafx.stage.Stage;

import model.DataBean;

/**
 * Main JavaFX application.
 */
public class Jalnenix extends Application {
    
    /**
     * Holds no value in the code here; start never sets it.
     */
    private Jalnenix application;
    private Stage primStage;
    private TableAdresse addressTable;
    private LieferZeitVC deliveryTimeController;
    private DataBean dataBean;
    /**
     * Public and left unset by start, so any reader sees null unless other code sets it.
     */
    public Label l;
    public StackPane root;
 
    @Override
    public void start(Stage primaryStage) {
        
        try{
            primStage = primaryStage;
            // The icon font is loaded before any view is built, so that the AwesomeIcons strings
            // display as icons in the views built afterwards. Size 12 is only the size used for
            // registering the font; each control still sets its own size. If the resource is
            // missing, getResource returns null and toExternalForm throws, and the catch below
            // ends start with nothing shown.
            Font.loadFont(getClass().getResource("/fonts/fontawesome-webfont.ttf").toExternalForm(), 12);
            
            // The data bean gets the primary stage, so the views built from the bean can use the
            // stage owned by JavaFX.
            dataBean = new DataBean(primaryStage);
            // Visual bounds leave out taskbars and docks, so the width and height put in the bean
            // are the space the views can use, not the full screen size.
            Rectangle2D visualBoundsPrimary = Screen.getPrimary().getVisualBounds();
            // Width and height are set after the DataBean constructor has run, so they are not yet
            // set while it runs.
            dataBean.width = visualBoundsPrimary.getWidth();
            dataBean.height = visualBoundsPrimary.getHeight();
            // the intro is only shown when the data bean reported no error
            if(dataBean.errorString.equals("")){
                IntroVC introVC = new IntroVC(dataBean);
                introVC.show();
            }
        }catch(Exception exception){
            // Only the first stack frame is reported: the method and line where the exception
            // arose, which may be inside a library and not in this class. An exception with an
            // empty stack trace would throw ArrayIndexOutOfBoundsException from within the catch
            // block.
            String errorString = "Bella Error in: " +getClass().getName() +
                    ", Methode: " +exception.getStackTrace()[0].getMethodName() +
                    ", line: " +exception.getStackTrace()[0].getLineNumber();
            // The error is printed. The application ends only when no window is showing; a notice
            // that is already open, such as the one for no connection, stays until its button.
            System.err.println(errorString);
            if (!primaryStage.isShowing()) Platform.exit();
        }
    }
}
