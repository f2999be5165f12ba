/*
 * Holds one player's four tokens, moves them from a yard list to a board list and builds that
 * player's six home-column tiles. DiceActor.chooseMove uses getMovablePieces to get candidates,
 * resetPieces to stop their pulse and movePiece to bring a yard token to the start cell. The panel
 * adds itself to GameState's players list, and its index there must match its PlayerDicePanel in
 * GameState's pieces list, as remove shows. getMovablePieces and resetPieces act on the panel at
 * GameState.getDiceValue() rather than on the receiver.
 */
package com.melrirex.ultimatesmartludo.board;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;
import com.melrirex.ultimatesmartludo.model.PlayerSlot;
import com.melrirex.ultimatesmartludo.screen.GameState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class PlayerPanel extends Group {
    private PlayerSlot playerType;
    /**
     * Base seconds per step, passed to every token. movePiece takes three times this, 0.45 s, to
     * reach the start cell.
     */
    private float moveSpeed;
    /**
     * Grid cell for this slot from BoardLayout; the panel is centred on it.
     */
    private GridPoint2 origin;
    private List<Token> highlighted;
    /**
     * Every token starts here; movePiece moves one into boardPieces.
     */
    private List<Token> yardPieces;
    private final List<Token> finishedPieces;
    private List<Token> boardPieces;
    private List<Cell> tiles;
    private final int pieceCount;
    private final LudoGame game;

    public final PlayerSlot getPlayerType() {
        return this.playerType;
    }

    @Override
    public boolean remove() {
        // The index is read before removal, because indexOf would return -1 afterwards. The dice
        // panel at that index is removed too, and its own remove takes it out of GameState's
        // pieces.
        int indexOf = GameState.getPlayers().indexOf(this);
        GameState.getPlayers().remove(this);
        Iterator<Cell> it = this.tiles.iterator();
        while (it.hasNext()) {
            it.next().remove();
        }
        this.tiles.clear();
        GameState.getPieces().get(indexOf).remove();
        return super.remove();
    }

    public final List<Cell> getTiles() {
        return this.tiles;
    }

    public PlayerPanel(PlayerSlot playerType, LudoGame game) {
        this.playerType = playerType;
        this.game = game;
        this.yardPieces = new ArrayList();
        this.boardPieces = new ArrayList();
        this.tiles = new ArrayList();
        this.finishedPieces = new ArrayList();
        this.pieceCount = 4;
        this.moveSpeed = 0.15f;
        // The panel spans six by six tiles and is centred, 8 units off, on the middle of its
        // origin cell. Grid x 1 with a tile size of 40 gives a centre x of 40 + 20 - 8 = 52.
        setSize(GameState.getTileSize() * 6, GameState.getTileSize() * 6);
        this.origin = BoardLayout.getGridCells()
                .get(this.playerType.ordinal());
        setPosition((this.origin.x * GameState.getTileSize() + (GameState.getTileSize() / 2.0f)) - 8.0f, (this
                .origin.y * GameState.getTileSize() + (GameState.getTileSize() / 2)) - 8.0f, 1);
        createPieces(this.game);
        createTiles();
        GameState.getPlayers().add(this);
        this.highlighted = new ArrayList();
    }

    private final void createPieces(LudoGame game) {
        int pieceCount = this.pieceCount;
        for (int i = 0; i < pieceCount; i++) {
            Token token = new Token(this.playerType, game);
            token.setPlayerType(this.playerType);
            token.setSpeed(this.moveSpeed);
            // Yard tokens are 1.5 tiles wide and 2 tiles tall, centred on the BoardLayout base
            // position for their index. That index is kept as baseIndex for findPiece.
            token.setSize(GameState.getTileSize() * 1.5f, GameState.getTileSize() * 2.0f);
            token.setOrigin(1);
            token.setPosition(BoardLayout.getBasePositions().get(i).x, BoardLayout.getBasePositions().get(i)
                    .y, 1);
            this.yardPieces.add(token);
            token.setBaseIndex(i);
            addActor(token);
        }
    }

    /**
     * Looks only in yardPieces, so a token already on the board is not found and
     * NoSuchElementException is thrown.
     */
    private final Token findPiece(final int baseIndex) {
        for (Token token : yardPieces) {
            if (token.getBaseIndex() == baseIndex) {
                return token;
            }
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }

    // Builds the six home-column tiles leading to this player's goal
    private final void createTiles() {
        this.tiles.clear();
        // Positions are in tile units, less 8. FIRST runs down column 8 from row 14 to 9, and
        // FORTH along row 8 from column 14 to 9. SECOND runs along row 8 from 2 to 7, and THIRD up
        // column 8 from 2 to 7. Names join the slot's string form and the index, and any other
        // slot gets no tiles.
        switch (playerType) {
            case FIRST:
                for (int i = 0; i < 6; i++) {
                    Cell tile = new Cell();
                    tile.setPosition((GameState.getTileSize() * 8) - 8.0f, (((14 - i) * GameState.getTileSize
                            ()) + -8.0f), 1);
                    tile.setName("" + playerType + i);
                    tiles.add(tile);
                }
                return;
            case FORTH:
                for (int i = 0; i < 6; i++) {
                    Cell tile = new Cell();
                    tile.setPosition(((14 - i) * GameState.getTileSize()) + -8.0f, (GameState.getTileSize() * 8) -
                            8.0f, 1);
                    tile.setName("" + playerType + i);
                    tiles.add(tile);
                }
                return;
            case SECOND:
                for (int i = 0; i < 6; i++) {
                    Cell tile = new Cell();
                    tile.setPosition(((i + 2) * GameState.getTileSize()) + -8.0f, (GameState.getTileSize() * 8) +
                            -8.0f, 1);
                    tile.setName("" + playerType + i);
                    tiles.add(tile);
                }
                return;
            case THIRD:
                for (int i = 0; i < 6; i++) {
                    Cell tile = new Cell();
                    tile.setPosition(((GameState.getTileSize() * 8)) + -8.0f, (((i + 2) * GameState.getTileSize()) +
                            -8.0f), 1);
                    tile.setName("" + playerType + i);
                    tiles.add(tile);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Returns tokens that may move with the stored value, where 5 means a six. Every returned
     * token starts a pulse that runs until resetPieces clears it. The lists are read from the
     * panel at GameState.getDiceValue().
     */
    public final List<Token> getMovablePieces(int diceValue) {
        List<Token> movablePieces = new ArrayList<>();
        // A six (value 5) lets pieces leave the yard
        if (diceValue == 5) {
            for (Token token : GameState.getPlayers().get(GameState.getDiceValue()).yardPieces) {
                token.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.25f, 0.25f, 0.25f),
                        Actions.scaleBy(-0.25f, -0.25f, 0.25f))));
                movablePieces.add(token);
            }
        }
        for (Token token : GameState.getPlayers().get(GameState.getDiceValue()).boardPieces) {
            // Board tokens are checked with diceValue + 1 steps, so a stored 2 checks 3 steps.
            if (token.canMove(diceValue + 1)) {
                token.addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.25f, 0.25f, 0.25f),
                        Actions.scaleBy(-0.25f, -0.25f, 0.25f))));
                movablePieces.add(token);
            }
        }
        return movablePieces;
    }

    /**
     * The token with this baseIndex must still be in yardPieces. It is reparented from this panel
     * to its parent and slid to the start cell. Then it is laid out with the tokens sharing that
     * cell, and startRunnable runs after that.
     */
    public final void movePiece(int baseIndex, final RunnableAction startRunnable) {
        SoundManager.play2(game.getSoundManager(), SoundEffect.TOUCH, false, 2, null);
        Actor startTile = GameState.getCells().get(BoardLayout.getStartIndices().get(playerType.ordinal
                ()).intValue());
        Token token = findPiece(baseIndex);
        Vector2 loc = new Vector2(token.getX(), token.getY());
        // Converting to parent coordinates first keeps the token on the same spot on screen when
        // it changes parent.
        localToParentCoordinates(loc);
        getParent().addActor(token);
        token.setPosition(loc.x, loc.y);
        token.setSize(startTile.getWidth(), startTile.getHeight() * 1.25f);
        token.setOrigin(1);
        token.addAction(Actions.sequence(Actions.moveTo(startTile.getX(), startTile.getY() + 10, 3 * moveSpeed),
                Actions.run(new PieceArrivalRunnable(token)),
                startRunnable));
        // These updates happen at once, before the slide ends, so the token already counts as on
        // the board when startRunnable runs.
        token.setFinished(true);
        token.setBoardPosition(BoardLayout.getStartIndices().get(playerType.ordinal()).intValue());
        boardPieces.add(token);
        yardPieces.remove(token);
    }

    public final List<Token> getYardPieces() {
        return this.yardPieces;
    }

    public final List<Token> getBoardPieces() {
        return this.boardPieces;
    }

    public final List<Token> getFinishedPieces() {
        return this.finishedPieces;
    }

    public final void resetPieces() {
        // clearActions drops every action on these tokens, movement included. Calling this after a
        // move had started would cancel it, so chooseMove calls it first.
        for (Actor action : GameState.getPlayers().get(GameState.getDiceValue()).yardPieces) {
            action.clearActions();
            action.setScale(1.0f);
        }
        for (Actor action : GameState.getPlayers().get(GameState.getDiceValue()).boardPieces) {
            action.clearActions();
            action.setScale(1.0f);
        }
        highlighted.clear();
    }
}
