/*
 * Lets the user type or scan a bank card number, looks that number up through AccountViewModel,
 * and on a usable answer opens BankCardInfoActivity with the number, the bank name and the holder
 * details. initView reads the holder details from the Intent, or from AppSession when type is 1 or
 * 2. A text listener enables the confirm button only for 12 to 19 characters. A confirm click
 * stores the number in bankCard before the request, so the observer in dataObserver forwards the
 * same number the lookup used. Scan results come back through onActivityResult, and event-bus
 * messages with code 102 or 126 close the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BankCarData;
import com.tortelix.soillalaemployer.core.data.bean.BankCardInformationBean;
import com.tortelix.soillalaemployer.core.view.activity.baidu_ocr.BankCardOcr;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.JsonUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.OcrHelper;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * @描述: 编辑银行卡
 */
public class EditBankCardActivity extends AbsLifecycleActivity<AccountViewModel> {
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.et_bank)
    EditText etBank;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.support_banks_tv)
    TextView supportBanksTv;
    /**
     * These start empty, but initView overwrites all four from the Intent, so an extra the caller
     * left out becomes null. For type 1 or 2, realName and cardCode are then replaced again from
     * AppSession.
     */
    private String realName = "";
    private String cardCode = "";
    private String cardImgFront = "";
    private String cardImgBack = "";
    /**
     * Set on each confirm click and read later by the lookup observer, so it names the card the
     * last request was made for.
     */
    private String bankCard = "";
    /**
     * Screen mode taken from the "type" extra, default 0. Types 1 and 2 hide ll and take holder
     * details from the session, and only type 1 sets a title. The value is passed on unchanged to
     * BankCardInfoActivity.
     */
    private int type = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_bank_card;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // OCR is prepared here and reset again in onDestroy.
        OcrHelper.initAccessToken(activity);
        type = getIntent().getIntExtra("type", 0);
        realName = getIntent().getStringExtra("realName");
        cardCode = getIntent().getStringExtra("cardCode");
        cardImgFront = getIntent().getStringExtra("cardImgFront");
        cardImgBack = getIntent().getStringExtra("cardImgBack");
        // The title is cleared first, so every type except 1 shows no title.
        setTitleText("");
        showBackTitle();
        //type为1：添加银行卡
        if (type == 1) {
            setTitleText("添加银行卡");
            ll.setVisibility(View.GONE);
            realName = AppSession.getPersonInfo().getRealName();
            cardCode = AppSession.getPersonInfo().getCardCode();
        } else if (type == 2) {
            ll.setVisibility(View.GONE);
            realName = AppSession.getPersonInfo().getRealName();
            cardCode = AppSession.getPersonInfo().getCardCode();
        }
        tvName.setText(realName);
        // Runs on each text change. For example, 17 characters enable confirm and show the clear
        // icon, while 11 or 20 disable confirm and hide it. The confirm click itself checks only
        // for emptiness, not length.
        EditTextUtils.addTextListener(etBank, (ValueCallback<String>) s -> {
            int length = s.length();
            if (length >= 12 && length <= 19) {
                ViewUtils3.setButtonStyleCircle(tvConfirm, true);
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ViewUtils3.setButtonStyleCircle(tvConfirm, false);
                ivDel.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.iv, R.id.iv_bz, R.id.tv_confirm, R.id.phone_tv, R.id.iv_del, R.id.support_banks_tv})
    public void onViewClicked(View view) {
        // Repeated fast taps are dropped before any case runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv://调用摄像头识别银行卡号
                OcrHelper.startBankCardScan(activity);
                break;
            case R.id.iv_bz:
                showHolderNotice();
                break;
            case R.id.tv_confirm:
                // Kept in the field rather than only passed along, because the asynchronous result
                // handler in dataObserver reads bankCard when it builds the next Intent.
                bankCard = EditTextUtils.getEditText(etBank);
                if (TextUtils.isEmpty(bankCard)) {
                    return;
                }
                submitBankCard(bankCard);
                break;
            case R.id.phone_tv:
                PhoneUtils.callPhone(activity, phoneTv.getText().toString().trim());
                break;
            case R.id.iv_del:
                etBank.setText("");
                etBank.requestFocus();
                break;
            case R.id.support_banks_tv:
                Intent intent = new Intent(context, SupportBanksActivity.class);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Sends just the card number under "cardNumber", together with the cached session value. The
     * answer arrives later through getBankCardInfo, which dataObserver observes.
     */
    private void submitBankCard(String bankCard) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardNumber", bankCard);
        viewModel.loadBankCardInfo(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getBankCardInfo().observe(this, result -> {
            BankCardInformationBean bankCardInformationBean = result;
            // If the bean, its data or the bank result is missing, the answer is dropped with no
            // message and no navigation.
            if (bankCardInformationBean == null || bankCardInformationBean.getData() == null || bankCardInformationBean.getData().getJxcJuHeBankResult() == null) {
                return;
            }
            // realName and cardCode come from initView, and bankCard comes from the last confirm
            // click.
            Intent intent = new Intent(context, BankCardInfoActivity.class);
            intent.putExtra("realName", realName);
            intent.putExtra("cardCode", cardCode);
            intent.putExtra("bankCard", bankCard);
            intent.putExtra("bankName", bankCardInformationBean.getData().getJxcJuHeBankResult().getBankName());
            intent.putExtra("cardImgFront", cardImgFront);
            intent.putExtra("cardImgBack", cardImgBack);
            intent.putExtra("type", type);
            startActivity(intent);
        });
    }

    @Override
    protected void showError(String result) {
        //错误码10104弹窗提示，可查看支持的银行
        if (getErrorCode(result) == 10104) {
            showBindErrorDialog(getErrorMessage(result), 10104);
        } else {
            // Every other error only shows the server message as a long toast.
            ToastUtils.showLongToast(getErrorMessage(result));
        }
    }

    //显示支付绑定失败异常
    private void showBindErrorDialog(String message, int type) {
        // The dialog is shown before its text and buttons are set. Confirming opens the
        // supported-banks list, and cancelling does nothing further.
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.show();
        hintDialog.setContent(message);
        hintDialog.setCancelText("取消");
        hintDialog.setConfirmText("支持银行");
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, SupportBanksActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Required for handleEvent to receive messages.
        return true;
    }

    @Override
    public void handleEvent(EventMessage message) {
        // A null message and any code other than 102 or 126 leave the screen open.
        if (message != null) {
            if (message.getCode() == 102) {
                finish();
            }
            if (message.getCode() == 126) {
                finish();
            }
        }
    }

    //持卡人须知
    private void showHolderNotice() {
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.setCenterText("知道了");
        hintDialog.setContent("持卡人说明", "为了资金安全，只能绑定当前认证用户本人的银行卡", false);
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {

            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 111 with RESULT_OK is handled; cancelled or other results are ignored.
        // Recognition reads the image from the app's image cache file path.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            BankCardOcr.recognizeBankCard(this, FileUtils.getImageCacheFile(getApplicationContext()).getAbsolutePath(), result -> {
                BankCarData bankCarData = JsonUtil.fromJson(result, BankCarData.class);
                Log.e("devuser", result);
                if (bankCarData != null && bankCarData.getResult() != null && bankCarData.getResult().getBank_card_number() != null) {
                    // Spaces are removed before counting. For example, "6222 0000 1111 2222"
                    // becomes 16 digits and is accepted, while 15 or 20 digits show a failure
                    // toast and leave the text box unchanged. This range is stricter than the
                    // typed minimum of 12.
                    int length = bankCarData.getResult().getBank_card_number().replace(" ", "").length();
                    if (length < 16 || length > 19) {
                        hideLoading();
                        ToastUtils.showShortToast("识别失败");
                        return;
                    }
                    etBank.setText(bankCarData.getResult().getBank_card_number().replace(" ", ""));
                    if (length >= 16 && length <= 19) {
                        ViewUtils3.setButtonStyleCircle(tvConfirm, true);
                    } else {
                        ViewUtils3.setButtonStyleCircle(tvConfirm, false);
                    }
                } else {
                    // Reached when parsing yields no bean, no result or no card number.
                    ToastUtils.showShortToast("识别失败");
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with initAccessToken in initView.
        OcrHelper.resetOcrState(activity);
    }
}
