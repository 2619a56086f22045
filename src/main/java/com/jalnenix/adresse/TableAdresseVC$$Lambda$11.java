/*
 * Routes mouse events to the static TableAdresseVC._lambda$show$13; since it holds no state,
 * lambdaFactory$ returns the same shared instance every time.
 */
package com.jalnenix.adresse;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

final class TableAdresseVC$$Lambda$11 implements EventHandler {
    private static final TableAdresseVC$$Lambda$11 instance = new TableAdresseVC$$Lambda$11();

    private TableAdresseVC$$Lambda$11() {
    }

    public static EventHandler lambdaFactory$() {
        return instance;
    }

    @Override
    public void handle(Event event) {
        // Any event that is not a MouseEvent fails this cast with ClassCastException.
        TableAdresseVC._lambda$show$13((MouseEvent) event);
    }
}
