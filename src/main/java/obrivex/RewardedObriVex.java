/*
 * Loads an Ad Manager rewarded ad for an ad unit, shows it once per load and forwards full-screen
 * and reward events to a RewardedAdCallback. RewardedLoadCallback writes the package-private
 * rewardedAd and loaded fields when a load succeeds; show consumes the flag. Unlike the
 * interstitial wrapper, loadAd is public, so callers can load another ad after showing one.
 * destroy detaches the content callback and clears the ad, the callback and the flag.
 */
package obrivex;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import adcallback.RewardedAdCallback;

public class RewardedObriVex {
    private final String adUnitId;
    RewardedAdCallback callback;
    /**
     * Package-private so RewardedLoadCallback can store the ad and set loaded.
     */
    RewardedAd rewardedAd;
    boolean loaded = false;

    public RewardedObriVex(String adUnitId, Activity activity, RewardedAdCallback rewardedAdCallback) {
        this.adUnitId = adUnitId;
        this.callback = rewardedAdCallback;
        loadAd(activity);
    }

    public void destroy() {
        if (this.rewardedAd != null) {
            this.rewardedAd.setFullScreenContentCallback(null);
        }
        this.rewardedAd = null;
        this.callback = null;
        this.loaded = false;
    }

    public void loadAd(final Activity activity) {
        // The request is built on the calling thread; only the load itself is posted to the UI
        // thread.
        final AdManagerAdRequest build = new AdManagerAdRequest.Builder().build();
        // Each call makes a new RewardedLoadCallback, and a later success overwrites rewardedAd
        // and sets loaded again.
        activity.runOnUiThread(() -> RewardedAd.load(activity, this.adUnitId, build, new RewardedLoadCallback(this)));
    }

    public void show(final Activity activity) {
        // Calling show() before the ad loads, or again once it was shown, is silently ignored, and
        // no callback fires.
        if (!this.loaded) {
            return;
        }
        // Clearing the flag first means a repeat show() before the next load finishes returns
        // early.
        this.loaded = false;
        this.rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
                RewardedObriVex.this.callback.onRewardedAdClicked();
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                RewardedObriVex.this.callback.onRewardedAdClosed();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                RewardedObriVex.this.callback.onRewardedAdFailedToShow();
            }

            @Override
            public void onAdImpression() {
                // Impressions are not forwarded; onRewardedAdShown comes from
                // onAdShowedFullScreenContent.
                super.onAdImpression();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                super.onAdShowedFullScreenContent();
                RewardedObriVex.this.callback.onRewardedAdShown();
            }
        });
        // The reward comes through this separate listener and not the content callback, so
        // onRewardEarned fires apart from the close event, in whatever order the SDK delivers
        // them.
        this.rewardedAd.show(activity, new OnUserEarnedRewardListener() {
            @Override
            public void onUserEarnedReward(RewardItem rewardItem) {
                RewardedObriVex.this.callback.onRewardEarned();
            }
        });
    }

    public boolean isLoaded() {
        return this.loaded;
    }
}
