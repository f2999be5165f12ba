package com.melrirex.ultimatesmartludo.control;

import b.a.a.f.a.b.g;
import b.a.a.f.a.f;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;

public final class ReplayClickListener extends g {
   final LudoGame game;

   ReplayClickListener(LudoGame game) {
      super();
      this.game = game;
   }

   @Override
   public void clicked(f event, float x, float y) {
      // Clears the result flag before restarting on the game screen. The click sound plays after
      // the switch.
      DialogFlag.setFlag(false);
      LudoGame game = this.game;
      game.a(game.getGameScreen());
      SoundManager.play2(this.game.getSoundManager(), SoundEffect.CLICK, false, 2, (Object)null);
      super.clicked(event, x, y);
   }
}
