/*
 * Generated view binding for AuthenticationHomeActivity. It finds the back arrow, description
 * texts, licence views and verify button under a root view and stores them in the activity's
 * fields. Back and verify clicks are forwarded to onClick through debouncing listeners. unbind
 * clears the fields and listeners and may run only once after construction.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AuthenticationHomeActivity_ViewBinding implements Unbinder {
    private AuthenticationHomeActivity target;

    /**
     * Held here so unbind can still clear their listeners once the activity fields are nulled.
     */
    private View ivBackView;
    private View tvAuthenticationView;

    @UiThread
    public AuthenticationHomeActivity_ViewBinding(AuthenticationHomeActivity target) {
        // Defaults the lookup root to the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationHomeActivity_ViewBinding(final AuthenticationHomeActivity target, View source) {
        this.target = target;

        View view;
        // The back arrow is both a field and a click target, so it is found once as a View and
        // then cast, rather than fetched with findRequiredViewAsType.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener drops repeat clicks that arrive before the first has been
        // delivered, so a double tap can't finish twice or open verification twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
        target.tvLicence = Utils.findRequiredViewAsType(source, R.id.tv_licence, "field 'tvLicence'", TextView.class);
        target.llLicence = Utils.findRequiredViewAsType(source, R.id.ll_licence, "field 'llLicence'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onClick'");
        target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        tvAuthenticationView = view;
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
        AuthenticationHomeActivity target = this.target;
        // A null target means the bindings were already cleared; a second unbind fails here
        // instead of touching nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvOne = null;
        target.tvLicence = null;
        target.llLicence = null;
        target.tvAuthentication = null;

        // Removing listeners drops the views' reference to the anonymous listeners, which hold the
        // activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvAuthenticationView.setOnClickListener(null);
        tvAuthenticationView = null;
    }
}
