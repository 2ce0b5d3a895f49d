/*
 * Connects AbsorptionPaymentDetailsActivity's three text views and sends sure_tv clicks to
 * onViewClicked. unbind clears the fields and removes the listener.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AbsorptionPaymentDetailsActivity_ViewBinding implements Unbinder {
    private AbsorptionPaymentDetailsActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View viewSureTv;

    @UiThread
    public AbsorptionPaymentDetailsActivity_ViewBinding(AbsorptionPaymentDetailsActivity target) {
        // The window's decor view is used as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AbsorptionPaymentDetailsActivity_ViewBinding(final AbsorptionPaymentDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.paymentMethodNameTv = Utils.findRequiredViewAsType(source, R.id.payment_method_name_tv, "field 'paymentMethodNameTv'", TextView.class);
        target.paymentMethodPhoneTv = Utils.findRequiredViewAsType(source, R.id.payment_method_phone_tv, "field 'paymentMethodPhoneTv'", TextView.class);
        // The view is found, cast into sureTv, kept, and then given a debouncing listener.
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        viewSureTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AbsorptionPaymentDetailsActivity target = this.target;
        // A second call throws, because the target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.paymentMethodNameTv = null;
        target.paymentMethodPhoneTv = null;
        target.sureTv = null;

        // The listener is detached so the view no longer calls back into the activity.
        viewSureTv.setOnClickListener(null);
        viewSureTv = null;
    }
}
