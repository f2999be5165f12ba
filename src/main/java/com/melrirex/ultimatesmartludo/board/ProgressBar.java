/*
 * Draws one texture stretched over part of the actor's width; setProgress stores the fraction that
 * draw reads each frame.
 */
package com.melrirex.ultimatesmartludo.board;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A bar filled from the left to the given fraction of its width.
 */
public final class ProgressBar extends Actor {
    private final Texture texture;
    /**
     * Starts at 0, an empty bar; it is not clamped, so 0.5 fills half the width.
     */
    private float progress;

    public ProgressBar(Texture texture) {
        this.texture = texture;
    }

    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Tint alpha is multiplied by parentAlpha, so fading a parent fades the bar.
        batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
        batch.draw(texture, getX(), getY(), getWidth() * progress, getHeight());
    }
}
