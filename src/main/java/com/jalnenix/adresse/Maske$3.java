/*
 * Mouse handler that forwards every event of its Maske to Maske.access$600, ignoring the event's
 * contents.
 */
package com.jalnenix.adresse;

import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;

class Maske$3
  implements EventHandler<MouseEvent>
{
  final Maske this$0;

  Maske$3(Maske maske)
  {
    this.this$0 = maske;
  }

  public void handle(MouseEvent event)
  {
    Maske.access$600(this.this$0);
  }
}
