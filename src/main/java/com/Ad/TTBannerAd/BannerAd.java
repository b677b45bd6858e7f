/*
 * Shows one AnyThink banner pinned to the bottom of the activity's content, driven by static
 * calls. Init stores the activity and context, then builds the banner view and starts it loading.
 * ShowBanner attaches the view on the UI thread. HideBanner detaches it and replaces it with a new
 * view that starts loading. Init must run first, because the other calls use the stored activity.
 * The listener only logs failures and, when the user closes the banner, detaches the view.
 */
package com.Ad.TTBannerAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class BannerAd {
	
	static String TAG = "Banner视频";
    static Activity m_activity;
    static Context m_context;
    static String m_BannerId;
    /**
     * The one banner view shared by ShowBanner, HideBanner and the close callback. It is null
     * before Init, and otherwise only for the moment between HideBanner dropping it and the reload
     * that follows.
     */
    static ATBannerView mBannerView;
    
    public static void Init(Activity act, Context con) {
    	m_activity = act;
    	m_context = con;

    	m_BannerId = "YOUR_BANNER_PLACEMENT_ID";
		// Loads on the calling thread, so a banner view exists before the first ShowBanner.
		loadBannerAd();
    }
    
    private static void loadBannerAd(){
    	
        mBannerView = new ATBannerView(m_context);
        mBannerView.setPlacementId(m_BannerId);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {//横幅广告加载成功
                
            }

            @Override
            public void onBannerFailed(AdError adError) {
            	Log.e(TAG, "onBannerFailed:" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }
            @Override
            public void onBannerShow(ATAdInfo entity) {
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {//横幅广告点击关闭
            	// Detaches the view but keeps the reference, so a later ShowBanner adds the same
            	// view again without a new load.
            	if(mBannerView != null) {
                    if(mBannerView.getParent() != null) {
                        ((ViewGroup)mBannerView.getParent()).removeView(mBannerView);
                    }
            	}
            }
            
            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e(TAG, "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        mBannerView.loadAd();
        
    }
	 
	public static void ShowBanner() {
		m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	if(mBannerView != null) {
                    // A view can have only one parent, so it is added only while detached, and
                    // repeated calls do nothing while it is shown. It is attached whether or not
                    // its load has finished.
                    if(mBannerView.getParent() == null) {
                    	FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                        lp.gravity = Gravity.BOTTOM;
            			m_activity.addContentView(mBannerView, lp);
                    }
            	}
            	else {
            		loadBannerAd();
            	}
            }
        });
	}
			

    public static void HideBanner() {
		m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	if(mBannerView != null) {
                    if(mBannerView.getParent() != null) {
                        ((ViewGroup)mBannerView.getParent()).removeView(mBannerView);
                        // Dropping the old view and building a new one means the next ShowBanner
                        // attaches a freshly loading banner instead of the hidden one.
                        mBannerView = null;
                        loadBannerAd();
                    }
            	}
            }
        });
	}


    
}
