/* Stand-in for the TopOn SDK's splash callbacks. */
package com.anythink.splashad.api;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public interface ATSplashAdListener {
    void onAdLoaded();

    void onNoAdError(AdError adError);

    void onAdShow(ATAdInfo entity);

    /**
     * ATSplashAd stub always passes null splashEyeAd.
     */
    void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd);

    void onAdClick(ATAdInfo entity);
}
