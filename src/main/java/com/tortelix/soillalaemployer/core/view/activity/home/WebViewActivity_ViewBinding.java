/*
 * Assigns the activity's single WebView field from the decor view or a given root, and nulls it on
 * unbind. A second unbind throws because target is cleared on the first.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class WebViewActivity_ViewBinding implements Unbinder {
    private WebViewActivity target;

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
        this.target = target;

        // Throws if R.id.webView is missing or is not a WebView.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WebViewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
    }
}
