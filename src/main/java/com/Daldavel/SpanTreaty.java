/*
 * Shows a web page in an overlay added to an activity's content, with a confirm button that
 * removes the overlay. The constructor posts the work to the UI thread, inflates the treaty layout
 * into a new container and attaches it, then configures the WebView found in that layout and loads
 * the given path.
 */
package com.Daldavel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.unity3d.player.R;

/**
 * The overlay goes into the activity's content view, not into this dialog's own window.
 */
public class SpanTreaty extends Dialog {
    public static RelativeLayout mFrameLayout; // 容器布局
    /**
     * Static, so each new instance overwrites it, and the confirm handler removes whichever
     * overlay this field refers to at click time.
     */
    private static View m_TreatyView;//协议界面
    public interface onComfirmListener{
        void OnListener();
    }
    public SpanTreaty(Context context, Activity activity, String string) {
        super(context);
        showWebView(activity,string);
    }
    //展示网页内容
    public void showWebView(Activity m_activity, String m_path)
    {
        m_activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mFrameLayout =new RelativeLayout(m_activity);
                //将协议布局按照RelativeLayout的样式填充到我们的容器中
                mFrameLayout.inflate(m_activity, R.layout.treaty_view, mFrameLayout);

                //加载处理
                m_TreatyView = mFrameLayout;
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                // Attached before the lookups below, because findViewById on the activity only
                // finds views already in its hierarchy.
                m_activity.addContentView(m_TreatyView, layoutParams);

                WebView webView = m_activity.findViewById(R.id.treaty_web_view);
                View btn_confirm=m_activity.findViewById(R.id.treaty_web_confirm);
                btn_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removal only detaches the view; the static fields keep referring to it
                        // afterwards.
                        if(v.getId() == R.id.treaty_web_confirm){
                            // 关闭
                            if(m_TreatyView!=null && m_TreatyView.getParent()!=null)
                            {
                                ((ViewGroup)(m_TreatyView.getParent())).removeView(m_TreatyView);
                            }
                        }
                    }
                });

                webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webView.getSettings().setLoadWithOverviewMode(true);
                webView.getSettings().setSupportZoom(true);
                webView.getSettings().setUseWideViewPort(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.getSettings().setJavaScriptEnabled(true);

                //当需要从一个网页跳转到另一个网页时，我们希望目标网页仍然在当前WebView中显示，而不是打开系统浏览器。
                webView.setWebViewClient(new WebViewClient(){
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        // Returning true reports the URL as handled, so the WebView does not also
                        // process it and links stay inside this view.
                        return true;
                    }
                });
                webView.loadUrl(m_path);
            }
        });
    }

}
