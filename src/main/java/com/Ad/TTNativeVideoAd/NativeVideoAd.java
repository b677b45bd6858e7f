/*
 * Shows one AnyThink native ad as a bottom panel in the activity's content, using NativeDemoRender
 * to build its views. Init stores the activity and context, sets the placement id and calls init.
 * init creates the ATNative loader and runs loadNativeAd, which sets the requested ad size and
 * asks for an ad. loadNativeAd then calls initNativeAd, which takes whatever ad the loader already
 * holds and renders it into a new ATNativeAdView. ShowNativeAd attaches that view; HideNativeAd
 * detaches it, drops it and loads again. The network listener does nothing, so nothing is rendered
 * when a load finishes.
 */
package com.Ad.TTNativeVideoAd;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;

import java.util.HashMap;
import java.util.Map;

public class NativeVideoAd {
	
	static String TAG = "原生视频";
    static Activity m_activity;
    static Context m_context;
    static String m_NativeId;

    static ATNative mATNative;
    static NativeAd mNativeAd;
    /**
     * The view that is shown. It is null until initNativeAd finds an ad, and HideNativeAd sets it
     * back to null.
     */
    static ATNativeAdView anyThinkNativeAdView;

    public static void Init(Activity act, Context con) {
    	m_activity = act;
    	m_context = con;

    	m_NativeId = "YOUR_SHARED_PLACEMENT_ID";

    	init();
    }
	 
	public static void ShowNativeAd() {
		m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	if(anyThinkNativeAdView != null) {
                    if(anyThinkNativeAdView.getParent() == null) {
                    	// At density 2.0, padding is dip2px(10) = 20 px and dip2px(340) = 680 px.
                    	// The panel is then 680 - 40 = 640 px tall, the same height loadNativeAd
                    	// requests.
                    	int padding = dip2px(10);

                    	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.BOTTOM;
                        
                        int anyThinkNativeAdViewMatchHeight = dip2px(340);
                        lp.height = anyThinkNativeAdViewMatchHeight - padding * 2;
                        
            			m_activity.addContentView(anyThinkNativeAdView, lp);
                    }
            	}
            	else {
            		// There is no rendered view yet, so init builds a new loader and tries again;
            		// nothing is attached during this call.
            		init();
            	}
            }
        });
	}

    public static void HideNativeAd() {
		m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	if(anyThinkNativeAdView != null) {
                    if(anyThinkNativeAdView.getParent() != null) {
                        ((ViewGroup)anyThinkNativeAdView.getParent()).removeView(anyThinkNativeAdView);

                        // Once the view is dropped, loadNativeAd renders any ad it finds into a
                        // fresh view. If no ad is ready, the view stays null and the next
                        // ShowNativeAd falls back to init.
                        anyThinkNativeAdView = null;

                        loadNativeAd();
                    }
            	}
            }
        });
	}

    public static void init() {
        mATNative = new ATNative(m_activity, m_NativeId, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {//原生广告加载成功
            	
            }
            
            @Override
            public void onNativeAdLoadFail(AdError adError) {
                
            }
        });
        
        loadNativeAd();
    }
    
	public static void loadNativeAd() {
        if (mATNative != null) {
            int padding = dip2px(10);

            Resources resources = m_activity.getResources();

            // Full screen width in pixels. For example, 1080 px at density 2.0 gives key_width =
            // 1080 - 40 = 1040.
            int anyThinkNativeAdViewMatchWidth = resources.getDisplayMetrics().widthPixels;
            int anyThinkNativeAdViewMatchHeight = dip2px(340);

        	Map<String, Object> mAdLocalExtra = new HashMap<>();
        	mAdLocalExtra.put("key_width", anyThinkNativeAdViewMatchWidth - padding * 2);
        	mAdLocalExtra.put("key_height", anyThinkNativeAdViewMatchHeight - padding * 2);
        	mATNative.setLocalExtra(mAdLocalExtra);    
        	
        	mATNative.makeAdRequest();
        	
        	// initNativeAd runs right after the request starts and reads the ad the loader holds
        	// at that moment. When that is null, no new view is made.
        	initNativeAd();
        }
    }

    public static void initNativeAd() {
    	if(mATNative == null) {
    		return;
    	}
    	
    	NativeAd nativeAd = mATNative.getNativeAd();
    	if(nativeAd != null) {
    		mNativeAd = nativeAd;

			// Each ad gets a new ATNativeAdView, so the previous view is no longer referenced
			// here.
			anyThinkNativeAdView = new ATNativeAdView(m_activity);

			mNativeAd.setNativeEventListener(new ATNativeEventListener() {
				@Override
				public void onAdImpressed(ATNativeAdView view, ATAdInfo atAdInfo) {
					Log.i(TAG, "native ad onAdImpressed:\n" + atAdInfo.toString());
				}

				@Override
				public void onAdClicked(ATNativeAdView view, ATAdInfo atAdInfo) {
					Log.i(TAG, "native ad onAdClicked:\n" + atAdInfo.toString());
				}

				@Override
				public void onAdVideoStart(ATNativeAdView view) {
					Log.i(TAG, "native ad onAdVideoStart");
				}

				@Override
				public void onAdVideoEnd(ATNativeAdView view) {
					Log.i(TAG, "native ad onAdVideoEnd");
				}

				@Override
				public void onAdVideoProgress(ATNativeAdView view, int progress) {
					Log.i(TAG, "native ad onAdVideoProgress:" + progress);
				}
			});
        
			mNativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {
				@Override
				public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
					Log.i(TAG, "native ad onAdCloseButtonClick");
                
					// Closing detaches the view but leaves anyThinkNativeAdView set, so a later
					// ShowNativeAd adds the same ad again.
					if (view.getParent() != null) {
						((ViewGroup)view.getParent()).removeView(view);
					}
				}
			});
        
			NativeDemoRender nativeDemoRender = new NativeDemoRender(m_activity);
        
			mNativeAd.renderAdView(anyThinkNativeAdView, nativeDemoRender);

			// prepare follows renderAdView, so the renderer's click list already holds this ad's
			// views.
			mNativeAd.prepare(anyThinkNativeAdView, nativeDemoRender.getClickView(), null);
    	}
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.625 is 26.25 + 0.5 = 26.75, which gives 26.
        return (int) (0.5F + dp * m_activity.getResources().getDisplayMetrics().density);
    }
}
