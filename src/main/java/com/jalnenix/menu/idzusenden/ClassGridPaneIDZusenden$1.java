/*
 * On every mouse event it receives, this handler calls ClassGridPaneIDZusenden.access$000 with the
 * held instance and ignores the event's details.
 */
package com.jalnenix.menu.idzusenden;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

class ClassGridPaneIDZusenden$1 implements EventHandler<MouseEvent> {
   final ClassGridPaneIDZusenden zusenden;

   ClassGridPaneIDZusenden$1(ClassGridPaneIDZusenden zusenden) {
      this.zusenden = zusenden;
   }

   public void handle(MouseEvent event) {
      ClassGridPaneIDZusenden.access$000(this.zusenden);
   }
}
