/*
 * Stand-in for com.google.android.gms.ads.MobileAds of the Google Mobile Ads SDK
 * (com.google.android.gms:play-services-ads), which no registry here serves.
 * initialize only logs; getRewardedVideoAdInstance hands out one rewarded video ad for the whole
 * process. That ad serves no ads: loadAd reports onRewardedVideoAdLoaded later, posted to the main
 * thread, to the listener set at that time.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class MobileAds {

    private static final String TAG = "Ads";

    private static RewardedVideoAd rewardedVideoAd;

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
        Log.i(TAG, "Mobile Ads initialized for application " + applicationCode);
    }

    public static synchronized RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (rewardedVideoAd == null)
            rewardedVideoAd = new RewardedVideoAdStandIn();
        return rewardedVideoAd;
    }

    private static final class RewardedVideoAdStandIn implements RewardedVideoAd {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private RewardedVideoAdListener listener;

        @Override
        public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Override
        public void loadAd(final String adUnitId, AdRequest adRequest) {
            Log.i(TAG, "Rewarded video " + adUnitId + " loading, test devices " + adRequest.testDevices());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "Rewarded video " + adUnitId + " loaded");
                    RewardedVideoAdListener current = listener;
                    if (current != null)
                        current.onRewardedVideoAdLoaded();
                }
            });
        }
    }
}
