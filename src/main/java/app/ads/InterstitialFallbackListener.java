/*
 * Forwards the fallback interstitial loader's callbacks to InterstitialAd's listener, filtering
 * load results through the flags it shares with InterstitialPrimaryListener.
 */
package app.ads;

import adcallback.InterstitialAdCallback;
import model.AdError2;

class InterstitialFallbackListener extends InterstitialAdCallback {
    final InterstitialAd interstitialAd;
    /**
     * The same array objects are held by the primary listener, so either side's callback can set
     * them.
     */
    final boolean[] loadedReported;
    final boolean[] failureReported;

    InterstitialFallbackListener(InterstitialAd interstitialAd, boolean[] loadedReported, boolean[] failureReported) {
        this.interstitialAd = interstitialAd;
        this.loadedReported = loadedReported;
        this.failureReported = failureReported;
    }

    @Override
    public void onInterstitialAdClicked() {
        interstitialAd.listener.onInterstitialAdClicked();
    }

    @Override
    public void onInterstitialAdClosed() {
        interstitialAd.listener.onInterstitialAdClosed();
    }

    @Override
    public void onInterstitialAdFailedToLoad(AdError2 error) {
        // Example: the primary fails first and sets the flag without reporting; when this loader
        // then fails, the flag is true and this error is passed on. Whichever failure comes second
        // is the one the caller sees.
        if(failureReported[0]){
            interstitialAd.listener.onInterstitialAdFailedToLoad(error);
        }
        failureReported[0] = true;
    }

    @Override
    public void onInterstitialAdFailedToShow() {
        interstitialAd.listener.onInterstitialAdFailedToShow();
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Example: the primary loads first and sets the flag; a later success here is dropped, so
        // the caller hears of a load only once.
        if(!loadedReported[0]){
            interstitialAd.listener.onInterstitialAdLoaded();
            loadedReported[0] = true;
        }
    }

    @Override
    public void onInterstitialAdShown() {
        interstitialAd.listener.onInterstitialAdShown();
    }
}
