/*
 * Loads an interstitial from a primary and a fallback loader, run in parallel on a two-thread
 * executor, and lets the caller show whichever one is ready. Both listener classes share two
 * one-element boolean flags. loadedReported lets only the first load success reach the caller.
 * failureReported lets a load failure through only on the second failure from either loader. Other
 * events go straight to the caller's listener, and show prefers the fallback loader.
 */
package app.ads;

import android.app.Activity;

import com.brirefen.sdk.BrireFenSDK;

import adcallback.InterstitialAdCallback;
import obrivex.InterstitialObriVex;
import loader.InterstitialFallbackLoader;
import model.AdError2;
import util.AdErrorMapper;
import util.AdUnitResolver;
import util.TaskExecutor;

public class InterstitialAd {
    private final String adUnitKey;
    private final String encodedAdUnit;
    /**
     * Package-visible so both listeners can forward through it; destroy sets it to null.
     */
    InterstitialAdCallback listener;
    private TaskExecutor executor;
    private InterstitialObriVex primaryLoader;
    private InterstitialFallbackLoader fallbackLoader;
    private String adUnitId;

    public InterstitialAd(String adUnit, Activity activity, InterstitialAdCallback listener){
        this.adUnitKey = AdErrorMapper.toAdUnitKey(adUnit);
        this.encodedAdUnit = AdErrorMapper.encodeAdUnit(adUnitKey);
        this.adUnitId = AdErrorMapper.getAdUnitId(adUnitKey);
        this.listener = listener;
        this.executor = new TaskExecutor(2);
        loadAd(activity);
    }

    public static InterstitialAd create(String adUnit, Activity activity, InterstitialAdCallback listener){
        if(!BrireFenSDK.isSdkInitialized())
            throw new IllegalStateException("SDK is not initialized!");
        return new InterstitialAd(adUnit, activity, listener);
    }


    private void loadAd(Activity activity){
        // A null encoded unit fails at once with INTERNAL_ERROR and neither loader is started.
        if(encodedAdUnit == null){
            listener.onInterstitialAdFailedToLoad(AdError2.INTERNAL_ERROR);
            return;
        }
        boolean[] loadedReported = {false}; //to guard multiple success callback
        boolean[] failureReported = {false}; //set by the first failure; the second one is reported
        executor.getExecutor().execute(()-> primaryLoader = new InterstitialObriVex(adUnitId, activity, new InterstitialPrimaryListener(this, loadedReported, failureReported)));
        executor.getExecutor().execute(()->{
            // The network id is resolved on the executor thread, before the fallback loader is
            // built.
            String adNetwork = AdUnitResolver.resolve(encodedAdUnit);
            fallbackLoader = new InterstitialFallbackLoader(activity, adNetwork, adUnitId, new InterstitialFallbackListener(this, loadedReported, failureReported));
        });
    }

    /**
     * Each loader is destroyed only if its task has already assigned it, then the executor stops
     * and the listener is dropped.
     */
    public void destroy(){
        if(fallbackLoader != null)
            fallbackLoader.destroy();
        if(primaryLoader != null)
            primaryLoader.destroy();
        executor.shutdown();
        listener = null;
    }

    /**
     * The loaders are assigned on executor threads after construction. When neither exists and is
     * loaded, a show failure is reported instead.
     */
    public void show(Activity activity){
        // The fallback is checked first, so when both are loaded the fallback is shown; only the
        // primary's show takes the activity.
        if(fallbackLoader != null && fallbackLoader.isLoaded())
            fallbackLoader.show();
        else if (primaryLoader != null && primaryLoader.isLoaded())
            primaryLoader.show(activity);
        else listener.onInterstitialAdFailedToShow();
    }
}
