/*
 * Lists the routes awaiting payment for one project and lets the user pick routes and pay their
 * combined amount. initView reads the project id, date filters and order id from the intent and
 * attaches an adapter to the shared routeList; refreshData then asks OrderViewModel for route
 * statistics, and the observer in dataObserver refills that list and resets the selection.
 * Selection changes arrive either from the select-all control (toggleSelectAll) or as EventMessage
 * code 1102 (handleEvent). Both keep totalAmount and selectedRouteIds in step and then call
 * refreshPayButton. startPayment builds a payment dialog that hands the chosen method to
 * PaymentHelper; pending payments are followed up in onResume and onActivityResult, and a
 * successful payment opens PaySuccessActivity and reloads the list.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PhoneBankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.WaitPayDetailAdapter;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.calandar.PopCalendar;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WaitPayRouteDetailActivity extends AbsLifecycleActivity<OrderViewModel> {
    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;
    @BindView(R.id.all_select_img)
    ImageView allSelectImg;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_hint)
    TextView moneyHint;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.tv_base_title_right)
    TextView rightText;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.iv_base_title_left)
    ImageView left;
    /**
     * Sum of amount plus thanks amount over every selected child route; it is always rebuilt from
     * zero together with selectedRouteIds, never adjusted incrementally.
     */
    private double totalAmount;
    WaitPayDetailAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so it has to be changed in place
     * (clear/addAll) and followed by notifyDataSetChanged; replacing the reference would leave the
     * adapter showing the old list.
     */
    List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean> routeList;
    /**
     * Route ids sent as "routeIdList" when paying; it must match the children that were counted
     * into totalAmount.
     */
    private List<Long> selectedRouteIds;
    private int projectId;
    private String searchStartTime;
    private String searchEndTime;
    private String searchDate;
    private int byMonthOrDay;
    private int byPayOrNoPay;
    private int byProjectOrMachine;
    private PopCalendar calendar;
    private String pendingSearchTime;
    private long orderId;
    private PaymentHelper paymentHelper = new PaymentHelper();
    private boolean allSelected = true;
    private boolean paymentInProgress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_route;
    }


    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        selectedRouteIds = new ArrayList<>();
        projectId = getIntent().getIntExtra("projectId", 0);
        searchStartTime = getIntent().getStringExtra("searchStartTime");
        searchEndTime = getIntent().getStringExtra("searchEndTime");
        searchDate = getIntent().getStringExtra("date");
        byMonthOrDay = getIntent().getIntExtra("byMonthOrDay", 0);
        byPayOrNoPay = getIntent().getIntExtra("byPayOrNoPay", 0);
        byProjectOrMachine = getIntent().getIntExtra("byProjectOrMachine", 0);
        tvBaseTitle.setText("待支付趟数");
        rightText.setVisibility(View.GONE);
        // The employer role never sees the pay bar; showRoutes repeats this check because it makes
        // the bar visible again on non-empty results.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            payRl.setVisibility(View.GONE);
        }
        // Defaults to 0 when the extra is missing; it is sent as "tenantryOrderId" and forwarded
        // to the bank-card follow-up screen.
        orderId = getIntent().getLongExtra("orderId", 0);

        initStatusBar();
        // Pads the root by the status bar height so the layout's own title bar sits below the
        // status bar.
        rootRl.setPadding(0, getStatusBarHeight(), 0, 0);
        routeList = new ArrayList<>();
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new WaitPayDetailAdapter(context, routeList);
        expandableLv.setAdapter(adapter);
        // The first load happens here; later reloads follow a payment, a date filter result or a
        // retry.
        refreshData();
    }

    private void loadRoutes() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        params.put("searchStartTime", searchStartTime);
        params.put("searchEndTime", searchEndTime);
        params.put("searchDate", searchDate);
        params.put("byMonthOrDay", byMonthOrDay);
        params.put("byPayOrNoPay", byPayOrNoPay);
        // This key is always sent as 2, whatever value arrived in the intent.
        params.put("byProjectOrMachine", 2);
        // The result arrives asynchronously through getRouteStatistics(), which dataObserver
        // watches.
        viewModel.loadRouteStatistics(AppSession.getCachedValue(), params);
    }

    @OnClick({R.id.all_select, R.id.pay_tv, R.id.all_select_img})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // Both the label and the image toggle selection; the image's selected state is the
            // source of truth and is copied into allSelected before the lists are updated.
            case R.id.all_select:
            case R.id.all_select_img:
                allSelectImg.setSelected(!allSelectImg.isSelected());
                allSelected = allSelectImg.isSelected();
                toggleSelectAll();
                break;
            case R.id.pay_tv:
                startPayment();
                break;
        }
    }

    /**
     * Marks every group and child to match allSelected, then rebuilds the totals from scratch. For
     * example, with all selected and children (amount 30, thanks 5) and (amount 20, thanks 0),
     * totalAmount becomes 55 and two route ids are collected. Groups with no child list are marked
     * but add nothing. Deselecting leaves the total at 0 and the id list empty.
     */
    private void toggleSelectAll() {
        totalAmount = 0;
        selectedRouteIds.clear();
        //跟全选按钮联动
        if (allSelected) {
            for (int childKey = 0; childKey < routeList.size(); childKey++) {

                RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean groupObject = routeList.get(childKey);
                groupObject.setSelect(true);
                if (groupObject.getProjectStatisticRouteDetailVos() == null) {
                    continue;
                }
                for (int j = 0; j < groupObject.getProjectStatisticRouteDetailVos().size(); j++) {
                    RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.ProjectStatisticRouteDetailVosBean itemObject = groupObject.getProjectStatisticRouteDetailVos().get(j);
                    itemObject.setSelect(true);
                    totalAmount = new BigDecimal(totalAmount).add(new BigDecimal(itemObject.getAmount()))
                            .add(new BigDecimal(itemObject.getThanksAmount())).doubleValue();
                    selectedRouteIds.add(itemObject.getRouteId());
                }
            }
        } else {
            for (int childKey = 0; childKey < routeList.size(); childKey++) {

                RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean groupObject = routeList.get(childKey);
                groupObject.setSelect(false);
                if (groupObject.getProjectStatisticRouteDetailVos() == null) {
                    continue;
                }
                for (int j = 0; j < groupObject.getProjectStatisticRouteDetailVos().size(); j++) {
                    RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.ProjectStatisticRouteDetailVosBean itemObject = groupObject.getProjectStatisticRouteDetailVos().get(j);
                    itemObject.setSelect(false);
                }
            }
        }

        // Collapsing and re-expanding group 0 makes the list redraw that group's check states.
        expandableLv.collapseGroup(0);
        expandableLv.expandGroup(0);
        refreshPayButton();
    }

    private void refreshPayButton() {
        // Any non-zero total enables the pay button and shows it to two decimals, e.g. 55.0 as
        // "55.00"; zero disables it and shows "0.00".
        if (totalAmount != 0) {
            payTv.setEnabled(true);
            money.setText(String.format("%.2f", totalAmount));
            payTv.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            payTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        } else {
            payTv.setEnabled(false);
            money.setText("0.00");
            payTv.setTextColor(ContextCompat.getColor(activity, R.color.white));
            payTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
        }
    }


    /**
     * Sends the current totalAmount as String.valueOf(double), e.g. 55.0 becomes "55.0", both as
     * the dialog total and as "tradeAmount".
     */
    private void startPayment() {
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(0);
        payInformation.setTotalAmount(String.valueOf(totalAmount));
        payInformation.setTitle("付款详情");
        payInformation.setOrderInformation("运输费");
        PayHintDialog payDialog = new PayHintDialog(context, payInformation);
        payDialog.setProjectOrderId(orderId + "");
        payDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int paymentMethod) {
                final HashMap<String, Object> params = new HashMap<>();
                params.put("tenantryOrderId", orderId);
                params.put("tradeAmount", String.valueOf(totalAmount));
                params.put("tradeType", 1);
                params.put("routeIdList", selectedRouteIds);
                // The dialog's method index is mapped to the value sent as "paymentMethod": 0
                // becomes 4 (bank card, with a result callback), 2 and 3 pass through as
                // themselves, and 4 goes to UnionPay without that key. Any other index does
                // nothing.
                switch (paymentMethod) {
                    case 0:
                        params.put("paymentMethod", 4);
                        paymentHelper.payByBankCard(params, context, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean success, String orderCode) {
                                // Both outcomes reload the list so routes that are now paid drop
                                // out. A failure opens the bank-card screen with type 5, the
                                // returned order code, the order id and the session's card code.
                                if (success) {
                                    Intent intent = new Intent(context, PaySuccessActivity.class);
                                    startActivity(intent);
                                    refreshData();
                                } else {
                                    Intent intent = new Intent(activity, PhoneBankCardActivity.class);
                                    intent.putExtra("type", 5);
                                    intent.putExtra("orderCode", orderCode);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());
                                    startActivity(intent);
                                    refreshData();
                                }
                            }
                        }, true);
                        break;
                    case 2:
                        params.put("paymentMethod", 2);
                        paymentHelper.payByWechat(params, context);
                        break;
                    case 3:
                        params.put("paymentMethod", 3);
                        paymentHelper.payByAlipay(params, context);
                        break;
                    case 4:
                        paymentHelper.payByUnionPay(params, context);
                        break;
                }
            }

            @Override
            public void onClose() {
                // Closing the payment dialog does not dismiss it directly; the user is asked
                // first.
                showAbandonDialog(payDialog);
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, a payment still pending in PaymentHelper is checked for
        // its result.
        if (paymentHelper.getPendingPayment() != null) {
            paymentHelper.checkPayResult(paymentHelper.getPendingPayment());
        }
    }


    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        // Code 120 leads to the same path as a successful bank-card payment: the success screen
        // plus a reload.
        if (eventMessage.getCode() == 120) {
            Intent intent = new Intent(context, PaySuccessActivity.class);
            startActivity(intent);
            refreshData();
        }
        // Code 1102 carries the group index under "position". That group is redrawn, and then the
        // totals are rebuilt from each child's own select flag rather than toggled. Any unselected
        // child clears selectAll, and groups with no children are skipped, so an empty list leaves
        // select-all on.
        if (eventMessage.getCode() == 1102) {
            totalAmount = 0;
            selectedRouteIds.clear();
            boolean selectAll = true;
            int pos = (int) eventMessage.getParams().get("position");
            expandableLv.collapseGroup(pos);
            expandableLv.expandGroup(pos);
            for (int i = 0; i < routeList.size(); i++) {

                RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean groupObject = routeList.get(i);

                if (groupObject.getProjectStatisticRouteDetailVos() == null) {
                    continue;
                }
                for (int j = 0; j < groupObject.getProjectStatisticRouteDetailVos().size(); j++) {
                    RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.ProjectStatisticRouteDetailVosBean itemObject = groupObject.getProjectStatisticRouteDetailVos().get(j);
                    if (itemObject.isSelect()) {
                        totalAmount = new BigDecimal(totalAmount).add(new BigDecimal(itemObject.getAmount()))
                                .add(new BigDecimal(itemObject.getThanksAmount())).doubleValue();
                        selectedRouteIds.add(itemObject.getRouteId());
                    } else {
                        selectAll = false;
                    }
                }
            }
            // Rounds half-even to cents through the decimal string, e.g. 12.345 becomes 12.34 and
            // 12.355 becomes 12.36.
            totalAmount = BigDecimal.valueOf(totalAmount).setScale(2, BigDecimal.ROUND_HALF_EVEN).doubleValue();
            allSelected = selectAll;
            allSelectImg.setSelected(allSelected);
            refreshPayButton();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    //弹出是否放弃付款的确认dialog
    private void showAbandonDialog(PayHintDialog payDialog) {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        dialog.setContent("是否放弃本次付款");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setCancelText("放弃");
        dialog.setConfirmText("继续付款");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                payDialog.dismiss();

            }

            @Override
            public void onConfirm() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1002 with RESULT_OK and data is treated as a date-filter result; every
        // other result, including a cancelled 1002, goes to a pending payment if there is one.
        if (data != null && resultCode == RESULT_OK && requestCode == 1002) {
            String searchType = data.getStringExtra("searchType");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            // searchType "0" (case 1) sets a start/end range and clears the single date; "1" (case
            // 2) sets a single date and clears the range. Either way the chosen dates are shown in
            // the title's right text and the list reloads.
            switch (Integer.valueOf(searchType) + 1) {
                case 1:
                    searchDate = "";
                    searchStartTime = startDate;
                    searchEndTime = endDate;
                    rightText.setText(startDate + "\n" + endDate);
                    refreshData();
                    break;
                case 2:
                    searchDate = startDate;
                    searchStartTime = "";
                    searchEndTime = "";
                    rightText.setText(startDate);
                    refreshData();
                    break;
            }
        } else {
            if (paymentHelper.getPendingPayment() != null) {
                paymentHelper.onActivityResult(paymentHelper.getPendingPayment(), requestCode, resultCode, data);
            }
        }

    }


    private void refreshData() {
        loadRoutes();
    }



    @Override
    protected void onRetry() {
        super.onRetry();
        refreshData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The LiveData is untyped, so each value is cast to RouteStatisticsDetailBean before it is
        // shown.
        viewModel.getRouteStatistics().observe(this, new Observer() {


            @Override
            public void onChanged(@Nullable Object o) {
                showRoutes((RouteStatisticsDetailBean) o);
            }

            public void showRoutes(@Nullable RouteStatisticsDetailBean bean) {
                // A null bean or null data changes nothing, so the previous list and selection
                // stay on screen.
                if (bean == null || bean.getData() == null) {
                    return;
                } else {
                    // An empty result shows the empty layout and hides the pay bar but leaves
                    // routeList untouched.
                    if (bean.getData().getListData().getQueryResult() == null ||
                            bean.getData().getListData().getQueryResult().isEmpty()) {
                        expandableLv.setVisibility(View.GONE);
                        emptyLl.setVisibility(View.VISIBLE);
                        payRl.setVisibility(View.GONE);
                    } else {
                        expandableLv.setVisibility(View.VISIBLE);
                        emptyLl.setVisibility(View.GONE);
                        if (AppSession.sessionState == AppSession.roleEmployer) {
                            payRl.setVisibility(View.GONE);
                        } else {
                            payRl.setVisibility(View.VISIBLE);
                        }
                        // New data replaces the list and resets totalAmount and selectedRouteIds
                        // to nothing selected, which disables the pay button until the user
                        // selects again.
                        routeList.clear();
                        routeList.addAll(bean.getData().getListData().getQueryResult());
                        totalAmount = 0;
                        selectedRouteIds.clear();
                        refreshPayButton();
                        adapter.notifyDataSetChanged();
                    }
                }
            }


        });

    }


}
