/*
 * Stand-in for the TopOn SDK's banner view. A load answers at once (see ATSDK) and fills the view
 * with a plain placeholder: a blue body that reports a click and a "Close" control that reports a
 * close. The banner reports its show when it is attached to a window.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String mPlacementId;
    private ATBannerListener mListener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        mPlacementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        AdError error = ATSDK.loadError(getContext(), mPlacementId);
        if (error != null) {
            mListener.onBannerFailed(error);
            return;
        }
        ATAdInfo info = new ATAdInfo(mPlacementId);
        removeAllViews();
        addView(ATSDK.placeholder(getContext(), "Banner ad", 0xFF1565C0, v -> mListener.onBannerClicked(info)),
                new LayoutParams(LayoutParams.MATCH_PARENT, (int) (50 * getResources().getDisplayMetrics().density)));
        addView(ATSDK.placeholder(getContext(), "Close", 0xFF424242, v -> mListener.onBannerClose(info)),
                new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        mListener.onBannerLoaded();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getChildCount() > 0) {
            mListener.onBannerShow(new ATAdInfo(mPlacementId));
        }
    }
}
