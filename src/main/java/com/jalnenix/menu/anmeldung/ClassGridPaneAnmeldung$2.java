/*
 * A mouse handler that holds one ClassGridPaneAnmeldung and, on every event, calls its access$200
 * without looking at the event itself.
 */
package com.jalnenix.menu.anmeldung;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

class ClassGridPaneAnmeldung$2 implements EventHandler<MouseEvent> {
   final ClassGridPaneAnmeldung grid;

   ClassGridPaneAnmeldung$2(ClassGridPaneAnmeldung grid) {
      this.grid = grid;
   }

   public void handle(MouseEvent event) {
      ClassGridPaneAnmeldung.access$200(this.grid);
   }
}
