/*
 * Binds BindDialog's eight view fields by id from the dialog's window, and sends taps on the OK
 * and back buttons to the shared onViewClicked(View). Only those two views are kept in fields,
 * because unbind must later remove their click listeners. The other six are only assigned to the
 * dialog and set to null on unbind. Lookups run in the order written, and the first missing or
 * wrongly typed view throws.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class BindDialog_ViewBinding implements Unbinder {
    private BindDialog target;

    private View tvToBackView;

    private View okTvView;

    @UiThread
    public BindDialog_ViewBinding(BindDialog target) {
        // Uses the window's decor view as the search root, so the dialog layout must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindDialog_ViewBinding(final BindDialog target, View source) {
        this.target = target;

        // Every lookup here is required, so each id must exist in dialog_bind with the declared
        // type. The dialog's own null checks on these fields only matter before binding.
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.titleIv = Utils.findRequiredViewAsType(source, R.id.title_iv, "field 'titleIv'", ImageView.class);
        tvToBackView = Utils.findRequiredView(source, R.id.tv_to_back, "field 'tvToBack' and method 'onViewClicked'");
        target.tvToBack = Utils.castView(tvToBackView, R.id.tv_to_back, "field 'tvToBack'", TextView.class);
        // Both listeners call the same method with the tapped view. The debouncing wrapper drops
        // rapid repeat taps before BindDialog's own fast-click check runs.
        tvToBackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        okTvView = Utils.findRequiredView(source, R.id.ok_tv, "field 'okTv' and method 'onViewClicked'");
        target.okTv = Utils.castView(okTvView, R.id.ok_tv, "field 'okTv'", TextView.class);
        okTvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three are bound after the buttons, so a failure here leaves the earlier fields and
        // both click listeners already set.
        target.refuseReasonTv = Utils.findRequiredViewAsType(source, R.id.refuseReason_tv, "field 'refuseReasonTv'", TextView.class);
        target.refuseReasonLl = Utils.findRequiredViewAsType(source, R.id.refuseReason_ll, "field 'refuseReasonLl'", LinearLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindDialog target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.contentTv = null;
        target.ll = null;
        target.titleIv = null;
        target.tvToBack = null;
        target.okTv = null;
        target.refuseReasonTv = null;
        target.refuseReasonLl = null;
        target.mTvTitle = null;

        // Listeners are removed after the fields are cleared; the views themselves stay in the
        // layout.
        tvToBackView.setOnClickListener(null);
        tvToBackView = null;
        okTvView.setOnClickListener(null);
        okTvView = null;
    }
}
