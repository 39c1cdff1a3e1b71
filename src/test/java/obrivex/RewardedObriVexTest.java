/*
 * Checks the order of callbacks RewardedObriVex delivers across load, show and destroy, with
 * Recorder turning each callback into a short string. The ad units differ only in form.
 * "/12345678901/extra_life" matches the /<network code>/<code> form the AdManagerAdRequest stub
 * accepts, and a bare "extra_life" does not.
 */
package obrivex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brirefen.sdk.TestSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import adcallback.RewardedAdCallback;
import model.AdError2;

@RunWith(RobolectricTestRunner.class)
public class RewardedObriVexTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    @Test
    public void loadsAndShowsWithReward() throws Exception {
        RewardedObriVex rewarded = new RewardedObriVex("/12345678901/extra_life", activity, recorder);
        TestSdk.idleUntil(rewarded::isLoaded);
        rewarded.show(activity);
        // show returns with the whole sequence already recorded. Recorder has no impression
        // callback, so none appears.
        assertEquals(List.of("loaded", "shown", "reward", "closed"), recorder.events);
    }

    @Test
    public void rejectedAdUnitFailsAndShowIsIgnored() throws Exception {
        // Without the /<network code>/ prefix the unit fails the stub's pattern with code 1.
        // AdErrorMapper.mapError turns code 1 into INTERNAL_ERROR, as AdErrorMapperTest checks.
        RewardedObriVex rewarded = new RewardedObriVex("extra_life", activity, recorder);
        TestSdk.idleUntil(() -> !recorder.events.isEmpty());
        // Showing an ad that never loaded is expected to add no event, not even "failed to show".
        rewarded.show(activity);
        assertEquals(List.of("failed INTERNAL_ERROR"), recorder.events);
    }

    @Test
    public void destroyedOrShownAdIsNotShown() throws Exception {
        // Destroyed while its load waits for the main thread, shown twice, and destroyed once
        // loaded.
        RewardedObriVex[] rewarded = new RewardedObriVex[3];
        // Built off the main thread, so its load waits on the main looper. The array lets the
        // lambda hand the instance back.
        Thread thread = new Thread(() -> rewarded[0] = new RewardedObriVex("/12345678901/extra_life", activity, recorder));
        thread.start();
        // join ensures the constructor has returned before destroy is called on the instance.
        thread.join();
        rewarded[0].destroy();
        // Runs the waiting load only now, after destroy, and the expected list has no event from
        // rewarded[0].
        shadowOf(getMainLooper()).idle();
        rewarded[1] = new RewardedObriVex("/12345678901/extra_life", activity, recorder);
        rewarded[1].show(activity);
        // The repeat show is expected to add nothing. The list therefore reads loaded, shown,
        // reward, closed for rewarded[1], then the lone loaded of rewarded[2], whose show after
        // destroy adds nothing.
        rewarded[1].show(activity);
        rewarded[2] = new RewardedObriVex("/12345678901/extra_life", activity, recorder);
        rewarded[2].destroy();
        rewarded[2].show(activity);
        assertEquals(List.of("loaded", "shown", "reward", "closed", "loaded"), recorder.events);
    }

    /**
     * Each callback appends one tag in call order. A failure includes the error's string form, for
     * example "failed INTERNAL_ERROR".
     */
    static class Recorder extends RewardedAdCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onRewardEarned() {
            events.add("reward");
        }

        @Override
        public void onRewardedAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onRewardedAdClosed() {
            events.add("closed");
        }

        @Override
        public void onRewardedAdFailedToLoad(AdError2 adError) {
            events.add("failed " + adError);
        }

        @Override
        public void onRewardedAdFailedToShow() {
            events.add("failed to show");
        }

        @Override
        public void onRewardedAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onRewardedAdShown() {
            events.add("shown");
        }
    }
}
