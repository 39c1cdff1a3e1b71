/*
 * Receives the primary banner loader's callbacks, records its load outcome in the shared
 * primaryState slot and has BannerAd re-check both slots, while click, show and hide events go
 * straight to BannerAd's listener.
 */
package app.ads;

import android.view.View;

import adcallback.BannerAdCallback;
import model.AdError2;
import model.LoadState;

class BannerPrimaryListener extends BannerAdCallback {
    final BannerAd bannerAd;
    final LoadState[] primaryState;
    /**
     * Both arrays are the same objects held by BannerFallbackListener; this class writes only
     * primaryState.
     */
    final LoadState[] fallbackState;

    BannerPrimaryListener(BannerAd bannerAd, LoadState[] primaryState, LoadState[] fallbackState){
        this.bannerAd = bannerAd;
        this.primaryState = primaryState;
        this.fallbackState = fallbackState;
    }

    @Override
    public void onBannerAdClicked() {
        bannerAd.listener.onBannerAdClicked();
    }

    @Override
    public void onBannerAdFailedToLoad(AdError2 error) {
        // The error is not passed on; both sides must fail before NO_FILL is reported.
        primaryState[0] = LoadState.FAILED;
        // Fallback state goes first here too, although the constructor takes primary first.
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
        // The adView argument is unused; BannerAd reads the primary loader's view.
        primaryState[0] = LoadState.LOADED;
        bannerAd.onLoadStateChanged(fallbackState[0], primaryState[0]);
    }

    @Override
    public void onBannerAdShown() {
        bannerAd.listener.onBannerAdShown();
    }
}
