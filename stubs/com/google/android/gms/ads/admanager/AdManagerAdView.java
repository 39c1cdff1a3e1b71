// Stand-in for Google Mobile Ads: an Ad Manager banner view.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

/**
 * Fills when the request does and the size is positive; reports its impression once it is attached
 * to a window.
 */
public class AdManagerAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdSizes(AdSize... adSizes) {
        // Only the first size is kept. Google Mobile Ads' AdManagerAdView keeps every size for
        // multi-size requests.
        this.adSize = adSizes[0];
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (adListener == null) {
            // With no listener nothing loads here. Google Mobile Ads loads regardless of a
            // listener.
            return;
        }
        // A banner with no area is an invalid request too.
        boolean sized = adSize.getWidth() > 0 && adSize.getHeight() > 0;
        LoadAdError error = request.check(sized ? adUnitId : null);
        if (error == null) {
            loaded = true;
            adListener.onAdLoaded();
        } else {
            adListener.onAdFailedToLoad(error);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && adListener != null) {
            adListener.onAdImpression();
        }
    }

    public void destroy() {
        adListener = null;
        loaded = false;
    }
}
