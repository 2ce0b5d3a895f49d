/*
 * Connects the dialog's annotated fields to views found in its layout and routes clicks on the
 * cancel, submit and two tab views to onViewClicked, which tells them apart by view id. The
 * one-argument constructor searches the dialog window's decor view, and the two-argument form
 * accepts any root view. unbind() reverses the work: it clears the target reference, nulls each
 * view field and removes the four click listeners, and it can succeed only once.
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

public class TimeSlotndWorkDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind is detected.
   */
  private TimeSlotndWorkDialog target;

  /**
   * The four clickable views are kept here only so unbind() can detach their listeners after the
   * target's own fields are cleared.
   */
  private View btnCancelView;

  private View btnSubmitView;

  private View llTabView;

  private View llTab1View;

  @UiThread
  public TimeSlotndWorkDialog_ViewBinding(TimeSlotndWorkDialog target) {
    // Uses the window's decor view as the search root, so the layout must already be in the window
    // or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TimeSlotndWorkDialog_ViewBinding(final TimeSlotndWorkDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source, so a layout missing any of these ids fails here instead of later.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    btnCancelView = view;
    // DebouncingOnClickListener drops a click that follows too closely on the previous one before
    // forwarding to the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.yearWheelview = Utils.findRequiredViewAsType(source, R.id.year_wheelview, "field 'yearWheelview'", WheelView.class);
    target.monthWheelview = Utils.findRequiredViewAsType(source, R.id.month_wheelview, "field 'monthWheelview'", WheelView.class);
    target.dayWheelview = Utils.findRequiredViewAsType(source, R.id.day_wheelview, "field 'dayWheelview'", WheelView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.wv1 = Utils.findRequiredViewAsType(source, R.id.wv1, "field 'wv1'", WheelView.class);
    target.wv2 = Utils.findRequiredViewAsType(source, R.id.wv2, "field 'wv2'", WheelView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tv'", TextView.class);
    // iv and iv1 are bound as plain View without a cast, since the dialog only changes their
    // visibility.
    target.iv = Utils.findRequiredView(source, R.id.iv, "field 'iv'");
    view = Utils.findRequiredView(source, R.id.ll_tab, "field 'llTab' and method 'onViewClicked'");
    target.llTab = Utils.castView(view, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
    llTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv1'", TextView.class);
    target.iv1 = Utils.findRequiredView(source, R.id.iv_1, "field 'iv1'");
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
    llTab1View = view;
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
    TimeSlotndWorkDialog target = this.target;
    // Clearing target first makes a repeated unbind() fail with this exception instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.tvName = null;
    target.btnSubmit = null;
    target.yearWheelview = null;
    target.monthWheelview = null;
    target.dayWheelview = null;
    target.ll = null;
    target.wv1 = null;
    target.wv2 = null;
    target.tv = null;
    target.iv = null;
    target.llTab = null;
    target.tv1 = null;
    target.iv1 = null;
    target.llTab1 = null;

    // Removing the listeners drops their captured reference to the dialog.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    llTabView.setOnClickListener(null);
    llTabView = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
  }
}
