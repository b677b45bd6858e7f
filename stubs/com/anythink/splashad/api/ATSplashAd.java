/*
 * Stand-in for the TopOn SDK's splash ad. A load answers at once (see ATSDK). A show fills the
 * given container with a plain placeholder: a dark body that reports a click and a "Skip" control
 * that reports a dismiss.
 */
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATSplashAd {
    private final Context mContext;
    private final String mPlacementId;
    private final ATSplashAdListener mListener;
    private boolean mReady;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        mContext = context;
        mPlacementId = placementId;
        mListener = listener;
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void loadAd() {
        AdError error = ATSDK.loadError(mContext, mPlacementId);
        mReady = error == null;
        if (mReady) {
            mListener.onAdLoaded();
        } else {
            mListener.onNoAdError(error);
        }
    }

    public void show(Activity activity, ViewGroup container) {
        mReady = false;
        ATAdInfo info = new ATAdInfo(mPlacementId);
        FrameLayout ad = new FrameLayout(activity);
        ad.addView(ATSDK.placeholder(activity, "Splash ad", 0xFF37474F, v -> mListener.onAdClick(info)),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        ad.addView(ATSDK.placeholder(activity, "Skip", 0xFF000000, v -> mListener.onAdDismiss(info, null)),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mListener.onAdShow(info);
    }
}
