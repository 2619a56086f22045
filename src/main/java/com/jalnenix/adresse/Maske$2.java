/*
 * Mouse handler that forwards every event of its Maske to Maske.access$500, ignoring the event's
 * contents.
 */
package com.jalnenix.adresse;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

class Maske$2
  implements EventHandler<MouseEvent>
{
  final Maske this$0;

  Maske$2(Maske maske)
  {
    this.this$0 = maske;
  }

  public void handle(MouseEvent event)
  {
    Maske.access$500(this.this$0);
  }
}
