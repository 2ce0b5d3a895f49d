/*
 * Connects a WeekSelectDialog to its layout. The constructor finds the cancel, confirm, date and
 * wheel views by id under a root view and stores them in the dialog's fields. It sends cancel and
 * confirm clicks, debounced, to onViewClicked, and unbind undoes this.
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

public class WeekSelectDialog_ViewBinding implements Unbinder {
  private WeekSelectDialog target;

  /**
   * Held only so unbind can detach their listeners.
   */
  private View cancelView;
  private View confirmView;
  @UiThread
  public WeekSelectDialog_ViewBinding(WeekSelectDialog target) {
    // Uses the window's decor view as the root, so the dialog's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeekSelectDialog_ViewBinding(final WeekSelectDialog target, View source) {
    this.target = target;

    View view;
    // If the view is missing from the layout, the lookup throws with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onViewClicked'");
    target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
    target.weekWheelview = Utils.findRequiredViewAsType(source, R.id.week_wheelview, "field 'weekWheelview'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekSelectDialog target = this.target;
    // Binding may be undone once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the dialog holding no views from the layout.
    target.cancel = null;
    target.confir = null;
    target.startDate = null;
    target.endDate = null;
    target.weekWheelview = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
