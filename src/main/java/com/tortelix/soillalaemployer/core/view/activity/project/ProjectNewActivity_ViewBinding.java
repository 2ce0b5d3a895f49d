/*
 * Connects ProjectNewActivity's add button, search field and cancel button to its fields. Clicks
 * on the add button are sent to onViewClicked through a DebouncingOnClickListener. Only the add
 * view is kept for unbind, because it is the only view given a listener here; the activity sets
 * the search and cancel listeners itself. unbind clears the fields and that listener, and it
 * throws if called a second time.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectNewActivity_ViewBinding implements Unbinder {
  private ProjectNewActivity target;

  private View addView;

  @UiThread
  public ProjectNewActivity_ViewBinding(ProjectNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectNewActivity_ViewBinding(final ProjectNewActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so the clicked view p0 is not passed on.
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAdd = null;
    target.etSearch = null;
    target.tvCancel = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
