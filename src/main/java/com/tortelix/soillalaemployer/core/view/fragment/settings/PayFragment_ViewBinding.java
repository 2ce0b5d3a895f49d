/*
 * Binds PayFragment's annotated views from the inflated layout and wires the date picker's click
 * to PayFragment.onClick, then clears those references again in unbind. The constructor must run
 * before the fragment touches any bound view, and unbind must run at most once.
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

public class PayFragment_ViewBinding implements Unbinder {
  private PayFragment target;

  private View view2131299340;

  @UiThread
  public PayFragment_ViewBinding(final PayFragment target, View source) {
    this.target = target;

    View view;
    // The date view is looked up once, stored in the field, cast into tvSelectDate and kept so
    // unbind can later detach its click listener.
    view = Utils.findRequiredView(source, R.id.tv_select_date, "field 'tvSelectDate' and method 'onClick'");
    target.tvSelectDate = Utils.castView(view, R.id.tv_select_date, "field 'tvSelectDate'", TextView.class);
    view2131299340 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onClick, so one tap
    // opens one date chooser.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalRoute = Utils.findRequiredViewAsType(source, R.id.tv_total_route, "field 'tvTotalRoute'", TextView.class);
    target.tvTotalPay = Utils.findRequiredViewAsType(source, R.id.tv_total_pay, "field 'tvTotalPay'", TextView.class);
    target.tvTotalPayTip = Utils.findRequiredViewAsType(source, R.id.tv_total_pay_tip, "field 'tvTotalPayTip'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFragment target = this.target;
    // A second unbind throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectDate = null;
    target.tvTotalRoute = null;
    target.tvTotalPay = null;
    target.tvTotalPayTip = null;
    target.etSearch = null;

    view2131299340.setOnClickListener(null);
    view2131299340 = null;
  }
}
