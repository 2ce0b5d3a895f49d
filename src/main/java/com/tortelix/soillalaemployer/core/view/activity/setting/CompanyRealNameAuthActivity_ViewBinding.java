/*
 * Binds CompanyRealNameAuthActivity's fields to views under a root view and sends clicks on iv and
 * next_step to its onViewClicked(View); unbind undoes both. Each lookup is required, so a missing
 * id or a wrong view type fails the constructor, and unbind may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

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

public class CompanyRealNameAuthActivity_ViewBinding implements Unbinder {
  private CompanyRealNameAuthActivity target;

  /**
   * Kept only so unbind can detach the two click listeners.
   */
  private View ivView;
  private View nextStepView;

  @UiThread
  public CompanyRealNameAuthActivity_ViewBinding(CompanyRealNameAuthActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyRealNameAuthActivity_ViewBinding(final CompanyRealNameAuthActivity target,
      View source) {
    this.target = target;

    View view;
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.hint_img, "field 'hintImg'", ImageView.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv, "field 'iv' and method 'onViewClicked'");
    target.iv = Utils.castView(view, R.id.iv, "field 'iv'", ImageView.class);
    ivView = view;
    // Both click sources share ButterKnife's debounce flag, on top of the ClickUtils.isFastClick
    // guard inside the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.companyHint = Utils.findRequiredViewAsType(source, R.id.company_hint, "field 'companyHint'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", EditText.class);
    target.bankNameHint = Utils.findRequiredViewAsType(source, R.id.bank_name_hint, "field 'bankNameHint'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.cnaps = Utils.findRequiredViewAsType(source, R.id.cnaps, "field 'cnaps'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.next_step, "field 'nextStep' and method 'onViewClicked'");
    // next_step is also kept as nextStep so refreshNextButton can restyle it.
    target.nextStep = Utils.castView(view, R.id.next_step, "field 'nextStep'", TextView.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyRealNameAuthActivity target = this.target;
    // A second call throws. target is nulled before the fields are cleared, so the guard holds
    // even if a later line throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Mirrors the constructor's assignments; keep the two lists in step when adding a view.
    target.hintImg = null;
    target.bankAccount = null;
    target.iv = null;
    target.companyHint = null;
    target.companyName = null;
    target.license = null;
    target.bankNameHint = null;
    target.bankName = null;
    target.cnaps = null;
    target.phone = null;
    target.nextStep = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivView.setOnClickListener(null);
    ivView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
  }
}
