/*
 * Fills a NewProjectDetailActivity's view fields from a layout and routes clicks from fifteen of
 * those views into the activity's single onViewClicked method. The constructor looks up each
 * required view by id, checks its type and stores it on the activity. For each clickable view it
 * also keeps its own reference in one of view5 to view19 and attaches a debouncing listener.
 * unbind must run once afterwards: it nulls the activity's fields and removes every listener it
 * attached. Between the two calls the binding and the activity point at each other through target
 * and the captured listeners.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class NewProjectDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from construction until unbind, and
     * its null value is what makes a second unbind call fail.
     */
    private NewProjectDetailActivity target;

    /**
     * view5 through view19 hold the fifteen views that got click listeners, one field each, so
     * unbind can still reach them after it has already nulled the matching activity fields.
     */
    private View view5;
    private View view6;
    private View view7;
    private View view8;
    private View view9;
    private View view10;
    private View view11;
    private View view12;
    private View view13;
    private View view14;
    private View view15;
    private View view16;
    private View view17;
    private View view18;
    private View view19;

    /**
     * Binds against the activity's whole window decor view, so the activity's content layout must
     * already be set; otherwise the first required lookup throws.
     */
    @UiThread
    public NewProjectDetailActivity_ViewBinding(NewProjectDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes any root view, so the same lookups work when the layout sits under a different root.
     * Every id below must exist under source with the expected class, or construction stops with
     * an exception naming the field.
     */
    @UiThread
    public NewProjectDetailActivity_ViewBinding(final NewProjectDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType both finds and type-checks the view. The quoted description is
        // used only in the error message when the id is absent or the view has another class.
        target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name, "field 'addProjectName'", TextView.class);
        // One local is reused for each clickable view. It is looked up as a plain View first, so
        // the same instance can be cast into the activity field and also receive the listener.
        View view;
        // The description names both the field and onViewClicked, because a missing view here
        // breaks the field binding and the click route alike.
        view = Utils.findRequiredView(source, R.id.project_detail_tv, "field 'projectDetailTv' and method 'onViewClicked'");
        target.projectDetailTv = Utils.castView(view, R.id.project_detail_tv, "field 'projectDetailTv'", TextView.class);
        // Keeping the reference here, and not only in the activity, lets unbind remove this
        // listener after it has already cleared projectDetailTv.
        view5 = view;
        // ButterKnife's DebouncingOnClickListener drops further clicks on any of its listeners
        // until the main thread runs its re-enable step, so a fast double tap calls onViewClicked
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All fifteen listeners call this same method with the clicked view, so the
                // activity must tell the sources apart by the view's id. The anonymous class
                // captures target, so each view keeps a reference to the activity until unbind
                // removes the listener.
                target.onViewClicked(v);
            }
        });
        // The start and end time views follow the same find, cast, store and listen steps, and
        // their clicks also arrive at onViewClicked.
        view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
        target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
        view6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
        target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_date_modifies_tv, "field 'projectDateModifiesTv' and method 'onViewClicked'");
        target.projectDateModifiesTv = Utils.castView(view, R.id.project_date_modifies_tv, "field 'projectDateModifiesTv'", TextView.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound with findRequiredViewAsType and no listener, like this one, are only stored;
        // clicks on them reach no handler set up by this binding.
        target.projectDateLl = Utils.findRequiredViewAsType(source, R.id.project_date_ll, "field 'projectDateLl'", LinearLayout.class);
        target.commuteTimeTv = Utils.findRequiredViewAsType(source, R.id.commute_time_tv, "field 'commuteTimeTv'", TextView.class);
        target.vehiclesRequiredNumTv = Utils.findRequiredViewAsType(source, R.id.vehicles_required_num_tv, "field 'vehiclesRequiredNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.vehicles_num_modifies_tv, "field 'vehiclesNumModifiesTv' and method 'onViewClicked'");
        target.vehiclesNumModifiesTv = Utils.castView(view, R.id.vehicles_num_modifies_tv, "field 'vehiclesNumModifiesTv'", TextView.class);
        view9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.employer_supe_modifies_tv, "field 'employerSupeModifiesTv' and method 'onViewClicked'");
        target.employerSupeModifiesTv = Utils.castView(view, R.id.employer_supe_modifies_tv, "field 'employerSupeModifiesTv'", TextView.class);
        view10 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        target.absorptionGroundTv = Utils.findRequiredViewAsType(source, R.id.absorption_ground_tv, "field 'absorptionGroundTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.absorption_ground_modifies_tv, "field 'absorptionGroundModifiesTv' and method 'onViewClicked'");
        target.absorptionGroundModifiesTv = Utils.castView(view, R.id.absorption_ground_modifies_tv, "field 'absorptionGroundModifiesTv'", TextView.class);
        view11 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.absorptionAddressTv = Utils.findRequiredViewAsType(source, R.id.absorption_address_tv, "field 'absorptionAddressTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.notice_arrival_departure_tv, "field 'noticeArrivalDepartureTv' and method 'onViewClicked'");
        target.noticeArrivalDepartureTv = Utils.castView(view, R.id.notice_arrival_departure_tv, "field 'noticeArrivalDepartureTv'", TextView.class);
        view12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.stop_work, "field 'stopWork' and method 'onViewClicked'");
        target.stopWork = Utils.castView(view, R.id.stop_work, "field 'stopWork'", TextView.class);
        view13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // line, lineCommute, line1 and viewLine are kept as plain View with no type check, so any
        // view class under those ids is accepted.
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        view = Utils.findRequiredView(source, R.id.project_debriefing_tv, "field 'projectDebriefingTv' and method 'onViewClicked'");
        target.projectDebriefingTv = Utils.castView(view, R.id.project_debriefing_tv, "field 'projectDebriefingTv'", TextView.class);
        view14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.employerSupeModifiesLl = Utils.findRequiredViewAsType(source, R.id.employer_supe_modifies_ll, "field 'employerSupeModifiesLl'", LinearLayout.class);
        target.absorptionAddressIv = Utils.findRequiredViewAsType(source, R.id.absorption_address_iv, "field 'absorptionAddressIv'", ImageView.class);
        target.managerName = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'managerName'", TextView.class);
        target.managerPhone = Utils.findRequiredViewAsType(source, R.id.manager_phone, "field 'managerPhone'", TextView.class);
        target.projectOrderType = Utils.findRequiredViewAsType(source, R.id.project_order_type, "field 'projectOrderType'", TextView.class);
        target.llCommuteTime = Utils.findRequiredViewAsType(source, R.id.ll_commute_time, "field 'llCommuteTime'", LinearLayout.class);
        target.lineCommute = Utils.findRequiredView(source, R.id.line_commute, "field 'lineCommute'");
        target.commuteTime = Utils.findRequiredViewAsType(source, R.id.commute_time, "field 'commuteTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.commute_time_modifies_tv, "field 'commuteTimeModifiesTv' and method 'onViewClicked'");
        target.commuteTimeModifiesTv = Utils.castView(view, R.id.commute_time_modifies_tv, "field 'commuteTimeModifiesTv'", TextView.class);
        view15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
        // The ModifiesLl containers are stored without listeners, while their matching ModifiesTv
        // views carry one. Only those text views report clicks through this binding.
        target.projectDateModifiesLl = Utils.findRequiredViewAsType(source, R.id.project_date_modifies_ll, "field 'projectDateModifiesLl'", LinearLayout.class);
        target.commuteTimeModifiesLl = Utils.findRequiredViewAsType(source, R.id.commute_time_modifies_ll, "field 'commuteTimeModifiesLl'", LinearLayout.class);
        target.vehiclesNumModifiesLl = Utils.findRequiredViewAsType(source, R.id.vehicles_num_modifies_ll, "field 'vehiclesNumModifiesLl'", LinearLayout.class);
        target.line1 = Utils.findRequiredView(source, R.id.line_1, "field 'line1'");
        target.absorptionGroundModifiesLl = Utils.findRequiredViewAsType(source, R.id.absorption_ground_modifies_ll, "field 'absorptionGroundModifiesLl'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.estimatedVehicleNumTv = Utils.findRequiredViewAsType(source, R.id.estimated_vehicle_num_tv, "field 'estimatedVehicleNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.estimated_vehicle_modifies_tv, "field 'estimatedVehicleModifiesTv' and method 'onViewClicked'");
        target.estimatedVehicleModifiesTv = Utils.castView(view, R.id.estimated_vehicle_modifies_tv, "field 'estimatedVehicleModifiesTv'", TextView.class);
        view16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.estimatedVehicleModifiesLl = Utils.findRequiredViewAsType(source, R.id.estimated_vehicle_modifies_ll, "field 'estimatedVehicleModifiesLl'", LinearLayout.class);
        target.llAbsorptionModifies = Utils.findRequiredViewAsType(source, R.id.ll_absorption_modifies, "field 'llAbsorptionModifies'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.absorption_modifies_tv, "field 'absorptionModifiesTv' and method 'onViewClicked'");
        target.absorptionModifiesTv = Utils.castView(view, R.id.absorption_modifies_tv, "field 'absorptionModifiesTv'", TextView.class);
        view17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = Utils.findRequiredView(source, R.id.tv_new_mud, "field 'tvNewMud' and method 'onViewClicked'");
        target.tvNewMud = Utils.castView(view, R.id.tv_new_mud, "field 'tvNewMud'", TextView.class);
        view18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.absorptionHintTv = Utils.findRequiredViewAsType(source, R.id.absorption_hint_tv, "field 'absorptionHintTv'", TextView.class);
        // The field rvSiteList is filled from the id rv_site_order_detail, so a change to that
        // layout id must be matched here; the field name does not follow the id.
        target.rvSiteList = Utils.findRequiredViewAsType(source, R.id.rv_site_order_detail, "field 'rvSiteList'", RecyclerView.class);
        // Both RecyclerView fields are only looked up here. No layout manager or adapter is set by
        // this binding.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.rlManager = Utils.findRequiredViewAsType(source, R.id.rl_manager_name, "field 'rlManager'", RelativeLayout.class);
        // Of the fifteen clickable views, only this one is checked as a RelativeLayout, so the
        // layout must declare it as that class or a subclass of it.
        view = Utils.findRequiredView(source, R.id.rl_modify_record, "field 'rlModifyRecord' and method 'onViewClicked'");
        target.rlModifyRecord = Utils.castView(view, R.id.rl_modify_record, "field 'rlModifyRecord'", RelativeLayout.class);
        view19 = view;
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
        NewProjectDetailActivity target = this.target;
        // A second call finds target already null and throws, so the activity must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above fails on a repeat call even if a
        // later step here had thrown.
        this.target = null;

        // Nulling each bound field releases the activity's hold on the views. Reading any of them
        // after unbind gives null.
        target.addProjectName = null;
        target.projectDetailTv = null;
        target.startTime = null;
        target.endTime = null;
        target.projectDateModifiesTv = null;
        target.projectDateLl = null;
        target.commuteTimeTv = null;
        target.vehiclesRequiredNumTv = null;
        target.vehiclesNumModifiesTv = null;
        target.employerSupeModifiesTv = null;
        target.tvSite = null;
        target.absorptionGroundTv = null;
        target.absorptionGroundModifiesTv = null;
        target.absorptionAddressTv = null;
        target.noticeArrivalDepartureTv = null;
        target.stopWork = null;
        target.line = null;
        target.projectDebriefingTv = null;
        target.employerSupeModifiesLl = null;
        target.absorptionAddressIv = null;
        target.managerName = null;
        target.managerPhone = null;
        target.projectOrderType = null;
        target.llCommuteTime = null;
        target.lineCommute = null;
        target.commuteTime = null;
        target.commuteTimeModifiesTv = null;
        target.hintTv = null;
        target.projectDateModifiesLl = null;
        target.commuteTimeModifiesLl = null;
        target.vehiclesNumModifiesLl = null;
        target.line1 = null;
        target.absorptionGroundModifiesLl = null;
        target.llBottom = null;
        target.estimatedVehicleNumTv = null;
        target.estimatedVehicleModifiesTv = null;
        target.estimatedVehicleModifiesLl = null;
        target.llAbsorptionModifies = null;
        target.absorptionModifiesTv = null;
        target.viewLine = null;
        target.tvNewMud = null;
        target.absorptionHintTv = null;
        target.rvSiteList = null;
        target.recyclerView = null;
        target.rlManager = null;
        target.rlModifyRecord = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // captured target. Each viewN is then nulled, so the binding holds no views either.
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
        view9.setOnClickListener(null);
        view9 = null;
        view10.setOnClickListener(null);
        view10 = null;
        view11.setOnClickListener(null);
        view11 = null;
        view12.setOnClickListener(null);
        view12 = null;
        view13.setOnClickListener(null);
        view13 = null;
        view14.setOnClickListener(null);
        view14 = null;
        view15.setOnClickListener(null);
        view15 = null;
        view16.setOnClickListener(null);
        view16 = null;
        view17.setOnClickListener(null);
        view17 = null;
        view18.setOnClickListener(null);
        view18 = null;
        view19.setOnClickListener(null);
        view19 = null;
    }
}
