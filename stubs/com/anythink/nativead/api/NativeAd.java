/*
 * Stand-in for the TopOn SDK's loaded native ad. renderAdView has the app's renderer build and
 * fill its view from a CustomNativeAd of the placement, and adds a "Close" control that reports to
 * the close callback; prepare makes the given views report clicks.
 */
package com.anythink.nativead.api;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import java.util.List;

public class NativeAd {
    private final ATAdInfo mInfo;
    private final CustomNativeAd mAd;
    private ATNativeEventListener mEventListener;
    private ATNativeDislikeListener mDislikeListener;

    NativeAd(String placementId) {
        mInfo = new ATAdInfo(placementId);
        mAd = new CustomNativeAd(placementId);
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        mEventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        mDislikeListener = listener;
    }

    public void renderAdView(ATNativeAdView view, ATNativeAdRenderer<CustomNativeAd> renderer) {
        View content = renderer.createView(view.getContext(), 0);
        renderer.renderAdView(content, mAd);
        view.removeAllViews();
        view.addView(content);
        view.addView(ATSDK.placeholder(view.getContext(), "Close", 0xFF424242, v -> mDislikeListener.onAdCloseButtonClick(view, mInfo)),
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void prepare(ATNativeAdView view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
        for (View clickView : clickViews) {
            clickView.setOnClickListener(v -> mEventListener.onAdClicked(view, mInfo));
        }
    }
}
