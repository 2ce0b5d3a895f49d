/*
 * Binds PayPopWindow's annotated fields to views in a given root by ID and wires the clickable
 * views to its onClick method. The constructor looks each view up with a required-view check,
 * stores it in the target's fields, and keeps the clickable views in its own fields. unbind
 * reverses this: it clears the target's view fields and detaches every listener it attached. A
 * second unbind throws.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayPopWindow_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private PayPopWindow target;

  /**
   * Each clickable view is kept here so unbind can remove its click listener without looking it up
   * again.
   */
  private View viewPayClose;

  private View viewWaletPay;

  private View viewWeiPay;

  private View viewZhifuPay;

  private View viewUnionPay;

  private View viewConfir;

  @UiThread
  public PayPopWindow_ViewBinding(PayPopWindow target) {
    // Without an explicit root, the dialog window's decor view is searched, so the dialog's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPopWindow_ViewBinding(final PayPopWindow target, View source) {
    this.target = target;

    View view;
    // A missing pay_close view makes the lookup throw, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.pay_close, "field 'closeImage' and method 'onClick'");
    target.closeImage = Utils.castView(view, R.id.pay_close, "field 'closeImage'", ImageView.class);
    viewPayClose = view;
    // The debouncing listener forwards only the first of rapid repeat clicks to the dialog's
    // onClick, which then applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Views with no click handler are looked up and cast to the declared type in one step; a view
    // of another type makes the cast fail with the description as the message.
    target.typeLinear = Utils.findRequiredViewAsType(source, R.id.pay_type_linear, "field 'typeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.zhifu_pay_linear, "field 'zhifuLinear' and method 'onClick'");
    target.zhifuLinear = Utils.castView(view, R.id.zhifu_pay_linear, "field 'zhifuLinear'", RelativeLayout.class);
    viewZhifuPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.wei_pay_linear, "field 'weiLinear' and method 'onClick'");
    target.weiLinear = Utils.castView(view, R.id.wei_pay_linear, "field 'weiLinear'", RelativeLayout.class);
    viewWeiPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.union_pay_linear, "field 'unionLinear' and method 'onClick'");
    target.unionLinear = Utils.castView(view, R.id.union_pay_linear, "field 'unionLinear'", RelativeLayout.class);
    viewUnionPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.walet_pay_linear, "field 'waletLinear' and method 'onClick'");
    target.waletLinear = Utils.castView(view, R.id.walet_pay_linear, "field 'waletLinear'", RelativeLayout.class);
    viewWaletPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Display-only text and image views are bound here; PayPopWindow writes to moneyTv,
    // totalMoneyTv, availableMoney and notAvailableMoney at runtime.
    target.totalWork = Utils.findRequiredViewAsType(source, R.id.total_work, "field 'totalWork'", TextView.class);
    target.total_work_hint = Utils.findRequiredViewAsType(source, R.id.total_work_hint, "field 'total_work_hint'", TextView.class);
    target.waitToPay = Utils.findRequiredViewAsType(source, R.id.wait_to_pay, "field 'waitToPay'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money, "field 'moneyTv'", TextView.class);
    target.unionPayImage = Utils.findRequiredViewAsType(source, R.id.union_pay_image, "field 'unionPayImage'", ImageView.class);
    target.unionPaySelect = Utils.findRequiredViewAsType(source, R.id.union_pay_select, "field 'unionPaySelect'", ImageView.class);
    target.waletPayImage = Utils.findRequiredViewAsType(source, R.id.walet_pay_image, "field 'waletPayImage'", ImageView.class);
    target.waletPaySelect = Utils.findRequiredViewAsType(source, R.id.walet_pay_select, "field 'waletPaySelect'", ImageView.class);
    target.waitToPayHint = Utils.findRequiredViewAsType(source, R.id.wait_to_pay_hint, "field 'waitToPayHint'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.zhifuPayImage = Utils.findRequiredViewAsType(source, R.id.zhifu_pay_image, "field 'zhifuPayImage'", ImageView.class);
    target.zhifuPaySelect = Utils.findRequiredViewAsType(source, R.id.zhifu_pay_select, "field 'zhifuPaySelect'", ImageView.class);
    target.weiPayImage = Utils.findRequiredViewAsType(source, R.id.wei_pay_image, "field 'weiPayImage'", ImageView.class);
    target.weiPaySelect = Utils.findRequiredViewAsType(source, R.id.wei_pay_select, "field 'weiPaySelect'", ImageView.class);
    target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
    target.activityAbsorptionButTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'activityAbsorptionButTv'", TextView.class);
    target.availableMoney = Utils.findRequiredViewAsType(source, R.id.available_money, "field 'availableMoney'", TextView.class);
    target.notAvailableMoney = Utils.findRequiredViewAsType(source, R.id.not_available_money, "field 'notAvailableMoney'", TextView.class);
    // confir is bound only for its click; the dialog keeps no field for it.
    view = Utils.findRequiredView(source, R.id.confir, "method 'onClick'");
    viewConfir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The four tick images are looked up again into one array in Alipay, WeChat, UnionPay, wallet
    // order, which matches PAY_TYPE_* values 0 to 3; these are the same view objects as the
    // individual *PaySelect fields.
    target.selectImages = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.zhifu_pay_select, "field 'selectImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.wei_pay_select, "field 'selectImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.union_pay_select, "field 'selectImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.walet_pay_select, "field 'selectImages'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPopWindow target = this.target;
    // The target is cleared before the fields, so a second call hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets PayPopWindow's null checks on moneyTv and rl detect that the views
    // are gone.
    target.closeImage = null;
    target.typeLinear = null;
    target.zhifuLinear = null;
    target.weiLinear = null;
    target.unionLinear = null;
    target.waletLinear = null;
    target.totalWork = null;
    target.total_work_hint = null;
    target.waitToPay = null;
    target.moneyTv = null;
    target.unionPayImage = null;
    target.unionPaySelect = null;
    target.waletPayImage = null;
    target.waletPaySelect = null;
    target.waitToPayHint = null;
    target.rl = null;
    target.totalMoneyTv = null;
    target.ll = null;
    target.zhifuPayImage = null;
    target.zhifuPaySelect = null;
    target.weiPayImage = null;
    target.weiPaySelect = null;
    target.moneyHint = null;
    target.activityAbsorptionButTv = null;
    target.availableMoney = null;
    target.notAvailableMoney = null;
    target.selectImages = null;

    // Listeners are detached so the views no longer hold references to the dialog through the
    // forwarding callbacks.
    viewPayClose.setOnClickListener(null);
    viewPayClose = null;
    viewZhifuPay.setOnClickListener(null);
    viewZhifuPay = null;
    viewWeiPay.setOnClickListener(null);
    viewWeiPay = null;
    viewUnionPay.setOnClickListener(null);
    viewUnionPay = null;
    viewWaletPay.setOnClickListener(null);
    viewWaletPay = null;
    viewConfir.setOnClickListener(null);
    viewConfir = null;
  }
}
