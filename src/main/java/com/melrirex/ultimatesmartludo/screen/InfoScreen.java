package com.melrirex.ultimatesmartludo.screen;

import com.melrirex.ultimatesmartludo.board.Cell;
import com.melrirex.ultimatesmartludo.LudoGame;
import com.melrirex.ultimatesmartludo.board.ProgressBar;

public final class InfoScreen extends BaseScreen {
    private final ProgressBar scoreBoard;

    public InfoScreen(LudoGame mainArg, boolean showTopPanel) {
        super(mainArg, showTopPanel);
        this.scoreBoard = new ProgressBar(mainArg.getAssets().getProgressBarAsset());
    }

    /**
     * Empty, so back input does nothing on this screen.
     */
    @Override
    public void goBack() {
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        // Progress is refreshed from the manager on every update.
        this.scoreBoard.setProgress(getMain().getAssets().getManager().m());
        if (getMain().getAssets().getManager().n()) {
            // Runs the asset callback first, then loads sounds, then builds the screens.
            getMain().getAssets().onAssetsLoaded();
            getMain().getSoundManager().loadSounds();
            getMain().initScreens();
        }
    }

    @Override
    public void resize(int width, int height) {
        super.resize(width, height);
        getRoot().padTop(288.0f);
        Cell info = getRoot().add(this.scoreBoard);
        info.j(360.0f);
        info.a(5.4f);
    }
}
