package com.jalnenix.menu.idzusenden;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

/**
 * Raw EventHandler that forwards each event to the static first-mouse routine of the wrapped
 * listener; the cast to MouseEvent throws ClassCastException if registered for any other event
 * type.
 */
final class ClassGridPaneVersucheIDZusendenListenerHandler1
  implements EventHandler {
  private final ClassGridPaneVersucheIDZusenden$1 listener;

  private ClassGridPaneVersucheIDZusendenListenerHandler1(ClassGridPaneVersucheIDZusenden$1 paramClassGridPaneVersucheIDZusenden1) {
    listener = paramClassGridPaneVersucheIDZusenden1;
  }
  private static EventHandler newInstance(ClassGridPaneVersucheIDZusenden$1 paramClassGridPaneVersucheIDZusenden1) {
    return new ClassGridPaneVersucheIDZusendenListenerHandler1(paramClassGridPaneVersucheIDZusenden1);
  }
  public static EventHandler create(ClassGridPaneVersucheIDZusenden$1 paramClassGridPaneVersucheIDZusenden1) {
    return newInstance(paramClassGridPaneVersucheIDZusenden1);
  }
  public void handle(Event paramEvent) {
    // The listener is passed explicitly because the target is a static method taking the instance
    // as its first argument.
    ClassGridPaneVersucheIDZusenden$1.onMouseEventFirst(listener, (MouseEvent)paramEvent);
  }
}
