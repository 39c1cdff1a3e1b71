/*
 * Builds a banner by starting a primary and a fallback loader in parallel, each as its own task on
 * a two-thread executor, and gives the caller one result once both have answered. The two listener
 * classes share two one-element LoadState arrays. Each listener writes its own slot and passes
 * both slots to onLoadStateChanged, which decides only when neither is still LOADING. Click, show
 * and hide events go straight to the caller's listener.
 */
package app.ads;

import android.app.Activity;

import com.brirefen.sdk.BrireFenSDK;

import adcallback.BannerAdCallback;
import obrivex.BannerObriVex;
import loader.BannerFallbackLoader;
import model.AdError2;
import model.LoadState;
import util.AdErrorMapper;
import util.AdUnitResolver;
import util.TaskExecutor;

public class BannerAd {
    private final TaskExecutor executor;
    private String encodedAdUnit;
    private String adUnitId;
    /**
     * Package-visible so both listener classes can forward events through it; destroy sets it to
     * null.
     */
    BannerAdCallback listener;
    private BannerObriVex primaryLoader;
    private BannerFallbackLoader fallbackLoader;
    private String adUnitKey;
    private int adWidth;
    private int adHeight;

    /**
     * Loading starts inside the constructor, after the unit id has been mapped to a key, an
     * encoded form and an id.
     */
    public BannerAd(String adUnitId, Activity activity, int adWidth, int adHeight, BannerAdCallback listener) {
        this.adUnitKey = AdErrorMapper.toAdUnitKey(adUnitId);
        this.encodedAdUnit = AdErrorMapper.encodeAdUnit(adUnitKey);
        this.adUnitId = AdErrorMapper.getAdUnitId(adUnitKey);
        this.listener = listener;
        this.executor = new TaskExecutor(2);
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        loadAd(activity);
    }

    /**
     * Throws IllegalStateException when the SDK reports it is not initialized; otherwise the same
     * as the constructor.
     */
    public static BannerAd create(String adUnitId, Activity activity, int adWidth, int adHeight, BannerAdCallback listener){
        if(!BrireFenSDK.isSdkInitialized())
            throw new IllegalStateException("SDK is not initialized!");
        return new BannerAd(adUnitId, activity,adWidth,adHeight, listener);
    }

    private void loadAd(Activity activity) {
        // A null encoded unit fails at once with INTERNAL_ERROR and no loader is started.
        if (encodedAdUnit == null) {
            listener.onBannerAdFailedToLoad(AdError2.INTERNAL_ERROR);
            return;
        }
        // One-element arrays let the lambdas and both listeners read and update the same state
        // objects.
        LoadState[] primaryState = {LoadState.LOADING};
        LoadState[] fallbackState = {LoadState.LOADING};
        // Both loaders take height before width.
        executor.getExecutor().execute(() -> primaryLoader = new BannerObriVex(adUnitId, activity, adHeight, adWidth, new BannerPrimaryListener(this, primaryState, fallbackState)));
        executor.getExecutor().execute(() -> {
            // The network id is resolved on the executor thread, before the fallback loader is
            // built.
            String adNetworkId = AdUnitResolver.resolve(encodedAdUnit);
            fallbackLoader = new BannerFallbackLoader(adNetworkId, adUnitId, activity, adHeight, adWidth,new BannerFallbackListener(this, fallbackState, primaryState));
        });
    }

    // Reports once both loaders have finished; the fallback's view wins when it loaded.
    final void onLoadStateChanged(LoadState fallbackState, LoadState primaryState) {
        // Example: primary LOADED, fallback LOADING returns here; when the fallback later reports
        // FAILED, the else branch delivers the primary's view.
        if (fallbackState == LoadState.LOADING || primaryState == LoadState.LOADING) return;
        if (fallbackState == LoadState.FAILED && primaryState == LoadState.FAILED) {
            listener.onBannerAdFailedToLoad(AdError2.NO_FILL);
        } else if(fallbackState == LoadState.LOADED){
            listener.onBannerAdLoaded(fallbackLoader.getAdView());
        }else {
            listener.onBannerAdLoaded(primaryLoader.getAdView());
        }
    }

    public void destroy() {
        if (fallbackLoader != null) fallbackLoader.destroy();
        if (primaryLoader != null) primaryLoader.destroy();
        // Runs after both loaders are destroyed.
        executor.shutdown();
        listener = null;
    }
}
