/*
 * Stand-in for the Aliyun device-fingerprint SDK. It gives no session before init; after it, a
 * session with code 10000 whose string is a SHA-256 digest of the app key and this device's id and
 * build fingerprint.
 */
package net.security.device.api;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SecurityDevice {
    private static final SecurityDevice INSTANCE = new SecurityDevice();
    private String mSession;

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    /** The listener is not called: the session is ready when init returns. */
    public void init(Context context, String appKey, Object listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((appKey + "|" + device + "|" + Build.FINGERPRINT).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            mSession = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public SecuritySession getSession() {
        return mSession == null ? null : new SecuritySession(10000, mSession);
    }
}
