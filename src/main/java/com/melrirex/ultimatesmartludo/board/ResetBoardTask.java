/*
 * Runnable that keeps one DiceActor and calls its rollDice each time it runs.
 */
package com.melrirex.ultimatesmartludo.board;

final class ResetBoardTask implements Runnable {
    final DiceActor owner;

    ResetBoardTask(DiceActor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.rollDice();
    }
}
