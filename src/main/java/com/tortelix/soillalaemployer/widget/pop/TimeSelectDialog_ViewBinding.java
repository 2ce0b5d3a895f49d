/*
 * Binds the cancel and confirm buttons and the four time wheels of a TimeSelectDialog, routing
 * both button clicks to its onViewClicked. Views are searched under the window's decor view or
 * under a given root, and a missing id or wrong type throws during construction. unbind nulls all
 * six fields, removes both listeners, and throws if the bindings were already cleared.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;

public class TimeSelectDialog_ViewBinding implements Unbinder {
  /**
   * This field becomes null after unbind, and the check at the start of unbind relies on that.
   */
  private TimeSelectDialog target;

  private View viewCancel;

  private View viewConfir;

  @UiThread
  public TimeSelectDialog_ViewBinding(TimeSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSelectDialog_ViewBinding(final TimeSelectDialog target, View source) {
    this.target = target;

    View view;
    // Each button view is fetched once, cast for its field, and kept so its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    viewCancel = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener until
    // its posted re-enable has run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onViewClicked'");
    target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
    viewConfir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The dialog's selection listeners read these wheel fields and return early once unbind has
    // nulled them.
    target.timePickerHourLeft = Utils.findRequiredViewAsType(source, R.id.time_picker_hour_left, "field 'timePickerHourLeft'", WheelView.class);
    target.timePickerMinuteLeft = Utils.findRequiredViewAsType(source, R.id.time_picker_minute_left, "field 'timePickerMinuteLeft'", WheelView.class);
    target.timePickerHourRight = Utils.findRequiredViewAsType(source, R.id.time_picker_hour_right, "field 'timePickerHourRight'", WheelView.class);
    target.timePickerMinuteRight = Utils.findRequiredViewAsType(source, R.id.time_picker_minute_right, "field 'timePickerMinuteRight'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.confir = null;
    target.timePickerHourLeft = null;
    target.timePickerMinuteLeft = null;
    target.timePickerHourRight = null;
    target.timePickerMinuteRight = null;

    // Listeners are removed through the kept views because the dialog's fields are already null by
    // this point.
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfir.setOnClickListener(null);
    viewConfir = null;
  }
}
