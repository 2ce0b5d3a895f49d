/*
 * Shows the details of one order and lets the user act on it. initView reads the order id, project
 * id and a publish flag from the fragment arguments. onResume, onRetry and most operation results
 * call loadOrderDetail, and its response arrives in the order-detail observer, which stores the
 * bean in orderDetail, fills the views and hands state-dependent visibility to updateStatusViews.
 * Clicks do nothing until that bean exists; they then open other activities with the order id or
 * start view-model requests whose results come back through the other observers registered in
 * dataObserver. Ending an order takes two steps: a query first decides whether a confirmation
 * dialog is needed, and only then is the cancel or car-status request sent.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.QueryFalsifyListMoney;
import com.tortelix.soillalaemployer.core.data.bean.RefuseRuleInfor;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.view.activity.order.ApplyAdditionalListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.CarLocationActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.DriverListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ExceptionHandlingActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.LiquidatedDamagesActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.LiquidatedDamagesDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.LoadingRecordActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.PayAdditionalChargeActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.PayRouteActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.OrderDetailSiteListAdapter;
import com.tortelix.soillalaemployer.core.view.activity.project.ModifyRemarkActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.map.MapNavigator;
import com.tortelix.soillalaemployer.widget.pop.CallDriverDialog;
import com.tortelix.soillalaemployer.widget.pop.CancleOrderFalsifyTipDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.PermissionUtils2;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class OrderDetailFragment extends AbsLifecycleFragment<OrderViewModel> {

    @BindView(R.id.mechanical_title_linear)
    RelativeLayout mechanicalTitleLinear;
    @BindView(R.id.mechanical_total_car)
    TextView mechanicalTotalCar;
    @BindView(R.id.mechanical_already_picked)
    TextView mechanicalAlreadyPicked;
    @BindView(R.id.already_pick_hint)
    TextView alreadyPickHint;
    @BindView(R.id.order_pay_type)
    TextView orderPayType;
    @BindView(R.id.mechanical_earth_type)
    TextView mechanical_earth_type;
    @BindView(R.id.order_to_pay)
    TextView orderToPay;
    @BindView(R.id.order_amount_tv)
    TextView orderAmountTv;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.work_period)
    TextView workPeriod;
    @BindView(R.id.off_duty_time)
    TextView offDutyTime;
    @BindView(R.id.charger)
    TextView charger;
    @BindView(R.id.order_handle_place)
    TextView orderHandlePlace;
    @BindView(R.id.prepick_linear)
    LinearLayout prepickLinear;
    @BindView(R.id.evaluate_driver_rl)
    CardView evaluateDriverRl;
    @BindView(R.id.loading_record)
    RelativeLayout loadingRecord;
    @BindView(R.id.charger_phone)
    TextView chargerPhone;
    @BindView(R.id.look_fee_ruler)
    TextView lookFeeRuler;
    @BindView(R.id.quit_btn)
    TextView quitBtn;
    @BindView(R.id.get_in_time)
    TextView getInTime;
    @BindView(R.id.get_out_time)
    TextView getOutTime;
    @BindView(R.id.begin_time)
    TextView beginTime;
    @BindView(R.id.tvEditSiteInfo)
    TextView tvEditSiteInfo;
    @BindView(R.id.rv_site_list_order_on_detail)
    RecyclerView rvSiteList;
    @BindView(R.id.work_down_ll)
    RelativeLayout workDownLl;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.apply_charge_count)
    TextView applyChargeCount;
    @BindView(R.id.total_count)
    TextView totalCount;
    @BindView(R.id.normal_count)
    TextView normalCount;
    @BindView(R.id.exception_count)
    TextView exceptionCount;
    @BindView(R.id.exception_text)
    TextView exceptionText;
    @BindView(R.id.wait_pay_text)
    TextView waitPayText;
    @BindView(R.id.statue_ll)
    LinearLayout statueLl;
    @BindView(R.id.unpay_statue)
    TextView unpayStatue;
    @BindView(R.id.goning_statue)
    TextView goningStatue;
    @BindView(R.id.exception_view)
    CardView exceptionView;
    @BindView(R.id.normal_view)
    CardView normalView;
    @BindView(R.id.manager_ll)
    LinearLayout managerLl;
    @BindView(R.id.leasee_infor_ll)
    LinearLayout leaseeInforLl;
    @BindView(R.id.manager_view)
    View managerView;
    @BindView(R.id.wait_pay_rl)
    RelativeLayout waitPayRl;
    @BindView(R.id.exception_rl)
    RelativeLayout exceptionRl;
    @BindView(R.id.call_car_hit)
    TextView callCarHint;
    @BindView(R.id.stop_call_car)
    TextView stopCallCar;
    @BindView(R.id.call_car_hint_ll)
    LinearLayout callCarHintLl;
    @BindView(R.id.manager)
    TextView manager;
    @BindView(R.id.manager_phone)
    TextView managerPhone;
    @BindView(R.id.order_manage_ll)
    LinearLayout orderManageLl;
    @BindView(R.id.additional_charge_rl)
    CardView additionalChargeRl;
    @BindView(R.id.pre_work_typ_linear)
    RelativeLayout preWorkTypLinear;
    @BindView(R.id.capacity)
    TextView capacity;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.view_car_rl)
    CardView viewCarRl;
    @BindView(R.id.pre_pick_car_layout)
    RelativeLayout prePickCarLayout;
    @BindView(R.id.stop_work_time)
    TextView stopWorkTime;
    @BindView(R.id.finish_stop_work_time)
    TextView finishStopWorkTime;
    @BindView(R.id.ll_stop_work)
    LinearLayoutCompat llStopWork;
    @BindView(R.id.stop_work_time_rl)
    RelativeLayout stopWorkTimeRl;
    @BindView(R.id.finish_stop_work_time_rl)
    RelativeLayout finishStopWorkTimeRl;
    @BindView(R.id.finish_statue)
    TextView finishStatue;
    @BindView(R.id.stop_statue)
    TextView stopStatue;
    @BindView(R.id.ll_liquidated_damages)
    LinearLayout llLiquidatedDamages;
    @BindView(R.id.tv_liquidated_damages)
    AppCompatTextView tvLiquidatedDamages;
    @BindView(R.id.tv_select_site_list_hint)
    AppCompatTextView tvSelectSiteHint;
    @BindView(R.id.tv_thanks_money)
    AppCompatTextView tvThanksMoney;
    @BindView(R.id.ll_thanks_money)
    LinearLayout llThanksMoney;

    @BindView(R.id.additional_charge_record_view)
    CardView additionalChargeRecordView;

    /**
     * Read from the "orderId" argument and defaults to 0 when there are no arguments; sent with
     * the detail load and with most requests and intents below.
     */
    private long orderId;
    /**
     * Read from the "projectId" argument; it is used only by the stop-call-car confirmation, while
     * other project-id uses read orderDetail instead.
     */
    private int projectId;
    /**
     * Stays null until the first detail response arrives, and onClick returns early while it is
     * null; each later successful load replaces it.
     */
    private OrderDetailInfo.DataBean orderDetail;

    /**
     * Reloads every time the fragment resumes, so coming back from any activity opened here shows
     * fresh data.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        viewModel.getOrderDetail().observe(this, billListByNoBeanBaseBean -> {
            // A null response or a null data bean is ignored, which leaves the previous bean and
            // the views unchanged.
            if (billListByNoBeanBaseBean == null || billListByNoBeanBaseBean.getData() == null) {
                return;
            }
            orderDetail = billListByNoBeanBaseBean.getData();
            projectName.setText(orderDetail.getProjectName());
            projectNameTv.setText(orderDetail.getProjectName());
            OrderDetailInfo.DataBean.ProjectOrderListVoBean projectOrderListVo = orderDetail.getProjectOrderListVo();
            mechanicalTotalCar.setText(projectOrderListVo.getEstimateTransportTimes() + "");
            orderAmountTv.setText(""+ ClickUtils.formatMoney(projectOrderListVo.getTotalMoney()));
            workPeriod.setText(orderDetail.getStartDate() + "" + orderDetail.getEndDate());
            // Zero surcharge applications leave the count blank instead of showing 0.
            if (orderDetail.getApplySurchargeNum() == 0) {
                applyChargeCount.setText("");
            } else {
                applyChargeCount.setText(orderDetail.getApplySurchargeNum() + "");
            }

            // The tenant manager name decides which block is shown: the manager row with its
            // divider, or the lessee info block; the two are never visible together.
            if (!TextUtils.isEmpty(billListByNoBeanBaseBean.getData().getTenManagerName())) {
                manager.setText(orderDetail.getTenManagerName());
                managerLl.setVisibility(View.VISIBLE);
                managerView.setVisibility(View.VISIBLE);
                leaseeInforLl.setVisibility(View.GONE);
            } else {
                leaseeInforLl.setVisibility(View.VISIBLE);
                managerLl.setVisibility(View.GONE);
                manager.setText("");
                managerView.setVisibility(View.GONE);
            }
            // An empty phone only clears the hint and leaves any text set by an earlier load.
            if (TextUtils.isEmpty(orderDetail.getTenManagerPhone())) {
                managerPhone.setHint("");
            } else {
                managerPhone.setText(orderDetail.getTenManagerPhone());
            }

            // Builds the received/estimated machine ratio; for example, 2 received of 5 estimated
            // gives "(2/5", which is later passed through Html.fromHtml.
            String s = "(" + projectOrderListVo.getReceivedMachineCount() + "/" + projectOrderListVo.getProjectEstimateMachineCount() + "";
            // Clickability is reset to true on every load and then switched off when no owner
            // orders were accepted or the order state is 0.
            mechanicalAlreadyPicked.setClickable(true);
            if (orderDetail.getAcceptedOwnerOrderCount() == 0) {
                mechanicalAlreadyPicked.setClickable(false);
                quitBtn.setText("");
            } else {
                quitBtn.setText("");
            }
            if (TextUtils.equals("0", orderDetail.getOrderState() + "")) {
                mechanicalAlreadyPicked.setClickable(false);
            }
            // This check reads the state from projectOrderListVo, not from orderDetail; state 3
            // shows the total machine count and every other state shows the ratio built above.
            if (projectOrderListVo.getOrderState() == 3) {
                alreadyPickHint.setText("");
                mechanicalAlreadyPicked.setText(projectOrderListVo.getTotalMachineCount() + "");
            } else {
                alreadyPickHint.setText("");
                mechanicalAlreadyPicked.setText(Html.fromHtml(s));
            }
            // The earth type arrives as a value that Integer.valueOf parses before earthTypeText
            // maps it.
            mechanical_earth_type.setText(earthTypeText(Integer.valueOf(orderDetail.getEarthType())));

            if (TextUtils.equals("1", orderDetail.getAccountMethod() + "")) {
                orderPayType.setText("");
            } else if (TextUtils.equals("2", orderDetail.getAccountMethod() + "")) {
                orderPayType.setText("");
            }
            orderNumber.setText(orderDetail.getId() + "");
            orderTime.setText(orderDetail.getCreateTime());

            workDownLl.setVisibility(View.VISIBLE);

            offDutyTime.setText(orderDetail.getFirstWorkEndTime());
            charger.setText(orderDetail.getProjectLeader() + "");
            chargerPhone.setText(orderDetail.getLeaderPhone());
            getInTime.setText(orderDetail.getFirstWorkStartTime());
            beginTime.setText(orderDetail.getStartDate());
            orderHandlePlace.setText(orderDetail.getProjectAddress());

            // The stop-work block is shown with its start and end times only for stop-work state
            // 1; state 0 hides it, and any other value leaves it as it was.
            if (orderDetail.getStopWorkState() == 0) {
                llStopWork.setVisibility(View.GONE);
            } else if (orderDetail.getStopWorkState() == 1) {
                llStopWork.setVisibility(View.VISIBLE);
                stopWorkTime.setText(orderDetail.getStopWorkStart());
                finishStopWorkTime.setText(orderDetail.getStopWorkEnd());
            }
            // Runs after the stop-work check, so order states 1 and 3 always hide the block,
            // whatever the stop-work state is.
            if (orderDetail.getOrderState() == 1 || orderDetail.getOrderState() == 3) {
                llStopWork.setVisibility(View.GONE);
            }
            // updateStatusViews reads the orderDetail field, so it must run after that field is
            // assigned at the top of this observer.
            updateStatusViews(projectOrderListVo);
            // Has to come after updateStatusViews, which can make the quit button visible; an
            // order flag of 2 hides it again.
            if (orderDetail.getOrderFlag() == 2) {
                quitBtn.setVisibility(View.GONE);
            }
            // Cached for the fee-rule page and for map navigation in onClick.
            cityCode = orderDetail.getCityCode();
            projectLat = orderDetail.getProjectLat();
            projectLng = orderDetail.getProjectLng();
            // A new adapter is built on every load, and only when the site list is present and not
            // empty; otherwise the RecyclerView keeps its previous adapter.
            if (orderDetail.getProjectOrderListVo() != null && orderDetail.getProjectOrderListVo().getSiteInfoVoList() != null && !orderDetail.getProjectOrderListVo().getSiteInfoVoList().isEmpty()) {
                final OrderDetailSiteListAdapter siteListAdapter = new OrderDetailSiteListAdapter(getActivity());
                siteListAdapter.setNewData(orderDetail.getProjectOrderListVo().getSiteInfoVoList());
                rvSiteList.setNestedScrollingEnabled(false);
                rvSiteList.setHasFixedSize(true);
                rvSiteList.setAdapter(siteListAdapter);
                // The site-selection hint is hidden when there is a single site, or when there are
                // several and the order state is 1 or 3; in the other cases its visibility is left
                // untouched.
                if (orderDetail.getProjectOrderListVo().getSiteInfoVoList().size() > 1) {
                    if (orderDetail.getOrderState() == 1 || orderDetail.getOrderState() == 3) {
                        tvSelectSiteHint.setVisibility(View.GONE);
                    }
                } else {
                    tvSelectSiteHint.setVisibility(View.GONE);
                }
            }

            capacity.setText(orderDetail.getCapacity() + "");


            // The test is a text comparison, so the row is hidden only for an empty string or
            // exactly "0.00"; a value such as "0" would still show it.
            if (!TextUtils.isEmpty(orderDetail.getDefaultAmountStr()) && !"0.00".equals(orderDetail.getDefaultAmountStr())) {
                llLiquidatedDamages.setVisibility(View.VISIBLE);
                tvLiquidatedDamages.setText(orderDetail.getDefaultAmountStr() + "");
            } else {
                llLiquidatedDamages.setVisibility(View.GONE);
            }

            // Uses the same empty or "0.00" text test as the liquidated-damages row.
            if (!TextUtils.isEmpty(orderDetail.getThanksAmountStr()) && !"0.00".equals(orderDetail.getThanksAmountStr())) {
                llThanksMoney.setVisibility(View.VISIBLE);
                tvThanksMoney.setText(orderDetail.getThanksAmountStr() + "");
            } else {
                llThanksMoney.setVisibility(View.GONE);
            }

            // Cancelled and completed orders (states 1 and 3) hide the edit-site entry; other
            // states leave its visibility as it was.
            if (orderDetail.getOrderState() == 3 || orderDetail.getOrderState() == 1) {
                tvEditSiteInfo.setVisibility(View.GONE);
            }
        });
        //违约金
        viewModel.getFalsifyListMoneyByOrder().observe(OrderDetailFragment.this, new Observer<QueryFalsifyListMoney>() {
            @Override
            public void onChanged(@Nullable QueryFalsifyListMoney bean) {
                // A non-empty list of cars that owe liquidated damages opens the tip dialog with
                // their count; an empty or missing list sends the cancel request straight away.
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    hideLoading();
                    CancleOrderFalsifyTipDialog dialog = new CancleOrderFalsifyTipDialog(activity);
                    // The employer role gets a different confirm label, and its confirm action
                    // calls the tenant manager instead of opening the payment page.
                    if (AppSession.sessionState == AppSession.roleEmployer) {
                        dialog.setConfirmText("");
                    }
                    if (dialog.getContentTv() != null) {
                        // The count is inserted into the prompt, and s1 holds the same count as
                        // text so it can be highlighted; with 3 cars, the "3" inside the sentence
                        // is coloured.
                        String s = "当前接单车辆中有" + bean.getData().getList().size() + "辆车正在赶来的路上，需按车支付违约金后才可顺利结束，是否确定前往支付？";
                        String s1 = String.valueOf(bean.getData().getList().size());
                        ViewUtils3.highlightTextWithColor(dialog.getContentTv(), s, s1, R.color.color_ff9402);
                    }
                    dialog.setListener(new CancleOrderFalsifyTipDialog.OnActionListener() {
                        @Override
                        public void onConfirm() {
                            if (AppSession.sessionState == AppSession.roleEmployer) {
                                dialog.setConfirmText("");
                                if (!TextUtils.isEmpty(orderDetail.getTenManagerPhone())) {
                                    new CallDriverDialog(activity).setCallNumber(orderDetail.getTenManagerPhone());
                                }
                            } else {
                                // Every other role opens LiquidatedDamagesActivity with
                                // operationType 2 and the order id passed as a string.
                                Intent intent = new Intent(activity, LiquidatedDamagesActivity.class);
                                intent.putExtra("operationType", 2);
                                intent.putExtra("orderProjectId", String.valueOf(orderId));
                                activity.startActivity(intent);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    // This branch does not call hideLoading, so the spinner started by cancelOrder
                    // stays up through the cancel request.
                    viewModel.cancelOrder(AppSession.getCachedValue(), String.valueOf(orderId));

                }
            }
        });

        //退单规则
        viewModel.getRefuseRule().observe(OrderDetailFragment.this, new Observer<RefuseRuleInfor>() {
            @Override
            public void onChanged(@Nullable RefuseRuleInfor baseBean) {
            }
        });

        viewModel.getCarStatusResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                // Any car-status result, including null, only triggers a reload; the new state is
                // read from the refreshed detail.
                loadOrderDetail();
            }
        });

        //取消订单
        viewModel.getCancelOrderResult().observe(this, requestResultBean -> {
            // A data value of "-1" means cars are still running trips; confirming the dialog sends
            // updateCarStatus with status 1.
            if (TextUtils.equals(requestResultBean.data, "-1")) {
                CancleOrderFalsifyTipDialog dialog = new CancleOrderFalsifyTipDialog(activity);
                dialog.setContent("有车辆还在跑趟中，待所有车辆结束跑趟后订单将自动结束，是否确定结束订单？");
                dialog.setListener(new CancleOrderFalsifyTipDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        viewModel.updateCarStatus(AppSession.getCachedValue(), orderId, 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                // Any other cancel result shows a toast and posts event 125. The page then opens
                // OrderActivity if it was reached from the publish flow, or finishes the host
                // activity otherwise.
                ToastUtils.showShortToast("");
                EventBus.getDefault().post(new EventMessage(125));
                if (ifFromPublish) {
                    openActivity(OrderActivity.class);
                } else {
                    activity.finish();
                }
            }
        });

        viewModel.getOrderOperateResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                // Every operation result is handled only by reloading the detail.
                loadOrderDetail();
            }
        });
        viewModel.getMachineStatusResult().observe(this, requestResultBean -> loadOrderDetail());

        //订单取消验证
        viewModel.getQueryCancelOrder().observe(this, re -> {
            // A null result is ignored and leaves the spinner from the quit-button path running.
            if (re == null) {
                return;
            }

            hideLoading();
            // Both branches end in the same updateCarStatus call with status 1; they differ only
            // in the dialog text, and the second branch builds its text from the quit button's
            // label.
            if (!re.getData()) { //有车辆还在跑趟中，需要进行提示
                CancleOrderFalsifyTipDialog dialog = new CancleOrderFalsifyTipDialog(activity);
                dialog.setContent("有车辆还在跑趟中，待所有车辆结束跑趟后订单将自动结束，是否确定结束订单？");
                dialog.setListener(new CancleOrderFalsifyTipDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        viewModel.updateCarStatus(AppSession.getCachedValue(), orderId, 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                String s = "" + quitBtn.getText().toString().trim() + "";
                CancleOrderFalsifyTipDialog dialog = new CancleOrderFalsifyTipDialog(activity);
                dialog.setContent(s);
                dialog.setListener(new CancleOrderFalsifyTipDialog.OnActionListener() {
                    @Override
                    public void onConfirm() {
                        showLoading();
                        viewModel.updateCarStatus(AppSession.getCachedValue(), orderId, 1);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        viewModel.getRecordStatus().observe(this, stringBaseBean -> {
            // Clears the loading state before reloading, so the reload shows the updated record
            // status.
            hideLoading();
            loadOrderDetail();
        });
    }

    /**
     * cityCode, projectLat and projectLng are copied from each detail load; the coordinates stay
     * strings until a navigation tap parses them as doubles.
     */
    private int cityCode;
    private String projectLat;
    private String projectLng;


    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        if (getArguments() != null) {
            orderId = getArguments().getLong("orderId", 0L);
            projectId = getArguments().getInt("projectId", 0);
            ifFromPublish = getArguments().getBoolean("ifFromPublish", false);
        }
    }

    /**
     * When true, a successful cancel opens OrderActivity instead of finishing the host activity.
     */
    private boolean ifFromPublish = false;

    /**
     * All reloads go through this method, and the response is handled only by the getOrderDetail
     * observer.
     */
    private void loadOrderDetail() {
        viewModel.loadOrderDetailByItemId(AppSession.getCachedValue(), orderId);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadOrderDetail();
    }

    @Override
    protected void showError(String jsonStr) {
        switch (getErrorCode(jsonStr)) {
            case 10062:
            case 10063:
            case 10064:
                showHintDialog(getErrorMessage(jsonStr));
                break;
            default:
                break;
        }
    }

    /**
     * Holds the location hint dialog returned by ViewUtils3.showLocationHint and passes it back to
     * that helper on the next tap.
     */
    private CommonHintDialog hintDialog;

    private void showHintDialog(String msg) {
        // Confirming sends handleOrderHint with a map that holds the order id, after the loading
        // state has been shown.
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("", msg, true);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoading();
                HashMap<String, Object> order = new HashMap<>();
                order.put("", orderId);
                viewModel.handleOrderHint(AppSession.getCachedValue(), order);
            }

            @Override
            public void onCancel() {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail_layout;
    }

    /**
     * One handler serves every bound view, and ButterKnife routes each click to it by view id.
     */
    @OnClick({R.id.additional_charge_record_view, R.id.normal_view, R.id.exception_view, R.id.manager_phone, R.id.order_handle_place, R.id.view_car_rl, R.id.look_fee_ruler, R.id.mechanical_already_picked,
            R.id.view_cars, R.id.quit_btn, R.id.order_to_pay, R.id.charger_phone, R.id.ll_liquidated_damages, R.id.stop_call_car, R.id.evaluate_driver_rl, R.id.additional_charge_rl, R.id.total_count,
            R.id.tvEditSiteInfo})
    public void onClick(View view) {
        // Rapid repeated taps are dropped, and so is every tap made before the first detail load.
        if (ClickUtils.isFastClick() || orderDetail == null) return;
        switch (view.getId()) {
            // The driver-list filter depends on the order state: 3 gives exited only, 1 ongoing, 0
            // all and 2 completed; any other state sends no filter.
            case R.id.view_cars: {
                Intent intent = new Intent(activity, DriverListActivity.class);
                if (orderDetail.getOrderState() == 3) {
                    intent.putExtra(DriverListActivity.ORDER_TYPE_KEY, DriverListActivity.TYPE_EXITED_ONLY);
                }else if(orderDetail.getOrderState() == 1){
                    intent.putExtra(DriverListActivity.ORDER_TYPE_KEY, DriverListActivity.TYPE_ONGOING);
                } else if (orderDetail.getOrderState() == 0) {
                    intent.putExtra(DriverListActivity.ORDER_TYPE_KEY, DriverListActivity.TYPE_ALL);
                } else if (orderDetail.getOrderState() == 2){
                    intent.putExtra(DriverListActivity.ORDER_TYPE_KEY,DriverListActivity.TYPE_COMPLETED);
                }
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
            break;
            case R.id.additional_charge_record_view:{
                startActivity(new Intent(activity,ApplyAdditionalListActivity.class).putExtra("projectOrderId",orderId));
            }
            break;
            // Passes the project id from the loaded bean together with the current surcharge
            // application count.
            case R.id.additional_charge_rl: {  //去加班费
                Intent intent = new Intent(activity, PayAdditionalChargeActivity.class);
                intent.putExtra("projectId", orderDetail.getProjectId());
                intent.putExtra("orderId", orderId);
                intent.putExtra("num", orderDetail.getApplySurchargeNum());
                startActivity(intent);
            }
            break;
            case R.id.order_handle_place: {
                // With location services off, a hint dialog is shown. Otherwise navigation needs
                // the permission check to pass and both project coordinates to be non-empty.
                if (!PermissionUtils2.isLocationEnabled((Context) activity)) {
                    hintDialog = ViewUtils3.showLocationHint(activity, hintDialog);
                } else {
                    if (!PermissionUtils2.checkPermissions(activity, new String[]{}))
                        return;
                    if (TextUtils.isEmpty(projectLat) || TextUtils.isEmpty(projectLng)) {
                        return;
                    }
                    MapNavigator.navigate(activity, Double.parseDouble(projectLat), Double.parseDouble(projectLng));
                }
            }
            break;
            case R.id.look_fee_ruler:
                // The city code is passed as text so the rule page can match the order's city.
                PhoneUtils.openRuleUrl(activity, cityCode + "");
                break;
            case R.id.quit_btn:
                // State 0 starts the liquidated-damages query through cancelOrder, and state 2
                // starts the cancel-check query; the button does nothing in any other state.
                if (orderDetail.getOrderState() == 0) {
                    cancelOrder();
                } else if (orderDetail.getOrderState() == 2) {
                    showLoading();
                    viewModel.loadQueryCancelOrder(AppSession.getCachedValue(), String.valueOf(orderId));
                }
                break;
            case R.id.total_count:{
                // Opens the loading record with flag 1, for the range from the order's creation
                // time to its end date.
                Intent intent = new Intent(activity, LoadingRecordActivity.class);
                intent.putExtra("startDate", DateUtils.formatDate(orderDetail.getCreateTime()));
                intent.putExtra("endDate", DateUtils.formatDate(orderDetail.getEndDate()));
                intent.putExtra("flag", 1);  //标志位
                intent.putExtra("orderId", orderId);
                startActivity(intent);
            }
            break;
            case R.id.manager_phone: {
                if (!TextUtils.isEmpty(orderDetail.getTenManagerPhone())) {
                    new CallDriverDialog(activity).setCallNumber(orderDetail.getTenManagerPhone());
                }
            }
            break;
            case R.id.charger_phone: {
                new CallDriverDialog(activity).setCallNumber(orderDetail.getLeaderPhone());
            }
            break;
            case R.id.exception_view: {
                // In pendingState, state 2 always opens exception handling. State 3 opens it only
                // when some abnormal routes exist and otherwise opens the loading record with flag
                // 2; other states do nothing. Every other session state always opens the loading
                // record with flag 2.
                if(AppSession.sessionState == AppSession.pendingState){
                    if (orderDetail.getOrderState() == 2) {
                        Intent intent = new Intent(activity, ExceptionHandlingActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else if (orderDetail.getOrderState() == 3) {
                        if (!(orderDetail.getAbnormalRouteCount() == 0)) {
                            Intent intent = new Intent(activity, ExceptionHandlingActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, LoadingRecordActivity.class);
                            intent.putExtra("startDate", DateUtils.formatDate(orderDetail.getCreateTime()));
                            intent.putExtra("endDate", DateUtils.formatDate(orderDetail.getEndDate()));
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("flag", 2);
                            startActivity(intent);
                        }
                    }
                }else{
                    Intent intent = new Intent(activity, LoadingRecordActivity.class);
                    intent.putExtra("startDate", DateUtils.formatDate(orderDetail.getCreateTime()));
                    intent.putExtra("endDate", DateUtils.formatDate(orderDetail.getEndDate()));
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("flag", 2);
                    startActivity(intent);
                }

            }
            break;
            case R.id.normal_view: {
                // Follows the same pattern as the exception card, using PayRouteActivity, the
                // unpaid route count and loading-record flag 1.
                if(AppSession.sessionState == AppSession.pendingState){
                    if (orderDetail.getOrderState() == 2) {
                        Intent intent = new Intent(activity, PayRouteActivity.class);
                        intent.putExtra("orderId", orderId);
                        startActivity(intent);
                    } else if (orderDetail.getOrderState() == 3) {
                        if (!(orderDetail.getNoPayRouteCount() == 0)) {
                            Intent intent = new Intent(activity, PayRouteActivity.class);
                            intent.putExtra("orderId", orderId);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, LoadingRecordActivity.class);
                            intent.putExtra("startDate", DateUtils.formatDate(orderDetail.getCreateTime()));
                            intent.putExtra("endDate", DateUtils.formatDate(orderDetail.getEndDate()));
                            intent.putExtra("orderId", orderId);
                            intent.putExtra("flag", 1);
                            startActivity(intent);
                        }
                    }
                }else {
                    Intent intent = new Intent(activity, LoadingRecordActivity.class);
                    intent.putExtra("startDate", DateUtils.formatDate(orderDetail.getCreateTime()));
                    intent.putExtra("endDate", DateUtils.formatDate(orderDetail.getEndDate()));
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("flag", 1);
                    startActivity(intent);
                }

            }
            break;
            case R.id.stop_call_car:
                // The button does one of three things: during a stop-work period it resumes work
                // with the project id; while cars are still being called (continueCarFlag 1) it
                // asks for confirmation before stopping; otherwise it submits the order code.
                if (1 == orderDetail.getStopWorkState()) {
                    showLoading();
                    HashMap<String, Object> obj = new HashMap<>();
                    obj.put("", orderDetail.getProjectId());
                    showLoading();
                    viewModel.resumeWork(AppSession.getCachedValue(), obj);
                } else {
                    if (orderDetail.getContinueCarFlag() == 1) {
                        showStopCallCarDialog();
                    } else {
                        showLoading();
                        viewModel.submitOrderCode(AppSession.getCachedValue(), String.valueOf(orderId));
                    }
                }
                break;
            case R.id.evaluate_driver_rl: {
                // Opens the driver list showing only drivers that have exited, so they can be
                // rated.
                Intent intent = new Intent(activity, DriverListActivity.class);
                intent.putExtra("order_type", DriverListActivity.TYPE_EXITED_ONLY);
                intent.putExtra("orderId", orderId);
                activity.startActivity(intent);
            }
            break;

            case R.id.tvEditSiteInfo:
                // Hands the whole loaded bean to the edit screen; the result shows up through the
                // reload in onResume.
                ModifyRemarkActivity.start(activity, orderDetail);
                break;
            case R.id.view_car_rl: {
                Intent carMap = new Intent(activity, CarLocationActivity.class);
                // The intent carries the bean's own id, not the orderId field.
                carMap.putExtra("orderId", orderDetail.getId());
                startActivity(carMap);
            }
            break;
            case R.id.ll_liquidated_damages: {
                startActivity(new Intent(activity, LiquidatedDamagesDetailActivity.class).putExtra("orderProjectId", String.valueOf(orderId)));
            }
            break;
        }

    }


    private void showStopCallCarDialog() {
        // Confirming calls updateMachineStatus, and its result arrives in the
        // getMachineStatusResult observer, which reloads the detail.
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("停止要车后系统将不再为您继续叫车，是否确认停止？");
        dialog.setCancelText("");
        dialog.setConfirmText("");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                showLoading();
                viewModel.updateMachineStatus(AppSession.getCachedValue(), orderId, projectId);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 根据订单状态更新各状态视图
     */
    private void updateStatusViews(OrderDetailInfo.DataBean.ProjectOrderListVoBean voBean) {
        // First hides the shared state-dependent views, so each load starts from a hidden state
        // and the branches below only turn on what applies.
        emptyView.setVisibility(View.GONE);
        viewCarRl.setVisibility(View.GONE);
        orderManageLl.setVisibility(View.GONE);
        orderToPay.setVisibility(View.GONE);
        statueLl.setVisibility(View.GONE);

        goningStatue.setVisibility(View.GONE);
        finishStatue.setVisibility(View.GONE);
        unpayStatue.setVisibility(View.GONE);
        stopStatue.setVisibility(View.GONE);

        callCarHintLl.setVisibility(View.GONE);
        additionalChargeRecordView.setVisibility(View.GONE);
        if (orderDetail.getOrderState() == 2) {

            // Order type 1 never shows the call-car hint. Other types show it unless the received
            // count equals the estimated count, with text chosen by continueCarFlag.
            if (Integer.valueOf(orderDetail.getOrderType()) == 1) {
                callCarHintLl.setVisibility(View.GONE);
            } else {
                if (voBean.getReceivedMachineCount() == voBean.getEstimateMachineCount()) {  //收车数等于预估车数，就不再显示待收车了
                    callCarHintLl.setVisibility(View.GONE);
                } else {
                    if (orderDetail.getContinueCarFlag() == 1) {
                        callCarHintLl.setVisibility(View.VISIBLE);
                        callCarHint.setText("还在为您继续要车中,可点击");
                        stopCallCar.setText("");
                    } else {
                        stopCallCar.setText("");
                        callCarHint.setText("已停止要车,可点击");
                        callCarHintLl.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The employer role hides the additional-charge entry and shows the car view, order
            // management and spacer only once at least one machine is received. pendingState
            // always shows management and additional charge, plus either the car view or the
            // spacer.
            if (AppSession.sessionState == AppSession.roleEmployer) {
                additionalChargeRl.setVisibility(View.GONE);
                if (voBean.getReceivedMachineCount() != 0){
                    viewCarRl.setVisibility(View.VISIBLE);
                    orderManageLl.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            } else if(AppSession.sessionState == AppSession.pendingState){
                orderManageLl.setVisibility(View.VISIBLE);
                additionalChargeRl.setVisibility(View.VISIBLE);
                if (voBean.getReceivedMachineCount() != 0){
                    viewCarRl.setVisibility(View.VISIBLE);
                }else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
            // The total adds normal and abnormal routes; for example, 4 normal and 1 abnormal show
            // 5.
            totalCount.setText((orderDetail.getNormalRouteCount() + orderDetail.getAbnormalRouteCount()) + "" + "");
            normalCount.setText(orderDetail.getNormalRouteCount() + "");
            exceptionCount.setText(orderDetail.getAbnormalRouteCount() + "");
            waitPayText.setText(orderDetail.getNoPayRouteCount() + "" + "\t>");
            exceptionText.setText(orderDetail.getAbnormalRouteUnpaidCount() + "\t>");

            loadingRecord.setVisibility(View.VISIBLE);
            statueLl.setVisibility(View.VISIBLE);
            if (1 == voBean.getPayFlag()) {
                unpayStatue.setVisibility(View.VISIBLE);
            }
            // The stop-work state from voBean overrides the call-car hint set above and forces it
            // to be visible.
            if (1 == voBean.getStopWorkState()) {    //停工中
                stopStatue.setVisibility(View.VISIBLE);
                callCarHintLl.setVisibility(View.VISIBLE);
                callCarHint.setText("正在停工中,可点击");
                stopCallCar.setText("");
            } else {
                goningStatue.setVisibility(View.VISIBLE);   //发车中
            }
            quitBtn.setVisibility(View.VISIBLE);
            prepickLinear.setVisibility(View.VISIBLE);
        } else if (orderDetail.getOrderState() == 1) {  //取消
            // A cancelled order (state 1) hides the loading record and keeps the pre-pick block
            // only when at least one machine was received.
            loadingRecord.setVisibility(View.GONE);
            orderStatus.setText("订单状态：已取消");
            orderStatus.setVisibility(View.VISIBLE);
            prepickLinear.setVisibility(View.VISIBLE);
            if (voBean.getReceivedMachineCount() == 0) {
                prepickLinear.setVisibility(View.GONE);
            }
            // Only non-employer roles see order management and the additional-charge record for a
            // cancelled order.
            if (AppSession.sessionState == AppSession.roleEmployer) {
                orderManageLl.setVisibility(View.GONE);
            } else {
                orderManageLl.setVisibility(View.VISIBLE);
                additionalChargeRecordView.setVisibility(View.VISIBLE);
            }

            emptyView.setVisibility(View.VISIBLE);
            additionalChargeRl.setVisibility(View.GONE);

        } else if (orderDetail.getOrderState() == 3) {  //支付完成-订单完成
            // A completed order (state 3) shows the same route counts as state 2, and the finish
            // badge is shown in both pay-flag cases.
            totalCount.setText((orderDetail.getNormalRouteCount() + orderDetail.getAbnormalRouteCount()) + "" + "");
            normalCount.setText(orderDetail.getNormalRouteCount() + "");
            exceptionCount.setText(orderDetail.getAbnormalRouteCount() + "");
            waitPayText.setText(orderDetail.getNoPayRouteCount() + "" + "\t>");
            exceptionText.setText(orderDetail.getAbnormalRouteUnpaidCount() + "\t>");
            additionalChargeRecordView.setVisibility(View.VISIBLE);
            loadingRecord.setVisibility(View.VISIBLE);
            statueLl.setVisibility(View.VISIBLE);

            if (voBean.getPayFlag() == 1) {
                unpayStatue.setVisibility(View.VISIBLE);
                finishStatue.setVisibility(View.VISIBLE);
            } else {
                finishStatue.setText("");
                finishStatue.setVisibility(View.VISIBLE);
            }

            // scoreFlag 1 shows the rating card only in pendingState; with any other role the card
            // keeps its previous visibility.
            if (orderDetail.getScoreFlag() == 0) {
                evaluateDriverRl.setVisibility(View.GONE);
            } else if (orderDetail.getScoreFlag() == 1 && AppSession.sessionState == AppSession.pendingState) {
                evaluateDriverRl.setVisibility(View.VISIBLE);
                orderManageLl.setVisibility(View.VISIBLE);
            }
            additionalChargeRl.setVisibility(View.GONE); //加班费
            viewCarRl.setVisibility(View.GONE);
        }
        // Runs after all state branches, so the employer role never sees the exception and
        // wait-pay rows in any order state.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            exceptionRl.setVisibility(View.GONE);
            waitPayRl.setVisibility(View.GONE);

        }
    }


    private void cancelOrder() {
        // The first step of cancelling a not-yet-started order: it queries the cars owing
        // liquidated damages, and the falsify-money observer then shows the dialog or sends the
        // cancel.
        showLoading();
        HashMap<String, String> orderId12 = new HashMap<>();
        orderId12.put("", "" + orderId);
        viewModel.queryFalsifyListMoney(AppSession.getCachedValue(), orderId12);
    }


    @Override
    public void handleEvent(EventMessage event) {
        super.handleEvent(event);
        // Event 120 finishes the host activity and re-posts event 125, the same code that is
        // posted after a successful cancel.
        if (event.getCode() == 120) {
            activity.finish();
            EventBus.getDefault().post(new EventMessage(125));
        }
    }

    private String earthTypeText(int earthType) {
        // Earth types 0 and 1 each get their own text, and every other value falls into the last
        // branch.
        if (earthType == 0){
            return "";
        }else if (earthType == 1){
            return "";
        }else {
            return "";
        }
    }
}
