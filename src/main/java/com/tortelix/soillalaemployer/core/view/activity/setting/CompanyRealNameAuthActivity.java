/*
 * Collects a company's licence number, name, bank name, bank account, cnaps code and reserved
 * phone as the first step of company real-name verification. It forwards them to
 * CompanyCheckAnthInfoActivity together with the realName and cardCode extras it received. Each of
 * the six text fields has a watcher that copies its trimmed text into a matching String field and
 * re-evaluates the next-step button style, and the click handler reads those same Strings. The iv
 * click calls OcrHelper.startBankCardScan. Request code 111 in onActivityResult runs bank-card
 * recognition on the saved image and writes an accepted number into the account field. An event
 * with code 102 closes the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BankCarData;
import com.tortelix.soillalaemployer.core.view.activity.baidu_ocr.BankCardOcr;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.JsonUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.OcrHelper;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

/**
 * <p>
 * 企业实名认证步骤1
 */
public class CompanyRealNameAuthActivity extends AbsLifecycleActivity<PersonInforViewModel> {


    @BindView(R.id.hint_img)
    ImageView hintImg;
    @BindView(R.id.bank_account)
    EditText bankAccount;//银行卡号
    @BindView(R.id.company_hint)
    TextView companyHint;
    @BindView(R.id.company_name)
    EditText companyName;
    @BindView(R.id.license)
    EditText license;//营业执照编号
    @BindView(R.id.bank_name_hint)
    TextView bankNameHint;
    @BindView(R.id.bank_name)
    EditText bankName;
    @BindView(R.id.cnaps)
    EditText cnaps;//联行号
    @BindView(R.id.phone)
    EditText phone;//预留手机号
    @BindView(R.id.next_step)
    TextView nextStep;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Values from the realName and cardCode extras. They are only forwarded to the next screen,
     * never shown or checked here.
     */
    private String realName;//真实姓名
    private String cardCode;//身份证号码
    /**
     * Trimmed copies of the inputs, each null until its field first changes. refreshNextButton and
     * onViewClicked read these rather than the EditTexts.
     */
    private String licenseText;
    private String bankNameText;
    private String companyNameText;
    private String phoneNo;
    private String cnapsCode;
    private String bankAccountNo;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Prepares OCR before the user can tap the scan icon; onDestroy calls
        // OcrHelper.resetOcrState to undo it.
        OcrHelper.initAccessToken(activity);
        initTitleBar();
        setTitleText("企业实名认证");
        // Either extra is null if the caller omitted it, and the value is forwarded unchanged.
        realName = getIntent().getStringExtra("realName");
        cardCode = getIntent().getStringExtra("cardCode");
        bindTextWatchers();
    }

    private void bindTextWatchers() {
        // Caps companyName at 50 characters and bankName at 20. The other fields get no cap here,
        // only the minimum lengths checked in refreshNextButton.
        EditTextUtils.limitLength(companyName, 50);
        EditTextUtils.limitLength(bankName, 20);
        license.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // trim strips only leading and trailing whitespace, so inner spaces still count
                // toward the 18-character licence minimum.
                licenseText = s.toString().trim();
                refreshNextButton();
            }
        });
        companyName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                companyNameText = s.toString().trim();
                refreshNextButton();
            }
        });
        bankName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bankNameText = s.toString().trim();
                refreshNextButton();
            }
        });
        bankAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText in onActivityResult also fires this watcher, so a scanned number updates
                // bankAccountNo the same way typing does.
                bankAccountNo = s.toString().trim();
                refreshNextButton();
            }
        });
        cnaps.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cnapsCode = s.toString().trim();
                refreshNextButton();
            }
        });
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneNo = s.toString().trim();
                refreshNextButton();
            }
        });
    }

    /**
     * Uses the enabled style only when every rule holds: licence at least 18 characters, company
     * and bank names non-empty, account 16 to 19, phone at least 11, cnaps at least 12. A null
     * field counts as empty and short-circuits before its length is read. Example: with everything
     * else valid, a 15- or 20-character account gives the disabled style and a 16-character one
     * the enabled style.
     */
    private void refreshNextButton() {
        if (TextUtils.isEmpty(licenseText)
                || licenseText.length() < 18
                || TextUtils.isEmpty(companyNameText)
                || TextUtils.isEmpty(bankNameText)
                || TextUtils.isEmpty(bankAccountNo)
                || bankAccountNo.length() < 16
                || bankAccountNo.length() > 19
                || TextUtils.isEmpty(phoneNo)
                || phoneNo.length() < 11
                || TextUtils.isEmpty(cnapsCode)
                || cnapsCode.length() < 12) {
            ViewUtils3.setButtonStyleCircle(nextStep, false);
        } else {
            ViewUtils3.setButtonStyleCircle(nextStep, true);
        }
    }

    protected boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_real_name_auth;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 111 with RESULT_OK; any other result leaves the account field
        // untouched.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {//银行卡识别回调
            // Recognition reads the image at FileUtils.getSaveFile's path. The callback parses the
            // JSON into BankCarData and checks the bean, its result and the card number for null
            // before using them.
            BankCardOcr.recognizeBankCard(this, FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath(), result -> {
                BankCarData bankCarData = JsonUtil.fromJson(result, BankCarData.class);
                Log.e("ocrdebug", result);
                if (bankCarData != null && bankCarData.getResult() != null && bankCarData.getResult().getBank_card_number() != null) {
                    // Spaces are removed before the length test, so "1234 5678 9012 3456" becomes
                    // 16 digits and falls inside the same 16–19 range refreshNextButton uses.
                    bankAccountNo = bankCarData.getResult().getBank_card_number().replace(" ", "");
                    if (bankAccountNo.length() < 16 || bankAccountNo.length() > 19) {
                        hideLoading();
                        ToastUtils.show("识别失败");
                        return;
                    }
                    bankAccount.setText(bankAccountNo);
                    refreshNextButton();
                } else {
                    ToastUtils.show("识别失败");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OcrHelper.resetOcrState(activity);
    }

    @OnClick({R.id.next_step, R.id.iv})
    public void onViewClicked(View view) {
        // Taps inside ClickUtils' fast-click window are dropped before any validation runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.next_step:
                // Stops at the first failing rule with a toast, in this order: licence length,
                // phone length, phone format via ClickUtils.isMobile, then cnaps length. The
                // isMobile format test is the only rule here that refreshNextButton does not
                // apply.
                if (licenseText.length() < 18) {
                    ToastUtils.show("请输入18位营业执照号");
                    return;
                }
                if (phoneNo.length() < 11) {
                    ToastUtils.show("请输入11位手机号");
                    return;
                }
                if (!ClickUtils.isMobile(phoneNo)) {
                    ToastUtils.show("手机号码格式不正确");
                    return;
                }
                if (cnapsCode.length() < 12) {
                    ToastUtils.show("请输入12位联行号");
                    return;
                }
                // These extra keys are what CompanyCheckAnthInfoActivity reads back. Renaming one
                // here needs the same change on the receiving side, or that value arrives as null.
                Intent intent = new Intent(context, CompanyCheckAnthInfoActivity.class);
                intent.putExtra("realName", realName);
                intent.putExtra("cardCode", cardCode);
                intent.putExtra("licenseStr", licenseText);
                intent.putExtra("bankNameStr", bankNameText);
                intent.putExtra("companyNameStr", companyNameText);
                intent.putExtra("cnapsStr", cnapsCode);
                intent.putExtra("phoneStr", phoneNo);
                intent.putExtra("bankAccountStr", bankAccountNo);
                startActivity(intent);
                break;
            case R.id.iv:
                // This branch only calls OcrHelper.startBankCardScan; the recognised number comes
                // back later through onActivityResult.
                OcrHelper.startBankCardScan(activity);
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message != null) {
            // A null message or any other code is ignored; only 102 closes this screen.
            if (message.getCode() == 102) {
                finish();
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
