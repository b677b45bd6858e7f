/* Stand-in for the TopOn SDK's description of a shown ad: here only its placement. */
package com.anythink.core.api;

public class ATAdInfo {
    private final String mPlacementId;

    public ATAdInfo(String placementId) {
        mPlacementId = placementId;
    }

    public String getNetworkPlacementId() {
        return mPlacementId;
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + mPlacementId + "}";
    }
}
