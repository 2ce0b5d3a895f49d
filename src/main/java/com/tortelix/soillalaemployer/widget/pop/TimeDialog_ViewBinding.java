/*
 * Binds the title, the two wheels and the two buttons of a TimeDialog, and routes both button
 * clicks to its onViewClicked. Lookup fails at once with an exception when an id is missing or the
 * view has the wrong type. unbind nulls the five fields and detaches both listeners, and it throws
 * if called a second time.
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

public class TimeDialog_ViewBinding implements Unbinder {
  private TimeDialog target;

  /**
   * The button views are kept so their listeners can be removed after the target's fields have
   * been nulled.
   */
  private View viewCancelTv;

  private View viewSureTv;

  @UiThread
  public TimeDialog_ViewBinding(TimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeDialog_ViewBinding(final TimeDialog target, View source) {
    this.target = target;

    View view;
    // setTitle and the dialog's wheel listeners check titleTv for null, so they act only while
    // this binding is in place.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.hourWheelview = Utils.findRequiredViewAsType(source, R.id.hour_wheelview, "field 'hourWheelview'", WheelView.class);
    target.minuteWheelview = Utils.findRequiredViewAsType(source, R.id.minute_wheelview, "field 'minuteWheelview'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    viewSureTv = view;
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
    // Clearing this.target first marks the binding as used, so a second unbind throws.
    TimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.hourWheelview = null;
    target.minuteWheelview = null;
    target.cancelTv = null;
    target.sureTv = null;

    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
  }
}
