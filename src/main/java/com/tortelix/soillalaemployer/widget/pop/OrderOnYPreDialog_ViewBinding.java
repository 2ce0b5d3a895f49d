/*
 * Wires OrderOnYPreDialog's count label, cancel text and grid to views found under a source view,
 * routes cancel clicks to onViewClicked, and undoes all of this in unbind.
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

public class OrderOnYPreDialog_ViewBinding implements Unbinder {
    private OrderOnYPreDialog target;
    private View tvCancelView;

    @UiThread
    public OrderOnYPreDialog_ViewBinding(OrderOnYPreDialog target) {
        // With no explicit source, views are looked up in the dialog window's decor view, so the
        // content layout must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderOnYPreDialog_ViewBinding(final OrderOnYPreDialog target, View source) {
        this.target = target;

        View view;
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderOnYPreDialog target = this.target;
        // A second unbind throws instead of passing silently, so each binding can be cleared only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNum = null;
        target.tvCancel = null;
        target.gv = null;

        // Removing the listener drops the anonymous class's captured reference to the dialog.
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
