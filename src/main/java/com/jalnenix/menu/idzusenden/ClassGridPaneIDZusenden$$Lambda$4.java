/*
 * Turns a key event into a call on the held ClassGridPaneIDZusenden. Both factory methods build a
 * new wrapper around the given instance, and handle casts the raw Event to KeyEvent before
 * forwarding it to _lambda$new$94.
 */
package com.jalnenix.menu.idzusenden;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.KeyEvent;

final class ClassGridPaneIDZusenden$$Lambda$4 implements EventHandler {
   private final ClassGridPaneIDZusenden zusenden;

   private ClassGridPaneIDZusenden$$Lambda$4(ClassGridPaneIDZusenden zusenden) {
      this.zusenden = zusenden;
   }

   private static EventHandler get$Lambda(ClassGridPaneIDZusenden zusenden) {
      return new ClassGridPaneIDZusenden$$Lambda$4(zusenden);
   }

   public static EventHandler lambdaFactory$(ClassGridPaneIDZusenden zusenden) {
      return new ClassGridPaneIDZusenden$$Lambda$4(zusenden);
   }

   /**
    * Any event that is not a KeyEvent fails the cast with ClassCastException before the target
    * method runs.
    */
   public void handle(Event event) {
      this.zusenden._lambda$new$94((KeyEvent)event);
   }
}
