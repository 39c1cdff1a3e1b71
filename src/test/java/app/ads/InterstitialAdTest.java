package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
            interstitialAd.show(activity);
            assertEquals(adUnit, List.of("loaded", "shown", "closed"), recorder.events);
            interstitialAd.destroy();
        }
    }

    @Test
    public void failsOnlyWhenBothFail() throws Exception {
        TestSdk.start("ortb.example/auction");
        InterstitialAd interstitialAd = new InterstitialAd("level end", activity, recorder);
        TestSdk.idleUntil(() -> !recorder.events.isEmpty());
        // One report, with the error of whichever loader failed second.
        assertEquals(1, recorder.events.size());
        assertTrue(recorder.events.get(0).startsWith("failed "));
        interstitialAd.show(activity);
        assertEquals("failed to show", recorder.events.get(1));
    }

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
