package de.meltelio.myevent;

import javafx.event.Event;
import javafx.event.EventTarget;
import javafx.event.EventType;

/**
 * A custom JavaFX event of type BUTTON_PRESSED that carries either a ClassTransferMenuUser or a
 * string as its payload in public fields.
 */
public class MyEventPropOpenMenuUser extends Event{

    public ClassTransferMenuUser data;
    public String str;

    /**
     * Subtype of Event.ANY, so handlers registered for ANY also receive it.
     */
    public static final EventType<MyEventPropOpenMenuUser> BUTTON_PRESSED =
        new EventType<>(ANY,"BUTTON_PRESSED");


    public MyEventPropOpenMenuUser(){
        this(BUTTON_PRESSED);
    }

    public MyEventPropOpenMenuUser(ClassTransferMenuUser data) {
        this(BUTTON_PRESSED);
        this.data = data;
    }

    public MyEventPropOpenMenuUser(String str) {
        this(BUTTON_PRESSED);
        this.str = str;
    }

    /**
     * The other payload constructors delegate here; both payload fields stay null unless set
     * afterwards.
     */
    public MyEventPropOpenMenuUser(EventType<? extends Event>
        eventType){
        super(eventType);
    }

    /**
     * Lets the caller choose the source, target and type; it sets no payload.
     */
    public MyEventPropOpenMenuUser(Object source, EventTarget target,
                                   EventType<? extends
                                       Event> eventType) {
        super(source, target, eventType);
    }



}
