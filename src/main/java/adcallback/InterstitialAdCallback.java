package adcallback;

import model.AdError2;

/**
 * Receiver for interstitial events forwarded by InterstitialObriVex and its load callback.
 */
public abstract class InterstitialAdCallback {
    public abstract void onInterstitialAdClicked();

    public abstract void onInterstitialAdClosed();

    public abstract void onInterstitialAdFailedToLoad(AdError2 adLoadError);

    public abstract void onInterstitialAdFailedToShow();

    public abstract void onInterstitialAdLoaded();

    public abstract void onInterstitialAdShown();
}
