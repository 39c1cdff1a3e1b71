/*
 * Robolectric tests of BannerAd with both loaders racing: Ad Manager as the primary and the Prebid
 * banner as the fallback. Each test starts the SDK through TestSdk with an auction URL, creates a
 * banner, and idles the main looper until the Recorder has heard something. It then checks the
 * events in order and which kind of view was handed on. The URL decides whether the fallback can
 * fill: ORTB_URL lets it, and the scheme-less one does not.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brirefen.sdk.TestSdk;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prebid.mobile.api.rendering.BannerView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adcallback.BannerAdCallback;
import model.AdError2;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    @Test
    public void bothLoadGivesFallbackView() throws Exception {
        TestSdk.start(TestSdk.ORTB_URL);
        BannerAd bannerAd = BannerAd.create("home_banner", activity, 320, 50, recorder);
        TestSdk.idleUntil(() -> !recorder.events.isEmpty());
        assertEquals(List.of("loaded"), recorder.events);
        assertTrue(recorder.view instanceof BannerView);
        // Attaching the view to the window fires the display callback, which the Recorder logs as
        // shown without any idling.
        activity.setContentView(recorder.view);
        assertEquals(List.of("loaded", "shown"), recorder.events);
        bannerAd.destroy();
    }

    @Test
    public void primaryViewWhenOnlyItLoads() throws Exception {
        // The client ID is valid, but Prebid refuses the URL, so only Ad Manager can fill.
        TestSdk.start("ortb.example/auction");
        // Built with the constructor rather than create, and still reports exactly one load.
        new BannerAd("home_banner", activity, 320, 50, recorder);
        TestSdk.idleUntil(() -> !recorder.events.isEmpty());
        assertEquals(List.of("loaded"), recorder.events);
        assertTrue(recorder.view instanceof AdManagerAdView);
    }

    @Test
    public void failures() throws Exception {
        TestSdk.reset();
        // With the SDK reset, create throws IllegalStateException instead of calling back.
        assertThrows(IllegalStateException.class, () -> BannerAd.create("home_banner", activity, 320, 50, recorder));
        TestSdk.start(TestSdk.ORTB_URL);
        // A blank unit fails at once, before any idling, with INTERNAL_ERROR.
        BannerAd.create("  ", activity, 320, 50, recorder);
        assertEquals(List.of("failed INTERNAL_ERROR"), recorder.events);
        recorder.events.clear();
        // A 0 by 0 size makes both loaders fail, and a single NO_FILL is reported.
        BannerAd.create("home_banner", activity, 0, 0, recorder);
        TestSdk.idleUntil(() -> !recorder.events.isEmpty());
        assertEquals(List.of("failed NO_FILL"), recorder.events);
    }

    /**
     * Logs each callback as a short string in call order, and keeps the last view handed on with a
     * load.
     */
    static class Recorder extends BannerAdCallback {
        final List<String> events = new ArrayList<>();
        View view;

        @Override
        public void onBannerAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onBannerAdFailedToLoad(AdError2 adError) {
            events.add("failed " + adError);
        }

        @Override
        public void onBannerAdFailedToShow() {
            events.add("failed to show");
        }

        @Override
        public void onBannerAdHidden() {
            events.add("hidden");
        }

        @Override
        public void onBannerAdLoaded(View view) {
            this.view = view;
            events.add("loaded");
        }

        @Override
        public void onBannerAdShown() {
            events.add("shown");
        }
    }
}
