/*
 * Shows one project order's unpaid trips as an expandable list, lets the user tick trips, totals
 * their amounts and pays for the ticked ones. initView reads the date, project id and order id
 * from the launching Intent and creates the adapter over queryResults. loadData sends the route
 * request, and observers in dataObserver refill that list or pass calendar data to
 * CustomMonthView. Tick state lives on the row beans: applyAllSelection and the 1102 event both
 * rebuild routeIds and selectedAmount from it, and updatePayButton mirrors the amount.
 * showPayDialog hands routeIds and the amount to PaymentHelper, and onResume and onActivityResult
 * pass any pending payment back to it.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.content.Intent;
import android.os.Bundle;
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
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.ProjectWaitPayData;
import com.tortelix.soillalaemployer.core.data.bean.ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean.ListBean;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PhoneBankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.ProjectWaitPayAdapter;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.calandar.PopCalendar;
import com.tortelix.soillalaemployer.widget.calandar.custom.CustomMonthView;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.haibin.calendarview.Calendar;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.base.AbsLifecycleActivity;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * @description 项目待支付
 */
public class ProjectWaitPayActivity extends AbsLifecycleActivity<OrderViewModel> {
    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;
    @BindView(R.id.all_select_img)
    ImageView allSelectImg;

    /**
     * Built in initView over queryResults; the observer changes that same list and then calls
     * notifyDataSetChanged.
     */
    ProjectWaitPayAdapter adapter;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.iv_base_title_left)
    ImageView left;
    @BindView(R.id.tv_base_title_right)
    TextView rightText;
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

    /**
     * Route ids of ticked trips, emptied and rebuilt each time the selection is recomputed; sent
     * as routeIdList when paying.
     */
    private List<Long> routeIds;

    /**
     * Only assigned in initView and afterwards only cleared and refilled, so it stays the instance
     * passed to the adapter's constructor.
     */
    List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean> queryResults;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;

    /**
     * Keeps a pending payment between screens; onResume and onActivityResult both consult it.
     */
    private PaymentHelper payHelper = new PaymentHelper();
    /**
     * Mirrors allSelectImg's selected state; the 1102 handler clears it when any trip is unticked.
     */
    private boolean allSelected = true;
    /**
     * Sent as startTime by requestPayList; starts as DateUtils.getDefaultStartTime and is replaced
     * by the calendar popup's onStartTimeChanged.
     */
    private String startTime;
    /**
     * Holds a yyyy-MM-dd day from the calendar, or the start of the range returned to
     * onActivityResult; the abnormal branch of loadData sends it as startDate.
     */
    private String selectedDate;
    //项目Id
    private int projectId;
    private long orderId;
    /**
     * Sum of factAmount plus the thanks amount over ticked trips; zero disables the pay button.
     */
    private double selectedAmount;

    private PopCalendar calendarPopup;
    /**
     * Chooses which request loadData sends.
     */
    private boolean abnormalMode = false;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        routeIds = new ArrayList<>();
        // Missing extras leave the date null and projectId and orderId at 0.
        selectedDate = getIntent().getStringExtra("date");
        projectId = getIntent().getIntExtra("projectId", 0);

        tvBaseTitle.setText("待支付趟数");

        startTime = DateUtils.getDefaultStartTime();

        rightText.setText(selectedDate);
        // Employer-role sessions never get the pay bar; dataObserver repeats this check because it
        // otherwise shows the bar when rows arrive.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            payRl.setVisibility(View.GONE);
        }
        orderId = getIntent().getLongExtra("orderId", 0);
        initStatusBar();
        // Pads the root by the status bar height so content starts below it.
        rootRl.setPadding(0, getStatusBarHeight(), 0, 0);
        queryResults = new ArrayList<>();
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightText.setVisibility(View.GONE);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeated taps inside ClickUtils' fast-click window are ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                showCalendar();
                requestPayList();
            }
        });
        adapter = new ProjectWaitPayAdapter(context, queryResults);
        expandableLv.setAdapter(adapter);
    }

    /**
     * Creates a new PopCalendar on each call and stores it so dismissCalendar can reach it; any
     * earlier popup reference is replaced.
     */
    private void showCalendar() {
        calendarPopup = new PopCalendar(context, new PopCalendar.CalendarSelectListener() {
            @Override
            public void onDateSelected(Calendar calendar) {
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                // Zero-pads to two digits, e.g. month 3 and day 7 become 03 and 07.
                String m = month >= 10 ? month + "" : ("0" + month);
                String d = day >= 10 ? day + "" : ("0" + day);
                rightText.setText(year + "-" + m + "-" + d);
                selectedDate = year + "-" + m + "-" + d;
                loadData();
            }

            @Override
            public void onStartTimeChanged(String time) {
                // A new start time reloads the calendar marks rather than the trip list.
                startTime = time;
                requestPayList();
            }
        });
    }

    /**
     * Requests calendar data from startTime for this order; the getLoadErrorOrNormal observer
     * passes non-empty results to CustomMonthView.
     */
    private void requestPayList() {
        showLoading();
        HashMap<String, Object> param = new HashMap<>();
        param.put("startTime", startTime);
        param.put("tenantryOrderId", orderId);
        viewModel.loadLoadErrorOrNormal(AppSession.getCachedValue(), param);
    }

    private void requestProjectRoutes() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        // Sends projectId, 0 if the Intent lacked it, together with a fixed flag of 1.
        params.put("flag", 1);
        viewModel.loadProjectWaitPay(AppSession.getCachedValue(), params);
    }

    /**
     * Refreshes the popup while it is showing, so data just set on CustomMonthView is redrawn; a
     * null or hidden popup is left alone.
     */
    public void dismissCalendar() {
        if (isCalendarShowing()) {
            calendarPopup.refresh();
        }
    }

    private boolean isCalendarShowing() {
        return calendarPopup != null && calendarPopup.isShowing();
    }

    @OnClick({R.id.all_select_img, R.id.pay_tv, R.id.all_select})
    public void onViewClicked(View view) {
        // This guard sits on top of the debouncing listener that the binding class installs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.all_select:
            case R.id.all_select_img:
                // Toggles the image first, then reads its new state back as the flag that
                // applyAllSelection uses.
                allSelectImg.setSelected(!allSelectImg.isSelected());
                allSelected = allSelectImg.isSelected();
                applyAllSelection();
                break;
            case R.id.pay_tv:
                showPayDialog();
                break;
        }
    }

    /**
     * Sets every group and trip to the chosen tick state; when ticking, it rebuilds the total and
     * routeIds from every trip, and when unticking, it leaves both empty.
     */
    private void applyAllSelection() {
        selectedAmount = 0;
        routeIds.clear();
        if (allSelected) {
            QueryResultBean queryResult;
            ListBean child;
            for (int i = 0; i < queryResults.size(); i++) {
                queryResult = queryResults.get(i);
                queryResult.setSelect(true);
                for (int j = 0; j < queryResult.getList().size(); j++) {
                    child = queryResult.getList().get(j);
                    child.setSelect(true);
                    // BigDecimal addition per trip, e.g. a total of 0 with fact 10.50 and thanks
                    // 2.00 becomes 12.5.
                    selectedAmount = new BigDecimal(selectedAmount).add(new BigDecimal(child.getFactAmount())).add(new BigDecimal(child.getThanksAmountStr())).doubleValue();
                    routeIds.add(Long.valueOf(child.getRouteId()));
                }
            }
        } else {
            QueryResultBean queryResult;
            for (int i = 0; i < queryResults.size(); i++) {
                queryResult = queryResults.get(i);
                queryResult.setSelect(false);
                for (int j = 0; j < queryResult.getList().size(); j++) {
                    queryResult.getList().get(j).setSelect(false);
                }
            }
        }
        // Collapsing and then expanding group 0 makes the list redraw the changed tick states.
        expandableLv.collapseGroup(0);
        expandableLv.expandGroup(0);
        updatePayButton();
    }

    private void updatePayButton() {
        // Exact comparison, so only a total of precisely zero disables payment.
        if (selectedAmount!=0){
            payTv.setEnabled(true);
            // Formats to two decimals in the default locale, e.g. 12.5 shows as 12.50.
            money.setText(String.format("%.2f",selectedAmount));
            payTv.setTextColor(ContextCompat.getColor(activity,R.color.color_333333));
            payTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        }else {
            payTv.setEnabled(false);
            money.setText("0.00");
            payTv.setTextColor(ContextCompat.getColor(activity,R.color.white));
            payTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
        }

    }

    /**
     * Builds the payment summary from selectedAmount, whose String.valueOf form is used, e.g. 12.5
     * becomes "12.5", and wires the dialog's confirm and close callbacks.
     */
    private void showPayDialog() {
        PayInformation information = new PayInformation();
        information.setPayInformation(1);
        information.setPayType(0);
        information.setTotalAmount(String.valueOf(selectedAmount));
        information.setTitle("付款详情");
        information.setOrderInformation("运输费");
        PayHintDialog payDialog = new PayHintDialog(context, information);
        payDialog.setProjectOrderId(orderId + "");
        payDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int type) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("tenantryOrderId", orderId);
                map.put("tradeAmount", selectedAmount + "");
                map.put("tradeType", 1);
                map.put("routeIdList", routeIds);
                // Type 0 uses paymentMethod 4 with a result callback, types 2 and 3 send methods 2
                // and 3, type 4 sends no paymentMethod, and other types send nothing.
                switch (type) {
                    case 0:
                        map.put("paymentMethod", 4);
                        payHelper.payMethodFour(map, context, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean success, String orderCode) {
                                // Both outcomes reload the list; failure opens
                                // PhoneBankCardActivity with type 5, the order code, the order id
                                // and the session's card code.
                                if (success) {
                                    //跳转提示
                                    Intent intent = new Intent(context, PaySuccessActivity.class);
                                    startActivity(intent);
                                    loadData();
                                } else {
                                    Intent intent = new Intent(activity, PhoneBankCardActivity.class);
                                    intent.putExtra("type", 5);
                                    intent.putExtra("orderCode", orderCode);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());
                                    startActivity(intent);
                                    loadData();
                                }
                            }
                        }, true);

                        break;
                    case 2:
                        map.put("paymentMethod", 2);
                        payHelper.payMethodTwo(map, context);
                        break;
                    case 3:
                        map.put("paymentMethod", 3);
                        payHelper.payMethodThree(map, context);
                        break;
                    case 4:
                        payHelper.payDefault(map, context);
                        break;
                }
            }

            @Override
            public void onClose() {
                // Closing asks for confirmation first; only the abandon choice dismisses the pay
                // dialog.
                showAbandonDialog(payDialog);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On each resume, a pending payment is handed back to the helper to check its result.
        if (payHelper.getPendingPayment() != null) {
            payHelper.checkPaymentResult(payHelper.getPendingPayment());
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // Code 120 opens the success screen and reloads, like the success path of payment type 0.
        if (event.getCode() == 120) {
            startActivity(new Intent(context, PaySuccessActivity.class));
            loadData();
        }
        // Code 1102 recomputes the total, routeIds and the all-selected flag from every trip's
        // tick state, and redraws the group named in the event.
        if (event.getCode() == 1102) {
            selectedAmount = 0;
            routeIds.clear();
            // Unboxing throws if the params lack "position" or it is not an Integer.
            int p = (Integer) event.getParams().get("position");
            expandableLv.collapseGroup(p);
            expandableLv.expandGroup(p);
            // Starts true and is cleared by any unticked trip, so an empty list leaves it true.
            allSelected = true;
            QueryResultBean queryResult;
            ListBean child;
            for (int i = 0; i < queryResults.size(); i++) {
                queryResult = queryResults.get(i);
                for (int j = 0; j < queryResult.getList().size(); j++) {
                    child = queryResult.getList().get(j);
                    if (child.isSelect()) {
                        selectedAmount = new BigDecimal(selectedAmount).add(new BigDecimal(child.getFactAmount())).add(new BigDecimal(child.getThanksAmountStr())).doubleValue();
                        routeIds.add(Long.valueOf(child.getRouteId()));
                    } else {
                        allSelected = false;
                    }
                }
            }
            // Rounds to two decimals with US symbols, so the dot separator always parses back,
            // e.g. 3.456 becomes 3.46.
            selectedAmount = Double.valueOf(new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(selectedAmount));
            allSelectImg.setSelected(allSelected);
            updatePayButton();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Cancelling does nothing, which leaves the pay dialog open.
     */
    private void showAbandonDialog(final PayHintDialog payDialog) {
        CommonHintDialog abandonDialog = new CommonHintDialog(activity);
        abandonDialog.show();
        abandonDialog.setContent("是否放弃本次付款");
        abandonDialog.setConfirmTextColor(R.color.color_999999);
        abandonDialog.setConfirmText("放弃");
        abandonDialog.setCancelText("继续付款");
        abandonDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                payDialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1002 with RESULT_OK and data carries a date choice; every other result goes
        // to the payment helper.
        if (data != null && resultCode == RESULT_OK && requestCode == 1002) {
            String searchType = data.getStringExtra("searchType");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            // searchType "0" maps to case 1 and shows a two-line range, and "1" maps to case 2 and
            // shows one date; other values are ignored, and a null or non-numeric value throws
            // NumberFormatException.
            switch (Integer.valueOf(searchType) + 1) {
                case 1:
                    selectedDate = startDate;
                    rightText.setText(startDate + "\n" + endDate);
                    loadData();
                    break;
                case 2:
                    selectedDate = startDate;
                    rightText.setText(startDate);
                    loadData();
                    break;
            }
        } else {
            // Forwarded only while a payment is pending, so results arriving at other times are
            // dropped.
            if (payHelper.getPendingPayment() != null) {
                payHelper.onPaymentActivityResult(payHelper.getPendingPayment(), requestCode, resultCode, data);
            }
        }
    }

    /**
     * Shared reload used by retry, date picks and both payment outcomes; the abnormal branch
     * requests route details by order and date with abnormalType 0.
     */
    protected void loadData() {
        if (abnormalMode) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("orderId", orderId);
            params.put("startDate", selectedDate);
            params.put("abnormalType", 0);
            viewModel.loadLoadRouteDetail(AppSession.getCachedValue(), params);
        } else {
            requestProjectRoutes();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProjectWaitPay().observe(this, data -> {
            if (data == null || data.getData() == null) {
                return;
            }
            // A null page or an empty result list shows the empty view and hides both the list and
            // the pay bar.
            if (data.getData().getPageViewDatatable() == null || data.getData().getPageViewDatatable().getQueryResult() == null || data.getData().getPageViewDatatable().getQueryResult().isEmpty()) {
                emptyLl.setVisibility(View.VISIBLE);
                expandableLv.setVisibility(View.GONE);
                payRl.setVisibility(View.GONE);
            } else {
                emptyLl.setVisibility(View.GONE);
                expandableLv.setVisibility(View.VISIBLE);
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    payRl.setVisibility(View.GONE);
                } else {
                    payRl.setVisibility(View.VISIBLE);
                }
            // Clears the old total and route ids before the rows are swapped, so no id from a
            // previous list can be paid and the button stays disabled until something is ticked.
            selectedAmount = 0;
            routeIds.clear();
            updatePayButton();
            queryResults.clear();
            queryResults.addAll(data.getData().getPageViewDatatable().getQueryResult());
            adapter.notifyDataSetChanged();
            }
        });
        // Null or empty calendar data is ignored; otherwise it is set on CustomMonthView and the
        // popup is refreshed.
        viewModel.getLoadErrorOrNormal().observe(this, normal -> {
            if (normal == null || normal.getData() == null || normal.getData().size() <= 0) {
                return;
            }
            CustomMonthView.setData(normal.getData());
            dismissCalendar();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_route;
    }
}
