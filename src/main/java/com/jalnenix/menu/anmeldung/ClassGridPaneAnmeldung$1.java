package com.jalnenix.menu.anmeldung;

import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;

class ClassGridPaneAnmeldung$1 implements EventHandler<KeyEvent> {
   final ClassGridPaneAnmeldung grid;

   ClassGridPaneAnmeldung$1(ClassGridPaneAnmeldung grid) {
      this.grid = grid;
   }

   public void handle(KeyEvent event) {
      // Clears the "Ihr Nachname" placeholder on the first keystroke and switches the text to
      // black.
      if(ClassGridPaneAnmeldung.access$000(this.grid).getText().trim().indexOf("Ihr Nachname") > -1) {
         ClassGridPaneAnmeldung.access$000(this.grid).setText("");
         ClassGridPaneAnmeldung.access$000(this.grid).setStyle("-fx-text-fill: #000");
      }

      // Requires dataLieferAdresse to contain at least one entry. The field's text is stored; a
      // typed character follows through the field's text listener once the field holds it.
      ClassGridPaneAnmeldung.access$100(this.grid).dataLieferAdresse.get(0).setLastName(ClassGridPaneAnmeldung.access$000(this.grid).getText().trim());

   }
}
