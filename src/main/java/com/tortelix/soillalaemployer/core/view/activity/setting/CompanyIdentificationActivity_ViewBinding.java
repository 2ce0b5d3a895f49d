/*
 * Binds the company identification screen's views to fields on the activity, looking each one up
 * under a root view. Clicks on nine of those views all go to the activity's single
 * onViewClicked(View) handler, which must tell them apart by id. Every lookup is required, so the
 * constructor fails on the UI thread as soon as an id is absent from the layout or its view has
 * the wrong type. unbind reverses the binding exactly once: it nulls every field it filled and
 * detaches every listener it set, so the activity no longer holds the view tree.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.SmsCodeView;

public class CompanyIdentificationActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private CompanyIdentificationActivity target;

  /**
   * Click sources kept only so unbind can remove their listeners. backHomeView through reapplyView
   * have no matching field on the activity, so these references are the only handle the binding
   * keeps on those views.
   */
  private View closeImView;
  private View submitTvView;
  private View sendSmsCodeView;
  private View smsCodeClickView;
  private View backHomeView;
  private View viewTvView;
  private View failBackHomeView;
  private View callServiceView;
  private View reapplyView;

  @UiThread
  public CompanyIdentificationActivity_ViewBinding(CompanyIdentificationActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIdentificationActivity_ViewBinding(final CompanyIdentificationActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the field and method in its message, if close_im is not
    // under source. castView on the next line throws the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
    target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
    closeImView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances. After one click,
    // any further click on any debounced view is dropped until the flag is reset on the next
    // main-thread pass, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain field bindings with no listener. The activity reads these directly, and each one still
    // fails at once if its id is missing or its type differs.
    target.hintRl = Utils.findRequiredViewAsType(source, R.id.hint_rl, "field 'hintRl'", RelativeLayout.class);
    target.license = Utils.findRequiredViewAsType(source, R.id.license, "field 'license'", EditText.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.id = Utils.findRequiredViewAsType(source, R.id.id, "field 'id'", EditText.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", EditText.class);
    target.cnaps = Utils.findRequiredViewAsType(source, R.id.cnaps, "field 'cnaps'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.pwd = Utils.findRequiredViewAsType(source, R.id.pwd, "field 'pwd'", EditText.class);
    target.confirmPwd = Utils.findRequiredViewAsType(source, R.id.confirm_pwd, "field 'confirmPwd'", EditText.class);
    // submit_tv is both kept as a field and routed to the shared click handler, so the activity
    // can restyle it as well as react to it.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.showPhone = Utils.findRequiredViewAsType(source, R.id.show_phone, "field 'showPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.send_sms_code, "field 'sendSmsCode' and method 'onViewClicked'");
    target.sendSmsCode = Utils.castView(view, R.id.send_sms_code, "field 'sendSmsCode'", TextView.class);
    sendSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.smsCodeLl = Utils.findRequiredViewAsType(source, R.id.sms_code_ll, "field 'smsCodeLl'", LinearLayout.class);
    // The lookup must yield the custom SmsCodeView type. Its click goes to the same handler as the
    // buttons above, distinguished only by R.id.sms_code_view.
    view = Utils.findRequiredView(source, R.id.sms_code_view, "field 'smsCodeView' and method 'onViewClicked'");
    target.smsCodeView = Utils.castView(view, R.id.sms_code_view, "field 'smsCodeView'", SmsCodeView.class);
    smsCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // keyboardView must be an android.inputmethodservice.KeyboardView, and its container is bound
    // separately as keyboardViewRl.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", KeyboardView.class);
    target.keyboardViewRl = Utils.findRequiredViewAsType(source, R.id.keyboard_view_rl, "field 'keyboardViewRl'", RelativeLayout.class);
    target.informationLl = Utils.findRequiredViewAsType(source, R.id.information_ll, "field 'informationLl'", LinearLayout.class);
    target.hintImg = Utils.findRequiredViewAsType(source, R.id.hint_img, "field 'hintImg'", ImageView.class);
    // successView, failView and waitPayLl are separate containers bound side by side. Any choice
    // of which one is visible is made by the activity, not here.
    target.successView = Utils.findRequiredViewAsType(source, R.id.success_view, "field 'successView'", LinearLayout.class);
    target.failView = Utils.findRequiredViewAsType(source, R.id.fail_view, "field 'failView'", LinearLayout.class);
    target.waitPayLl = Utils.findRequiredViewAsType(source, R.id.wait_pay_ll, "field 'waitPayLl'", LinearLayout.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", TextView.class);
    target.accountBank = Utils.findRequiredViewAsType(source, R.id.account_bank, "field 'accountBank'", TextView.class);
    // back_home, view_tv, fail_back_home, call_service and reapply are bound only for clicks.
    // Their message strings name no field because the activity keeps none for them.
    view = Utils.findRequiredView(source, R.id.back_home, "method 'onViewClicked'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_tv, "method 'onViewClicked'");
    viewTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fail_back_home, "method 'onViewClicked'");
    failBackHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_service, "method 'onViewClicked'");
    callServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reapply, "method 'onViewClicked'");
    reapplyView = view;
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
    CompanyIdentificationActivity target = this.target;
    // A second call throws instead of silently repeating, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any later call even if a line
    // below throws.
    this.target = null;

    // Nulls exactly the fields the constructor filled. A field added to the constructor needs a
    // matching line here, or the activity keeps a reference to a stale view.
    target.closeIm = null;
    target.hintRl = null;
    target.license = null;
    target.companyName = null;
    target.name = null;
    target.id = null;
    target.bankName = null;
    target.bankAccount = null;
    target.cnaps = null;
    target.phone = null;
    target.pwd = null;
    target.confirmPwd = null;
    target.submitTv = null;
    target.showPhone = null;
    target.sendSmsCode = null;
    target.smsCodeLl = null;
    target.smsCodeView = null;
    target.keyboardView = null;
    target.keyboardViewRl = null;
    target.informationLl = null;
    target.hintImg = null;
    target.successView = null;
    target.failView = null;
    target.waitPayLl = null;
    target.accountName = null;
    target.account = null;
    target.accountBank = null;

    // Removing each listener drops the anonymous listener's reference to the activity. Each stored
    // view is then nulled, so this binding holds nothing afterwards.
    closeImView.setOnClickListener(null);
    closeImView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
    sendSmsCodeView.setOnClickListener(null);
    sendSmsCodeView = null;
    smsCodeClickView.setOnClickListener(null);
    smsCodeClickView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;
    viewTvView.setOnClickListener(null);
    viewTvView = null;
    failBackHomeView.setOnClickListener(null);
    failBackHomeView = null;
    callServiceView.setOnClickListener(null);
    callServiceView = null;
    reapplyView.setOnClickListener(null);
    reapplyView = null;
  }
}
