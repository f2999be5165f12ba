/*
 * Stand-in for com.google.android.gms.ads.InterstitialAd of the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads), which no registry here serves.
 * It serves no ads but goes through the SDK's states: loadAd reports onAdLoaded later, posted to
 * the main thread, and from then isLoaded is true; show, once loaded, posts onAdOpened and, as the
 * next task after it, onAdClosed (an ad nobody looks at closes at once), and the ad is used up.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "Ads";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = false;
        Log.i(TAG, "Interstitial " + adUnitId + " loading, test devices " + adRequest.testDevices());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                Log.i(TAG, "Interstitial " + adUnitId + " loaded");
                AdListener listener = adListener;
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.w(TAG, "Interstitial " + adUnitId + " has not loaded, not shown");
            return;
        }
        loaded = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Interstitial " + adUnitId + " opened");
                AdListener listener = adListener;
                if (listener != null)
                    listener.onAdOpened();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "Interstitial " + adUnitId + " closed");
                        AdListener listener = adListener;
                        if (listener != null)
                            listener.onAdClosed();
                    }
                });
            }
        });
    }
}
