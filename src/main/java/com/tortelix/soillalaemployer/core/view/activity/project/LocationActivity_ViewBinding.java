/*
 * Wires a LocationActivity to its layout. The constructor finds the map view, the location list
 * and the search label by id and stores them in the activity's fields. It then attaches click
 * listeners to three more views, and all three call the activity's single onViewClicked, which has
 * to tell them apart by view id. unbind undoes this once and throws if it is called again.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.tortelix.soillalaemployer.R;

public class LocationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that null is how a second
     * unbind is detected.
     */
    private LocationActivity target;

    /**
     * The click source views are kept only so that unbind can detach their listeners later.
     */
    private View tvConfirmView;
    private View searchLlView;
    private View locateCurrentAddressView;

    @UiThread
    public LocationActivity_ViewBinding(LocationActivity target) {
        // Searches the whole window decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationActivity_ViewBinding(final LocationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the quoted field if the id is absent or
        // the view has a different type.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", TextureMapView.class);
        target.location_recycler = Utils.findRequiredViewAsType(source, R.id.location_recycler, "field 'location_recycler'", RecyclerView.class);
        target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        tvConfirmView = view;
        // The debouncing listener suppresses rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_ll, "method 'onViewClicked'");
        searchLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.locate_current_address, "method 'onViewClicked'");
        locateCurrentAddressView = view;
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
        LocationActivity target = this.target;
        // Guards against a double unbind, which would otherwise fail on the already-nulled click
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMapView = null;
        target.location_recycler = null;
        target.search_tv = null;

        // Removing the listeners stops the views from holding the activity after the fields are
        // cleared.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        searchLlView.setOnClickListener(null);
        searchLlView = null;
        locateCurrentAddressView.setOnClickListener(null);
        locateCurrentAddressView = null;
    }
}
