package de.meltelio.dialog;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

/**
 * Mouse handler that holds the enclosing instance and forwards every event to its first static
 * bridge method.
 */
final class ClassGridPaneVersucheIDZusenden$1$$Lambda$1 implements EventHandler {

    private final ClassGridPaneVersucheIDZusenden$1 arg$1;

    private ClassGridPaneVersucheIDZusenden$1$$Lambda$1(ClassGridPaneVersucheIDZusenden$1 outer) {
        this.arg$1 = outer;
    }

    private static EventHandler get$Lambda(ClassGridPaneVersucheIDZusenden$1 outer) {
        return new ClassGridPaneVersucheIDZusenden$1$$Lambda$1(outer);
    }

    public static EventHandler lambdaFactory$(ClassGridPaneVersucheIDZusenden$1 outer) {
        return new ClassGridPaneVersucheIDZusenden$1$$Lambda$1(outer);
    }

    @Override
    public void handle(Event mouseEvent) {
        // The cast assumes this handler is registered only for mouse events; any other event type
        // throws ClassCastException.
        ClassGridPaneVersucheIDZusenden$1._access$lambda$0(this.arg$1, (MouseEvent) mouseEvent);
    }
}
