/*
 * Entry point of the libGDX game. create() builds the preferences, the assets, the sound manager
 * (which queues its sound loads) and the background, then shows a loading screen and catches the
 * back key. initScreens() needs create() to have run, since it uses the assets and background made
 * there. It builds the string resolver, the cheat panel and the game, settings and menu screens,
 * then switches to the menu. Other classes reach these shared objects through the getters.
 */
package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.melrirex.ultimatesmartludo.b.BackgroundScreen;
import com.melrirex.ultimatesmartludo.screen.GameScreen;
import com.melrirex.ultimatesmartludo.screen.InfoScreen;
import com.melrirex.ultimatesmartludo.screen.MainMenu;
import com.melrirex.ultimatesmartludo.screen.SettingsScreen;

/**
 * Fields stay null until create() and initScreens() have run, so getters used earlier return null.
 */
public final class LudoGame extends Game {
    private PlatformServices platformServices;
    public GamePrefs prefs;
    public GameAssets assets;
    public SoundManager soundManager;
    public BackgroundScreen background;
    public CheatTable cheatGroup;
    public SettingsScreen settingsScreen;
    public MainMenu playerScreen;
    public GameScreen gameScreen;
    public StringResolver pHManager;
    private InfoScreen loadingScreen;

    public LudoGame(PlatformServices platformServices) {
        super();
        this.platformServices = platformServices;
    }

    @Override
    public void create() {
        // Order matters: SoundManager takes both prefs and assets, and its constructor queues the
        // sound files on the asset manager of the GameAssets made just above.
        this.prefs = new GamePrefs(this);
        this.assets = new GameAssets(this);
        this.soundManager = new SoundManager(this.prefs, this.assets);
        this.background = new BackgroundScreen(this);
        this.loadingScreen = new InfoScreen(this, false);
        setScreen(this.loadingScreen);
        // catch the back key (key code 4)
        Gdx.input.setCatchKey(4, true);
    }

    public final void exit() {
        Gdx.app.exit();
    }

    public final PlatformServices getPlatformServices() {
        return this.platformServices;
    }

    public final GameAssets getAssets() {
        return this.assets;
    }

    public final GamePrefs getPrefs() {
        return this.prefs;
    }

    public final SoundManager getSoundManager() {
        return this.soundManager;
    }

    public final GameScreen getGameScreen() {
        return this.gameScreen;
    }

    public final SettingsScreen getSettingsScreen() {
        return this.settingsScreen;
    }

    public final MainMenu getPlayerScreen() {
        return this.playerScreen;
    }

    public final StringResolver getPHManager() {
        return this.pHManager;
    }

    public final CheatTable getCheatGroup() {
        return this.cheatGroup;
    }

    @Override
    public void dispose() {
        this.assets.dispose();
    }

    public final BackgroundScreen getBackground() {
        return this.background;
    }

    public final void initScreens() {
        // Uses the bundle that GameAssets returns at the moment this runs.
        this.pHManager = new StringResolver(this.assets.getBundle());
        this.background.addParticleBackground();
        // The cheat panel is built once and reused, since CheatTable.toggle adds and removes this
        // same instance.
        this.cheatGroup = new CheatTable(this);
        this.gameScreen = new GameScreen(this, true);
        this.settingsScreen = new SettingsScreen(this, true);
        this.playerScreen = new MainMenu(this, false, 2, null);
        // Game.setScreen calls hide() on the loading screen and show() on the menu.
        setScreen(this.playerScreen);
    }
}
