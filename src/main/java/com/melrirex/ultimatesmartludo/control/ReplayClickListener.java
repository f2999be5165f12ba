/*
 * Click handler for Replay that clears DialogFlag, switches to the game screen and plays the click
 * sound, then passes the event on to ClickListener.
 */
package com.melrirex.ultimatesmartludo.control;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;

public final class ReplayClickListener extends ClickListener {
   final LudoGame game;

   ReplayClickListener(LudoGame game) {
      super();
      this.game = game;
   }

   @Override
   public void clicked(InputEvent event, float x, float y) {
      // The flag is cleared before the screen changes, so it stops reporting a shown result.
      DialogFlag.setFlag(false);
      LudoGame game = this.game;
      game.setScreen(game.getGameScreen());
      SoundManager.play2(this.game.getSoundManager(), SoundEffect.CLICK, false, 2, (Object)null);
      super.clicked(event, x, y);
   }
}
