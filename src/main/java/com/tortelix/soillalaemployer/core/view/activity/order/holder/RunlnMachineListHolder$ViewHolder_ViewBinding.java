/*
 * Looks up the four views of a RunlnMachineListHolder.ViewHolder row by id, stores them in the
 * holder's fields, and clears them again in unbind. Each lookup passes its field name, so a
 * missing id or a view of the wrong class fails in the constructor with that name. unbind can run
 * only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class RunlnMachineListHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; the null that unbind leaves here is how a repeated call
     * is detected.
     */
    private RunlnMachineListHolder.ViewHolder target;

    @UiThread
    public RunlnMachineListHolder$ViewHolder_ViewBinding(RunlnMachineListHolder.ViewHolder target, View source) {
        this.target = target;

        target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
        target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
        target.toPay = Utils.findRequiredViewAsType(source, R.id.to_pay, "field 'toPay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RunlnMachineListHolder.ViewHolder target = this.target;
        // A second unbind finds target already null and fails here instead of nulling the fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.carNumber = null;
        target.ownerName = null;
        target.ivPhone = null;
        target.toPay = null;
    }
}
