package game;

import android.app.Activity;
import android.util.Log;

import com.Ad.TTBannerAd.BannerAd;
import com.Ad.TTInterstitialAd.InterstitialAd;
import com.Ad.TTNativeVideoAd.NativeVideoAd;
import com.Ad.TTRewardVideoAd.RewardVideoAd;
import com.Ad.TTSplashAd.SplashAd;
import com.Ad.config.TTAdManagerHolder;
import com.Aliyun.AliyunManager;
import com.Daldavel.SpanTreaty;
import com.Daldavel.SplashDialog2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the game's part. Unity can't run here, so under Robolectric, the Android host, this builds
 * an activity and calls the plug-in's static entry points as the game would, ad SDK first. Every
 * log line is printed: what the game receives under the tag "Unity", what the stand-ins were
 * handed under "ATSDK". Not a test: the normal test run leaves it out. Start it with
 * {@code mvn -B test -Dtest=GameExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        TTAdManagerHolder.Init(activity, activity);
        AliyunManager.Init(activity);
        Log.i("Game", "device session: " + AliyunManager.GetSession());

        SplashAd.Init(activity, activity);
        BannerAd.Init(activity, activity);
        BannerAd.ShowBanner();
        InterstitialAd.Init(activity, activity);
        InterstitialAd.ShowAd();
        RewardVideoAd.Init(activity, activity);
        RewardVideoAd.SetUser("player-1");
        RewardVideoAd.ShowAd();
        NativeVideoAd.Init(activity, activity);
        NativeVideoAd.ShowNativeAd();

        SplashDialog2 consent = new SplashDialog2(activity, () -> Log.i("Game", "consent given"));
        consent.show();
        Log.i("Game", "consent dialog showing: " + consent.isShowing());
        new SpanTreaty(activity, activity, "file:///android_res/raw/privacy.html");
    }
}
