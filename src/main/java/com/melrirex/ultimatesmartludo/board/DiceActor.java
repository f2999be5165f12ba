/*
 * Shows a player's dice as a scene2d actor. restart() replays the rolling animation, and the first
 * draw after it ends fixes the result and calls chooseMove. chooseMove asks the current player's
 * PlayerPanel for movable tokens, then either moves one or leaves the choice open. rollDice passes
 * the turn on, marks the next PlayerDicePanel active and pulses its image. The stored value runs 0
 * to 5, one below the face, so every move uses diceValue + 1 steps. GameState.getDiceValue() is
 * used throughout as an index into GameState's players and pieces lists.
 */
package com.melrirex.ultimatesmartludo.board;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.utils.Array;
import com.melrirex.ultimatesmartludo.CheatState;
import com.melrirex.ultimatesmartludo.control.DialogFlag;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.melrirex.ultimatesmartludo.screen.GameState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DiceActor extends Actor {
    /**
     * Last rolled result, 0 to 5. It indexes diceFrames and is one less than the number of steps a
     * token moves.
     */
    private int diceValue;
    /**
     * Seconds since restart(). act adds each frame's delta, and draw compares the total with the
     * animation length.
     */
    private float stateTime;
    private Array<TextureAtlas.AtlasRegion> diceFrames;
    private Animation<TextureRegion> animation;
    private TextureRegion currentFrame;
    /**
     * Set by restart() and cleared by the first draw after the animation ends, so each roll picks
     * a value and calls chooseMove once.
     */
    private boolean pendingRoll;

    @Override
    public void act(float delta) {
        super.act(delta);
        this.stateTime += delta;
        // The animation uses the default normal play mode, so past the end getKeyFrame keeps
        // returning the last frame.
        TextureRegion keyFrame = this.animation.getKeyFrame(this.stateTime);
        this.currentFrame = keyFrame;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        TextureRegion region;
        // With 0.1 s per frame, a six-frame roll counts as finished once stateTime passes 0.6 s.
        if (this.animation.isAnimationFinished(this.stateTime)) {
            // Once the roll animation ends, the result is fixed and a move is chosen
            if (this.pendingRoll) {
                // A selected value of 0 means no choice, and MathUtils.random(5) then gives 0 to 5
                // inclusive. Otherwise the selected face is shifted down by one, so selecting 6
                // stores 5.
                this.diceValue = CheatState.getSelectedValue() == 0 ? MathUtils.random(5) : CheatState.getSelectedValue() - 1;
                this.pendingRoll = false;
                chooseMove();
            }
            // The result frame is drawn 6 units in from the actor's corner, while rolling frames
            // are drawn at the corner itself.
            region = this.diceFrames.get(this.diceValue);
            float x = getX() + 6;
            float y = getY() + 6;
            batch.draw(region, x, y);
            return;
        }
        TextureRegion frame = this.currentFrame;
        batch.draw(frame, getX(), getY());
    }

    /**
     * Each frame is shown for 0.1 s, and the actor takes the size of the first rolling frame, so
     * keyFrames must not be empty.
     */
    public DiceActor(Array<TextureRegion> keyFrames, Array<TextureAtlas.AtlasRegion> diceFrames) {
        this.diceFrames = diceFrames;
        this.animation = new Animation<>(0.1f, keyFrames);
        TextureRegion widthFrame = keyFrames.get(0);
        float width = widthFrame.getRegionWidth();
        TextureRegion heightFrame = keyFrames.get(0);
        setSize(width, heightFrame.getRegionHeight());
    }

    public final int getDiceValue() {
        return this.diceValue;
    }

    /**
     * Hands the turn on unless the last roll on this actor was a six or the game is over, then
     * wakes the dice panel at the resulting index.
     */
    public final void rollDice() {
        int i;
        // While DialogFlag is set, a roll request does nothing at all.
        if (DialogFlag.isFlag()) {
            return;
        }
        // A six (value 5) lets the same player roll again
        if (this.diceValue != 5 && !GameState.isGameOver()) {
            // The index wraps at the player count: with four players it goes from 3 to 4 and is
            // then reset to 0.
            i = GameState.getDiceValue() + 1;
            GameState.setDiceValue(i);
            if (GameState.getDiceValue() == GameState.getPlayers().size()) {
                GameState.setDiceValue(0);
            }
        }
        // Only the now-current panel is activated. Its finishRoll ignores clicks until this flag
        // is set, and it clears the pulse started here.
        GameState.getPieces().get(GameState.getDiceValue()).setActive(true);
        GameState.getPieces().get(GameState.getDiceValue()).getDiceImage()
                .addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.1f, 0.1f, 0.1f),
                        Actions.scaleBy(-0.1f, -0.1f, 0.1f))));
        // Clears the busy flag that finishRoll set when the roll started.
        GameState.setBusy(false);
        // In auto mode every turn is started by PlayerTurnTask after 0.65 s. Returning here keeps
        // it from being scheduled twice when the computer check below also holds.
        if (CheatState.isAutoMode()) {
            addAction(Actions.delay(0.65f, Actions.run(PlayerTurnTask.INSTANCE)));
            return;
        }
        // Against the computer, the player at index 1 has its roll started automatically.
        if (GameState.getGameMode() == GameMode.VS_COMPUTER && GameState.getDiceValue() == 1) {
            addAction(Actions.delay(0.65f, Actions.run(PlayerTurnTask.INSTANCE)));
        }
    }

    /**
     * Runs once per roll. No movable tokens ends with ShowBoardTask, and a single candidate is
     * moved at once. Several candidates are chosen among only in auto mode, or for index 1 against
     * the computer. In any other case they are left pulsing and no move is made here.
     */
    private final void chooseMove() {
        PlayerPanel panel;
        RunnableAction sequence;
        boolean moved;
        Token candidate;
        Token yardPiece;
        RunnableAction sequence2;
        RunnableAction sequence3;
        // getMovablePieces also starts a pulse on each returned token, which resetPieces stops
        // before any automatic move.
        List<Token> movablePieces = GameState.getPlayers()
                .get(GameState.getDiceValue()).getMovablePieces(this.diceValue);
        if (movablePieces.isEmpty()) {
            addAction(Actions.run(new ShowBoardTask(this)));
        } else if (movablePieces.size() == 1) {
            GameState.getPlayers().get(GameState.getDiceValue())
                    .resetPieces();
            // A yard token is brought to the start cell through movePiece, using the first yard
            // piece's base index. A token already on the board walks diceValue + 1 steps, so a
            // stored 3 gives 4 steps.
            if (!movablePieces.get(0).isFinished()) {
                panel = GameState.getPlayers().get(GameState.getDiceValue());
                yardPiece = CollectionsKt.first(GameState.getPlayers().get(GameState.getDiceValue())
                        .getYardPieces());
                int baseIndex = yardPiece.getBaseIndex();
                sequence = Actions.run(new HideBoardTask(this));
                panel.movePiece(baseIndex, sequence);
            } else {
                movablePieces.get(0).moveSteps(this.diceValue + 1, Actions.run(new ResetBoardTask(this)));
            }
        } else if (CheatState.isAutoMode() || !(GameState.getGameMode()
                != GameMode.VS_COMPUTER || GameState.getDiceValue() != 1)) {
            // The computer (or auto mode) picks one of several possible moves
            GameState.getPlayers().get(GameState.getDiceValue())
                    .resetPieces();
            moved = false;
            for (Token token : movablePieces) {
                // First choice is a board token within range, meaning its distance plus the value
                // is at most 50. Its target position + diceValue + 1 must also make isBlocked
                // true, and the loop stops at the first match.
                if (token.isFinished() && token.getDistanceToStart() + this.diceValue <= 50) {
                    if (token.isBlocked(token.getPosition() + this.diceValue + 1)) {
                        int i = this.diceValue + 1;
                        RunnableAction clearTokens = Actions.run(new ClearTokensTask(this));
                        token.moveSteps(i, clearTokens);
                        moved = true;
                        break;
                    }
                }
            }
            if (!moved) {
                // Second choice looks at tokens with zero distance to start and at tokens still in
                // the yard.
                ArrayList<Token> startPieces = new ArrayList<>();
                for (Token token : movablePieces) {
                    if (token.getDistanceToStart() == 0) {
                        startPieces.add(token);
                    }
                }
                int startCount = startPieces.size();
                ArrayList<Token> yardMovable = new ArrayList<>();
                for (Token token : movablePieces) {
                    if (!token.isFinished()) {
                        yardMovable.add(token);
                    }
                }
                if (yardMovable.size() != 0) {
                    // With no token at distance zero, the first yard piece is brought out. With
                    // exactly one there, the first board token moves instead; with two or more,
                    // neither happens.
                    if (startCount == 0) {
                        boolean hasYardPiece = false;
                        Iterator<Token> it = movablePieces.iterator();
                        while (it.hasNext()) {
                            if (!it.next().isFinished()) {
                                hasYardPiece = true;
                                break;
                            }
                        }
                        if (hasYardPiece) {
                            panel = GameState.getPlayers().get(GameState.getDiceValue());
                            yardPiece = CollectionsKt.first(GameState.getPlayers().get(GameState.getDiceValue())
                                    .getYardPieces());
                            int baseIndex = yardPiece.getBaseIndex();
                            sequence2 = Actions.run(new MoveTokenTask(this));
                            panel.movePiece(baseIndex, sequence2);
                            moved = true;
                        }
                    } else if (startCount == 1) {
                        candidate = null;
                        for (Token token2 : movablePieces) {
                            if (token2.isFinished()) {
                                candidate = token2;
                                break;
                            }
                        }
                        if (candidate != null) {
                            int i2 = this.diceValue + 1;
                            RunnableAction highlight = Actions.run(new HighlightTask(this));
                            candidate.moveSteps(i2, highlight);
                            moved = true;
                        }
                    }
                }
            }
            if (!moved) {
                // Third choice is the first board token whose current position is not in
                // GameState's safe squares.
                Iterator<Token> it2 = movablePieces.iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        candidate = null;
                        break;
                    }
                    Token token = it2.next();
                    if (token.isFinished() && !GameState.getSafeSquares()
                            .contains(token.getPosition())) {
                        candidate = token;
                        break;
                    }
                }
                if (candidate != null) {
                    int i2 = this.diceValue + 1;
                    RunnableAction animate = Actions.run(new AnimateTask(this));
                    candidate.moveSteps(i2, animate);
                    moved = true;
                }
            }
            if (!moved) {
                // Last resort works like the single-candidate case: the first candidate decides
                // between bringing out a yard piece and moving that token.
                if (!movablePieces.get(0).isFinished()) {
                    panel = GameState.getPlayers().get(GameState.getDiceValue());
                    yardPiece = CollectionsKt.first(GameState.getPlayers().get(GameState.getDiceValue())
                            .getYardPieces());
                    int baseIndex = yardPiece.getBaseIndex();
                    sequence3 = Actions.run(new ScoreUpdateTask(this));
                    panel.movePiece(baseIndex, sequence3);
                } else {
                    int diceValue = this.diceValue + 1;
                    RunnableAction sound = Actions.run(new SoundTask(this));
                    movablePieces.get(0).moveSteps(diceValue, sound);
                }
            }
        }
    }

    /**
     * Called by finishRoll. Rewinding stateTime replays the animation, and pendingRoll makes the
     * draw after it finishes pick the value.
     */
    public final void restart() {
        this.stateTime = 0.0f;
        this.pendingRoll = true;
    }
}
