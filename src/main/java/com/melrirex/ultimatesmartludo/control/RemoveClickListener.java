/*
 * Click handler for the game-over Remove button: it removes the player named in the dialog's
 * outcome, moves the turn on, plays a click and closes the dialog.
 */
package com.melrirex.ultimatesmartludo.control;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;

public final class RemoveClickListener extends ClickListener {
   final GameOverDialog dialog;
   final LudoGame game;

   RemoveClickListener(GameOverDialog dialog, LudoGame game) {
      super();
      this.dialog = dialog;
      this.game = game;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      DialogFlag.setFlag(false);
      // Removal comes before highlightNextPlayer so that the turn advance runs on the state left
      // after removal. getOutcome needs showResult to have run first.
      this.game.getGameScreen().removePlayer(this.dialog.getOutcome().getSecond());
      this.dialog.highlightNextPlayer();
      SoundManager.play2(this.game.getSoundManager(), SoundEffect.CLICK, false, 2, (Object)null);
      this.dialog.hide();
      super.clicked(event, x, y);
   }
}
