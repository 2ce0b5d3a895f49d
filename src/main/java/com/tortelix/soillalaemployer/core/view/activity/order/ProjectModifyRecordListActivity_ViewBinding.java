/*
 * Connects tvNum, selectMonth and filtrateRl of a ProjectModifyRecordListActivity to views found
 * by id under a root view. Clicks on the filter layout go to the activity's onViewClicked, which
 * opens the date chooser. unbind nulls those fields, detaches the listener, and throws if called a
 * second time.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectModifyRecordListActivity_ViewBinding implements Unbinder {
  private ProjectModifyRecordListActivity target;

  private View filtrateView;

  @UiThread
  public ProjectModifyRecordListActivity_ViewBinding(ProjectModifyRecordListActivity target) {
    // The decor view is the search root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectModifyRecordListActivity_ViewBinding(final ProjectModifyRecordListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.selectMonth = Utils.findRequiredViewAsType(source, R.id.select_month, "field 'selectMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.filtrate_rl, "field 'filtrateRl' and method 'onViewClicked'");
    target.filtrateRl = Utils.castView(view, R.id.filtrate_rl, "field 'filtrateRl'", RelativeLayout.class);
    // The view is kept apart from the activity field so unbind can still remove its listener after
    // filtrateRl is nulled.
    filtrateView = view;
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
    ProjectModifyRecordListActivity target = this.target;
    // Clearing this.target right after the check makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNum = null;
    target.selectMonth = null;
    target.filtrateRl = null;

    filtrateView.setOnClickListener(null);
    filtrateView = null;
  }
}
