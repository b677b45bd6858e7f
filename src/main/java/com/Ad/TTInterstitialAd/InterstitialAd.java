/*
 * Manages two AnyThink interstitial placements, each with its own ad object, loading flag, and
 * preload, load and show methods. Lifecycle events go to the Unity object "ChannelManager" through
 * OnInterstitialVideoResp, as AdEvent codes. Init stores the activity and context, sets both
 * placement ids, builds both ad objects with listeners, then preloads each. A load sets the
 * loading flag, and that placement's success or failure callback clears it. Closing an ad starts
 * the next preload. Init must run before any other call, because every other call uses the ad
 * objects.
 */
package com.Ad.TTInterstitialAd;

import android.app.Activity;
import android.content.Context;

import com.Ad.AdEvent;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.unity3d.player.UnityPlayer;

public class InterstitialAd {

	static String TAG = "插屏视频";
	static Activity m_activity;
	static Context m_context;
	static ATInterstitial mInterstitialAd;
	/**
	 * The second placement follows the same flow as mInterstitialAd. Each listener touches only
	 * its own flag and its own preload.
	 */
	static ATInterstitial mInterstitialAd_new;

	static String m_InterstitialId;
	static String m_InterstitialId_new;

	/**
	 * True from Load until the listener reports success or failure, which stops PreloadAd from
	 * starting a second load in the meantime.
	 */
	static boolean m_isLoading = false;
	static boolean m_isLoading_new = false;
	

	public static void Init(Activity act, Context con) {
		m_activity = act;
		m_context = con;

		m_InterstitialId = "YOUR_INTERSTITIAL_PLACEMENT_ID";
		m_InterstitialId_new = "YOUR_SHARED_PLACEMENT_ID";

		// Both ad objects must exist before the preloads, because the preloads call isAdReady on
		// them.
		init();
		new_init();

		PreloadAd();
		PreloadAd_new();
	}

	private static void SendUnityEvent(int evt) {
		UnityPlayer.UnitySendMessage("ChannelManager", "OnInterstitialVideoResp", String.valueOf(evt));
	}

	private static void SendUnityEvent(int evt, String msg) {
		// The code and the message are joined without a separator. For example, LoadFailed with
		// code "X" is sent as "2X".
		UnityPlayer.UnitySendMessage("ChannelManager", "OnInterstitialVideoResp", evt + msg);
	}

	public static void init() {
		// 初始化插屏广告，第二个参数为插屏ID
		mInterstitialAd = new ATInterstitial(m_context, m_InterstitialId);

		// 设置插屏加载和展示回调
		mInterstitialAd.setAdListener(new ATInterstitialListener() {
			@Override
			public void onInterstitialAdLoaded() {
				// 代表广告加载成功

				m_isLoading = false;

				SendUnityEvent(AdEvent.LoadSuccess);
			}

			@Override
			public void onInterstitialAdLoadFail(AdError adError) {
				// 代表广告加载失败
				m_isLoading = false;

				SendUnityEvent(AdEvent.LoadFailed, adError.getCode());
			}

			@Override
			public void onInterstitialAdClicked(ATAdInfo entity) {
				// 代表广告被点击
			}

			@Override
			public void onInterstitialAdShow(ATAdInfo entity) {
				// 代表广告展示
			}

			@Override
			public void onInterstitialAdClose(ATAdInfo entity) {
				// 代表广告关闭
				SendUnityEvent(AdEvent.AdClose);

				// Starts loading the next ad as soon as this one is closed.
				PreloadAd();
			}

			@Override
			public void onInterstitialAdVideoStart(ATAdInfo entity) {
				// 代表视频开始播放

				SendUnityEvent(AdEvent.PlayStart);
			}

			@Override
			public void onInterstitialAdVideoEnd(ATAdInfo entity) {
				// 代表视频播放结束
				SendUnityEvent(AdEvent.PlayEnd);
			}

			@Override
			public void onInterstitialAdVideoError(AdError adError) {
				// 代表视频播放失败

				SendUnityEvent(AdEvent.PlayFailed, adError.getCode());
			}

		});
	}

