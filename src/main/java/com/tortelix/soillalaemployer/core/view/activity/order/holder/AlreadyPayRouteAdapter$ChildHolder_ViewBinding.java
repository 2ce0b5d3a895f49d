/*
 * Attaches the views of one child row to an AlreadyPayRouteAdapter.ChildHolder and detaches them
 * later. The constructor finds each required view id inside the row view and stores it in the
 * matching holder field. unbind() clears every one of those fields and drops the holder. Binding
 * must come before unbind, and unbind works only once: the second call throws because the holder
 * reference is already gone.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AlreadyPayRouteAdapter$ChildHolder_ViewBinding implements Unbinder {
    /**
     * The holder being filled; it is set to null on unbind and serves as the marker that the
     * bindings are already cleared.
     */
    private AlreadyPayRouteAdapter.ChildHolder target;

    @UiThread
    public AlreadyPayRouteAdapter$ChildHolder_ViewBinding(AlreadyPayRouteAdapter.ChildHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class, and its error text names the quoted field, so a layout missing any of
        // these ids fails here rather than later with a null field.
        target.allSelectImg = Utils.findRequiredViewAsType(source, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
        target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.moneyUnitHint = Utils.findRequiredViewAsType(source, R.id.money_unit_hint, "field 'moneyUnitHint'", TextView.class);
        target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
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
        // This field is typed as a plain View, so it is looked up without a class check.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AlreadyPayRouteAdapter.ChildHolder target = this.target;
        // Calling unbind a second time lands here, because the first call has already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so that only the local copy is used below, and any
        // later call hits the guard above.
        this.target = null;

        // Nulling every field keeps the holder from holding on to the row's views once they are no
        // longer shown.
        target.allSelectImg = null;
        target.moneyHint = null;
        target.money = null;
        target.moneyUnitHint = null;
        target.topRl = null;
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
        target.view = null;
    }
}
