/*
 * Binds each of the nine view fields of an OrderItemFilterHolder.ViewHolder by id inside a row
 * view, and clears them on unbind. The constructor casts each found view to TextView or
 * LinearLayout, and fails with the quoted field description when an id is absent or the view has
 * another type. unbind may run only once, since it nulls target and throws if called again.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class OrderItemFilterHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind. The null check in unbind depends on this.
     */
    private OrderItemFilterHolder.ViewHolder target;

    @UiThread
    public OrderItemFilterHolder$ViewHolder_ViewBinding(OrderItemFilterHolder.ViewHolder target, View source) {
        this.target = target;

        target.orderType = Utils.findRequiredViewAsType(source, R.id.order_type, "field 'orderType'", TextView.class);
        target.orderId = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'orderId'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // time_ll, root_ll and start_addrerss_ll must be LinearLayouts in the layout, or the cast
        // fails.
        target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
        target.startAddress = Utils.findRequiredViewAsType(source, R.id.start_address, "field 'startAddress'", TextView.class);
        target.endAddress = Utils.findRequiredViewAsType(source, R.id.end_address, "field 'endAddress'", TextView.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
        target.timeHint = Utils.findRequiredViewAsType(source, R.id.time_hint, "field 'timeHint'", TextView.class);
        target.startAddrerssLl = Utils.findRequiredViewAsType(source, R.id.start_addrerss_ll, "field 'startAddrerssLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderItemFilterHolder.ViewHolder target = this.target;
        // A second call fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderType = null;
        target.orderId = null;
        target.time = null;
        target.timeLl = null;
        target.startAddress = null;
        target.endAddress = null;
        target.rootLl = null;
        target.timeHint = null;
        target.startAddrerssLl = null;
    }
}
