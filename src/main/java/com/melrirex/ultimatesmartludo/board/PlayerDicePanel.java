/*
 * Groups a player's panel image, a label and a DiceActor, and keeps itself in GameState's pieces
 * list from creation until removal. rollDice marks the panel active and pulses its image. A click
 * then reaches finishRoll, which restarts the dice animation, and the end of that animation
 * triggers the move choice. The active flag lets each activation start at most one roll.
 */
package com.melrirex.ultimatesmartludo.board;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;
import com.melrirex.ultimatesmartludo.StringKey;
import com.melrirex.ultimatesmartludo.model.PlayerSlot;
import com.melrirex.ultimatesmartludo.screen.GameState;

public final class PlayerDicePanel extends Group {
    private final LudoGame game;
    private PlayerSlot playerType;
    /**
     * Set true by rollDice and cleared by finishRoll; clicks while it is false do nothing.
     */
    private boolean active;
    private Image diceImage;
    private Label nameLabel;
    private DiceActor dice;

    public final DiceActor getDice() {
        return this.dice;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    public final Label getNameLabel() {
        return this.nameLabel;
    }

    public final Image getDiceImage() {
        return this.diceImage;
    }

    public final PlayerSlot getPlayerType() {
        return this.playerType;
    }

    @Override
    public boolean remove() {
        // PlayerPanel.remove removes the panel at its own player index, so dropping it here keeps
        // both lists aligned.
        GameState.getPieces().remove(this);
        return super.remove();
    }

    public PlayerDicePanel(PlayerSlot playerType, LudoGame game) {
        this.playerType = playerType;
        this.game = game;
        // Image, rolling frames and result frames are all picked by the slot ordinal. Origin 1 is
        // centre alignment, so the pulse scales around the middle.
        this.diceImage = new Image(this.game.getAssets().getPanelRegions().get(this.playerType.ordinal()));
        this.diceImage.setOrigin(1);
        addActor(this.diceImage);
        Label label = new Label(this.game.getPHManager().getString(StringKey.YOU), this.game.getAssets()
                .getSkin());
        label.setAlignment(1);
        // Players 0 and 3 show the label on the left of the dice
        label.setPosition(this.playerType.ordinal() != 0 && this.playerType.ordinal() != 3 ? 75.0f
                : -105.0f, -5.0f);
        this.nameLabel = label;
        addActor(this.nameLabel);
        this.dice = new DiceActor(this.game.getAssets().getDiceRegions().get(this.playerType.ordinal()),
                this.game.getAssets().getPlayerRegions().get(this.playerType.ordinal()));
        // Centre alignment places the dice over the middle of the panel image.
        this.dice.setPosition(this.diceImage.getX() + (this.diceImage.getWidth() / 2), (this.diceImage
                .getY() + (this.diceImage.getHeight() / 2)), 1);
        addActor(this.dice);
        addListener(new DiceClickListener(this));
        GameState.getPieces().add(this);
    }

    public final void finishRoll() {
        if (this.active) {
            SoundManager.play2(this.game.getSoundManager(), SoundEffect.DICE, false, 2, null);
            // Each new roll resets the game-over flag and sets busy, which rollDice clears again.
            GameState.setGameOver(false);
            // Cleared before restarting, so a second click during the animation is ignored.
            this.active = false;
            this.dice.restart();
            // Stops the pulse rollDice added and restores whatever scale the pulse had reached.
            this.diceImage.clearActions();
            this.diceImage.setScale(1.0f);
            GameState.setBusy(true);
        }
    }
}
