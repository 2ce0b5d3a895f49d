/*
 * Binds TransactionDetailActivity's views and clicks: the constructor finds each required view by
 * id in the given root, stores it in the target's field, and wires the date row, the type filter
 * and the direction selector to the target's onViewClicked through DebouncingOnClickListener.
 * unbind reverses this by clearing the target fields and removing the listeners; it can run only
 * once.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TransactionDetailActivity_ViewBinding implements Unbinder {
  private TransactionDetailActivity target;

  private View screenTvView;

  private View llFilterView;

  private View filtrateRlView;

  @UiThread
  public TransactionDetailActivity_ViewBinding(TransactionDetailActivity target) {
    // Uses the activity window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionDetailActivity_ViewBinding(final TransactionDetailActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredView fails at bind time if the layout lacks the id, so a renamed view shows up
    // at once.
    target.selectMonth = Utils.findRequiredViewAsType(source, R.id.select_month, "field 'selectMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.screen_tv, "field 'screenTv' and method 'onViewClicked'");
    target.screenTv = Utils.castView(view, R.id.screen_tv, "field 'screenTv'", TextView.class);
    screenTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    llFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // filtrate_rl has no field in the activity; only its click is bound, and the view is kept so
    // unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.filtrate_rl, "method 'onViewClicked'");
    filtrateRlView = view;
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
    TransactionDetailActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectMonth = null;
    target.screenTv = null;
    target.tvFilter = null;
    target.llFilter = null;

    screenTvView.setOnClickListener(null);
    screenTvView = null;
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    filtrateRlView.setOnClickListener(null);
    filtrateRlView = null;
  }
}
