/*
 * Loads a BrireFen interstitial, tracks whether it is ready, and shows it on the UI thread of the
 * activity passed to the last load. loadAd stores the ad and the activity. The load callback sets
 * the ready flag, and the close callback destroys the ad and clears the stored ad, so showAd and
 * isAdAvailable depend on an earlier loadAd.
 */
package com.ironsource.adapters.custom.brirefen;

import app.ads.InterstitialAd;

import android.app.Activity;

import adcallback.InterstitialAdCallback;

import model.AdError2;

import com.ironsource.adapters.custom.utils.ErrorUtils;
import com.ironsource.adapters.custom.utils.Utils;
import com.ironsource.mediationsdk.adunit.adapter.BaseInterstitial;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.NetworkSettings;

public class BrireFenCustomInterstitial extends BaseInterstitial<BrireFenCustomAdapter> {

    InterstitialAd brireFenInterstitial;
    /**
     * Set true by the load callback and back to false on close; isAdAvailable returns it as is.
     */
    Boolean isAdAvailable = false;
    Activity activity;

    public BrireFenCustomInterstitial(NetworkSettings networkSettings) {
        super(networkSettings);
    }

    @Override
    public boolean isAdAvailable(AdData adData) {
        return isAdAvailable;
    }

    @Override
    public void loadAd(AdData adData, Activity activity, InterstitialAdListener listener) {
        // A new load replaces the stored ad, and the activity is saved after create so showAd can
        // post to its UI thread later.
        brireFenInterstitial = InterstitialAd.create(Utils.getAdUnitFromAdData(adData), activity, new InterstitialAdCallback() {
            @Override
            public void onInterstitialAdLoaded() {
                isAdAvailable = true;
                listener.onAdLoadSuccess();
            }

            @Override
            public void onInterstitialAdFailedToLoad(AdError2 adError) {
                listener.onAdLoadFailed(ErrorUtils.getISAdapterErrorCode(adError), ErrorUtils.getISErrorCode(adError), adError.toString());
            }

            @Override
            public void onInterstitialAdShown() {
                listener.onAdShowSuccess();
                listener.onAdOpened();
            }

            @Override
            public void onInterstitialAdFailedToShow() {
                // The callback carries no failure detail, so a generic error code and a fixed
                // message are sent.
                listener.onAdShowFailed(IronSourceError.ERROR_CODE_GENERIC, "Interstitial ad failed to show");
            }

            @Override
            public void onInterstitialAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onInterstitialAdClosed() {

                // Destroys and drops the ad before the flag is reset and mediation is told, so a
                // later showAd does nothing until a new load.
                brireFenInterstitial.destroy();
                brireFenInterstitial = null;
                isAdAvailable = false;
                listener.onAdClosed();
            }
        });
        this.activity = activity;
    }

    @Override
    public void showAd(AdData adData, InterstitialAdListener listener) {
        // With no activity from loadAd or no stored ad, showAd returns quietly and no listener
        // callback fires.
        if(activity != null && brireFenInterstitial != null)
            activity.runOnUiThread(() -> brireFenInterstitial.show(activity));
    }
}
