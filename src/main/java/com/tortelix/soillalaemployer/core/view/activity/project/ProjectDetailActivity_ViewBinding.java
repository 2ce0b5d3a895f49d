/*
 * Fills twenty fields of ProjectDetailActivity from its layout and attaches debounced click
 * listeners to eight of those views: the location row, start and end time, the two hours rows, the
 * absorption row, the authentication image and the add button. Every listener calls the same
 * onViewClicked(View) with the tapped view, so the activity tells them apart by view. One
 * reference per clickable view is kept in this class so unbind can remove its listener after the
 * activity's fields have been nulled. unbind works only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null value is what makes a second unbind throw.
   */
  private ProjectDetailActivity target;

  /**
   * This and the seven fields below mirror the clickable views, each set once in the constructor
   * and cleared in unbind.
   */
  private View projectLocationView;

  private View startTimeView;

  private View endTimeView;

  private View officeHoursView;

  private View offHoursView;

  private View selectAbsorptionView;

  private View authenticationImageView;

  private View addView;

  @UiThread
  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Uses the decor view as the root, so every id below must be present in the activity's content
    // at bind time.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView, then castView to check the class, then the
    // listener is attached.
    View view;
    target.addProjectName = Utils.findRequiredViewAsType(source, R.id.add_project_name, "field 'addProjectName'", EditText.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    target.locationEnterIcon = Utils.findRequiredViewAsType(source, R.id.location_enter_icon, "field 'locationEnterIcon'", ImageView.class);
    // The description string names both the field and the method, so a missing view's error
    // message shows what needed it.
    view = Utils.findRequiredView(source, R.id.project_location_ll, "field 'projectLocationLinear' and method 'onViewClicked'");
    target.projectLocationLinear = Utils.castView(view, R.id.project_location_ll, "field 'projectLocationLinear'", LinearLayout.class);
    projectLocationView = view;
    // p0 is the tapped view, here the location row, passed on so onViewClicked can branch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addProjectCharger = Utils.findRequiredViewAsType(source, R.id.add_project_charger, "field 'addProjectCharger'", EditText.class);
    target.addProjectChargerPhone = Utils.findRequiredViewAsType(source, R.id.add_project_charger_phone, "field 'addProjectChargerPhone'", EditText.class);
    // Bound as a TextView and also made clickable; its listener reports the start_time view.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'startTime' and method 'onViewClicked'");
    target.startTime = Utils.castView(view, R.id.start_time, "field 'startTime'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as start_time; both time views share onViewClicked, told apart by the view
    // passed.
    view = Utils.findRequiredView(source, R.id.end_time, "field 'endTime' and method 'onViewClicked'");
    target.endTime = Utils.castView(view, R.id.end_time, "field 'endTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the label is bound as a plain field; the row below it is the one that takes taps.
    target.officeHoursTv = Utils.findRequiredViewAsType(source, R.id.office_hours_tv, "field 'officeHoursTv'", TextView.class);
    // The row LinearLayout, not officeHoursTv, receives the listener, so a tap anywhere on the row
    // counts.
    view = Utils.findRequiredView(source, R.id.office_hours_ll, "field 'officeHoursLl' and method 'onViewClicked'");
    target.officeHoursLl = Utils.castView(view, R.id.office_hours_ll, "field 'officeHoursLl'", LinearLayout.class);
    officeHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.offHoursTv = Utils.findRequiredViewAsType(source, R.id.off_hours_tv, "field 'offHoursTv'", TextView.class);
    // Same row-and-label pairing as office hours, with its own listener.
    view = Utils.findRequiredView(source, R.id.off_hours_ll, "field 'offHoursLl' and method 'onViewClicked'");
    target.offHoursLl = Utils.castView(view, R.id.off_hours_ll, "field 'offHoursLl'", LinearLayout.class);
    offHoursView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.selectAbsorptionTv = Utils.findRequiredViewAsType(source, R.id.select_absorption_tv, "field 'selectAbsorptionTv'", TextView.class);
    // The whole absorption row is clickable and its label is bound separately above.
    view = Utils.findRequiredView(source, R.id.select_absorption_ll, "field 'selectAbsorptionLl' and method 'onViewClicked'");
    target.selectAbsorptionLl = Utils.castView(view, R.id.select_absorption_ll, "field 'selectAbsorptionLl'", LinearLayout.class);
    selectAbsorptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both contact fields are cast to EditText, so the layout must use editable views for these
    // ids or binding throws.
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.contact_name_tv, "field 'contactNameTv'", EditText.class);
    target.contactPhoneTv = Utils.findRequiredViewAsType(source, R.id.contact_phone_tv, "field 'contactPhoneTv'", EditText.class);
    // An ImageView that takes taps; its listener hands the image view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.project_authentication_image, "field 'projectAuthenticationImage' and method 'onViewClicked'");
    target.projectAuthenticationImage = Utils.castView(view, R.id.project_authentication_image, "field 'projectAuthenticationImage'", ImageView.class);
    authenticationImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add button uses the same shared onViewClicked as the other seven clickable views.
    view = Utils.findRequiredView(source, R.id.add_tv, "field 'addTv' and method 'onViewClicked'");
    target.addTv = Utils.castView(view, R.id.add_tv, "field 'addTv'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two labels take no listener and are only stored.
    target.tvOfficeName = Utils.findRequiredViewAsType(source, R.id.tv_office_name, "field 'tvOfficeName'", TextView.class);
    target.tvOffName = Utils.findRequiredViewAsType(source, R.id.tv_off_name, "field 'tvOffName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind throws here before touching any field or listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty activity fields are nulled first; the views stay reachable through the eight
    // references held here.
    target.addProjectName = null;
    target.locationName = null;
    target.locationEnterIcon = null;
    target.projectLocationLinear = null;
    target.addProjectCharger = null;
    target.addProjectChargerPhone = null;
    target.startTime = null;
    target.endTime = null;
    target.officeHoursTv = null;
    target.officeHoursLl = null;
    target.offHoursTv = null;
    target.offHoursLl = null;
    target.selectAbsorptionTv = null;
    target.selectAbsorptionLl = null;
    target.contactNameTv = null;
    target.contactPhoneTv = null;
    target.projectAuthenticationImage = null;
    target.addTv = null;
    target.tvOfficeName = null;
    target.tvOffName = null;

    // Each listener is removed before its reference is dropped, so the tapped views no longer call
    // into the unbound activity.
    projectLocationView.setOnClickListener(null);
    projectLocationView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    officeHoursView.setOnClickListener(null);
    officeHoursView = null;
    offHoursView.setOnClickListener(null);
    offHoursView = null;
    selectAbsorptionView.setOnClickListener(null);
    selectAbsorptionView = null;
    authenticationImageView.setOnClickListener(null);
    authenticationImageView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
