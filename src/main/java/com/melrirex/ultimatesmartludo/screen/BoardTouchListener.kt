/*
 * Handles touches on the board. The stage point is converted into the board group's space, and the
 * hit actor is checked as a Token of the player at index getDiceValue(). That token is then moved,
 * with RollAction or EndTurnAction queued after the move.
 */
package com.melrirex.ultimatesmartludo.screen

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.InputListener
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.melrirex.ultimatesmartludo.board.PlayerPanel
import com.melrirex.ultimatesmartludo.board.Token

class BoardTouchListener(private val screen: GameScreen) : InputListener() {
    override fun touchDown(event: InputEvent, x: Float, y: Float, pointer: Int, button: Int): Boolean {
        if (!GameState.isBusy()) {
            return false
        }
        screen.scratchVector.set(x, y)
        GameScreen.getGroup(screen).stageToLocalCoordinates(screen.scratchVector)
        val target = GameScreen.getGroup(screen).hit(screen.scratchVector.x, screen.scratchVector.y, true)

        if (target is Token) {
            if (target.getPlayerType() !== GameState.getPlayers()[GameState.getDiceValue()].getPlayerType()) return false
            if (!target.isFinished) {
                // An unfinished token moves via movePiece only when diceValue is exactly 5; any
                // other value leaves it in place.
                if (GameState.getPieces()[GameState.getDiceValue()].dice.diceValue == 5) {
                    GameState.getPlayers()[GameState.getDiceValue()].resetPieces()
                    val rollAction = Actions.run(RollAction.instance)
                    (target.getParent() as PlayerPanel).movePiece(target.baseIndex, rollAction)
                }
            } else {
                // Steps are diceValue + 1, so a stored diceValue of 2 moves the token 3 steps,
                // provided canMove allows it.
                val value: Int = GameState.getPieces()[GameState.getDiceValue()].dice.diceValue + 1
                if (target.canMove(value)) {
                    GameState.getPlayers()[GameState.getDiceValue()].resetPieces()
                    val endTurnAction = Actions.run(EndTurnAction.instance)
                    target.moveSteps(GameState.getPieces()[GameState.getDiceValue()].dice.diceValue + 1, endTurnAction)
                }
            }
        }
        // InputListener.touchDown returns false by default, so this listener never claims the
        // touch for later drag or touch-up events.
        return super.touchDown(event, x, y, pointer, button)
    }

}
