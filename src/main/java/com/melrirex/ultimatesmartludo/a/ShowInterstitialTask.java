/*
 * Runs on the UI thread from showInterstitial: shows the interstitial when the SDK has one ready,
 * otherwise reports the miss with the current state and starts a request if none is pending.
 */
package com.melrirex.ultimatesmartludo.a;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.games.common.EventName;
import com.games.common.ads.AdState;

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
        // Readiness comes from the SDK's isLoaded, not from interstitialState.
        if (controller.interstitialAd.isLoaded())
        {
            // ShowQueued is set before show() so InterstitialListener can move the state on to
            // Showing afterwards.
            controller.interstitialState = AdState.ShowQueued;
            controller.interstitialAd.show();
        }
        else
        {
            Answers.getInstance().logCustom(new CustomEvent(EventName.INTERSTITIAL_FAIL_TO_SHOW.name())
                    .putCustomAttribute("InterstitialAdState", controller.interstitialState.name()));

            Bundle errorBundle = new Bundle();
            errorBundle.putString("InterstitialAdState", controller.interstitialState.name());
            controller.analytics.logEvent(EventName.INTERSTITIAL_FAIL_TO_SHOW.name(), errorBundle);

            // Only Idle and FailedToLoad trigger a load; with state Loading a request is already
            // pending, so a show then only logs the miss.
            if (controller.interstitialState == AdState.Idle || controller.interstitialState == AdState.FailedToLoad)
                controller.loadInterstitial();
        }
    }
}
