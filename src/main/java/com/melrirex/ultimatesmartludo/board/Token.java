/*
 * Tracks and animates one piece: its position, whether it is in its home column and whether it is
 * home. Its distance from the start cell, the move checks and the cut checks all follow from
 * these. moveSteps sets the final position at once and queues one moveTo per cell. The queued
 * landing then re-lays the cells, sends cut opponents to their yards, moves a home piece into its
 * panel's finished pieces and, when a panel has four there, shows the result dialog. All lookups
 * go through GameState's shared players, cells and safe squares.
 */
package com.melrirex.ultimatesmartludo.board;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.StringKey;
import com.melrirex.ultimatesmartludo.control.GameOverDialog;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.melrirex.ultimatesmartludo.model.PlayerSlot;
import com.melrirex.ultimatesmartludo.screen.GameScreen;
import com.melrirex.ultimatesmartludo.screen.GameState;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * One piece. On the track its position is the cell index 0-51; in its home column it is the place
 * 1-5, and a piece that is home stays on place 5 with touch disabled.
 */
public final class Token extends Image {
    // 50 steps from the start cell to the last track cell before the home column
    private static final int TRACK_STEPS = 50;
    /**
     * Distance once home: 50 track steps, the 5 column places and one step into home.
     */
    private static final int HOME_STEPS = 56;

    private final LudoGame game;
    private PlayerSlot playerType;
    private float speed;
    /**
     * Index into BoardLayout.getBasePositions, the yard spot sendHome returns to.
     */
    private int baseIndex;
    private boolean finished;
    private boolean inHomeStretch;
    private int position;

    public Token(PlayerSlot playerType, LudoGame game) {
        super(game.getAssets().getTokenRegions().get(playerType.ordinal()));
        this.playerType = playerType;
        this.game = game;
    }

    public final PlayerSlot getPlayerType() {
        return playerType;
    }

    public final void setPlayerType(PlayerSlot playerType) {
        this.playerType = playerType;
    }

    public final void setSpeed(float speed) {
        this.speed = speed;
    }

    public final int getBaseIndex() {
        return baseIndex;
    }

    public final void setBaseIndex(int baseIndex) {
        this.baseIndex = baseIndex;
    }

    /**
     * True once the piece has left the yard.
     */
    public final boolean isFinished() {
        return finished;
    }

    public final void setFinished(boolean finished) {
        this.finished = finished;
    }

    public final int getPosition() {
        return position;
    }

    public final void setBoardPosition(int position) {
        this.position = position;
    }

    public final boolean isInHomeStretch() {
        return inHomeStretch;
    }

    /**
     * Home is stored only as disabled touch; moveSteps sets it, and the distance, cell and landing
     * code read it.
     */
    private boolean isHome() {
        return getTouchable() == Touchable.disabled;
    }

    /**
     * For example, slot SECOND starts at 40, so track cell 2 gives (2 - 40 + 52) % 52 = 14, column
     * place 3 gives 53 and home gives 56.
     */
    public final int getDistanceToStart() {
        if (inHomeStretch) {
            return TRACK_STEPS + position + (isHome() ? 1 : 0);
        }
        return (position - BoardLayout.getStartIndices().get(playerType.ordinal()) + 52) % 52;
    }

    public final boolean canMove(int steps) {
        // For example, at column place 3 (distance 53) a 3 reaches home at 56, but a 4 cannot
        // move.
        return getDistanceToStart() + steps <= HOME_STEPS;
    }

    /**
     * Whether moving on to track cell target (counted on past 51) would cut another player's piece.
     */
    public final boolean isBlocked(int target) {
        // The move ends in the home column when the distance after it passes 50. For slot FIRST on
        // cell 49 (distance 48), target 53 gives 52, so no cut; target 51 gives 50, so cell 51 is
        // checked.
        if (inHomeStretch || getDistanceToStart() + target - position > TRACK_STEPS) {
            return false;
        }
        return !opponentsAt(target % 52).isEmpty();
    }

    private List<Token> opponentsAt(int cell) {
        List<Token> opponents = new ArrayList<>();
        // Pieces on a safe square are never cut.
        if (GameState.getSafeSquares().contains(cell)) {
            return opponents;
        }
        for (PlayerPanel player : GameState.getPlayers()) {
            if (player.getPlayerType() == playerType) {
                continue;
            }
            for (Token token : player.getBoardPieces()) {
                // Column places reuse the numbers 1-5, so home-column pieces must not match track
                // cells.
                if (!token.inHomeStretch && token.position == cell) {
                    opponents.add(token);
                }
            }
        }
        return opponents;
    }

    // The index of the cell it stands on, in the track or in its home column, as TokenLayout reads it
    private int cellIndex() {
        // Column places 1-5 map to tiles 0-4; a home piece stays on place 5 and uses tile 5.
        return inHomeStretch && !isHome() ? position - 1 : position;
    }

    private Cell cell() {
        return inHomeStretch ? panel(playerType).getTiles().get(cellIndex()) : GameState.getCells().get(position);
    }

    private static PlayerPanel panel(PlayerSlot slot) {
        for (PlayerPanel player : GameState.getPlayers()) {
            if (player.getPlayerType() == slot) {
                return player;
            }
        }
        return null;
    }

    public final List<Token> getTokensOnSameCell() {
        List<Token> tokens = new ArrayList<>();
        for (PlayerPanel player : GameState.getPlayers()) {
            // Home columns belong to one player, so only its own panel is searched.
            if (inHomeStretch && player.getPlayerType() != playerType) {
                continue;
            }
            List<Token> pieces = new ArrayList<>(player.getBoardPieces());
            // Finished pieces stand on tile 5, so a piece reaching home is laid out with them.
            pieces.addAll(player.getFinishedPieces());
            for (Token token : pieces) {
                if (token.inHomeStretch == inHomeStretch && token.cellIndex() == cellIndex()) {
                    tokens.add(token);
                }
            }
        }
        return tokens;
    }

