/*
 * Shows one machine's trips for a chosen day or week and lets the user pay for the listed routes.
 * Intent extras set the ids, the date range and accountMethod, which chooses the day picker for 1
 * and the week picker for 2. loadTrackList sends the filters to the view model, and the observer
 * in dataObserver fills the header, hands the list to TraceOrderDetailFragment and decides whether
 * the pay bar shows. Payment starts from the confirm button or from events 1074 and 1014, always
 * through showPayDialog, which dispatches by channel to PaymentHelper. onResume and
 * onActivityResult pass the pending payment back to the helper, and events 120, 123 and 124 reload
 * the list.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.PayInformation;
import com.tortelix.soillalaemployer.core.data.bean.TrackListBean;
import com.tortelix.soillalaemployer.core.data.bean.WeekDate;
import com.tortelix.soillalaemployer.core.view.activity.account.PaySuccessActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.PhoneBankCardActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.DatePickerHelper;
import com.tortelix.soillalaemployer.core.view.fragment.order.TraceOrderDetailFragment;
import com.tortelix.soillalaemployer.core.vm.LoadingRecordViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.pay.PaymentFlow;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPopWindow;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @description 车辆趟数
 */

public class TraceOrderDetailActivity extends AbsLifecycleActivity<LoadingRecordViewModel> {

    /**
     * This range is sent with every trip request; in day mode currentEndDate is kept empty.
     */
    private String currentStartDate;
    private String currentEndDate;
    private long orderId;
    private int abnormalType; //异常原因类型
    private TraceOrderDetailFragment trackFragment;
    private int machineId;
    private int ownerId;
    private int projectId;

    @BindView(R.id.calendar_iv)
    ImageView calendarIv;

    @BindView(R.id.data_rl)
    RelativeLayout dataRl;

    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;

