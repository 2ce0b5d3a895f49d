/*
 * Shows one surcharge application for a trade tenancy and lets the user pay it, send the cancel
 * operation, or contact the machine owner. The tenancy id from the launching Intent keys every
 * request. loadDetail fetches the detail, and its observer stores the DataBean in detail and
 * rebuilds the item rows, the orderInfo summary and the running totalAmount. startPay hands those
 * values to a PayHintDialog, then to PaymentHelper. Server errors arrive in showError, which can
 * open the password dialog; the encrypted password kept in payPwd is forwarded to the bank-card
 * page once the submit result arrives.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.vm.OrderDetailViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPwdInputDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * @way 附加费详情
 */
public class TradeSurchargeDetailActivity extends AbsLifecycleActivity<OrderDetailViewModel> {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_info)
    TextView tvTypeInfo;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.ll_m)
    LinearLayout llM;

    /**
     * Last DataBean from the surcharge observer. It is null until the first response, and the
     * click handlers and startPay check it before use.
     */
    OwnerSurchargeInfoBean.DataBean detail;
    /**
     * Holds the pending payment across startPay, onResume and onActivityResult, so one instance
     * must last for the whole activity.
     */
    PaymentHelper payManager = new PaymentHelper();
    /**
     * One "name \t¥amount" entry per item, joined by newlines with no trailing newline. It is
     * rebuilt on every detail response and passed to the pay dialog.
     */
    String orderInfo;
    private long tenantryId;
    /**
     * Encrypted payment password from the last inputPayPwd. It is empty until entered and is read
     * by the bank-card page launcher.
     */
    private String payPwd = "";
    /**
     * Sum of the item surMoney strings parsed as doubles, reset on each response; e.g. items
     * "10.5" and "20" give 30.5.
     */
    double totalAmount = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_additional_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the Intent has no tradeTenantryId extra.
        tenantryId = getIntent().getLongExtra("tradeTenantryId", 0);
        super.initView(savedInstanceState);
        setTitleText("附加费详情");
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadDetail();
    }

    /**
     * Only triggers the request; the result arrives later in the getOwnerSurchargeInfo observer.
     * initData, onResume and the operation observer all refresh through here.
     */
    private void loadDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tradeTenantryId", tenantryId);
        viewModel.requestOwnerSurchargeInfo(AppSession.getCachedValue(), map);
    }

    /**
     * Sends the same tenancy id under the key "id". The reply is handled by the getOperationResult
     * observer, which reloads the detail.
     */
    private void cancelApply() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", tenantryId);
        viewModel.requestOperation(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // After any operation reply, posts EventMessage 1106 on the EventBus for its subscribers,
        // then reloads this detail so the new status is shown.
        viewModel.getOperationResult().observe(this, baseBean -> {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(1106));
            loadDetail();
        });
        viewModel.getOwnerSurchargeInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                updateSurchargeInfo((OwnerSurchargeInfoBean) o);
            }

            public void updateSurchargeInfo(@Nullable OwnerSurchargeInfoBean bean) {
                detail = bean.getData();
                if (detail != null) {
                    List<OwnerSurchargeInfoBean.DataBean.ListBean> list = detail.getList();
                    // Reset before the loop so that a repeated response, e.g. after onResume, does
                    // not append to the previous text or add to the previous total.
                    orderInfo = "";
                    totalAmount = 0;
                    // Removes the rows from the previous response before new ones are inflated.
                    ll.removeAllViews();
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            View view = View.inflate(context, R.layout.additional_info_view, null);
                            TextView tvName = view.findViewById(R.id.tv_name);
                            TextView tvMemory = view.findViewById(R.id.tv_memory);
                            OwnerSurchargeInfoBean.DataBean.ListBean b = list.get(i);
                            tvName.setText(b.getTypeName());
                            tvMemory.setText(b.getSurMoney() + "元");
                            //订单信息
                            if (i != list.size() - 1) {
                                // Every item except the last gets a newline; e.g. items A=5 and
                                // B=3 give "A \t¥5\nB \t¥3".
                                orderInfo = orderInfo + b.getTypeName() + " \t¥" + b.getSurMoney() + "\n";
                            } else {
                                orderInfo = orderInfo + b.getTypeName() + " \t¥" + b.getSurMoney();
                            }
                            // parseDouble throws NumberFormatException on a non-numeric surMoney
                            // and NullPointerException on a null one.
                            totalAmount += Double.parseDouble(b.getSurMoney());
                            ll.addView(view);
                        }
                    }
                    Glide.with(context).load(detail.getMachineImg()).dontAnimate().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
                    tvCardNo.setText(detail.getMachineCardNo());
                    tvName.setText("所属车主:" + detail.getOwnerUserName());
                    // Hidden by default and shown again only for status 1, so a reused screen
                    // never keeps the total bar from an earlier state.
                    llM.setVisibility(View.GONE);
                    // Statuses 2 and 5 both display as paid. Status 2 picks its message by
                    // applyType 1 or 2. Any other status or applyType leaves the text from before
                    // untouched.
                    switch (detail.getStatus()) {
                        case 1:
                            tvType.setText("申请中");
                            tvTypeInfo.setText("该车主向您申请附加费，请尽快确认");
                            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_ffc936));
                            llM.setVisibility(View.VISIBLE);
                            // The displayed total is the server's totalMoney. Payment uses the
                            // locally summed totalAmount.
                            tvMoney.setText("合计:" + detail.getTotalMoney() + "元");
                            break;
                        case 2:
                            tvType.setText("已支付");
                            switch (detail.getApplyType()) {
                                case 1:
                                    tvTypeInfo.setText("该车主向您申请附加费，您已完成支付");
                                    break;
                                case 2:
                                    tvTypeInfo.setText("您主动向该车主成功支付附加费");
                                    break;
                            }
                            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_55b6ff));
                            break;
                        case 3:
                            tvType.setText("已取消");
                            tvTypeInfo.setText("车主已取消附加费申请");
                            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                            break;
                        case 4:
                            tvType.setText("已拒绝");
                            tvTypeInfo.setText("该车主向您申请附加费，您已拒绝");
                            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                            break;
                        case 5:
                            tvTypeInfo.setText("该车主向您申请附加费，您已完成支付");
                            tvType.setText("已支付");
                            tvType.setTextColor(ContextCompat.getColor(context, R.color.color_55b6ff));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        // Reacts to the submit result by opening the bank-card page with the encrypted password,
        // tenancy id, order id, summed amount and payee.
        viewModel.getSubmitResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                startBankCardPage((BaseBean) o);
            }

            public void startBankCardPage(@Nullable BaseBean baseBean) {
                Intent intent = new Intent(context, PhoneBankCardActivity.class);
                intent.putExtra("pwd", payPwd);
                intent.putExtra("applyId", tenantryId);
                intent.putExtra("type", 1);
                intent.putExtra("orderId", detail.getProjectOrderId());
                // Concatenating gives Java's default double text; e.g. 30.5 gives "30.5" and 30
                // gives "30.0". This differs from the "0.00" format in startPay.
                intent.putExtra("tradeAmount", totalAmount + "");
                intent.putExtra("remark", "附加费");
                intent.putExtra("ownerUserId", detail.getOwnerUserId());
                intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.iv_msg, R.id.iv_phone, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Ignores rapid repeat clicks before dispatching on the view id.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_msg:
                if (RongIM.getInstance() != null && detail != null) {
                    // Caches the owner's id, name and machine image in RongIM before opening the
                    // private chat, so the chat can show this owner's name and image.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo("" + detail.getOwnerUserId(),
                            detail.getOwnerUserName(), Uri.parse(detail.getMachineImg())));
                    RongIM.getInstance().startPrivateChat(context, detail.getOwnerUserId() + "", detail.getOwnerUserName());
                }
                break;
            case R.id.iv_phone:
                if (detail != null) {
                    PhoneUtils.callPhone(context, detail.getOwnerUserPhone());
                }
                break;
            case R.id.tv_cancel:
                cancelApply();
                break;
            case R.id.tv_ok:
                startPay();
                break;
            default:
                break;
        }
    }

    /**
     * Needs a loaded detail and returns early without one. It is also re-entered when the password
     * dialog is cancelled and when the 10101 dialog's cancel button is pressed.
     */
    private void startPay() {
        if (detail == null) return;
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(0);
        payInformation.setTotalAmount(totalAmount + "");
        payInformation.setTitle("付款详情");
        payInformation.setOrderInformation(orderInfo);
        PayHintDialog payHintDialog = new PayHintDialog(activity, payInformation);
        payHintDialog.setProjectOrderId(detail.getProjectOrderId());
        payHintDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int i) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("tenantryOrderId", detail.getProjectOrderId());
                // Formats the amount with two decimals, using DecimalFormat's default HALF_EVEN
                // rounding; e.g. 30.5 becomes "30.50".
                map.put("tradeAmount", new DecimalFormat("0.00").format(totalAmount) + "");
                map.put("applyId", tenantryId);
                map.put("tradeType", 5);
                map.put("paymentMethod", 4);
                map.put("payeeUserId", detail.getOwnerUserId());
                // The dialog's channel index picks the helper call. Only case 0 gets a result
                // callback and opens PaySuccessActivity on success. Indices not listed do nothing.
                switch (i) {
                    case 0:
                        payManager.payWithResult(map, activity, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean isSuccess, String msg) {
                                if (isSuccess) {
                                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }, true);
                        break;
                    case 2:
                        payManager.requestPay(map, activity);
                        break;
                    case 3:
                        payManager.launchPay(map, activity);
                        break;
                    case 4:
                        payManager.openPay(map, activity);
                        break;
                }
            }

            @Override
            public void onClose() {
                // Closing only asks whether to abandon; the pay dialog stays open unless the user
                // picks the abandon option.
                showAbandonDialog(payHintDialog);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadDetail();
        // Each time the screen returns, it reloads the detail and has the helper recheck any
        // payment it still holds as pending.
        if (payManager.getPendingPay() != null) payManager.checkPayResult(payManager.getPendingPay());
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message == null) return;
        // Event code 120 opens the success page, a second route to it besides the case 0 result
        // listener.
        if (message.getCode() == 120) {
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Abandon dismisses the pay dialog; continue leaves it showing.
     */
    private void showAbandonDialog(PayHintDialog payHintDialog) {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.show();
        dialog.setContent("是否放弃本次付款");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setCancelText("放弃");
        dialog.setConfirmText("继续付款");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                payHintDialog.dismiss();
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results reach the helper only while it holds a pending payment.
        if (payManager.getPendingPay() != null)
            payManager.onPayActivityResult(payManager.getPendingPay(), requestCode, resultCode, data);
    }

    @Override
    protected void showError(String msg) {
        // 10090 and 10101 both open the password error dialog with different buttons, 10091 offers
        // recharging, and every other code becomes a short toast.
        if (getErrorCode(msg) == 10090) {//支付密码
            showPayErrorDialog(getErrorMessage(msg), 10090);
        } else if (getErrorCode(msg) == 10091) {
            //余额不足
            showInsufficientBalance();
        } else if (getErrorCode(msg) == 10101) {
            showPayErrorDialog(getErrorMessage(msg), 10101);
        } else {
            ToastUtils.showShortToast(getErrorMessage(msg));
        }
    }

    /**
     * For 10090, cancel reopens password entry and confirm opens IdentityCheckActivity. For 10101,
     * cancel returns to startPay. An empty message falls back to the wrong-password text, and any
     * other code keeps the dialog's default labels.
     */
    private void showPayErrorDialog(String msg, final int errorCode) {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.show();
        if (TextUtils.isEmpty(msg)) {
            dialog.setContent("支付密码错误，请重试");
        } else {
            dialog.setContent(msg);
        }
        if (errorCode == 10090) {
            dialog.setCancelText("重试");
            dialog.setConfirmText("忘记密码");
        } else if (errorCode == 10101) {
            dialog.setCancelText("取消");
            dialog.setConfirmText("找回密码");
        }
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                if (errorCode == 10090) {
                    inputPayPwd();
                } else if (errorCode == 10101) {
                    startPay();
                }
            }

            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, IdentityCheckActivity.class);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Sends only the encrypted password; the reply arrives in the getSubmitResult observer.
     */
    private void submitPayPwd(String pwd) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payPwd", pwd);
        viewModel.submitSurcharge(AppSession.getCachedValue(), map);
    }

    private void inputPayPwd() {
        // Cancelling the password dialog returns to startPay, so the user sees the pay dialog
        // again.
        new PayPwdInputDialog(context).setOnPwdInputListener(new PayPwdInputDialog.PwdInputListener() {
            @Override
            public void onComplete(String password) {
                // The raw password is digested, then encrypted with AppSession.cachedCity. Only
                // the result is stored and sent.
                payPwd = ClickUtils.encrypt(ClickUtils.digest(password), AppSession.cachedCity);
                submitPayPwd(payPwd);
            }

            @Override
            public void onCancel() {
                //输入密码界面取消
                startPay();
            }
        });
    }

    /**
     * Confirm opens VoucherCenterActivity to top up; cancel does nothing.
     */
    private void showInsufficientBalance() {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent("余额不足", "当前余额不足，请先充值。", false);
        dialog.setConfirmText("去充值");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, VoucherCenterActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {
            }
        });
    }
}
