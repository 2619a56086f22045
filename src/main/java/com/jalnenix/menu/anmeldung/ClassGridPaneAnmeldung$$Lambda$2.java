/*
 * Adapts one ClassGridPaneAnmeldung to a raw JavaFX ChangeListener: lambdaFactory$ builds the
 * adapter, and changed forwards the observable and both values to _lambda$new$80.
 */
package com.jalnenix.menu.anmeldung;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;

final
class ClassGridPaneAnmeldung$$Lambda$2 implements ChangeListener {
 private final ClassGridPaneAnmeldung anmeldung;

 private ClassGridPaneAnmeldung$$Lambda$2(ClassGridPaneAnmeldung anmeldung)
 {
	 this.anmeldung = anmeldung; }

 private static ChangeListener get$Lambda(ClassGridPaneAnmeldung anmeldung) {
	 return new ClassGridPaneAnmeldung$$Lambda$2(anmeldung);
 }

 public static ChangeListener lambdaFactory$(ClassGridPaneAnmeldung anmeldung)
 {
	 return get$Lambda(anmeldung);
 }

 public void changed(ObservableValue value, Object oldValue, Object newValue)
 {
	 // Both values are cast to String, so this listener only suits an observable holding strings
	 // or null.
	 this.anmeldung._lambda$new$80(value, (String)oldValue, (String)newValue);
 }
}
