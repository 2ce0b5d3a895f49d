/*
 * Binds the empty-state layout and the expandable list from a root view onto the route detail
 * activity. It registers no listeners. The one-argument constructor searches the window's decor
 * view. unbind nulls both fields once and rejects any second call.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NormalOrAbnormalRouteDetailActivity_ViewBinding implements Unbinder {
    private NormalOrAbnormalRouteDetailActivity target;

    @UiThread
    public NormalOrAbnormalRouteDetailActivity_ViewBinding(NormalOrAbnormalRouteDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NormalOrAbnormalRouteDetailActivity_ViewBinding(NormalOrAbnormalRouteDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing from the layout.
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NormalOrAbnormalRouteDetailActivity target = this.target;
        // The target is cleared first, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llEmpty = null;
        target.expandableLv = null;
    }
}
