/*
 * Checks that launching the activity wires the game to the launcher, adds a banner view and logs a
 * launch event. It also checks that starting the game loads every asset and shows the main menu's
 * five buttons.
 */
package com.melrirex.ultimatesmartludo;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.games.common.EventName;
import com.melrirex.ultimatesmartludo.screen.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherJoinsGameBannerAndLaunchEvent() {
        AndroidLauncher launcher = GameHarness.launch();
        // The game's platform services are the launcher itself, so the game's platform calls reach
        // the activity.
        assertSame(launcher, ((LudoGame) launcher.getApplicationListener()).getPlatformServices());
        assertNotNull(GameHarness.banner(launcher));
        List<FirebaseAnalytics.LoggedEvent> events = FirebaseAnalytics.getLoggedEvents();
        // Only the most recent logged event is checked, so the launch event must be the last one
        // logged during setup.
        assertEquals(EventName.GAME_LAUNCHED.name(), events.get(events.size() - 1).name);
    }

    @Test
    public void loadingFillsBarThenMenuShowsButtons() {
        LudoGame game = GameHarness.start(GameHarness.launch(), true);
        // Progress 1 means the asset manager has finished every queued asset; the delta of 0
        // demands exactly 1.
        assertEquals(1f, game.getAssets().getAssetManager().getProgress(), 0f);
        assertTrue(game.getScreen() instanceof MainMenu);
        for (String text : new String[]{"VS COMPUTER", "LOCAL MULTIPLAYER", "Settings", "Share", "More Games"}) {
            assertNotNull(text, GameHarness.button(GameHarness.stage(game).getRoot(), text));
        }
    }
}
