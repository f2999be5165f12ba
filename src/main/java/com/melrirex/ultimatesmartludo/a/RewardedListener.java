/*
 * Counterpart of InterstitialListener for the rewarded video: it keeps rewardedState in the owning
 * AdMobHelper current and reports load failures to Answers and Firebase Analytics. A close resets
 * the state and asks the helper for a fresh load, which only goes out while rewarded ads are
 * enabled.
 */
package com.melrirex.ultimatesmartludo.a;

import android.os.Bundle;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.games.common.AdUtils;
import com.games.common.EventName;
import com.games.common.ads.AdState;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardedListener implements RewardedVideoAdListener
{
    final AdMobHelper controller;

    RewardedListener(AdMobHelper controller)
    {
        this.controller = controller;
    }

    @Override
    public void onRewardedVideoAdOpened()
    {

    }

    @Override
    public void onRewardedVideoAdClosed()
    {
        // Idle first, then a reload request; loadRewarded returns without sending anything while
        // rewardedEnabled is false, so the state can stay Idle.
        controller.rewardedState = AdState.Idle;
        controller.loadRewarded();
    }

    @Override
    public void onRewardedVideoStarted()
    {

    }

    @Override
    public void onRewardedVideoAdLoaded()
    {
        controller.rewardedState = AdState.Loaded;
    }

    @Override
    public void onRewarded(RewardItem reward)
    {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode)
    {
        // No retry is started here, so rewardedState stays FailedToLoad until a later load
        // succeeds.
        controller.rewardedState = AdState.FailedToLoad;
        Answers.getInstance().logCustom(new CustomEvent(EventName.REWARD_VIDEO_FAIL_TO_LOAD.name())
                .putCustomAttribute("Error", AdUtils.getErrorName(errorCode)));

        Bundle errorBundle = new Bundle();
        errorBundle.putString("Error", AdUtils.getErrorName(errorCode));
        controller.analytics.logEvent(EventName.REWARD_VIDEO_FAIL_TO_LOAD.name(), errorBundle);
    }

    @Override
    public void onRewardedVideoAdLeftApplication()
    {

    }

    @Override
    public void onRewardedVideoCompleted()
    {

    }
}
