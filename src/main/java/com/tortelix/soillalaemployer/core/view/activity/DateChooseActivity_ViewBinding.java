/*
 * Connects DateChooseActivity's annotated fields to the views in its layout and routes its five
 * clickable views to onClick. The constructor looks up each id under the source view and casts it
 * to the field's type. For clickable views it also attaches a DebouncingOnClickListener and keeps
 * the view so unbind can detach the listener later. unbind may run only once: it clears the target
 * reference first, nulls every bound field and removes the listeners, and a second call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;

public class DateChooseActivity_ViewBinding implements Unbinder {
  private DateChooseActivity target;

  private View timeSwitchView;

  private View timePickerMonthView;

  private View timePickerBeginTxtView;

  private View timePickerEndTxtView;

  private View timePickerDeleteIconView;

  @UiThread
  public DateChooseActivity_ViewBinding(DateChooseActivity target) {
    // With no explicit source, the window's decor view is searched, so the layout must already be
    // inflated when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateChooseActivity_ViewBinding(final DateChooseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException quoting this description when the id is
    // absent. A layout that loses the view therefore fails at bind time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.time_switch, "field 'timeSwitch' and method 'onClick'");
    target.timeSwitch = Utils.castView(view, R.id.time_switch, "field 'timeSwitch'", TextView.class);
    timeSwitchView = view;
    // DebouncingOnClickListener drops clicks that arrive right after another one. All five
    // listeners forward to the same onClick, which dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.time_picker_month, "field 'timePickerMonth' and method 'onClick'");
    target.timePickerMonth = Utils.castView(view, R.id.time_picker_month, "field 'timePickerMonth'", TextView.class);
    timePickerMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one call, and no reference to them is
    // kept here because there is no listener to remove later.
    target.timePickerMonthChooseLinear = Utils.findRequiredViewAsType(source, R.id.time_picker_month_choose_linear, "field 'timePickerMonthChooseLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.time_picker_begin_txt, "field 'timePickerBeginTxt' and method 'onClick'");
    target.timePickerBeginTxt = Utils.castView(view, R.id.time_picker_begin_txt, "field 'timePickerBeginTxt'", TextView.class);
    timePickerBeginTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timePickerBeginIndicator = Utils.findRequiredView(source, R.id.time_picker_begin_indicator, "field 'timePickerBeginIndicator'");
    target.timePickerBeginLinear = Utils.findRequiredViewAsType(source, R.id.time_picker_begin_linear, "field 'timePickerBeginLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.time_picker_end_txt, "field 'timePickerEndTxt' and method 'onClick'");
    target.timePickerEndTxt = Utils.castView(view, R.id.time_picker_end_txt, "field 'timePickerEndTxt'", TextView.class);
    timePickerEndTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.timePickerEndIndicator = Utils.findRequiredView(source, R.id.time_picker_end_indicator, "field 'timePickerEndIndicator'");
    target.timePickerEndLinear = Utils.findRequiredViewAsType(source, R.id.time_picker_end_linear, "field 'timePickerEndLinear'", RelativeLayout.class);
    target.timePickerCenterTxt = Utils.findRequiredViewAsType(source, R.id.time_picker_center_txt, "field 'timePickerCenterTxt'", TextView.class);
    target.timePickerDayChooseLinear = Utils.findRequiredViewAsType(source, R.id.time_picker_day_choose_linear, "field 'timePickerDayChooseLinear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.time_picker_delete_icon, "field 'timePickerDeleteIcon' and method 'onClick'");
    target.timePickerDeleteIcon = Utils.castView(view, R.id.time_picker_delete_icon, "field 'timePickerDeleteIcon'", ImageView.class);
    timePickerDeleteIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yearWheelview = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelview'", WheelView.class);
    target.monthWheelview = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelview'", WheelView.class);
    target.dayWheelview = Utils.findRequiredViewAsType(source, R.id.day_wheelview, "field 'dayWheelview'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateChooseActivity target = this.target;
    // target is cleared before the fields are reset, so a repeated unbind fails immediately
    // instead of running the resets again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeSwitch = null;
    target.timePickerMonth = null;
    target.timePickerMonthChooseLinear = null;
    target.timePickerBeginTxt = null;
    target.timePickerBeginIndicator = null;
    target.timePickerBeginLinear = null;
    target.timePickerEndTxt = null;
    target.timePickerEndIndicator = null;
    target.timePickerEndLinear = null;
    target.timePickerCenterTxt = null;
    target.timePickerDayChooseLinear = null;
    target.timePickerDeleteIcon = null;
    target.yearWheelview = null;
    target.monthWheelview = null;
    target.dayWheelview = null;

    // Each listener captures target, so removing the listeners releases the activity from these
    // views.
    timeSwitchView.setOnClickListener(null);
    timeSwitchView = null;
    timePickerMonthView.setOnClickListener(null);
    timePickerMonthView = null;
    timePickerBeginTxtView.setOnClickListener(null);
    timePickerBeginTxtView = null;
    timePickerEndTxtView.setOnClickListener(null);
    timePickerEndTxtView = null;
    timePickerDeleteIconView.setOnClickListener(null);
    timePickerDeleteIconView = null;
  }
}
