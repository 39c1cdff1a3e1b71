package obrivex;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import util.AdErrorMapper;

/**
 * Hands a loaded interstitial back to its wrapper, or reports the mapped load error.
 */
class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    final InterstitialObriVex wrapper;

    InterstitialLoadCallback(InterstitialObriVex interstitialObriVex) {
        this.wrapper = interstitialObriVex;
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        // A load that ends after destroy() is dropped.
        if (this.wrapper.callback == null) {
            return;
        }
        // The ad is stored and loaded is set before the callback runs, so show() works if it is
        // called from onInterstitialAdLoaded.
        this.wrapper.interstitialAd = adManagerInterstitialAd;
        this.wrapper.loaded = true;
        this.wrapper.callback.onInterstitialAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // On failure the wrapper's ad and loaded flag are left unchanged, and only the mapped
        // error code is reported, unless the wrapper was destroyed.
        if (this.wrapper.callback != null) {
            this.wrapper.callback.onInterstitialAdFailedToLoad(AdErrorMapper.mapError(loadAdError.getCode()));
        }
    }
}
