/*
 * Shows a bank card's bank, number, owner name and ID number from intent extras and collects a
 * phone number. The confirm button takes one of three paths, chosen by the "type" extra. Type 1
 * sends the card with the session user id to loadMemberWallet; its result toasts success, posts
 * event 126 and closes the screen. Type 2 opens PhoneBankCardActivity. Any other value sends
 * loadMemberWalletStatus, whose authFlag decides the next screen. Error 204 opens
 * PayPwdSettingActivity, and event 102 repeats the confirm action.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BankCardInformationBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberAndWalletBean;
import com.tortelix.soillalaemployer.core.view.activity.setting.PayPwdSettingActivity;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * description 银行卡信息校验
 */
public class BankCardInfoActivity extends AbsLifecycleActivity<AccountViewModel> {

    @BindView(R.id.tv_card_name)
    TextView tvCardName;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * initView overwrites these empty defaults from the intent. getStringExtra returns null for a
     * missing extra, so any of them can end up null.
     */
    private String realName = "", cardCode = "", bankCard = "";
    private String cardImgFront = "", cardImgBack = "";
    private String bankName = "";
    //类型 1添加银行卡  2跳转手机号验证
    private int accountType = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // When no type is passed this stays 0, and the confirm button opens the member wallet.
        accountType = getIntent().getIntExtra("type", 0);
        realName = getIntent().getStringExtra("realName");
        cardCode = getIntent().getStringExtra("cardCode");
        bankCard = getIntent().getStringExtra("bankCard");
        bankName = getIntent().getStringExtra("bankName");
        cardImgFront = getIntent().getStringExtra("cardImgFront");
        cardImgBack = getIntent().getStringExtra("cardImgBack");
        setTitleText("验证银行卡信息");
        showContent();
        tvConfirm.setText("立即验证");
        // Each field shows its raw extra. A null extra leaves its TextView empty.
        fillCardInfo();
    }

    /**
     * 校验银行卡信息
     */
    private void requestCardCheck() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardNumber", bankCard);
        viewModel.loadBankCardInfo(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getBankCardInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleCardInfo((BankCardInformationBean) o);
            }

            public void handleCardInfo(@Nullable BankCardInformationBean bean) {

            }
        });
        viewModel.getMemberWalletStatus().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                navigateAfterAuthCheck((MemberAndWalletBean) o);
            }

            public void navigateAfterAuthCheck(@Nullable MemberAndWalletBean bean) {
                // authFlag 1 opens PhoneBankCardActivity with the typed phone, the card number and
                // type 2. Any other value opens PayPwdSettingActivity with typeAuth 1. Both paths
                // finish this screen.
                if (bean.getData().getAuthFlag() == 1) {
                    Intent i = new Intent(context, PhoneBankCardActivity.class);
                    i.putExtra("mobilePhone", etPhone.getText().toString());
                    i.putExtra("bankAccount", bankCard);
                    i.putExtra("type", 2);
                    startActivity(i);
                    finish();
                } else {
                    Intent i = new Intent(context, PayPwdSettingActivity.class);
                    i.putExtra("typeAuth", 1);
                    startActivity(i);
                    finish();
                }
            }
        });
        viewModel.getMemberWallet().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleAddResult((MemberAndWalletBean) o);
            }

            public void handleAddResult(@Nullable MemberAndWalletBean bean) {
                // The bean's content isn't checked: any emission counts as success. Posting 126
                // makes BankCardActivity reload its list before this screen closes.
                ToastUtils.showLongToast("添加成功");
                postEvent(126);
                finish();
            }
        });
    }

    @Override
    protected void showError(String error) {
        // Code 204 opens PayPwdSettingActivity without the typeAuth extra used on the authFlag
        // path. Any other error becomes a long toast of its message.
        if (getErrorCode(error) == 204) {
            startActivity(new Intent(context, PayPwdSettingActivity.class));
        } else {
            ToastUtils.showLongToast(getErrorMessage(error));
        }
    }

    private void fillCardInfo() {
        tvCardName.setText(bankName);
        tvCardNumber.setText(bankCard);
        tvName.setText(realName);
        tvCard.setText(cardCode);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) return;
        if (accountType == 1) {
            // This branch identifies the user through AppSession.getPersonInfo and sends no phone
            // number. The default branch sends the typed phone instead.
            HashMap<String, Object> params = new HashMap<>();
            params.put("name", realName);
            params.put("personNumber", cardCode);
            params.put("userId", AppSession.getPersonInfo().getUserId());
            params.put("cardNumber", bankCard);
            viewModel.loadMemberWallet(AppSession.getCachedValue(), params);
        } else if (accountType == 2) {
            // Unlike the authFlag path, this passes type 0 and keeps this screen open beneath
            // PhoneBankCardActivity.
            Intent i = new Intent(context, PhoneBankCardActivity.class);
            i.putExtra("type", 0);
            i.putExtra("mobilePhone", etPhone.getText().toString());
            i.putExtra("bankAccount", bankCard);
            startActivity(i);
        } else {
            // Without a type (a certification's name, ID card and photos): opens the member wallet
            // on this card; its answer (authFlag) arrives in memberWalletStatus.
            HashMap<String, Object> params = new HashMap<>();
            params.put("accountName", realName);
            params.put("idCardNo", cardCode);
            params.put("bank", bankName);
            params.put("bankAccount", bankCard);
            params.put("mobilePhone", etPhone.getText().toString());
            viewModel.loadMemberWalletStatus(AppSession.getCachedValue(), params);
        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleEvent(EventMessage event) {
        // Event 102 reruns the confirm action for the current type, including the
        // ClickUtils.isFastClick check at its start.
        if (event != null && event.getCode() == 102) {
            onViewClicked();
        }
    }
}
