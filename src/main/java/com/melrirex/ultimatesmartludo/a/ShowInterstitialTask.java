package com.melrirex.ultimatesmartludo.a;

import android.os.Bundle;

import com.crashlytics.android.a.t;

/**
 * Must run on the UI thread; AdMobHelper.showInterstitial posts it there.
 */
class ShowInterstitialTask implements Runnable
{
    final AdMobHelper controller;

    ShowInterstitialTask(AdMobHelper controller)
    {
        this.controller = controller;
    }

    @Override
    public void run()
    {
        if (controller.interstitialAd.b())
        {
            // ShowQueued is set before c() so InterstitialListener can move the state on to
            // Showing afterwards.
            controller.interstitialState = b.b.a.a.a_2.ShowQueued;
            controller.interstitialAd.c();
        }
        else
        {
            com.crashlytics.android.a.b_2.y().a(new t(b.b.a.f.INTERSTITIAL_FAIL_TO_SHOW.name())
                    .a("InterstitialAdState", controller.interstitialState.name()));

            Bundle errorBundle = new Bundle();
            errorBundle.putString("InterstitialAdState", controller.interstitialState.name());
            controller.analytics.logEvent(b.b.a.f.INTERSTITIAL_FAIL_TO_SHOW.name(), errorBundle);

            // Only Idle or FailedToLoad trigger a reload, so a request already Loading or an ad
            // Loaded, queued or Showing is not replaced.
            if (controller.interstitialState == b.b.a.a.a_2.Idle || controller.interstitialState == b.b.a.a.a_2.FailedToLoad)
                controller.loadInterstitial();
        }
    }
}
