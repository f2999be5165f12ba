/*
 * Forwards a click on a PlayerDicePanel to its finishRoll, which ignores it unless that panel is
 * active.
 */
package com.melrirex.ultimatesmartludo.board;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public final class DiceClickListener extends ClickListener {
    final PlayerDicePanel panel;

    DiceClickListener(PlayerDicePanel panel) {
        this.panel = panel;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        this.panel.finishRoll();
        super.clicked(event, x, y);
    }
}
