package com.melrirex.ultimatesmartludo.board;

import com.badlogic.gdx.math.GridPoint2;
import com.badlogic.gdx.math.Vector2;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.model.PlayerSlot;
import com.melrirex.ultimatesmartludo.screen.GameState;

import java.util.Arrays;
import java.util.List;

/**
 * Where each slot sits on the 15x15 board, indexed by slot ordinal.
 */
public final class BoardLayout {
    // Yard centres in grid cells: FIRST top right, SECOND top left, THIRD bottom left, FORTH
    // bottom right.
    private static final List<GridPoint2> gridCells = Arrays.asList(new GridPoint2(12, 12), new GridPoint2(3, 12),
            new GridPoint2(3, 3), new GridPoint2(12, 3));
    // Each slot's start cell, the safe square just past its home-column entry.
    private static final List<Integer> startIndices = Arrays.asList(1, 40, 27, 14);

    public static List<GridPoint2> getGridCells() {
        return gridCells;
    }

    public static List<Integer> getStartIndices() {
        return startIndices;
    }

    /**
     * The four yard spots inside a player panel, two tiles in from each side.
     */
    public static List<Vector2> getBasePositions() {
        float near = GameState.getTileSize() * 2;
        float far = GameState.getTileSize() * 4;
        return Arrays.asList(new Vector2(near, near), new Vector2(far, near), new Vector2(near, far), new Vector2(far, far));
    }

    public static PlayerPanel createPlayer(LudoGame game, PlayerSlot slot) {
        return new PlayerPanel(slot, game);
    }
}
