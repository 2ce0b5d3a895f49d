/*
 * Finds the totals row and its two text views in the inflated layout and assigns them to the
 * fragment's fields; any view that is missing or of another type causes an exception. unbind
 * clears those fields again.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class TimeStatisticsDetailFragment_ViewBinding implements Unbinder {
  private TimeStatisticsDetailFragment target;

  @UiThread
  public TimeStatisticsDetailFragment_ViewBinding(TimeStatisticsDetailFragment target,
      View source) {
    this.target = target;

    target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
    target.tvTotalRoute = Utils.findRequiredViewAsType(source, R.id.tv_total_route, "field 'tvTotalRoute'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeStatisticsDetailFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to these views.
    target.llTotal = null;
    target.tvTotalRoute = null;
    target.tvTotalAmount = null;
  }
}
