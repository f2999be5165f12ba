/*
 * Base scene2d dialog for the game that draws with the "dialog" style of the game's skin, stays
 * fixed in place and starts fully transparent. Subclasses get the owning game through getGame and
 * localized text through translate, which looks keys up in the game's PHManager.
 */
package com.melrirex.ultimatesmartludo.control;

import com.badlogic.gdx.scenes.scene2d.ui.Dialog;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.StringKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class GameDialog extends Dialog {
    private final LudoGame game;

    public GameDialog(LudoGame main, String title) {
        super(title, main.getAssets().getSkin(), "dialog");
        this.game = main;
        setMovable(false);
        getColor().a = 0.0F;
    }

    // Default-argument constructor: bit 2 of the mask means no title was given
    public GameDialog(LudoGame main, String title, int mask, DefaultConstructorMarker marker) {
        // With GameOverDialog's call (mask 2, title null), the title becomes "", so the null is
        // not passed on to Dialog.
        this(main, (mask & 2) != 0 ? "" : title);
    }

    public final String translate(StringKey SC) {
        return this.game.getPHManager().getString(SC);
    }

    public final LudoGame getGame() {
        return this.game;
    }
}
