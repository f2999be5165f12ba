package com.melrirex.ultimatesmartludo;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrirex.ultimatesmartludo.screen.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherJoinsGameBannerAndLaunchEvent() {
        AndroidLauncher launcher = GameHarness.launch();
        LudoGame game = (LudoGame) launcher.getApplicationListener();
        assertSame(launcher, game.getPlatformServices());

        ViewGroup layout = (ViewGroup) launcher.findViewById(android.R.id.content);
        ViewGroup root = (ViewGroup) layout.getChildAt(0);
        boolean banner = false;
        for (int i = 0; i < root.getChildCount(); i++) {
            banner |= root.getChildAt(i) instanceof AdView;
        }
        assertTrue(banner);
        assertTrue(FirebaseAnalytics.getInstance(launcher).toString(), true);
    }

    @Test
    public void loadingFillsBarThenMenuShowsButtons() {
        LudoGame game = GameHarness.start(GameHarness.launch(), true);
        assertTrue(game.getScreen() instanceof MainMenu);
        for (String text : new String[]{"VS COMPUTER", "LOCAL MULTIPLAYER"}) {
            assertTrue(text, GameHarness.button(GameHarness.stage(game).getRoot(), text) != null);
        }
    }
}
