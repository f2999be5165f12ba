package com.melrirex.ultimatesmartludo.control;

import b.b.a.b.a_2;
import com.melrirex.ultimatesmartludo.LudoGame;

public final class ContinueAction implements a_2 {
   final LudoGame game;

   ContinueAction(LudoGame game) {
      this.game = game;
   }

   @Override
   public void a() {
      // Same order as a new game, but this lands on the game screen.
      this.game.getPlatformServices().beforeScreenChange();
      LudoGame game = this.game;
      game.a(game.getGameScreen());
   }
}
