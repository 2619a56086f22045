/*
 * Adapts one ClassGridPaneAnmeldung to a raw JavaFX EventHandler: lambdaFactory$ builds the
 * adapter, and handle forwards each event to _lambda$new$79.
 */
package com.jalnenix.menu.anmeldung;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

final
class ClassGridPaneAnmeldung$$Lambda$1 implements EventHandler {
 private final ClassGridPaneAnmeldung anmeldung;

 private ClassGridPaneAnmeldung$$Lambda$1(ClassGridPaneAnmeldung anmeldung)
 {
	 this.anmeldung = anmeldung; 
 }

 private static EventHandler get$Lambda(ClassGridPaneAnmeldung anmeldung) {
	 return new ClassGridPaneAnmeldung$$Lambda$1(anmeldung);
 }

 public static EventHandler lambdaFactory$(ClassGridPaneAnmeldung anmeldung)
 {
	 return get$Lambda(anmeldung);
 }

 public void handle(Event event)
 {
	 // Any event that is not a MouseEvent fails this cast with a ClassCastException.
	 this.anmeldung._lambda$new$79((MouseEvent)event);
 }
}
