/*
 * Connects DateChooseDialog's fields to the views in its window and sends clicks on cancel,
 * confirm and both date labels to the dialog's single onClick. The four clickable views are kept
 * in their own fields so unbind can remove their listeners after it nulls the dialog's references.
 * The work-date row, the divider and the three wheels are only looked up, with no listeners
 * attached.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;

public class DateChooseDialog_ViewBinding implements Unbinder {
  private DateChooseDialog target;

  private View cancelView;

  private View confirView;

  private View startDateView;

  private View endDateView;

  @UiThread
  public DateChooseDialog_ViewBinding(DateChooseDialog target) {
    // Searches from the dialog window's decor view, so the dialog's content must be in place
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateChooseDialog_ViewBinding(final DateChooseDialog target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once as a plain View and then cast to TextView. The description
    // string names both the field and the method, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // Debouncing keeps a quick double tap on any of these views from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onClick'");
    target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
    confirView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.workDateLl = Utils.findRequiredViewAsType(source, R.id.work_date_ll, "field 'workDateLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.start_date, "field 'start_date' and method 'onClick'");
    target.start_date = Utils.castView(view, R.id.start_date, "field 'start_date'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_date, "field 'end_date' and method 'onClick'");
    target.end_date = Utils.castView(view, R.id.end_date, "field 'end_date'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The divider is bound as a plain View, since only its visibility is used.
    target.workDateLine = Utils.findRequiredView(source, R.id.work_date_line, "field 'workDateLine'");
    target.yearWheelview = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelview'", WheelView.class);
    target.monthWheelview = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelview'", WheelView.class);
    target.dayWheelview = Utils.findRequiredViewAsType(source, R.id.day_wheelview, "field 'dayWheelview'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateChooseDialog target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.confir = null;
    target.workDateLl = null;
    target.start_date = null;
    target.end_date = null;
    target.workDateLine = null;
    target.yearWheelview = null;
    target.monthWheelview = null;
    target.dayWheelview = null;

    // Each listener holds the dialog passed to the constructor, not this.target, so it would keep
    // calling onClick unless it is removed here.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirView.setOnClickListener(null);
    confirView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
