/*
 * Stand-in for the Unity engine's UnityPlayer. The game is not here, so a message meant for one of
 * its objects is logged under the tag "Unity" as "object.method message".
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + "." + method + " " + message);
    }
}
