package com.jalnenix.menu.idzusenden;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

/**
 * Same forwarding as Handler2: it also calls onMouseEventSecond, not a distinct fourth routine, so
 * both handlers behave identically.
 */
final class ClassGridPaneVersucheIDZusendenListenerHandler4
  implements EventHandler {
  private final ClassGridPaneVersucheIDZusenden$1 listener;

  private ClassGridPaneVersucheIDZusendenListenerHandler4(ClassGridPaneVersucheIDZusenden$1 paramClassGridPaneVersucheIDZusenden1) {
    listener = paramClassGridPaneVersucheIDZusenden1;
  }
  private static EventHandler newInstance(ClassGridPaneVersucheIDZusenden$1 paramClassGridPaneVersucheIDZusenden1) {
    return new ClassGridPaneVersucheIDZusendenListenerHandler4(paramClassGridPaneVersucheIDZusenden1);
  }
  public static EventHandler create(ClassGridPaneVersucheIDZusenden$1 paramClassGridPaneVersucheIDZusenden1) {
    return newInstance(paramClassGridPaneVersucheIDZusenden1);
  }
  public void handle(Event paramEvent) {
    // Shares the target with Handler2; changing onMouseEventSecond affects both.
    ClassGridPaneVersucheIDZusenden$1.onMouseEventSecond(listener, (MouseEvent)paramEvent);
  }
}
