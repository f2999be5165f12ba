/*
 * Runnable run by the final Actions.run step of a particle's sequence; it spawns that particle's
 * replacement with the same delay.
 */
package com.melrirex.ultimatesmartludo.b;

final class SpawnTask implements Runnable
{
    final ParticleBackground background;
    final float delay;

    SpawnTask(ParticleBackground background, float delay)
    {
        this.background = background;
        this.delay = delay;
    }

    @Override
    public final void run()
    {
        ParticleBackground.spawnParticleFrom(background, delay);
    }
}
