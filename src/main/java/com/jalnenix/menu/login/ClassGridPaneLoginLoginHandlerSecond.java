/*
 * Adapts a raw EventHandler to the login handler's static handleMouse, casting each event to
 * MouseEvent, so a click runs the same login as Enter in either field. Instances come only from
 * create.
 */
package com.jalnenix.menu.login;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

final class ClassGridPaneLoginLoginHandlerSecond
  implements EventHandler {
  private final ClassGridPaneLoginLoginHandler loginHandler;

  private ClassGridPaneLoginLoginHandlerSecond(ClassGridPaneLoginLoginHandler loginHandler) {
    this.loginHandler = loginHandler;
  }
  private static EventHandler newInstance(ClassGridPaneLoginLoginHandler loginHandler) {
    return new ClassGridPaneLoginLoginHandlerSecond(loginHandler);
  }
  public static EventHandler create(ClassGridPaneLoginLoginHandler loginHandler) {
    return newInstance(loginHandler);
  }
  public void handle(Event event) {
    ClassGridPaneLoginLoginHandler.handleMouse(loginHandler, (MouseEvent)event);
  }
}
