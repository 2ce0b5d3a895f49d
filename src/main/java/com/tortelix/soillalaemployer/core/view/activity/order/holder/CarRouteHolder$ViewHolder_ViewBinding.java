/*
 * Connects a CarRouteHolder.ViewHolder to its route-record row. It looks up twenty views by
 * resource id in the given root and stores each one in the matching holder field, and unbind()
 * clears the same twenty fields. The lookups happen once, when the holder is created, so binding
 * each record later only touches the stored fields.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CarRouteHolder$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind() runs; after that, null marks the binding as
     * cleared.
     */
    private CarRouteHolder.ViewHolder target;

    /**
     * Runs on the UI thread. Every lookup is required, so a missing id or a view of a different
     * class throws an exception whose message names the field. The layout must therefore contain
     * all twenty views.
     */
    @UiThread
    public CarRouteHolder$ViewHolder_ViewBinding(CarRouteHolder.ViewHolder target, View source) {
        this.target = target;

        target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
        target.confirmArrive = Utils.findRequiredViewAsType(source, R.id.confirm_arrive, "field 'confirmArrive'", TextView.class);
        target.viewTrack = Utils.findRequiredViewAsType(source, R.id.view_track, "field 'viewTrack'", TextView.class);
        target.exceptionHint = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHint'", TextView.class);
        target.lineLl = Utils.findRequiredViewAsType(source, R.id.line_ll, "field 'lineLl'", LinearLayout.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.siteName = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'siteName'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.addressLl = Utils.findRequiredViewAsType(source, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
        // The divider is stored as a plain View, so it is fetched without a type check.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.statueHint = Utils.findRequiredViewAsType(source, R.id.statue_hint, "field 'statueHint'", TextView.class);
        target.statue = Utils.findRequiredViewAsType(source, R.id.statue, "field 'statue'", TextView.class);
        target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.driverName = Utils.findRequiredViewAsType(source, R.id.driver_name, "field 'driverName'", TextView.class);
        target.moneyLl = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'moneyLl'", LinearLayout.class);
        target.applying = Utils.findRequiredViewAsType(source, R.id.applying, "field 'applying'", TextView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
        // The id is tv_thanks_money_tip while the field is tvThanksTip. A rename on either side
        // must keep this pair in step with the @BindView in the holder.
        target.tvThanksTip = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money_tip, "field 'tvThanksTip'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarRouteHolder.ViewHolder target = this.target;
        // Calling unbind() twice throws instead of silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to the row's views.
        target.carNum = null;
        target.confirmArrive = null;
        target.viewTrack = null;
        target.exceptionHint = null;
        target.lineLl = null;
        target.projectName = null;
        target.startTime = null;
        target.siteName = null;
        target.endTime = null;
        target.addressLl = null;
        target.line = null;
        target.statueHint = null;
        target.statue = null;
        target.moneyHint = null;
        target.money = null;
        target.driverName = null;
        target.moneyLl = null;
        target.applying = null;
        target.rootRl = null;
        target.tvThanksTip = null;
    }
}
