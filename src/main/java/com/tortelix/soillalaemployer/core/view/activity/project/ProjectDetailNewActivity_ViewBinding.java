/*
 * Binds the project detail activity's fields to views in its layout and wires four of those views
 * to its onViewClicked handler. The constructor finds each view by id under the given root view,
 * checks its type and assigns it to the target's field. For the four clickable views, it also
 * keeps its own reference and installs a debouncing listener that forwards the clicked view.
 * unbind clears every target field, then removes the listeners through the kept references.
 * Construction must come before unbind, and a second unbind throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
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

/**
 * Holds the activity only from construction until unbind; target is null afterwards.
 */
public class ProjectDetailNewActivity_ViewBinding implements Unbinder {
  private ProjectDetailNewActivity target;

  /**
   * These four references exist because unbind clears the matching target fields first, yet the
   * listeners must still be removed from the views.
   */
  private View tvViewImageView;

  private View uploadLlView;

  private View locationNameLlView;

  private View absorptionAddressLlView;

  @UiThread
  public ProjectDetailNewActivity_ViewBinding(ProjectDetailNewActivity target) {
    // The default root is the window's decor view, so lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailNewActivity_ViewBinding(final ProjectDetailNewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view has the wrong
    // type; the quoted text names the field in that error.
    target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name, "field 'addProjectName'", TextView.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    target.projectLocationLl = Utils.findRequiredViewAsType(source, R.id.project_location_ll, "field 'projectLocationLl'", RelativeLayout.class);
    target.earthworkTypeTv = Utils.findRequiredViewAsType(source, R.id.earthwork_type_tv, "field 'earthworkTypeTv'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.projectDateLl = Utils.findRequiredViewAsType(source, R.id.project_date_ll, "field 'projectDateLl'", LinearLayout.class);
    target.commuteTimeTv = Utils.findRequiredViewAsType(source, R.id.commute_time_tv, "field 'commuteTimeTv'", TextView.class);
    target.addProjectCharger = Utils.findRequiredViewAsType(source, R.id.add_project_charger, "field 'addProjectCharger'", TextView.class);
    target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
    target.absorptionGroundTv = Utils.findRequiredViewAsType(source, R.id.absorption_ground_tv, "field 'absorptionGroundTv'", TextView.class);
    target.absorptionAddressTv = Utils.findRequiredViewAsType(source, R.id.absorption_address_tv, "field 'absorptionAddressTv'", TextView.class);
    target.tvPricingMethod = Utils.findRequiredViewAsType(source, R.id.tv_pricing_method, "field 'tvPricingMethod'", TextView.class);
    target.tvNumKilom = Utils.findRequiredViewAsType(source, R.id.tv_num_kilom, "field 'tvNumKilom'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The clickable views are found and cast in two steps because the uncast view is also kept and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_view_image, "field 'tvViewImage' and method 'onViewClicked'");
    target.tvViewImage = Utils.castView(view, R.id.tv_view_image, "field 'tvViewImage'", TextView.class);
    tvViewImageView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, then passes the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.locationEnterIcon = Utils.findRequiredViewAsType(source, R.id.location_enter_icon, "field 'locationEnterIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.upload_ll, "field 'uploadLl' and method 'onViewClicked'");
    target.uploadLl = Utils.castView(view, R.id.upload_ll, "field 'uploadLl'", LinearLayout.class);
    uploadLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llViewImage = Utils.findRequiredViewAsType(source, R.id.ll_view_image, "field 'llViewImage'", LinearLayout.class);
    target.absorptionAddressIv = Utils.findRequiredViewAsType(source, R.id.absorption_address_iv, "field 'absorptionAddressIv'", ImageView.class);
    target.managerName = Utils.findRequiredViewAsType(source, R.id.manager_name, "field 'managerName'", TextView.class);
    target.managerPhone = Utils.findRequiredViewAsType(source, R.id.manager_phone, "field 'managerPhone'", TextView.class);
    target.commuteTime = Utils.findRequiredViewAsType(source, R.id.commute_time, "field 'commuteTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.location_name_ll, "field 'locationNameLl' and method 'onViewClicked'");
    target.locationNameLl = Utils.castView(view, R.id.location_name_ll, "field 'locationNameLl'", LinearLayout.class);
    locationNameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.absorption_address_ll, "field 'absorptionAddressLl' and method 'onViewClicked'");
    target.absorptionAddressLl = Utils.castView(view, R.id.absorption_address_ll, "field 'absorptionAddressLl'", LinearLayout.class);
    absorptionAddressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlViewImage = Utils.findRequiredViewAsType(source, R.id.rl_view_image, "field 'rlViewImage'", RelativeLayout.class);
    target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
    target.absorptionHintTv = Utils.findRequiredViewAsType(source, R.id.absorption_hint_tv, "field 'absorptionHintTv'", TextView.class);
    target.rvSiteList = Utils.findRequiredViewAsType(source, R.id.rv_site_order_detail, "field 'rvSiteList'", RecyclerView.class);
    target.rlCommuteTime = Utils.findRequiredViewAsType(source, R.id.rl_commute_time, "field 'rlCommuteTime'", RelativeLayout.class);
    // lineCommute is declared as a plain View, so no type cast is needed.
    target.lineCommute = Utils.findRequiredView(source, R.id.line_commute, "field 'lineCommute'");
    target.llManagerAdmin = Utils.findRequiredViewAsType(source, R.id.ll_manager_admin, "field 'llManagerAdmin'", LinearLayoutCompat.class);
    target.llCommuteTime = Utils.findRequiredViewAsType(source, R.id.ll_commute_time, "field 'llCommuteTime'", LinearLayoutCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailNewActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so this binding no longer holds the activity even though the
    // fields are cleared afterwards.
    this.target = null;

    target.addProjectName = null;
    target.locationName = null;
    target.projectLocationLl = null;
    target.earthworkTypeTv = null;
    target.startTime = null;
    target.endTime = null;
    target.projectDateLl = null;
    target.commuteTimeTv = null;
    target.addProjectCharger = null;
    target.tvSite = null;
    target.absorptionGroundTv = null;
    target.absorptionAddressTv = null;
    target.tvPricingMethod = null;
    target.tvNumKilom = null;
    target.tvPrice = null;
    target.tvViewImage = null;
    target.locationEnterIcon = null;
    target.uploadLl = null;
    target.llViewImage = null;
    target.absorptionAddressIv = null;
    target.managerName = null;
    target.managerPhone = null;
    target.commuteTime = null;
    target.locationNameLl = null;
    target.absorptionAddressLl = null;
    target.rlViewImage = null;
    target.projectNameTv = null;
    target.absorptionHintTv = null;
    target.rvSiteList = null;
    target.rlCommuteTime = null;
    target.lineCommute = null;
    target.llManagerAdmin = null;
    target.llCommuteTime = null;

    // Removing each listener lets the view stop holding the anonymous listener, which references
    // the activity.
    tvViewImageView.setOnClickListener(null);
    tvViewImageView = null;
    uploadLlView.setOnClickListener(null);
    uploadLlView = null;
    locationNameLlView.setOnClickListener(null);
    locationNameLlView = null;
    absorptionAddressLlView.setOnClickListener(null);
    absorptionAddressLlView = null;
  }
}
