/*
 * Tests InterstitialAd, which runs the Ad Manager primary and the Prebid fallback together, and
 * InterstitialObriVex, the primary on its own, against a Recorder. A unit with a space is
 * URL-encoded for the fallback but refused by Ad Manager, so level end leaves only the fallback;
 * the scheme-less URL removes the fallback as well. The expected lists fix the order: one loaded
 * or one failed per ad, then shown and closed for a show that works, and failed to show otherwise.
 */
package app.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brirefen.sdk.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adcallback.InterstitialAdCallback;
import model.AdError2;
import obrivex.InterstitialObriVex;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    @Test
    public void loadsOnceAndShows() throws Exception {
        TestSdk.start(TestSdk.ORTB_URL);
        // Both loaders fill, then only the fallback, as Ad Manager rejects the space: either way
        // one load is reported, and a lone failure is not.
        for (String adUnit : new String[]{"level_end", "level end"}) {
            recorder.events.clear();
            InterstitialAd interstitialAd = InterstitialAd.create(adUnit, activity, recorder);
            TestSdk.idleUntil(() -> !recorder.events.isEmpty());
            // The assertion right after show already expects shown and closed, so the whole
            // display cycle finishes within this call here.
            interstitialAd.show(activity);
            // The unit is the assertion message, so a failure names the case that broke.
            assertEquals(adUnit, List.of("loaded", "shown", "closed"), recorder.events);
            interstitialAd.destroy();
        }
    }

    @Test
    public void failsOnlyWhenBothFail() throws Exception {
        TestSdk.start("ortb.example/auction");
        // Neither loader can fill: the fallback because of the URL, Ad Manager because of the
        // space in the unit.
        InterstitialAd interstitialAd = new InterstitialAd("level end", activity, recorder);
        TestSdk.idleUntil(() -> !recorder.events.isEmpty());
        // One report, with the error of whichever loader failed second.
        assertEquals(1, recorder.events.size());
        assertTrue(recorder.events.get(0).startsWith("failed "));
        // With nothing loaded, show reports failed to show instead of staying silent.
        interstitialAd.show(activity);
        assertEquals("failed to show", recorder.events.get(1));
    }

    @Test
    public void showsOnlyAnAdThatIsReady() throws Exception {
        TestSdk.start(TestSdk.ORTB_URL);
        // No loader starts for an empty unit: show reports a failure.
        InterstitialAd empty = new InterstitialAd("", activity, recorder);
        empty.show(activity);
        // Only the fallback fills; once shown it is spent.
        InterstitialAd interstitialAd = InterstitialAd.create("level end", activity, recorder);
        // Waits for more than the two events already logged, that is, for the fallback's load.
        TestSdk.idleUntil(() -> recorder.events.size() > 2);
        interstitialAd.show(activity);
        // The second show finds the ad spent and reports failed to show.
        interstitialAd.show(activity);
        assertEquals(List.of("failed INTERNAL_ERROR", "failed to show", "loaded", "shown", "closed", "failed to show"), recorder.events);

        // The primary: destroyed while its load waits for the main thread, shown twice, and
        // destroyed once loaded.
        recorder.events.clear();
        InterstitialObriVex[] primary = new InterstitialObriVex[3];
        // Built on a plain thread, so its load is posted to the main looper and has not run when
        // destroy is called; idling afterwards brings no event.
        Thread thread = new Thread(() -> primary[0] = new InterstitialObriVex("/12345678901/level_end", activity, recorder));
        thread.start();
        thread.join();
        primary[0].destroy();
        shadowOf(getMainLooper()).idle();
        // Built on the main thread: it logs loaded, then shown and closed on the first show, and
        // nothing at all on the second, unlike InterstitialAd.
        primary[1] = new InterstitialObriVex("/12345678901/level_end", activity, recorder);
        primary[1].show(activity);
        primary[1].show(activity);
        primary[2] = new InterstitialObriVex("/12345678901/level_end", activity, recorder);
        // Destroyed after its load event; the show that follows adds nothing.
        primary[2].destroy();
        primary[2].show(activity);
        assertEquals(List.of("loaded", "shown", "closed", "loaded"), recorder.events);
    }

    /**
     * Logs each callback in call order; load failures carry the AdError2 name.
     */
    static class Recorder extends InterstitialAdCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onInterstitialAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onInterstitialAdClosed() {
            events.add("closed");
        }

        @Override
        public void onInterstitialAdFailedToLoad(AdError2 adError) {
            events.add("failed " + adError);
        }

        @Override
        public void onInterstitialAdFailedToShow() {
            events.add("failed to show");
        }

        @Override
        public void onInterstitialAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onInterstitialAdShown() {
            events.add("shown");
        }
    }
}
