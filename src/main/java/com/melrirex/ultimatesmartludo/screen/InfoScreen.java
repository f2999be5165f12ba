/*
 * Loading screen that polls the libGDX AssetManager every frame and shows its 0-to-1 progress in a
 * bar. Once update() reports all queued assets loaded, it loads the game's assets and sounds and
 * calls initScreens. goBack does nothing, so the back key is ignored while loading.
 */
package com.melrirex.ultimatesmartludo.screen;

import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.board.ProgressBar;

public final class InfoScreen extends BaseScreen {
    private final ProgressBar scoreBoard;

    public InfoScreen(LudoGame mainArg, boolean showTopPanel) {
        super(mainArg, showTopPanel);
        this.scoreBoard = new ProgressBar(mainArg.getAssets().getPixelTexture());
    }

    @Override
    public void goBack() {
    }

    @Override
    public void render(float delta) {
        super.render(delta);
        this.scoreBoard.setProgress(getMain().getAssets().getAssetManager().getProgress());
        // AssetManager.update loads a slice of the queue and returns true only once everything
        // queued is finished.
        if (getMain().getAssets().getAssetManager().update()) {
            getMain().getAssets().load();
            getMain().getSoundManager().loadSounds();
            getMain().initScreens();
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        // Pushes the 360×5.4 bar down the screen; this runs on each resize after the base layout.
        getRoot().padTop(288.0f);
        Cell info = getRoot().add(this.scoreBoard);
        info.width(360.0f);
        info.height(5.4f);
    }
}
