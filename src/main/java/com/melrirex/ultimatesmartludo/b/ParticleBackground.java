/*
 * Keeps eight drifting particle images alive in a scene2d group. The constructor starts one per
 * slot with delays of 0 to 7 seconds; each particle's action sequence ends by spawning its
 * replacement with the same delay and then removing itself, so the count holds at eight. Spawn
 * positions come from the width and height fields, which setSize keeps equal to the group's size.
 */
package com.melrirex.ultimatesmartludo.b;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.melrirex.ultimatesmartludo.LudoGame;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ParticleBackground extends Group
{
    private final LudoGame game;
    /**
     * Mirror the group's size for spawnParticle.
     */
    private float width;
    private float height;

    public ParticleBackground(LudoGame main, final float width, final float height)
    {
        super();

        game = main;
        this.width = width;
        this.height = height;

        // i becomes the delay in seconds, staggering the first particles one second apart.
        for (int i = 0; i < 8; i++)
            spawnParticle(i);
    }

    // Spawns one particle that scales in and out while moving, then queues its replacement.
    private void spawnParticle(final float delay)
    {
        float angle[] = new float[]{MathUtils.random(360f)};
        // The particle drifts 100 units along angle from where it spawns (the group is at 0, 0).
        float x[] = new float[]{getX() + (MathUtils.cosDeg(angle[0]) * 100f)};
        float y[] = new float[]{getY() + (MathUtils.sinDeg(angle[0]) * 100f)};

        TextureAtlas.AtlasRegion region[];
        if (MathUtils.randomBoolean())
            region = new TextureAtlas.AtlasRegion[]{game.getAssets().getLudoPack().findRegion("bgParticle1")};
        else
            region = new TextureAtlas.AtlasRegion[]{game.getAssets().getLudoPack().findRegion("bgParticle2")};
        Actor particle = new Image(region[0]);

        // Spawns inside a 100-unit margin; width 480 gives x between 100 and 380.
        particle.setPosition(MathUtils.random(100f, width - 100f), MathUtils.random(100f, height - 100f));
        particle.setScale(0f);
        // 1 is Align.center, so scaling and rotation pivot on the image centre.
        particle.setOrigin(1);
        particle.setRotation(MathUtils.random(360f));
        // After the delay, the particle grows to 0.4 over 3 s, holds 1.5 s and shrinks over 3 s
        // while moving for the same 7.5 s. Its replacement is spawned before removal, so slot i
        // repeats every i + 7.5 s, for example 9.5 s for slot 2.
        particle.addAction(Actions.sequence(
                Actions.delay(delay),
                Actions.parallel(
                        Actions.sequence(
                                Actions.scaleTo(0.4f, 0.4f, 3f, Interpolation.sineIn),
                                Actions.delay(1.5f),
                                Actions.scaleTo(0f, 0f, 3f, Interpolation.sineOut)
                        ),
                        Actions.sequence(
                                Actions.moveBy(x[0], y[0], 2 * 3f + 1.5f)
                        )
                ),
                Actions.run(
                        new SpawnTask(this, delay)
                ),
                Actions.removeActor()
        ));
        addActor(particle);
    }

    // Bits 2 and 4 of the mask replace width and height with 480 and 720.
    public ParticleBackground(LudoGame main, float width, float height, int defaultsMask, DefaultConstructorMarker marker)
    {
        this(main, (defaultsMask & 2) != 0 ? 480.0F : width, (defaultsMask & 4) != 0 ? 720.0F : height);
    }

    @Override
    public void setSize(float width, float height)
    {
        // Keeps the fields in step so later particles use the new size; particles already placed
        // are not moved.
        super.setSize(width, height);
        this.width = width;
        this.height = height;
    }

    /**
     * Static entry point that lets SpawnTask reach the private spawnParticle.
     */
    public static final void spawnParticleFrom(ParticleBackground particleBackground, float delay)
    {
        particleBackground.spawnParticle(delay);
    }
}
