/*
 * Binds the activity's annotated view fields to views found under a root view, wires the find-car
 * click, and clears everything again on unbind. The constructor looks up each view by id and casts
 * it to the field's declared type. The one-argument form uses the window's decor view as the root.
 * The clickable view is kept separately so unbind can detach its listener, and unbind may run only
 * once.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewProjectDetail2Activity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. Setting it to null marks this binding as cleared.
     */
    private NewProjectDetail2Activity target;

    /**
     * Held apart from target.findCarRl because unbind nulls the target's fields but still needs
     * this view to remove its listener.
     */
    private View findCarRlView;

    @UiThread
    public NewProjectDetail2Activity_ViewBinding(NewProjectDetail2Activity target) {
        // The decor view is the root of the whole window, so any id in the activity's content can
        // be found from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewProjectDetail2Activity_ViewBinding(final NewProjectDetail2Activity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes this throw. The quoted text names the field
        // in that error.
        target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name, "field 'addProjectName'", EditText.class);
        target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
        target.projectLocationLl = Utils.findRequiredViewAsType(source, R.id.project_location_ll, "field 'projectLocationLl'", RelativeLayout.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.projectDateLl = Utils.findRequiredViewAsType(source, R.id.project_date_ll, "field 'projectDateLl'", LinearLayout.class);
        target.addProjectCharger = Utils.findRequiredViewAsType(source, R.id.add_project_charger, "field 'addProjectCharger'", TextView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        target.absorptionGroundTv = Utils.findRequiredViewAsType(source, R.id.absorption_ground_tv, "field 'absorptionGroundTv'", TextView.class);
        target.absorptionAddressTv = Utils.findRequiredViewAsType(source, R.id.absorption_address_tv, "field 'absorptionAddressTv'", TextView.class);
        // The view is found once as a plain View and then cast, because the same instance serves
        // both the field and the click listener.
        view = Utils.findRequiredView(source, R.id.find_car_rl, "field 'findCarRl' and method 'onViewClicked'");
        target.findCarRl = Utils.castView(view, R.id.find_car_rl, "field 'findCarRl'", TextView.class);
        findCarRlView = view;
        // The debouncing listener filters rapid repeat clicks before doClick runs. The activity's
        // own isFastClick check adds a second filter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.absorptionAddressIv = Utils.findRequiredViewAsType(source, R.id.absorption_address_iv, "field 'absorptionAddressIv'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewProjectDetail2Activity target = this.target;
        // A second call to unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, so after unbind the activity holds no references to these
        // views.
        target.addProjectName = null;
        target.locationName = null;
        target.projectLocationLl = null;
        target.startTime = null;
        target.endTime = null;
        target.projectDateLl = null;
        target.addProjectCharger = null;
        target.tvSite = null;
        target.absorptionGroundTv = null;
        target.absorptionAddressTv = null;
        target.findCarRl = null;
        target.absorptionAddressIv = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        findCarRlView.setOnClickListener(null);
        findCarRlView = null;
    }
}
