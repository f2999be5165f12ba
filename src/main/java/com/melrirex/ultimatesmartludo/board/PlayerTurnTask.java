/*
 * Stateless singleton Runnable that calls finishRoll on the piece at index
 * GameState.getDiceValue() in the shared pieces list.
 */
package com.melrirex.ultimatesmartludo.board;

import com.melrirex.ultimatesmartludo.screen.GameState;

final class PlayerTurnTask implements Runnable {
   public static final PlayerTurnTask INSTANCE = new PlayerTurnTask();

   @Override
   public final void run() {
      GameState.getPieces().get(GameState.getDiceValue()).finishRoll();
   }
}
