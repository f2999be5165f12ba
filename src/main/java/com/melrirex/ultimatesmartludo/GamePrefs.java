/*
 * Stores user settings and game counters in a libGDX Preferences file and keeps each one in a
 * field. Every setter writes the value, flushes the file right away and then updates the field, so
 * getters return cached values without reading storage. The constructor loads each key through
 * these setters, which also writes the defaults back on first run and costs eight flushes.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import com.games.common.Developer;

public final class GamePrefs {
    private LudoGame main;
    private Preferences preferences;
    /**
     * The constructor overwrites these initial values with its own defaults, so consent and cheat
     * end up false when their keys are absent.
     */
    private boolean soundEnabled = true;
    private int lang;
    private boolean consent = true;
    private int gameWon;
    private int gamePlayed;
    private boolean gradient = true;
    private boolean cheat = true;
    private int ambience;

    public GamePrefs(LudoGame main) {
        this.main = main;
        // The file name depends on the package name from Developer. Changing either one starts
        // from empty preferences.
        this.preferences = Gdx.app.getPreferences("com." + Developer.FEW_ARGS.getPackageName() + ".ludo");
        // Defaults when a key is missing: consent false, lang 0, sound on, ambience 2, both
        // counters 0, gradient on, cheat off.
        setConsent(this.preferences.getBoolean("consent", false));
        setLang(this.preferences.getInteger("lang", 0));
        setSound(this.preferences.getBoolean("sound", true));
        setAmbience(this.preferences.getInteger("ambience", 2));
        setGamePlayed(this.preferences.getInteger("gamePlayed", 0));
        setGameWon(this.preferences.getInteger("gameWon", 0));
        setGradient(this.preferences.getBoolean("gradient", true));
        setCheat(this.preferences.getBoolean("cheat", false));
    }

    public final boolean isConsentGiven() {
        return this.consent;
    }

    public final boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    public final int getLang() {
        return this.lang;
    }

    /**
     * Each setter calls flush once, so changing several settings in a row writes the file several
     * times.
     */
    public final void setLang(int value) {
        this.preferences.putInteger("lang", value);
        this.preferences.flush();
        this.lang = value;
    }

    public final boolean isGradient() {
        return this.gradient;
    }

    public final int getAmbience() {
        return this.ambience;
    }

    public final void setAmbience(int value) {
        this.preferences.putInteger("ambience", value);
        this.preferences.flush();
        this.ambience = value;
    }

    public final int getGamePlayed() {
        return this.gamePlayed;
    }

    public final void setGamePlayed(int value) {
        this.preferences.putInteger("gamePlayed", value);
        this.preferences.flush();
        this.gamePlayed = value;
    }

    public final int getGameWon() {
        return this.gameWon;
    }

    public final void setGameWon(int value) {
        this.preferences.putInteger("gameWon", value);
        this.preferences.flush();
        this.gameWon = value;
    }

    public final void setConsent(boolean value) {
        this.preferences.putBoolean("consent", value);
        this.preferences.flush();
        this.consent = value;
    }

    public final void setGradient(boolean value) {
        this.preferences.putBoolean("gradient", value);
        this.preferences.flush();
        this.gradient = value;
    }

    public final void setSound(boolean value) {
        this.preferences.putBoolean("sound", value);
        this.preferences.flush();
        this.soundEnabled = value;
    }

    public final void setCheat(boolean value) {
        this.preferences.putBoolean("cheat", value);
        this.preferences.flush();
        this.cheat = value;
    }
}
