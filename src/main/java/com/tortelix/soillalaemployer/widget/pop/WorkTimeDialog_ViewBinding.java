/*
 * Connects WorkTimeDialog's annotated fields and its single click handler to the views of the
 * dialog layout. The constructor finds each required view by id and casts it to the field's type.
 * For clickable views it also keeps the view and installs a debouncing listener that forwards to
 * onViewClicked. unbind reverses this: it nulls the dialog's fields and removes and drops each
 * stored listener. A second call fails because the target is cleared first.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;

public class WorkTimeDialog_ViewBinding implements Unbinder {
  private WorkTimeDialog target;

  /**
   * This is held only so unbind can remove its click listener, and each view field below serves
   * the same purpose.
   */
  private View viewClear;

  private View viewStartDateHint;

  private View viewStartDate;

  private View viewEndDateHint;

  private View viewEndDate;

  private View viewSureTv;

  private View viewEnterStart;

  private View viewStartLl;

  private View viewEndLl;

  private View viewEnterEnd;

  private View viewStartRl;

  private View viewEndRl;

  private View viewCancelTv;

  @UiThread
  public WorkTimeDialog_ViewBinding(WorkTimeDialog target) {
    // Without an explicit root, lookups start from the dialog window's decor view, so the dialog
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkTimeDialog_ViewBinding(final WorkTimeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description text
    // goes into that error message.
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onViewClicked'");
    // castView throws if the found view is not of the field's declared type.
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", TextView.class);
    viewClear = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // re-enabled on the main thread, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable field repeats the same steps: find, cast, keep the view, and attach a
    // listener that hands the clicked view to onViewClicked, which switches on its id.
    view = Utils.findRequiredView(source, R.id.start_date_hint, "field 'startDateHint' and method 'onViewClicked'");
    target.startDateHint = Utils.castView(view, R.id.start_date_hint, "field 'startDateHint'", TextView.class);
    viewStartDateHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_date, "field 'startDateTv' and method 'onViewClicked'");
    target.startDateTv = Utils.castView(view, R.id.start_date, "field 'startDateTv'", TextView.class);
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date_hint, "field 'endDateHint' and method 'onViewClicked'");
    target.endDateHint = Utils.castView(view, R.id.end_date_hint, "field 'endDateHint'", TextView.class);
    viewEndDateHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'endDateTv' and method 'onViewClicked'");
    target.endDateTv = Utils.castView(view, R.id.end_date, "field 'endDateTv'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up, and start_view and end_view stay plain
    // View.
    target.startView = Utils.findRequiredView(source, R.id.start_view, "field 'startView'");
    // findRequiredViewAsType does the lookup and the cast in one step for fields that need no
    // listener.
    target.yearWheelview = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelview'", WheelView.class);
    target.monthWheelview = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelview'", WheelView.class);
    target.dayWheelview = Utils.findRequiredViewAsType(source, R.id.day_wheelview, "field 'dayWheelview'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.enter_start, "field 'enterStart' and method 'onViewClicked'");
    target.enterStart = Utils.castView(view, R.id.enter_start, "field 'enterStart'", ImageView.class);
    viewEnterStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endView = Utils.findRequiredView(source, R.id.end_view, "field 'endView'");
    view = Utils.findRequiredView(source, R.id.enter_end, "field 'enterEnd' and method 'onViewClicked'");
    target.enterEnd = Utils.castView(view, R.id.enter_end, "field 'enterEnd'", ImageView.class);
    viewEnterEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_ll, "field 'startLl' and method 'onViewClicked'");
    target.startLl = Utils.castView(view, R.id.start_ll, "field 'startLl'", LinearLayout.class);
    viewStartLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_ll, "field 'endLl' and method 'onViewClicked'");
    target.endLl = Utils.castView(view, R.id.end_ll, "field 'endLl'", LinearLayout.class);
    viewEndLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // start_rl, end_rl, cancel_tv and sure_tv handle clicks but have no field in the dialog, so
    // the stored reference is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.start_rl, "method 'onViewClicked'");
    viewStartRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_rl, "method 'onViewClicked'");
    viewEndRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "method 'onViewClicked'");
    viewSureTv = view;
    // Confirm and cancel share the one handler, and onViewClicked decides the action from the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and cleared first, so a second unbind throws instead of running twice.
    WorkTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the dialog's time callbacks detect through endTime before they
    // touch any views.
    target.clear = null;
    target.startDateHint = null;
    target.startDateTv = null;
    target.endDateHint = null;
    target.endDateTv = null;
    target.startView = null;
    target.yearWheelview = null;
    target.monthWheelview = null;
    target.dayWheelview = null;
    target.enterStart = null;
    target.startTime = null;
    target.endView = null;
    target.enterEnd = null;
    target.endTime = null;
    target.startLl = null;
    target.endLl = null;

    // Removing the listeners stops later clicks from reaching a dialog whose fields are now null.
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewStartDateHint.setOnClickListener(null);
    viewStartDateHint = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDateHint.setOnClickListener(null);
    viewEndDateHint = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewEnterStart.setOnClickListener(null);
    viewEnterStart = null;
    viewEnterEnd.setOnClickListener(null);
    viewEnterEnd = null;
    viewStartLl.setOnClickListener(null);
    viewStartLl = null;
    viewEndLl.setOnClickListener(null);
    viewEndLl = null;
    viewStartRl.setOnClickListener(null);
    viewStartRl = null;
    viewEndRl.setOnClickListener(null);
    viewEndRl = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
  }
}
