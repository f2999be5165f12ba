package com.melrirex.ultimatesmartludo.control;

import b.b.a.b.a_2;
import com.melrirex.ultimatesmartludo.LudoGame;

public final class NewGameAction implements a_2 {
   final LudoGame game;

   NewGameAction(LudoGame game) {
      this.game = game;
   }

   @Override
   public void a() {
      // Platform services are notified first, then the game switches to the player screen.
      this.game.getPlatformServices().beforeScreenChange();
      LudoGame game = this.game;
      game.a(game.getPlayerScreen());
   }
}
