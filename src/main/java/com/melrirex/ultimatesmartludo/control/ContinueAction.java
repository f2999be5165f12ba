/*
 * Dialog callback that runs the platform's beforeScreenChange hook first, then switches the game
 * to its game screen.
 */
package com.melrirex.ultimatesmartludo.control;

import com.games.common.dialog.Callback;
import com.melrirex.ultimatesmartludo.LudoGame;

public final class ContinueAction implements Callback {
   final LudoGame game;

   ContinueAction(LudoGame game) {
      this.game = game;
   }

   @Override
   public void call() {
      this.game.getPlatformServices().beforeScreenChange();
      LudoGame game = this.game;
      game.setScreen(game.getGameScreen());
   }
}
