/*
 * Fills the two row views of an invoice list ViewHolder and clears them again. The constructor
 * looks each view up by id in the row view and casts it, and fails if one is missing; unbind nulls
 * both fields and forgets the target.
 */
package com.tortelix.soillalaemployer.core.view.fragment.receipt.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class MyInvoiceListHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a second unbind call finds null and throws
     * IllegalStateException.
     */
    private MyInvoiceListHolder.ViewHolder target;

    @UiThread
    public MyInvoiceListHolder$ViewHolder_ViewBinding(MyInvoiceListHolder.ViewHolder target, View source) {
        this.target = target;

        target.nameOfUnit = Utils.findRequiredViewAsType(source, R.id.name_of_unit, "field 'nameOfUnit'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInvoiceListHolder.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameOfUnit = null;
        target.rootLl = null;
    }
}
