package com.melrirex.ultimatesmartludo.screen;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.SoundEffect;
import com.melrirex.ultimatesmartludo.SoundManager;

/**
 * One class serves three menu buttons: action 0 opens settings, 1 shares the app and 2 opens More games.
 * Any other value only plays the click sound.
 */
public final class MenuClickListener extends ClickListener {
    final int action;
    final LudoGame game;

    MenuClickListener(int action, LudoGame game) {
        super();
        this.action = action;
        this.game = game;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        switch (action) {
            case 0:
                LudoGame ludoGame = game;
                ludoGame.setScreen(ludoGame.getSettingsScreen());
                break;
            case 1:
                game.getPlatformServices().shareGame();
                break;
            case 2:
                game.getPlatformServices().openMoreGames();
                break;
        }
        // Mask 2: the second argument takes its default value
        SoundManager.play2(game.getSoundManager(), SoundEffect.CLICK, false, 2, null);
        super.clicked(event, x, y);
    }
}