    /**
     * Walks cell by cell, from the track into its own home column. The position changes at once;
     * the landing is handled when the walk ends, before after runs.
     */
    public final void moveSteps(int steps, RunnableAction after) {
        // Taken before the position changes, so land can re-lay the cell being left.
        final List<Token> left = getTokensOnSameCell();
        SequenceAction walk = Actions.sequence();
        // All steps are applied now, so getPosition reports the destination while the walk still
        // plays.
        for (int i = 0; i < steps; i++) {
            // A step from place 5 keeps the position and marks the piece home, so its moveTo
            // targets tile 5.
            if (inHomeStretch && position == 5) {
                setTouchable(Touchable.disabled);
            } else if (inHomeStretch) {
                position++;
            } else if (getDistanceToStart() == TRACK_STEPS) {
                inHomeStretch = true;
                position = 1;
            } else {
                position = (position + 1) % 52;
            }
            Cell cell = cell();
            walk.addAction(Actions.moveTo(cell.getX(), cell.getY() + 10, speed));
        }
        // Landing runs before after, so the caller sees cuts and home moves already done.
        walk.addAction(Actions.run(new Runnable() {
            @Override
            public void run() {
                land(left);
            }
        }));
        walk.addAction(after);
        addAction(walk);
    }

    private void land(List<Token> left) {
        TokenLayout.layoutTokensExcluding(left, this);
        // Only track landings cut, and opponentsAt finds none on a safe square.
        List<Token> cut = inHomeStretch ? new ArrayList<Token>() : opponentsAt(position);
        for (Token token : cut) {
            token.sendHome();
        }
        if (!cut.isEmpty()) {
            game.getSoundManager().play2(SoundEffect.CUT);
            // another roll for the same player
            GameState.setGameOver(true);
        }
        // Cut pieces have already left the board pieces, so only the pieces still on this cell are
        // laid out.
        TokenLayout.layoutTokens(getTokensOnSameCell());
        if (isHome()) {
            PlayerPanel player = panel(playerType);
            // Once out of the board pieces, the piece is no longer found by the cut search.
            player.getBoardPieces().remove(this);
            player.getFinishedPieces().add(this);
            game.getSoundManager().play2(SoundEffect.RIGHT);
            GameState.setGameOver(true);
            if (player.getFinishedPieces().size() == 4) {
                game.getSoundManager().play2(SoundEffect.FINAL);
                showResult(player);
            }
        }
    }

    // Back to its own yard spot after a cut
    private void sendHome() {
        PlayerPanel player = panel(playerType);
        player.getBoardPieces().remove(this);
        player.getYardPieces().add(this);
        finished = false;
        // Drops any queued actions before the piece is moved.
        clearActions();
        setScale(1.0f);
        // Reparents the piece into its own panel; libGDX's addActor removes it from its former
        // parent.
        player.addActor(this);
        setSize(GameState.getTileSize() * 1.5f, GameState.getTileSize() * 2.0f);
        // The 1 here and in setPosition is libGDX's Align.center, so the yard spot becomes the
        // piece's centre.
        setOrigin(1);
        Vector2 spot = BoardLayout.getBasePositions().get(baseIndex);
        setPosition(spot.x, spot.y, 1);
    }

    private void showResult(PlayerPanel winner) {
        List<PlayerPanel> players = GameState.getPlayers();
        int index = players.indexOf(winner);
        String name = GameState.getPieces().get(index).getNameLabel().getText().toString();
        // Places already taken are the removed players: with 4 players and 3 left, 4 - 3 + 1 = 2,
        // so "2nd".
        String place = ordinal(GameState.getPlayerCount() - players.size() + 1);
        String message;
        boolean last = true;
        if (GameState.getGameMode() == GameMode.VS_COMPUTER) {
            // Player index 0 gets the win text; any other index gets the lose text.
            message = text(index == 0 ? StringKey.GAME_OVER_YOU_WIN : StringKey.GAME_OVER_YOU_LOOSE);
        } else if (players.size() > 2) {
            message = text(StringKey.X_IS_THE_Y_WINNER_REMOVE_PLAYER_FROM_THE_BOARD, name, place);
            // With more than two left, the winner is removed and the rest play on, so last is
            // false.
            last = false;
        } else {
            // With two left, the other panel is at 1 - index.
            String loser = GameState.getPieces().get(1 - index).getNameLabel().getText().toString();
            // If no one has been removed yet, this was a two-player game; otherwise the place is
            // named.
            message = players.size() == GameState.getPlayerCount()
                    ? text(StringKey.X_IS_THE_WINNER_Y_LOOSE_THIS_GAME, name, loser)
                    : text(StringKey.X_IS_THE_Y_LAST_WINNER_Z_LOOSE_THIS_GAME, name, place, loser);
        }
        GameScreen screen = game.getGameScreen();
        GameOverDialog dialog = screen.getResultDialog();
        // The dialog gets whether this result ends the game and the winner's slot.
        dialog.showResult(message, new Pair<>(last, playerType));
        dialog.show(screen.getStage());
    }

    private String text(StringKey key, String... values) {
        return game.getPHManager().getFormattedString(key, values);
    }

    private static String ordinal(int place) {
        switch (place) {
            case 1:
                return "1st";
            case 2:
                return "2nd";
            case 3:
                return "3rd";
            default:
                return place + "th";
        }
    }
}
