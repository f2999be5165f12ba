/*
 * Checks the launcher's ad handling. The banner's visibility follows the consent flags, and the
 * interstitial helper moves through its load and show states, including how a failed load is
 * logged and retried.
 */
package com.melrirex.ultimatesmartludo.a;

import android.os.Looper;
import android.view.View;

import com.games.common.ads.AdState;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.FirebaseAnalytics.LoggedEvent;
import com.melrirex.ultimatesmartludo.AndroidLauncher;
import com.melrirex.ultimatesmartludo.GameHarness;
import com.melrirex.ultimatesmartludo.LudoGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerFollowsConsentFlags() {
        // The launcher is built directly, without start, so only the Android side runs.
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        View banner = GameHarness.banner(launcher);
        // Visibility changes are posted to the main looper, hence the idle after each call. With
        // the first flag false, the second decides: true shows the banner and false hides it.
        launcher.setConsentFlags(false, true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        launcher.setConsentFlags(false, false);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsClosesReloadsAndRetriesAFailedLoad() {
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(launcher);

        AdMobHelper helper = new AdMobHelper(launcher, (LudoGame) launcher.getApplicationListener(), analytics);
        // A new helper starts loading at once, and idling the looper completes the load.
        assertEquals(AdState.Loading, helper.interstitialState);
        idle();
        assertEquals(AdState.Loaded, helper.interstitialState);
        // The show is queued. Each runOneTask then advances one step: first to Showing, then back
        // to Loading, which begins the next load.
        helper.showInterstitial();
        assertEquals(AdState.ShowQueued, helper.interstitialState);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(AdState.Showing, helper.interstitialState);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(AdState.Loading, helper.interstitialState);
        idle();
        assertEquals(AdState.Loaded, helper.interstitialState);

        // a load that fails is not retried until the next show, which logs and reloads
        helper = new AdMobHelper(launcher, (LudoGame) launcher.getApplicationListener(), analytics);
        // Later checks index from this count, so events logged earlier are skipped.
        int logged = FirebaseAnalytics.getLoggedEvents().size();
        // The failure is reported through the listener directly, before the fresh helper's own
        // load completes.
        new InterstitialListener(helper).onAdFailedToLoad(3);
        assertEquals(AdState.FailedToLoad, helper.interstitialState);
        // Showing after a failed load logs a show failure carrying the state name, and it starts a
        // new load instead of showing.
        helper.showInterstitial();
        assertEquals(AdState.Loading, helper.interstitialState);
        List<LoggedEvent> events = FirebaseAnalytics.getLoggedEvents();
        assertEquals(logged + 2, events.size());
        assertEquals("INTERSTITIAL_FAIL_TO_LOAD", events.get(logged).name);
        assertEquals("No fill", events.get(logged).params.getString("Error"));
        assertEquals("INTERSTITIAL_FAIL_TO_SHOW", events.get(logged + 1).name);
        assertEquals("FailedToLoad", events.get(logged + 1).params.getString("InterstitialAdState"));
    }
}
