/*
 * Adapts one ClassGridPaneAnmeldung to a raw JavaFX EventHandler: lambdaFactory$ builds the
 * adapter, and handle forwards each event to _lambda$goMenu$87.
 */
package com.jalnenix.menu.anmeldung;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

final
class ClassGridPaneAnmeldung$$Lambda$9 implements EventHandler {
 private final ClassGridPaneAnmeldung anmeldung;

 private ClassGridPaneAnmeldung$$Lambda$9(ClassGridPaneAnmeldung anmeldung)
 {
	 this.anmeldung = anmeldung; }

 private static EventHandler get$Lambda(ClassGridPaneAnmeldung anmeldung) {
	 return new ClassGridPaneAnmeldung$$Lambda$9(anmeldung);
 }

 public static EventHandler lambdaFactory$(ClassGridPaneAnmeldung anmeldung)
 {
	 return get$Lambda(anmeldung);
 }

 public void handle(Event event)
 {
	 // Any event that is not an ActionEvent fails this cast with a ClassCastException.
	 this.anmeldung._lambda$goMenu$87((ActionEvent)event);
 }
}
