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

import com.crashlytics.android.a.t;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.j;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrirex.ultimatesmartludo.LudoGame;

/**
 * interstitialState and rewardedState are written by the listeners and the show task in this
 * package, not only by this class.
 */
public class AdMobHelper implements AdController
{
    /**
     * Static and shared by every instance: setupAds replaces it, and BannerListener and
     * VisibilityHandler read it without an instance.
     */
    static f_2 bannerView;
    private static boolean rewardedEnabled = false;
    Boolean bannerVisible = false;
    i interstitialAd;
    b.b.a.a.a_2 interstitialState = b.b.a.a.a_2.Idle;
    b.b.a.a.b_2 adMode;
    FirebaseAnalytics analytics;
    private com.google.android.gms.ads.e.c_2 rewardedAd;
    b.b.a.a.a_2 rewardedState = b.b.a.a.a_2.Idle;
    private AdUnitConfig adUnits;
    private Activity activity;
    /**
     * Uses the no-argument Handler constructor, so it binds to the Looper of the constructing
     * thread; building this object on a thread without a Looper throws.
     */
    private Handler visibilityHandler = new VisibilityHandler();

    public AdMobHelper(Activity activity, LudoGame main, FirebaseAnalytics firebaseAnalytics)
    {
        this(activity, true, main, firebaseAnalytics);
    }

    /**
     * With setup false, setupAds must be called before attachBanner or showInterstitial, since
     * bannerView and interstitialAd are only created there.
     */
    AdMobHelper(Activity activity, boolean setup, LudoGame main, FirebaseAnalytics firebaseAnalytics)
    {
        this.activity = activity;
        this.analytics = firebaseAnalytics;
        adMode = b.b.a.a.b_2.values()[1];
        adUnits = b.b.a.d_2.a(adMode) ? AdUnitConfig.LIVE_AD : AdUnitConfig.AD_MOB_SAMPLE;

        j.a(activity.getApplicationContext(), adUnits.getAppId());

        if (setup)
            setupAds();
    }

    /**
     * Every request builder passes through here; the device hashes are added only in LIVE_TEST
     * mode.
     */
    private void addTestDevices(com.google.android.gms.ads.d_2.a_2 adRequestBuilder)
    {
        if (adMode == b.b.a.a.b_2.LIVE_TEST)
        {
            adRequestBuilder
                    .b("B3EEABB8EE11C2BE770B684D95219ECB")
                    .b("C394D9B7EEDB384DF12AB5118FF813C6")
                    .b("66B3C13A044E1CFB3935BF893B0E2D91");
        }
    }

    private void applyFullscreen()
    {
        activity.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // FLAG_FORCE_NOT_FULLSCREEN overrides FLAG_FULLSCREEN, so it is cleared as well.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    private void initInterstitial()
    {
        interstitialAd = new i(activity);
        interstitialAd.a(adUnits.getInterstitialId());
        interstitialState = b.b.a.a.a_2.Idle;
        interstitialAd.a(new InterstitialListener(this));
        loadInterstitial();
    }

    private void initRewardedAd()
    {
        rewardedAd = j.a(activity);
        rewardedState = b.b.a.a.a_2.Idle;
        rewardedAd.a(new RewardedListener(this));
        loadRewarded();
    }

    /**
     * Requires interstitialAd to be set; the state stays Loading until InterstitialListener
     * records the outcome.
     */
    final void loadInterstitial()
    {
        com.google.android.gms.ads.d_2.a_2 adRequestBuilder = new com.google.android.gms.ads.d_2.a_2();
        addTestDevices(adRequestBuilder);

        interstitialAd.a(adRequestBuilder.a());
        interstitialState = b.b.a.a.a_2.Loading;
    }

    final void loadRewarded()
    {
        // rewardedAd is created only when rewardedEnabled is true, so this guard also keeps it
        // from being used while null.
        if (!rewardedEnabled)
            return;

        com.google.android.gms.ads.d_2.a_2 adRequestBuilder = new com.google.android.gms.ads.d_2.a_2();
        addTestDevices(adRequestBuilder);
        rewardedAd.a(adUnits.getRewardedId(), adRequestBuilder.a());
    }

    @Override
    public void showInterstitial()
    {
        try
        {
            // runOnUiThread runs the task at once on the UI thread and posts it otherwise, so this
            // catch sees task exceptions only when called from the UI thread.
            activity.runOnUiThread(new ShowInterstitialTask(this));
        }
        catch (Exception e)
        {
            com.crashlytics.android.a.b_2.y().a(new t(b.b.a.f.INTERSTITIAL_FAIL_TO_SHOW.name() + "_E")
                    .a("InterstitialAdState", interstitialState.name())
                    .a("Exception", e.getMessage()));
            Bundle errorBundle = new Bundle();
            errorBundle.putString("InterstitialAdState", interstitialState.name());
            errorBundle.putString("Exception", e.getMessage());
            analytics.logEvent(b.b.a.f.INTERSTITIAL_FAIL_TO_SHOW.name() + "_E", errorBundle);
            Log.e("AdMobHelper", "Exception in show Interstitial Ad", e);
        }
    }

    @Override
    public void attachBanner(RelativeLayout arvLayout)
    {
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        adParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        arvLayout.addView(bannerView, adParams);
    }

    /**
     * The banner shows exactly when force is true: force sends 1 or 2, no force sends 0 or 3;
     * visible only chooses within each pair.
     */
    @Override
    public void updateBannerVisibility(boolean visible, boolean force)
    {
        bannerVisible = force;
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
        bannerView = new f_2(activity);
        bannerView.setAdSize(e_2.g);
        bannerView.setAdUnitId(adUnits.getBannerId());
        com.google.android.gms.ads.d_2.a_2 adRequestBuilder = new com.google.android.gms.ads.d_2.a_2();
        addTestDevices(adRequestBuilder);
        bannerView.a(adRequestBuilder.a());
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
        // bannerView stays null until setupAds has run in some instance.
        if (bannerView != null)
            bannerView.a();
    }

    @Override
    public void pause()
    {
        if (bannerView != null)
            bannerView.b();
    }

    @Override
    public void resume()
    {
        if (bannerView != null)
            bannerView.c();
    }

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
