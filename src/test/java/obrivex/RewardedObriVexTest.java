package obrivex;

import static org.junit.Assert.assertEquals;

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
        assertEquals(List.of("loaded", "shown", "reward", "closed"), recorder.events);
    }

    @Test
    public void rejectedAdUnitFailsAndShowIsIgnored() throws Exception {
        RewardedObriVex rewarded = new RewardedObriVex("extra_life", activity, recorder);
        TestSdk.idleUntil(() -> !recorder.events.isEmpty());
        rewarded.show(activity);
        assertEquals(List.of("failed INTERNAL_ERROR"), recorder.events);
    }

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
