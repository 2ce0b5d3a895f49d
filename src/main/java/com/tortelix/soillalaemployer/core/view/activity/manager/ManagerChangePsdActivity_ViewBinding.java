/*
 * Butter Knife binding for ManagerChangePsdActivity. The constructor resolves every annotated
 * field from the source view, and only the confirm button gets a debouncing listener, which
 * forwards to onClick. unbind nulls the fields and removes that listener; calling it again throws
 * IllegalStateException.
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

public class ManagerChangePsdActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to mark the bindings as cleared.
   */
  private ManagerChangePsdActivity target;

  /**
   * This is the only view with a listener, kept so that unbind can remove it.
   */
  private View viewConfirm;

  @UiThread
  public ManagerChangePsdActivity_ViewBinding(ManagerChangePsdActivity target) {
    // Lookups start from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManagerChangePsdActivity_ViewBinding(final ManagerChangePsdActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the layout lacks the id, and that includes the icon views and
    // manager_last_psd.
    target.addProjectPsdOldIcon = Utils.findRequiredViewAsType(source, R.id.add_project_psd_old_icon, "field 'addProjectPsdOldIcon'", ImageView.class);
    target.addProjectPsd1Icon = Utils.findRequiredViewAsType(source, R.id.add_project_psd_1_icon, "field 'addProjectPsd1Icon'", ImageView.class);
    target.phoneNumEt = Utils.findRequiredViewAsType(source, R.id.phone_num_et11, "field 'phoneNumEt'", EditText.class);
    target.projectLastPsd = Utils.findRequiredViewAsType(source, R.id.manager_last_psd, "field 'projectLastPsd'", EditText.class);
    target.addProjectPsd1Txt = Utils.findRequiredViewAsType(source, R.id.add_project_psd_1_txt, "field 'addProjectPsd1Txt'", EditText.class);
    target.addProjectPsd2Icon = Utils.findRequiredViewAsType(source, R.id.add_project_psd_2_icon, "field 'addProjectPsd2Icon'", ImageView.class);
    target.addProjectPsd2Txt = Utils.findRequiredViewAsType(source, R.id.add_project_psd_2_txt, "field 'addProjectPsd2Txt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.manager_change_psd_confirm, "field 'managerChangePsdConfirm' and method 'onClick'");
    target.managerChangePsdConfirm = Utils.castView(view, R.id.manager_change_psd_confirm, "field 'managerChangePsdConfirm'", TextView.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerChangePsdActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProjectPsdOldIcon = null;
    target.addProjectPsd1Icon = null;
    target.phoneNumEt = null;
    target.projectLastPsd = null;
    target.addProjectPsd1Txt = null;
    target.addProjectPsd2Icon = null;
    target.addProjectPsd2Txt = null;
    target.managerChangePsdConfirm = null;

    // Removing the listener drops its reference to the activity.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
