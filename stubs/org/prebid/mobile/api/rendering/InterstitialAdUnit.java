// Stand-in for Prebid Mobile: a rendering interstitial, which asks no server here.
package org.prebid.mobile.api.rendering;

import android.content.Context;
import android.text.TextUtils;

import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.listeners.InterstitialAdUnitListener;

/**
 * Fills when Prebid is initialized and the config id is set, else fails with no bids. Once shown,
 * the viewer closes it at once.
 */
public class InterstitialAdUnit {
    private final String configId;
    private InterstitialAdUnitListener listener;
    private boolean loaded;

    public InterstitialAdUnit(Context context, String configId) {
        this.configId = configId;
    }

    public void setInterstitialAdUnitListener(InterstitialAdUnitListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) {
            return;
        }
        if (PrebidMobile.isSdkInitialized() && !TextUtils.isEmpty(configId)) {
            loaded = true;
            listener.onAdLoaded(this);
        } else {
            listener.onAdFailed(this, new AdException("No bids"));
        }
    }

    public void show() {
        if (!loaded || listener == null) {
            return;
        }
        // Both events fire before show returns and nothing reaches the screen; the real unit
        // presents a full-screen ad.
        listener.onAdDisplayed(this);
        listener.onAdClosed(this);
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
