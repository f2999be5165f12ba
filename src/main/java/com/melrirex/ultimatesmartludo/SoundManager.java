/*
 * Queues one sound file per SoundEffect on the shared asset manager when constructed, gathers the
 * loaded sounds in loadSounds(), and plays them on request. loadSounds() must run after the asset
 * manager has finished loading, and play2 only works after that, because a sound's list index is
 * its enum ordinal. Playback is skipped when sound is off in GamePrefs unless forced.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetDescriptor;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.List;

public final class SoundManager {
    private List<Sound> sounds;
    private List<AssetDescriptor<Sound>> soundRefs;
    private final GameAssets assets;
    private GamePrefs prefs;

    /**
     * When bit 2 is set in mask, force is treated as false whatever was passed, so mask 2 with
     * force true still plays only if sound is enabled.
     */
    public static void play2(SoundManager soundManager, SoundEffect soundEffect, boolean force, int mask, Object marker) {
        if ((mask & 2) != 0) {
            force = false;
        }
        soundManager.play2(soundEffect, force);
    }

    public SoundManager(GamePrefs prefs, GameAssets assets) {
        this.prefs = prefs;
        this.assets = assets;
        this.sounds = new ArrayList<>();
        this.soundRefs = new ArrayList<>();
        for (SoundEffect sc : SoundEffect.values()) {
            // iOS gets .m4a and every other platform .ogg, so DICE becomes sounds/dice.ogg on
            // Android.
            String str = "sounds/" + sc.getFileName() + getSoundExtension();
            AssetDescriptor<Sound> descriptor = new AssetDescriptor<>(Gdx.files.internal(str), Sound.class);
            this.assets.getAssetManager().load(descriptor);
            this.soundRefs.add(descriptor);
        }
    }

    private final String getSoundExtension() {
        Application.ApplicationType type = Gdx.app.getType();
        if (type != null) {
            switch (type) {
                case iOS:
                    return ".m4a";
                default:
                    break;
            }
        }
        return ".ogg";
    }

    public final void loadSounds() {
        // Descriptors were queued in enum order, so each Sound's list index equals its SoundEffect
        // ordinal.
        for (AssetDescriptor<Sound> descriptor : this.soundRefs) {
            this.sounds.add(this.assets.getAssetManager().get(descriptor));
        }
    }

    public final void play2(SoundEffect mySound) {
        play2(mySound, false);
    }

    public final void play2(SoundEffect mySound, boolean force) {
        if (this.prefs.isSoundEnabled() || force) {
            // If loadSounds has not run, the list is empty and get throws
            // IndexOutOfBoundsException.
            this.sounds.get(mySound.ordinal()).play();
        }
    }
}
