/*
 * A full-screen dialog that either asks for consent to the user agreement and privacy policy, or
 * shows one of those documents on its own. The constructor sets the mode through url_type: NULL
 * gives the consent text with links that open a document in the embedded web panel, while AGREE or
 * PRIVACY opens that document at once and hides the consent frame. Depending on the mode, the
 * buttons exit the process, confirm through the listener, or close either the web panel or the
 * whole dialog.
 */
package com.Daldavel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.unity3d.player.R;

public class SplashDialog2 extends Dialog implements View.OnClickListener {
    public enum URL_TYPE{
        NULL,
        AGREE,
        PRIVACY
    }

    String agreePath="file:///android_res/raw/useragree.html";
    String privacyPath="file:///android_res/raw/privacy.html";


    TextView tv_content ;
    WebView webView;
    View webViewparent;
    onComfirmListener confirmListener;
    /**
     * NULL selects consent mode; any other value selects single-document mode.
     */
    URL_TYPE url_type=URL_TYPE.NULL;
    public interface onComfirmListener{
        void OnListener();
    }


    /**
     * Leaves url_type at NULL, so this constructor opens consent mode.
     */
    public SplashDialog2(Context context, onComfirmListener listener) {
        super(context, R.style.BaseActionSheetDialogStyle);
        this.confirmListener = listener;
    }

    /**
     * Sets no listener, so a confirm in this mode calls nothing before dismissing.
     */
    public SplashDialog2(Context context, URL_TYPE type) {
        super(context, R.style.BaseActionSheetDialogStyle);
        this.url_type=type;
    }

    /**
     * With this or the next constructor, url_type stays NULL and confirmListener stays null, so
     * the dialog runs in consent mode without a listener.
     */
    public SplashDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }


    protected SplashDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_splash);

        Window window = this.getWindow();
        //底部显示
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // init must follow setContentView, because every findViewById in it searches the content
        // that was just set.
        init();
    }


    public void init() {
        tv_content = findViewById(R.id.tv_content);
        webView = findViewById(R.id.web_view);
        webViewparent=findViewById(R.id.webViewparent);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        findViewById(R.id.tv_quit).setOnClickListener(this);
        findViewById(R.id.web_confirm).setOnClickListener(this);
        View agreeView=findViewById(R.id.agreeFrame);

        if(url_type!=URL_TYPE.NULL)
        {

            String path="";
            if(url_type==URL_TYPE.AGREE)
            {
                path=agreePath;
            }
            else
            {
                // Any non-NULL type other than AGREE falls through to the privacy page.
                path=privacyPath;
            }
            showWebView(path);
            agreeView.setVisibility(View.GONE);
        }
        else
        {
            //必须设置上这个MovementMethod才能响应点击事件，LinkMovementMethod能够监听点击事件
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            // Each ClickableSpan opens its document in the web panel over the consent text without
            // leaving the dialog.
            tv_content.setText(new SpanUtils()
                    .append("请确保你已满18岁并认真阅读")
                    .append("用户协议").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showWebView(agreePath);
                        }
                    })
                    .append("和")
                    .append("隐私政策").setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            showWebView(privacyPath);
                        }
                    })
                    .append("点击同意表示你已阅读并同意全部条款。为保障你的账号安全及内容存储、请授权我们使用设备信息、存储权限。设备信息仅用于生产设备号")
                    .create());
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 取消返回键的返回功能，切记在super.onKeyDown(keyCode, event)之上
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back never reaches super, so it cannot cancel the dialog, and the user must pick a
            // button.
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Settings and the client are applied again on each call, and the panel is made visible after
     * the load starts.
     */
    public void showWebView(String m_path)
    {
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
                return true;
            }
        });
        webView.loadUrl(m_path);
        webViewparent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_quit) {
            //直接退出
            System.exit(0);
        } else if (v.getId() == R.id.tv_confirm) {
            if (confirmListener != null) {
                confirmListener.OnListener();
            }
            // The listener runs before dismiss, while the dialog is still showing.
            dismiss();
        }
        else if(v.getId() == R.id.web_confirm){
            if(url_type!=URL_TYPE.NULL)
            {
                this.dismiss();
            }
            else
            {
                // In consent mode only the web panel is hidden, which returns the user to the
                // consent text.
                webViewparent.setVisibility(View.GONE);
            }

        }
    }
}
