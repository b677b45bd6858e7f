/*
 * Builds a splash-ad container from a layout, asks the AnyThink SDK to load a splash ad, and
 * attaches the container to the activity only once the ad has loaded and is ready. The container
 * view, the ad object and the removal logic share static fields, so each new request first removes
 * the previous splash and then replaces all of them. Dismiss and click remove the splash through
 * goToMainActivity, guarded so that callbacks of an older ad do not remove a newer one.
 */
package com.Ad.TTSplashAd;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.unity3d.player.R;

public class SplashAd {
    static String TAG="开屏视频";
    private static boolean bHaveSplashView = true;    // 是否有开屏广告
    private static boolean bAutoShowSplashView;
    static   Activity m_activity;
    static Context m_context;
    static String m_SplashAdId ="";
    static ATSplashAd mSplashAd;
    private static View splashView;
    public static RelativeLayout mFrameLayout; // 容器布局

    /**
     * Runs initSplashAd on the caller's thread, whereas ShowSplashAd posts it to the UI thread.
     */
    public static void Init(Activity activity, Context context) {
        m_activity = activity;
        m_context = context;

        m_SplashAdId = "YOUR_SPLASH_PLACEMENT_ID";

        // 初始化
        initSplashAd();
    }

    // 展示开屏广告
    public static void ShowSplashAd() {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 显示开屏页
                initSplashAd();
            }
        });
    }

    /**
     * Each call removes a splash that is still displayed and replaces mFrameLayout, splashView and
     * mSplashAd with new instances.
     */
    public static void initSplashAd() {
        // 移除仍在显示的上一个开屏界面
        goToMainActivity();
        //容器，在此容器中加载展示开屏广告
        mFrameLayout = new RelativeLayout(m_activity);
        //将开屏布局按照RelativeLayout的样式填充到我们的容器中
        mFrameLayout.inflate(m_activity, R.layout.splash_ad_show, mFrameLayout);
        //容器将作为我们开屏视图部分
        splashView = mFrameLayout;
        // Captured per request so the listener below can tell whether splashView still refers to
        // this request's container.
        final View container = splashView;

        mSplashAd = new ATSplashAd(m_activity, m_SplashAdId, new ATSplashAdListener() {

            // 广告加载完成
            @Override
            public void onAdLoaded() {
                // If the ad is not ready here, nothing is shown and the container is never
                // attached.
                Log.d(TAG, "开屏广告加载完成");

                //广告已准备好则展示
                if (mSplashAd.isAdReady()) {
                    //在容器中展示广告
                    mSplashAd.show(m_activity, mFrameLayout);
                    // The ad is shown into the container before the container is attached to the
                    // activity.
                    //将容器添加到界面上
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    m_activity.addContentView(splashView, layoutParams);
                }
            }

            @Override
            public void onNoAdError(AdError adError) {
                //广告未加载出来
                Log.d(TAG, "加载开屏广告错误" + adError);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, IATSplashEyeAd splashEyeAd) {
                Log.d(TAG, "跳过");
                // Both dismiss and click end the splash and remove the container, unless a newer
                // splash has replaced it.
                if (splashView == container) {
                    goToMainActivity();
                }
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                //广告被点击
                Log.i("NativeSplashActivity", "Develop callback onAdClick:" + entity.toString());
                if (splashView == container) {
                    goToMainActivity();
                }
            }
        });
        mSplashAd.loadAd();
    }

    /**
     * splashView is cleared only when it had a parent; a container that was never attached stays
     * referenced until the next initSplashAd replaces it.
     */
    private static void goToMainActivity() {
        // 移除开屏界面
        if(splashView!=null && splashView.getParent()!=null)
        {
            ((ViewGroup)(splashView.getParent())).removeView(splashView);
            splashView=null;
        }

        bHaveSplashView = false;    // 关闭开屏广告界面
        bAutoShowSplashView = false;
    }

    // 转换像素
    public static int dip2px(float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 2 dp at density 2.75
        // gives 5.5 + 0.5 = 6.0, so 6 px.
        return (int) (dp * m_activity.getResources().getDisplayMetrics().density + 0.5F);
    }
}
