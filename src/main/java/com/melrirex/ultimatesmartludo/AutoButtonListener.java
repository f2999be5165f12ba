/*
 * Flips the shared auto mode flag in CheatState on each click and shows the new state in the
 * button label. A '*' is added when the mode turns on, and the text from the first '*' onward is
 * cut off when it turns off.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import kotlin.text.StringsKt;

public final class AutoButtonListener extends ClickListener {
    final TextButton button;

    AutoButtonListener(TextButton button) {
        super();
        this.button = button;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        // The flag is flipped first and then read back, so the branch below sees the new state.
        CheatState.setAutoMode(!CheatState.isAutoMode());
        if (CheatState.isAutoMode()) {
            this.button.setText(new StringBuilder().append(this.button.getText()).append('*').toString());
        } else {
            TextButton textButton = this.button;
            CharSequence text = textButton.getText();
            // With limit 0, element 0 of the split is the text before the first star, so 'AUTO*'
            // gives 'AUTO'.
            textButton.setText((String) StringsKt.split(text, new String[]{"*"}, false, 0).get(0));
        }
        super.clicked(event, x, y);
    }
}
