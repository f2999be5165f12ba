/*
 * End-of-game dialog. The constructor builds the message, the Remove and Replay buttons and the
 * played/won labels once. showResult then fills them in and picks the buttons for the current
 * GameMode. It also stores the outcome pair that RemoveClickListener reads through getOutcome, and
 * it sets DialogFlag, which the constructor and both click listeners clear. highlightNextPlayer
 * moves the turn on in GameState after a removal.
 */
package com.melrirex.ultimatesmartludo.control;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.StringKey;
import com.melrirex.ultimatesmartludo.model.GameMode;
import com.melrirex.ultimatesmartludo.model.PlayerSlot;
import com.melrirex.ultimatesmartludo.screen.GameState;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;

import java.util.List;

public final class GameOverDialog extends GameDialog {
    private Label messageLabel;
    private TextButton replayButton;
    private TextButton removeButton;
    private Label playedLabel;
    private Label wonLabel;
    /**
     * MathUtils.random(size - 1) returns 0 to 9 inclusive for these ten entries, so every index
     * drawn is valid.
     */
    private List<? extends StringKey> praiseList;
    /**
     * Set by showResult; it is null until then, so getOutcome must not be called earlier.
     */
    public Pair<Boolean, ? extends PlayerSlot> outcome;

    public GameOverDialog(final LudoGame main) {
        // Mask 2 gives an empty title, which is replaced just below by a random praise.
        super(main, null, 2, null);
        this.messageLabel = new Label(this.translate(StringKey.ONE_PLAYER_WIN), this.getSkin());
        this.praiseList = CollectionsKt.listOf(StringKey.AWESOME, StringKey.WELL_DONE, StringKey.FANTASTIC, StringKey.COOL, StringKey.GREAT, StringKey.TREMENDOUS, StringKey.IMPRESSIVE, StringKey.IMPRESSIVE, StringKey.SUPERB, StringKey.UNBELIEVABLE);
        DialogFlag.setFlag(false);
        this.getTitleLabel().setText(this.translate(this.praiseList.get(MathUtils.random(this.praiseList.size() - 1))));
        this.getTitleLabel().setAlignment(1);
        this.getTitleTable().defaults().align(1);
        this.messageLabel.setWrap(true);
        this.messageLabel.setAlignment(1);
        Cell spaceA = this.getContentTable().add(this.messageLabel);
        spaceA.width(420.0f);
        spaceA.align(1);
        spaceA.row();
        this.getButtonTable().defaults().pad(15.0f);
        this.playedLabel = new Label(this.translate(StringKey.GAME_PLAYED) + " : " + main.getPrefs().getGamePlayed(), this.getSkin());
        this.wonLabel = new Label(this.translate(StringKey.GAME_WON) + " : " + main.getPrefs().getGameWon(), this.getSkin());
        this.removeButton = new TextButton(this.translate(StringKey.REMOVE), this.getSkin());
        Cell spaceB = this.getButtonTable().add(this.removeButton);
        spaceB.width(200.0f);
        spaceB.height(80.0f);
        spaceB.row();
        this.removeButton.addListener(new RemoveClickListener(this, main));
        this.replayButton = new TextButton(this.translate(StringKey.REPLAY), this.getSkin());
        Cell spaceC = this.getButtonTable().add(this.replayButton);
        spaceC.width(200.0f);
        spaceC.height(80.0f);
        spaceC.row();
        this.replayButton.addListener(new ReplayClickListener(main));
        this.pack();
    }

    public final void showResult(String string, Pair<Boolean, ? extends PlayerSlot> type) {
        this.outcome = type;
        // This praise title stays in multiplayer; the VS_COMPUTER branch below overwrites it.
        this.getTitleLabel().setText(this.translate(this.praiseList.get(MathUtils.random(this.praiseList.size() - 1))));
        this.messageLabel.setText(string);
        DialogFlag.setFlag(true);
        // Against the computer only Replay is offered, and the stored games-played count grows by
        // one on each call.
        if (GameState.getGameMode() == GameMode.VS_COMPUTER) {
            this.getButtonTable().clear();
            this.getButtonTable().add(this.replayButton);
            this.getGame().getPrefs().setGamePlayed(this.getGame().getPrefs().getGamePlayed() + 1);
            // A dice value of 0 counts as a win, raising the stored win count under a praise
            // title; any other value shows OOPS.
            if (GameState.getDiceValue() == 0) {
                this.getTitleLabel().setText(this.translate(this.praiseList.get(MathUtils.random(this.praiseList.size() - 1))));
                this.getGame().getPrefs().setGameWon(this.getGame().getPrefs().getGameWon() + 1);
            } else {
                this.getTitleLabel().setText(this.translate(StringKey.OOPS));
            }
            this.getContentTable().add(this.playedLabel).row();
            this.getContentTable().add(this.wonLabel).row();
            this.playedLabel.setText(this.translate(StringKey.GAME_PLAYED) + " : " + this.getGame().getPrefs().getGamePlayed());
            this.wonLabel.setText(this.translate(StringKey.TOTAL_WON) + " : " + this.getGame().getPrefs().getGameWon());
        } else {
            // Replay's text is reset to its plain label each time because an earlier call may have
            // relabeled it.
            this.getButtonTable().clear();
            this.replayButton.setText(this.translate(StringKey.REPLAY));
            // When the outcome's Boolean is false, Remove goes on its own row and Replay becomes
            // Restart Game; when it is true, only Replay shows.
            if (!type.getFirst().booleanValue()) {
                this.getButtonTable().add(this.removeButton).row();
                this.replayButton.setText(this.translate(StringKey.RESTART_GAME));
            }
            this.getButtonTable().add(this.replayButton);
        }
    }

    public final Pair<Boolean, PlayerSlot> getOutcome() {
        // The cast only drops the wildcard; because of erasure it does no runtime check.
        return (Pair<Boolean, PlayerSlot>) this.outcome;
    }

    public final void highlightNextPlayer() {
        // Wraps the turn index: with 4 players, a value of 4 becomes 0, so the value must not
        // exceed the player count.
        if (GameState.getDiceValue() == GameState.getPlayers().size()) {
            GameState.setDiceValue(0);
        }
        GameState.getPieces().get(GameState.getDiceValue()).setActive(true);
        // Adds an endless pulse to that piece's dice image: it grows by 0.1 over 0.1 s, then
        // shrinks back over 0.1 s.
        GameState.getPieces().get(GameState.getDiceValue()).getDiceImage().addAction(Actions.forever(Actions.sequence(Actions.scaleBy(0.1F, 0.1F, 0.1F), Actions.scaleBy(-0.1F, -0.1F, 0.1F))));
        // Busy is cleared only after the next piece is active and animating.
        GameState.setBusy(false);
    }
}
