/*
 * Binds OrderSearchActivity's view fields to its layout and sends taps on earchDeteleIv and
 * tvCancel to onViewClicked through ButterKnife's debouncing listener. unbind undoes both the
 * field bindings and the listeners.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. unbind sets this to null, which is how a second unbind is detected.
     */
    private OrderSearchActivity target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * target's fields have been nulled.
     */
    private View earchDeteleIvView;
    private View tvCancelView;


    @UiThread
    public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
        // With no explicit root, views are looked up from the window's decor view, so the
        // activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field when the id is missing from
        // the layout or the view has the wrong type.
        target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.earch_detele_iv, "field 'earchDeteleIv' and method 'onViewClicked'");
        target.earchDeteleIv = Utils.castView(view, R.id.earch_detele_iv, "field 'earchDeteleIv'", ImageView.class);
        earchDeteleIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderSearchActivity target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lay = null;
        target.searchEt = null;
        target.earchDeteleIv = null;
        target.tvCancel = null;
        target.searchLl = null;

        earchDeteleIvView.setOnClickListener(null);
        earchDeteleIvView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
    }
}
