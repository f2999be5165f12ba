/*
 * Sizes and places every token in a list that shares one board cell, so several tokens fit side by
 * side in one square. Each token's cell comes from the shared GameState. A token on the main track
 * uses GameState.getCells(). A home-stretch token uses the tiles of the player panel at index
 * GameState.getDiceValue(). Width and height shrink with the square root of the token count, and x
 * steps across the cell by half a token width per token. The y position is left unchanged.
 */
package com.melrirex.ultimatesmartludo.board;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.melrirex.ultimatesmartludo.screen.GameState;

import java.util.List;

public final class TokenLayout {
    public static final void layoutTokens(List<Token> list) {
        int i = 0;
        for (Token token : list) {
            // Home-stretch tokens index their panel's tiles at position minus one, but only while
            // touchable; a disabled home-stretch token uses its position directly.
            Cell cell = (token.isInHomeStretch() ? ((PlayerPanel) GameState.getPlayers().get(GameState.getDiceValue())).getTiles() : GameState.getCells())
                    .get(token.isInHomeStretch() && token.getTouchable() != Touchable.disabled ? token.getPosition() - 1 : token.getPosition());
            // Dividing by sqrt(n) shrinks each token as the cell fills: one token is full cell
            // width, four tokens are half width each.
            token.setWidth((float) ((double) cell.getWidth() * (1 / Math.sqrt(list.size()))));
            token.setHeight((float) ((double) (cell.getHeight() * 1.25f) * (1 / Math.sqrt(list.size()))));
            // Alignment value 1 is the centre in libGDX, so scaling and rotation pivot on the
            // token's middle.
            token.setOrigin(1);
            // Tokens sharing a cell are spread side by side around its centre
            token.setX(cell.getCenterX() - (((list.size() - 1) * (token.getWidth() / 2)) / 2) + ((token.getWidth() / 2) * i) - token.getWidth() / 2);
            // For n=2 and a cell width of 31, w≈21.92, giving x≈centre−16.44 for i=0 and
            // centre−5.48 for i=1; each token overlaps the previous one by half its width.
            i++;
        }
    }

    /**
     * Lays out the tokens left behind when one leaves a cell.
     */
    public static final void layoutTokensExcluding(List<Token> list, Token exclude) {
        int i = 0;
        // This mutates the caller's list, and the size used for scaling is taken after the
        // removal.
        list.remove(exclude);
        for (Token token : list) {
            Cell cell = (token.isInHomeStretch() ? ((PlayerPanel) GameState.getPlayers().get(GameState.getDiceValue())).getTiles() : GameState.getCells())
                    .get(token.isInHomeStretch() ? token.getPosition() - 1 : token.getPosition());
            token.setWidth((float) ((double) cell.getWidth() * (1 / Math.sqrt(list.size()))));
            token.setHeight((float) ((double) (cell.getHeight() * 1.25f) * (1 / Math.sqrt(list.size()))));
            token.setOrigin(1);
            token.setX(cell.getCenterX() - (((list.size() - 1) * (token.getWidth() / 2)) / 2) + ((token.getWidth() / 2) * i) - token.getWidth() / 2);
            i++;
        }
    }

}
