/*
 * Runs the LevelPlay custom adapter classes end to end under Robolectric. Each listener is a
 * dynamic proxy that appends the method name to calls and the raw argument array to arguments, so
 * a test can check both the order of callbacks and what each one received. The SDK is started with
 * TestSdk.start before loading. idleUntil waits for the first callback when a load goes through
 * the background loaders, while rewarded video needs no idling because its load and show report
 * synchronously.
 */
package com.ironsource.adapters.custom.brirefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.brirefen.sdk.TestSdk;
import com.ironsource.adapters.custom.internal.Config;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrorType;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdapterErrors;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.NetworkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Plays LevelPlay's part: network settings, ad data holding the ad unit, and listeners that record
 * each call with its arguments.
 */
@RunWith(RobolectricTestRunner.class)
public class BrireFenCustomAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * One settings object, passed to the constructor of each ad-type adapter.
     */
    private final NetworkSettings networkSettings = new NetworkSettings("BrireFen");
    private final List<String> calls = new ArrayList<>();
    /**
     * Parallel to calls: entry i holds the arguments of call i, or null for a method with no
     * parameters, as Proxy passes.
     */
    private final List<Object[]> arguments = new ArrayList<>();

    private static AdData adData(String adUnit) {
        // Puts the unit under adUnitId, the key Utils reads; the first part is null and the last
        // map is empty.
        return new AdData(null, Map.of("adUnitId", adUnit), Map.of());
    }

    private <T> T listener(Class<T> type) {
        // Every method returns null, which fits void listener methods; a method returning a
        // primitive would throw when the null is unboxed.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            calls.add(method.getName());
            arguments.add(args);
            return null;
        }));
    }

    @Test
    public void initFollowsTheSdk() throws Exception {
        BrireFenCustomAdapter adapter = new BrireFenCustomAdapter();
        TestSdk.reset();
        // Before the SDK starts, init reports onInitFailed with ADAPTER_ERROR_MISSING_PARAMS;
        // after start, the same call reports onInitSuccess.
        adapter.init(adData("home"), activity, listener(NetworkInitializationListener.class));
        TestSdk.start(TestSdk.ORTB_URL);
        adapter.init(adData("home"), activity, listener(NetworkInitializationListener.class));
        assertEquals(List.of("onInitFailed", "onInitSuccess"), calls);
        assertEquals(AdapterErrors.ADAPTER_ERROR_MISSING_PARAMS, arguments.get(0)[0]);
        // Both versions come straight from Config.
        assertEquals(Config.IS_ADAPTER_VERSION, adapter.getAdapterVersion());
        assertEquals(Config.NETWORK_SDK_VERSION, adapter.getNetworkSDKVersion());
    }

    @Test
    public void bannerLoadsPresentsAndDestroys() throws Exception {
        TestSdk.start(TestSdk.ORTB_URL);
        BrireFenCustomBanner banner = new BrireFenCustomBanner(networkSettings);
        // A standard BANNER size must load and hand on a view that is its own root, that is, one
        // with no parent yet.
        banner.loadAd(adData("home"), activity, ISBannerSize.BANNER, listener(BannerAdListener.class));
        TestSdk.idleUntil(() -> !calls.isEmpty());
        assertEquals(List.of("onAdLoadSuccess"), calls);
        View view = (View) arguments.get(0)[0];
        assertSame(view.getRootView(), view);
        // The layout params ask for full width and content height.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) arguments.get(0)[1];
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, params.height);
        // Attaching the view fires onAdScreenPresented and then onAdOpened.
        activity.setContentView(view);
        assertEquals(List.of("onAdLoadSuccess", "onAdScreenPresented", "onAdOpened"), calls);
        // Destroying twice must not throw.
        banner.destroyAd(adData("home"));
        banner.destroyAd(adData("home"));
    }

    @Test
    public void bannerLoadFailureIsMapped() throws Exception {
        TestSdk.start(TestSdk.ORTB_URL);
        // A 0 by 0 size fails both loaders; the error arrives as the NO_FILL type,
        // ERROR_CODE_NO_ADS_TO_SHOW and the text NO_FILL, as ErrorUtils maps it.
        new BrireFenCustomBanner(networkSettings).loadAd(adData("home"), activity, new ISBannerSize(0, 0), listener(BannerAdListener.class));
        TestSdk.idleUntil(() -> !calls.isEmpty());
        assertEquals(List.of("onAdLoadFailed"), calls);
        assertEquals(Arrays.asList(AdapterErrorType.ADAPTER_ERROR_TYPE_NO_FILL, IronSourceError.ERROR_CODE_NO_ADS_TO_SHOW, "NO_FILL"), Arrays.asList(arguments.get(0)));
    }

    @Test
    public void interstitialLoadsShowsAndCloses() throws Exception {
        TestSdk.start(TestSdk.ORTB_URL);
        BrireFenCustomInterstitial interstitial = new BrireFenCustomInterstitial(networkSettings);
        InterstitialAdListener listener = listener(InterstitialAdListener.class);
        // Nothing is available before loadAd.
        assertFalse(interstitial.isAdAvailable(adData("level_end")));
        interstitial.loadAd(adData("level_end"), activity, listener);
        TestSdk.idleUntil(() -> !calls.isEmpty());
        assertTrue(interstitial.isAdAvailable(adData("level_end")));
        // One show delivers success, opened and closed in order, and afterwards nothing is
        // available.
        interstitial.showAd(adData("level_end"), listener);
        assertEquals(List.of("onAdLoadSuccess", "onAdShowSuccess", "onAdOpened", "onAdClosed"), calls);
        assertFalse(interstitial.isAdAvailable(adData("level_end")));
    }

    @Test
    public void rewardedVideoLoadsShowsAndRewards() throws Exception {
        TestSdk.start(TestSdk.ORTB_URL);
        BrireFenCustomRewardedVideo rewardedVideo = new BrireFenCustomRewardedVideo(networkSettings);
        RewardedVideoAdListener listener = listener(RewardedVideoAdListener.class);
        // There is no idling here: loadAd reports success before it returns.
        rewardedVideo.loadAd(adData("extra_life"), activity, listener);
        assertTrue(rewardedVideo.isAdAvailable(adData("extra_life")));
        rewardedVideo.showAd(adData("extra_life"), listener);
        // The reward comes after opened and before closed.
        assertEquals(List.of("onAdLoadSuccess", "onAdShowSuccess", "onAdOpened", "onAdRewarded", "onAdClosed"), calls);
        assertFalse(rewardedVideo.isAdAvailable(adData("extra_life")));
    }

    @Test
    public void rewardedVideoNeedsTheSdkAndAValidAdUnit() throws Exception {
        BrireFenCustomRewardedVideo rewardedVideo = new BrireFenCustomRewardedVideo(networkSettings);
        RewardedVideoAdListener listener = listener(RewardedVideoAdListener.class);
        TestSdk.reset();
        // Without the SDK, loadAd throws instead of reporting a failure.
        assertThrows(IllegalStateException.class, () -> rewardedVideo.loadAd(adData("extra_life"), activity, listener));
        TestSdk.start(TestSdk.ORTB_URL);
        // A unit with a space fails with the internal type, ADAPTER_ERROR_INTERNAL and the text
        // INTERNAL_ERROR, and leaves nothing available.
        rewardedVideo.loadAd(adData("extra life"), activity, listener);
        assertEquals(List.of("onAdLoadFailed"), calls);
        assertEquals(Arrays.asList(AdapterErrorType.ADAPTER_ERROR_TYPE_INTERNAL, AdapterErrors.ADAPTER_ERROR_INTERNAL, "INTERNAL_ERROR"), Arrays.asList(arguments.get(0)));
        assertFalse(rewardedVideo.isAdAvailable(adData("extra life")));
    }
}
