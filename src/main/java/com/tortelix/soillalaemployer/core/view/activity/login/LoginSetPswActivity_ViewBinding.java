/*
 * Fills the four view fields of a LoginSetPswActivity from a root view, and clears them again in
 * unbind(). None of the four gets a listener here; the activity sets its own click handling.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class LoginSetPswActivity_ViewBinding implements Unbinder {
  private LoginSetPswActivity target;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  @UiThread
  public LoginSetPswActivity_ViewBinding(LoginSetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSetPswActivity_ViewBinding(LoginSetPswActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong class, and names the field
    // in the message.
    target.setPswDescTv = Utils.findRequiredViewAsType(source, R.id.set_psw_desc_tv, "field 'setPswDescTv'", TextView.class);
    target.setPswEt = Utils.findRequiredViewAsType(source, R.id.set_psw_et, "field 'setPswEt'", EditText.class);
    target.surePswEt = Utils.findRequiredViewAsType(source, R.id.sure_psw_et, "field 'surePswEt'", EditText.class);
    target.setPswTv = Utils.findRequiredViewAsType(source, R.id.set_psw_tv, "field 'setPswTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSetPswActivity target = this.target;
    // Fails on a second call, because target is set to null just below before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setPswDescTv = null;
    target.setPswEt = null;
    target.surePswEt = null;
    target.setPswTv = null;
  }
}
