package obrivex;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import util.AdErrorMapper;

/**
 * Hands a loaded rewarded ad back to its wrapper, or reports the mapped load error.
 */
class RewardedLoadCallback extends RewardedAdLoadCallback {
    final RewardedObriVex wrapper;

    RewardedLoadCallback(RewardedObriVex rewardedObriVex) {
        this.wrapper = rewardedObriVex;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        // A load that ends after destroy() is dropped.
        if (this.wrapper.callback == null) {
            return;
        }
        // The ad is stored and loaded is set before the callback runs, so show() works if it is
        // called from onRewardedAdLoaded.
        this.wrapper.rewardedAd = rewardedAd;
        this.wrapper.loaded = true;
        this.wrapper.callback.onRewardedAdLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // On failure the wrapper's ad and loaded flag are left unchanged, and only the mapped
        // error code is reported, unless the wrapper was destroyed.
        if (this.wrapper.callback != null) {
            this.wrapper.callback.onRewardedAdFailedToLoad(AdErrorMapper.mapError(loadAdError.getCode()));
        }
    }
}
