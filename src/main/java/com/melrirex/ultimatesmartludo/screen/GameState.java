/*
 * Process-wide mutable game state kept in static fields and read and written by the screens,
 * listeners and board layout code. diceValue is used as an index into both the players and pieces
 * lists. The list getters return the live lists, so callers such as GameScreen.show clear and
 * refill them directly. safeSquares holds indices into the cells list, and gameMode starts as
 * VS_COMPUTER until set.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.melrirex.ultimatesmartludo.board.Cell;
import com.melrirex.ultimatesmartludo.board.PlayerDicePanel;
import com.melrirex.ultimatesmartludo.board.PlayerPanel;
import com.melrirex.ultimatesmartludo.model.GameMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class GameState {
    private static int diceValue;
    private static boolean gameOver;
    private static int playerCount;
    private static boolean busy;
    private static float tileSize;
    private static List<Cell> cells = new ArrayList();
    /**
     * Built with Arrays.asList, so the list is fixed size: set works but add and remove throw.
     */
    private static List<Integer> safeSquares = Arrays.asList(1, 9, 14, 22, 27, 35, 40, 48);
    private static List<PlayerDicePanel> pieces = new ArrayList();
    private static List<PlayerPanel> players = new ArrayList();
    private static GameMode gameMode = GameMode.VS_COMPUTER;

    public static final int getDiceValue() {
        return diceValue;
    }

    public static final void setDiceValue(int value) {
        diceValue = value;
    }

    public static final boolean isGameOver() {
        return gameOver;
    }

    public static final void setGameOver(boolean value) {
        gameOver = value;
    }

    public static final int getPlayerCount() {
        return playerCount;
    }

    public static final void setPlayerCount(int value) {
        playerCount = value;
    }

    public static final boolean isBusy() {
        return busy;
    }

    public static final void setBusy(boolean value) {
        busy = value;
    }

    public static final float getTileSize() {
        return tileSize;
    }

    public static final void setTileSize(float value) {
        tileSize = value;
    }

    public static final List<Cell> getCells() {
        return cells;
    }

    public static final List<Integer> getSafeSquares() {
        return safeSquares;
    }

    public static final List<PlayerDicePanel> getPieces() {
        return pieces;
    }

    public static final List<PlayerPanel> getPlayers() {
        return players;
    }

    public static final GameMode getGameMode() {
        return gameMode;
    }

    public static final void setGameMode(GameMode value) {
        gameMode = value;
    }

}
