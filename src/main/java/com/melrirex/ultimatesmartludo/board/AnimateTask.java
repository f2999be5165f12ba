/*
 * Runnable that, whenever it runs, calls rollDice on the DiceActor it was given.
 */
package com.melrirex.ultimatesmartludo.board;

final class AnimateTask implements Runnable {
    final DiceActor owner;

    AnimateTask(DiceActor owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.rollDice();
    }
}
