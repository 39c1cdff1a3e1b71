/*
 * Loads a BrireFen banner at the size mediation requests and passes the network's callbacks on to
 * the mediation BannerAdListener. loadAd creates the BannerAd and keeps it in a field, and
 * destroyAd later releases it. The callbacks report load, show, click and hide in mediation terms.
 */
package com.ironsource.adapters.custom.brirefen;

import app.ads.BannerAd;

import adcallback.BannerAdCallback;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import model.AdError2;

import com.ironsource.adapters.custom.utils.ErrorUtils;
import com.ironsource.adapters.custom.utils.Utils;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.BaseBanner;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

public class BrireFenCustomBanner extends BaseBanner<BrireFenCustomAdapter> {

    /**
     * The current banner; null before the first load and after destroyAd.
     */
    BannerAd brirefenBanner;

    public BrireFenCustomBanner(NetworkSettings networkSettings) {
        super(networkSettings);
    }

    @Override
    public void destroyAd(AdData adData) {
        // The null check makes destroyAd do nothing when no banner was created or it was already
        // destroyed.
        if (brirefenBanner != null) {
            brirefenBanner.destroy();
            brirefenBanner = null;
        }
    }

    @Override
    public void loadAd(AdData adData, Activity activity, ISBannerSize size, BannerAdListener listener) {

        int adWidth = size.getWidth();
        int adHeight = size.getHeight();
        // Each call replaces the stored banner, so an earlier banner is no longer held here unless
        // destroyAd ran first.
        brirefenBanner = BannerAd.create(Utils.getAdUnitFromAdData(adData), activity, adWidth, adHeight, new BannerAdCallback() {
            @Override
            public void onBannerAdLoaded(View adView) {
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // Passes the root of the loaded view to mediation at full width and content
                // height, not at the requested width and height.
                listener.onAdLoadSuccess(adView.getRootView(), layoutParams);

            }

            @Override
            public void onBannerAdFailedToLoad(AdError2 adError) {
                listener.onAdLoadFailed(ErrorUtils.getISAdapterErrorCode(adError), ErrorUtils.getISErrorCode(adError), adError.toString());
            }

            @Override
            public void onBannerAdShown() {
                // A shown banner is reported as both screen-presented and opened, in that order.
                listener.onAdScreenPresented();
                listener.onAdOpened();
            }

            @Override
            public void onBannerAdFailedToShow() {

            }

            @Override
            public void onBannerAdClicked() {
                listener.onAdClicked();

            }

            @Override
            public void onBannerAdHidden() {
                listener.onAdScreenDismissed();

            }
        });
    }
}
