/*
 * Binds the count text, the cancel text and the grid of an OrderOnDialog. Only the cancel view
 * gets a click listener, and it calls the dialog's no-argument onViewClicked, which dismisses the
 * dialog. unbind nulls the three fields and removes that listener; calling it twice throws.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * @Description 订单入场中的pop
 */
public class OrderOnDialog_ViewBinding implements Unbinder {
    private OrderOnDialog target;

    private View viewTvCancel;

    @UiThread
    public OrderOnDialog_ViewBinding(OrderOnDialog target) {
        // Uses the dialog window's decor view as the search root, so the dialog's content must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderOnDialog_ViewBinding(final OrderOnDialog target, View source) {
        this.target = target;

        View view;
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The dialog's handler takes no View, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderOnDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.tvCancel = null;
        target.gv = null;

        // Detaching the listener stops the cancel view from holding a reference to the binder and
        // the dialog.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
    }
}
