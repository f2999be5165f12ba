/*
 * Stand-in for com.google.android.gms.ads.AdListener of the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads), which no registry here serves.
 * Only the callbacks the project overrides; each does nothing unless overridden, as in the SDK.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
