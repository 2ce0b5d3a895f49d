/*
 * Binds IdentityCheckActivity's nine view fields by id from a root view. Clicks on
 * get_check_code_tv and sure_amend_tv are routed to onClick through DebouncingOnClickListener.
 * unbind clears those fields and detaches both listeners, and it may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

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

public class IdentityCheckActivity_ViewBinding implements Unbinder {
  private IdentityCheckActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewGetCheckCodeTv;

  private View viewSureAmendTv;

  @UiThread
  public IdentityCheckActivity_ViewBinding(IdentityCheckActivity target) {
    // The decor view is the search root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityCheckActivity_ViewBinding(final IdentityCheckActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type. The quoted field name appears in
    // that error message.
    target.addCardTipsTv = Utils.findRequiredViewAsType(source, R.id.add_card_tips_tv, "field 'addCardTipsTv'", TextView.class);
    target.adminNameEt = Utils.findRequiredViewAsType(source, R.id.admin_name_et, "field 'adminNameEt'", EditText.class);
    target.idCardEt = Utils.findRequiredViewAsType(source, R.id.id_card_et, "field 'idCardEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.iconTv = Utils.findRequiredViewAsType(source, R.id.icon_tv, "field 'iconTv'", ImageView.class);
    target.checkCodeEt = Utils.findRequiredViewAsType(source, R.id.check_code_et, "field 'checkCodeEt'", EditText.class);
    target.lineVIv = Utils.findRequiredViewAsType(source, R.id.line_v_iv, "field 'lineVIv'", ImageView.class);
    // The two clickable views are found, cast into the activity fields, remembered here and then
    // wired to onClick.
    view = Utils.findRequiredView(source, R.id.get_check_code_tv, "field 'getCheckCodeTv' and method 'onClick'");
    target.getCheckCodeTv = Utils.castView(view, R.id.get_check_code_tv, "field 'getCheckCodeTv'", TextView.class);
    viewGetCheckCodeTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_amend_tv, "field 'sureAmendTv' and method 'onClick'");
    target.sureAmendTv = Utils.castView(view, R.id.sure_amend_tv, "field 'sureAmendTv'", TextView.class);
    viewSureAmendTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityCheckActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addCardTipsTv = null;
    target.adminNameEt = null;
    target.idCardEt = null;
    target.phoneEt = null;
    target.iconTv = null;
    target.checkCodeEt = null;
    target.lineVIv = null;
    target.getCheckCodeTv = null;
    target.sureAmendTv = null;

    // Listeners are removed so these views no longer call into the activity.
    viewGetCheckCodeTv.setOnClickListener(null);
    viewGetCheckCodeTv = null;
    viewSureAmendTv.setOnClickListener(null);
    viewSureAmendTv = null;
  }
}
