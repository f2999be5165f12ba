/*
 * Back button listener that forwards each click to the owning screen's goBack before the normal
 * ClickListener handling.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class BackClickListener extends ClickListener {
    final BaseScreen screen;

    BackClickListener(BaseScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        screen.goBack();
        super.clicked(event, x, y);
    }
}
