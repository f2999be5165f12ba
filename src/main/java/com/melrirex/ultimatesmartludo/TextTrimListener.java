/*
 * On each change event of its button, cuts the label back to the text before the first '*'. A
 * numbered cheat button therefore loses its selection mark when its checked state changes, and a
 * label without a star is set to itself.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

import kotlin.text.StringsKt;

public final class TextTrimListener extends ChangeListener {
    final TextButton button;

    TextTrimListener(TextButton button) {
        super();
        this.button = button;
    }

    @Override
    public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        TextButton textButton = this.button;
        CharSequence text = textButton.getText();
        textButton.setText((String) StringsKt.split(text, new String[]{"*"}, false, 0).get(0));
    }
}
