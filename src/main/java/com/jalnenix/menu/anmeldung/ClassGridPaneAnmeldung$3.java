/*
 * Validates the form fields when a mouse event arrives, stores the outcome as an action code in
 * the shared ClassParameterMenueUser, and then constructs a ClassGridPaneAnmeldungVersuche with
 * it. A name field from access$000 that is empty or still shows the placeholder gives code 4. A
 * trimmed password from access$300 under eight characters gives 5, and a true result from
 * access$400 gives 2. Otherwise the DataBean from access$100 gets an alias from ClassGenCode, the
 * trimmed password and both flags set to true, and the code is 1.
 */
package com.jalnenix.menu.anmeldung;

import com.jalnenix.menu.ClassParameterMenueUser;

import de.meltelio.function.ClassGenCode;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

class ClassGridPaneAnmeldung$3 implements EventHandler<MouseEvent> {
   final ClassGridPaneAnmeldung grid;
   final ClassParameterMenueUser cmu;

   ClassGridPaneAnmeldung$3(ClassGridPaneAnmeldung grid, ClassParameterMenueUser cmu) {
      this.grid = grid;
      this.cmu = cmu;
   }

   public void handle(MouseEvent event) {
      System.out.println(" gogo ");
      // Example: a name field that reads "Ihr Nachname" after trimming skips every password check
      // and yields action 4.
      if(!ClassGridPaneAnmeldung.access$000(this.grid).getText().trim().equals("") && !ClassGridPaneAnmeldung.access$000(this.grid).getText().trim().equals("Ihr Nachname")) {
         // The length is taken after trimming, as the password is stored trimmed.
         if(ClassGridPaneAnmeldung.access$300(this.grid).getText().trim().length() < 8) {
            System.out.println(" PW zu kurz ");
            this.cmu.setAktion(5);
            new ClassGridPaneAnmeldungVersuche(this.cmu);
         } else if(ClassGridPaneAnmeldung.access$400(this.grid)) {
            System.out.println(" ungleich ");
            this.cmu.setAktion(2);
            new ClassGridPaneAnmeldungVersuche(this.cmu);
         } else if(ClassGridPaneAnmeldung.access$300(this.grid).getText().trim().equals("")) {
            System.out.println(" PW ist leer ");
            this.cmu.setAktion(3);
            new ClassGridPaneAnmeldungVersuche(this.cmu);
         } else {
            System.out.println(" start ");
            ClassGenCode cgc = new ClassGenCode(ClassGridPaneAnmeldung.access$100(this.grid), ClassGridPaneAnmeldung.access$000(this.grid).getText().trim());
            ClassGridPaneAnmeldung.access$100(this.grid).login_alias = cgc.getCode();
            // The password is stored trimmed, as the length check above counted it.
            ClassGridPaneAnmeldung.access$100(this.grid).login_pw = ClassGridPaneAnmeldung.access$300(this.grid).getText().trim();
            ClassGridPaneAnmeldung.access$100(this.grid).login_result = true;
            ClassGridPaneAnmeldung.access$100(this.grid).neukunde = true;
            System.out.println(" alles ok ");
            this.cmu.setAktion(1);
            // The updated DataBean is put back into cmu before the dialog is constructed, so the
            // dialog sees the new login fields.
            this.cmu.setDb(ClassGridPaneAnmeldung.access$100(this.grid));
            new ClassGridPaneAnmeldungVersuche(this.cmu);
         }
      } else {
         this.cmu.setAktion(4);
         new ClassGridPaneAnmeldungVersuche(this.cmu);
      }

   }
}
