/*
 * Runnable bound to one DiceActor at construction; every run calls its rollDice.
 */
package com.melrirex.ultimatesmartludo.board;

final class HideBoardTask implements Runnable {
    final DiceActor owner;

    HideBoardTask(DiceActor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.rollDice();
    }
}
