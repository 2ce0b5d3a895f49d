/*
 * Binds the confirmation screen's image and text views into CompanyCheckAnthInfoActivity's fields.
 * Taps on the submit view go through a debounced listener to the no-argument onViewClicked. unbind
 * clears those fields and that listener, and may be called only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CompanyCheckAnthInfoActivity_ViewBinding implements Unbinder {
  private CompanyCheckAnthInfoActivity target;

  private View viewSubmitTv;

  @UiThread
  public CompanyCheckAnthInfoActivity_ViewBinding(CompanyCheckAnthInfoActivity target) {
    // Looks up views from the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCheckAnthInfoActivity_ViewBinding(final CompanyCheckAnthInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has the wrong type, naming the field in
    // the message, so a layout mismatch fails at bind time.
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.hint_img, "field 'hintImg'", ImageView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", TextView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.cnaps = Utils.findRequiredViewAsType(source, R.id.cnaps, "field 'cnaps'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    // The handler passes no view, matching onViewClicked's empty signature, since submit is the
    // only clickable view here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCheckAnthInfoActivity target = this.target;
    // A repeat call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintImg = null;
    target.companyName = null;
    target.license = null;
    target.name = null;
    target.id = null;
    target.bankAccount = null;
    target.bankName = null;
    target.cnaps = null;
    target.phone = null;
    target.submitTv = null;

    // Detaching the listener drops the reference to target that it captured and the submit view
    // held.
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
