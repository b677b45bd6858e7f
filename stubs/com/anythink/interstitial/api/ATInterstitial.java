/*
 * Stand-in for the TopOn SDK's interstitial ad. A load answers at once (see ATSDK); the ad is ready
 * from a successful load until it is shown. A show plays no video: it runs the callbacks in order,
 * shown, video start, video end, close.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final Context mContext;
    private final String mPlacementId;
    private ATInterstitialListener mListener;
    private boolean mReady;

    public ATInterstitial(Context context, String placementId) {
        mContext = context;
        mPlacementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        mListener = listener;
    }

    public boolean isAdReady() {
        return mReady;
    }

    public void load() {
        AdError error = ATSDK.loadError(mContext, mPlacementId);
        mReady = error == null;
        if (mReady) {
            mListener.onInterstitialAdLoaded();
        } else {
            mListener.onInterstitialAdLoadFail(error);
        }
    }

    public void show(Activity activity) {
        if (!mReady) {
            return;
        }
        mReady = false;
        ATAdInfo info = new ATAdInfo(mPlacementId);
        mListener.onInterstitialAdShow(info);
        mListener.onInterstitialAdVideoStart(info);
        mListener.onInterstitialAdVideoEnd(info);
        mListener.onInterstitialAdClose(info);
    }
}
