/*
 * Shows a form where the user enters a surcharge amount and a fee name for an order, then pays
 * that amount to the payee. Two text watchers share one rule for the pay button. It is enabled
 * when the amount is non-empty, is not one of the listed zero spellings, is at most 200, and the
 * name is non-empty. The amount is also mirrored, formatted to two decimals. Tapping pay builds a
 * PayHintDialog whose chosen way goes to PaymentHelper. The helper's pending parameters are
 * resumed in onResume and onActivityResult. Success ends at PaySuccessActivity, either from the
 * helper callback or from an event with code 120. Trade errors are routed by code to password or
 * top-up dialogs.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.view.activity.account.IdentityCheckActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PhoneBankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.VoucherCenterActivity;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.DecimalInputFilter;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPwdInputDialog;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付附加费
 */
public class PaymentSurchargeActivity extends AbsLifecycleActivity<AccountViewModel>{

    @BindView(R.id.tips_view)
    View tipsView;
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.amount_tv)
    TextView amountTv;
    @BindView(R.id.enter_num_et)
    EditText enterNumEt;
    @BindView(R.id.chief_tv)
    TextView chiefTv;
    @BindView(R.id.cost_name_et)
    EditText costNameEt;
    @BindView(R.id.amount_num_tv)
    TextView amountNumTv;
    @BindView(R.id.to_pay_tv)
    TextView toPayTv;

    /**
     * Shared by submitPayment, onResume and onActivityResult. The helper's pending parameter map
     * carries an unfinished payment across the screen going to the background and coming back.
     */
    PaymentHelper payHelper = new PaymentHelper();

    private long orderId;//订单id
    private int ownerUserId = 0;//收款方id

    private int projectId =0;//项目id

    /**
     * Filled by the password dialog and later forwarded to PhoneBankCardActivity when a trade
     * result arrives.
     */
    private String payPwd = "";

    @Override public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("支付附加费");
        // Missing extras default to 0, and those zeros are sent unchanged as tenantryOrderId and
        // payeeUserId.
        orderId = getIntent().getLongExtra("orderId",0);
        projectId = getIntent().getIntExtra("projectId",0);
        ownerUserId = getIntent().getIntExtra("ownerUserId",0);
        // The button starts disabled with the faded background. Only the two text watchers below
        // ever set it clickable again.
        toPayTv.setClickable(false);
        toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
        setupInputListeners();
    }

    private void setupInputListeners() {
        // setFilters replaces any filters declared in the layout for this field.
        InputFilter[] filters = {new DecimalInputFilter(1000000)};
        enterNumEt.setFilters(filters);
        // Moving the cursor to the end on focus makes new digits append after the existing amount.
        enterNumEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                EditTextUtils.moveCursorToEnd(enterNumEt);
            }
        });
        enterNumEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable editable) {
                String costNum = enterNumEt.getText().toString().trim();
                if (!TextUtils.isEmpty(costNum)){
                    // Any text starting with "." is replaced by "0.", dropping whatever followed
                    // the dot. The nested watcher call then sees "0." and takes the zero branch.
                    // This pass does nothing more.
                    if (costNum.substring(0,1).equals(".")){
                        enterNumEt.setText("0" + ".");
                    }else {
                        // Any text starting with two zeros is replaced by "0". The nested watcher
                        // call handles "0", so this pass stops here.
                        if (costNum.length() > 1 && costNum.substring(0, 1).equals("0") && costNum.substring(1, 2).equals("0")) {
                            enterNumEt.setText("0");
                            return;
                        }
                        // The text parses as a double, so "0." gives 0.0 and "12." gives 12.0.
                        double amountNum = Double.valueOf(costNum);
                        // The limit is strict. 200 keeps the button eligible, while 200.01 shows
                        // the tips text in the error colour and disables the button whatever the
                        // name holds.
                        if (amountNum > 200){
                            tipsView.setVisibility(View.GONE);
                            tipsTv.setVisibility(View.VISIBLE);
                            //设置样式
                            amountTv.setTextColor(context.getResources().getColor(R.color.color_ff565e));
                            chiefTv.setTextColor(context.getResources().getColor(R.color.color_ff565e));
                            enterNumEt.setTextColor(context.getResources().getColor(R.color.color_ff565e));
                            toPayTv.setClickable(false);
                            toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                        }else {
                            // The check compares exact strings, not values. A listed zero spelling
                            // restores the normal colours but keeps the button disabled.
                            if (costNum.equals("0.00") || costNum.equals("00") || costNum.equals("0.0") || costNum.equals("0.") || costNum.equals("0")){
                                tipsView.setVisibility(View.VISIBLE);
                                tipsTv.setVisibility(View.GONE);
                                //设置样式
                                amountTv.setTextColor(context.getResources().getColor(R.color.color_333333));
                                chiefTv.setTextColor(context.getResources().getColor(R.color.color_111A34));
                                enterNumEt.setTextColor(context.getResources().getColor(R.color.color_111A34));
                                toPayTv.setClickable(false);
                                toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                            }else {
                                tipsView.setVisibility(View.VISIBLE);
                                tipsTv.setVisibility(View.GONE);
                                //设置样式
                                amountTv.setTextColor(context.getResources().getColor(R.color.color_333333));
                                chiefTv.setTextColor(context.getResources().getColor(R.color.color_111A34));
                                enterNumEt.setTextColor(context.getResources().getColor(R.color.color_111A34));
                                // A valid amount alone is not enough. The button is enabled only
                                // if the name field also has non-blank text, and the name watcher
                                // applies the same check from its side.
                                if (!TextUtils.isEmpty(costNameEt.getText().toString().trim())){
                                    toPayTv.setClickable(true);
                                    toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48);
                                }else {
                                    toPayTv.setClickable(false);
                                    toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                                }
                            }
                        }
                        // The summary always shows two decimals. For example, "5" becomes "5.00"
                        // and "12.5" becomes "12.50".
                        DecimalFormat decimalFormat=new DecimalFormat("0.00");
                        String p=decimalFormat.format(amountNum);
                        amountNumTv.setText("" + p);
                    }
                }else {
                    // An empty amount resets the summary and disables the button. The colours and
                    // the tips visibility keep whatever the last non-empty value set.
                    amountNumTv.setText("0.00");
                    toPayTv.setClickable(false);
                    toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                }
            }
        });
        InputFilter filter = new InputFilter() {
            // Matches any single character outside the bracketed allowed class.
            Pattern pattern = Pattern.compile("[^a-zA-Z0-9\\u4E00-\\u9FA5_,.?!:;…~_\\-\"\"/@*+'()<>{}/[/]()<>{}\\[\\]=%&$|\\/♀♂#¥£¢€\"^` ，。？！：；……～“”、“（）”、（——）‘’＠‘·’＆＊＃《》￥《〈〉》〈＄〉［］￡［］｛｝｛｝￠【】【】％〖〗〖〗／〔〕〔〕＼『』『』＾「」「」｜﹁﹂｀．]");

            // Returning null accepts the inserted text as is. Returning "" drops the whole
            // inserted chunk if any character in the source matches, together with a toast.
            @Override public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher matcher = pattern.matcher(source);
                if (!matcher.find()) {
                    return null;
                } else {
                    ToastUtils.showShortToast("非法字符");
                    return "";
                }
            }
        };
        // This filter array replaces any filters the layout declared for the name field.
        costNameEt.setFilters(new InputFilter[]{filter});
        costNameEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(costNameEt.getText().toString().trim())){
                    String costNum = enterNumEt.getText().toString().trim();
                    // An empty amount counts as 0 here, only so the parse cannot fail. The string
                    // checks below still keep the button disabled.
                    double amountNum = TextUtils.isEmpty(costNum) ? 0 : Double.valueOf(costNum);
                    // Repeats the amount watcher's rule so that editing the name alone can enable
                    // or disable the button. For example, with amount "30" and a name typed, the
                    // button enables.
                    if (!TextUtils.isEmpty(costNum) && !costNum.equals("0.00") && !costNum.equals("00") && !costNum.equals("0.0") && !costNum.equals("0.") && !costNum.equals("0") && !(amountNum >200)){
                        toPayTv.setClickable(true);
                        toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48);
                    }else {
                        toPayTv.setClickable(false);
                        toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                    }
                }else {
                    toPayTv.setClickable(false);
                    toPayTv.setBackgroundResource(R.drawable.shape_line_14_color_ff7a48_50);
                }
            }
        });
    }

    @Override public int getLayoutId() {
        return R.layout.activity_payment_surcharge;
    }

    @Override protected boolean hasTitleBar() {
        return true;
    }

    @OnClick(R.id.to_pay_tv) public void onViewClicked() {
        // Taps that ClickUtils reports as too fast are dropped, on top of the binding's debouncing
        // listener.
        if (ClickUtils.isFastClick()) {
            return;
        }
        String amount = enterNumEt.getText().toString().trim();//付款金额
        String name = costNameEt.getText().toString().trim();//费用名称
        // Double.valueOf needs a parsable amount. An empty field would throw
        // NumberFormatException, so this relies on the button staying disabled for empty input.
        submitPayment("", Double.valueOf(amount), name);
    }

    private void submitPayment(String projectTitle, Double money, String userName) {
        // The dialog shows the raw field text as the total, while the request sends money
        // reformatted to two decimals. For example, "5" is shown and "5.00" is sent.
        PayInformation information = new PayInformation();
        information.setPayInformation(1);
        information.setPayType(0);
        information.setTotalAmount(ViewUtils2.getTrimmedText(enterNumEt));
        information.setTitle("付款详情");
        information.setOrderInformation("附加费");
        PayHintDialog payDialog = new PayHintDialog(context, information);
        payDialog.setProjectOrderId("" + orderId);
        payDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int payWay) {
                // These parameters are common to every pay way. tradeType and paymentMethod are
                // fixed codes for this screen.
                HashMap<String, Object> params = new HashMap<>();
                params.put("tenantryOrderId", orderId);
                params.put("tradeAmount", "" + new DecimalFormat("0.00").format(money));
                params.put("tradeType", 5);
                params.put("paymentMethod", 4);
                params.put("payeeUserId", ownerUserId);
                // Way 0 gets a result callback that opens the success screen and finishes only on
                // success; a failure leaves this screen as it is. Ways 2, 3 and 4 have no callback
                // here, and any other value does nothing.
                switch (payWay) {
                    case 0:
                        payHelper.startPay(params, context, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean success, String message) {
                                if (success) {
                                    Intent intent = new Intent(context, PaySuccessActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            }
                        }, true);
                        break;
                    case 2:
                        payHelper.payByWechat(params, context);
                        break;
                    case 3:
                        payHelper.payByAlipay(params, context);
                        break;
                    case 4:
                        payHelper.payByUnionPay(params, context);
                        break;
                }
            }

            @Override
            public void onClose() {
                // Closing the pay dialog does not dismiss it directly. The user must confirm
                // abandoning in the hint dialog.
                showAbandonDialog(payDialog);
            }
        });
        payDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Every key, including back, is consumed, so the dialog cannot be dismissed by
                // keys and only onClose leads out of it.
                if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                    return true;
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A non-null pending map means a payment was started and not finished. It is resumed with
        // those same parameters when the screen returns.
        if (payHelper.getPendingParams() != null) {
            payHelper.resumePayment(payHelper.getPendingParams());
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) return;
        // Code 120 is treated as payment success: the success screen opens and this one closes.
        if (event.getCode() == 120) {
            startActivity(new Intent(context, PaySuccessActivity.class));
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void showAbandonDialog(PayHintDialog dialog) {
        // The dialog is shown before its texts and listener are set.
        CommonHintDialog hintDialog = new CommonHintDialog(activity);
        hintDialog.show();
        hintDialog.setContent("是否放弃本次付款");
        hintDialog.setContentColor(R.color.color_999999);
        hintDialog.setCancelText("放弃");
        hintDialog.setConfirmText("继续付款");
        // "放弃" is the cancel action, which dismisses the pay dialog. "继续付款" confirms and does
        // nothing, so the pay dialog stays open.
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
    }

    private void showPwdInputDialog() {
        PayPwdInputDialog pwdInputDialog = new PayPwdInputDialog(activity);
        pwdInputDialog.setOnPwdInputListener(new PayPwdInputDialog.PwdInputListener() {
            @Override
            public void onComplete(String pwd) {
                // 密码输入完成，准备后续数据
                String password1 = ClickUtils.digest(pwd);
                // The entered password is digested, then encrypted with AppSession.cachedCity. The
                // result is kept in payPwd before the trade request goes out.
                payPwd = ClickUtils.encrypt(password1, AppSession.cachedCity);
                requestPayWithPwd(payPwd);
            }

            @Override
            public void onCancel() {
                // Cancelling password entry goes back to the pay dialog with the current field
                // values.
                String amount = enterNumEt.getText().toString().trim();
                String name = costNameEt.getText().toString().trim();
                submitPayment("", Double.valueOf(amount), name);
            }
        });
    }

    private void requestPayWithPwd(String pwd) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("payPwd", pwd);
        // The outcome comes back through getTradeResult in dataObserver. Failures come back
        // through showError.
        viewModel.submitTrade(AppSession.getCachedValue(), params);
    }

    /**
     * 监听ViewModel交易结果
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();

        // Any trade result value, whatever its content, leads to the bank card screen. The value
        // is cast to BaseBean.
        viewModel.getTradeResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object v) {
                navigateToBankCard((BaseBean) v);
            }

            public void navigateToBankCard(@Nullable BaseBean bean) {
                // Amount and name are read from the fields at the time the result arrives, not at
                // the time the request was sent.
                String amount = enterNumEt.getText().toString().trim();
                String name = costNameEt.getText().toString().trim();

                Intent intent = new Intent(activity, PhoneBankCardActivity.class);
                intent.putExtra("pwd", payPwd); // 传递密码用于后续处理
                intent.putExtra("type", 1);
                intent.putExtra("orderId", orderId);
                intent.putExtra("tradeAmount", amount); // 支付金额
                intent.putExtra("remark", name); // 费用名称
                intent.putExtra("ownerUserId",ownerUserId);
                // getPersonInfo() is dereferenced directly, so a session with person info is
                // required here.
                intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());

                startActivity(intent);
            }
        });
    }

    @Override
    protected void showError(String errorMessage) {
        // The error code is parsed out of the message string. Password failures (10090, 10101) get
        // a dialog, 10091 gets the top-up prompt, and anything else is shown as a toast.
        if (getErrorCode(errorMessage) == 10090) {
            showPwdErrorDialog(getErrorMessage(errorMessage), 10090);
        } else if (getErrorCode(errorMessage) == 10091) {
            showBalanceInsufficientDialog();
        } else if (getErrorCode(errorMessage) == 10101) {
            showPwdErrorDialog(getErrorMessage(errorMessage), 10101);
        } else {
            ToastUtils.showShortToast(getErrorMessage(errorMessage));
        }
    }

    private void showBalanceInsufficientDialog() {
        CommonHintDialog errorDialog = new CommonHintDialog(activity);

        // Confirming opens VoucherCenterActivity for a top-up. Cancel does nothing.
        errorDialog.setContent("余额不足", "当前余额不足，请先充值。", false);
        errorDialog.setConfirmText("去充值");
        errorDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(activity, VoucherCenterActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void showPwdErrorDialog(String errorMessage, int errorCode) {
        CommonHintDialog errorDialog = new CommonHintDialog(activity);
        errorDialog.show();
        // An empty server message falls back to a generic wrong-password text.
        if (TextUtils.isEmpty(errorMessage)) {
            errorDialog.setContent("支付密码错误，请重试");
        } else {
            errorDialog.setContent(errorMessage);
        }
        // The buttons differ by code. For 10090, "重试" retries by reopening the password dialog.
        // For 10101, "取消" restarts the pay dialog. Both codes' confirm buttons open
        // IdentityCheckActivity.
        if (errorCode == 10090) {
            errorDialog.setCancelText("重试");
            errorDialog.setConfirmText("忘记密码");
        } else if (errorCode == 10101) {
            errorDialog.setCancelText("取消");
            errorDialog.setConfirmText("找回密码");
        }
        errorDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(activity, IdentityCheckActivity.class);
                activity.startActivity(intent);
            }

            @Override
            public void onCancel() {
                if (errorCode == 10090) {
                    showPwdInputDialog();
                } else if (errorCode == 10101) {
                    String amount = enterNumEt.getText().toString().trim();
                    String name = costNameEt.getText().toString().trim();
                    submitPayment("", Double.valueOf(amount), name);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded to the helper only while a payment is pending. Otherwise they are
        // ignored here.
        if (payHelper.getPendingParams() != null) {
            payHelper.handleActivityResult(payHelper.getPendingParams(), requestCode, resultCode, data);
        }
    }
}
