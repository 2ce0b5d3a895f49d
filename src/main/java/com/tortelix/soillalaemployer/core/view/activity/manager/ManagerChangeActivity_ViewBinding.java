/*
 * Butter Knife binding for ManagerChangeActivity. The constructor looks up each annotated view
 * under the source view and casts it into the activity's fields. It also wires debouncing
 * listeners on the project name and the confirm button, and both call onClick. unbind clears those
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.tortelix.soillalaemployer.core.view.activity.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ManagerChangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private ManagerChangeActivity target;

  /**
   * Views that carry listeners are kept here so unbind can detach them after the activity fields
   * are cleared.
   */
  private View viewProjectNameDetail;

  private View viewConfirm;

  @UiThread
  public ManagerChangeActivity_ViewBinding(ManagerChangeActivity target) {
    // The window's decor view is the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerChangeActivity_ViewBinding(final ManagerChangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.project_name_detail, "field 'projectNameDetail' and method 'onClick'");
    target.projectNameDetail = Utils.castView(view, R.id.project_name_detail, "field 'projectNameDetail'", TextView.class);
    viewProjectNameDetail = view;
    // This debouncing sits on top of the ClickUtils.isFastClick check inside onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.projectManagerName = Utils.findRequiredViewAsType(source, R.id.project_manager_name, "field 'projectManagerName'", EditText.class);
    target.projectManagerPhone = Utils.findRequiredViewAsType(source, R.id.project_manager_phone, "field 'projectManagerPhone'", EditText.class);
    target.projectManagerPwd = Utils.findRequiredViewAsType(source, R.id.project_manager_pwd, "field 'projectManagerPwd'", EditText.class);
    target.projectManagerPPwd = Utils.findRequiredViewAsType(source, R.id.project_manager_p_pwd, "field 'projectManagerPPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.manager_change_psd_confirm, "field 'managerChangePsdConfirm' and method 'onClick'");
    target.managerChangePsdConfirm = Utils.castView(view, R.id.manager_change_psd_confirm, "field 'managerChangePsdConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.projectEnter = Utils.findRequiredViewAsType(source, R.id.project_enter, "field 'projectEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerChangeActivity target = this.target;
    // Reading target before nulling it lets the rest of unbind work on the saved reference while
    // the field already marks the bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.projectNameDetail = null;
    target.projectManagerName = null;
    target.projectManagerPhone = null;
    target.projectManagerPwd = null;
    target.projectManagerPPwd = null;
    target.managerChangePsdConfirm = null;
    target.projectEnter = null;

    // Detaching the listeners drops their references to the activity.
    viewProjectNameDetail.setOnClickListener(null);
    viewProjectNameDetail = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
