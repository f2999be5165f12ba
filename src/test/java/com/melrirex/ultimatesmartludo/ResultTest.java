/*
 * Plays games to their end by giving a player the turn and walking its pieces home, then checks
 * the result dialog's outcome, texts, buttons and stored statistics. Against the computer, each
 * finished game counts toward games played and won. In local play each winner may be removed while
 * more than two players remain, the remaining players move up and the turn continues; local games
 * are not counted.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melrirex.ultimatesmartludo.board.BoardLayout;
import com.melrirex.ultimatesmartludo.control.DialogFlag;
import com.melrirex.ultimatesmartludo.control.GameOverDialog;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.melrirex.ultimatesmartludo.model.PlayerSlot;
import com.melrirex.ultimatesmartludo.screen.GameState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import static com.melrirex.ultimatesmartludo.Boards.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {
    /** On that player's turn, walks all its pieces home from the last track cell; returns the result dialog. */
    private static GameOverDialog win(LudoGame game, int index) {
        // The dice value holds the index of the player whose turn it is, so setting it to index
        // gives that player the turn.
        GameState.setDiceValue(index);
        // The track has 52 cells. start + 50 modulo 52 is the last track cell before the player's
        // home column, and a walk of 6 from there ends at distance 56, home. For a start index of
        // 13 that cell is (13 + 50) % 52 = 11.
        int start = BoardLayout.getStartIndices().get(player(index).getPlayerType().ordinal());
        for (int i = 0; i < 4; i++) {
            // The dialog must stay detached until the fourth piece is home.
            assertNull(game.getGameScreen().getResultDialog().getParent());
            walk(game, place(game, index, (start + 50) % 52), 6);
        }
        GameOverDialog dialog = game.getGameScreen().getResultDialog();
        assertNotNull("the result shows", dialog.getStage());
        // An open dialog sets the shared dialog flag.
        assertTrue(DialogFlag.isFlag());
        return dialog;
    }

    /**
     * Collects every label's text depth-first, including labels nested in buttons and tables.
     */
    private static List<String> texts(Group group) {
        List<String> texts = new ArrayList<>();
        for (Actor actor : group.getChildren()) {
            if (actor instanceof Label) {
                texts.add(((Label) actor).getText().toString());
            } else if (actor instanceof Group) {
                texts.addAll(texts((Group) actor));
            }
        }
        return texts;
    }

    private static void assertShows(GameOverDialog dialog, String... texts) {
        // The failure message lists every text found, so a failing check shows what the dialog did
        // say.
        assertTrue(texts(dialog).toString(), texts(dialog).containsAll(Arrays.asList(texts)));
    }

    /**
     * Each argument is the expected slot at that index. Both the player and its dice must carry
     * it, and the player and piece lists must have exactly that many entries.
     */
    private static void assertPlayers(PlayerSlot... slots) {
        for (int i = 0; i < slots.length; i++) {
            assertSame(slots[i], player(i).getPlayerType());
            assertSame(slots[i], dice(i).getPlayerType());
        }
        assertEquals(slots.length, GameState.getPlayers().size());
        assertEquals(slots.length, GameState.getPieces().size());
    }

    @Test
    public void againstComputerResultCountsGamesPlayedAndWon() {
        LudoGame game = board(GameMode.VS_COMPUTER, 2);
        GameOverDialog dialog = win(game, 0);
        assertEquals(1, count("final"));
        // The outcome pairs whether the game is over with the winner's slot; player 0 here holds
        // THIRD.
        assertEquals(new Pair<>(true, PlayerSlot.THIRD), dialog.getOutcome());
        assertShows(dialog, "Game over. You win!", "Games Played : 1", "Total Won : 1");
        assertNull(GameHarness.button(dialog, "Remove"));
        assertEquals(1, game.getPrefs().getGameWon());

        // Replay closes the dialog and clears the flag after one frame. The second game's win by
        // player 1 counts as played but not won.
        GameHarness.tap(GameHarness.button(dialog, "Replay"));
        GameHarness.frames(game, 1);
        assertFalse(DialogFlag.isFlag());
        dialog = win(game, 1);
        assertEquals(new Pair<>(true, PlayerSlot.FIRST), dialog.getOutcome());
        assertShows(dialog, "Oops!", "Game over. You lose!", "Games Played : 2", "Total Won : 1");
        assertEquals(2, game.getPrefs().getGamePlayed());
        assertEquals(1, game.getPrefs().getGameWon());
    }

    @Test
    public void localWinnersAreRemovedUntilTwoAreLeft() {
        LudoGame game = board(GameMode.LOCAL_MULTI_PLAYER, 4);
        GameOverDialog dialog = win(game, 1);
        // false because with four players the game goes on after the first winner.
        assertEquals(new Pair<>(false, PlayerSlot.SECOND), dialog.getOutcome());
        assertShows(dialog, "P2 is the 1st winner. Remove the player from the board?", "Restart Game");
        GameHarness.tap(GameHarness.button(dialog, "Remove"));
        GameHarness.frames(game, 20);
        assertFalse(DialogFlag.isFlag());
        assertNull(dialog.getStage());
        // Removing index 1 shifts the later players down, so indexes 2 and 3 become 1 and 2.
        assertPlayers(PlayerSlot.THIRD, PlayerSlot.FIRST, PlayerSlot.FORTH);
        assertTrue(player(0).getTiles().get(0).hasParent());
        assertEquals("the turn passes to the next player", 1, GameState.getDiceValue());
        // With the turn at 1, a roll of 3 by that player passes the turn to 2.
        roll(game, 1, 3);
        assertEquals(2, GameState.getDiceValue());

        dialog = win(game, 2);
        assertShows(dialog, "P4 is the 2nd winner. Remove the player from the board?");
        GameHarness.tap(GameHarness.button(dialog, "Remove"));
        GameHarness.frames(game, 20);
        assertPlayers(PlayerSlot.THIRD, PlayerSlot.FIRST);
        // After the second removal the turn goes back to 0.
        assertEquals("the turn wraps", 0, GameState.getDiceValue());
        roll(game, 0, 3);
        assertEquals(1, GameState.getDiceValue());

        dialog = win(game, 1);
        assertEquals(new Pair<>(true, PlayerSlot.FIRST), dialog.getOutcome());
        // With two players left, this win ends the game and names the loser instead of offering
        // removal.
        assertShows(dialog, "P3 is the 3rd and last winner. P1 loses this game.");
        assertNull(GameHarness.button(dialog, "Remove"));
        assertEquals("local games are not counted", 0, game.getPrefs().getGamePlayed());

        // Setting the player count before Replay makes the new game start with two players, so the
        // first win already ends it.
        GameState.setPlayerCount(2);
        GameHarness.tap(GameHarness.button(dialog, "Replay"));
        GameHarness.frames(game, 1);
        dialog = win(game, 1);
        assertEquals(new Pair<>(true, PlayerSlot.FIRST), dialog.getOutcome());
        assertShows(dialog, "P2 is the winner. P1 loses this game.");
        assertNull(GameHarness.button(dialog, "Remove"));
    }
}
