/*
 * Wraps the Mobile Ads SDK for one activity. The constructor initialises the SDK with the chosen
 * unit set and, by default, builds a smart banner, an interstitial and, when enabled, a rewarded
 * video. Listener classes in this package write AdState values back into this object's fields and
 * start reloads, so the interstitial cycles Idle, Loading, Loaded, ShowQueued, Showing, then Idle
 * and back to Loading. Banner visibility changes go through a Handler so the view is changed on
 * the thread that built the helper. Show and load failures go to both Answers and Firebase
 * Analytics.
 */
package com.melrirex.ultimatesmartludo.a;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.games.common.AdUtils;
import com.games.common.EventName;
import com.games.common.ads.AdMode;
import com.games.common.ads.AdState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrirex.ultimatesmartludo.LudoGame;

public class AdMobHelper implements AdController
{
    /**
     * Static, so every AdMobHelper shares it, and BannerListener and VisibilityHandler read it
     * directly; it stays null until setupAds runs, which is why the lifecycle methods check for
     * null.
     */
    static AdView bannerView;
    private static boolean rewardedEnabled = false;
    /**
     * Holds the last force flag passed to updateBannerVisibility; BannerListener applies it when
     * an ad arrives, so a banner hidden before loading stays hidden.
     */
    Boolean bannerVisible = false;
    InterstitialAd interstitialAd;
    /**
     * Tracked here because the SDK only reports isLoaded; ShowInterstitialTask reads it to decide
     * whether a new request is needed.
     */
    AdState interstitialState = AdState.Idle;
    AdMode adMode;
    FirebaseAnalytics analytics;
    private RewardedVideoAd rewardedAd;
    AdState rewardedState = AdState.Idle;
    private AdUnitConfig adUnits;
    private Activity activity;
    /**
     * Built during construction, so the handler binds to the constructing thread's Looper; the
     * helper must be created on a thread that has one.
     */
    private Handler visibilityHandler = new VisibilityHandler();

    public AdMobHelper(Activity activity, LudoGame main, FirebaseAnalytics firebaseAnalytics)
    {
        this(activity, true, main, firebaseAnalytics);
    }

    /**
     * With setup false only the SDK is initialised; attachBanner has no banner to add until
     * setupAds is called.
     */
    AdMobHelper(Activity activity, boolean setup, LudoGame main, FirebaseAnalytics firebaseAnalytics)
    {
        this.activity = activity;
        this.analytics = firebaseAnalytics;
        adMode = AdMode.LIVE_TEST;
        // LIVE_AD is used when AdUtils.isLive accepts the mode, otherwise the sample units.
        adUnits = AdUtils.isLive(adMode) ? AdUnitConfig.LIVE_AD : AdUnitConfig.AD_MOB_SAMPLE;

        // Runs before setupAds so the SDK has its app id before any request is built.
        MobileAds.initialize(activity.getApplicationContext(), adUnits.getAppId());

        if (setup)
            setupAds();
    }

    private void addTestDevices(AdRequest.Builder adRequestBuilder)
    {
        // Test devices are registered only in LIVE_TEST mode; other modes send requests without
        // them.
        if (adMode == AdMode.LIVE_TEST)
        {
            adRequestBuilder
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("C30F865163686A01FBCEE717F84EEC05")
                    .addTestDevice("66B27210556A925B1068A3B850F8D65A");
        }
    }

