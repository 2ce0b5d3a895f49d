/*
 * Wires an OrderFragment to its layout: the constructor finds the root layout and the tab layout
 * in the source view and stores them in the fragment's fields. It also attaches a debounced click
 * listener to the search view that calls the fragment's onViewClicked. unbind undoes all of this
 * and can run only once.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.tortelix.soillalaemployer.R;

public class OrderFragment_ViewBinding implements Unbinder {
    private OrderFragment target;

    /**
     * Kept so that unbind can remove the click listener that the constructor attached.
     */
    private View searchView;

    @UiThread
    public OrderFragment_ViewBinding(final OrderFragment target, View source) {
        this.target = target;

        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingTabLayout.class);
        View view;
        // The view is stored in both the local variable and the field, so the listener is set on
        // the same view that unbind later clears.
        searchView = view = Utils.findRequiredView(source, R.id.tv_order_search, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call reaches the null check
        // above and throws IllegalStateException.
        this.target = null;

        target.rootRl = null;
        target.tabLayout = null;

        searchView.setOnClickListener(null);
        searchView = null;
    }
}
