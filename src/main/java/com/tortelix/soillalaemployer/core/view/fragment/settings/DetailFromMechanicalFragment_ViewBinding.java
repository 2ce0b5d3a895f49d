/*
 * Binds the bar chart view into DetailFromMechanicalFragment.barChat1 and clears it on unbind. The
 * constructor looks up bar_chat1 in the source view and casts it to BarChart, failing if it is
 * missing. unbind nulls the field and the target, so a second call throws IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.tortelix.soillalaemployer.R;

public class DetailFromMechanicalFragment_ViewBinding implements Unbinder {
  private DetailFromMechanicalFragment target;

  @UiThread
  public DetailFromMechanicalFragment_ViewBinding(DetailFromMechanicalFragment target,
      View source) {
    this.target = target;

    target.barChat1 = Utils.findRequiredViewAsType(source, R.id.bar_chat1, "field 'barChat1'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailFromMechanicalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.barChat1 = null;
  }
}
