/*
 * Draws a full-screen backdrop: a two-colour gradient sprite picked by the ambience preference,
 * with an optional particle group on a scene2d stage drawn over it. The stage uses a 480x720
 * ExtendViewport and shares the game's sprite batch. Call resize on size changes and render every
 * frame; updateGradient re-reads the preference.
 */
package com.melrirex.ultimatesmartludo.b;

import com.badlogic.gdx.scenes.scene2d.Stage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.melrirex.ultimatesmartludo.LudoGame;

import com.badlogic.gdx.utils.viewport.ExtendViewport;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class BackgroundScreen
{
    private final LudoGame game;
    /**
     * 30 colours read as 15 consecutive pairs: ambience n uses entries 2n and 2n+1, so ambience 3
     * gives indices 6 and 7. Ambience outside 0 to 14 makes get throw IndexOutOfBoundsException.
     */
    private final List<Color> palette;
    private GradientBackground gradient;
    private ParticleBackground particleBackground;
    private Stage stage;
    private boolean backgroundAdded;

    public BackgroundScreen(LudoGame main)
    {
        game = main;
        gradient = new GradientBackground(new TextureRegion(game.getAssets().getPixelTexture()));
        palette = CollectionsKt.listOf(Color.valueOf("#007364"), Color.valueOf("#001b2e"), Color.valueOf("#fdab83"),
                Color.valueOf("#75103c"), Color.valueOf("#90278e"), Color.valueOf("#0f156d"),
                Color.valueOf("#049bdf"), Color.valueOf("#9f0d67"), Color.valueOf("#bba540"),
                Color.valueOf("#04272d"), Color.valueOf("#00a392"), Color.valueOf("#79444a"),
                Color.valueOf("#21c5ad"), Color.valueOf("#580c66"), Color.valueOf("#90278e"),
                Color.valueOf("#0f156d"), Color.valueOf("#c54755"), Color.valueOf("#041042"),
                Color.valueOf("#fdab83"), Color.valueOf("#75103c"), Color.valueOf("#b29f94"),
                Color.valueOf("#603813"), Color.valueOf("#00467F"), Color.valueOf("#A5CC82"),
                Color.valueOf("#799F0C"), Color.valueOf("#292E49"), Color.valueOf("#cc2b5e"),
                Color.valueOf("#753a88"), Color.valueOf("#007364"), Color.valueOf("#001b2e")
        );
        // With false, the first colour goes to the top edge and the second to the bottom. The
        // sprite keeps its region's size until resize sets it.
        gradient.setColors(palette.get(game.getPrefs().getAmbience() * 2), palette.get((game.getPrefs().getAmbience() * 2) + 1), false);

        stage = new Stage(new ExtendViewport(480.0F, 720.0F), game.getAssets().getSpriteBatch());
    }

    public final void addParticleBackground()
    {
        // Mask 6 selects the default 480x720 size.
        particleBackground = new ParticleBackground(game, 0.0F, 0.0F, 6, null);
        stage.addActor(particleBackground);
        particleBackground.setSize(stage.getWidth(), stage.getHeight());
        backgroundAdded = true;
    }

    public final void resize(int width, int height)
    {
        // true centres the camera on the world, putting 0,0 at the bottom-left, so the gradient
        // sized to the world covers the view.
        stage.getViewport().update(width, height, true);
        gradient.setSize(stage.getWidth(), stage.getHeight());
        // Guarded because particleBackground is null until addParticleBackground runs.
        if (backgroundAdded)
            particleBackground.setSize(stage.getWidth(), stage.getHeight());
    }

    public final void render()
    {
        // The gradient is drawn first with the stage camera's matrix so it lies under the actors;
        // the batch is ended before stage.draw, which begins it again and would throw if it were
        // still drawing.
        game.getAssets().getSpriteBatch().setProjectionMatrix(stage.getCamera().combined);
        game.getAssets().getSpriteBatch().begin();
        gradient.draw(game.getAssets().getSpriteBatch());
        game.getAssets().getSpriteBatch().end();
        // act advances particle actions by the frame time, which Stage caps at 1/30 s.
        stage.act();
        stage.draw();
    }

    public final void updateGradient()
    {
        // Call after the ambience preference changes; same pair rule as in the constructor.
        gradient.setColors(palette.get(game.getPrefs().getAmbience() * 2), palette.get((game.getPrefs().getAmbience() * 2) + 1), false);
    }
}
