/*
 * Connects ChooseProjectListActivity's annotated fields and click handler to the views of its
 * layout. The constructor looks up each id under the source view, casts it to the field's type and
 * assigns it. The two clickable views also get listeners that forward to onViewClicked. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ChooseProjectListActivity_ViewBinding implements Unbinder {
  private ChooseProjectListActivity target;

  /**
   * Kept so unbind can detach the listener even after the target's field has been nulled.
   */
  private View addNewProjectConfirmView;

  private View projectLookYjgView;

  @UiThread
  public ChooseProjectListActivity_ViewBinding(ChooseProjectListActivity target) {
    // With no explicit source, lookups run against the window's decor view, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseProjectListActivity_ViewBinding(final ChooseProjectListActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the message names both the
    // field and the method that needed it.
    view = Utils.findRequiredView(source, R.id.add_new_project_confirm, "field 'addNewProjectConfirm' and method 'onViewClicked'");
    target.addNewProjectConfirm = Utils.castView(view, R.id.add_new_project_confirm, "field 'addNewProjectConfirm'", RelativeLayout.class);
    addNewProjectConfirmView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectConfirmRl = Utils.findRequiredViewAsType(source, R.id.project_confirm_rl, "field 'projectConfirmRl'", RelativeLayout.class);
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.project_look_yjg_tv, "field 'projectLookYjgTv' and method 'onViewClicked'");
    target.projectLookYjgTv = Utils.castView(view, R.id.project_look_yjg_tv, "field 'projectLookYjgTv'", TextView.class);
    projectLookYjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectList = Utils.findRequiredViewAsType(source, R.id.project_list, "field 'projectList'", RelativeLayout.class);
    target.projectConfirmTv = Utils.findRequiredViewAsType(source, R.id.project_confirm_tv, "field 'projectConfirmTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseProjectListActivity target = this.target;
    // target doubles as the bound flag: null means the bindings are already cleared, so a second
    // unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addNewProjectConfirm = null;
    target.projectConfirmRl = null;
    target.fragmentContent = null;
    target.projectLookYjgTv = null;
    target.projectList = null;
    target.projectConfirmTv = null;

    // Listeners are removed through the kept view references, because the target's own fields were
    // nulled just above.
    addNewProjectConfirmView.setOnClickListener(null);
    addNewProjectConfirmView = null;
    projectLookYjgView.setOnClickListener(null);
    projectLookYjgView = null;
  }
}
