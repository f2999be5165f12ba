package com.melrirex.ultimatesmartludo.board;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;
import com.melrirex.ultimatesmartludo.screen.GameState;

/**
 * One board square, a tile wide and high. Its place on the board is where pieces standing on it
 * are laid out; the square itself is part of the board image.
 */
public final class Cell extends Actor {
    public Cell() {
        setSize(GameState.getTileSize(), GameState.getTileSize());
    }

    public final float getCenterX() {
        return getX(Align.center);
    }
}
