/*
 * Binds RouteFragment's three annotated views from the inflated layout and forwards date picker
 * clicks to RouteFragment.onClick. unbind nulls those fields and detaches the click listener, and
 * it must run at most once.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class RouteFragment_ViewBinding implements Unbinder {
  private RouteFragment target;

  private View view2131299340;

  @UiThread
  public RouteFragment_ViewBinding(final RouteFragment target, View source) {
    this.target = target;

    View view;
    // Looking the date view up once serves both the field and the click listener, and keeping it
    // lets unbind remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    view2131299340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalRoute = Utils.findRequiredViewAsType(source, R.id.tv_total_route, "field 'tvTotalRoute'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RouteFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDate = null;
    target.tvTotalRoute = null;
    target.etSearch = null;

    view2131299340.setOnClickListener(null);
    view2131299340 = null;
  }
}
