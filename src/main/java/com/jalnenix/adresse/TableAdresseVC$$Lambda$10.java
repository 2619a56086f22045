/*
 * Wraps the TableAdresseVC held in arg$1 as an EventHandler, so that each event it receives
 * reaches that instance's _lambda$callback$12.
 */
package com.jalnenix.adresse;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

final class TableAdresseVC$$Lambda$10 implements EventHandler {
    private final TableAdresseVC arg$1;

    private TableAdresseVC$$Lambda$10(TableAdresseVC tableAdresseVC) {
        this.arg$1 = tableAdresseVC;
    }

    private static EventHandler get$Lambda(TableAdresseVC tableAdresseVC) {
        return new TableAdresseVC$$Lambda$10(tableAdresseVC);
    }

    public static EventHandler lambdaFactory$(TableAdresseVC tableAdresseVC) {
        return new TableAdresseVC$$Lambda$10(tableAdresseVC);
    }

    @Override
    public void handle(Event event) {
        // The cast requires an ActionEvent, so registering this handler for any other event type
        // throws ClassCastException on the first event.
        this.arg$1._lambda$callback$12((ActionEvent) event);
    }
}
