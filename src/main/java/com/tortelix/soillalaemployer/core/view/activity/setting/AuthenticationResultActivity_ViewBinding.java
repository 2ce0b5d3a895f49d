/*
 * Generated view binding for AuthenticationResultActivity. It locates the back arrow, result,
 * hint, refusal reason, message and state views under a root view and assigns them to the
 * activity. Back and state clicks are routed to onClick through debouncing listeners. unbind nulls
 * those fields and removes the listeners, and throws if called a second time.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AuthenticationResultActivity_ViewBinding implements Unbinder {
    private AuthenticationResultActivity target;

    /**
     * Kept outside the activity so unbind can detach listeners after the activity's fields are
     * cleared.
     */
    private View ivBackView;
    private View tvStateView;

    @UiThread
    public AuthenticationResultActivity_ViewBinding(AuthenticationResultActivity target) {
        // Uses the window's decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationResultActivity_ViewBinding(final AuthenticationResultActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvAuthResult = Utils.findRequiredViewAsType(source, R.id.tv_auth_result, "field 'tvAuthResult'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvRefuseReason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tvRefuseReason'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
        // The state view needs both a field and a click hook, so it is found as a plain View and
        // cast afterwards. A missing id or a wrong view type throws here.
        view = Utils.findRequiredView(source, R.id.tv_state, "field 'tvState' and method 'onClick'");
        target.tvState = Utils.castView(view, R.id.tv_state, "field 'tvState'", TextView.class);
        tvStateView = view;
        // Clicks reach this listener only while the view is enabled, which the activity switches
        // by verification status.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationResultActivity target = this.target;
        // Guards against a double unbind, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvAuthResult = null;
        target.tvHint = null;
        target.tvRefuseReason = null;
        target.tvMessage = null;
        target.tvState = null;

        // Detaching listeners removes the last link from these views to the activity through the
        // anonymous listener classes.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvStateView.setOnClickListener(null);
        tvStateView = null;
    }
}
