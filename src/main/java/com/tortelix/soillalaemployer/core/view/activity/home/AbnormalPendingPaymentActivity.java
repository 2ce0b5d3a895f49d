/*
 * Shows the abnormal pending-payment screen for one order. The order id comes from the launching
 * intent and is passed to a hosted fragment. Event 1073 then supplies the order's data bean and
 * route ids and shows the total. The settle button or event 1014 opens a payment-detail dialog,
 * whose confirmation sends the request through PaymentHelper according to the chosen pay mode. A
 * successful balance payment or event 120 opens a success screen and closes this activity when the
 * finish flag is set. onResume and onActivityResult hand any pending payment back to the same
 * helper for checking.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.FeedBackResultActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.AbnormalPendingPaymentFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPopWindow;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.base.AbsLifecycleActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

public class AbnormalPendingPaymentActivity extends AbsLifecycleActivity<CommonModel> {


    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.activity_absorption_amount_sum)
    TextView activityAbsorptionAmountSum;
    @BindView(R.id.activity_absorption_but_tv)
    TextView activityAbsorptionButTv;
    @BindView(R.id.activity_absorption_but_rl)
    RelativeLayout activityAbsorptionButRl;
    @BindView(R.id.activity_absorption_ll)
    LinearLayout activityAbsorptionLl;


    /**
     * Read from the "orderId" intent extra, defaulting to 0. It is sent as tenantryOrderId in
     * every payment request and also given to the fragment and the dialog.
     */
    private long orderId;
    /**
     * Copied from the data bean when event 1073 arrives and stays null until then. It goes into
     * every payment map as routeIdList.
     */
    private List<Long> routeIdList;
    /**
     * Assigned only in handleEvent for code 1073. It supplies the total amount and the project id.
     */
    private AbnormalPendingPaymentBean.DataBean dataBean;
    /**
     * Set to true by the settle button. While true, a successful payment or event 120 starts the
     * success screen and then finishes this activity.
     */
    public boolean finishOnPaySuccess = false;
    /**
     * One helper for the activity's lifetime. onResume and onActivityResult ask it for its pending
     * payment, so the payment must be started through this same instance.
     */
    PaymentHelper payRequester=new PaymentHelper();
    /**
     * Holds the most recently created payment dialog so the abandon dialog can dismiss it. It is
     * replaced on every showPayHintDialog call.
     */
    PayHintDialog payHintDialog;
    @Override
    public int getLayoutId() {
        return R.layout.activity_abnormal_pending_payment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // With no extra, this is 0, and 0 is then passed on as the order id everywhere.
        orderId = getIntent().getLongExtra("orderId", 0);

        statusBar.init();
        super.initView(savedInstanceState);
        setTitleText("异常待支付");
        AbnormalPendingPaymentFragment fragment = new AbnormalPendingPaymentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        fragment.setArguments(bundle);
        addFragment(fragment, R.id.fragment_content);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 结算
     */
    @OnClick(R.id.activity_absorption_but_rl)
    public void onViewClicked() {
        // A tap that ClickUtils reports as a fast repeat is dropped before any state changes.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // dataBean is set only by event 1073; until that event has been received the tap is
        // ignored.
        if (dataBean == null) {
            return;
        }
        finishOnPaySuccess = true;
        // The map starts with only the amount and route ids; the dialog's confirm listener adds
        // the remaining request keys to this same map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tradeAmount", dataBean.getTotalAmount());
        map.put("routeIdList", routeIdList);
        showPayHintDialog(map);
    }

    /**
     * 选择支付方式
     */
    public void showPayPopWindow(String projectId, List<Long> routeIds, Double amount) {
        // The request built here fixes clientType 2, tradeType 1 and paymentMethod 4, and takes
        // the project id from dataBean rather than from the projectId argument.
        new PayPopWindow(activity, amount).setPayListener(new PayPopWindow.PayListener() {
            @Override
            public void onPayWaySelected(int payMode) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("tenantryOrderId", orderId);
                params.put("clientType", 2);
                params.put("tradeType", 1);
                params.put("projectId", dataBean.getProjectId());
                // Formats the amount as a two-decimal string, e.g. 12.5 becomes "12.50" and 7.0
                // becomes "7.00". DecimalFormat rounds HALF_EVEN by default.
                params.put("tradeAmount", "" + new DecimalFormat("0.00").format(amount));
                params.put("routeIdList", routeIds);
                params.put("payerUserId", UserSessionManager.getInstance.getUserId(activity));
                params.put("paymentMethod", 4);
                // On success this path opens FeedBackResultActivity with a success message instead
                // of PaySuccessActivity. It then finishes only if the flag is set.
                payRequester.pay(params, context, new PaymentFlow.PayResultListener() {
                    @Override
                    public void onResult(boolean result, String resultMsg) {
                        if (result) {
                            FeedBackResultActivity.start(activity, "支付成功");
                            if (finishOnPaySuccess) {
                                finish();
                            }
                        }
                    }
                }, true);
            }
        });
    }

    /**
     * The String cast needs tradeAmount to hold a String. Both callers put
     * dataBean.getTotalAmount() there.
     */
    private void showPayHintDialog(HashMap<String, Object> map) {
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(0);
        payInformation.setTotalAmount((String) map.get("tradeAmount"));
        payInformation.setTitle("付款详情");
        payInformation.setOrderInformation("运输费");
        // A new dialog is built on every call; the field keeps only the latest one for
        // showAbandonDialog.
        payHintDialog = new PayHintDialog(context, payInformation);
        payHintDialog.setProjectOrderId("" + orderId);
        payHintDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int payMode) {
                // Confirming writes the remaining keys into the caller's map, so confirming again
                // overwrites the same keys rather than adding new ones.
                map.put("tenantryOrderId", orderId);
                map.put("tradeAmount", (String) map.get("tradeAmount"));
                map.put("tradeType", 1);
                map.put("paymentMethod", 4);
                map.put("routeIdList", routeIdList);
                // Pay mode 0 goes through pay() with a result callback that opens
                // PaySuccessActivity. Modes 2, 3 and 4 call payByWechat, payByAlipay and
                // payByUnionPay with no callback here. Any other mode sends nothing.
                switch (payMode) {
                    case 0:
                        payRequester.pay(map, context, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean result, String resultMsg) {
                                if (result) {
                                    Intent intent = new Intent(context, PaySuccessActivity.class);
                                    startActivity(intent);
                                    if (finishOnPaySuccess) {
                                        finish();
                                    }
                                }
                            }
                        }, true);
                        break;
                    case 2:
                        payRequester.payByWechat(map, context);
                        break;
                    case 3:
                        payRequester.payByAlipay(map, context);
                        break;
                    case 4:
                        payRequester.payByUnionPay(map, context);
                        break;
                }
            }

            @Override
            public void onClose() {
                showAbandonDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On every return to the foreground, a payment the helper still holds is passed back to it
        // to be checked.
        if(payRequester.getPendingPayment()!=null) {
            payRequester.checkPendingPayment(payRequester.getPendingPayment());
        }
    }
    @Override
    public void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        if (eventMessage == null) {
            return;
        }
        // Event 1073 carries the bean under the "AbnormalPendingPaymentBean" key. It fills
        // dataBean and routeIdList and shows the total.
        if (eventMessage.getCode() == 1073) {
            dataBean = (AbnormalPendingPaymentBean.DataBean) eventMessage.getParams().get("AbnormalPendingPaymentBean");
            routeIdList = dataBean.getRouteIdList();
            activityAbsorptionAmountSum.setText(dataBean.getTotalAmount());
        } else if (eventMessage.getCode() == 1014) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("tradeAmount", dataBean.getTotalAmount());
            map.put("routeIdList", routeIdList);
            showPayHintDialog(map);
        }

        // Checked separately from the branches above. Event 120 opens PaySuccessActivity and
        // finishes only when the flag was set earlier.
        if (eventMessage.getCode() == 120) {
            Intent intent = new Intent(context, PaySuccessActivity.class);
            startActivity(intent);
            if (finishOnPaySuccess) {
                finish();
            }

        }
    }

    /**
     * Confirm ("continue paying") does nothing, so the payment dialog stays open. Cancel
     * ("abandon") dismisses the payment dialog if one exists.
     */
    private void showAbandonDialog() {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        dialog.setContent("是否放弃本次付款");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setCancelText("放弃");
        dialog.setConfirmText("继续付款");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                if(payHintDialog!=null){
                    payHintDialog.dismiss();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded to the helper only while it holds a pending payment;
        // otherwise they are ignored here.
        if(payRequester.getPendingPayment()!=null) {
            payRequester.handleActivityResult(payRequester.getPendingPayment(), requestCode, resultCode, data);
        }
    }
}
