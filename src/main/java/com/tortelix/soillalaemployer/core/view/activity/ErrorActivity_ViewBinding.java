/*
 * Connects ErrorActivity's annotated fields and its click method to views in the layout. The
 * constructor looks up each view by id, assigns it to the matching field and installs debouncing
 * click listeners that forward to onViewClicked. unbind reverses this by nulling the fields,
 * detaching the four listeners and clearing the target, and it throws if called a second time.
 * Construction must happen after the layout is set, because every lookup here is required and
 * fails for an id that is not present.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ErrorActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the fields. unbind sets it to null, and that null is how a
   * second unbind is detected.
   */
  private ErrorActivity target;

  /**
   * The four clickable views are held separately so unbind can remove their listeners even after
   * the target fields are cleared; apply_exception has no field of its own.
   */
  private View ownerPhoneClickView;
  private View phoneInCarClickView;
  private View confirClickView;
  private View applyExceptionClickView;

  @UiThread
  public ErrorActivity_ViewBinding(ErrorActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole activity
    // hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrorActivity_ViewBinding(final ErrorActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type, and the
    // quoted description names the field in that error.
    target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.owner_phone, "field 'ownerPhone' and method 'onViewClicked'");
    target.ownerPhone = Utils.castView(view, R.id.owner_phone, "field 'ownerPhone'", TextView.class);
    ownerPhoneClickView = view;
    // ButterKnife's debouncing listener filters clicks first, and onViewClicked then applies
    // ClickUtils.isFastClick as a second filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_in_car, "field 'phoneInCar' and method 'onViewClicked'");
    target.phoneInCar = Utils.castView(view, R.id.phone_in_car, "field 'phoneInCar'", TextView.class);
    phoneInCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.needDistance = Utils.findRequiredViewAsType(source, R.id.need_distance, "field 'needDistance'", TextView.class);
    target.needPrice = Utils.findRequiredViewAsType(source, R.id.need_price, "field 'needPrice'", TextView.class);
    target.erroTips = Utils.findRequiredViewAsType(source, R.id.erro_tips, "field 'erroTips'", TextView.class);
    target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
    target.exceptionHintTv = Utils.findRequiredViewAsType(source, R.id.exception_hint, "field 'exceptionHintTv'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    target.startAddressTv = Utils.findRequiredViewAsType(source, R.id.start_address_tv, "field 'startAddressTv'", TextView.class);
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    target.endAddressTv = Utils.findRequiredViewAsType(source, R.id.end_address_tv, "field 'endAddressTv'", TextView.class);
    target.leftNoRecord = Utils.findRequiredViewAsType(source, R.id.left_no_record, "field 'leftNoRecord'", TextView.class);
    target.rightNoRecord = Utils.findRequiredViewAsType(source, R.id.right_no_record, "field 'rightNoRecord'", TextView.class);
    target.applyExceptionRl = Utils.findRequiredViewAsType(source, R.id.apply_exception_rl, "field 'applyExceptionRl'", RelativeLayout.class);
    target.km = Utils.findRequiredViewAsType(source, R.id.km, "field 'km'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.hintTv = Utils.findRequiredViewAsType(source, R.id.hint_tv, "field 'hintTv'", TextView.class);
    target.priceMode = Utils.findRequiredViewAsType(source, R.id.price_mode, "field 'priceMode'", TextView.class);
    target.priceHint = Utils.findRequiredViewAsType(source, R.id.price_hint, "field 'priceHint'", TextView.class);
    target.actionRl = Utils.findRequiredViewAsType(source, R.id.action_rl, "field 'actionRl'", RelativeLayout.class);
    target.managerHintRl = Utils.findRequiredViewAsType(source, R.id.manager_hint_rl, "field 'managerHintRl'", RelativeLayout.class);
    target.managerHint = Utils.findRequiredViewAsType(source, R.id.manager_hint, "field 'managerHint'", TextView.class);
    target.llThanksMoney = Utils.findRequiredViewAsType(source, R.id.ll_thanks_money, "field 'llThanksMoney'", LinearLayout.class);
    target.tvThanksMoney = Utils.findRequiredViewAsType(source, R.id.tv_thanks_money, "field 'tvThanksMoney'", TextView.class);
    // line is bound as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.confir, "field 'confir' and method 'onViewClicked'");
    target.confir = Utils.castView(view, R.id.confir, "field 'confir'", TextView.class);
    confirClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // apply_exception is only a click target, so only the view reference for its listener is kept.
    view = Utils.findRequiredView(source, R.id.apply_exception, "method 'onViewClicked'");
    applyExceptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorActivity target = this.target;
    // A second unbind fails fast instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carNumber = null;
    target.ownerPhone = null;
    target.phoneInCar = null;
    target.needDistance = null;
    target.needPrice = null;
    target.erroTips = null;
    target.startTime = null;
    target.endTime = null;
    target.exceptionHintTv = null;
    target.projectName = null;
    target.startTimeTv = null;
    target.startAddressTv = null;
    target.endTimeTv = null;
    target.endAddressTv = null;
    target.leftNoRecord = null;
    target.rightNoRecord = null;
    target.applyExceptionRl = null;
    target.km = null;
    target.price = null;
    target.hintTv = null;
    target.priceMode = null;
    target.priceHint = null;
    target.actionRl = null;
    target.managerHintRl = null;
    target.managerHint = null;
    target.llThanksMoney = null;
    target.tvThanksMoney = null;
    target.line = null;
    target.confir = null;

    // Detaching the listeners drops the views' references to the anonymous listener classes, which
    // capture target.
    ownerPhoneClickView.setOnClickListener(null);
    ownerPhoneClickView = null;
    phoneInCarClickView.setOnClickListener(null);
    phoneInCarClickView = null;
    confirClickView.setOnClickListener(null);
    confirClickView = null;
    applyExceptionClickView.setOnClickListener(null);
    applyExceptionClickView = null;
  }
}
