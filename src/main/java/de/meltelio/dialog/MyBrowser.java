package de.meltelio.dialog;

import java.net.URL;

import javafx.scene.layout.Region;
import javafx.scene.web.WebEngine;
import javafx.scene.web.WebView;

public class MyBrowser extends Region{

 /**
  * Always set to the empty string; the constructor uses htmlPath instead.
  */
 final String hellohtml;
    WebView webView;
    WebEngine webEngine;

    public MyBrowser(String htmlPath) {
        this.hellohtml="";
        webView = new WebView();
        webEngine=webView.getEngine();

        try {
            // A path that cannot be found returns null, which throws here; the catch only logs it,
            // and the view is then never added.
            URL urlHello = this.getClass().getResource(htmlPath);
            webEngine.load(urlHello.toExternalForm());

            // Loads the same URL a second time.
            webEngine.load(this.getClass().getResource(htmlPath).toExternalForm());

            //add the web view to the region
            getChildren().add(webView);
        }catch (Exception e)
        {
            System.out.println("error MyBrowser"+e.getMessage());
        }
    }



    
    
}
