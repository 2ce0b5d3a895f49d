/*
 * Connects PayHintDialog's view fields and its click handler to the inflated layout, and undoes
 * that on unbind. The constructor looks up each id under a root view, casts the view to the
 * field's type and stores it in the dialog. For the close icon, the confirm card and the five
 * payment rows, it also keeps the view and installs a debouncing listener that forwards to
 * onViewClicked. unbind nulls every field and detaches every listener, and it can succeed only
 * once.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class PayHintDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected and rejected.
   */
  private PayHintDialog target;

  /**
   * Keeping the clickable views here lets unbind detach their listeners even after the dialog's
   * own fields have been nulled.
   */
  private View viewCloseIm;

  private View viewConfirm;

  private View viewRlXx;

  private View viewRlYsf;

  private View viewRlWx;

  private View viewRlZfb;

  private View viewRlYe;

  @UiThread
  public PayHintDialog_ViewBinding(PayHintDialog target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // window or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayHintDialog_ViewBinding(final PayHintDialog target, View source) {
    this.target = target;

    // This local is reused for each clickable view, so every lookup is stored in its field before
    // the next one overwrites it.
    View view;
    // If the id is missing or the view has the wrong type, findRequiredViewAsType throws an
    // exception whose message uses the quoted field description.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Clickable views are first found as a plain View and then cast, so the same object serves
    // both as the field and as the listener holder.
    view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
    target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
    viewCloseIm = view;
    // The debouncing listener filters repeated taps before onViewClicked runs, which then chooses
    // an action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.actualAmount = Utils.findRequiredViewAsType(source, R.id.actual_amount, "field 'actualAmount'", TextView.class);
    target.serviceCharge = Utils.findRequiredViewAsType(source, R.id.service_charge, "field 'serviceCharge'", TextView.class);
    target.orderInformation = Utils.findRequiredViewAsType(source, R.id.order_information, "field 'orderInformation'", TextView.class);
    target.orderPay = Utils.findRequiredViewAsType(source, R.id.order_pay, "field 'orderPay'", TextView.class);
    target.payWayHint = Utils.findRequiredViewAsType(source, R.id.pay_way_hint, "field 'payWayHint'", TextView.class);
    target.tvQyInfo = Utils.findRequiredViewAsType(source, R.id.tv_qy_info, "field 'tvQyInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onViewClicked'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", CardView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sureTv = Utils.findRequiredViewAsType(source, R.id.sure_tv, "field 'sureTv'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvY = Utils.findRequiredViewAsType(source, R.id.tv_y, "field 'tvY'", TextView.class);
    target.informationRl = Utils.findRequiredViewAsType(source, R.id.information_rl, "field 'informationRl'", RelativeLayout.class);
    // The field named view is bound as a plain View, so no cast is applied.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.cbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'cbWx'", CheckedTextView.class);
    target.cbZfb = Utils.findRequiredViewAsType(source, R.id.cb_zfb, "field 'cbZfb'", CheckedTextView.class);
    target.cbYsf = Utils.findRequiredViewAsType(source, R.id.cb_ysf, "field 'cbYsf'", CheckedTextView.class);
    target.cbYe = Utils.findRequiredViewAsType(source, R.id.cb_ye, "field 'cbYe'", CheckedTextView.class);
    target.cbXx = Utils.findRequiredViewAsType(source, R.id.cb_xx, "field 'cbXx'", CheckedTextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xx, "field 'rlXx' and method 'onViewClicked'");
    target.rlXx = Utils.castView(view, R.id.rl_xx, "field 'rlXx'", RelativeLayout.class);
    viewRlXx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    viewRlWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zfb, "field 'rlZfb' and method 'onViewClicked'");
    target.rlZfb = Utils.castView(view, R.id.rl_zfb, "field 'rlZfb'", RelativeLayout.class);
    viewRlZfb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ysf, "field 'rlYsf' and method 'onViewClicked'");
    target.rlYsf = Utils.castView(view, R.id.rl_ysf, "field 'rlYsf'", RelativeLayout.class);
    viewRlYsf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ye, "field 'rlYe' and method 'onViewClicked'");
    target.rlYe = Utils.castView(view, R.id.rl_ye, "field 'rlYe'", RelativeLayout.class);
    viewRlYe = view;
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
    PayHintDialog target = this.target;
    // Failing here stops a second unbind from calling setOnClickListener on the view references,
    // which the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared before the dialog's fields, so the guard above holds even if a
    // later line throws.
    this.target = null;

    target.title = null;
    target.closeIm = null;
    target.money = null;
    target.actualAmount = null;
    target.serviceCharge = null;
    target.orderInformation = null;
    target.orderPay = null;
    target.payWayHint = null;
    target.tvQyInfo = null;
    target.confirm = null;
    target.sureTv = null;
    target.tvMoney = null;
    target.tvY = null;
    target.informationRl = null;
    target.view = null;
    target.cbWx = null;
    target.cbZfb = null;
    target.cbYsf = null;
    target.cbYe = null;
    target.cbXx = null;
    target.rlXx = null;
    target.llPay = null;
    target.rlWx = null;
    target.rlZfb = null;
    target.rlYsf = null;
    target.rlYe = null;

    // Removing each listener drops the anonymous class's reference to the dialog, and nulling the
    // field lets the view itself be released.
    viewCloseIm.setOnClickListener(null);
    viewCloseIm = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewRlXx.setOnClickListener(null);
    viewRlXx = null;
    viewRlWx.setOnClickListener(null);
    viewRlWx = null;
    viewRlZfb.setOnClickListener(null);
    viewRlZfb = null;
    viewRlYsf.setOnClickListener(null);
    viewRlYsf = null;
    viewRlYe.setOnClickListener(null);
    viewRlYe = null;
  }
}
