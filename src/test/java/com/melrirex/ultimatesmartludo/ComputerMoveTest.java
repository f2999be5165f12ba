package com.melrirex.ultimatesmartludo;

import com.melrirex.ultimatesmartludo.board.Token;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.melrirex.ultimatesmartludo.screen.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.melrirex.ultimatesmartludo.Boards.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ComputerMoveTest {
    // The computer's own roll comes 0.65 s after its turn starts; renders until it has moved.
    private static void computerPlays(LudoGame game) {
        for (int i = 0; i < 60 && !GameState.isBusy(); i++) {
            GameHarness.frames(game, 1);
        }
        assertTrue("the computer rolls by itself", GameState.isBusy());
        for (int i = 0; i < 120 && GameState.isBusy(); i++) {
            GameHarness.frames(game, 1);
        }
    }

    private static void assertCells(Token[] pieces, int... cells) {
        for (int i = 0; i < cells.length; i++) {
            assertEquals("piece " + i, cells[i], pieces[i].getPosition());
        }
    }

    @Test
    public void computerCutsFirstThenLeavesYardThenLeavesSafeSquareElseMovesFirst() {
        LudoGame game = board(GameMode.VS_COMPUTER, 2);
        Token[] com = {place(game, 1, 9), place(game, 1, 5), null};
        roll(game, 0, 3);
        assertEquals(1, GameState.getDiceValue());

        // a six: a yard piece comes out, though a piece stands off a safe square
        CheatState.setSelectedValue(6);
        computerPlays(game);
        assertEquals(1, player(1).getYardPieces().size());
        com[2] = player(1).getBoardPieces().get(2);
        assertCells(com, 9, 5, 1);
        assertEquals("a six: the computer rolls again", 1, GameState.getDiceValue());

        // every piece on a safe square: the first that can move
        com[1].setBoardPosition(14);
        CheatState.setSelectedValue(2);
        computerPlays(game);
        assertCells(com, 11, 14, 1);
        assertEquals(0, GameState.getDiceValue());

        // a piece off a safe square goes before the first
        com[0].setBoardPosition(9);
        com[1].setBoardPosition(5);
        roll(game, 0, 2);
        computerPlays(game);
        assertCells(com, 9, 7, 1);

        // a cut goes before everything else, and earns another roll
        roll(game, 0, 4);
        Token human = place(game, 0, 13);
        long dice = count("dice");
        computerPlays(game);
        assertCells(com, 13, 7, 1);
        assertTrue(player(0).getYardPieces().contains(human));
        assertEquals(1, count("cut"));
        assertEquals(1, GameState.getDiceValue());
        GameHarness.frames(game, 25);
        assertEquals(dice + 2, count("dice"));
    }
}
