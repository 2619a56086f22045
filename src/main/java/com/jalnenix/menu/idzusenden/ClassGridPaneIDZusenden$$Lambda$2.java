/*
 * Turns a mouse event into a call on the held ClassGridPaneIDZusenden. Both factory methods build
 * a new wrapper around the given instance, and handle casts the raw Event to MouseEvent before
 * forwarding it to _lambda$new$92.
 */
package com.jalnenix.menu.idzusenden;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

final class ClassGridPaneIDZusenden$$Lambda$2 implements EventHandler {
   private final ClassGridPaneIDZusenden zusenden;

   private ClassGridPaneIDZusenden$$Lambda$2(ClassGridPaneIDZusenden zusenden) {
      this.zusenden = zusenden;
   }

   private static EventHandler get$Lambda(ClassGridPaneIDZusenden zusenden) {
      return new ClassGridPaneIDZusenden$$Lambda$2(zusenden);
   }

   public static EventHandler lambdaFactory$(ClassGridPaneIDZusenden zusenden) {
      return new ClassGridPaneIDZusenden$$Lambda$2(zusenden);
   }

   /**
    * Any event that is not a MouseEvent fails the cast with ClassCastException before the target
    * method runs.
    */
   public void handle(Event event) {
      this.zusenden._lambda$new$92((MouseEvent)event);
   }
}
