/*
 * Receives interstitial callbacks from the SDK and writes the resulting AdState into the owning
 * AdMobHelper, where ShowInterstitialTask reads it to choose between showing and reloading.
 */
package com.melrirex.ultimatesmartludo.a;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.games.common.AdUtils;
import com.games.common.EventName;
import com.games.common.ads.AdState;
import com.google.android.gms.ads.AdListener;

class InterstitialListener extends AdListener
{
    final AdMobHelper controller;

    InterstitialListener(AdMobHelper controller)
    {
        this.controller = controller;
    }

    @Override
    public void onAdClosed()
    {
        // Closing resets to Idle and starts the next request at once, so a later show can find an
        // ad ready; loadInterstitial then sets Loading.
        controller.interstitialState = AdState.Idle;
        controller.loadInterstitial();
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
        super.onAdFailedToLoad(errorCode);
        // No retry here: FailedToLoad stays until a show attempt finds no ad and reloads for that
        // state. The error name from AdUtils goes to both analytics services.
        controller.interstitialState = AdState.FailedToLoad;
        Answers.getInstance().logCustom(new CustomEvent(EventName.INTERSTITIAL_FAIL_TO_LOAD.name())
                .putCustomAttribute("Error", AdUtils.getErrorName(errorCode)));
        Bundle errorBundle = new Bundle();
        errorBundle.putString("Error", AdUtils.getErrorName(errorCode));
        controller.analytics.logEvent(EventName.INTERSTITIAL_FAIL_TO_LOAD.name(), errorBundle);
    }

    @Override
    public void onAdLoaded()
    {
        controller.interstitialState = AdState.Loaded;
    }

    @Override
    public void onAdOpened()
    {
        super.onAdOpened();
        controller.interstitialState = AdState.Showing;
    }
}
