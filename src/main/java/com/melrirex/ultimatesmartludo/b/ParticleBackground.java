package com.melrirex.ultimatesmartludo.b;

import b.a.a.f.a.a.a_2;
import b.a.a.f.a.e;

import com.badlogic.gdx.graphics.g2d.o;
import com.badlogic.gdx.math.u;
import com.badlogic.gdx.math.v;
import com.melrirex.ultimatesmartludo.LudoGame;

public final class ParticleBackground extends e
{
    private final LudoGame game;
    private float width;
    private float height;

    public ParticleBackground(LudoGame main, final float width, final float height)
    {
        super();

        game = main;
        this.width = width;
        this.height = height;

        // Eight spawn chains with delay values 0 to 7; each replacement keeps its value through
        // SpawnTask.
        for (int i = 0; i < 8; i++)
            spawnParticle(i);
    }

    // Spawns one particle that scales in and out while moving, then queues its replacement.
    private void spawnParticle(final float delay)
    {
        float angle[] = new float[]{v.c(360f)};
        // The target lies 100 units from the group's own position along angle.
        float x[] = new float[]{getX() + (v.b(angle[0]) * 100f)};
        float y[] = new float[]{getY() + (v.e(angle[0]) * 100f)};

        o.a_2 region[];
        if (v.a())
            region = new o.a_2[]{game.getAssets().getAtlas().c("bgParticle1")};
        else
            region = new o.a_2[]{game.getAssets().getAtlas().c("bgParticle2")};
        b.a.a.f.a.b_2 particle = new com.badlogic.gdx.scenes.scene2d.ui.e(region[0]);

        // Bounds come from width and height at spawn time, 100 in from each edge; 480 wide gives
        // 100 to 380.
        particle.setPosition(v.b(100f, width - 100f), v.b(100f, height - 100f));
        particle.setScale(0f);
        particle.setOrigin(1);
        particle.setRotation(v.c(360f));
        particle.addAction(a_2.a(
                a_2.b(delay),
                a_2.a(
                        a_2.a(
                                a_2.d(0.4f, 0.4f, 3f, u.y),
                                a_2.b(1.5f),
                                a_2.d(0f, 0f, 3f, u.z)
                        ),
                        a_2.b(
                                a_2.a(x[0], y[0], 2 * 3f + 1.5f)
                        )
                ),
                a_2.a(
                        new SpawnTask(this, delay)
                ),
                a_2.a()
        ));
        addActor(particle);
    }

    // Bits 2 and 4 of the mask replace width and height with 480 and 720.
    public ParticleBackground(LudoGame main, float width, float height, int defaultsMask, d.c.b.b_2 marker)
    {
        this(main, (defaultsMask & 2) != 0 ? 480.0F : width, (defaultsMask & 4) != 0 ? 720.0F : height);
    }

    /**
     * Stores the size so later spawns use the new bounds; particles already placed are not
     * repositioned here.
     */
    @Override
    public void setSize(float width, float height)
    {
        super.setSize(width, height);
        this.width = width;
        this.height = height;
    }

    public static final void spawnParticleFrom(ParticleBackground particleBackground, float delay)
    {
        particleBackground.spawnParticle(delay);
    }
}
