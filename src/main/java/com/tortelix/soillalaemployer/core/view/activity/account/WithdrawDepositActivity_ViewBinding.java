/*
 * Connects WithdrawDepositActivity to its layout. The two-argument constructor looks up each view
 * by resource id, casts it to the declared widget type and stores it in the activity's fields, and
 * eight of those views get a click listener that forwards to the activity's single onClick(View).
 * The constructor must run after the activity's content view exists, since every lookup is
 * required and fails otherwise. unbind() reverses this once: it nulls each activity field,
 * detaches the eight listeners through the views kept in this object, and refuses a second call.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * Holds the activity until unbind(); a null here also marks that the bindings are gone.
 */
public class WithdrawDepositActivity_ViewBinding implements Unbinder {
  private WithdrawDepositActivity target;

  /**
   * Each view* field keeps the exact view given a listener, so unbind() can detach it without
   * going through the activity fields it has already nulled.
   */
  private View viewServiceChargeTv;

  private View viewAllExtractTv;

  private View viewSureTv;

  private View viewWithdrawHint;

  private View viewClear;

  private View viewBankCardRl;

  private View viewCheckTv;

  private View viewChange;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set when this
   * runs; otherwise a required lookup throws.
   */
  @UiThread
  public WithdrawDepositActivity_ViewBinding(WithdrawDepositActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing from source, Butter Knife's Utils throws
   * IllegalStateException naming the field, and if a view's class does not match, castView throws
   * too. A layout change that drops or retypes one of these ids therefore fails at bind time
   * rather than later.
   */
  @UiThread
  public WithdrawDepositActivity_ViewBinding(final WithdrawDepositActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget: it holds the raw lookup result until it is cast
    // into the activity field, saved in its view* field and given a listener.
    View view;
    target.iconMoneyTv = Utils.findRequiredViewAsType(source, R.id.icon_money_tv, "field 'iconMoneyTv'", TextView.class);
    target.canExtractMoneyTv = Utils.findRequiredViewAsType(source, R.id.can_extract_money_tv, "field 'canExtractMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_charge_tv, "field 'serviceChargeTv' and method 'onClick'");
    target.serviceChargeTv = Utils.castView(view, R.id.service_charge_tv, "field 'serviceChargeTv'", TextView.class);
    viewServiceChargeTv = view;
    // All eight listeners pass the clicked view to target.onClick, so that method has to tell the
    // buttons apart by the view's id; DebouncingOnClickListener drops repeated clicks that arrive
    // before its reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.enterNumEt = Utils.findRequiredViewAsType(source, R.id.enter_num_et, "field 'enterNumEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.all_extract_tv, "field 'allExtractTv' and method 'onClick'");
    target.allExtractTv = Utils.castView(view, R.id.all_extract_tv, "field 'allExtractTv'", TextView.class);
    viewAllExtractTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field extractToDescTv reads the id extract_desc_tv; the link between them exists only on
    // this line, so renaming either side needs this line changed.
    target.extractToDescTv = Utils.findRequiredViewAsType(source, R.id.extract_desc_tv, "field 'extractToDescTv'", TextView.class);
    target.bankIconIv = Utils.findRequiredViewAsType(source, R.id.bank_icon_iv, "field 'bankIconIv'", ImageView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    // bankIv is cast to TextView, so the view with id bank_iv must be a TextView or binding fails.
    target.bankIv = Utils.findRequiredViewAsType(source, R.id.bank_iv, "field 'bankIv'", TextView.class);
    target.bankRl = Utils.findRequiredViewAsType(source, R.id.bank_rl, "field 'bankRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onClick'");
    target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
    viewSureTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.over_hint = Utils.findRequiredViewAsType(source, R.id.over_hint, "field 'over_hint'", TextView.class);
    target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_hint, "field 'withdrawHint' and method 'onClick'");
    target.withdrawHint = Utils.castView(view, R.id.withdraw_hint, "field 'withdrawHint'", TextView.class);
    viewWithdrawHint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bank_car_number = Utils.findRequiredViewAsType(source, R.id.bank_car_number, "field 'bank_car_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.clear, "field 'clear' and method 'onClick'");
    target.clear = Utils.castView(view, R.id.clear, "field 'clear'", ImageView.class);
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.arrowImg = Utils.findRequiredViewAsType(source, R.id.arrow_img, "field 'arrowImg'", ImageView.class);
    target.nonRedeemableRl = Utils.findRequiredViewAsType(source, R.id.non_redeemable_rl, "field 'nonRedeemableRl'", RelativeLayout.class);
    target.bankCardSelect_rl = Utils.findRequiredViewAsType(source, R.id.bank_card_select_rl, "field 'bankCardSelect_rl'", RelativeLayout.class);
    // bankCard_rl (id bank_card_rl) and bankCardSelect_rl (id bank_card_select_rl) are separate
    // views, and only bankCard_rl gets a click listener.
    view = Utils.findRequiredView(source, R.id.bank_card_rl, "field 'bankCard_rl' and method 'onClick'");
    target.bankCard_rl = Utils.castView(view, R.id.bank_card_rl, "field 'bankCard_rl'", RelativeLayout.class);
    viewBankCardRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four payment checkboxes (alipay, weipay, bank, and qypay further down) are only looked
    // up; this binding attaches no listener to them.
    target.alipayCheckbox = Utils.findRequiredViewAsType(source, R.id.alipay_checkbox, "field 'alipayCheckbox'", CheckBox.class);
    target.weipayCheckbox = Utils.findRequiredViewAsType(source, R.id.weipay_checkbox, "field 'weipayCheckbox'", CheckBox.class);
    target.bankCheckbox = Utils.findRequiredViewAsType(source, R.id.bank_checkbox, "field 'bankCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.check_tv, "field 'checkTv' and method 'onClick'");
    target.checkTv = Utils.castView(view, R.id.check_tv, "field 'checkTv'", TextView.class);
    viewCheckTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    target.weiRl = Utils.findRequiredViewAsType(source, R.id.wei_rl, "field 'weiRl'", RelativeLayout.class);
    target.zfbRl = Utils.findRequiredViewAsType(source, R.id.zfb_rl, "field 'zfbRl'", RelativeLayout.class);
    // line is bound as a plain View, so no type check applies to it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    view = Utils.findRequiredView(source, R.id.change, "field 'change' and method 'onClick'");
    target.change = Utils.castView(view, R.id.change, "field 'change'", TextView.class);
    viewChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlGr = Utils.findRequiredViewAsType(source, R.id.rl_gr, "field 'rlGr'", RelativeLayout.class);
    target.qypayCheckbox = Utils.findRequiredViewAsType(source, R.id.qypay_checkbox, "field 'qypayCheckbox'", CheckBox.class);
    target.qyRl = Utils.findRequiredViewAsType(source, R.id.qy_rl, "field 'qyRl'", RelativeLayout.class);
    target.tvQy = Utils.findRequiredViewAsType(source, R.id.tv_qy, "field 'tvQy'", TextView.class);
    target.tvGzName = Utils.findRequiredViewAsType(source, R.id.tv_gz_name, "field 'tvGzName'", TextView.class);
    target.tvTaxIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.tv_tax_identification_number, "field 'tvTaxIdentificationNumber'", TextView.class);
    target.tvGzYeNumber = Utils.findRequiredViewAsType(source, R.id.tv_gz_ye_number, "field 'tvGzYeNumber'", TextView.class);
    target.tvGzFrNumber = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_number, "field 'tvGzFrNumber'", TextView.class);
    target.tvGzFrNumberName = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_number_name, "field 'tvGzFrNumberName'", TextView.class);
    target.tvGzFrName = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_name, "field 'tvGzFrName'", TextView.class);
    target.tvGzFrCard = Utils.findRequiredViewAsType(source, R.id.tv_gz_fr_card, "field 'tvGzFrCard'", TextView.class);
    target.tvGzYl = Utils.findRequiredViewAsType(source, R.id.tv_gz_yl, "field 'tvGzYl'", TextView.class);
    target.tvGzYlPhone = Utils.findRequiredViewAsType(source, R.id.tv_gz_yl_phone, "field 'tvGzYlPhone'", TextView.class);
    target.llCompanyAuthenicaInfo = Utils.findRequiredViewAsType(source, R.id.ll_company_authenica_info, "field 'llCompanyAuthenicaInfo'", LinearLayout.class);
    // rlQy must be a ScrollView in the layout; the cast enforces it.
    target.rlQy = Utils.findRequiredViewAsType(source, R.id.rl_qy, "field 'rlQy'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy is taken before this.target is nulled, so the clears below still reach the
    // activity while the binding already reads as cleared.
    WithdrawDepositActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches these fields must allow for null.
    target.iconMoneyTv = null;
    target.canExtractMoneyTv = null;
    target.serviceChargeTv = null;
    target.enterNumEt = null;
    target.allExtractTv = null;
    target.extractToDescTv = null;
    target.bankIconIv = null;
    target.icon = null;
    target.bankIv = null;
    target.bankRl = null;
    target.sureTv = null;
    target.over_hint = null;
    target.hint = null;
    target.withdrawHint = null;
    target.bankName = null;
    target.bank_car_number = null;
    target.clear = null;
    target.arrowImg = null;
    target.nonRedeemableRl = null;
    target.bankCardSelect_rl = null;
    target.bankCard_rl = null;
    target.alipayCheckbox = null;
    target.weipayCheckbox = null;
    target.bankCheckbox = null;
    target.checkTv = null;
    target.ll = null;
    target.payTv = null;
    target.weiRl = null;
    target.zfbRl = null;
    target.line = null;
    target.change = null;
    target.rlGr = null;
    target.qypayCheckbox = null;
    target.qyRl = null;
    target.tvQy = null;
    target.tvGzName = null;
    target.tvTaxIdentificationNumber = null;
    target.tvGzYeNumber = null;
    target.tvGzFrNumber = null;
    target.tvGzFrNumberName = null;
    target.tvGzFrName = null;
    target.tvGzFrCard = null;
    target.tvGzYl = null;
    target.tvGzYlPhone = null;
    target.llCompanyAuthenicaInfo = null;
    target.rlQy = null;

    // Listeners are removed from the saved views because the activity fields that also pointed at
    // them were nulled above; each listener held the activity through its captured target.
    viewServiceChargeTv.setOnClickListener(null);
    viewServiceChargeTv = null;
    viewAllExtractTv.setOnClickListener(null);
    viewAllExtractTv = null;
    viewSureTv.setOnClickListener(null);
    viewSureTv = null;
    viewWithdrawHint.setOnClickListener(null);
    viewWithdrawHint = null;
    viewClear.setOnClickListener(null);
    viewClear = null;
    viewBankCardRl.setOnClickListener(null);
    viewBankCardRl = null;
    viewCheckTv.setOnClickListener(null);
    viewCheckTv = null;
    viewChange.setOnClickListener(null);
    viewChange = null;
  }
}
