// Stand-in for Google Mobile Ads: what its full-screen ads share here.
package com.google.android.gms.ads;

import com.google.android.gms.ads.admanager.AdManagerAdRequest;

/**
 * Loads when the request fills. Once shown, the viewer closes it at once; it shows only once.
 */
public abstract class FullScreenAd {
    // Ad Manager's code for showing an ad that was already shown.
    private static final int ERROR_CODE_AD_REUSED = 1;
    private FullScreenContentCallback callback;
    private boolean shown;

    protected static <AdT> void load(AdManagerAdRequest request, String adUnitId, AdT ad, AdLoadCallback<AdT> loadCallback) {
        LoadAdError error = request.check(adUnitId);
        if (error == null) {
            // Called synchronously before load returns and with no network. Google Mobile Ads
            // reports load results asynchronously.
            loadCallback.onAdLoaded(ad);
        } else {
            loadCallback.onAdFailedToLoad(error);
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // whileShown runs between the impression and the close.
    protected void present(Runnable whileShown) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new AdError(ERROR_CODE_AD_REUSED));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        callback.onAdImpression();
        whileShown.run();
        callback.onAdDismissedFullScreenContent();
    }
}
