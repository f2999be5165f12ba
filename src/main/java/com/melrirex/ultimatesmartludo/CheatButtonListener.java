/*
 * When a numbered cheat button is clicked, stores the group's checked index in CheatState and
 * marks that button's label with a trailing '*'. CheatTable attaches this listener to each
 * numbered button, together with a TextTrimListener that strips the star when the button changes.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import kotlin.text.StringsKt;

public final class CheatButtonListener extends ClickListener {
    final TextButton button;
    final CheatTable cheatGroup;
    final LudoGame main;
    final ButtonGroup<TextButton> buttons;

    CheatButtonListener(TextButton button, CheatTable cheatGroup, LudoGame main, ButtonGroup<TextButton> buttons) {
        super();
        this.button = button;
        this.cheatGroup = cheatGroup;
        this.main = main;
        this.buttons = buttons;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        CharSequence text = this.button.getText();
        // a trailing '*' marks the button as the selected one
        if (StringsKt.split(text, new String[]{"*"}, false, 0).size() == 1) {
            // ButtonGroup.getCheckedIndex returns -1 when no button in the group is checked.
            CheatState.setSelectedValue(this.buttons.getCheckedIndex());
            this.button.setText(new StringBuilder().append(this.button.getText()).append('*').toString());
        }
        super.clicked(event, x, y);
    }
}
