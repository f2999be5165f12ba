package com.melrirex.ultimatesmartludo.screen

import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.InputListener
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.melrirex.ultimatesmartludo.board.PlayerPanel
import com.melrirex.ultimatesmartludo.board.Token

class BoardTouchListener(private val screen: GameScreen) : InputListener() {
    override fun touchDown(event: InputEvent, x: Float, y: Float, pointer: Int, button: Int): Boolean {
        // Touches are handled only while GameState.isBusy is true; otherwise the event is
        // declined.
        if (!GameState.isBusy) {
            return false
        }
        screen.scratchVector.a(x, y)
        screen.group.stageToLocalCoordinates(screen.scratchVector)
        val target = screen.group.hit(screen.scratchVector.d, screen.scratchVector.e, true)

        if (target is Token) {
            // GameState.diceValue indexes the current player and pieces. Tokens of any other
            // player type are ignored.
            if (target.getPlayerType() !== GameState.players[GameState.diceValue]!!.getPlayerType()) return false
            if (!target.isFinished) {
                // An unfinished token moves only on faceIndex 5, a roll of 6 since value is
                // faceIndex + 1. RollAction then runs after the move.
                if (GameState.pieces[GameState.diceValue]!!.dice.faceIndex == 5) {
                    GameState.players[GameState.diceValue]!!.resetPieces()
                    val rollAction = Actions.run(RollAction.getInstance())
                    (target.getParent() as PlayerPanel).movePiece(target.baseIndex, rollAction)
                }
            } else {
                // For example, faceIndex 2 gives a move of 3 steps, followed by EndTurnAction.
                val value: Int = GameState.pieces[GameState.diceValue]!!.dice.faceIndex + 1
                if (target.canMove(value)) {
                    GameState.players[GameState.diceValue]!!.resetPieces()
                    val endTurnAction = Actions.run(EndTurnAction.getInstance())
                    target.moveSteps(GameState.pieces[GameState.diceValue]!!.dice.faceIndex + 1, endTurnAction)
                }
            }
        }
        // InputListener.touchDown returns false by default, so handled touches are not claimed
        // either.
        return super.touchDown(event, x, y, pointer, button)
    }

}
