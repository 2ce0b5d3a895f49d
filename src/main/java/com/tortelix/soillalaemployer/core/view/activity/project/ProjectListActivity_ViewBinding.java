/*
 * Connects ProjectListActivity's fields to views in its layout and routes clicks to the activity's
 * two handler methods. The constructor looks up each view by id and fails if a view is missing or
 * has the wrong type. It assigns each view to the target field and wraps the clickable ones in
 * DebouncingOnClickListener. It keeps references to those clickable views so that unbind can
 * detach their listeners. unbind works only once: a second call throws, because target is cleared
 * on the first call.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is what marks the binding as
   * cleared.
   */
  private ProjectListActivity target;

  /**
   * These five views are kept only so that unbind can remove their click listeners.
   */
  private View titleLeftView;
  private View confirmView;
  private View wjgView;
  private View yjgView;
  private View lookYjgView;

  @UiThread
  public ProjectListActivity_ViewBinding(ProjectListActivity target) {
    // Binds against the window's decor view, so the layout must already be set on the window or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectListActivity_ViewBinding(final ProjectListActivity target, View source) {
    this.target = target;

    View view;
    // The description string appears in the error that is raised when the view is absent or cannot
    // be cast.
    view = Utils.findRequiredView(source, R.id.title_left_iv, "field 'titleLeftIv' and method 'OnClick'");
    target.titleLeftIv = Utils.castView(view, R.id.title_left_iv, "field 'titleLeftIv'", ImageView.class);
    titleLeftView = view;
    // The back icon and the add-project row both go to OnClick, whose own fast-click check applies
    // on top of this debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.titleCenterTv = Utils.findRequiredViewAsType(source, R.id.title_center_tv, "field 'titleCenterTv'", TextView.class);
    target.titleRightTv = Utils.findRequiredViewAsType(source, R.id.title_right_tv, "field 'titleRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_new_project_confirm, "field 'addNewProjectConfirm' and method 'OnClick'");
    target.addNewProjectConfirm = Utils.castView(view, R.id.add_new_project_confirm, "field 'addNewProjectConfirm'", LinearLayout.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mParent = Utils.findRequiredViewAsType(source, R.id.project_list, "field 'mParent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.project_wjg_tv, "field 'projectWjgTv' and method 'onViewClicked'");
    target.projectWjgTv = Utils.castView(view, R.id.project_wjg_tv, "field 'projectWjgTv'", TextView.class);
    wjgView = view;
    // Both toggles and the link go to onViewClicked, which dispatches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.project_yjg_tv, "field 'projectYjgTv' and method 'onViewClicked'");
    target.projectYjgTv = Utils.castView(view, R.id.project_yjg_tv, "field 'projectYjgTv'", TextView.class);
    yjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.projectLl = Utils.findRequiredViewAsType(source, R.id.project_ll, "field 'projectLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.project_look_yjg_tv, "field 'projectLookYjgTv' and method 'onViewClicked'");
    target.projectLookYjgTv = Utils.castView(view, R.id.project_look_yjg_tv, "field 'projectLookYjgTv'", TextView.class);
    lookYjgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectListActivity target = this.target;
    // Guards against a second unbind; target is nulled before any field, so a repeated call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLeftIv = null;
    target.titleCenterTv = null;
    target.titleRightTv = null;
    target.addNewProjectConfirm = null;
    target.mParent = null;
    target.projectWjgTv = null;
    target.projectYjgTv = null;
    target.projectLl = null;
    target.projectLookYjgTv = null;

    // Listeners are removed so that the views no longer reach the activity through the anonymous
    // listener classes.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    wjgView.setOnClickListener(null);
    wjgView = null;
    yjgView.setOnClickListener(null);
    yjgView = null;
    lookYjgView.setOnClickListener(null);
    lookYjgView = null;
  }
}
