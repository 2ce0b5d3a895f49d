/*
 * Binds LocationSearchActivity's six view fields to its layout and routes clicks on the city label
 * and the quit button to the activity's onClick. For those two views, one lookup fills both the
 * field and the click source. unbind clears the fields and detaches both listeners, and it may run
 * only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class LocationSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private LocationSearchActivity target;

    /**
     * Kept only so unbind can remove the listeners from the two clickable views.
     */
    private View locationCityView;
    private View searchTitleQuitView;

    @UiThread
    public LocationSearchActivity_ViewBinding(LocationSearchActivity target) {
        // Binds against the window's decor view, which requires the content view to be set
        // beforehand.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocationSearchActivity_ViewBinding(final LocationSearchActivity target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then type-checked by castView, so the field and the
        // listener share the same instance.
        view = Utils.findRequiredView(source, R.id.location_city, "field 'locationCity' and method 'onClick'");
        target.locationCity = Utils.castView(view, R.id.location_city, "field 'locationCity'", TextView.class);
        locationCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The search box, the result list, the header container and the no-data view are bound as
        // fields only, with no click handling.
        target.titleSearch = Utils.findRequiredViewAsType(source, R.id.title_search, "field 'titleSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.search_title_quit, "field 'searchTitleQuit' and method 'onClick'");
        target.searchTitleQuit = Utils.castView(view, R.id.search_title_quit, "field 'searchTitleQuit'", TextView.class);
        searchTitleQuitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.searchLocationList = Utils.findRequiredViewAsType(source, R.id.search_location_list, "field 'searchLocationList'", RecyclerView.class);
        target.searchLocationLl = Utils.findRequiredViewAsType(source, R.id.search_location_ll, "field 'searchLocationLl'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_search_location_list_nodata, "field 'llNoData'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationSearchActivity target = this.target;
        // A second unbind throws here before it touches the already-cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationCity = null;
        target.titleSearch = null;
        target.searchTitleQuit = null;
        target.searchLocationList = null;
        target.searchLocationLl = null;
        target.llNoData = null;

        // Detaching the listeners ensures that later clicks cannot call onClick on the released
        // activity.
        locationCityView.setOnClickListener(null);
        locationCityView = null;
        searchTitleQuitView.setOnClickListener(null);
        searchTitleQuitView = null;
    }
}
