/*
 * Builds a translucent panel with buttons labelled 0 to 6 in one row and an AUTO button below
 * them, and shows or hides it on a stage. All numbered buttons share one ButtonGroup, so the index
 * CheatButtonListener stores is the checked button's position, which equals its label.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.scenes.scene2d.utils.SpriteDrawable;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public final class CheatTable extends Table {
    public CheatTable(LudoGame main) {
        super();
        // The texture from getPixelTexture, tinted green at 0.7 alpha, fills the background.
        Sprite region = new Sprite(main.getAssets().getPixelTexture());
        region.setColor(new Color(0.4f, 0.6f, 0.2f, 0.7f));
        setBackground(new SpriteDrawable(region));
        setSize(480.0f, 144.0f);
        ButtonGroup<TextButton> buttons = new ButtonGroup<>();
        for (int i = 0; i < 7; i++) {
            TextButton button = new TextButton(String.valueOf(i), main.getAssets().getSkin());
            buttons.add(button);
            button.addListener(new TextTrimListener(button));
            button.addListener(new CheatButtonListener(button, this, main, buttons));
            add(button);
        }
        row();
        TextButton autoButton = new TextButton("AUTO", main.getAssets().getSkin());
        autoButton.setPosition(70.0f, 0.0f);
        autoButton.addListener(new AutoButtonListener(autoButton));
        // colspan(6) makes the AUTO cell span six of the seven columns in the row above.
        add(autoButton).colspan(6);
    }

    /**
     * Adds the panel to the given stage if it has no parent, and removes it otherwise, so two
     * calls return it to where it was.
     */
    public final void toggle(Stage stage) {
        if (hasParent()) {
            remove();
        } else {
            stage.addActor(this);
        }
    }
}
