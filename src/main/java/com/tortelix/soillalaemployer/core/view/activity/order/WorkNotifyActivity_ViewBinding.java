/*
 * Looks up WorkNotifyActivity's views by id in the given root, stores them in the activity's
 * fields, and routes clicks on the start row, end row and confirm button to onViewClicked. unbind
 * reverses this by nulling the fields and removing the three listeners.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;

public class WorkNotifyActivity_ViewBinding implements Unbinder {
  private WorkNotifyActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View startTimeLlView;

  private View confirmView;

  private View endTimeLlView;

  @UiThread
  public WorkNotifyActivity_ViewBinding(WorkNotifyActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkNotifyActivity_ViewBinding(final WorkNotifyActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or the view has the wrong type, naming the
    // field in the message.
    target.startTimeHint = Utils.findRequiredViewAsType(source, R.id.start_time_hint, "field 'startTimeHint'", TextView.class);
    target.startTimeView = Utils.findRequiredView(source, R.id.start_time_view, "field 'startTimeView'");
    View view;
    view = Utils.findRequiredView(source, R.id.start_time_ll, "field 'startTimeLl' and method 'onViewClicked'");
    target.startTimeLl = Utils.castView(view, R.id.start_time_ll, "field 'startTimeLl'", LinearLayout.class);
    startTimeLlView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.endTimeHint = Utils.findRequiredViewAsType(source, R.id.end_time_hint, "field 'endTimeHint'", TextView.class);
    target.endTimeView = Utils.findRequiredView(source, R.id.end_time_view, "field 'endTimeView'");
    view = Utils.findRequiredView(source, R.id.end_time_ll, "field 'endTimeLl' and method 'onViewClicked'");
    target.endTimeLl = Utils.castView(view, R.id.end_time_ll, "field 'endTimeLl'", LinearLayout.class);
    endTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timeRl = Utils.findRequiredViewAsType(source, R.id.time_rl, "field 'timeRl'", RelativeLayout.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.timeLl = Utils.findRequiredViewAsType(source, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    target.hourWheelview = Utils.findRequiredViewAsType(source, R.id.hour_wheelview, "field 'hourWheelview'", WheelView.class);
    target.minuteWheelview = Utils.findRequiredViewAsType(source, R.id.minute_wheelview, "field 'minuteWheelview'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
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
    WorkNotifyActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, the activity's wheel listeners see a null startTimeHint and
    // return early.
    target.startTimeHint = null;
    target.startTimeView = null;
    target.startTimeLl = null;
    target.endTimeHint = null;
    target.endTimeView = null;
    target.endTimeLl = null;
    target.timeRl = null;
    target.startTime = null;
    target.endTime = null;
    target.timeLl = null;
    target.hourWheelview = null;
    target.minuteWheelview = null;
    target.confirm = null;

    // Clearing the listeners stops later clicks from calling into the unbound activity.
    startTimeLlView.setOnClickListener(null);
    startTimeLlView = null;
    endTimeLlView.setOnClickListener(null);
    endTimeLlView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
