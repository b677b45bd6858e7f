/*
 * Stand-in for the TopOn ad SDK's entry class. No ad network is reached: init marks the SDK as
 * started for the app, and an ad's load answers at once, loaded once the SDK is started, else
 * failed. What the SDK is handed is logged under the tag "ATSDK".
 */
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.List;

public class ATSDK {
    static final String TAG = "ATSDK";
    private static Context sApp;

    /** The stand-in logs everything it is handed, so this changes nothing. */
    public static void setNetworkLogDebug(boolean debug) {
    }

    public static String getSDKVersionName() {
        return "stand-in";
    }

    public static void init(Context context, String appId, String appKey) {
        sApp = context.getApplicationContext();
        Log.i(TAG, "init " + appId + " " + appKey);
    }

    public static void setExcludeMyOfferPkgList(List<String> packages) {
        Log.i(TAG, "exclude MyOffer " + packages);
    }

    /** For the stand-in's ads: null when a load for this placement succeeds, else its error. */
    public static AdError loadError(Context context, String placementId) {
        boolean started = sApp != null && sApp == context.getApplicationContext();
        Log.i(TAG, "load " + placementId + (started ? ": loaded" : ": failed, SDK not started"));
        return started ? null : new AdError("2002", "SDK not started: call ATSDK.init first");
    }

    /** For the stand-in's ad views: a solid control with a word on it. */
    public static TextView placeholder(Context context, String word, int color, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        view.setPadding(24, 12, 24, 12);
        view.setOnClickListener(onClick);
        return view;
    }
}
