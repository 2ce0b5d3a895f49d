/*
 * Binds the soil-coupon fragment's site name, count text, grid and content container to its fields
 * by id. The fields are cleared on unbind. A second unbind throws.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class SoilTickerFragment_ViewBinding implements Unbinder {
  private SoilTickerFragment target;

  @UiThread
  public SoilTickerFragment_ViewBinding(SoilTickerFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type.
    target.site_name = Utils.findRequiredViewAsType(source, R.id.site_name, "field 'site_name'", TextView.class);
    target.tickerCount = Utils.findRequiredViewAsType(source, R.id.ticker_count, "field 'tickerCount'", TextView.class);
    target.recyclerViewRight = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerViewRight'", RecyclerView.class);
    target.contentFl = Utils.findRequiredViewAsType(source, R.id.content_fl, "field 'contentFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoilTickerFragment target = this.target;
    // Clearing this.target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.site_name = null;
    target.tickerCount = null;
    target.recyclerViewRight = null;
    target.contentFl = null;
  }
}
