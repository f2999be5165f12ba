/*
 * Stand-in for com.google.android.gms.ads.AdView of the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads), which no registry here serves.
 * A real (empty) android View, so the banner can sit in a layout and be shown or hidden. It serves
 * no ads: loadAd reports back later, posted to the main thread as the SDK does, by calling the
 * AdListener set at that time with onAdLoaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {

    private static final String TAG = "Ads";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        Log.i(TAG, "Banner " + adUnitId + " (" + adSize + ") loading, test devices " + adRequest.testDevices());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "Banner " + adUnitId + " loaded");
                AdListener listener = adListener;
                if (listener != null)
                    listener.onAdLoaded();
            }
        });
    }

    public void pause() {
        Log.i(TAG, "Banner " + adUnitId + " paused");
    }

    public void resume() {
        Log.i(TAG, "Banner " + adUnitId + " resumed");
    }

    /** Drops any load that has not reported yet. */
    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        Log.i(TAG, "Banner " + adUnitId + " destroyed");
    }
}
