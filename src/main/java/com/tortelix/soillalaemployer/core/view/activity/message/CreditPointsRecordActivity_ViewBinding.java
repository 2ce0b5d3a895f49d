/*
 * Binds the four views of the credit points record screen into the activity's fields and sends
 * clicks on the filter row to the activity's no-argument onViewClicked(). The filter row's View is
 * also kept here, so unbind() can detach its listener after the activity's fields are nulled.
 * unbind() may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CreditPointsRecordActivity_ViewBinding implements Unbinder {
  private CreditPointsRecordActivity target;

  /**
   * Holds the filter row so its listener can still be removed in unbind() after target.filtrateRl
   * is cleared.
   */
  private View filtrateRlView;

  @UiThread
  public CreditPointsRecordActivity_ViewBinding(CreditPointsRecordActivity target) {
    // Uses the window's decor view, so the activity's content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreditPointsRecordActivity_ViewBinding(final CreditPointsRecordActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.filtrate_rl, "field 'filtrateRl' and method 'onViewClicked'");
    target.filtrateRl = Utils.castView(view, R.id.filtrate_rl, "field 'filtrateRl'", RelativeLayout.class);
    filtrateRlView = view;
    // Debounced like the other bindings, and calls onViewClicked() without the view because the
    // activity's handler takes no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.emptyShow = Utils.findRequiredViewAsType(source, R.id.empty_show, "field 'emptyShow'", LinearLayout.class);
    target.select_month = Utils.findRequiredViewAsType(source, R.id.select_month, "field 'select_month'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditPointsRecordActivity target = this.target;
    // Throws on a second call, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filtrateRl = null;
    target.fragmentContent = null;
    target.emptyShow = null;
    target.select_month = null;

    filtrateRlView.setOnClickListener(null);
    filtrateRlView = null;
  }
}
