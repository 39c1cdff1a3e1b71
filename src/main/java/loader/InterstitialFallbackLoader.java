/*
 * Wraps one Prebid InterstitialAdUnit and forwards its events to InterstitialAdCallback. A loaded
 * flag limits each load to a single show: the listener sets it on load, show() clears it before
 * calling the unit, and destroy() clears it along with the unit and the callback. Every load
 * failure is reported as NO_FILL, whatever the AdException.
 */
package loader;

import android.app.Activity;

import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.InterstitialAdUnit;
import org.prebid.mobile.api.rendering.listeners.InterstitialAdUnitListener;

import adcallback.InterstitialAdCallback;
import model.AdError2;

/**
 * Loads a Prebid rendering interstitial for the oRTB config id when constructed. show() only has
 * an effect once the load has succeeded.
 */
public class InterstitialFallbackLoader {
    private InterstitialAdUnit adUnit;
    private InterstitialAdCallback callback;
    /**
     * True only between onAdLoaded and the next show() or destroy(); a failure leaves it
     * unchanged.
     */
    private boolean loaded = false;

    public InterstitialFallbackLoader(Activity activity, String adNetwork, String adUnitId, InterstitialAdCallback interstitialAdCallback) {
        this.callback = interstitialAdCallback;
        InterstitialAdUnit interstitialAdUnit = new InterstitialAdUnit(activity, adNetwork);
        this.adUnit = interstitialAdUnit;
        // Set before the load is posted, so every load result is heard.
        interstitialAdUnit.setInterstitialAdUnitListener(new InterstitialAdUnitListener() {
            @Override
            public void onAdLoaded(InterstitialAdUnit unit) {
                InterstitialFallbackLoader.this.loaded = true;
                InterstitialFallbackLoader.this.callback.onInterstitialAdLoaded();
            }

            @Override
            public void onAdDisplayed(InterstitialAdUnit unit) {
                InterstitialFallbackLoader.this.callback.onInterstitialAdShown();
            }

            @Override
            public void onAdFailed(InterstitialAdUnit unit, AdException exception) {
                InterstitialFallbackLoader.this.callback.onInterstitialAdFailedToLoad(AdError2.NO_FILL);
            }

            @Override
            public void onAdClosed(InterstitialAdUnit unit) {
                InterstitialFallbackLoader.this.callback.onInterstitialAdClosed();
            }
        });
        // The load waits for the UI thread, so a constructor called on another thread returns
        // before it starts.
        activity.runOnUiThread(interstitialAdUnit::loadAd);
    }

    public void destroy() {
        if (this.adUnit != null) {
            this.adUnit.destroy();
        }
        this.adUnit = null;
        this.callback = null;
        this.loaded = false;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
        // With no load, or after a show, this returns quietly and fires no callback; isLoaded
        // tells a caller beforehand.
        if (!this.loaded) {
            return;
        }
        // Cleared before the show, so a second call during display does nothing. destroy() also
        // clears it, so adUnit is not reached once it is null.
        this.loaded = false;
        this.adUnit.show();
    }
}
