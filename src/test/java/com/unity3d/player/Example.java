/*
 * Runs the whole chain end to end without assertions. The client SDK is initialized, LevelPlay's
 * custom adapter classes load and show a banner, an interstitial and a rewarded video, and the
 * asset pack wrapper is asked for pack states, a download and a path. Every listener is a printing
 * proxy, so the output is the sequence of callbacks each step triggers. idle() between steps lets
 * work posted to the main looper finish before a later step depends on it.
 */
package com.unity3d.player;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.brirefen.sdk.BrireFenSDK;
import com.brirefen.sdk.TestSdk;
import com.ironsource.adapters.custom.brirefen.BrireFenCustomAdapter;
import com.ironsource.adapters.custom.brirefen.BrireFenCustomBanner;
import com.ironsource.adapters.custom.brirefen.BrireFenCustomInterstitial;
import com.ironsource.adapters.custom.brirefen.BrireFenCustomRewardedVideo;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.adunit.adapter.listener.BannerAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.NetworkInitializationListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData;
import com.ironsource.mediationsdk.model.NetworkSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Map;

/**
 * The example: plays the app, LevelPlay and Unity's player, and prints each callback it receives.
 * Run it with `mvn -B test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    /**
     * setup() takes the activity through create, start and resume. The result serves as the
     * context and the screen for every load and show below.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    // A LevelPlay listener that prints each call; the banner's view goes on screen once loaded.
    private <T> T printing(Class<T> type) {
        // Every method of the interface gets the same handling: print, maybe show a view, return
        // null. Returning null suits only void or object-returning methods, since a primitive
        // return would fail on unboxing.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Prints for example "BannerAdListener.onAdLoaded [view]". A method without parameters
            // gets null args, not an empty array, so only its name is printed.
            System.out.println(type.getSimpleName() + "." + method.getName() + (args == null ? "" : " " + Arrays.toString(args)));
            // Only the first argument is checked. Attaching a view to the window is what lets a
            // view such as AdManagerAdView report its impression.
            if (args != null && args[0] instanceof View) {
                activity.setContentView((View) args[0]);
            }
            return null;
        }));
    }

    /**
     * The ad unit travels only under the adUnitId key of the second argument; the first is null
     * and the third map empty.
     */
    private static AdData adData(String adUnit) {
        return new AdData(null, Map.of("adUnitId", adUnit), Map.of());
    }

    /**
     * Fifty rounds of draining the main looper with a 10 ms pause each give background work at
     * least half a second to post its results.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void run() throws Exception {
        // The app.
        BrireFenSDK.setClientId(TestSdk.CLIENT_ID);
        // The listener only prints, so nothing waits for initialization before the LevelPlay steps
        // start.
        BrireFenSDK.initialize("http://127.0.0.1:8080/openrtb2/auction", activity, status -> System.out.println("SDK initialization: " + status));

        // LevelPlay.
        NetworkSettings networkSettings = new NetworkSettings("BrireFen");
        new BrireFenCustomAdapter().init(adData("home_banner"), activity, printing(NetworkInitializationListener.class));
        new BrireFenCustomBanner(networkSettings).loadAd(adData("home_banner"), activity, ISBannerSize.BANNER, printing(BannerAdListener.class));
        BrireFenCustomInterstitial interstitial = new BrireFenCustomInterstitial(networkSettings);
        InterstitialAdListener interstitialListener = printing(InterstitialAdListener.class);
        interstitial.loadAd(adData("level_end"), activity, interstitialListener);
        // Lets the interstitial's load run its main-looper work before showAd is called.
        idle();
        interstitial.showAd(adData("level_end"), interstitialListener);
        BrireFenCustomRewardedVideo rewardedVideo = new BrireFenCustomRewardedVideo(networkSettings);
        RewardedVideoAdListener rewardedListener = printing(RewardedVideoAdListener.class);
        rewardedVideo.loadAd(adData("extra_life"), activity, rewardedListener);
        rewardedVideo.showAd(adData("extra_life"), rewardedListener);

        // Unity's player, with the Play Store's part done by Play Core's local testing.
        t assetPacks = AssetPackManagerWrapper.getInstance(AssetPackManagerWrapperTest.layOut("example_pack"));
        String[] packs = {"example_pack"};
        // Queried before any download, so the printed state is the pack's state before delivery.
        assetPacks.a(packs, (IAssetPackManagerStatusQueryCallback) (totalBytes, names, statuses, errorCodes) ->
                System.out.println("Pack states: " + Arrays.toString(names) + " status " + Arrays.toString(statuses) + " error " + Arrays.toString(errorCodes)));
        // Each idle lets the previous request's callback print before the next request starts,
        // keeping the output in order.
        idle();
        assetPacks.a(packs, (IAssetPackManagerDownloadStatusCallback) (name, status, totalBytes, bytesDownloaded, transferProgress, errorCode) ->
                System.out.println("Download " + name + ": status " + status + ", " + bytesDownloaded + "/" + totalBytes + " bytes"));
        idle();
        // Read after the download's idle. It prints the pack's folder if delivery completed by
        // then, else the empty string, as the wrapper test expects for an undelivered pack.
        System.out.println("Pack path: " + assetPacks.a("example_pack"));
    }
}
