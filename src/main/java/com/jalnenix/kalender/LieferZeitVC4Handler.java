package com.jalnenix.kalender;

import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;

/**
 * Adapts an ActionEvent handler to the raw EventHandler interface by passing the event on to
 * _access$lambda$0.
 */
final class LieferZeitVC4Handler implements EventHandler
	{
	private final LieferZeitVC$4 target;
	
	private LieferZeitVC4Handler(LieferZeitVC$4 o)
		{
		this.target = o;
		}
	
	private static EventHandler newHandler(LieferZeitVC$4 o)
		{
		return new LieferZeitVC4Handler(o);
		}
	
	public static EventHandler create(LieferZeitVC$4 o)
		{
		return new LieferZeitVC4Handler(o);
		}
	
	@Override
	public void handle(Event event)
		{
		// The cast throws ClassCastException if the event is not an ActionEvent.
		LieferZeitVC$4._access$lambda$0(target, (ActionEvent) event);
		}
	}
