/*
 * Loads one Ad Manager interstitial for an ad unit when constructed and lets it be shown once.
 * InterstitialLoadCallback writes the package-private interstitialAd and loaded fields on success;
 * show consumes the flag and forwards full-screen events to the callback. loadAd is private and
 * called only from the constructor, so each instance loads at most one ad. destroy detaches the
 * content callback and clears all state.
 */
package obrivex;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

import adcallback.InterstitialAdCallback;

public class InterstitialObriVex {
    /**
     * Package-private so InterstitialLoadCallback can store the loaded ad and set the flag.
     */
    AdManagerInterstitialAd interstitialAd;
    InterstitialAdCallback callback;
    private final String adUnitId;
    boolean loaded = false;

    public InterstitialObriVex(String adUnitId, Activity activity, InterstitialAdCallback interstitialAdCallback) {
        this.adUnitId = adUnitId;
        this.callback = interstitialAdCallback;
        loadAd(activity);
    }

    private void loadAd(final Activity activity) {
        // The load is posted to the UI thread, so it starts asynchronously even when the
        // constructor runs there.
        activity.runOnUiThread(() -> AdManagerInterstitialAd.load(activity, this.adUnitId, new AdManagerAdRequest.Builder().build(), new InterstitialLoadCallback(this)));
    }

    public void destroy() {
        if (this.interstitialAd != null) {
            // Detaching the content callback stops an ad already on screen from forwarding events
            // to the released receiver.
            this.interstitialAd.setFullScreenContentCallback(null);
        }
        this.interstitialAd = null;
        this.callback = null;
        this.loaded = false;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show(final Activity activity) {
        // Calling show() before the ad loads, or again once it was shown, is silently ignored, and
        // no callback fires.
        if (!this.loaded) {
            return;
        }
        // Clearing the flag before showing makes a second show() return early even if the first is
        // still on screen.
        this.loaded = false;
        this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                InterstitialObriVex.this.callback.onInterstitialAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                InterstitialObriVex.this.callback.onInterstitialAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                InterstitialObriVex.this.callback.onInterstitialAdFailedToShow();
            }

            @Override
            public void onAdImpression() {
                // Impressions are not forwarded; the shown event comes from
                // onAdShowedFullScreenContent.
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                InterstitialObriVex.this.callback.onInterstitialAdShown();
            }
        });
        this.interstitialAd.show(activity);
    }
}