    private void applyFullscreen()
    {
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared after the
        // fullscreen flag is set.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    private void initInterstitial()
    {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(adUnits.getInterstitialId());
        interstitialState = AdState.Idle;
        // The listener is attached before the first load so the load callbacks update
        // interstitialState.
        interstitialAd.setAdListener(new InterstitialListener(this));
        loadInterstitial();
    }

    private void initRewardedAd()
    {
        rewardedAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedState = AdState.Idle;
        rewardedAd.setRewardedVideoAdListener(new RewardedListener(this));
        loadRewarded();
    }

    final void loadInterstitial()
    {
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        addTestDevices(adRequestBuilder);

        interstitialAd.loadAd(adRequestBuilder.build());
        // Loading marks a request in flight, so ShowInterstitialTask does not start a second one
        // while it is pending.
        interstitialState = AdState.Loading;
    }

    final void loadRewarded()
    {
        // Skipped while rewardedEnabled is false, including the reload RewardedListener asks for
        // on close; unlike loadInterstitial, no Loading state is recorded.
        if (!rewardedEnabled)
            return;

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        addTestDevices(adRequestBuilder);
        rewardedAd.loadAd(adUnits.getRewardedId(), adRequestBuilder.build());
    }

    @Override
    public void showInterstitial()
    {
        try
        {
            // runOnUiThread runs the task at once when already on the UI thread and posts it
            // otherwise; an exception thrown by the task reaches this catch only in the first
            // case.
            activity.runOnUiThread(new ShowInterstitialTask(this));
        }
        catch (Exception e)
        {
            // The "_E" suffix keeps this exception path apart from the not-loaded report in
            // ShowInterstitialTask; the same event and state go to Answers and Firebase.
            Answers.getInstance().logCustom(new CustomEvent(EventName.INTERSTITIAL_FAIL_TO_SHOW.name() + "_E")
                    .putCustomAttribute("InterstitialAdState", interstitialState.name())
                    .putCustomAttribute("Exception", e.getMessage()));
            Bundle errorBundle = new Bundle();
            errorBundle.putString("InterstitialAdState", interstitialState.name());
            errorBundle.putString("Exception", e.getMessage());
            analytics.logEvent(EventName.INTERSTITIAL_FAIL_TO_SHOW.name() + "_E", errorBundle);
            Log.e("AdMobHelper", "Exception in show Interstitial Ad", e);
        }
    }

    @Override
    public void attachBanner(RelativeLayout arvLayout)
    {
        // Full width, wrapped height, pinned to the bottom centre; bannerView must already exist
        // from setupAds.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        arvLayout.addView(bannerView, adParams);
    }

    @Override
    public void updateBannerVisibility(boolean visible, boolean force)
    {
        bannerVisible = force;
        // Only force decides the result: force true sends 2 or 1, which show the banner, and force
        // false sends 0 or 3, which hide it. For example (visible true, force false) sends 0 and
        // hides it.
        if (force && visible)
        {
            visibilityHandler.sendEmptyMessage(2);
        }
        else if (force)
        {
            visibilityHandler.sendEmptyMessage(1);
        }
        else if (visible)
        {
            visibilityHandler.sendEmptyMessage(0);
        }
        else
        {
            visibilityHandler.sendEmptyMessage(3);
        }
    }

    void setupAds()
    {
        // Each call replaces the shared bannerView and creates a new interstitial; the rewarded ad
        // is set up only while rewardedEnabled is true.
        bannerView = new AdView(activity);
        bannerView.setAdSize(AdSize.SMART_BANNER);
        bannerView.setAdUnitId(adUnits.getBannerId());
        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        addTestDevices(adRequestBuilder);
        bannerView.loadAd(adRequestBuilder.build());
        bannerView.setAdListener(new BannerListener(this));
        applyFullscreen();
        initInterstitial();
        if (rewardedEnabled)
            initRewardedAd();
    }

    @Override
    public void start()
    {

    }

    @Override
    public void stop()
    {

    }

    @Override
    public void destroy()
    {
        // Lifecycle calls reach only the banner; the interstitial and rewarded ad are not told.
        if (bannerView != null)
            bannerView.destroy();
    }

    @Override
    public void pause()
    {
        if (bannerView != null)
            bannerView.pause();
    }

    @Override
    public void resume()
    {
        if (bannerView != null)
            bannerView.resume();
    }

    /**
     * Static, so it holds no reference to a helper and always acts on whichever banner setupAds
     * created last.
     */
    static class VisibilityHandler extends Handler
    {
        // Messages 0 and 3 hide the banner, 1 and 2 show it.
        @Override
        public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 0:
                case 3:
                    bannerView.setVisibility(View.GONE);
                    break;

                case 1:
                case 2:
                    bannerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
