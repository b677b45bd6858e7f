/*
 * Starts the TopOn SDK and keeps a saved set of installed package names that the SDK is told to
 * exclude from its own promotion offers. Init stores the context and preferences before starting
 * the SDK, and the start then loads the saved set and passes it on. checkAlreadyInstallApp later
 * adds newly found installed packages, updates the SDK list and saves the set. Calls made before
 * Init, or after an Init that finished the activity early, find context null and do nothing.
 */
package com.Ad.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.anythink.core.api.ATSDK;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class TTAdManagerHolder {
    static Context context;
    static SharedPreferences sharedPreferences;
    // 用户本地已安装app列表，推广app页面不展示
    static Set<String> alreadyInstallAppSet = new HashSet<>();
    static String TAG = "TopOn";
    static String TopOnAppID = "YOUR_TOPON_APP_ID";
    static String TopOnAppKey = "YOUR_TOPON_APP_KEY";
    public static void Init(Activity activity, Context context) {
        // 被带到前台时直接结束当前Activity
        if ((activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            Log.i(TAG, "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
            activity.finish();
            return;
        }
        TTAdManagerHolder.context = context;
        sharedPreferences = activity.getSharedPreferences("AlreadyInstallApp", Context.MODE_PRIVATE);

        ATSDK.setNetworkLogDebug(true); //开启SDK的log信息
        Log.i(TAG, " SDK version: " + ATSDK.getSDKVersionName());

        doInit(activity);
    }
    private static void doInit(Context context) {
        ATSDK.init(context, TopOnAppID, TopOnAppKey);
        initAlreadyInstallApp();
    }

    // 设置已安装APP
    public static void initAlreadyInstallApp() {
        // 如果推广list不为空，上传给Topon
        List<String> arraylist = new ArrayList<>();
        alreadyInstallAppSet = sharedPreferences.getStringSet("AppSet", new HashSet<>());

        Iterator<String> keys = alreadyInstallAppSet.iterator();
        while (keys.hasNext()) {
            String next = keys.next();
            arraylist.add(next);
        }

        // An empty saved set leaves the SDK's exclude list untouched.
        if (!arraylist.isEmpty()) {
            ATSDK.setExcludeMyOfferPkgList(arraylist);
        }
    }

    // 查询是否安装过
    public static void checkAlreadyInstallApp(String alreadyInstallApp) {
        if (context == null) {
            Log.d("TTad", " TTad not init");
            return;
        }
        // Names are not trimmed, so "a.b, c.d" checks " c.d" with a leading space, which the
        // package lookup won't find; an empty argument yields one empty name, which
        // checkAppInstalled rejects.
        String[] stringArr = alreadyInstallApp.split(","); // 多个值，逗号分割

        List<String> arraylist = new ArrayList<>();
        for (String packageName : stringArr) {
            // Names already recorded skip the package lookup, so only new installs trigger an SDK
            // update and a save.
            if (alreadyInstallAppSet.contains(packageName)) {
                // 已添加的不再添加了
                continue;
            }

            // 是否安装了该APP
            if (checkAppInstalled(packageName)) {
                alreadyInstallAppSet.add(packageName);
                arraylist.add(packageName);
            }
        }
        if (!arraylist.isEmpty()) {
            // The setter replaces the list, so the whole set is passed, not only the new names.
            ATSDK.setExcludeMyOfferPkgList(new ArrayList<>(alreadyInstallAppSet));
            sharedPreferences.edit().putStringSet("AppSet", new HashSet<>()).apply();
            sharedPreferences.edit().putStringSet("AppSet", alreadyInstallAppSet).apply();
        }
    }

    public static boolean checkAppInstalled(String packageName) {
        Log.d("systoolds", "checkAppInstalled " + packageName);
        if (null == packageName || packageName.isEmpty()) {
            return false;
        }

        boolean bInstalled;
        PackageInfo packageInfo = null;
        try {
            if (context == null) {
                Log.d("TTad", "checkAppInstalled fail not init");
                return false;
            }
            PackageManager packageManager = context.getPackageManager();
            // An unknown package throws NameNotFoundException, which is caught and leaves
            // packageInfo null, so the result is false.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (packageInfo == null) {
            bInstalled = false;
        } else {
            Log.d("TTad", "checkAppInstalled true");
            bInstalled = true;
        }
        return bInstalled;
    }
}
