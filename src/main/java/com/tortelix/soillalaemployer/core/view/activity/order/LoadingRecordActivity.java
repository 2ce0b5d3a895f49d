/*
 * Shows one order's route records in an expandable list, grouped by day or by week, and lets the
 * employer pay for unpaid routes. initView reads the order and its date bounds from the launching
 * Intent and calls requestRecords. The ViewModel's LiveData hands the response to dataObserver,
 * which stores it, fills the header and status badges through bindSummary, then rebuilds the
 * groups through loadRecordList and groupByDate. The three filter tabs, the date filter returned
 * by DateChooseActivity and the clear button either regroup the stored response or request it
 * again. Payments start from the pay button, from bus events or from a pop window, and all run
 * through one PaymentHelper, whose pending parameters are resumed in onResume and
 * onActivityResult.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.ExpandableLoadRecordAdapter;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.LoadCarRecordCurrentDay;
import com.tortelix.soillalaemployer.core.data.bean.LoadingRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.QueryResultBean;
import com.tortelix.soillalaemployer.core.data.bean.WeekDate;
import com.tortelix.soillalaemployer.core.view.activity.DateChooseActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PhoneBankCardActivity;
import com.tortelix.soillalaemployer.core.vm.LoadingRecordViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPopWindow;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.base.AbsLifecycleActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoadingRecordActivity extends AbsLifecycleActivity<LoadingRecordViewModel> {

    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.already_pay)
    TextView alreadyPay;
    @BindView(R.id.wait_pay)
    TextView waitPay;
    @BindView(R.id.finish_statue)
    TextView finishStatue;
    @BindView(R.id.stop_statue)
    TextView stopStatue;
    @BindView(R.id.unpay_statue)
    TextView unpayStatue;
    @BindView(R.id.goning_statue)
    TextView goningStatue;
    @BindView(R.id.unpay_count)
    TextView unpayCount;
    @BindView(R.id.wait_pay_hint)
    TextView waitPayHint;
    @BindView(R.id.normal_count)
    TextView normalCount;
    @BindView(R.id.normal_hint)
    TextView normalHint;
    @BindView(R.id.exception_count)
    TextView exceptionCount;
    @BindView(R.id.exception_hint)
    TextView exceptionHint;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.iv_base_title_left)
    ImageView left;
    @BindView(R.id.tv_base_title_right)
    TextView rightText;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.wait_pay_ll)
    LinearLayout waitPayLl;
    @BindView(R.id.normal_ll)
    LinearLayout normalLl;
    @BindView(R.id.exception_ll)
    LinearLayout exceptionLl;
    @BindView(R.id.clear_date)
    ImageView clearDate;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;

    /**
     * Groups shown by the expandable list. loadRecordList clears and refills this list in place,
     * and every adapter here is built on this same list object.
     */
    private List<LoadingRecordBean> recordList;
    private ExpandableLoadRecordAdapter adapter;
    /**
     * Order state from the last response. updateStatueViews treats 2 as in progress and 3 as
     * finished.
     */
    private int orderState;
    /**
     * 1 when the last response reports unpaid routes, which adds the unpaid badge.
     */
    private int payFlag;
    /**
     * 1 shows the stopped badge in place of the in-progress one.
     */
    private int stopWorkState;
    private int noPayRouteCount;
    /**
     * Total unpaid amount as the server's string. It is sent unchanged as tradeAmount when the
     * whole order is paid, from the pay button or from event 1014.
     */
    private String totalNoPay;
    //从哪个界面跳转来
    private boolean isFromWaitToDo;

    /**
     * Order date bounds from the Intent. Both must be non-empty before either picker opens, and
     * both are forwarded to CarRouteActivity.
     */
    private String startDate = "";
    private String endDate = "";

    /**
     * Filter values sent by requestRecords. searchStartDate also carries the month when searchType
     * is 2.
     */
    private String searchStartDate;
    private String searchEndDate = "";
    /**
     * Display form of the picked day or week, with dashes turned into slashes.
     */
    private String displayDate;//日结 周结日期
    /**
     * 0 means no date filter, 1 a start/end range and 2 a single month. It is set in
     * onActivityResult and reset by the clear button.
     */
    private int searchType;

    private int ownerId;
    private int projectId;
    /**
     * Starts at 1, so the first request uses the daily parameter set. bindSummary overwrites it
     * from every response, and groupByDate picks its grouping key from it.
     */
    private int accountMethodType = 1;//1 日结 2 周结

    @Override
    @SuppressLint("WrongConstant")
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        // Pads the root by the status bar height so the content starts below the status bar
        // prepared by initStatusBar.
        rootRl.setPadding(0, getStatusBarHeight(), 0, 0);
        isToPay = getIntent().getBooleanExtra("isToPay", false);
        isFromWaitToDo = getIntent().getBooleanExtra("isFromWaitToDo", false);
        rightText.setVisibility(View.GONE);
        // When the screen is opened straight to pay, the filter entry is never shown, so no date
        // filter can be set.
        if (!isToPay) {
            rightTv.setText("筛选");
            rightTv.setVisibility(View.VISIBLE);
            rightTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores rapid repeated taps so only one chooser opens.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, DateChooseActivity.class);
                    // onActivityResult treats request code 1002 as the date filter result.
                    startActivityForResult(intent, 1002);
                }
            });
        }
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        startDate = getIntent().getStringExtra("startDate");
        endDate = getIntent().getStringExtra("endDate");
        // Clamps the end bound to today by plain string comparison. This orders dates correctly
        // only when both strings share one fixed-width format.
        if (!TextUtils.isEmpty(endDate) && endDate.compareTo(DateUtils.getToday()) > 0) {
            endDate = DateUtils.getToday();
        }
        orderId = getIntent().getLongExtra("orderId", 0L);
        // Chooses the first tab. It defaults to 1 (normal) and replaces the field's initial 0.
        recordFlag = getIntent().getIntExtra("flag", 1);
        // Null removes the default group expand indicator.
        expandableLv.setGroupIndicator(null);
        recordList = new ArrayList<>();
        adapter = new ExpandableLoadRecordAdapter(context, recordList);
        expandableLv.setAdapter(adapter);
        // The request runs last, after the adapter is attached, so any response finds the list
        // ready.
        requestRecords();
    }

    /**
     * Turns on the status badges that match orderState, payFlag and stopWorkState from the last
     * response. For example, orderState 2 with payFlag 1 and stopWorkState 0 shows the in-progress
     * and unpaid badges. The method only makes views visible, except that it hides the wait-pay
     * tab for a finished, fully paid order. Any other order state shows no badge. It ends by
     * recolouring the tabs for the current recordFlag.
     */
    private void updateStatueViews() {
        if (orderState == 2) {//进行中
            if (1 == payFlag) {//存在未支付班次
                if (1 == stopWorkState) {
                    stopStatue.setVisibility(View.VISIBLE);
                } else {
                    goningStatue.setVisibility(View.VISIBLE);
                }
                unpayStatue.setVisibility(View.VISIBLE);
            } else {//所有班次均已支付
                if (stopWorkState == 1) {
                    stopStatue.setVisibility(View.VISIBLE);
                } else {
                    goningStatue.setVisibility(View.VISIBLE);
                }
            }
        } else if (orderState == 3) {//已完成
            if (payFlag == 1) {//存在未支付班次
                unpayStatue.setVisibility(View.VISIBLE);
                finishStatue.setVisibility(View.VISIBLE);
                finishStatue.setText("已完工");
            } else {
                waitPayLl.setVisibility(View.GONE);
                waitPay.setVisibility(View.VISIBLE);
                finishStatue.setText("已完工");
                finishStatue.setVisibility(View.VISIBLE);
            }
        }
        refreshFilterColors();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Null responses and responses without data are ignored, and the previous list stays on
        // screen.
        viewModel.getLoadCarRecordCurrentDay().observe(this, new Observer<LoadCarRecordCurrentDay>() {
            @Override
            public void onChanged(@Nullable LoadCarRecordCurrentDay loadCarRecordCurrentDay) {
                if (loadCarRecordCurrentDay == null) {
                    return;
                }
                if (loadCarRecordCurrentDay.getData() == null) {
                    return;
                }
                // Keeps the data so tab switches can regroup it without a new request. routeIdList
                // is what a full payment sends.
                LoadingRecordActivity.this.recordData = loadCarRecordCurrentDay.getData();
                LoadingRecordActivity.this.projectId = loadCarRecordCurrentDay.getData().getProjectId();
                LoadingRecordActivity.this.routeIdList = loadCarRecordCurrentDay.getData().getRouteIdList();
                // bindSummary must run first because it sets accountMethodType, which groupByDate
                // reads to choose between daily and weekly grouping keys.
                bindSummary(recordData);
                loadRecordList(recordData);
            }
        });
    }

    /**
     * Fills the header from one response and copies the fields later steps depend on. totalNoPay
     * feeds payment; payFlag, stopWorkState and orderState feed the badges; accountMethodType
     * feeds grouping and requests. Amounts are shown as received, with only a unit suffix added. A
     * settlement type other than 1 or 2 leaves the label as it was.
     */
    private void bindSummary(LoadCarRecordCurrentDay.DataBean data) {
        if (data == null) {
            return;
        }
        money.setText(data.getTotalNoPay());
        // String concatenation prints "null" rather than throwing when the name is missing.
        name.setText("" + data.getProjectName());
        totalCount.setText(data.getTotalRouteCount() + "趟");
        alreadyPay.setText(data.getTotalPay() + "元");
        waitPay.setText(data.getTotalNoPay() + "元");
        noPayRouteCount = data.getNoPayRouteCount();
        totalNoPay = data.getTotalNoPay();
        unpayCount.setText("" + data.getNoPayRouteCount());
        normalCount.setText("" + data.getNormalRouteCount());
        exceptionCount.setText("" + data.getAbnormalRouteCount());
        payFlag = data.getPayFlag();//是否存在未支付班次
        stopWorkState = data.getStopWorkState();//是否已停工
        orderState = data.getOrderState();
        accountMethodType = data.getAccountMethod();
        if (accountMethodType == 1) {
            account_method.setText("日结");
        } else if (accountMethodType == 2) {
            account_method.setText("周结");
        }
        updateStatueViews();
    }

    /**
     * Rebuilds the groups for the current tab (recordFlag 0 unpaid, 1 normal, 2 abnormal) from a
     * stored response, and leaves the list as it is when given null. For tabs 1 and 2 the server's
     * count is the guard: only a nonzero count leads to reading the nested list. A tab value
     * outside 0 to 2 leaves the list empty.
     */
    private void loadRecordList(LoadCarRecordCurrentDay.DataBean data) {
        if (data == null) {
            return;
        }
        recordList.clear();
        payRl.setVisibility(View.GONE);
        // 0 待支付 1正常 2异常
        if (0 == recordFlag) {
            // Unpaid items arrive in their own bean type. Each one is copied into a
            // QueryResultBean so the unpaid tab shares groupByDate and the adapter with the other
            // tabs. Null items are skipped.
            if (data.getNoPayList() != null && !data.getNoPayList().isEmpty()) {
                List<LoadCarRecordCurrentDay.DataBean.NoPayListBean> noPayList = data.getNoPayList();
                List<QueryResultBean> currentNoPayList = new ArrayList<>();
                for (LoadCarRecordCurrentDay.DataBean.NoPayListBean bean : noPayList) {
                    if (bean == null) {
                        continue;
                    }
                    QueryResultBean queryResultBean = new QueryResultBean();
                    queryResultBean.setRouteCount(bean.getRouteCount());
                    queryResultBean.setRouteIdList(bean.getRouteIdList());
                    queryResultBean.setState(bean.getState());
                    // Pay state is copied from the same state field as state.
                    queryResultBean.setPayState(bean.getState());
                    queryResultBean.setMachineImg(bean.getMachineImg());
                    queryResultBean.setMachineCardNo(bean.getMachineCardNo());
                    queryResultBean.setAmount(bean.getAmount());
                    queryResultBean.setAbnormalType(bean.getAbnormalType());
                    queryResultBean.setMachineId(bean.getMachineId());
                    queryResultBean.setOwnerId(bean.getOwnerId());
                    queryResultBean.setStartDate(bean.getStartDate());
                    queryResultBean.setEndDate(bean.getEndDate());
                    currentNoPayList.add(queryResultBean);
                }
                groupByDate(currentNoPayList);
            }
        } else if (1 == recordFlag) {
            if (data.getNormalRouteCount() != 0) {
                List<QueryResultBean> normalList = data.getNormalList().getQueryResult();
                groupByDate(normalList);
            }
        } else if (2 == recordFlag) {
            if (data.getAbnormalRouteCount() != 0) {
                List<QueryResultBean> errorList = data.getAbnormalList().getQueryResult();
                groupByDate(errorList);
            }
        }
        // Attaches a fresh adapter over the refilled list instead of reusing the one from
        // initView.
        adapter = new ExpandableLoadRecordAdapter(context, recordList);
        expandableLv.setAdapter(adapter);
        ViewUtils3.expandAndSetClickable(expandableLv, true);
    }

    /**
     * Appends each non-null item to recordList, grouped by a key. For daily settlement the key is
     * the start date as received. For weekly settlement it is the start and end dates with dashes
     * turned into slashes and joined with 至, so yyyy-MM-dd and yyyy-MM-dd become
     * "yyyy/MM/dd至yyyy/MM/dd". An item joins every group whose date equals its key; if none
     * matches, it starts a new group. On the unpaid tab, a daily group takes its pay status from
     * the item that created it.
     */
    private void groupByDate(List<QueryResultBean> list) {
        for (QueryResultBean bean : list) {
            if (bean == null) {
                continue;
            }
            boolean isNeedAdd = true;
            // The first item always opens a group, even when its date is empty, and that group's
            // date then stays unset.
            if (recordList.isEmpty()) {
                LoadingRecordBean seriousBean = new LoadingRecordBean();
                if (accountMethodType == 1) {
                    if (!TextUtils.isEmpty(bean.getStartDate())) {
                        seriousBean.setDate(bean.getStartDate());
                        if (0 == recordFlag) {
                            seriousBean.setPayStatue(bean.getState());
                        }
                    }
                } else if (accountMethodType == 2) {
                    if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                        String sDate = bean.getStartDate().replace("-", "/");
                        String eDate = bean.getEndDate().replace("-", "/");
                        seriousBean.setDate(sDate + "至" + eDate);
                    }
                }
                List<QueryResultBean> currentList = new ArrayList<>();
                currentList.add(bean);
                seriousBean.setDatas(currentList);
                recordList.add(seriousBean);
                isNeedAdd = false;
            } else {
                if (accountMethodType == 1) {
                    for (LoadingRecordBean seriousBean : recordList) {
                        // A daily item without a start date matches no group, so it gets a new
                        // group of its own with no date.
                        if (TextUtils.isEmpty(bean.getStartDate())) {
                            continue;
                        }
                        // There is no break here. Because a match prevents a new group, each
                        // non-empty key still ends up with only one group.
                        if (TextUtils.equals(seriousBean.getDate(), bean.getStartDate())) {
                            isNeedAdd = false;
                            seriousBean.getDatas().add(bean);
                        }
                    }
                } else {
                    if (accountMethodType == 2) {
                        // A weekly item missing either date matches nothing and becomes its own
                        // undated group.
                        if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                            String sDate = bean.getStartDate().replace("-", "/");
                            String eDate = bean.getEndDate().replace("-", "/");
                            for (LoadingRecordBean seriousBean : recordList) {
                                if (TextUtils.equals(seriousBean.getDate(), sDate + "至" + eDate)) {
                                    isNeedAdd = false;
                                    seriousBean.getDatas().add(bean);
                                }
                            }
                        }
                    }
                }
            }
            // Reached when no existing group matched. It builds the group exactly as for the first
            // item.
            if (isNeedAdd) {
                LoadingRecordBean seriousBean = new LoadingRecordBean();
                if (accountMethodType == 1) {
                    if (!TextUtils.isEmpty(bean.getStartDate())) {
                        seriousBean.setDate(bean.getStartDate());
                        if (0 == recordFlag) {
                            seriousBean.setPayStatue(bean.getState());
                        }
                    }
                } else if (accountMethodType == 2) {
                    if (!TextUtils.isEmpty(bean.getStartDate()) && !TextUtils.isEmpty(bean.getEndDate())) {
                        String sDate = bean.getStartDate().replace("-", "/");
                        String eDate = bean.getEndDate().replace("-", "/");
                        seriousBean.setDate(sDate + "至" + eDate);
                    }
                }
                List<QueryResultBean> currentList = new ArrayList<>();
                currentList.add(bean);
                seriousBean.setDatas(currentList);
                recordList.add(seriousBean);
            }
        }
    }

    /**
     * Builds the query for requestLoadCarRecord: the order id plus pageNo 1 and pageSize 99999, so
     * all records come back as one page. For daily settlement it adds searchStartDate and
     * searchEndDate for a range (searchType 1), searchStartMonthDate for a month (searchType 2),
     * or nothing when unfiltered. For weekly settlement it always sends both range keys, whatever
     * their values. The result arrives through the LiveData observed in dataObserver.
     */
    private void requestRecords() {
        HashMap<String, Object> params = new HashMap<>();
        if (accountMethodType == 1) {
            params.put("id", orderId);
            if (searchType != 0) {
                if (searchType == 1) {
                    params.put("searchStartDate", searchStartDate);
                    params.put("searchEndDate", searchEndDate);
                } else if (searchType == 2) {
                    params.put("searchStartMonthDate", searchStartDate);
                }
            }
        } else if (accountMethodType == 2) {
            params.put("id", orderId);
            params.put("searchStartDate", searchStartDate);
            params.put("searchEndDate", searchEndDate);
        }
        params.put("pageNo", 1);
        params.put("pageSize", 99999);
        viewModel.requestLoadCarRecord(AppSession.getCachedValue(), params);
    }

    /**
     * Opens the picker for the settlement type. Any other type does nothing.
     */
    private void selectDateRange() {
        if (accountMethodType == 1) {
            pickDateRange();
        } else if (accountMethodType == 2) {
            pickWeekRange();
        }
    }

    /**
     * Does nothing unless both order bounds are set. The chosen day becomes searchStartDate and
     * its slash form becomes displayDate. The records are then requested again with the current
     * searchType and end date.
     */
    private void pickDateRange() {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return;
        }
        DatePickerHelper.showDatePicker(this, startDate, endDate, new DatePickerHelper.DateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                searchStartDate = date;
                displayDate = date.replace("-", "/");
                requestRecords();
            }
        });
    }

    /**
     * Follows the same bounds rule as pickDateRange. The chosen week sets both search dates and a
     * slash form joined with " 至 ", then the records are requested again.
     */
    private void pickWeekRange() {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) return;
        DatePickerHelper.showWeekPicker(this, startDate, endDate, new DatePickerHelper.WeekSelectListener() {
            @Override
            public void onWeekSelected(WeekDate week) {
                String s = week.getStartDate().replace("-", "/");
                String e = week.getEndDate().replace("-", "/");
                displayDate = s + " 至 " + e;
                searchStartDate = week.getStartDate();
                searchEndDate = week.getEndDate();
                requestRecords();
            }
        });
    }

    /**
     * Reads the tapped item from the event's data map under "data" and opens the pay pop window
     * with its route count, route ids and amount. The amount string is parsed with Double.valueOf,
     * so a non-numeric amount throws NumberFormatException.
     */
    private void handlePayData(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        QueryResultBean item = (QueryResultBean) eventMessage.getData().get("data");
        if (item == null) {
            return;
        }
        showPayPopWindow("" + item.getRouteCount(), item.getRouteIdList(), Double.valueOf(item.getAmount()));
    }

    /**
     * Opens CarRouteActivity for one machine, using the event's params plus this order's ids,
     * settlement type and date bounds. The machineId and abnormalType values must be Integer or
     * the casts throw. Events without params are ignored.
     */
    private void openCarRoute(EventMessage eventMessage) {
        HashMap<String, Object> params = eventMessage.getParams();
        if (params == null) {
            return;
        }
        Intent intent = new Intent(this, CarRouteActivity.class);
        intent.putExtra("machineId", (Integer) params.get("machineId"));
        intent.putExtra("orderId", orderId);
        intent.putExtra("projectId", projectId);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("accountMethod", accountMethodType);
        intent.putExtra("currentSelectStartDate", (String) params.get("startDate"));
        intent.putExtra("currentSelectEndDate", (String) params.get("endDate"));
        intent.putExtra("orderStartDate", startDate);
        intent.putExtra("orderEndDate", endDate);
        intent.putExtra("abnormalType", (Integer) params.get("abnormalType"));
        startActivity(intent);
    }

    /**
     * A retry repeats the same query with the current filters.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        requestRecords();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is Activity.RESULT_OK. Only the date chooser's result that carries data is
        // handled here; every other result goes to the payment helper.
        if (data != null && resultCode == -1 && requestCode == 1002) {//日期筛选回调
            String searchType = data.getStringExtra("searchType");
            String mStartDate = data.getStringExtra("startDate");
            String mEndDate = data.getStringExtra("endDate");
            // The chooser's searchType is zero-based, so "0" selects range case 1 and "1" selects
            // month case 2. Either case swaps the filter button for the chosen dates and shows the
            // clear button.
            switch (Integer.valueOf(searchType) + 1) {
                case 1:
                    this.searchType = 1;
                    searchStartDate = mStartDate;
                    searchEndDate = mEndDate;
                    rightTv.setVisibility(View.GONE);
                    rightText.setVisibility(View.VISIBLE);
                    rightText.setText(mStartDate + "\n" + mEndDate);
                    clearDate.setVisibility(View.VISIBLE);
                    requestRecords();
                    break;
                case 2:///筛选月份
                    this.searchType = 2;
                    searchStartDate = mStartDate;
                    rightTv.setVisibility(View.GONE);
                    rightText.setVisibility(View.VISIBLE);
                    rightText.setText(mStartDate);
                    clearDate.setVisibility(View.VISIBLE);
                    requestRecords();
                    break;
                default:
                    break;
            }
        } else {
            // Results from other screens are forwarded only while a payment is pending, so the
            // helper can complete it.
            if (paymentHelper.getPendingParams() != null) {
                paymentHelper.handleResult(paymentHelper.getPendingParams(), requestCode, resultCode, data);
            }
        }
    }

    @OnClick({R.id.pay_tv, R.id.wait_pay_ll, R.id.normal_ll, R.id.exception_ll, R.id.clear_date})
    public void onViewClicked(View view) {
        // All five clickable views share this fast-click guard.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.pay_tv:
                // Marks a full payment, so a later successful pop-window payment closes the screen
                // instead of reloading.
                isPayingNow = true;
                HashMap<String, Object> params0 = new HashMap<>();
                params0.put("tradeAmount", totalNoPay);
                params0.put("routeIdList", routeIdList);
                startPay(params0);
                break;
            case R.id.wait_pay_ll:
                // Tapping the tab that is already selected does nothing, which avoids a needless
                // rebuild.
                if (recordFlag == 0) {
                    return;
                }
                recordFlag = 0;
                refreshFilterColors();
                // Regroups the stored response without a request. Before the first response
                // recordData is null, so only the colours change.
                loadRecordList(recordData);
                break;
            case R.id.normal_ll:
                if (recordFlag == 1) {
                    return;
                }
                recordFlag = 1;
                refreshFilterColors();
                loadRecordList(recordData);
                break;
            case R.id.exception_ll:
                if (recordFlag == 2) {
                    return;
                }
                recordFlag = 2;
                refreshFilterColors();
                loadRecordList(recordData);
                break;
            case R.id.clear_date:
                rightTv.setVisibility(View.VISIBLE);
                rightText.setVisibility(View.GONE);
                clearDate.setVisibility(View.GONE);
                // drop the date filter before reloading
                searchType = 0;
                // With searchType 0, a daily request sends only the order id and paging.
                searchStartDate = null;
                searchEndDate = "";
                requestRecords();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the count and hint of the selected tab in color_ff9402 and draws the other two in
     * color_333333. A recordFlag outside 0 to 2 leaves the colours unchanged.
     */
    private void refreshFilterColors() {
        if (recordFlag == 0) {
            unpayCount.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9402));
            waitPayHint.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9402));

            normalCount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            normalHint.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

            exceptionCount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            exceptionHint.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
        } else if (recordFlag == 1) {
            unpayCount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            waitPayHint.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

            normalCount.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9402));
            normalHint.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9402));

            exceptionCount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            exceptionHint.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
        } else if (recordFlag == 2) {
            unpayCount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            waitPayHint.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

            normalCount.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
            normalHint.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));

            exceptionCount.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9402));
            exceptionHint.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9402));
        }
    }

    /**
     * Builds the PayHintDialog summary from the tradeAmount in params and wires the dialog's
     * callbacks. On confirm, params is completed with the order id, trade type 1, payment method 4
     * and routeIdList, then handed to the helper path that matches the chosen type. Type 1 and
     * unknown types do nothing.
     */
    private void startPay(HashMap<String, Object> params) {
        PayInformation mPay = new PayInformation();
        mPay.setPayInformation(1);
        mPay.setPayType(0);
        String num = (String) params.get("tradeAmount");
        mPay.setTotalAmount(num);
        mPay.setTitle("付款详情");
        mPay.setOrderInformation("运输费");
        PayHintDialog payHintDialog = new PayHintDialog(activity, mPay);
        payHintDialog.setProjectOrderId("" + orderId);
        payHintDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int type) {
                params.put("tenantryOrderId", orderId);
                // Writes tradeAmount back with the value it already holds.
                params.put("tradeAmount", (String) params.get("tradeAmount"));
                params.put("tradeType", 1);
                params.put("paymentMethod", 4);
                params.put("routeIdList", routeIdList);
                switch (type) {
                    case 0:
                        // Type 0 on success opens PaySuccessActivity. On failure it opens
                        // PhoneBankCardActivity with type 5, the returned order code and the
                        // user's stored card code. The records are reloaded in both cases.
                        paymentHelper.startPayment(params, activity, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean success, String orderCode) {
                                if (success) {
                                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                                    startActivity(intent);
                                    requestRecords();
                                } else {
                                    Intent intent = new Intent(context, PhoneBankCardActivity.class);
                                    intent.putExtra("type", 5);
                                    intent.putExtra("orderCode", orderCode);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());
                                    startActivity(intent);
                                    requestRecords();
                                }
                            }
                        }, true);
                        break;
                    case 2:
                        paymentHelper.payByWechat(params, activity);
                        break;
                    case 3:
                        paymentHelper.payByAlipay(params, activity);
                        break;
                    case 4:
                        paymentHelper.payByUnionPay(params, activity);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onClose() {
                // Closing asks for confirmation before the payment is dropped.
                showAbandonDialog(payHintDialog);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes a payment left pending while the screen was in the background.
        if (paymentHelper.getPendingParams() != null) {
            paymentHelper.resumePending(paymentHelper.getPendingParams());
        }
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        if (eventMessage == null) {
            return;
        }
        if (eventMessage.getCode() == 120) {
            Intent intent = new Intent(activity, PaySuccessActivity.class);
            startActivity(intent);
            requestRecords();
        }
        if (eventMessage.getCode() == 121) {
            // 121 and 122 set payCallbackState to 1, and nothing here sets it back. After either
            // event, later 1014 events no longer start a full payment.
            isPayingNow = false;
            payCallbackState = 1;
            handlePayData(eventMessage);
        } else if (eventMessage.getCode() == 122) {
            payCallbackState = 1;
            openCarRoute(eventMessage);
        } else if (eventMessage.getCode() == 1014) {
            if (payCallbackState != 1) {
                HashMap<String, Object> params0 = new HashMap<>();
                params0.put("tradeAmount", totalNoPay);
                params0.put("routeIdList", routeIdList);
                startPay(params0);
            }
        } else if (eventMessage.getCode() == 1101) {
            // This branch needs getParams to be non-null, and it reads the date as a String.
            String date = (String) eventMessage.getParams().get("date");
            Intent intent = new Intent(activity, PayRouteActivity.class);
            intent.putExtra("date", date);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Asks whether to abandon the payment. Cancel dismisses the payment dialog; confirm leaves it
     * open.
     */
    private void showAbandonDialog(PayHintDialog payHintDialog) {
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.show();
        hintDialog.setContent("是否放弃本次付款");
        hintDialog.setContentColor(R.color.color_999999);
        hintDialog.setCancelText("放弃");
        hintDialog.setConfirmText("继续付款");
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
            }

            @Override
            public void onCancel() {
                payHintDialog.dismiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_load_record;
    }

    /**
     * Selected tab. initView replaces this 0 with the Intent's flag, which defaults to 1.
     */
    private int recordFlag = 0;//0 待支付 1正常 2异常
    /**
     * Last response data, kept so a tab change can regroup without a request.
     */
    LoadCarRecordCurrentDay.DataBean recordData;
    /**
     * Shared by every payment path. Its pending params drive onResume and onActivityResult.
     */
    PaymentHelper paymentHelper = new PaymentHelper();
    private boolean isPayingNow = false;
    private int payCallbackState = 0;// 0未回调 1已回调
    private long orderId;
    private boolean isLoading;
    private boolean isToPay;//是否直接跳转到去付款
    /**
     * Route ids from the last response, sent with every full payment.
     */
    private List<Long> routeIdList;
    @BindView(R.id.accountMethod) TextView account_method;

    /**
     * Shows the pay-method pop window for one group. On selection it builds the payment map with
     * the order and project ids, the current user as payer, payee 0 and the amount formatted to
     * two decimals: 12.5 becomes "12.50" and 3 becomes "3.00". Only success is acted on. It opens
     * PaySuccessActivity, then finishes this screen if isPayingNow is set, or reloads the records
     * otherwise.
     */
    private void showPayPopWindow(final String count, final List<Long> routeIds, final Double amount) {
        PayPopWindow payPopWindow = new PayPopWindow(context, amount);
        payPopWindow.setPayListener(new PayPopWindow.PayListener() {
            @Override
            public void onPayWaySelected(int type) {
                HashMap map = new HashMap();
                map.put("tenantryOrderId", orderId);
                map.put("clientType", 2);
                map.put("tradeType", 1);
                map.put("payeeUserId", 0);
                map.put("projectId", projectId);
                DecimalFormat df = new DecimalFormat("0.00");
                String ss = df.format(amount);
                map.put("tradeAmount", "" + ss);
                map.put("routeIdList", routeIds);
                map.put("payerUserId", UserSessionManager.getInstance.getUserId(context));
                map.put("paymentMethod", 4);
                paymentHelper.startPayment(map, activity, new PaymentFlow.PayResultListener() {
                    @Override
                    public void onResult(boolean success, String orderCode) {
                        if (success) {
                            if (isPayingNow) {
                                Intent it = new Intent(activity, PaySuccessActivity.class);
                                startActivity(it);
                                finish();
                            } else {
                                Intent it = new Intent(activity, PaySuccessActivity.class);
                                startActivity(it);
                                requestRecords();
                            }
                        }
                    }
                }, true);
            }
        });
    }
}
