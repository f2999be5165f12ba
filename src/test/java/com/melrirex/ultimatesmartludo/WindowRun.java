package com.melrirex.ultimatesmartludo;

import android.content.pm.ApplicationInfo;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: launches AndroidLauncher under Robolectric, then plays its LudoGame in a 480x800
 * window until the window is closed. This is the debug run: the app is marked debuggable, as a run
 * from an IDE is, so the launcher turns the QA cheat panel on. Not part of the normal test run:
 * xvfb-run -a mvn -q test -Dtest=WindowRun (or without xvfb-run on a desktop).
 */
@RunWith(RobolectricTestRunner.class)
public class WindowRun {
    @Test
    public void play() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        AndroidLauncher launcher = GameHarness.launch();
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle(launcher.getString(R.string.app_name));
        config.setWindowedMode(480, 800);
        new Lwjgl3Application(launcher.getApplicationListener(), config);
    }
}
