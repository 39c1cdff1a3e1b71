/*
 * Builds an Ad Manager banner of fixed size for one ad unit, starts loading it in the constructor
 * and forwards the SDK listener's events to a BannerAdCallback, mapping load error codes through
 * AdErrorMapper. loadBanner can be called again to swap in a fresh view. destroy releases the
 * current view and drops the callback.
 */
package obrivex;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import adcallback.BannerAdCallback;
import util.AdErrorMapper;

public class BannerObriVex {
    private AdManagerAdView adView;
    private String adUnitId;
    private BannerAdCallback callback;
    /**
     * The constructor takes height before width, but AdSize gets width first: new
     * BannerObriVex(id, a, 50, 320, cb) asks for a 320 by 50 banner.
     */
    private final int height;
    private final int width;
    private boolean loaded = false;

    public BannerObriVex(String adUnitId, Activity activity, int height, int width, BannerAdCallback bannerAdCallback) {
        this.height = height;
        this.width = width;
        this.callback = bannerAdCallback;
        this.adUnitId = adUnitId;
        loadBanner(activity);
    }

    public void destroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = null;
        // After destroy, getAdView returns null until loadBanner runs again.
        this.callback = null;
    }

    public void loadBanner(Activity activity) {
        // Each call destroys the previous view and replaces adView with a new one. getAdView()
        // returns the latest one.
        if (this.adView != null) {
            this.adView.destroy();
        }
        this.adView = new AdManagerAdView(activity);
        this.adView.setAdSizes(new AdSize(this.width, this.height));
        this.adView.setAdUnitId(this.adUnitId);
        this.adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                BannerObriVex.this.callback.onBannerAdClicked();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                BannerObriVex.this.callback.onBannerAdHidden();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                BannerObriVex.this.callback.onBannerAdFailedToLoad(AdErrorMapper.mapError(loadAdError.getCode()));
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                // The impression event is what reports the banner as shown; onAdOpened forwards
                // nothing.
                BannerObriVex.this.callback.onBannerAdShown();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                BannerObriVex.this.loaded = true;
                // The field is read when the event fires, so the receiver gets the view that is
                // current at that moment.
                BannerObriVex.this.callback.onBannerAdLoaded(BannerObriVex.this.adView);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
        // The lambda reads this.adView when it runs on the UI thread, so if loadBanner is called
        // again before it runs, the newer view is the one loaded.
        activity.runOnUiThread(() -> this.adView.loadAd(new AdManagerAdRequest.Builder().build()));
    }

    public AdManagerAdView getAdView() {
        return this.adView;
    }
}
