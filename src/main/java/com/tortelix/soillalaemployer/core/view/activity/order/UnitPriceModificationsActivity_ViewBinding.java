/*
 * Connects UnitPriceModificationsActivity to its layout in the Butter Knife style. The constructor
 * finds the price input and the confirm view, stores them in the activity's fields and routes
 * confirm clicks to onViewClicked. unbind clears those fields, detaches the listener and can be
 * called only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class UnitPriceModificationsActivity_ViewBinding implements Unbinder {
    private UnitPriceModificationsActivity target;

    /**
     * Holds the confirm view separately so that unbind can detach its click listener after the
     * activity field has been nulled.
     */
    private View sureTvView;

    @UiThread
    public UnitPriceModificationsActivity_ViewBinding(UnitPriceModificationsActivity target) {
        // With no explicit root, the activity's window decor view is searched, so the layout must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnitPriceModificationsActivity_ViewBinding(final UnitPriceModificationsActivity target, View source) {
        this.target = target;

        View view;
        target.enterNumEt = Utils.findRequiredViewAsType(source, R.id.enter_num_et, "field 'enterNumEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        // Butter Knife's debouncing listener sits under the activity's own ClickUtils fast-click
        // check.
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
        UnitPriceModificationsActivity target = this.target;
        // A second unbind throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.enterNumEt = null;
        target.sureTv = null;

        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
