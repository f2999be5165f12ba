/*
 * Dialog callback that starts a local multiplayer game with a player count taken from the chosen
 * option, then opens the game screen.
 */
package com.melrirex.ultimatesmartludo.control;

import com.games.common.dialog.Callback;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.melrirex.ultimatesmartludo.screen.GameState;

public final class StartMultiplayerAction implements Callback {
   final int index;
   final PlayerCountDialog board;
   final LudoGame game;

   StartMultiplayerAction(int index, PlayerCountDialog board, LudoGame game) {
      this.index = index;
      this.board = board;
      this.game = game;
   }

   @Override
   public void call() {
      GameState.setGameMode(GameMode.LOCAL_MULTI_PLAYER);
      // The option index is offset by two: index 0 gives 2 players and index 2 gives 4.
      GameState.setPlayerCount(this.index + 2);
      LudoGame game = this.game;
      game.setScreen(game.getGameScreen());
   }
}
