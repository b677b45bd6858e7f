/*
 * Starts the Aliyun device-security SDK with an app key and reads its device session token
 * synchronously.
 */
package com.Aliyun;

import android.content.Context;
import android.util.Log;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecuritySession;

public class AliyunManager {
    static private String ALIYUN_APPKEY = "YOUR_ALIYUN_APPKEY";    //阿里云sdk appkey


    //初始化阿里云
    public static void Init(Context context)
    {
        SecurityDevice.getInstance().init(context,ALIYUN_APPKEY, null);
    }

    //获取阿里云设备指纹
    public static String GetSession()
    {
        //同步接口
        SecuritySession securitySession = SecurityDevice.getInstance().getSession();
        if (securitySession != null) {
            // 10000 表示成功
            if (10000 == securitySession.code) {
                Log.d("AliyunDevice", "session: " + securitySession.session);
            }
            // The session is returned whatever the code is; only the log depends on success, and a
            // null session object yields an empty string.
            return securitySession.session;
        }
        return "";
    }
}
