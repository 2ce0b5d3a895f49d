/*
 * Connects the detail screen's views to fields of a ProjectModifyRecordDetailActivity and sends
 * clicks on its two row layouts to the activity's onViewClicked. The constructor finds each view
 * by id under a root view and fails if a required id is missing. It keeps the two clickable views
 * so that unbind can detach their listeners. unbind may run once; after it, every field it bound
 * is null.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectModifyRecordDetailActivity_ViewBinding implements Unbinder {
  private ProjectModifyRecordDetailActivity target;

  /**
   * These are kept only so unbind can remove the click listeners after the activity's rlOne and
   * rlTwo fields have been nulled.
   */
  private View rlOneView;
  private View rlTwoView;

  @UiThread
  public ProjectModifyRecordDetailActivity_ViewBinding(ProjectModifyRecordDetailActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectModifyRecordDetailActivity_ViewBinding(final ProjectModifyRecordDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.vStart = Utils.findRequiredView(source, R.id.v_start, "field 'vStart'");
    // The quoted description appears only in the error raised when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_one, "field 'rlOne' and method 'onViewClicked'");
    target.rlOne = Utils.castView(view, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
    rlOneView = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one, and it
    // passes the clicked view so one handler can serve both rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.vEnd = Utils.findRequiredView(source, R.id.v_end, "field 'vEnd'");
    view = Utils.findRequiredView(source, R.id.rl_two, "field 'rlTwo' and method 'onViewClicked'");
    target.rlTwo = Utils.castView(view, R.id.rl_two, "field 'rlTwo'", RelativeLayout.class);
    rlTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvCarTang = Utils.findRequiredViewAsType(source, R.id.tv_car_tang, "field 'tvCarTang'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectModifyRecordDetailActivity target = this.target;
    // this.target is cleared right after the check, so a second call finds null and throws instead
    // of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vStart = null;
    target.rlOne = null;
    target.vEnd = null;
    target.rlTwo = null;
    target.tvCarNum = null;
    target.tvCarTang = null;
    target.ll = null;

    // Each listener holds the activity through its closure, so removing it stops these views from
    // keeping the activity reachable.
    rlOneView.setOnClickListener(null);
    rlOneView = null;
    rlTwoView.setOnClickListener(null);
    rlTwoView = null;
  }
}
