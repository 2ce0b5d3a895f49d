/*
 * Shows one surcharge application for an order and lets the user pay it, cancel it, or message or
 * call the machine owner. On start and on every resume it requests the detail by the "id" extra,
 * and the info observer rebuilds the item rows, sums them into totalAmount, builds
 * surchargeSummary and sets the status text. Tapping the ok button opens a payment dialog fed from
 * those fields, and the chosen method is handed to PaymentHelper, whose pending payment is
 * resolved later in onResume and onActivityResult. View-model errors are sorted by code into a
 * password-retry dialog, a recharge prompt or a toast. surchargeData, totalAmount and
 * surchargeSummary are filled only by the info observer, so the payment and bank-card paths read
 * them after a detail response has arrived.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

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
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.view.activity.account.IdentityCheckActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PhoneBankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.VoucherCenterActivity;
import com.tortelix.soillalaemployer.core.vm.OrderDetailViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPwdInputDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * @ClassName ApplyAdditionalInfoActivity
 * @Description 附加费详情
 */

public class ApplyAdditionalInfoActivity extends AbsLifecycleActivity<OrderDetailViewModel> {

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
     * Kept for the life of the activity because a payment started here may finish after the user
     * returns from another app, and onResume and onActivityResult ask it for the pending payment.
     */
    PaymentHelper payManager = new PaymentHelper();
    /**
     * Holds the encrypted password from showPwdInput so openBankCardPage can forward it as "pwd";
     * it stays empty until a password is entered.
     */
    private String payPassword = "";
    long applyId;
    /**
     * Null until the first detail response; the chat and phone actions check it, while the payment
     * and bank-card paths read it directly.
     */
    OwnerSurchargeInfoBean.DataBean surchargeData;
    String surchargeSummary;
    /**
     * Sum of the item amounts, rebuilt on every detail response; it can differ from the server
     * total shown in tvMoney.
     */
    double totalAmount =0.0d;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_additional_info;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadDetail();

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the "id" extra is absent; the same id is sent by both the detail
        // request and the cancel request.
        applyId = getIntent().getLongExtra("id",0L);
        super.initView(savedInstanceState);
        setTitleText("附加费详情");
    }

    private void loadDetail() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",applyId);
        // Returns nothing; the response arrives through the getOwnerSurchargeInfo observer
        // registered in dataObserver.
        viewModel.loadOwnerSurchargeInfo(AppSession.getCachedValue(),map);
    }


    /**
     * The reload after cancelling is done by the operation-result observer, not here.
     */
    private void cancelApply() {
        showLoading();
        HashMap<String,Object> map = new HashMap<>();
        map.put("id",applyId);
        viewModel.requestOperation(AppSession.getCachedValue(),map);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The result object is not inspected, so any operation result posts event 1106 for other
        // listeners and reloads the detail so the status reflects the change.
        viewModel.getOperationResult().observe(this, baseBean -> {
            EventBus.getDefault().post(new EventMessage(1106));
            loadDetail();
        });
        viewModel.getOwnerSurchargeInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                bindSurcharge((OwnerSurchargeInfoBean) o);
            }

            public void bindSurcharge(@Nullable OwnerSurchargeInfoBean bean) {
                surchargeData = bean.getData();
                // With no data block the screen keeps whatever the previous response showed.
                if(surchargeData!=null){
                   List<OwnerSurchargeInfoBean.DataBean.ListBean>  list = surchargeData.getList();
                    // Summary, total and rows are reset before the loop so that reloads from
                    // onResume or after a cancel do not append onto the previous items.
                    surchargeSummary = "";
                    totalAmount = 0d;
                    ll.removeAllViews();
                    if(list!=null&&list.size()>0){
                        for (int i = 0; i < list.size(); i++) {
                            View v = View.inflate(context,R.layout.additional_info_view,null);
                            TextView tv_name = v.findViewById(R.id.tv_name);
                            TextView tv_memory = v.findViewById(R.id.tv_memory);
                            OwnerSurchargeInfoBean.DataBean.ListBean l = list.get(i);
                            tv_name.setText(l.getTypeName());
                            tv_memory.setText(l.getSurMoney()+"元");
                            // Items are joined by newlines with none after the last: items
                            // "A"/"10" and "B"/"5.5" give "A \t¥10\nB \t¥5.5".
                            if(i!=list.size()-1){
                                surchargeSummary = surchargeSummary+l.getTypeName()+" \t" + "¥"+l.getSurMoney()+"\n";
                            }
                            else{
                                surchargeSummary = surchargeSummary+l.getTypeName()+" \t" + "¥"+l.getSurMoney();
                            }
                            // Each amount string is parsed and summed, so "10" and "5.5" give
                            // totalAmount 15.5; a string that is not a number makes Double.valueOf
                            // throw NumberFormatException.
                            totalAmount = totalAmount+Double.valueOf(l.getSurMoney());
                            ll.addView(v);
                        }
                    }
                    ((com.bumptech.glide.RequestBuilder) Glide.with(context).load(surchargeData.getMachineImg()).dontAnimate())
                            .apply(com.bumptech.glide.request.RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
                    tvCardNo.setText(surchargeData.getMachineCardNo());
                    tvName.setText("所属车主:"+surchargeData.getOwnerUserName());

                    // The amount and cancel/ok row is hidden first and shown again only for status
                    // 1, so reloads into any other status leave it hidden.
                    llM.setVisibility(View.GONE);
                    switch (surchargeData.getStatus()){
                        case 1: //申请中
                            tvType.setText("申请中");
                            tvTypeInfo.setText("该车主向您申请附加费，请尽快确认");
                            tvType.setTextColor(ContextCompat.getColor(context,R.color.color_ffc936));
                            llM.setVisibility(View.VISIBLE);
                            tvMoney.setText("合计:"+surchargeData.getTotalMoney()+"元");
                            break;
                        case 2: //已支付
                            tvType.setText("已支付");
                            // Within the paid status, applyType 1 is a request from the owner that
                            // the user paid and 2 a payment the user made on their own; other
                            // values leave the previous text.
                            switch (surchargeData.getApplyType()){
                                case 1:
                                    tvTypeInfo.setText("该车主向您申请附加费，您已完成支付");
                                    break;
                                case 2:
                                    tvTypeInfo.setText("您主动向该车主成功支付附加费");
                                    break;
                                default:
                                    break;
                            }

                            tvType.setTextColor(ContextCompat.getColor(context,R.color.color_55b6ff));
                            break;
                        case 3: //已取消
                            tvType.setText("已取消");
                            tvTypeInfo.setText("车主已取消附加费申请");
                            tvType.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
                            break;
                        case 4: //已拒绝
                            tvType.setText("已拒绝");
                            tvTypeInfo.setText("该车主向您申请附加费，您已拒绝");
                            tvType.setTextColor(ContextCompat.getColor(context,R.color.color_ff9402));
                            break;
                        default:
                            break;
                    }

                }

            }
        });
        //绑卡事件监听
        viewModel.getSubmitResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                openBankCardPage((BaseBean) o);
            }

            // Reached after the password submission succeeds; it opens the bank-card page with the
            // encrypted password, applyId, the unformatted total (15.5 becomes "15.5") and the
            // owner and order ids. The bean itself is not used.
            public void openBankCardPage(@Nullable BaseBean bean) {
                Intent intent = new Intent(context, PhoneBankCardActivity.class);
                intent.putExtra("pwd", payPassword);
                intent.putExtra("applyId",applyId);
                intent.putExtra("type", 1);
                intent.putExtra("orderId", surchargeData.getProjectOrderId());
                intent.putExtra("tradeAmount", ""+totalAmount);
                intent.putExtra("remark", "附加费");
                intent.putExtra("ownerUserId", surchargeData.getOwnerUserId());
                intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());
                startActivity(intent);
            }
        });
    }


    @OnClick({R.id.iv_msg, R.id.iv_phone, R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Taps arriving too soon after a previous one are dropped before any action runs.
        if(ClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.iv_msg:
                // The user-info cache is refreshed first so the chat shows the owner's name and
                // uses the machine image as avatar.
                if(RongIM.getInstance() != null && surchargeData!=null) {
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(surchargeData.getOwnerUserId() + "", surchargeData.getOwnerUserName(),Uri.parse(surchargeData.getMachineImg())));
                    RongIM.getInstance().startPrivateChat(context, surchargeData.getOwnerUserId() + "", surchargeData.getOwnerUserName());
                }
                break;
            case R.id.iv_phone:
                if (surchargeData != null) {
                    PhoneUtils.callPhone(context,surchargeData.getOwnerUserPhone());
                }
                break;
            case R.id.tv_cancel:
                cancelApply();
                break;
            case R.id.tv_ok:
                showPayDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The dialog shows the unformatted total and the newline-joined summary, while onConfirm sends
     * its own formatted copy of the amount.
     */
    private void showPayDialog(){
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(0);
        payInformation.setTotalAmount(""+totalAmount);
        payInformation.setTitle("付款详情");
        payInformation.setOrderInformation(surchargeSummary);
        PayHintDialog dialog = new PayHintDialog(activity, payInformation);
        dialog.setProjectOrderId(surchargeData.getProjectOrderId());
        dialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int method) {
                HashMap<String,Object> map = new HashMap<>();
                map.put("tenantryOrderId",surchargeData.getProjectOrderId());
                // Formatted to two decimals for the request, e.g. 15.5 becomes "15.50".
                map.put("tradeAmount",""+new DecimalFormat("0.00").format(totalAmount));
                map.put("applyId",applyId);
                map.put("tradeType",5);
                map.put("paymentMethod",4);
                map.put("payeeUserId",surchargeData.getOwnerUserId());
                // Method 0 pays from balance and opens the success page on success; 2, 3 and 4
                // hand off to PaymentHelper whose outcome returns via onResume, onActivityResult
                // or event 120; any other value, including 1, does nothing.
                switch (method) {
                    case 0:
                        payManager.payByBalance(map, activity, (isSuccess, msg) -> {
                            if(isSuccess){
                                Intent intent = new Intent(activity, PaySuccessActivity.class);
                                startActivity(intent);
                            }
                        },true);
                        break;
                    case 2:
                        payManager.payByWechat(map, activity);
                        break;
                    case 3:
                        payManager.payByAlipay(map, activity);
                        break;
                    case 4:
                        payManager.payByCoin(map,activity);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClose() {
                // Closing asks the user to confirm giving up instead of dismissing the payment
                // dialog at once.
                showGiveUpDialog(dialog);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status after returning from payment, bank-card
        // or chat screens.
        loadDetail();
        // A payment left pending by an external app is queried here so its result is picked up
        // when the user comes back.
        if (payManager.getPendingPay() != null) {
            payManager.queryPayResult(payManager.getPendingPay());
        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message == null) {
            return;
        }
        int code = message.getCode();
        // Other event codes are ignored.
        if (code == 120) {
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            startActivity(intent);
        }
    }


    /**
     * 弹窗提示是否放弃此次付款
     *
     * @param mPayHintDialog 当前付款弹窗
     */
    private void showGiveUpDialog(PayHintDialog mPayHintDialog) {
        CommonHintDialog dialog = new CommonHintDialog(context);
        // The dialog is shown before its content and buttons are set.
        dialog.show();
        dialog.setContent("是否放弃本次付款");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setCancelText("放弃");
        dialog.setConfirmText("继续付款");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                // "Give up" dismisses the payment dialog; "continue" does nothing, which leaves it
                // open.
                mPayHintDialog.dismiss();
            }

            @Override
            public void onConfirm() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are forwarded only while a payment is pending; otherwise they are dropped here.
        if (payManager.getPendingPay() != null) {
            payManager.onActivityResult(payManager.getPendingPay(), requestCode, resultCode, data);
        }
    }

    @Override
    protected void showError(String errorStr) {
        // The code is parsed from errorStr on each comparison; 10090 and 10101 share the dialog
        // with different buttons, 10091 prompts a recharge, and anything else becomes a toast.
        if (getErrorCode(errorStr)==10090) { //支付密码错误
            showErrorDialog(getErrorMessage(errorStr),10090);
        } else if(getErrorCode(errorStr)==10091){
            showBalanceInsufficient();
        }
        else if(getErrorCode(errorStr)==10101) {
            showErrorDialog(getErrorMessage(errorStr),10101);
        }
        else {
            ToastUtils.showShortToast(getErrorMessage(errorStr));
        }
    }

    private void showErrorDialog(String msg,int errorCode) {
        // 获取 Dialog 实例
        CommonHintDialog dialog = new CommonHintDialog(context);

        dialog.show();

        // 设置提示内容
        if(TextUtils.isEmpty(msg)){
            dialog.setContent("支付密码错误，请重试");
        }else
            dialog.setContent(msg);
        // For 10090 the cancel button retries the password and for 10101 it goes back to the
        // payment dialog; for either code the confirm button opens IdentityCheckActivity.
        if(errorCode==10090){
            // 修改按钮文字
            dialog.setCancelText("重试");
            dialog.setConfirmText("忘记密码");
        }
        else if(errorCode==10101){
            dialog.setCancelText("取消");
            dialog.setConfirmText("找回密码");
        }

        //回调处理按钮点击
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                if(errorCode==10090)
                    showPwdInput();
                else if(errorCode==10101)
                   showPayDialog();
            }

            @Override
            public void onConfirm() {
                Intent intent = new Intent(context, IdentityCheckActivity.class);
                context.startActivity(intent);
            }
        });
    }


    /**
     * 提交支付密码
     */
    private void submitPayPwd(String payPassword) {
        // Returns nothing; on success the submit-result observer opens the bank-card page.
        HashMap<String,Object> map = new HashMap<>();
        map.put("payPwd",payPassword);
        viewModel.submitSurcharge(AppSession.getCachedValue(),map);
    }

    /**
     * 用户输入支付密码弹窗
     */
    private void showPwdInput() {
        PayPwdInputDialog dialog = new PayPwdInputDialog(context);
        dialog.setOnPwdInputListener(new PayPwdInputDialog.PwdInputListener() {
            @Override
            public void onComplete(String content) {
                // The input is digested, then encrypted with AppSession.cachedCity, and stored in
                // the field before submitting so openBankCardPage can forward the same value.
                payPassword = ClickUtils.encrypt(ClickUtils.digest(content),AppSession.cachedCity);
                submitPayPwd(payPassword);
            }

            @Override
            public void onCancel() {
                // Cancelling password entry returns to the payment dialog rather than leaving the
                // flow.
                showPayDialog();
            }
        });
    }

    /**
     * 显示余额不足弹窗
     */
    private void showBalanceInsufficient() {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent("余额不足", "当前余额不足，请先充值。", false);
        dialog.setConfirmText("去充值");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming sends the user to the recharge page; cancelling does nothing.
                Intent intent = new Intent(context, VoucherCenterActivity.class);
                context.startActivity(intent);
            }

            @Override
            public void onCancel() {

            }
        });
    }

}
