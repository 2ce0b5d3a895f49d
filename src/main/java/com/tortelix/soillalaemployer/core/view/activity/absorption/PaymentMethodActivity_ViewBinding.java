/*
 * Connects PaymentMethodActivity's annotated fields to the views of its layout and routes taps on
 * five of them to onViewClicked. The constructor looks up each required view by id under a source
 * view, which is the window's decor view by default, casts it and stores it on the target. The
 * clickable views are also kept here and get a DebouncingOnClickListener. unbind reverses all of
 * this: it clears the target, nulls every field on the activity, and detaches and drops the
 * listeners. It may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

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

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, which is how a second unbind call is detected.
   */
  private PaymentMethodActivity target;

  /**
   * The five clickable views are kept here so unbind can remove their listeners even though the
   * activity's own fields are nulled first.
   */
  private View sureTvView;
  private View backSiteTvView;
  private View findCarTvView;
  private View sureTv1View;
  private View backSiteTv1View;

  @UiThread
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    // With no explicit root, the lookup searches the whole window through its decor view, so the
    // activity's layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodActivity_ViewBinding(final PaymentMethodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted string names the field in that error.
    target.orderCountdown = Utils.findRequiredViewAsType(source, R.id.order_countdown, "field 'orderCountdown'", TextView.class);
    target.paymentMethodPlaceOrderIv = Utils.findRequiredViewAsType(source, R.id.payment_method_place_order_iv, "field 'paymentMethodPlaceOrderIv'", ImageView.class);
    target.paymentMethodXdLl = Utils.findRequiredViewAsType(source, R.id.payment_method_xd_ll, "field 'paymentMethodXdLl'", LinearLayout.class);
    target.paymentMethodXxzzIv = Utils.findRequiredViewAsType(source, R.id.payment_method_xxzz_iv, "field 'paymentMethodXxzzIv'", ImageView.class);
    target.paymentMethodXxzzLl = Utils.findRequiredViewAsType(source, R.id.payment_method_xxzz_ll, "field 'paymentMethodXxzzLl'", LinearLayout.class);
    target.paymentMethodDfqIv = Utils.findRequiredViewAsType(source, R.id.payment_method_dfq_iv, "field 'paymentMethodDfqIv'", ImageView.class);
    target.paymentMethodRl = Utils.findRequiredViewAsType(source, R.id.payment_method_rl, "field 'paymentMethodRl'", RelativeLayout.class);
    target.paymentMethodNameTv = Utils.findRequiredViewAsType(source, R.id.payment_method_name_tv, "field 'paymentMethodNameTv'", TextView.class);
    target.paymentMethodPhoneTv = Utils.findRequiredViewAsType(source, R.id.payment_method_phone_tv, "field 'paymentMethodPhoneTv'", TextView.class);
    target.paymentMethodNameAccountTv = Utils.findRequiredViewAsType(source, R.id.payment_method_name_account_tv, "field 'paymentMethodNameAccountTv'", TextView.class);
    target.paymentMethodAccountNumTv = Utils.findRequiredViewAsType(source, R.id.payment_method_account_num_tv, "field 'paymentMethodAccountNumTv'", TextView.class);
    // For clickable views the view is found once and then cast, so the field and the listener
    // share the same instance; the description also names onViewClicked, so a failure points to
    // the click binding too.
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    sureTvView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // runs the re-enable step it posts. This check happens before onViewClicked applies its own
    // fast-click filter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_site_tv, "field 'backSiteTv' and method 'onViewClicked'");
    target.backSiteTv = Utils.castView(view, R.id.back_site_tv, "field 'backSiteTv'", TextView.class);
    backSiteTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_car_tv, "field 'findCarTv' and method 'onViewClicked'");
    target.findCarTv = Utils.castView(view, R.id.find_car_tv, "field 'findCarTv'", TextView.class);
    findCarTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llB and llA receive only a field and no listener, since the activity just changes their
    // visibility.
    target.llB = Utils.findRequiredViewAsType(source, R.id.ll_b, "field 'llB'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv1, "field 'sureTv1' and method 'onViewClicked'");
    target.sureTv1 = Utils.castView(view, R.id.sure_tv1, "field 'sureTv1'", TextView.class);
    sureTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_site_tv1, "field 'backSiteTv1' and method 'onViewClicked'");
    target.backSiteTv1 = Utils.castView(view, R.id.back_site_tv1, "field 'backSiteTv1'", TextView.class);
    backSiteTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llA = Utils.findRequiredViewAsType(source, R.id.ll_a, "field 'llA'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodActivity target = this.target;
    // A second call throws IllegalStateException because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity; any later use of them there throws
    // NullPointerException.
    target.orderCountdown = null;
    target.paymentMethodPlaceOrderIv = null;
    target.paymentMethodXdLl = null;
    target.paymentMethodXxzzIv = null;
    target.paymentMethodXxzzLl = null;
    target.paymentMethodDfqIv = null;
    target.paymentMethodRl = null;
    target.paymentMethodNameTv = null;
    target.paymentMethodPhoneTv = null;
    target.paymentMethodNameAccountTv = null;
    target.paymentMethodAccountNumTv = null;
    target.sureTv = null;
    target.backSiteTv = null;
    target.findCarTv = null;
    target.llB = null;
    target.sureTv1 = null;
    target.backSiteTv1 = null;
    target.llA = null;

    // Listeners are removed through the references kept here, because the activity's matching
    // fields are already null at this point.
    sureTvView.setOnClickListener(null);
    sureTvView = null;
    backSiteTvView.setOnClickListener(null);
    backSiteTvView = null;
    findCarTvView.setOnClickListener(null);
    findCarTvView = null;
    sureTv1View.setOnClickListener(null);
    sureTv1View = null;
    backSiteTv1View.setOnClickListener(null);
    backSiteTv1View = null;
  }
}
