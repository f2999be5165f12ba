/*
 * Hosts the libGDX game in an Android activity. onCreate builds the analytics client, the
 * share/rate helper, the game and the ad controller, then lays out the game view with the banner.
 * Lifecycle callbacks keep the static inForeground flag and forward to the ad controller. Each
 * PlatformServices hook hands the game's request to the ad controller, the share/rate helper or
 * logEvent, which sends every event to both Firebase Analytics and Answers.
 */
package com.melrirex.ultimatesmartludo;

import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.games.common.EventName;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrirex.ultimatesmartludo.a.AdController;
import com.melrirex.ultimatesmartludo.a.AdMobHelper;
import com.melrirex.ultimatesmartludo.model.GameMode;

import kotlin.Pair;

/**
 * The Android start: runs the game in a layout with the banner under it, and serves the game's
 * platform hooks (ads, analytics, store links).
 */
public class AndroidLauncher extends AndroidApplication implements PlatformServices {
    /**
     * Static, so it is read without a launcher reference; it is true from onResume until onPause.
     */
    public static boolean inForeground;

    private FirebaseAnalytics firebaseAnalytics;
    private ShareRateHelper shareRateHelper;
    private AdController adController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // QA cheats only in a debuggable build
        StoreConfig.setEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        // Fetched first because the share/rate helper and the ad controller both take it.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        shareRateHelper = new ShareRateHelper(this, firebaseAnalytics);
        // The game is built before the ad controller, which takes it as an argument.
        LudoGame game = new LudoGame(this);
        adController = new AdMobHelper(this, game, firebaseAnalytics);

        RelativeLayout layout = new RelativeLayout(this);
        layout.addView(initializeForView(game, new AndroidApplicationConfiguration()));
        // The banner is attached after the game view, so the game view is the layout's first
        // child.
        adController.attachBanner(layout);
        setContentView(layout);
        // Logged last, once the content view is set.
        shareRateHelper.logGameLaunched();
    }

    @Override
    protected void onResume() {
        super.onResume();
        inForeground = true;
        adController.resume();
    }

    @Override
    protected void onPause() {
        // The flag is cleared and ads are paused before super.onPause, the reverse of onResume's
        // order.
        inForeground = false;
        adController.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Ad resources are released before the activity is.
        adController.destroy();
        super.onDestroy();
    }

    @Override
    public void showAd() {
        adController.showInterstitial();
    }

    @Override
    public void beforeScreenChange() {
        // Every screen change requests an interstitial, as showAd does; whether one appears is up
        // to the ad controller.
        adController.showInterstitial();
    }

    @Override
    public void trackEvent(EventName event, Pair<String, String>... params) {
        logEvent(event.name(), params);
    }

    @Override
    public void logEvent(String name, Pair<String, String>... params) {
        Bundle bundle = new Bundle();
        CustomEvent customEvent = new CustomEvent(name);
        // Each pair goes to both sinks under the same key; an empty params array logs the event
        // with no attributes.
        for (Pair<String, String> param : params) {
            bundle.putString(param.getFirst(), param.getSecond());
            customEvent.putCustomAttribute(param.getFirst(), param.getSecond());
        }
        firebaseAnalytics.logEvent(name, bundle);
        Answers.getInstance().logCustom(customEvent);
    }

    @Override
    public void showRateDialog() {
        shareRateHelper.openRateGame();
    }

    @Override
    public void shareGame() {
        shareRateHelper.shareGame();
    }

    @Override
    public void openMoreGames() {
        shareRateHelper.openMoreGames();
    }

    @Override
    public void setConsentFlags(boolean adsAllowed, boolean visibility) {
        // The consent flags only decide the banner's visibility here.
        adController.updateBannerVisibility(adsAllowed, visibility);
    }

    @Override
    public void logGameStart(GameMode gameMode, int playerCount) {
        // The player count is logged as text, for example 4 becomes "4".
        logEvent(EventName.GAME_STARTED.name(), new Pair<>("Mode", gameMode.name()), new Pair<>("Players", String.valueOf(playerCount)));
    }

    @Override
    public void logGameStartWithText(GameMode gameMode, int playerCount, String text) {
        logEvent(EventName.GAME_STARTED.name(), new Pair<>("Mode", gameMode.name()), new Pair<>("Players", String.valueOf(playerCount)), new Pair<>("Text", text));
    }
}
