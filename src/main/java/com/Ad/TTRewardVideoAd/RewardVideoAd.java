/*
 * Wraps one rewarded-video placement of the AnyThink SDK in static state and reports its lifecycle
 * to Unity as text messages. Init stores the activity, builds the ad object with its listener, and
 * starts the first load. ShowAd either shows a ready ad or starts a reload and reports NotReady.
 * Loads and shows are posted to the UI thread, while the listener clears the loading flag and play
 * timestamp and preloads the next ad after play start and close.
 */
package com.Ad.TTRewardVideoAd;

import android.app.Activity;
import android.content.Context;

import com.Ad.AdEvent;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

public class RewardVideoAd {
    /**
     * Minimum milliseconds between a Show and the next accepted ShowAd, unless a play-end,
     * play-failure or close callback resets m_playTime to 0 first.
     */
    final static long PlayTimeout = 10000; // 播放间隔
    final static String TAG="激励视频";
    static Activity m_activity=null;
    static Context m_context=null;
    static String m_RewardVideoId="";   // 广告ID
    static ATRewardVideoAd mRewardVideoAd;     // 广告对象
    /**
     * Set by Load and cleared by either load callback, so PreloadAd never queues a second load
     * while one is pending.
     */
    static boolean m_isLoading=false; // 是否在加载中
    static long m_playTime=0; // 开始播放时间

    public static void Init(Activity activity, Context context)
    {
        m_activity=activity;
        m_context=context;

        m_RewardVideoId = "YOUR_REWARD_VIDEO_PLACEMENT_ID";
        m_isLoading=false;
        m_playTime=0;

        // InitAd must run before Load, because Load calls load() on the object that InitAd
        // creates.
        InitAd();
        Load();
    }

    public static void SetUser(String userId)
    {
        // 回调里返回这个标识
        Map<String, Object> localMap = new HashMap<>();
        localMap.put("user_id", userId);
        localMap.put("user_custom_data", userId); // 自定义标识
        // Needs Init to have run, since mRewardVideoAd is null until InitAd creates it.
        mRewardVideoAd.setLocalExtra(localMap);
    }

    private static void InitAd()
    {
        mRewardVideoAd = new ATRewardVideoAd(m_context, m_RewardVideoId); // 广告位ID
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                //广告加载完毕
                m_isLoading=false;
                SendUnityEvent(AdEvent.LoadSuccess);
            }
            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                //广告加载失败
                m_isLoading=false;
                SendUnityEvent(AdEvent.LoadFailed, adError.getCode());
            }
            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                //视频开始播放
                SendUnityEvent(AdEvent.PlayStart);
                PreloadAd();    // 播放后，预加载
            }
            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                //视频结束播放
                m_playTime=0;
                SendUnityEvent(AdEvent.PlayEnd);
            }
            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                //视频播放失败
                m_playTime=0;
                SendUnityEvent(AdEvent.PlayFailed, adError.getCode());
            }
            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                //视频被关闭
                m_playTime=0;
                SendUnityEvent(AdEvent.AdClose);
                PreloadAd();    // 关闭后，预加载
            }
            @Override
            public void onReward(ATAdInfo atAdInfo) {
                //获得奖励
                SendUnityEvent(AdEvent.AdReward, atAdInfo.getNetworkPlacementId());
            }
            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
            }
        });
    }

    // 通知Unity广告事件，参数为事件码
    private static void SendUnityEvent(int evt)
    {
        UnityPlayer.UnitySendMessage("ChannelManager", "OnRewardVideoResp", String.valueOf(evt));
    }

    // 通知Unity广告事件，事件码后接附加信息
    private static void SendUnityEvent(int evt, String msg)
    {
        // The code and message are joined with no separator, e.g. code 5 and message "abc" become
        // "5abc", so the Unity side must know where the code ends.
        UnityPlayer.UnitySendMessage("ChannelManager", "OnRewardVideoResp", evt+msg);
    }

    // 预加载广告
    public static void PreloadAd()
    {
        // 加载中
        if(m_isLoading)
        {
            return;
        }

        // 广告是否准备好了
        if(mRewardVideoAd.isAdReady()) {
            // 广告已准备好
            return;
        }

        Load();
    }

    private static void Load()
    {
        // The flag is set on the calling thread before the load is posted, so a PreloadAd that
        // arrives before the UI thread runs the load still sees it as loading.
        m_isLoading=true;

        //需要在主线程中调用
        m_activity.runOnUiThread(() -> {
            mRewardVideoAd.load();
        });
    }

    // 播放间隔
    private static boolean  Playable()
    {
        // With m_playTime at 0 any call passes; after a Show at time T, a call at T+4000 gives
        // 4000, which is not above 10000, so it fails.
        return System.currentTimeMillis() - m_playTime > PlayTimeout;
    }

    /**
     * 广告准备好则播放，否则重新预加载广告并通知Unity事件码0（广告未播放）
     * */
    public static void ShowAd()
    {
        // 不可播放
        if(!Playable())
        {
            // A blocked call sends no event to Unity.
            return;
        }

        if(mRewardVideoAd.isAdReady())
        {
            Show();
        }else {

            // 广告没准备好，加载新广告
            PreloadAd();

            // 广告未播放
            SendUnityEvent(AdEvent.NotReady);
        }
    }

    // 展示广告
    private static void Show()
    {
        // Stamped before the show is posted, so an immediate second ShowAd is already blocked by
        // Playable.
        m_playTime = System.currentTimeMillis();
        //需要在主线程中调用
        m_activity.runOnUiThread(() -> {
            mRewardVideoAd.show(m_activity);
        });
    }
}
