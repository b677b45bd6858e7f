/*
 * Stand-in for the TopOn SDK's native ad loader. A request answers at once (see ATSDK) and fills
 * one ad, which getNativeAd hands out once.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATNative {
    private final Context mContext;
    private final String mPlacementId;
    private final ATNativeNetworkListener mListener;
    private NativeAd mAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        mContext = context;
        mPlacementId = placementId;
        mListener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        Log.i("ATSDK", "local extra of " + mPlacementId + " " + extra);
    }

    public void makeAdRequest() {
        AdError error = ATSDK.loadError(mContext, mPlacementId);
        if (error != null) {
            mListener.onNativeAdLoadFail(error);
            return;
        }
        mAd = new NativeAd(mPlacementId);
        mListener.onNativeAdLoaded();
    }

    public NativeAd getNativeAd() {
        NativeAd ad = mAd;
        mAd = null;
        return ad;
    }
}
