/*
 * Board input listener: a double tap toggles the cheat group on the stage when StoreConfig reports
 * it enabled, and Escape or the Android back key calls the screen's goBack.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melrirex.ultimatesmartludo.StoreConfig;

public final class BoardClickListener extends ClickListener {
    final BaseScreen screen;

    BoardClickListener(BaseScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // getTapCount counts rapid successive taps, so this runs on the second tap of a double tap
        // and not on single taps.
        if (StoreConfig.isEnabled() && getTapCount() == 2) {
            screen.getMain().getCheatGroup().toggle(screen.getStage());
        }
        super.clicked(event, x, y);
    }

    @Override
    public boolean keyDown(InputEvent event, int keycode) {
        // Escape or the Android back key
        if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) screen.goBack();
        // Delegating keeps ClickListener's own key handling intact after goBack.
        return super.keyDown(event, keycode);
    }
}