    @BindView(R.id.head_img_iv)
    ImageView headImgIv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.car_num_tv)
    TextView carNumTv;
    @BindView(R.id.driver_name_tv)
    TextView driverNameTv;

    @BindView(R.id.driver_rl)
    RelativeLayout driverRl;

    @BindView(R.id.data_tv)
    TextView dataTv;

    @BindView(R.id.divider_base)
    View dividerBase;

    @BindView(R.id.money)
    TextView money;

    @BindView(R.id.pay_tv)
    TextView payTv;

    @BindView(R.id.money_hint)
    TextView moneyHint;

    @BindView(R.id.pay_ll)
    LinearLayout payLl;

    /**
     * Tracks the payment in progress; its getCurrentPay is consulted on resume and on activity
     * results.
     */
    private PaymentHelper paymentHelper = new PaymentHelper();

    /**
     * 0 when payment starts from the confirm button, 1 when it starts from event 1074; event 1014
     * uses it to choose which params to reopen with.
     */
    private int paymentStep = 0;

    /**
     * The params event 1074 carried; event 1014 reopens the dialog with them when paymentStep is 1.
     */
    private HashMap<String, Object> stepParams = new HashMap<>();

    /**
     * The order's own date bounds limit both pickers, and the day picker does nothing if either
     * bound is empty.
     */
    private String orderStartDate;

    private String orderEndDate;

    /**
     * readIntentExtras replaces this 1, and a missing extra gives 0. With 0 neither picker opens
     * and the observer leaves the date label as it was set.
     */
    private int accountMethod = 1;

    private String pendingCode;

    /**
     * Refilled from each response. The pay params hold this same list object, not a copy, so a
     * later reload changes what they contain.
     */
    List<Long> routeIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("车辆趟数");
        // The label and the first request both use the extras, so they must be read first.
        readIntentExtras(getIntent());
        dataTv.setText(currentStartDate);
        loadTrackList();
        trackFragment = new TraceOrderDetailFragment();
        addFragment(trackFragment, R.id.fragment_content);
        payTv.setText("去支付");
        moneyHint.setText("共计：");
    }

    private void readIntentExtras(Intent intent) {
        machineId = intent.getIntExtra("machineId", 0);
        ownerId = intent.getIntExtra("ownerId", 0);
        projectId = intent.getIntExtra("projectId", 0);
        abnormalType = intent.getIntExtra("abnormalType", 0);
        orderId = intent.getLongExtra("orderId", 0);
        accountMethod = intent.getIntExtra("accountMethod", 0);
        currentStartDate = intent.getStringExtra("currentSelectStartDate");
        currentEndDate = intent.getStringExtra("currentSelectEndDate");
        orderStartDate = intent.getStringExtra("orderStartDate");
        orderEndDate = intent.getStringExtra("orderEndDate");
        // Day mode sends an empty endDate, so the request covers only currentStartDate.
        if (accountMethod == 1) {
            currentEndDate = "";
        }
    }

    @Override
    protected int getTitleBarColor() {
        return ContextCompat.getColor(context, R.color.color_ffd169);
    }

    /**
     * The result returns through the getTrackList observer in dataObserver, not as a return value;
     * every picker choice and reload goes through here.
     */
    private void loadTrackList() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderId", orderId);
        paramsMap.put("machineId", machineId);
        paramsMap.put("abnormalType", abnormalType);
        paramsMap.put("startDate", currentStartDate);
        paramsMap.put("endDate", currentEndDate);
        viewModel.requestTrackList(AppSession.getCachedValue(), paramsMap);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getTrackList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                updateTrackData((TrackListBean) o);
            }

            public void updateTrackData(@Nullable TrackListBean data) {

                // The label shows the start date alone in day mode and "start至end" in week mode.
                if (accountMethod == 1) {
                    dataTv.setText(currentStartDate);
                } else if (accountMethod == 2) {
                    dataTv.setText(currentStartDate + "至" + currentEndDate);
                }
                // The first list item supplies the plate, the owner name and the image. A null or
                // empty list clears the fragment and shows a count of zero.
                if (data != null && data.getData() != null && data.getData().getList() != null && !data.getData().getList().isEmpty()) {
                    fragmentContent.setVisibility(View.VISIBLE);
                    carNumTv.setText("" + data.getData().getList().get(0).getMachineCardNo());
                    countTv.setText(data.getData().getTotalRouteCount() + "趟");
                    driverNameTv.setText("" + data.getData().getList().get(0).getOwnerName());
                    if (!TextUtils.isEmpty(data.getData().getList().get(0).getMachineImg())) {
                        ViewUtils3.loadImageUrl(headImgIv, data.getData().getList().get(0).getMachineImg());
                    }
                    trackFragment.showTrackList(data.getData().getList(), true);
                } else {
                    trackFragment.showTrackList(null, true);
                    countTv.setText("0趟");
                }
                // The pay bar hides when there are no route ids or abnormalType is 0. Otherwise it
                // appears only when AppSession.sessionState equals pendingState; in other states
                // its visibility is left unchanged.
                if (data == null || data.getData() == null || data.getData().getRouteIdList() == null || data.getData().getRouteIdList().isEmpty() || abnormalType == 0) {
                    payLl.setVisibility(View.GONE);
                } else {
                    if (AppSession.sessionState == AppSession.pendingState) {
                        payLl.setVisibility(View.VISIBLE);
                        money.setText(data.getData().getTotalAmount());
                    }
                }
                // Cleared on every update, so a response without route ids leaves routeIds empty.
                routeIds.clear();
                if (data != null && data.getData() != null && data.getData().getRouteIdList() != null) {
                    routeIds.addAll(data.getData().getRouteIdList());
                }
            }
        });
    }

    /**
     * A rapid repeat click is ignored; both the calendar icon and the date row open the picker for
     * the current mode.
     */
    @OnClick({R.id.calendar_iv, R.id.data_rl, R.id.confir})
    public void clickView(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.calendar_iv:
            case R.id.data_rl:
                showDatePicker();
                break;

            case R.id.confir:
                // Resets paymentStep to 0 and takes the amount from the displayed total text, so
                // the amount is whatever the last response wrote there.
                paymentStep = 0;
                final HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("tradeAmount", ViewUtils2.getTrimmedText(money));
                params.put("routeIdList", routeIds);
                showPayDialog(params);
                break;
        }
    }

    private void showDatePicker() {
        if (accountMethod == 1) {
            showDayPicker();
        } else if (accountMethod == 2) {
            showWeekPicker();
        }
    }

    /**
     * The latest selectable day is the earlier of orderEndDate and today. They are compared as
     * strings, so both must share a format where text order matches date order.
     */
    private void showDayPicker() {
        if (TextUtils.isEmpty(orderStartDate) || TextUtils.isEmpty(orderEndDate)) {
            return;
        }
        String today = DateUtils.getCurrentDate();
        String maxDate = orderEndDate.compareTo(today) < 0 ? orderEndDate : today;
        DatePickerHelper.showDatePicker(TraceOrderDetailActivity.this, orderStartDate, maxDate, new DatePickerHelper.DateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                currentStartDate = date;
                loadTrackList();
            }
        });
    }

    /**
     * The week picker is bounded by the order dates, and a choice sets both ends of the range
     * before reloading.
     */
    private void showWeekPicker() {
        DatePickerHelper.showWeekPicker(TraceOrderDetailActivity.this, orderStartDate, orderEndDate, new DatePickerHelper.WeekSelectListener() {
            @Override
            public void onWeekSelected(WeekDate week) {
                currentStartDate = week.getStartDate();
                currentEndDate = week.getEndDate();
                loadTrackList();
            }
        });
    }


    /**
     * Reruns the request with the current ids and date range.
     */
    public void onRetry() {
        loadTrackList();
    }

    public void reloadIfNeeded() {
    }

    /**
     * params must hold a String under "tradeAmount"; any other type throws ClassCastException when
     * the amount is read.
     */
    private void showPayDialog(final HashMap<String, Object> params) {
        PayInformation payInformation = new PayInformation();
        payInformation.setPayInformation(1);
        payInformation.setPayType(0);
        payInformation.setTotalAmount((String) params.get("tradeAmount"));
        payInformation.setTitle("付款详情");
        payInformation.setOrderInformation("运输费");
        PayHintDialog payHintDialog = new PayHintDialog(activity, payInformation);
        payHintDialog.setProjectOrderId("" + orderId);
        payHintDialog.setOnClickConfirmListener(new PayHintDialog.ConfirmListener() {
            @Override
            public void onConfirm(int payChannel) {
                // These keys are written into the caller's map. For event 1074 that map is
                // stepParams, so the keys stay for a later 1014 reopen.
                params.put("tenantryOrderId", orderId);
                params.put("tradeAmount", (String) params.get("tradeAmount"));
                params.put("tradeType", 1);
                params.put("paymentMethod", 4);
                // Channel 0 is bank card, 2 WeChat, 3 Alipay, 4 UnionPay (the pay dialog's numbers); other values do nothing.
                switch (payChannel) {
                    case 0:
                        paymentHelper.payByBankCard(params, activity, new PaymentFlow.PayResultListener() {
                            @Override
                            public void onResult(boolean success, String orderCode) {
                                // On success the success screen opens and the list reloads. On
                                // failure PhoneBankCardActivity opens with type 5, the order code,
                                // the order id and the session's card code.
                                if (success) {
                                    Intent intent = new Intent(activity, PaySuccessActivity.class);
                                    startActivity(intent);
                                    loadTrackList();
                                } else {
                                    Intent intent = new Intent(context, PhoneBankCardActivity.class);
                                    intent.putExtra("type", 5);
                                    intent.putExtra("orderCode", orderCode);
                                    intent.putExtra("orderId", orderId);
                                    intent.putExtra("bankAccount", AppSession.getPersonInfo().getCardCode());
                                    startActivity(intent);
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

            // Closing asks for confirmation; only the confirm button ("放弃") dismisses the pay
            // dialog, and cancel keeps it open.
            @Override
            public void onClose() {
                showAbandonDialog(payHintDialog);
            }
        });
        // The listener returns true for every key, so the dialog consumes all key events, back
        // included.
        payHintDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return true;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (paymentHelper.getCurrentPay() != null)
            paymentHelper.checkPayResult(paymentHelper.getCurrentPay());
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // Code 120 is checked on its own, outside the following else-if chain; it opens the
        // success screen and reloads.
        if (event.getCode() == 120) {
            startActivity(new Intent(activity, PaySuccessActivity.class));
            loadTrackList();
        }
        if (event.getCode() == 123 || event.getCode() == 124) {
            loadTrackList();
        } else if (event.getCode() == 1074) {
            // Keeps the event's params so that a later 1014 can reopen the dialog with them.
            paymentStep = 1;
            stepParams = event.getParams();
            showPayDialog(stepParams);
        } else if (event.getCode() == 1014) {
            // After a confirm-button start, params are rebuilt from the current amount and
            // routeIds; otherwise the params event 1074 carried are used again.
            if (paymentStep == 0) {
                HashMap<String, Object> p = new HashMap<>();
                p.put("tradeAmount", ViewUtils2.getTrimmedText(money));
                p.put("routeIdList", routeIds);
                showPayDialog(p);
            } else {
                showPayDialog(stepParams);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * A confirmation dialog over the pay dialog; it receives the pay dialog so that confirming can
     * dismiss it.
     */
    private void showAbandonDialog(final PayHintDialog payHintDialog) {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.show();
        dialog.setContent("是否放弃本次付款");
        dialog.setContentColor(R.color.color_999999);
        dialog.setConfirmText("放弃");
        dialog.setCancelText("继续付款");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                payHintDialog.dismiss();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The amount is parsed with Double.valueOf, so text that is not a number throws
     * NumberFormatException. Selecting a pay way adds payer and payee data and rewrites the amount
     * to two decimals, for example "12.5" becomes "12.50".
     */
    private void showPayPopWindow(boolean needVerificationCode, final HashMap<String, Object> params) {
        PayPopWindow payPopWindow = new PayPopWindow(context, Double.valueOf((String) params.get("tradeAmount")));
        payPopWindow.setPayListener(new PayPopWindow.PayListener() {
            @Override
            public void onPayWaySelected(int index) {
                params.put("tenantryOrderId", orderId);
                params.put("clientType", 2);
                params.put("tradeType", 1);
                params.put("payeeUserId", 0);
                params.put("projectId", projectId);
                params.put("tradeAmount", "" + new DecimalFormat("0.00").format(Double.valueOf((String) params.get("tradeAmount"))));
                params.put("payerUserId", UserSessionManager.getInstance.getUserId(context));
                params.put("paymentMethod", 4);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a payment is current, the request code, the result code and the data go to the
        // helper for that payment.
        if (paymentHelper.getCurrentPay() != null)
            paymentHelper.handleActivityResult(paymentHelper.getCurrentPay(), requestCode, resultCode, data);
    }
}
