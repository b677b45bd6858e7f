/*
 * Drives the interstitial and reward video entry points under Robolectric and checks, through
 * Received, the codes sent to the game and what ATSDK logged. Each test either starts the SDK with
 * TTAdManagerHolder.Init or leaves it unstarted. ShadowLog.clear between steps narrows each
 * assertion to the calls made after it.
 */
package com.Ad;

import static com.Received.sdk;
import static com.Received.unity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.Ad.TTInterstitialAd.InterstitialAd;
import com.Ad.TTRewardVideoAd.RewardVideoAd;
import com.Ad.config.TTAdManagerHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Interstitial and reward video: the events the game receives. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
    /**
     * JUnit builds a fresh activity for each test, and ATSDK counts as started only for the
     * application context passed to its init, so an init from an earlier test does not carry over.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialLoadsAndShowsWhenReady() {
        TTAdManagerHolder.Init(activity, activity);
        InterstitialAd.Init(activity, activity);
        // Init is expected to send two loaded messages ("1") before any show.
        assertEquals(List.of("1", "1"), unity("OnInterstitialVideoResp"));

        ShadowLog.clear();
        InterstitialAd.ShowAd();
        // start, end, close, then the reload after close
        assertEquals(List.of("3", "4", "6", "1"), unity("OnInterstitialVideoResp"));
    }

    @Test
    public void secondInterstitialPlacementKeepsItsOwnState() {
        TTAdManagerHolder.Init(activity, activity);
        InterstitialAd.Init(activity, activity);
        ShadowLog.clear();
        InterstitialAd.PreloadAd();
        InterstitialAd.PreloadAd_new();
        // Preloading placements that are already ready must not ask the SDK for another load, so
        // no ATSDK line appears.
        assertTrue("nothing loads while both are ready", sdk().isEmpty());

        InterstitialAd.ShowAd_new();
        assertEquals(List.of("3", "4", "6", "1"), unity("OnInterstitialVideoResp"));
        // The only load is the reload after the second placement's close, in the format
        // ATSDK.loadError logs.
        assertEquals(List.of("load YOUR_SHARED_PLACEMENT_ID: loaded"), sdk());
    }

    @Test
    public void interstitialBeforeSdkStartFailsAndShowSendsNotReady() {
        InterstitialAd.Init(activity, activity);
        assertEquals(List.of("22002", "22002"), unity("OnInterstitialVideoResp"));

        ShadowLog.clear();
        InterstitialAd.ShowAd();
        assertEquals(List.of("22002", "0"), unity("OnInterstitialVideoResp"));
    }

    @Test
    public void rewardVideoPlaysAndRewardsTheUser() {
        TTAdManagerHolder.Init(activity, activity);
        RewardVideoAd.Init(activity, activity);
        RewardVideoAd.SetUser("player-1");
        RewardVideoAd.ShowAd();
        // loaded, start, the next ad preloaded while playing, end, reward with placement, closed
        assertEquals(List.of("1", "3", "1", "4", "7YOUR_REWARD_VIDEO_PLACEMENT_ID", "6"), unity("OnRewardVideoResp"));
        // The user given to SetUser is expected to reach the SDK as both user_id and
        // user_custom_data.
        assertTrue(sdk().contains("local extra of YOUR_REWARD_VIDEO_PLACEMENT_ID {user_custom_data=player-1, user_id=player-1}"));
    }

    @Test
    public void rewardVideoBeforeSdkStartFailsAndShowSendsNotReady() {
        RewardVideoAd.Init(activity, activity);
        RewardVideoAd.ShowAd();
        // Without ATSDK.init every load fails, and ShowAd then sends "0" instead of playing.
        assertEquals(List.of("22002", "22002", "0"), unity("OnRewardVideoResp"));
    }
}
