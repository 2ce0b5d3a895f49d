/*
 * Wires AdminMachineListFragment's annotated fields to views found in the inflated layout and
 * routes taps on tv_time to onViewClicked. unbind undoes this once the view is gone and must run
 * after the constructor.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AdminMachineListFragment_ViewBinding implements Unbinder {
  private AdminMachineListFragment target;

  private View timeView;

  @UiThread
  public AdminMachineListFragment_ViewBinding(final AdminMachineListFragment target, View source) {
    this.target = target;

    target.leftCountTv = Utils.findRequiredViewAsType(source, R.id.left_count_tv, "field 'leftCountTv'", TextView.class);
    target.leftHint = Utils.findRequiredViewAsType(source, R.id.left_hint, "field 'leftHint'", TextView.class);
    target.todayProvideCheck = Utils.findRequiredViewAsType(source, R.id.today_provide_check, "field 'todayProvideCheck'", TextView.class);
    target.todayProvideDumping = Utils.findRequiredViewAsType(source, R.id.today_provide_dumping, "field 'todayProvideDumping'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Kept so unbind can detach the click listener after the target's fields are nulled.
    timeView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is dispatched,
    // in addition to the fragment's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdminMachineListFragment target = this.target;
    // A second unbind call throws, since the first call clears target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftCountTv = null;
    target.leftHint = null;
    target.todayProvideCheck = null;
    target.todayProvideDumping = null;
    target.tvTime = null;
    target.content = null;
    target.root = null;

    timeView.setOnClickListener(null);
    timeView = null;
  }
}
