/*
 * Binds PaySuccessActivity's annotated views with Butter Knife. The constructor looks up four
 * views by id under a root view, casts them and stores them in the target's fields. It also routes
 * back_tv clicks to onViewClicked. unbind reverses this by nulling the fields and detaching the
 * listener.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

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

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View backTvView;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // With no root given, the lookup searches the activity window's whole decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        target.cashOutIv = Utils.findRequiredViewAsType(source, R.id.cash_out_iv, "field 'cashOutIv'", ImageView.class);
        target.cashOutTv = Utils.findRequiredViewAsType(source, R.id.cash_out_tv, "field 'cashOutTv'", TextView.class);
        // One lookup serves both the field and the click binding, so a missing back_tv view fails
        // with a message naming both.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
        backTvView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so onViewClicked
        // is not run twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cashOutIv = null;
        target.cashOutTv = null;
        target.backTv = null;
        target.rootLl = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        backTvView.setOnClickListener(null);
        backTvView = null;
    }
}
