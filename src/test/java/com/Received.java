package com;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** What the game received and what the ad SDK stand-in was handed, read from the log. */
public final class Received {
    /** The messages sent to the game's ChannelManager through the given method, in order. */
    public static List<String> unity(String method) {
        String prefix = "ChannelManager." + method + " ";
        return ShadowLog.getLogsForTag("Unity").stream().map(log -> log.msg)
                .filter(msg -> msg.startsWith(prefix)).map(msg -> msg.substring(prefix.length()))
                .collect(Collectors.toList());
    }

    public static List<String> sdk() {
        return ShadowLog.getLogsForTag("ATSDK").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    /** The view under root whose text is the given word, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
