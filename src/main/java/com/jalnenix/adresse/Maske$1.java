/*
 * Mouse handler bound to one Maske. When Maske.access$000 returns true, it creates a
 * ClassPopupToast with the text "Seite wird geladen", passes it to Maske.access$102 and passes
 * false to Maske.access$002. After one second a one-shot Timeline calls Maske.access$400.
 */
package com.jalnenix.adresse;

import de.meltelio.toast.ClassPopupToast;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.event.EventHandler;
import javafx.scene.input.MouseEvent;
import javafx.util.Duration;

class Maske$1
  implements EventHandler<MouseEvent>
{
  final Maske this$0;

  Maske$1(Maske maske)
  {
    this.this$0 = maske;
  }

  public void handle(MouseEvent event)
  {
    if (Maske.access$000(this.this$0))
    {
      Maske.access$102(this.this$0, new ClassPopupToast(Maske.access$200(this.this$0), Maske.access$200(this.this$0).getPrimaryStage(), Maske.access$300(this.this$0), null, "Seite wird geladen"));
      Maske.access$002(this.this$0, false);
      new Timeline(new KeyFrame(Duration.millis(1000), event1 -> Maske.access$400(this.this$0))).play();
    }
  }
}
