package com.jalnenix.menu.idzusenden;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

/**
 * Raw EventHandler forwarding to the static second-mouse routine; only valid on mouse event types,
 * since the event is cast to MouseEvent.
 */
final class ClassGridPaneVersucheIDZusendenListenerHandler2
  implements EventHandler {
  private final ClassGridPaneVersucheIDZusenden$1 listener;

  private ClassGridPaneVersucheIDZusendenListenerHandler2(ClassGridPaneVersucheIDZusenden$1 paramClassGridPaneVersucheIDZusenden1) {
    listener = paramClassGridPaneVersucheIDZusenden1;
  }
  private static EventHandler newInstance(ClassGridPaneVersucheIDZusenden$1 paramClassGridPaneVersucheIDZusenden1) {
    return new ClassGridPaneVersucheIDZusendenListenerHandler2(paramClassGridPaneVersucheIDZusenden1);
  }
  public static EventHandler create(ClassGridPaneVersucheIDZusenden$1 paramClassGridPaneVersucheIDZusenden1) {
    return newInstance(paramClassGridPaneVersucheIDZusenden1);
  }
  public void handle(Event paramEvent) {
    // Calls onMouseEventSecond with the held listener as the explicit instance argument.
    ClassGridPaneVersucheIDZusenden$1.onMouseEventSecond(listener, (MouseEvent)paramEvent);
  }
}
