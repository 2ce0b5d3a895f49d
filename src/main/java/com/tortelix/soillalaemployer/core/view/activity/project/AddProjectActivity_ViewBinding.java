/*
 * Connects AddProjectActivity to the views of its layout. The constructor looks up each view by
 * resource id and stores it in the activity's matching field. For eleven clickable views it also
 * installs a listener that forwards the click to the activity's single onViewClicked handler.
 * Those clickable views are kept in private fields here as well, so that unbind can detach their
 * listeners after the activity's fields are cleared. The layout must already be in place when the
 * binding is built, because every lookup is required and fails when an id is absent or the view
 * has another class. unbind may run only once, and a second call throws.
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

public class AddProjectActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    private AddProjectActivity target;

    /**
     * Untyped references to each view that received a click listener. They are kept apart from the
     * activity's fields because unbind nulls those fields before it removes the listeners.
     */
    private View projectLocationLlView;
    private View startTimeView;
    private View endTimeView;
    private View tvSiteView;
    private View tvHuiView;
    private View selectAbsorptionLlView;
    private View llAddCaretakerView;
    private View projectAuthenticationImageView;
    private View addTvView;
    private View addressDeleteIvView;
    private View tvHuiShouView;

    @UiThread
    public AddProjectActivity_ViewBinding(AddProjectActivity target) {
        // Searches from the window's decor view, so ids are resolved anywhere in the activity's
        // hierarchy; the content view must be set before this runs or the lookups find nothing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddProjectActivity_ViewBinding(final AddProjectActivity target, View source) {
        this.target = target;

        // The quoted text only labels the field in the exception thrown when the view is missing
        // or is not an EditText.
        target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name, "field 'addProjectName'", EditText.class);
        target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
        target.locationEnterIcon = Utils.findRequiredViewAsType(source, R.id.location_enter_icon, "field 'locationEnterIcon'", ImageView.class);
        // Clickable views are fetched in two steps: first as a plain View to attach the listener,
        // then cast to the field's declared class. The description names both the field and the
        // handler so a failure points at either.
        View projectLocationLl = Utils.findRequiredView(source, R.id.project_location_ll, "field 'projectLocationLl' and method 'onViewClicked'");
        target.projectLocationLl = Utils.castView(projectLocationLl, R.id.project_location_ll, "field 'projectLocationLl'", LinearLayout.class);
        // Kept so unbind can still reach this view after target.projectLocationLl has been nulled.
        projectLocationLlView = projectLocationLl;
        // The debouncing listener suppresses further clicks, on this or any other bound view,
        // until the current click has been handled, so a fast double tap reaches the handler once.
        projectLocationLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, which lets one handler serve all eleven
                // views.
                target.onViewClicked(p0);
            }
        });
        View startTime = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
        target.startTime = Utils.castView(startTime, R.id.start_time, "field 'startTime'", TextView.class);
        startTimeView = startTime;
        startTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View endTime = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
        target.endTime = Utils.castView(endTime, R.id.end_time, "field 'endTime'", TextView.class);
        endTimeView = endTime;
        endTime.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views skip the listener step and are found and type-checked in one call.
        target.addProjectCharger = Utils.findRequiredViewAsType(source, R.id.add_project_charger, "field 'addProjectCharger'", TextView.class);
        View tvSite = Utils.findRequiredView(source, R.id.tv_site, "field 'tvSite' and method 'onViewClicked'");
        target.tvSite = Utils.castView(tvSite, R.id.tv_site, "field 'tvSite'", TextView.class);
        tvSiteView = tvSite;
        tvSite.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tvHui = Utils.findRequiredView(source, R.id.tv_hui, "field 'tvHui' and method 'onViewClicked'");
        target.tvHui = Utils.castView(tvHui, R.id.tv_hui, "field 'tvHui'", TextView.class);
        tvHuiView = tvHui;
        tvHui.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.selectAbsorptionTv = Utils.findRequiredViewAsType(source, R.id.select_absorption_tv, "field 'selectAbsorptionTv'", TextView.class);
        View selectAbsorptionLl = Utils.findRequiredView(source, R.id.select_absorption_ll, "field 'selectAbsorptionLl' and method 'onViewClicked'");
        target.selectAbsorptionLl = Utils.castView(selectAbsorptionLl, R.id.select_absorption_ll, "field 'selectAbsorptionLl'", RelativeLayout.class);
        selectAbsorptionLlView = selectAbsorptionLl;
        selectAbsorptionLl.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.managerName = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'managerName'", TextView.class);
        target.managerPhone = Utils.findRequiredViewAsType(source, R.id.manager_phone, "field 'managerPhone'", TextView.class);
        View llAddCaretaker = Utils.findRequiredView(source, R.id.ll_add_caretaker, "field 'llAddCaretaker' and method 'onViewClicked'");
        target.llAddCaretaker = Utils.castView(llAddCaretaker, R.id.ll_add_caretaker, "field 'llAddCaretaker'", RelativeLayout.class);
        llAddCaretakerView = llAddCaretaker;
        llAddCaretaker.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View projectAuthenticationImage = Utils.findRequiredView(source, R.id.project_authentication_image, "field 'projectAuthenticationImage' and method 'onViewClicked'");
        target.projectAuthenticationImage = Utils.castView(projectAuthenticationImage, R.id.project_authentication_image, "field 'projectAuthenticationImage'", ImageView.class);
        projectAuthenticationImageView = projectAuthenticationImage;
        projectAuthenticationImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View addTv = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
        target.addTv = Utils.castView(addTv, R.id.add_tv, "field 'addTv'", TextView.class);
        addTvView = addTv;
        addTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View addressDeleteIv = Utils.findRequiredView(source, R.id.address_delete_iv, "field 'addressDeleteIv' and method 'onViewClicked'");
        target.addressDeleteIv = Utils.castView(addressDeleteIv, R.id.address_delete_iv, "field 'addressDeleteIv'", ImageView.class);
        addressDeleteIvView = addressDeleteIv;
        addressDeleteIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A layout container that is bound only as a field and gets no click listener.
        target.projectDateRl = Utils.findRequiredViewAsType(source, R.id.project_date_rl, "field 'projectDateRl'", RelativeLayout.class);
        // The last clickable view; like the others, it must be released in unbind, or its listener
        // keeps a reference to the activity.
        View tvHuiShou = Utils.findRequiredView(source, R.id.tv_hui_shou, "field 'tvHuiShou' and method 'onViewClicked'");
        target.tvHuiShou = Utils.castView(tvHuiShou, R.id.tv_hui_shou, "field 'tvHuiShou'", TextView.class);
        tvHuiShouView = tvHuiShou;
        tvHuiShou.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local and clears it before any other work, so a second call sees
        // null and throws instead of clearing twice.
        AddProjectActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All nineteen activity fields are set to null so the activity stops holding views that
        // belong to a layout being torn down.
        target.addProjectName = null;
        target.locationName = null;
        target.locationEnterIcon = null;
        target.projectLocationLl = null;
        target.startTime = null;
        target.endTime = null;
        target.addProjectCharger = null;
        target.tvSite = null;
        target.tvHui = null;
        target.selectAbsorptionTv = null;
        target.selectAbsorptionLl = null;
        target.managerName = null;
        target.managerPhone = null;
        target.llAddCaretaker = null;
        target.projectAuthenticationImage = null;
        target.addTv = null;
        target.addressDeleteIv = null;
        target.projectDateRl = null;
        target.tvHuiShou = null;

        // Each anonymous listener captures the activity, so it is removed from its view before the
        // reference is dropped. The private view fields are used here because the activity's own
        // fields were already set to null above.
        projectLocationLlView.setOnClickListener(null);
        projectLocationLlView = null;
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        tvSiteView.setOnClickListener(null);
        tvSiteView = null;
        tvHuiView.setOnClickListener(null);
        tvHuiView = null;
        selectAbsorptionLlView.setOnClickListener(null);
        selectAbsorptionLlView = null;
        llAddCaretakerView.setOnClickListener(null);
        llAddCaretakerView = null;
        projectAuthenticationImageView.setOnClickListener(null);
        projectAuthenticationImageView = null;
        addTvView.setOnClickListener(null);
        addTvView = null;
        addressDeleteIvView.setOnClickListener(null);
        addressDeleteIvView = null;
        tvHuiShouView.setOnClickListener(null);
        tvHuiShouView = null;
    }
}
