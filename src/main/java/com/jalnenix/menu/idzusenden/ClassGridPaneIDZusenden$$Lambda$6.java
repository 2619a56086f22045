/*
 * Turns an action event into a call on the held ClassGridPaneIDZusenden. Both factory methods
 * build a new wrapper around the given instance, and handle casts the raw Event to ActionEvent
 * before forwarding it to _lambda$goMenu$96.
 */
package com.jalnenix.menu.idzusenden;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

final class ClassGridPaneIDZusenden$$Lambda$6 implements EventHandler {
   private final ClassGridPaneIDZusenden zusenden;

   private ClassGridPaneIDZusenden$$Lambda$6(ClassGridPaneIDZusenden zusenden) {
      this.zusenden = zusenden;
   }

   private static EventHandler get$Lambda(ClassGridPaneIDZusenden zusenden) {
      return new ClassGridPaneIDZusenden$$Lambda$6(zusenden);
   }

   public static EventHandler lambdaFactory$(ClassGridPaneIDZusenden zusenden) {
      return new ClassGridPaneIDZusenden$$Lambda$6(zusenden);
   }

   /**
    * Any event that is not an ActionEvent fails the cast with ClassCastException before the target
    * method runs.
    */
   public void handle(Event event) {
      this.zusenden._lambda$goMenu$96((ActionEvent)event);
   }
}
