package adcallback;

import android.view.View;

import model.AdError2;

/**
 * Receiver for banner events, which are forwarded by BannerObriVex from the ad SDK listener.
 */
public abstract class BannerAdCallback {
    public abstract void onBannerAdClicked();

    public abstract void onBannerAdFailedToLoad(AdError2 adLoadError);

    public abstract void onBannerAdFailedToShow();

    public abstract void onBannerAdHidden();

    public abstract void onBannerAdLoaded(View view);

    public abstract void onBannerAdShown();
}
