/*
 * Stand-in for the TopOn SDK's native ad content. It is self-rendered, with no media or icon view
 * and no image addresses, and its texts name its placement.
 */
package com.anythink.nativead.unitgroup.api;

import android.view.View;
import android.view.ViewGroup;

public class CustomNativeAd {
    private final String mPlacementId;

    public CustomNativeAd(String placementId) {
        mPlacementId = placementId;
    }

    public boolean isNativeExpress() {
        return false;
    }

    public View getAdMediaView(ViewGroup parent, int width) {
        return null;
    }

    public View getAdIconView() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getTitle() {
        return "Native ad " + mPlacementId;
    }

    public String getDescriptionText() {
        return "A stand-in ad of placement " + mPlacementId;
    }

    public String getCallToActionText() {
        return "Install";
    }
}
