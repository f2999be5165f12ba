package com.melrirex.ultimatesmartludo;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches AndroidLauncher under Robolectric, then plays its LudoGame in a 480x800
 * window until the window is closed. Not part of the normal test run:
 * xvfb-run -a mvn -q test -Dtest=WindowRun (or without xvfb-run on a desktop).
 */
@RunWith(RobolectricTestRunner.class)
public class WindowRun {
    @Test
    public void play() {
        AndroidLauncher launcher = GameHarness.launch();
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle(launcher.getString(R.string.app_name));
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(launcher.getApplicationListener(), config);
    }
}
