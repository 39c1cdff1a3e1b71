package adcallback;

import model.AdError2;

/**
 * Receiver for rewarded ad events forwarded by RewardedObriVex and its load callback.
 */
public abstract class RewardedAdCallback {
    public abstract void onRewardEarned();

    public abstract void onRewardedAdClicked();

    public abstract void onRewardedAdClosed();

    public abstract void onRewardedAdFailedToLoad(AdError2 adLoadError);

    public abstract void onRewardedAdFailedToShow();

    public abstract void onRewardedAdLoaded();

    public abstract void onRewardedAdShown();
}
