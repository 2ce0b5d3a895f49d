/*
 * Connects DateSelectDialog's fields to the views in its window. Cancel and confirm get click
 * listeners that forward to onClick, while the title and the year and month wheels are only looked
 * up. unbind nulls those fields, removes both listeners, and can run only once.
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

public class DateSelectDialog_ViewBinding implements Unbinder {
  private DateSelectDialog target;

  private View cancelView;

  private View confirView;

  @UiThread
  public DateSelectDialog_ViewBinding(DateSelectDialog target) {
    // Searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateSelectDialog_ViewBinding(final DateSelectDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the description text when an id is missing, so each view listed
    // here must exist in the dialog's layout.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat taps, which helps keep confirm from being
    // reported twice.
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
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.yearWheelview = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelview'", WheelView.class);
    target.monthWheelview = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelview'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateSelectDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.confir = null;
    target.titleTv = null;
    target.yearWheelview = null;
    target.monthWheelview = null;

    // The listeners hold the dialog passed to the constructor, so removing them is what stops
    // further clicks from reaching it.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirView.setOnClickListener(null);
    confirView = null;
  }
}
