/*
 * Loads the page named by the "url" extra into a WebView and sets the title from the "title" extra
 * when one is given. JavaScript is enabled, every link loads inside the same WebView, and the
 * inherited loading dialog is dismissed whenever a page finishes. The back key steps back through
 * WebView history before it leaves the activity.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

public class WebViewActivity extends AbsLifecycleActivity {
    @BindView(R.id.webView)
    WebView webView;

    @Override
    public void initView(Bundle savedInstanceState) {
        setBackIcon(R.mipmap.back);

        //获取url
        String title0 = ClickUtils.nullToEmpty(getIntent().getStringExtra("title"));
        String url0 = getIntent().getStringExtra("url");
        // String.valueOf logs the text "null" when the extra is missing.
        Log.e("WebViewActivity", String.valueOf(url0));
        String finalUrl = ClickUtils.nullToEmpty(url0);
        // An empty title leaves whatever title the base activity already shows.
        if (!TextUtils.isEmpty(title0)) {
            setTitleText(title0);
        }
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed-content mode is set only when SDK_INT is above 21, so from API 22 up.
        if (Build.VERSION.SDK_INT> 21) {
            ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ws.setBlockNetworkImage(false);
        webView.loadUrl(finalUrl);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, including later navigations and redirects.
                loadingDialog.dismiss();
            }


        });
        webView.setWebChromeClient(new WebChromeClient());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back goes to the previous page. Otherwise the key falls
        // through to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

}
