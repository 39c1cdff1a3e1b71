// Stand-in for Prebid Mobile: a rendering banner view, which asks no server here.
package org.prebid.mobile.api.rendering;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import org.prebid.mobile.AdSize;
import org.prebid.mobile.PrebidMobile;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.listeners.BannerViewListener;

/**
 * Fills when Prebid is initialized, the config id is set and the size is positive, else fails with
 * no bids; reports its display once it is attached to a window.
 */
public class BannerView extends FrameLayout {
    private final String configId;
    private final AdSize adSize;
    private BannerViewListener listener;
    private boolean loaded;

    public BannerView(Context context, String configId, AdSize adSize) {
        super(context);
        this.configId = configId;
        this.adSize = adSize;
    }

    public void setBannerViewListener(BannerViewListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // With no listener this stub loads nothing; the real view still requests bids.
        if (listener == null) {
            return;
        }
        if (PrebidMobile.isSdkInitialized() && !TextUtils.isEmpty(configId) && adSize.getWidth() > 0 && adSize.getHeight() > 0) {
            loaded = true;
            listener.onAdLoaded(this);
        } else {
            listener.onAdFailed(this, new AdException("No bids"));
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) {
            listener.onAdDisplayed(this);
        }
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
