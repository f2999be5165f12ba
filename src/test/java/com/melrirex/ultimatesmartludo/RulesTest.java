/*
 * Checks Ludo movement rules on a prepared board. The rules covered are turn order and
 * wrap-around, cuts that send opponent pieces to their yard and keep the turn, safe squares, the
 * home column after 50 steps and the exact roll needed to finish. Pieces are placed on chosen
 * cells, then moved either by roll, which goes through the turn, or by walk for a set number of
 * steps.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.melrirex.ultimatesmartludo.board.Token;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.melrirex.ultimatesmartludo.screen.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static com.melrirex.ultimatesmartludo.Boards.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void turnPassesAndWrapsWhileCutKeepsIt() {
        LudoGame game = board(GameMode.LOCAL_MULTI_PLAYER, 3);
        roll(game, 1, 3);
        assertEquals("only the armed player's dice rolls", 0, count("dice"));
        roll(game, 0, 3);
        // A roll of 3 by the player on turn passes the turn to the next index; after the last of
        // three players it goes back to 0.
        assertEquals(1, GameState.getDiceValue());
        roll(game, 1, 3);
        assertEquals(2, GameState.getDiceValue());
        roll(game, 2, 3);
        assertEquals("the turn wraps", 0, GameState.getDiceValue());
        assertEquals(3, count("dice"));

        Token piece = place(game, 0, 27);
        Token other = place(game, 1, 29);
        // 27 + 2 = 29, the opponent's cell, so the opponent goes back to its yard and player 0
        // keeps the turn.
        roll(game, 0, 2);
        assertEquals(29, piece.getPosition());
        assertTrue(player(1).getYardPieces().contains(other));
        assertEquals(1, count("cut"));
        assertEquals("a cut keeps the turn", 0, GameState.getDiceValue());
        // A roll of 1 moves the piece to 30 with no cut, so the turn passes on.
        roll(game, 0, 1);
        assertEquals(30, piece.getPosition());
        assertEquals(1, GameState.getDiceValue());
    }

    @Test
    public void homeColumnEndsAtFiftySixWithExtraRoll() {
        LudoGame game = board(GameMode.LOCAL_MULTI_PLAYER, 2);
        Token piece = place(game, 0, 27);
        // In a two-player local game, cell 27 is player 0's start, at distance 0.
        assertEquals(0, piece.getDistanceToStart());
        // Cell 23 is 48 steps from start 27 (24 steps to 51, then 24 to 23). Four more make 52
        // steps, past 50, so the piece reaches home-column place 52 - 50 = 2.
        piece.setBoardPosition(23);
        walk(game, piece, 4);
        assertTrue("past 50 steps it turns into its home column", piece.isInHomeStretch());
        assertEquals(2, piece.getPosition());
        assertEquals(52, piece.getDistanceToStart());
        // Home is distance 56: from 52 a 4 reaches it exactly and a 5 would overshoot.
        assertTrue(piece.canMove(4));
        assertFalse(piece.canMove(5));

        // The 5 cannot be used, so the piece stays and the turn passes.
        roll(game, 0, 5);
        assertEquals("no move beyond home", 52, piece.getDistanceToStart());
        assertEquals(1, GameState.getDiceValue());
        roll(game, 1, 5);
        roll(game, 0, 4);
        assertEquals(56, piece.getDistanceToStart());
        assertEquals(Touchable.disabled, piece.getTouchable());
        assertTrue(player(0).getFinishedPieces().contains(piece));
        assertFalse(player(0).getBoardPieces().contains(piece));
        // A finished piece sits 10 units above the player's sixth tile.
        assertEquals(player(0).getTiles().get(5).getY() + 10, piece.getY(), 0.01f);
        assertEquals(1, count("right"));
        assertEquals("home gives another roll", 0, GameState.getDiceValue());
        // Finished pieces are no longer offered as movable.
        assertTrue(player(0).getMovablePieces(5).stream().allMatch(t -> !t.isFinished()));
    }

    @Test
    public void landingCutsOpponentsExceptOnSafeSquaresAndInHomeColumn() {
        LudoGame game = board(GameMode.LOCAL_MULTI_PLAYER, 2);
        Token piece = place(game, 0, 30);
        Token first = place(game, 1, 33);
        Token second = place(game, 1, 33);
        // isBlocked is true for the cell holding two opponent pieces and false for the empty cell
        // before it.
        assertTrue(piece.isBlocked(33));
        assertFalse(piece.isBlocked(32));
        // GameState.isGameOver serves as the extra-roll signal here; it is cleared before each
        // walk and read after it.
        GameState.setGameOver(false);
        walk(game, piece, 3);
        for (Token cut : new Token[]{first, second}) {
            assertFalse(cut.isFinished());
            assertTrue(player(1).getYardPieces().contains(cut));
            assertFalse(player(1).getBoardPieces().contains(cut));
            assertSame(player(1), cut.getParent());
            assertEquals("pulses about its centre", cut.getHeight() / 2, cut.getOriginY(), 0.001f);
        }
        assertEquals(1, count("cut"));
        assertTrue("a cut gives another roll", GameState.isGameOver());

        GameState.setGameOver(false);
        // Cell 35 is a safe square: landing there leaves the opponent on the board and gives no
        // extra roll.
        Token safe = place(game, 1, 35);
        assertFalse(piece.isBlocked(35));
        walk(game, piece, 2);
        assertEquals(35, piece.getPosition());
        assertTrue(player(1).getBoardPieces().contains(safe));
        assertFalse(GameState.isGameOver());

        // home-column place 3 is no track cell: neither cell 28 nor cell 3 is hit
        piece.setBoardPosition(23);
        safe.setBoardPosition(28);
        Token onThree = place(game, 1, 3);
        assertFalse(piece.isBlocked(28));
        // 23 is 48 steps from start 27; 5 more make 53, which is home-column place 53 - 50 = 3.
        walk(game, piece, 5);
        assertTrue(piece.isInHomeStretch());
        assertEquals(3, piece.getPosition());
        assertTrue(player(1).getBoardPieces().containsAll(Arrays.asList(safe, onThree)));
        assertEquals(1, count("cut"));
    }
}
