/*
 * Attaches debounced click listeners to the views img_scan_car_home_work and
 * img_scan_code_home_work, each forwarding to the dialog's onViewClicked; no view fields are
 * assigned. The one-argument constructor searches the dialog window's decor view. unbind removes
 * both listeners and throws if called again.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public final class ShowScanCodeCarDialog_ViewBinding implements Unbinder {
  private ShowScanCodeCarDialog target;

  private View carHomeWorkView;
  private View codeHomeWorkView;

  @UiThread
  public ShowScanCodeCarDialog_ViewBinding(ShowScanCodeCarDialog target) {
    this(target,target.getWindow().getDecorView());
  }

  @UiThread
  public ShowScanCodeCarDialog_ViewBinding(final ShowScanCodeCarDialog target, View source) {
    this.target = target;

    View view;
    // Both views are required, so a missing ID throws while binding.
    view = Utils.findRequiredView(source, R.id.img_scan_car_home_work, "method 'onViewClicked'");
    carHomeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_scan_code_home_work, "method 'onViewClicked'");
    codeHomeWorkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    carHomeWorkView.setOnClickListener(null);
    carHomeWorkView = null;
    codeHomeWorkView.setOnClickListener(null);
    codeHomeWorkView = null;
  }
}
