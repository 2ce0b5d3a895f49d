/*
 * Wires a company authentication screen to its layout. The constructor finds each required view
 * under a root view and stores it in the matching field of the target activity. For eleven
 * clickable views it installs a debounced listener that passes the clicked view to
 * target.onViewClicked(View). Because every listener calls that same method, the method has to
 * tell the views apart by the view it receives. unbind may run only once; afterwards the target's
 * view fields are null and no bound view keeps a listener pointing back at the activity.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CompanyAuthenticaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and kept until unbind, which sets it to null and uses that null to
   * reject a second call.
   */
  private CompanyAuthenticaActivity target;

  /**
   * The view* fields keep the clickable views themselves, apart from the target's fields, so
   * unbind can still reach them to remove listeners after it has nulled the target's references.
   */
  private View viewFront;

  private View viewBack;

  private View viewLicense;

  private View viewOpenAccount;

  private View viewSubmitTv;

  private View viewReloadFront;

  private View viewReloadBack;

  private View viewReloadLicense;

  private View viewReloadOpenAccount;

  private View viewOpenBankCity;

  /**
   * Unlike the others, this layout has no field on the target, so this reference is the only
   * handle unbind has for detaching its listener.
   */
  private View viewOpenBankCityLayout;

  @UiThread
  public CompanyAuthenticaActivity_ViewBinding(CompanyAuthenticaActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set;
    // otherwise the required-view lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthenticaActivity_ViewBinding(final CompanyAuthenticaActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw an IllegalStateException that names the description string when the
    // id is absent or the view has the wrong type. A layout change therefore fails here at bind
    // time instead of leaving a null field to be hit later.
    target.frontHint = Utils.findRequiredViewAsType(source, R.id.front_hint, "field 'frontHint'", TextView.class);
    // The view is fetched once untyped and then cast for the field, so the same instance both
    // fills target.front and receives the listener.
    view = Utils.findRequiredView(source, R.id.front, "field 'front' and method 'onViewClicked'");
    target.front = Utils.castView(view, R.id.front, "field 'front'", ImageView.class);
    viewFront = view;
    // DebouncingOnClickListener drops a click that arrives while a previous debounced click is
    // still being handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.backHint = Utils.findRequiredViewAsType(source, R.id.back_hint, "field 'backHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.licenseHint = Utils.findRequiredViewAsType(source, R.id.license_hint, "field 'licenseHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.license, "field 'license' and method 'onViewClicked'");
    target.license = Utils.castView(view, R.id.license, "field 'license'", ImageView.class);
    viewLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_business_license, "field 'llBusinessLicense'", LinearLayout.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etTaxpayerIdentifiNum = Utils.findRequiredViewAsType(source, R.id.et_taxpayer_identification_number, "field 'etTaxpayerIdentifiNum'", EditText.class);
    target.etTaxationOrgan = Utils.findRequiredViewAsType(source, R.id.et_taxation_organ, "field 'etTaxationOrgan'", EditText.class);
    target.openAccountLicenseHint = Utils.findRequiredViewAsType(source, R.id.open_account_license_hint, "field 'openAccountLicenseHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.open_account, "field 'openAccount' and method 'onViewClicked'");
    target.openAccount = Utils.castView(view, R.id.open_account, "field 'openAccount'", ImageView.class);
    viewOpenAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llOpenBank = Utils.findRequiredViewAsType(source, R.id.ll_open_banck, "field 'llOpenBank'", LinearLayout.class);
    target.etOpenBank = Utils.findRequiredViewAsType(source, R.id.et_open_banck, "field 'etOpenBank'", EditText.class);
    target.etOpenBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etOpenBankNum'", EditText.class);
    // The submit button shares the handler with the image and reload views, so onViewClicked must
    // single out R.id.submit_tv itself.
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_front, "field 'reloadFront' and method 'onViewClicked'");
    target.reloadFront = Utils.castView(view, R.id.reload_front, "field 'reloadFront'", TextView.class);
    viewReloadFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_back, "field 'reloadBack' and method 'onViewClicked'");
    target.reloadBack = Utils.castView(view, R.id.reload_back, "field 'reloadBack'", TextView.class);
    viewReloadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_license, "field 'reloadLicense' and method 'onViewClicked'");
    target.reloadLicense = Utils.castView(view, R.id.reload_license, "field 'reloadLicense'", TextView.class);
    viewReloadLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.reload_open_account, "field 'reloadOpenAccount' and method 'onViewClicked'");
    target.reloadOpenAccount = Utils.castView(view, R.id.reload_open_account, "field 'reloadOpenAccount'", TextView.class);
    viewReloadOpenAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etIdName = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'etIdName'", EditText.class);
    target.etIdCardNum = Utils.findRequiredViewAsType(source, R.id.card_num_et, "field 'etIdCardNum'", EditText.class);
    target.resultLlIdcard = Utils.findRequiredViewAsType(source, R.id.ll_company_authenica_idcard, "field 'resultLlIdcard'", LinearLayout.class);
    // The city text and the layout bound in the next block both call onViewClicked, and a tap on
    // either reaches the handler with its own id, R.id.tv_open_bank_city or
    // R.id.ll_open_bank_city.
    view = Utils.findRequiredView(source, R.id.tv_open_bank_city, "field 'tvOpenBankCity' and method 'onViewClicked'");
    target.tvOpenBankCity = Utils.castView(view, R.id.tv_open_bank_city, "field 'tvOpenBankCity'", AppCompatTextView.class);
    viewOpenBankCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound only for its click; the description names no field because nothing on the target
    // receives this view.
    view = Utils.findRequiredView(source, R.id.ll_open_bank_city, "method 'onViewClicked'");
    viewOpenBankCityLayout = view;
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
    CompanyAuthenticaActivity target = this.target;
    // Because this.target is cleared first, a second unbind call fails at this check instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's view references lets the view tree be released even while the activity
    // object stays alive.
    target.frontHint = null;
    target.front = null;
    target.backHint = null;
    target.back = null;
    target.licenseHint = null;
    target.license = null;
    target.llBusinessLicense = null;
    target.etCompanyName = null;
    target.etTaxpayerIdentifiNum = null;
    target.etTaxationOrgan = null;
    target.openAccountLicenseHint = null;
    target.openAccount = null;
    target.llOpenBank = null;
    target.etOpenBank = null;
    target.etOpenBankNum = null;
    target.submitTv = null;
    target.reloadFront = null;
    target.reloadBack = null;
    target.reloadLicense = null;
    target.reloadOpenAccount = null;
    target.etIdName = null;
    target.etIdCardNum = null;
    target.resultLlIdcard = null;
    target.tvOpenBankCity = null;

    // Listeners are removed because each anonymous listener captures target, and a view that
    // outlives the activity would otherwise keep it reachable.
    viewFront.setOnClickListener(null);
    viewFront = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLicense.setOnClickListener(null);
    viewLicense = null;
    viewOpenAccount.setOnClickListener(null);
    viewOpenAccount = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
    viewReloadFront.setOnClickListener(null);
    viewReloadFront = null;
    viewReloadBack.setOnClickListener(null);
    viewReloadBack = null;
    viewReloadLicense.setOnClickListener(null);
    viewReloadLicense = null;
    viewReloadOpenAccount.setOnClickListener(null);
    viewReloadOpenAccount = null;
    viewOpenBankCity.setOnClickListener(null);
    viewOpenBankCity = null;
    viewOpenBankCityLayout.setOnClickListener(null);
    viewOpenBankCityLayout = null;
  }
}
