/*
 * Binds the five header views (owner image, plate number, owner name, date and trip count) from
 * the layout into the activity's fields, using the window's decor view when no source view is
 * given. unbind sets all five fields back to null and clears the target, so calling it twice
 * throws IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.CircleImageView;

public class CarRouteActivity_ViewBinding implements Unbinder {
    private CarRouteActivity target;

    @UiThread
    public CarRouteActivity_ViewBinding(CarRouteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarRouteActivity_ViewBinding(CarRouteActivity target, View source) {
        this.target = target;
        // Each lookup requires the view to exist in the source and to be of the stated type.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", CircleImageView.class);
        target.carNum = Utils.findRequiredViewAsType(source, R.id.car_num, "field 'carNum'", TextView.class);
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.route = Utils.findRequiredViewAsType(source, R.id.route, "field 'route'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarRouteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.img = null;
        target.carNum = null;
        target.ownerName = null;
        target.date = null;
        target.route = null;
    }
}
