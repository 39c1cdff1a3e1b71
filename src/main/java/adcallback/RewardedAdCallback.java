package adcallback;

import aderror.AdLoadError;

/**
 * Receiver for rewarded ad events forwarded by RewardedObriVex and its load callback.
 */
public abstract class RewardedAdCallback {
    public abstract void onRewardEarned();

    public abstract void onRewardedAdClicked();

    public abstract void onRewardedAdClosed();

    public abstract void onRewardedAdFailedToLoad(AdLoadError adLoadError);

    public abstract void onRewardedAdFailedToShow();

    public abstract void onRewardedAdLoaded();

    public abstract void onRewardedAdShown();
}
