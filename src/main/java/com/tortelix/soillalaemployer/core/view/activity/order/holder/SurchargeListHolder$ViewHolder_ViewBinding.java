/*
 * Fills the three view fields of a SurchargeListHolder.ViewHolder from the row by id and nulls
 * them on unbind. A missing or mistyped view fails in the constructor with the field's name, and a
 * second unbind throws IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SurchargeListHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; a later unbind checks this to reject the repeated call.
     */
    private SurchargeListHolder.ViewHolder target;

    @UiThread
    public SurchargeListHolder$ViewHolder_ViewBinding(SurchargeListHolder.ViewHolder target, View source) {
        this.target = target;

        target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
        target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The reference is taken into a local before clearing, so the fields can still be nulled
        // after the repeat check.
        SurchargeListHolder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carNumber = null;
        target.ownerName = null;
        target.toPay = null;
    }
}
