/*
 * Loads a rewarded ad through RewardedObriVex and passes its load, show, click, close and reward
 * callbacks on to the mediation listener. loadAd requires the BrireFen SDK to be initialized,
 * resolves the ad unit id, and stores both the ad and the activity. Availability comes from the
 * stored ad's own isLoaded, and closing the ad destroys it and clears the field.
 */
package com.ironsource.adapters.custom.brirefen;

import android.app.Activity;

import adcallback.RewardedAdCallback;

import obrivex.RewardedObriVex;

import util.AdErrorMapper;

import model.AdError2;

import com.brirefen.sdk.BrireFenSDK;
import com.ironsource.adapters.custom.utils.ErrorUtils;
import com.ironsource.adapters.custom.utils.Utils;
import com.ironsource.mediationsdk.adunit.adapter.BaseRewardedVideo;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.NetworkSettings;

public class BrireFenCustomRewardedVideo extends BaseRewardedVideo<BrireFenCustomAdapter> {

    RewardedObriVex gamRewardedAd;
    Activity activity;

    public BrireFenCustomRewardedVideo(NetworkSettings networkSettings) {
        super(networkSettings);
    }

    @Override
    public boolean isAdAvailable(AdData adData) {
        // Returns false after a close, because the close callback sets the field to null.
        return gamRewardedAd != null && gamRewardedAd.isLoaded();
    }

    @Override
    public void loadAd(AdData adData, Activity activity, RewardedVideoAdListener listener) {

        // Loading before SDK initialization throws instead of reporting a load failure to the
        // listener.
        if (!BrireFenSDK.isSdkInitialized()) {
            throw new IllegalStateException("SDK is not initialized!");
        }

        this.activity = activity;
        // Map the mediation ad unit to the id used by the rewarded ad
        String gamRewardedId = AdErrorMapper.getAdUnitId(AdErrorMapper.toAdUnitKey(Utils.getAdUnitFromAdData(adData)));

        // Each load replaces the stored ad. The callbacks below read the field rather than a
        // local, so they act on whichever ad is stored when they run.
        this.gamRewardedAd = new RewardedObriVex(gamRewardedId, activity, new RewardedAdCallback() {
            @Override
            public void onRewardedAdLoaded() {
                listener.onAdLoadSuccess();
            }

            @Override
            public void onRewardedAdFailedToLoad(AdError2 adError) {
                listener.onAdLoadFailed(ErrorUtils.getISAdapterErrorCode(adError), ErrorUtils.getISErrorCode(adError), adError.toString());
            }

            @Override
            public void onRewardedAdShown() {
                listener.onAdShowSuccess();
                listener.onAdOpened();
            }

            @Override
            public void onRewardedAdFailedToShow() {
                // Show failures use the rewarded wrong-state error code with a fixed message,
                // since the callback carries no detail.
                listener.onAdShowFailed(IronSourceError.ERROR_RV_SHOW_CALLED_WRONG_STATE, "Rewarded ad failed to show");
            }

            @Override
            public void onRewardedAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onRewardedAdClosed() {
                gamRewardedAd.destroy();
                gamRewardedAd = null;
                listener.onAdClosed();
            }

            @Override
            public void onRewardEarned() {
                // The reward is sent as an event apart from close, with no amount or type passed.
                listener.onAdRewarded();
            }
        });
    }

    @Override
    public void showAd(AdData adData, RewardedVideoAdListener listener) {


        // showAd posts to the UI thread of the load activity, and without a prior load it does
        // nothing and sends no callback.
        if (activity != null && gamRewardedAd != null)
            activity.runOnUiThread(() -> gamRewardedAd.show(activity));

    }
}
