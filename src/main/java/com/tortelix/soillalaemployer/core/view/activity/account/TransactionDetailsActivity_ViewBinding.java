/*
 * Looks up the views of the transaction details layout, stores each in a field of
 * TransactionDetailsActivity, and gives the project detail row a click listener that calls the
 * activity's no-argument onClick. The one-argument constructor searches from the window's decor
 * view, so the content layout must already be set; the two-argument constructor accepts any root
 * view. unbind later clears every field and detaches the listener, and it can run only once per
 * binding. Each lookup throws if its view is missing or has the wrong type, so a layout edit that
 * drops one of these ids breaks the screen as soon as binding runs.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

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

public class TransactionDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private TransactionDetailsActivity target;

  /**
   * The project detail row, kept only so unbind can remove its click listener.
   */
  private View view2131299175;

  @UiThread
  public TransactionDetailsActivity_ViewBinding(TransactionDetailsActivity target) {
    // Searching from the decor view covers the whole window, so every id below must be present in
    // the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailsActivity_ViewBinding(final TransactionDetailsActivity target,
      View source) {
    this.target = target;


    // The quoted text names the field and is used only in the exception message when the lookup
    // fails.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.transTncomeTv = Utils.findRequiredViewAsType(source, R.id.trans_tncome_tv, "field 'transTncomeTv'", TextView.class);
    target.yuanTv = Utils.findRequiredViewAsType(source, R.id.yuan_tv, "field 'yuanTv'", TextView.class);
    target.transTypeTv = Utils.findRequiredViewAsType(source, R.id.trans_type_tv, "field 'transTypeTv'", TextView.class);
    target.transactionDetailsPayDhTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_dh_tv, "field 'transactionDetailsPayDhTv'"
            , TextView.class);
    target.transactionDetailsDhnumTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_dhnum_tv, "field 'transactionDetailsDhnumTv'",
            TextView.class);
    target.transactionDetailsPayTypeTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_type_tv, "field 'transactionDetailsPayTypeTv'",
            TextView.class);
    target.transactionDetailsTypeTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_type_tv, "field 'transactionDetailsTypeTv'", TextView.class);
    target.transactionTncomeTypeTv = Utils.findRequiredViewAsType(source, R.id.transaction_tncome_type_tv, "field 'transactionTncomeTypeTv'", TextView.class);
    target.transactionTncomeTv = Utils.findRequiredViewAsType(source, R.id.transaction_tncome_tv, "field 'transactionTncomeTv'", TextView.class);
    target.transactionDetailsPayMetTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_met_tv, "field 'transactionDetailsPayMetTv'",
            TextView.class);
    target.transactionDetailsMethodTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_method_tv, "field 'transactionDetailsMethodTv'",
            TextView.class);
    target.transactionDetailsPayTimeTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_pay_time_tv, "field 'transactionDetailsPayTimeTv'",
            TextView.class);
    target.transactionDetailsTimeTv = Utils.findRequiredViewAsType(source, R.id.transaction_details_time_tv, "field 'transactionDetailsTimeTv'", TextView.class);
    target.transactionBalanceTv = Utils.findRequiredViewAsType(source, R.id.transaction_balance_tv, "field 'transactionBalanceTv'", TextView.class);
    target.transactionCostNameTv = Utils.findRequiredViewAsType(source, R.id.transaction_cost_name_tv, "field 'transactionCostNameTv'", TextView.class);
    target.transactionCostNameRl = Utils.findRequiredViewAsType(source, R.id.transaction_cost_name_rl, "field 'transactionCostNameRl'", RelativeLayout.class);
    target.ll_site_list_item = Utils.findRequiredViewAsType(source, R.id.ll_site_list_item, "field 'll_site_list_item'", LinearLayout.class);
    // Found as a plain View first because the same object is cast into the field and also given
    // the click listener; the description names both uses, so a failure message points to either.
    View view = Utils.findRequiredView(source, R.id.rl_project_detail, "field 'rlProjectDetail' and method 'onClick'");
    target.rlProjectDetail = Utils.castView(view, R.id.rl_project_detail, "field 'rlProjectDetail'", RelativeLayout.class);
    view2131299175 = view;
    // The debouncing listener ignores a click that arrives before the previous debounced click has
    // been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvProjectDetail = Utils.findRequiredViewAsType(source, R.id.tv_project_detail, "field 'tvProjectDetail'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address, "field 'tvProjectAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionDetailsActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding stops holding the activity even if a later line
    // throws.
    this.target = null;

    target.ivIcon = null;
    target.transTncomeTv = null;
    target.yuanTv = null;
    target.transTypeTv = null;
    target.transactionDetailsPayDhTv = null;
    target.transactionDetailsDhnumTv = null;
    target.transactionDetailsPayTypeTv = null;
    target.transactionDetailsTypeTv = null;
    target.transactionTncomeTypeTv = null;
    target.transactionTncomeTv = null;
    target.transactionDetailsPayMetTv = null;
    target.transactionDetailsMethodTv = null;
    target.transactionDetailsPayTimeTv = null;
    target.transactionDetailsTimeTv = null;
    target.transactionBalanceTv = null;
    target.transactionCostNameTv = null;
    target.transactionCostNameRl = null;
    target.ll_site_list_item = null;
    target.rlProjectDetail = null;
    target.tvProjectDetail = null;
    target.tvProjectName = null;
    target.tvProjectAddress = null;

    // Removing the listener drops the anonymous class that refers to the activity, so the row no
    // longer keeps the activity reachable.
    view2131299175.setOnClickListener(null);
    view2131299175 = null;
  }
}
