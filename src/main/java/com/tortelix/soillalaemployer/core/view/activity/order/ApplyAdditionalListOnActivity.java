/*
 * Shows the pending surcharge applications on a project order in a gallery and lets the user pay
 * or cancel the chosen one. initView reads the order id, wires the gallery selection listener and
 * sends the list request. The list observer replaces surchargeList, re-selects the application at
 * the gallery's current position and renders its owner, total and line items. That rendering sets
 * the shared state in selectedSurcharge and orderInformation, which the pay dialog, the cancel
 * request and the contact icons then read. After a cancel or a successful payment the list is
 * reloaded when more than one application was listed; otherwise the screen closes.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.SurchargeListBean;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.SurchargeListAdapter;
import com.tortelix.soillalaemployer.core.vm.OrderDetailViewModel;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ApplyAdditionalListOnActivity extends AbsLifecycleActivity<OrderDetailViewModel> {
    @BindView(R.id.gallery)
    Gallery gallery;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.iv_phone)
    ImageView ivPhone;
    long projectOrderId;
    /**
     * Shared with surchargeAdapter as the same instance, so the observer clears and refills it in
     * place.
     */
    List<SurchargeListBean.DataBean> surchargeList;


    @Override
    public int getLayoutId() {
        return R.layout.activity_additional_list_on;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }


    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.tv_type_info)
    TextView tvTypeInfo;

    @BindView(R.id.ll_m)
    LinearLayout llM;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.ll)
    LinearLayout ll;

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("附加费申请");
        projectOrderId = getIntent().getLongExtra("projectOrderId", 0);
        surchargeList = new ArrayList<>();
        surchargeAdapter = new SurchargeListAdapter(context, surchargeList);
        gallery.setAdapter(surchargeAdapter);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Same rendering as the list observer, run when the user moves the gallery:
                // uncheck all, check the chosen application, then rebuild the total, the line-item
                // rows and orderInformation from its items.
                for (int i = 0; i < surchargeList.size(); i++) {
                    surchargeList.get(i).setCheck(false);
                }
                selectedSurcharge = surchargeList.get(position);
                tvName.setText(selectedSurcharge.getOwnerName());
                selectedSurcharge.setCheck(true);
                surchargeAdapter.notifyDataSetChanged();
                // The total comes from the application's own applyMoney, not from a sum of the
                // item rows.
                tvMoney.setText("合计:" + selectedSurcharge.getApplyMoney() + "元");
                // Reset so items from the previously chosen application never carry into the
                // payment summary; with no items it stays empty.
                orderInformation = "";
                List<SurchargeListBean.DataBean.JxcOwnerApplySurchargeListBean> jxcList = selectedSurcharge.getJxcOwnerApplySurchargeList();
                ll.removeAllViews();
                if (jxcList != null && jxcList.size() > 0) {
                    for (int i = 0; i < jxcList.size(); i++) {
                        View inflate = View.inflate(context, R.layout.additional_info_view, null);
                        TextView tv_name = inflate.findViewById(R.id.tv_name);
                        TextView tv_memory = inflate.findViewById(R.id.tv_memory);
                        SurchargeListBean.DataBean.JxcOwnerApplySurchargeListBean jxcOwnerApplySurchargeList = jxcList.get(i);
                        tv_name.setText(jxcOwnerApplySurchargeList.getSurchargeName());
                        tv_memory.setText(jxcOwnerApplySurchargeList.getApplyMoney() + "元");
                        ll.addView(inflate);
                        // Builds one summary line per item, made of the name, a space, a tab and
                        // the yen amount, with lines joined by newlines; items A at 50 and B at 30
                        // yield two lines reading A ¥50 and B ¥30, each with the tab before the
                        // yen sign.
                        if (i == 0) {
                            orderInformation = jxcOwnerApplySurchargeList.getSurchargeName() + " \t¥" + jxcOwnerApplySurchargeList.getApplyMoney();
                        } else {
                            orderInformation = orderInformation + "\n" + jxcOwnerApplySurchargeList.getSurchargeName() + " \t¥" + jxcOwnerApplySurchargeList.getApplyMoney();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        requestSurchargeList();
    }

    private void requestSurchargeList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", projectOrderId);
        // The cached session value from AppSession goes along with the order id map; the same call
        // is reused to refresh after a cancel or a payment.
        viewModel.loadSurchargeList(AppSession.getCachedValue(), map);
    }

    /**
     * 监听LiveData数据更改
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getSurchargeList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onSurchargeListChanged((SurchargeListBean) o);
            }


            public void onSurchargeListChanged(@Nullable SurchargeListBean surchargeListBean) {
                // A null bean or null data leaves the current list and views as they are.
                if (surchargeListBean != null && surchargeListBean.getData() != null) {
                    if (!surchargeList.isEmpty()) {
                        surchargeList.clear();
                    }
                    surchargeList.addAll(surchargeListBean.getData());
                    surchargeAdapter.notifyDataSetChanged();
                    // Only the application at the gallery's current position fills the name,
                    // total, rows and orderInformation and is checked; the others are unchecked.
                    int selected = Math.max(0, Math.min(gallery.getSelectedItemPosition(), surchargeList.size() - 1));
                    for (SurchargeListBean.DataBean dataBean : surchargeList) {
                        if (surchargeList.indexOf(dataBean) != selected) {
                            dataBean.setCheck(false);
                            continue;
                        }
                        selectedSurcharge = dataBean;
                        List<SurchargeListBean.DataBean.JxcOwnerApplySurchargeListBean> jxcList = dataBean.getJxcOwnerApplySurchargeList();
                        tvName.setText(dataBean.getOwnerName());
                        dataBean.setCheck(true);
                        tvMoney.setText("合计:" + dataBean.getApplyMoney() + "元");
                        orderInformation = "";
                        ll.removeAllViews();
                        // The null check sits in the loop condition, so an application without
                        // items still gets its name and total but no rows.
                        for (int i = 0; jxcList != null && i < jxcList.size(); i++) {
                            View inflate = View.inflate(context, R.layout.additional_info_view, null);
                            TextView tv_name = inflate.findViewById(R.id.tv_name);
                            TextView tv_memory = inflate.findViewById(R.id.tv_memory);
                            tv_name.setText(jxcList.get(i).getSurchargeName());
                            tv_memory.setText(jxcList.get(i).getApplyMoney() + "元");
                            ll.addView(inflate);
                            if (i == 0) {
                                orderInformation = jxcList.get(i).getSurchargeName() + " \t¥" + jxcList.get(i).getApplyMoney();
                            } else {
                                orderInformation = orderInformation + "\n" + jxcList.get(i).getSurchargeName() + " \t¥" + jxcList.get(i).getApplyMoney();
                            }
                        }
                    }
                }
            }
        });
        // Fires after the cancel request. The size is read before any reload, so it still counts
        // the application just cancelled: with more than one the list is reloaded, with one the
        // screen closes.
        viewModel.getOperationResult().observe(this, bean -> {
            if (surchargeList.size() > 1) {
                requestSurchargeList();
            } else {
                finish();
            }
        });
    }

    SurchargeListAdapter surchargeAdapter;
    /**
     * Set by the selection listener or the list observer; the pay, cancel and contact actions all
     * read it, and pay and cancel need it to be non-null.
     */
    SurchargeListBean.DataBean selectedSurcharge;

    @OnClick({R.id.iv_msg, R.id.iv_phone, R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_msg:
                // 会话
                if (RongIM.getInstance() != null && selectedSurcharge != null) {
                    // Caches the owner id with the machine card number and machine image, then
                    // opens a private chat titled with the owner's name.
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(selectedSurcharge.getOwnerUserId() + "", selectedSurcharge.getMachineCardNo(), Uri.parse(selectedSurcharge.getMachineImg())));
                    RongIM.getInstance().startPrivateChat(context, selectedSurcharge.getOwnerUserId() + "", selectedSurcharge.getOwnerName());
                }
                break;
            case R.id.iv_phone:
                if (selectedSurcharge != null) {
                    PhoneUtils.callPhone(context, selectedSurcharge.getOwnerUserPhone());
                }
                break;
            case R.id.tv_ok:
                showPayDialog();
                break;
            case R.id.tv_cancel:
                cancelApply();
                break;
        }
    }

    /**
     * Sends the selected application's id through requestOperation; the outcome is handled by the
     * operation-result observer in dataObserver.
     */
    private void cancelApply() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", selectedSurcharge.getId());
        viewModel.requestOperation(AppSession.getCachedValue(), map);
    }

    /**
     * One helper lasts for the activity's life, so a payment it starts can still be looked up as
     * pending in onResume.
     */
    PaymentHelper paymentHelper = new PaymentHelper();
    /**
     * Summary lines for the selected application's items, shown in the pay dialog; rebuilt on
     * every selection or reload.
     */
    String orderInformation = "";

    private void showPayDialog() {
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(0);
        // The dialog total is the application's applyMoney, the same figure sent as tradeAmount
        // below.
        payInformation.setTotalAmount(selectedSurcharge.getApplyMoney());
        payInformation.setTitle("付款详情");
        payInformation.setOrderInformation(orderInformation);
        PayHintDialog payHintDialog = new PayHintDialog(activity, payInformation);
        payHintDialog.setProjectOrderId(selectedSurcharge.getProjectOrderId());
        payHintDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int position) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("tenantryOrderId", selectedSurcharge.getProjectOrderId());
                map.put("tradeAmount", selectedSurcharge.getApplyMoney());
                map.put("applyId", selectedSurcharge.getId()); // 附加费申请id
                map.put("tradeType", 5);
                map.put("paymentMethod", 4);
                map.put("payeeUserId", selectedSurcharge.getOwnerUserId());
                switch (position) {
                    case 2:
                        paymentHelper.payByWechat(map, activity);
                        break;
                    case 3:
                        paymentHelper.payByAlipay(map, activity);
                        break;
                    case 4:
                        paymentHelper.payByUnionPay(map, activity);
                        break;
                    case 0:
                        // Only the balance path takes a result listener here. On success it opens
                        // the success screen, then reloads or closes by the same list-size rule as
                        // after a cancel.
                        paymentHelper.payByBalance(map, activity, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean success, String message) {
                                if (success) {
                                    if (surchargeList.size() > 1) {
                                        Intent intent = new Intent(activity, PaySuccessActivity.class);
                                        ApplyAdditionalListOnActivity.this.startActivity(intent);
                                        requestSurchargeList();
                                    } else {
                                        Intent intent = new Intent(activity, PaySuccessActivity.class);
                                        ApplyAdditionalListOnActivity.this.startActivity(intent);
                                        finish();
                                    }
                                }
                            }
                        }, true);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClose() {
                // Closing the pay dialog asks for confirmation instead of closing it directly.
                showAbandonDialog(payHintDialog);
            }
        });
    }

    private static final int REQUEST_CODE = 1000;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including the first, checks any payment the helper still holds as pending.
        if (paymentHelper.getPendingPayment() != null) {
            paymentHelper.checkPayment(paymentHelper.getPendingPayment());
        }
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        // Code 120 gets the same handling as a successful balance payment: the success screen,
        // then a reload when more than one application is listed, otherwise the screen closes.
        if (eventMessage.getCode() == 120) {
            // 支付结果返回处理
            if (surchargeList.size() > 1) {
                Intent intent = new Intent(activity, PaySuccessActivity.class);
                startActivity(intent);
                requestSurchargeList();
            } else {
                Intent intent = new Intent(activity, PaySuccessActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void showAbandonDialog(PayHintDialog payHintDialog) {
        CommonHintDialog commonHintDialog = new CommonHintDialog(context);
        commonHintDialog.show();
        commonHintDialog.setContent("是否放弃本次付款");
        commonHintDialog.setConfirmTextColor(R.color.color_999999);
        commonHintDialog.setConfirmText("放弃");
        commonHintDialog.setCancelText("继续付款");
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // Confirming abandons the payment by dismissing the pay dialog; cancelling leaves
                // the pay dialog open.
                payHintDialog.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
