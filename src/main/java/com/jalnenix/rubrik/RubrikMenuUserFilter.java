/*
 * Turns any event it receives into a MyEventPropOpenMenuUser fired from the event's target node,
 * carrying the controller's stage, DataBean and the controller itself. The original event is
 * always consumed.
 */
package com.jalnenix.rubrik;

import de.meltelio.myevent.ClassTransferMenuUser;
import de.meltelio.myevent.MyEventPropOpenMenuUser;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Node;

	class RubrikMenuUserFilter implements EventHandler<Event> {

		final TableRubrikVC controller;

		RubrikMenuUserFilter(TableRubrikVC tableRubrikVC) {
			this.controller = tableRubrikVC;
		}

		public void handle(Event event) {
			System.out.println("Filtering RVC ");

      // The target is cast to Node unchecked, so a target that is not a Node throws before the try
      // block.
      Node node = (Node) event.getTarget();

			try {

				// MyEvent MenueUser
				ClassTransferMenuUser ctmu = new ClassTransferMenuUser(controller.stage, controller.dataBean, controller);

				MyEventPropOpenMenuUser pm = new MyEventPropOpenMenuUser(ctmu);
				node.fireEvent(pm);

			} catch (Exception e) {

				System.out.println("error Filter");
			}
			// Runs after success or failure, so the event never reaches further handlers.
			event.consume();
		}
	}
