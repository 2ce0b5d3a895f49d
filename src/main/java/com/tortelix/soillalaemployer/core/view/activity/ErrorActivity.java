/*
 * Shows one route's exception record. initView reads the route id from the launching intent and
 * asks LoadingRecordViewModel for that route. The route-info observer registered in dataObserver
 * then fills the pricing, phone, check-in and mileage views. It also stores the route data and a
 * confirmation prompt in fields that the click handler uses later to dial phones, open
 * ApplyExceptionRecordActivity or confirm the record. Confirming calls submitNotes, and the
 * request-result observer then toasts, posts an EventBus message with code 124 and finishes. An
 * incoming event with code 123 switches the layout to show the apply-exception row.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.RouteInfo;
import com.tortelix.soillalaemployer.core.view.activity.order.ApplyExceptionRecordActivity;
import com.tortelix.soillalaemployer.core.vm.LoadingRecordViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

/**
 * The generic argument fixes the type of the viewModel used for both requests and for the two
 * LiveData streams observed in dataObserver.
 */
public class ErrorActivity extends AbsLifecycleActivity<LoadingRecordViewModel> {

    @BindView(R.id.car_number)
    TextView carNumber;
    @BindView(R.id.owner_phone)
    TextView ownerPhone;
    @BindView(R.id.phone_in_car)
    TextView phoneInCar;
    @BindView(R.id.need_distance)
    TextView needDistance;
    @BindView(R.id.need_price)
    TextView needPrice;
    @BindView(R.id.erro_tips)
    TextView erroTips;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.exception_hint)
    TextView exceptionHintTv;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_address_tv)
    TextView startAddressTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_address_tv)
    TextView endAddressTv;
    @BindView(R.id.left_no_record)
    TextView leftNoRecord;
    @BindView(R.id.right_no_record)
    TextView rightNoRecord;
    @BindView(R.id.apply_exception_rl)
    RelativeLayout applyExceptionRl;
    @BindView(R.id.km)
    TextView km;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.price_mode)
    TextView priceMode;
    @BindView(R.id.price_hint)
    TextView priceHint;
    @BindView(R.id.action_rl)
    RelativeLayout actionRl;
    @BindView(R.id.manager_hint_rl)
    RelativeLayout managerHintRl;
    @BindView(R.id.manager_hint)
    TextView managerHint;
    @BindView(R.id.ll_thanks_money)
    LinearLayout llThanksMoney;
    @BindView(R.id.tv_thanks_money)
    TextView tvThanksMoney;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.confir)
    TextView confir;


    /**
     * Route id from the "routeId" intent extra. It is sent with the cached session value to both
     * requestRouteInfo and submitNotes, and it is forwarded to ApplyExceptionRecordActivity.
     */
    private String routeId;

    /**
     * Latest route data delivered by the route-info observer. It stays null until a response with
     * non-null data arrives, so an apply-exception click before then forwards null as the "data"
     * extra.
     */
    private RouteInfo.DataBean routeData;
    @Override
    public int getLayoutId() {
        return R.layout.activity_erro_detail_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("异常记录");
        // With no intent the screen closes without requesting any data.
        if(getIntent()==null){
            finish();
        }else {
            routeId=getIntent().getStringExtra("routeId");
            requestRouteInfo();
        }
    }

    private void requestRouteInfo() {
        // The result does not come back from this call; it arrives later through getRouteInfo(),
        // which dataObserver observes.
        viewModel.requestRouteInfo(AppSession.getCachedValue(),routeId);
        // The confirm button is styled here, next to the request, with a left-to-right gradient
        // between two color resources.
        CommonUtilsKt.setGradientBackground(confir, new int[]{CommonUtilsKt.colorById(R.color.color_ffd246), CommonUtilsKt.colorById(R.color.color_ffe25f)}, 19, true, true, true, true, GradientDrawable.Orientation.LEFT_RIGHT);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The Observer is raw, so each value is cast to RouteInfo; a value of any other type would
        // throw ClassCastException.
        viewModel.getRouteInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleRouteInfo((RouteInfo) o);
            }

            public void handleRouteInfo(@Nullable RouteInfo routeDetailBean) {
                if (routeDetailBean != null) {
                    if (routeDetailBean.getData() != null) {
                        routeData = routeDetailBean.getData();
                        // Pricing mode 0 labels the amount as an estimate and mode 1 as a fixed
                        // payment. Any other mode leaves both labels untouched.
                        if (routeData.getPricingMode() == 0) {
                            //按公里数计价
                            priceMode.setText("按公里数计价");
                            priceHint.setText("预计金额：");
                        } else if (routeData.getPricingMode() == 1) {
                            priceMode.setText("一口价计费");
                            priceHint.setText("付款金额：");
                        }
                        // Abnormal status 1 overrides the label chosen from the pricing mode and
                        // shows getAmount instead of the estimated price. For example, mode 1 with
                        // status 1 ends with the negotiated-price label, not the payment label.
                        if (routeData.getAbnormalStatus()==1){
                            priceHint.setText("协商价：");
                            ViewUtils2.setTextOrEmpty(price, routeData.getAmount() + "元");
                        }else{
                            ViewUtils2.setTextOrEmpty(price, routeData.getEstimatePrice() + "元");
                        }
                        // The thanks-amount row and its divider appear only for a non-empty string
                        // whose numeric value is not zero. For example, "0" and "0.00" hide them,
                        // while "5" shows "5". A non-numeric string makes Double.valueOf throw
                        // NumberFormatException.
                        if (!TextUtils.isEmpty(routeData.getThanksAmountStr()) && Double.valueOf(routeData.getThanksAmountStr()) != 0) {
                            llThanksMoney.setVisibility(View.VISIBLE);
                            line.setVisibility(View.VISIBLE);
                            tvThanksMoney.setText(routeData.getThanksAmountStr());
                        } else {
                            llThanksMoney.setVisibility(View.GONE);
                            line.setVisibility(View.GONE);
                        }
                        projectName.setText(routeData.getProjectName());
                        setText(carNumber,routeData.getMachineCardNo());
                       // The results of nullToEmpty are stored in fields so that onViewClicked
                       // dials exactly the values shown here.
                       ownerPhoneMasked = ClickUtils.nullToEmpty(routeData.getOwnerPhone());
                       driverPhoneMasked = ClickUtils.nullToEmpty(routeData.getDriverPhone());
                        setText(ownerPhone,ownerPhoneMasked);
                        setText(phoneInCar,driverPhoneMasked);
                        // Type 1 is a missed check-in at the construction site. The start side
                        // shows the no-record marker and a placeholder hint, while the end side
                        // shows the end time and the site address.
                        if (routeData.getAbnormalType() == 1) {
                            confirmHint = "同意本次异常按预计距离计价吗？";
                            exceptionHintTv.setText("打卡异常，有未完成的打卡记录，请联系司机核实原因");
                            hintTv.setText(routeData.getMachineCardNo() + "施工地漏打卡");
                            leftNoRecord.setVisibility(View.VISIBLE);
                            startTimeTv.setVisibility(View.GONE);
                            startAddressTv.setVisibility(View.GONE);
                            ViewUtils2.setTextOrEmpty(endTime, routeData.getEndTime());
                            ViewUtils2.setTextOrEmpty(endTimeTv, routeData.getEndTime());
                            ViewUtils2.setTextOrEmpty(endAddressTv, routeData.getSiteAddress());
                            startTime.setHint("暂无信息");
                        } else if (routeData.getAbnormalType() == 2 || routeData.getAbnormalType() == 4) {
                            confirmHint = "同意本次异常按预计距离计价吗？";
                            if (routeData.getAbnormalType() == 2) {
                                hintTv.setText(routeData.getMachineCardNo() + "消纳场未打卡");
                                exceptionHintTv.setText("打卡异常，由于您在车辆跑趟中结束上一趟导致!");
                            } else {
                                hintTv.setText(routeData.getMachineCardNo() + "消纳场漏打卡");
                                exceptionHintTv.setText("打卡异常，有未完成的打卡记录，请联系司机核实原因");
                            }
                            rightNoRecord.setVisibility(View.VISIBLE);
                            endTimeTv.setVisibility(View.GONE);
                            endAddressTv.setVisibility(View.GONE);
                            ViewUtils2.setTextOrEmpty(startTime, routeData.getStartTime());
                            ViewUtils2.setTextOrEmpty(startTimeTv, routeData.getStartTime());
                            ViewUtils2.setTextOrEmpty(startAddressTv, routeData.getProjectAddress());
                            endTime.setHint("暂无信息");
                        } else if (routeData.getAbnormalType() == 3) {//里程异常的情况
                            exceptionHintTv.setText("里程异常，请联系司机核实原因");
                            // For a mileage exception, the prompt offers actual-distance pricing
                            // only when the actual mileage exceeds the estimate. For example, 12.5
                            // against 10 picks the actual-distance prompt, while 10 against 10
                            // picks the estimated-distance prompt. If either value is empty,
                            // confirmHint is not assigned in this pass.
                            if (!TextUtils.isEmpty(routeData.getFactMileage()) && !TextUtils.isEmpty(routeData.getEstimateMiles())) {
                                Double factMileage=Double.valueOf(routeData.getFactMileage());
                                Double estimateMiles=Double.valueOf(routeData.getEstimateMiles());
                                if(factMileage>estimateMiles){
                                    confirmHint = "同意本次异常按实际距离计价吗？";
                                }else{
                                    confirmHint = "同意本次异常按预计距离计价吗？";
                                }
                            }

                        }
                        // These estimate fields are filled for every abnormal type, after the
                        // type-specific branches.
                        ViewUtils2.setTextOrEmpty(needDistance, routeData.getEstimateMiles() + "公里");
                        ViewUtils2.setTextOrEmpty(needPrice, routeData.getEstimatePrice() + "元");
                        ViewUtils2.setTextOrEmpty(km, routeData.getEstimateMiles() + "公里");
                        // Status 0 or 1 hides the exception hint and the action row, and only
                        // status 0 keeps the apply-exception row visible. Any other status leaves
                        // all three views as they were.
                        if(routeData.getAbnormalStatus()==0||routeData.getAbnormalStatus()==1){
                            if(routeData.getAbnormalStatus()==1){
                                applyExceptionRl.setVisibility(View.GONE);
                            }else if(routeData.getAbnormalStatus()==0){
                                applyExceptionRl.setVisibility(View.VISIBLE);
                            }
                            exceptionHintTv.setVisibility(View.GONE);
                            actionRl.setVisibility(View.GONE);
                        }

                    }

                }
            }
        });
        // Fires after submitNotes. The bean is never read, so any delivered value, including null,
        // takes the success path.
        viewModel.getRequestResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleRequestResult((RequestResultBean) o);
            }

            public void handleRequestResult(@Nullable RequestResultBean bean) {
                ToastUtils.showShortToast("确认成功");
                // Posted on the default EventBus before finish, so subscribers registered there
                // receive code 124.
                EventMessage eventMessage=new EventMessage(124);
                org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                finish();
            }
        });
    }


    @OnClick({R.id.owner_phone, R.id.phone_in_car, R.id.confir,R.id.apply_exception})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped here, before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.owner_phone:
                ClickUtils.callPhone(activity, ownerPhoneMasked);
                break;
            case R.id.phone_in_car:
                ClickUtils.callPhone(activity, driverPhoneMasked);
                break;
            case R.id.confir:
                showConfirmDialog();
                break;
            case R.id.apply_exception:
                // Sessions in the employer role are stopped here with a toast; showConfirmDialog
                // makes the same check.
                if (AppSession.sessionState==AppSession.roleEmployer){
                    ToastUtils.showShortToast("请联系雇主执行该操作");
                    return;
                }
                Intent intent = new Intent(this, ApplyExceptionRecordActivity.class);
                // Passes the latest route data and the route id so the next screen works on the
                // same route.
                intent.putExtra("data", routeData);
                intent.putExtra("routeId", routeId);
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * Builds a CommonHintDialog whose confirm action shows loading and calls submitNotes; the
     * outcome then returns through the request-result observer.
     */
    private void showConfirmDialog() {
        if (AppSession.sessionState==AppSession.roleEmployer){
            ToastUtils.showShortToast("请联系雇主执行该操作");
            return;
        }
        CommonHintDialog dialog = new CommonHintDialog(context);
        // Uses confirmHint as set by the last route-info update, so the prompt text depends on the
        // abnormal type handled there.
        dialog.setContent("确认同意", confirmHint, true);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoading();
                viewModel.submitNotes(AppSession.getCachedValue(),routeId);

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Stays an empty string until a route-info update assigns it.
     */
    private String confirmHint="";
    private String ownerPhoneMasked,driverPhoneMasked;

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true opts this screen into the base class's EventBus handling, which is what
        // routes messages to handleEvent.
        return true;
    }

    @Override
    public void handleEvent(EventMessage message) {
        // Only code 123 is acted on, and it applies the same visibility as abnormal status 0.
        if(message!=null&&message.getCode()==123){
            applyExceptionRl.setVisibility(View.VISIBLE);
            exceptionHintTv.setVisibility(View.GONE);
            actionRl.setVisibility(View.GONE);
        }
    }
}
