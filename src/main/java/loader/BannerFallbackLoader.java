/*
 * Wraps one Prebid BannerView and turns its listener events into BannerAdCallback calls. A load
 * passes the view on, a display becomes shown, and every failure becomes NO_FILL whatever the
 * AdException. The request is posted to the UI thread from the constructor, so a caller on a
 * worker thread gets control back before loading starts. After destroy(), getAdView returns null.
 */
package loader;

import android.app.Activity;

import org.prebid.mobile.AdSize;
import org.prebid.mobile.api.exceptions.AdException;
import org.prebid.mobile.api.rendering.BannerView;
import org.prebid.mobile.api.rendering.listeners.BannerViewListener;

import adcallback.BannerAdCallback;
import model.AdError2;

/**
 * Builds a Prebid rendering banner for the oRTB config id and starts loading it as soon as it is
 * constructed.
 */
public class BannerFallbackLoader {
    private BannerView adView;
    private BannerAdCallback callback;

    public BannerFallbackLoader(String adNetworkId, String adUnitId, Activity activity, int adHeight, int adWidth, BannerAdCallback bannerAdCallback) {
        this.callback = bannerAdCallback;
        // Height and width arrive in that order, but AdSize takes width first: a 320 by 50 banner
        // gives AdSize(320, 50). A 0 by 0 size is passed on as is and, in the tests, ends in
        // NO_FILL.
        BannerView bannerView = new BannerView(activity, adNetworkId, new AdSize(adWidth, adHeight));
        this.adView = bannerView;
        // The listener is set before the load is posted, so no result can arrive before it is in
        // place.
        bannerView.setBannerViewListener(new BannerViewListener() {
            @Override
            public void onAdLoaded(BannerView view) {
                BannerFallbackLoader.this.callback.onBannerAdLoaded(view);
            }

            @Override
            public void onAdDisplayed(BannerView view) {
                BannerFallbackLoader.this.callback.onBannerAdShown();
            }

            @Override
            public void onAdFailed(BannerView view, AdException exception) {
                BannerFallbackLoader.this.callback.onBannerAdFailedToLoad(AdError2.NO_FILL);
            }
        });
        // As for the primary, the request runs on the UI thread.
        activity.runOnUiThread(bannerView::loadAd);
    }

    /**
     * A second call finds adView null and only resets the fields.
     */
    public void destroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = null;
        this.callback = null;
    }

    public BannerView getAdView() {
        return this.adView;
    }
}
