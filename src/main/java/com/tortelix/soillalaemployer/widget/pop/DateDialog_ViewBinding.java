/*
 * Connects DateDialog's fields to the views in its window and routes clicks on cancel and confirm
 * to onClick. It looks up the title and the three wheels once and keeps the two clickable views so
 * unbind can remove their listeners. unbind then nulls every bound field so the dialog no longer
 * refers to those views.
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

public class DateDialog_ViewBinding implements Unbinder {
  private DateDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public DateDialog_ViewBinding(DateDialog target) {
    // Uses the dialog window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DateDialog_ViewBinding(final DateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id is confir while the field is confirm, so the error text names the field.
    view = Utils.findRequiredView(source, R.id.confir, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confir, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleTv'", TextView.class);
    target.yearWheelView = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelView'", WheelView.class);
    target.monthWheelView = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelView'", WheelView.class);
    target.dayWheelView = Utils.findRequiredViewAsType(source, R.id.day_wheelview, "field 'dayWheelView'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DateDialog target = this.target;
    // A second call throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.confirm = null;
    target.titleTv = null;
    target.yearWheelView = null;
    target.monthWheelView = null;
    target.dayWheelView = null;

    // The listeners capture the constructor's dialog rather than this.target, so they must be
    // removed here for clicks to stop reaching onClick.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
