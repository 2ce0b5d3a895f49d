/*
 * Binds the R.id.map_view view into the activity's mapView field, looking it up in the window's
 * decor view when no source view is given. unbind clears that field and drops the target
 * reference, so a second unbind throws IllegalStateException because the target is already null.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.tortelix.soillalaemployer.R;

public class CarLocationActivity_ViewBinding implements Unbinder {
    private CarLocationActivity target;

    @UiThread
    public CarLocationActivity_ViewBinding(CarLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarLocationActivity_ViewBinding(CarLocationActivity target, View source) {
        this.target = target;

        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CarLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mapView = null;
    }
}
