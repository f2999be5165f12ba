package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.melrirex.ultimatesmartludo.board.PlayerDicePanel;
import com.melrirex.ultimatesmartludo.board.PlayerPanel;
import com.melrirex.ultimatesmartludo.board.Token;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.melrirex.ultimatesmartludo.screen.GameState;
import com.melrirex.ultimatesmartludo.screen.MainMenu;

import static org.junit.Assert.assertTrue;

/** A launched game on its board, and the moves the tests make on it. */
final class Boards {
    static LudoGame menu() {
        LudoGame game = GameHarness.start(GameHarness.launch(), true);
        assertTrue(game.getScreen() instanceof MainMenu);
        return game;
    }

    static LudoGame board(GameMode mode, int players) {
        LudoGame game = menu();
        GameState.setGameMode(mode);
        GameState.setPlayerCount(players);
        GameState.setBusy(false);
        game.setScreen(game.getGameScreen());
        GameHarness.frames(game, 1);
        return game;
    }

    static PlayerPanel player(int index) {
        return GameState.getPlayers().get(index);
    }

    static PlayerDicePanel dice(int index) {
        return GameState.getPieces().get(index);
    }

    /** Brings a yard piece of that player out and stands it on the track cell. */
    static Token place(LudoGame game, int player, int cell) {
        Token token = player(player).getYardPieces().get(0);
        player(player).movePiece(token.getBaseIndex(), Actions.run(() -> { }));
        token.setBoardPosition(cell);
        GameHarness.frames(game, 16);
        return token;
    }

    /** Walks a board piece and lets it land. */
    static void walk(LudoGame game, Token token, int pips) {
        token.moveSteps(pips, Actions.run(() -> { }));
        // a step of 0.15 s takes 5 frames
        GameHarness.frames(game, pips * 5 + 3);
    }

    /** Taps the player's dice with the result fixed, and renders until the turn is played or waits for a touch. */
    static void roll(LudoGame game, int player, int pips) {
        CheatState.setSelectedValue(pips);
        GameHarness.tap(dice(player));
        GameHarness.frames(game, 26);
        for (int i = 0; i < 60 && GameState.isBusy(); i++) {
            GameHarness.frames(game, 1);
        }
    }

    static long count(String sound) {
        return GameHarness.played.stream().filter(sound::equals).count();
    }
}
