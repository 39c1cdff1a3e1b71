/*
 * Receives the fallback banner loader's callbacks, records its load outcome in the shared
 * fallbackState slot and has BannerAd re-check both slots, while click, show and hide events go
 * straight to BannerAd's listener.
 */
package app.ads;

import android.view.View;

import adcallback.BannerAdCallback;
import model.AdError2;
import model.LoadState;

class BannerFallbackListener extends BannerAdCallback {

    final BannerAd bannerAd;
    /**
     * Both arrays are the same objects held by BannerPrimaryListener; this class writes only
     * fallbackState.
     */
    final LoadState[] fallbackState;
    final LoadState[] primaryState;

    BannerFallbackListener(BannerAd bannerAd, LoadState[] fallbackState, LoadState[] primaryState){
        this.bannerAd = bannerAd;
        this.fallbackState = fallbackState;
        this.primaryState = primaryState;
    }

    @Override
    public void onBannerAdClicked() {
        bannerAd.listener.onBannerAdClicked();
    }

    @Override
    public void onBannerAdFailedToLoad(AdError2 error) {
        // The error is not passed on; BannerAd reports NO_FILL only when both sides failed.
        fallbackState[0] = LoadState.FAILED;
        // Argument order is fallback first, matching onLoadStateChanged.
        bannerAd.onLoadStateChanged(fallbackState[0], primaryState[0]);
    }

    @Override
    public void onBannerAdFailedToShow() {
        bannerAd.listener.onBannerAdFailedToShow();
    }

    @Override
    public void onBannerAdHidden() {
        bannerAd.listener.onBannerAdHidden();
    }

    @Override
    public void onBannerAdLoaded(View adView) {
        // The adView argument is unused; BannerAd takes the view from the fallback loader itself.
        fallbackState[0] = LoadState.LOADED;
        bannerAd.onLoadStateChanged(fallbackState[0], primaryState[0]);
    }

    @Override
    public void onBannerAdShown() {
        bannerAd.listener.onBannerAdShown();
    }
}
