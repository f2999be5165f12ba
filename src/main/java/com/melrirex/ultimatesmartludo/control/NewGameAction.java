/*
 * Dialog callback that runs the platform's beforeScreenChange hook, then sends the game to its
 * player screen.
 */
package com.melrirex.ultimatesmartludo.control;

import com.games.common.dialog.Callback;
import com.melrirex.ultimatesmartludo.LudoGame;

public final class NewGameAction implements Callback {
   final LudoGame game;

   NewGameAction(LudoGame game) {
      this.game = game;
   }

   @Override
   public void call() {
      this.game.getPlatformServices().beforeScreenChange();
      LudoGame game = this.game;
      game.setScreen(game.getPlayerScreen());
   }
}
