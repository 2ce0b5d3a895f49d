/*
 * Looks up the five views of ProjectDebriefingActivity, the fragment container and four summary
 * TextViews, and stores each in its field, with no click listeners. The one-argument constructor
 * searches from the window's decor view. findRequiredViewAsType throws when an id is absent or of
 * the wrong class, so the layout must contain all five. unbind nulls the fields and may run only
 * once.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProjectDebriefingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ProjectDebriefingActivity target;

  @UiThread
  public ProjectDebriefingActivity_ViewBinding(ProjectDebriefingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectDebriefingActivity_ViewBinding(ProjectDebriefingActivity target, View source) {
    this.target = target;

    // Each lookup is checked against the class given, e.g. fragment_content must be a FrameLayout.
    target.fragmentContent = Utils.findRequiredViewAsType(source, R.id.fragment_content, "field 'fragmentContent'", FrameLayout.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
    target.projectedVolume = Utils.findRequiredViewAsType(source, R.id.projected_volume, "field 'projectedVolume'", TextView.class);
    target.projectedFinished = Utils.findRequiredViewAsType(source, R.id.projected_finished, "field 'projectedFinished'", TextView.class);
    target.projectedTotal = Utils.findRequiredViewAsType(source, R.id.projected_total, "field 'projectedTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectDebriefingActivity target = this.target;
    // A repeat unbind fails here rather than nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContent = null;
    target.projectName = null;
    target.projectedVolume = null;
    target.projectedFinished = null;
    target.projectedTotal = null;
  }
}
