/*
 * Handles a mouse event on the ID request form. Both trimmed field texts are stored through
 * setEmail1 and setEmail2, then exactly one Aktion code from 1 to 4 is set, possibly after posting
 * the address to a server script. A new ClassGridPaneIDZusendenVersuche is then built with the
 * same object to show the message for that code.
 */
package com.jalnenix.menu.idzusenden;

import de.meltelio.dialog.ClassResult;
import de.meltelio.function.ClassCheckEmail;
import de.meltelio.request.HttpRequest;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

class ClassGridPaneIDZusenden$2 implements EventHandler<MouseEvent> {
   final ClassGridPaneIDZusenden zusenden;

   ClassGridPaneIDZusenden$2(ClassGridPaneIDZusenden zusenden) {
      this.zusenden = zusenden;
   }

   public void handle(MouseEvent event) {
      ClassGridPaneIDZusenden.access$200(this.zusenden).setEmail1(ClassGridPaneIDZusenden.access$100(this.zusenden).getText().trim());
      ClassGridPaneIDZusenden.access$200(this.zusenden).setEmail2(ClassGridPaneIDZusenden.access$300(this.zusenden).getText().trim());
      System.out.println(" cmu.email1 save  " + ClassGridPaneIDZusenden.access$200(this.zusenden).getEmail1());
      // An empty first field gives code 1 before any other check, so neither access$400 nor the
      // email validator runs on empty input.
      if (ClassGridPaneIDZusenden.access$100(this.zusenden).getText().trim().equals("")) {
         ClassGridPaneIDZusenden.access$200(this.zusenden).setAktion(1);
         new ClassGridPaneIDZusendenVersuche(ClassGridPaneIDZusenden.access$200(this.zusenden));
      } else if (ClassGridPaneIDZusenden.access$400(this.zusenden)) {
         ClassGridPaneIDZusenden.access$200(this.zusenden).setAktion(2);
         new ClassGridPaneIDZusendenVersuche(ClassGridPaneIDZusenden.access$200(this.zusenden));
      } else if (!(new ClassCheckEmail()).validate(ClassGridPaneIDZusenden.access$100(this.zusenden).getText().trim())) {
         System.out.println(" email falsch ");
         ClassGridPaneIDZusenden.access$200(this.zusenden).setAktion(1);
         new ClassGridPaneIDZusendenVersuche(ClassGridPaneIDZusenden.access$200(this.zusenden));
      } else {
         String urlParameters = "&email=" + ClassGridPaneIDZusenden.access$100(this.zusenden).getText().trim() + "&";
         String url = ClassGridPaneIDZusenden.access$500(this.zusenden).host + "passwortZusenden.php";
         System.out.println(" parameter " + urlParameters);
         HttpRequest req = new HttpRequest(url, urlParameters);
         System.out.println(" url " + url);
         // The reply text is returned before the handler continues, so the JavaFX event thread
         // waits for the request to finish.
         String result = req.excutePost();
         System.out.println(" result " + result);
         ClassResult cr = new ClassResult(result);
         System.out.println(" cr +++++" + cr.get("result") + "++++");
         // Only a result value exactly equal to ok gives code 3, and any other value gives code 4.
         // Both outcomes then share the single screen construction below.
         if (cr.get("result").equals("ok")) {
            ClassGridPaneIDZusenden.access$200(this.zusenden).setAktion(3);
         } else {
            ClassGridPaneIDZusenden.access$200(this.zusenden).setAktion(4);
         }

         new ClassGridPaneIDZusendenVersuche(ClassGridPaneIDZusenden.access$200(this.zusenden));
      }

   }
}
