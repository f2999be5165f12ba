/*
 * Drives the whole game under Robolectric. GameHarness taps actors and renders frames, CheatState
 * fixes dice values or hands every turn to the computer, and assertions read GameState, the panels
 * and the result dialog. The tests cover a first human turn against the computer, a three-player
 * local game played to its end, the quit dialog's buttons and the cheat panel. GameState,
 * CheatState and StoreConfig are static, so the tests that turn on auto mode or StoreConfig turn
 * them off again at the end.
 */
package com.melrirex.ultimatesmartludo;

import android.content.Intent;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.melrirex.ultimatesmartludo.board.PlayerPanel;
import com.melrirex.ultimatesmartludo.control.DialogFlag;
import com.melrirex.ultimatesmartludo.model.PlayerSlot;
import com.melrirex.ultimatesmartludo.screen.GameScreen;
import com.melrirex.ultimatesmartludo.screen.GameState;
import com.melrirex.ultimatesmartludo.screen.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BoardJobsTest {
    /**
     * Starts a launched game from the menu against the computer and renders two frames before
     * returning.
     */
    private static LudoGame vsComputer(AndroidLauncher launcher) {
        LudoGame game = GameHarness.start(launcher, true);
        GameHarness.tap(game, "VS COMPUTER");
        GameHarness.frames(game, 2);
        return game;
    }

    @Test
    public void humanBringsPieceOutOnSixThenComputerPlays() {
        LudoGame game = vsComputer(GameHarness.launch());
        assertTrue(game.getScreen() instanceof GameScreen);
        assertEquals("You", GameState.getPieces().get(0).getNameLabel().getText().toString());
        assertEquals("COM", GameState.getPieces().get(1).getNameLabel().getText().toString());

        PlayerPanel you = GameState.getPlayers().get(0);
        PlayerPanel com = GameState.getPlayers().get(1);
        // A fixed 6 lets a piece leave the yard.
        Boards.roll(game, 0, 6);
        // four pieces could come out: the human chooses by tapping one
        assertEquals(4, you.getYardPieces().size());
        // Yard pieces show the atlas region named token.
        assertEquals("token", ((TextureAtlas.AtlasRegion) ((TextureRegionDrawable) you.getYardPieces().get(2).getDrawable()).getRegion()).name);
        GameHarness.tap(you.getYardPieces().get(2));
        GameHarness.frames(game, 20);
        assertEquals(1, you.getBoardPieces().size());
        // getDiceValue is read as whose turn it is: it stays 0, since a six rolls again.
        assertEquals(0, GameState.getDiceValue());

        // one piece can move: it moves by itself and the turn passes to COM
        Boards.roll(game, 0, 2);
        assertEquals(2, you.getBoardPieces().get(0).getDistanceToStart());
        // With no choice, the piece moved by itself and the turn passed to COM, index 1.
        assertEquals(1, GameState.getDiceValue());
        // Fixes COM's roll at 6 so it can bring a piece out within 60 frames.
        CheatState.setSelectedValue(6);
        GameHarness.frames(game, 60);
        assertFalse(com.getBoardPieces().isEmpty());
    }

    @Test
    public void localGameOfThreeRemovesWinnerAndPlaysOn() {
        LudoGame game = GameHarness.start(GameHarness.launch(), true);
        GameHarness.tap(game, "LOCAL MULTIPLAYER");
        GameHarness.frames(game, 15);
        GameHarness.tap(game, "3P");
        GameHarness.frames(game, 2);
        assertEquals(3, GameState.getPlayers().size());
        for (int i = 0; i < 3; i++) {
            assertEquals("P" + (i + 1), GameState.getPieces().get(i).getNameLabel().getText().toString());
        }
        // every turn played by the computer's choice until the first player is home
        MathUtils.random.setSeed(3);
        CheatState.setAutoMode(true);
        GameHarness.tap(GameState.getPieces().get(0).getDiceImage());
        // Renders until DialogFlag is set, for at most 50000 frames.
        for (int i = 0; i < 50000 && !DialogFlag.isFlag(); i++) {
            GameHarness.frames(game, 1);
        }
        // A first value of false means the winner is taken out and play goes on.
        assertFalse(game.getGameScreen().getResultDialog().getOutcome().getFirst());
        PlayerSlot winner = game.getGameScreen().getResultDialog().getOutcome().getSecond();
        GameHarness.tap(game, "Remove");
        GameHarness.frames(game, 15);
        assertEquals(2, GameState.getPlayers().size());
        for (PlayerPanel player : GameState.getPlayers()) {
            // The removed winner's slot is no longer on the board.
            assertNotSame(winner, player.getPlayerType());
        }
        // getDiceValue picks the dice of the player whose turn it is.
        GameHarness.tap(GameState.getPieces().get(GameState.getDiceValue()).getDiceImage());
        for (int i = 0; i < 50000 && !DialogFlag.isFlag(); i++) {
            GameHarness.frames(game, 1);
        }
        // This time the result ends the game.
        assertTrue(game.getGameScreen().getResultDialog().getOutcome().getFirst());
        CheatState.setAutoMode(false);
    }

    @Test
    public void quitDialogButtons() {
        AndroidLauncher launcher = GameHarness.launch();
        LudoGame game = vsComputer(launcher);
        // BACK opens the quit dialog.
        GameHarness.stage(game).keyDown(Input.Keys.BACK);
        GameHarness.frames(game, 15);
        // each button in one cell: Yes, No and Rate, then Restart
        assertEquals(4, ((Table) GameHarness.button(GameHarness.stage(game).getRoot(), "No").getParent()).getCells().size);
        GameHarness.tap(game, "No");
        GameHarness.frames(game, 15);
        // Tapping No closes the dialog, removing its buttons from the stage.
        assertNull(GameHarness.button(GameHarness.stage(game).getRoot(), "No"));

        GameHarness.stage(game).keyDown(Input.Keys.BACK);
        GameHarness.frames(game, 15);
        GameHarness.tap(game, "Rate");
        // Robolectric records the intent that Rate started instead of opening it.
        Intent rate = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The web form shows StoreLinksFactory built the links as if no store app were installed.
        assertEquals("https://play.google.com/store/apps/details?id=com.melrirex.ultimatesmartludo", rate.getDataString());

        // Kept to show that Restart builds a new board group on the same screen.
        Group board = GameScreen.getGroup(game.getGameScreen());
        GameHarness.tap(game, "Restart");
        GameHarness.frames(game, 2);
        assertSame(game.getGameScreen(), game.getScreen());
        assertNotSame(board, GameScreen.getGroup(game.getGameScreen()));

        GameHarness.stage(game).keyDown(Input.Keys.BACK);
        GameHarness.frames(game, 15);
        GameHarness.tap(game, "Yes");
        GameHarness.frames(game, 15);
        assertTrue(game.getScreen() instanceof MainMenu);
        // Leaving for the menu through Yes shows an interstitial.
        assertTrue(GameHarness.adShown());
    }

    @Test
    public void cheatPanelFixesDiceAndAutoPlays() throws InterruptedException {
        LudoGame game = vsComputer(GameHarness.launch());
        // as in a debuggable build
        StoreConfig.setEnabled(true);
        GameScreen screen = game.getGameScreen();
        // A double tap on the screen root opens the cheat panel, and another closes it.
        GameHarness.tap(screen.getRoot());
        GameHarness.tap(screen.getRoot());
        assertTrue(game.getCheatGroup().hasParent());
        // The pause keeps each pair of taps apart from the next.
        Thread.sleep(500);
        GameHarness.tap(screen.getRoot());
        GameHarness.tap(screen.getRoot());
        assertFalse(game.getCheatGroup().hasParent());
        Thread.sleep(500);
        GameHarness.tap(screen.getRoot());
        GameHarness.tap(screen.getRoot());

        // Selects dice value 3 in the cheat panel.
        GameHarness.tap(game, "3");
        assertEquals(3, CheatState.getSelectedValue());
        GameHarness.tap(GameState.getPieces().get(0).getDiceImage());
        GameHarness.frames(game, 40);
        assertEquals(2, GameState.getPieces().get(0).getDice().getDiceValue());

        GameHarness.tap(game, "AUTO");
        assertTrue(CheatState.isAutoMode());
        // Only sounds from here on are counted, so every "dice" entry is an automatic roll.
        GameHarness.played.clear();
        GameHarness.frames(game, 200);
        int rolls = 0;
        for (String sound : GameHarness.played) {
            rolls += sound.equals("dice") ? 1 : 0;
        }
        assertTrue(rolls >= 3);
        // Turned off again, as the other tests expect.
        StoreConfig.setEnabled(false);
    }
}