	public static void new_init() {
		// 初始化插屏广告，第二个参数为插屏ID
		mInterstitialAd_new = new ATInterstitial(m_context, m_InterstitialId_new);

		// 设置插屏加载和展示回调
		mInterstitialAd_new.setAdListener(new ATInterstitialListener() {
			@Override
			public void onInterstitialAdLoaded() {
				// 代表广告加载成功
				m_isLoading_new = false;

				// Sends the same codes to the same Unity method as the first placement's listener,
				// so the message itself does not say which placement sent it.
				SendUnityEvent(AdEvent.LoadSuccess);
			}

			@Override
			public void onInterstitialAdLoadFail(AdError adError) {
				// 代表广告加载失败
				m_isLoading_new = false;

				SendUnityEvent(AdEvent.LoadFailed, adError.getCode());
			}

			@Override
			public void onInterstitialAdClicked(ATAdInfo entity) {
				// 代表广告被点击
			}

			@Override
			public void onInterstitialAdShow(ATAdInfo entity) {
				// 代表广告展示
			}

			@Override
			public void onInterstitialAdClose(ATAdInfo entity) {
				// 代表广告关闭
				SendUnityEvent(AdEvent.AdClose);

				PreloadAd_new();
			}

			@Override
			public void onInterstitialAdVideoStart(ATAdInfo entity) {
				// 代表视频开始播放

				SendUnityEvent(AdEvent.PlayStart);
			}

			@Override
			public void onInterstitialAdVideoEnd(ATAdInfo entity) {
				// 代表视频播放结束
				SendUnityEvent(AdEvent.PlayEnd);
			}

			@Override
			public void onInterstitialAdVideoError(AdError adError) {
				// 代表视频播放失败
				SendUnityEvent(AdEvent.PlayFailed, adError.getCode());
			}

		});
	}

	public static void PreloadAd() {
		if (m_isLoading) {
			return;
		}

		// Skips the load when an ad is already cached, so repeated preloads after a close or a
		// NotReady do not start extra requests.
		if (mInterstitialAd.isAdReady()) {
			// 代表有可用广告
			return;
		}

		Load();
	}

	public static void PreloadAd_new() {
		if (m_isLoading_new) {
			return;
		}

		if (mInterstitialAd_new.isAdReady()) {
			// 代表有可用广告
			return;
		}

		Load_new();
	}

	/**
	 * The flag is set before posting to the UI thread, so a PreloadAd issued in the meantime
	 * returns early.
	 */
	private static void Load() {
		m_isLoading = true;
		// 开始加载广告
		m_activity.runOnUiThread(() -> {
			mInterstitialAd.load();
		});
	}

	private static void Load_new() {
		m_isLoading_new = true;
		// 开始加载广告
		m_activity.runOnUiThread(() -> {
			mInterstitialAd_new.load();
		});
	}

	public static void ShowAd_new(){
		if (mInterstitialAd_new.isAdReady()) {
			Show_new();
		} else {
			PreloadAd_new();

			SendUnityEvent(AdEvent.NotReady);
		}
	}

	/**
	 * With no ad ready, this starts a load and reports NotReady at once. LoadSuccess reaches Unity
	 * later through the listener, and ShowAd can then be called again.
	 */
	public static void ShowAd() {
		if (mInterstitialAd.isAdReady()) {
			Show();
		} else {
			PreloadAd();

			SendUnityEvent(AdEvent.NotReady);
		}
	}

	/**
	 * Posts show to the UI thread, as Load does for load.
	 */
	private static void Show() {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mInterstitialAd.show(m_activity);
			}
		});
	}

	private static void Show_new() {
		m_activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mInterstitialAd_new.show(m_activity);
			}
		});
	}

}
