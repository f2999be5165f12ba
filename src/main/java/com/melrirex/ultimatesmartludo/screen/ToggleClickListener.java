/*
 * Flips the stored sound-enabled preference on each tap and then plays a click, so two taps
 * restore the original setting.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;

public final class ToggleClickListener extends ClickListener {

    ToggleClickListener(LudoGame game) {
        this.game = game;
    }

    final LudoGame game;

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.game.getPrefs().setSound(!game.getPrefs().isSoundEnabled());
        this.game.getSoundManager().play2(SoundEffect.CLICK, true);
        super.clicked(event, x, y);
    }
}
