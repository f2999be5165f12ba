/*
 * Shared Runnable that rolls the dice of the PlayerDicePanel at index GameState.getDiceValue()
 * when run.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.melrirex.ultimatesmartludo.board.PlayerDicePanel;

final class RollAction implements Runnable {
    public static final RollAction instance = new RollAction();

    @Override
    public final void run() {
        ((PlayerDicePanel) GameState.getPieces().get(GameState.getDiceValue())).getDice().rollDice();
    }
}
