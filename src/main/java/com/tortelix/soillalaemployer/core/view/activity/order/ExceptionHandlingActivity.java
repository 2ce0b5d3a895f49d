/*
 * Lists an order's abnormal routes for one start date in an expandable list and, for any role
 * other than the employer role, lets the user pay the outstanding total. Routes are requested
 * through OrderViewModel on load, on every resume and after each payment outcome. The observer
 * refills the route list and the route id list and updates the shown amount. Paying opens a
 * PayHintDialog, whose chosen option goes to PaymentHelper. Results come back through the card
 * callback, an event with code 120, onActivityResult, or the pending-payment check in onResume.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.LoadRouteDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PhoneBankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.ExceptionRouteAdapter;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Desc: 异常处理
 */
public class ExceptionHandlingActivity extends AbsLifecycleActivity<OrderViewModel> {


    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;
    @BindView(R.id.all_select_img)
    ImageView allSelectImg;
    @BindView(R.id.all_select)
    TextView allSelect;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.money_hint)
    TextView moneyHint;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.rootRl)
    RelativeLayout rootRl;

    /**
     * Taken from the "date" extra and sent unchanged as startDate in every route request.
     */
    private String startDate;
    /**
     * Backing list shared with routeAdapter; it is cleared and refilled in place so the adapter
     * keeps the same reference.
     */
    List<LoadRouteDetailBean.DataBean.ListBean> routeList;


    ExceptionRouteAdapter routeAdapter;
    /**
     * Route ids from the last response, sent as routeIdList when paying.
     */
    private List<Long> routeIds;
    private long orderId;

    /**
     * Keeps any pending payment; onResume and onActivityResult check it.
     */
    private PaymentHelper paymentHelper = new PaymentHelper();
    /**
     * From the "flag" extra; when true, the title shows the pending list and requests add
     * abnormalFlag 1.
     */
    private boolean pendingOnly;
    @BindView(R.id.tv_base_title_right)
    TextView rightText;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.iv_base_title_left)
    ImageView left;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_route;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        routeIds = new ArrayList<>();
        // The select-all controls are hidden; a payment always covers every route id from the last
        // response.
        allSelectImg.setVisibility(View.GONE);
        allSelect.setVisibility(View.INVISIBLE);
        payTv.setEnabled(true);
        payTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        payTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        orderId = getIntent().getLongExtra("orderId", 0);
        pendingOnly = getIntent().getBooleanExtra("flag", false);
        startDate = getIntent().getStringExtra("date");
        tvBaseTitle.setText(pendingOnly ? "待处理列表" : "异常处理");
        initStatusBar();
        // Top padding equal to the status bar height keeps the content below the status bar after
        // initStatusBar.
        rootRl.setPadding(0, getStatusBarHeight(), 0, 0);
        routeList = new ArrayList<>();
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightText.setVisibility(View.GONE);
        // The employer role never sees the pay panel; the observer repeats this check because it
        // can show the panel again.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            payRl.setVisibility(View.GONE);
        }
        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                startPayment();
            }
        });


        routeAdapter = new ExceptionRouteAdapter(activity, routeList);
        expandableLv.setAdapter(routeAdapter);
    }


    @Override
    protected void loadData() {
        super.loadData();
        loadPendingRoutes();
    }

    /**
     * abnormalType is always 1; abnormalFlag is added only in pending-only mode, so otherwise the
     * full list is requested.
     */
    private void loadPendingRoutes() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("startDate", startDate);
        map.put("abnormalType", 1);
        if (pendingOnly) {
            map.put("abnormalFlag", 1);
        }
        viewModel.loadLoadRouteDetail(AppSession.getCachedValue(), map);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getLoadRouteDetail().observe(this, bean -> {
            if (bean != null && bean.getData() != null) {
                // A missing or empty list shows the empty view, hides the pay panel and returns
                // before routeIds, routeList and the amount are changed.
                if (bean.getData().getList() == null || bean.getData().getList().isEmpty()) {
                    emptyLl.setVisibility(View.VISIBLE);
                    expandableLv.setVisibility(View.GONE);
                    payRl.setVisibility(View.GONE);
                    return;
                } else {
                    emptyLl.setVisibility(View.GONE);
                    expandableLv.setVisibility(View.VISIBLE);
                }
                routeIds.clear();
                if (bean.getData().getRouteIdList() != null && !bean.getData().getRouteIdList().isEmpty()) {
                    routeIds.addAll(bean.getData().getRouteIdList());
                }
                // A total of exactly "0.00" hides the pay panel; any other string, such as
                // "12.50", is shown with the panel, unless the user has the employer role.
                if (!TextUtils.equals("0.00", bean.getData().getTotalAmount())) {
                    if (AppSession.sessionState == AppSession.roleEmployer) {
                        payRl.setVisibility(View.GONE);
                    } else {
                        money.setText(bean.getData().getTotalAmount());
                        payRl.setVisibility(View.VISIBLE);
                    }
                } else {
                    payRl.setVisibility(View.GONE);
                }
                routeList.clear();
                routeList.addAll(bean.getData().getList());
                routeAdapter.notifyDataSetChanged();
            }
        });

    }


    /**
     * The amount comes from the money text view, so it matches the last total the observer
     * displayed.
     */
    private void startPayment() {
        PayInformation information = new PayInformation();
        information.setPayInformation(1);
        information.setPayType(0);
        information.setTotalAmount(money.getText().toString());
        information.setTitle("付款详情");
        information.setOrderInformation("运输费");
        PayHintDialog hintDialog = new PayHintDialog(activity, information);
        hintDialog.setProjectOrderId("" + orderId);
        hintDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int p) {
                // All options share one request map. paymentMethod is fixed at 4 whatever option
                // is chosen, and routeIdList is the same list object the observer refills.
                HashMap<String, Object> map = new HashMap<>();
                map.put("tenantryOrderId", orderId);
                map.put("tradeAmount", String.valueOf(money.getText().toString()));
                map.put("tradeType", 1);
                map.put("paymentMethod", 4);
                map.put("routeIdList", routeIds);
                // Option 0 pays by card with a result callback; options 2, 3 and 4 hand the map to
                // the other PaymentHelper methods. Any other value does nothing.
                switch (p) {
                    case 0:
                        paymentHelper.payByCard(map, activity, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean result, String orderCode) {
                                // Both outcomes reload the routes. A failed card payment opens
                                // PhoneBankCardActivity with type 5, the returned order code, the
                                // order id and the user's card code.
                                if (result) {
                                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                                    startActivity(intent);
                                    loadPendingRoutes();
                                } else {
                                    Intent intent = new Intent(context, PhoneBankCardActivity.class);
                                    intent.putExtra("type", 5);
                                    intent.putExtra("orderCode", orderCode);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());
                                    startActivity(intent);
                                    loadPendingRoutes();
                                }
                            }
                        }, true);
                        break;
                    case 2:
                        paymentHelper.payByWechat(map, activity);
                        break;
                    case 3:
                        paymentHelper.payByAlipay(map, activity);
                        break;
                    case 4:
                        paymentHelper.payByUnionPay(map, activity);
                        break;
                }
            }

            @Override
            public void onClose() {
                // Closing the pay dialog asks for confirmation instead of dismissing it directly.
                showAbandonPaymentDialog(hintDialog);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made while another screen, such as a payment
        // page, was in front.
        loadPendingRoutes();
        // A payment that is still pending is checked again whenever this screen comes back to the
        // foreground.
        if (paymentHelper.getPendingPayment() != null) {
            paymentHelper.checkPayResult(paymentHelper.getPendingPayment());
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (null == event) {
            return;
        }
        // Code 120 is handled as a successful payment: the success screen opens and the route list
        // reloads.
        if (120 == event.getCode()) {
            startActivity(new Intent(activity, PaySuccessActivity.class));
            loadPendingRoutes();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Choosing to abandon dismisses the pay dialog; choosing to continue does nothing, so the pay
     * dialog stays open.
     */
    private void showAbandonPaymentDialog(PayHintDialog hintDialog) {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.show();
        dialog.setContent("是否放弃本次付款");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setCancelText("放弃");
        dialog.setConfirmText("继续付款");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                hintDialog.dismiss();
            }

            @Override
            public void onConfirm() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while a payment is pending; otherwise only the superclass
        // handles them.
        if (paymentHelper.getPendingPayment() != null) {
            paymentHelper.handleActivityResult(paymentHelper.getPendingPayment(), requestCode, resultCode, data);
        }
    }

}
