// Stand-in for Google Mobile Ads: an Ad Manager interstitial.
package com.google.android.gms.ads.admanager;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenAd;

/**
 * Load ignores the context and show ignores the activity, though the real SDK uses both.
 */
public class AdManagerInterstitialAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AdManagerInterstitialAdLoadCallback loadCallback) {
        load(request, adUnitId, new AdManagerInterstitialAd(), loadCallback);
    }

    public void show(Activity activity) {
        present(() -> {
        });
    }
}
