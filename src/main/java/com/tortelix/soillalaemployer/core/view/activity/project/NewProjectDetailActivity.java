/*
 * Shows one project's details and opens the screens and dialogs that change the project. onResume
 * reads projectId from the intent and requests the detail. The getProjectDetailData observer
 * passes the result to showProjectDetail, which fills the views and stores the values that click
 * handlers read later: projectInfo, dates, clocks, counts and button state. Some clicks only set a
 * pending flag and reload, so their dialog or screen opens after fresh data arrives. Successful
 * modify callbacks, some event-bus messages and most errors reload the detail again.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.ManagerListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ProjectModifyRecordListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ProjectWaitPayActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.WorkNotifyNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.OrderDetailSiteListAdapter;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.AdminAdapter;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.QuantityPurchasedDialog;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.EstimatedVehicleDialog;
import com.tortelix.soillalaemployer.widget.pop.WorkTimeDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 项目详情
 */
public class NewProjectDetailActivity extends AbsLifecycleActivity<ProjectListViewModel> {
    /**
     * Latest detail from the server, set in showProjectDetail. Click handlers read it directly, so
     * they depend on at least one detail having loaded.
     */
    private ProjectDetailBean.DataBean projectInfo;
    @BindView(R.id.project_order_type)
    TextView projectOrderType;
    @BindView(R.id.project_detail_tv)
    TextView projectDetailTv;
    @BindView(R.id.project_debriefing_tv)
    TextView projectDebriefingTv;
    @BindView(R.id.stop_work)
    TextView stopWork;
    @BindView(R.id.rv_site_order_detail)
    RecyclerView rvSiteList;
    /**
     * Copied from each loaded detail. estimatedMachineCount and acceptedCarCount seed the quantity
     * dialog; estimateRouteCount seeds the trips-per-shift dialog.
     */
    private int estimatedMachineCount = 0;
    private int estimateRouteCount = 0;
    private int acceptedCarCount = 0;
    private String landLicenseImg;
    /**
     * Work start and end clocks of the loaded detail. They are passed to the stop-work and
     * work-notify screens.
     */
    private String workStartClock;
    private String workEndClock;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_commute)
    View lineCommute;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.rl_manager_name)
    RelativeLayout rlManager;
    @BindView(R.id.notice_arrival_departure_tv)
    TextView noticeArrivalDepartureTv;
    @BindView(R.id.ll_commute_time)
    LinearLayout llCommuteTime;
    @BindView(R.id.ll_absorption_modifies)
    LinearLayout llAbsorptionModifies;
    @BindView(R.id.manager_name)
    TextView managerName;
    @BindView(R.id.manager_phone)
    TextView managerPhone;
    @BindView(R.id.rl_modify_record)
    RelativeLayout rlModifyRecord;
    private String pendingText = "";
    /**
     * Order id of the project. It is sent as "id" when updating trips and machine count, while
     * most other requests send projectId.
     */
    private long projectOrderId = 0;
    /**
     * Read from the intent in onResume, then replaced by the id of each loaded detail.
     */
    private int projectId;
    @BindView(R.id.add_project_name)
    TextView addProjectName;//项目名称
    @BindView(R.id.start_time)
    TextView startTime;//项目开始日期
    @BindView(R.id.end_time)
    TextView endTime;//项目结束日期
    @BindView(R.id.commute_time)
    TextView commuteTime;//上下班时间
    @BindView(R.id.commute_time_tv)
    TextView commuteTimeTv;
    @BindView(R.id.absorption_address_tv)
    TextView absorptionAddressTv;//消纳地址
    @BindView(R.id.absorption_address_iv)
    ImageView absorptionAddressIv;
    @BindView(R.id.tv_site)
    TextView tvSite;//用途
    @BindView(R.id.absorption_ground_tv)
    TextView absorptionGroundTv;//消纳场名称
    @BindView(R.id.vehicles_required_num_tv)
    TextView vehiclesRequiredNumTv;//当前接单数
    @BindView(R.id.estimated_vehicle_num_tv)
    TextView estimatedVehicleNumTv;//预计每车每班趟数（单次）
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.absorption_ground_modifies_ll)
    LinearLayout absorptionGroundModifiesLl;
    @BindView(R.id.vehicles_num_modifies_ll)
    LinearLayout vehiclesNumModifiesLl;//修改车辆数全布局
    @BindView(R.id.employer_supe_modifies_ll)
    LinearLayout employerSupeModifiesLl;//修改管理人全布局
    @BindView(R.id.commute_time_modifies_ll)
    LinearLayout commuteTimeModifiesLl;//修改上下班时间全布局
    @BindView(R.id.estimated_vehicle_modifies_ll)
    LinearLayout estimatedVehicleModifiesLl;//单次趟数全布局
    @BindView(R.id.project_date_ll)
    LinearLayout projectDateLl;
    @BindView(R.id.project_date_modifies_ll)
    LinearLayout projectDateModifiesLl;//项目日期全布局
    @BindView(R.id.employer_supe_modifies_tv)
    TextView employerSupeModifiesTv;
    @BindView(R.id.commute_time_modifies_tv)
    TextView commuteTimeModifiesTv;//修改上下班时间
    @BindView(R.id.absorption_ground_modifies_tv)
    TextView absorptionGroundModifiesTv;//修改接收点
    @BindView(R.id.vehicles_num_modifies_tv)
    TextView vehiclesNumModifiesTv;//修改车辆数
    @BindView(R.id.project_date_modifies_tv)
    TextView projectDateModifiesTv;
    @BindView(R.id.absorption_modifies_tv)
    TextView absorptionModifiesTv;//修改受纳地点
    @BindView(R.id.estimated_vehicle_modifies_tv)
    TextView estimatedVehicleModifiesTv;//单次趟数modifiesTv
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;//管理人RecyclerView
    @BindView(R.id.tv_new_mud)
    TextView tvNewMud;//新建纳土口
    @BindView(R.id.absorption_hint_tv)
    TextView absorptionHintTv;
    /**
     * startDate and endDate come from the loaded detail. currentDate is captured at click time.
     * endDate is compared with currentDate by String.compareTo, so the check relies on both
     * strings sharing one character-ordered format.
     */
    private String startDate;
    private String endDate;
    private String currentDate;
    private String commuteStart;
    private String commuteEnd;
    /**
     * Taken from the detail. 1 makes the stop button open the stop-work request; 2 makes it offer
     * to cancel the stop. Other values make the button do nothing.
     */
    private int projectBtnState;
    private int stopStatus;
    private LocationHelper helper;
    private CommonHintDialog hintDialog;
    private int isPurchasePending = 0;//是否修改数量状态变量,1:修改数量
    /**
     * Read once from the "type" extra in initView, defaulting to 0, and forwarded to the
     * vehicle-modify and project-detail screens.
     */
    private int type = 0;
    /**
     * When 1, both the commute-time and project-date changes are refused with a reservation hint.
     */
    private int orderType = 0;//1 预约单
    /**
     * Each flag is set to 1 by a click that then reloads the detail. The next showProjectDetail
     * acts on it and sets it back to 0, so later reloads don't reopen anything.
     */
    private int workNotifyPending = 0;
    private int workTimePending = 0;

    /**
     * Toggled by the title's right button. Its value survives reloads, so showProjectDetail keeps
     * the current label.
     */
    private boolean isEditing = true;//true 时标题显示“需求修改”，修改按钮隐藏
    /**
     * Limits showError to one automatic reload. The flag is cleared again whenever a detail
     * arrives.
     */
    private boolean hasReloadedAfterError = false;

    /**
     * Only the "type" extra is read here. projectId is read in onResume, so every return to the
     * screen uses the intent's id before the server's id replaces it.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadManager.showContent();
        setTitleText("项目详情");
        //判断是从哪里进的
        type = getIntent().getIntExtra("type", 0);
    }

    /**
     * Reloads on every resume, so edits made in launched screens such as vehicle, manager or site
     * changes show up on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        projectId = getIntent().getIntExtra("projectId", 0);
        loadProjectDetail(projectId, true);
    }

    /**
     * Each observer handles one view-model result. Most success paths reload the detail so the
     * screen matches the server.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProjectDetailData().observe(this, baseBean -> {
            // Clears the error-reload guard so a later failure may trigger one automatic reload
            // again.
            hasReloadedAfterError = false;
            showProjectDetail(baseBean.getData());//刷新项目详情
        });
        // Result of queryWorkRecords, which updateWorkSchedule sends; only a toast is shown.
        viewModel.getWorkRecordsData().observe(this, baseBean -> {
            ToastUtils.showLongToast("上班时间通知已发送，您可在“通知记录中查看");
        });

        viewModel.getCancelOrderData().observe(this, baseBean -> {
            //取消停工成功
            ToastUtils.showShortToast("停工已取消");
            // Posts event 10151 for other subscribers before reloading this screen.
            postEvent(10151);
            loadProjectDetail(projectId, true);
        });
        viewModel.getSaveProjectInfoData().observe(this, baseBean -> {
            ToastUtils.showShortToast("施工周期修改成功");
            loadProjectDetail(projectId, true);
        });
        viewModel.getCloseProjectData().observe(this, baseBean -> {
            ToastUtils.showShortToast("需求车辆数修改成功");
            loadProjectDetail(projectId, true);
        });
        // Opens the requirement-modify screen with the detail stored at the time the result
        // arrives.
        viewModel.getConfirmOrderData().observe(this, baseBean -> {
            Intent intent = new Intent(context, RequireModifiActivity.class);
            intent.putExtra("project_infor", projectInfo);
            activity.startActivity(intent);
        });
        // Result of the request sent from handleEvent code 1110. The screen only reloads.
        viewModel.getStopWorkStatusData().observe(this, baseBean -> {
            loadProjectDetail(projectId, true);
        });
        //修改预计趟数回调
        viewModel.getProjectStateData().observe(this, baseBean -> {
            ToastUtils.showShortToast("预计每车每班趟数修改成功");
            loadProjectDetail(projectId, true);
        });
    }


    /**
     * Sends the session value, the project id, a constant 1 and the loading flag. The result
     * arrives asynchronously in the getProjectDetailData observer, or in showError on failure. The
     * pending-flag clicks pass false to reload without the loading indicator.
     */
    private void loadProjectDetail(int projectId, boolean isShowLoading) {
        viewModel.requestProjectDetail(AppSession.getCachedValue(), projectId, 1, isShowLoading);
    }

    /**
     * Starts the screen with only "projectId", so "type" falls back to 0 in initView.
     */
    public static void start(Context context, int projectId) {
        Intent intent = new Intent(context, NewProjectDetailActivity.class);
        intent.putExtra("projectId", projectId);
        context.startActivity(intent);
    }

    @OnClick({R.id.rl_modify_record, R.id.stop_work, R.id.notice_arrival_departure_tv, R.id.end_time, R.id.start_time
            , R.id.employer_supe_modifies_tv, R.id.project_date_modifies_tv, R.id.commute_time_modifies_tv, R.id.estimated_vehicle_modifies_tv, R.id.project_detail_tv, R.id.vehicles_num_modifies_tv, R.id.project_debriefing_tv
            , R.id.absorption_modifies_tv, R.id.absorption_ground_modifies_tv,R.id.tv_new_mud})
    public void onViewClicked(View view) {
        // Drops clicks that ClickUtils reports as too fast, so one tap can't launch two screens or
        // requests.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_modify_record:
                startActivity(new Intent(context, ProjectModifyRecordListActivity.class).putExtra("projectId", projectId));
                break;
            case R.id.stop_work://停工
                // Button state 1: if endDate sorts before today's date, an expiry hint dialog is
                // built. Otherwise ApplyStopWorkActivity opens with the project dates, end clock
                // and id. endDate must already be loaded.
                if (projectBtnState == 1) {
                    currentDate = DateUtils.getCurrentDate();
                    if (endDate.compareTo(currentDate) < 0) {
                        final CommonHintDialog notAmountDialog = new CommonHintDialog(activity);
                        notAmountDialog.setContent("该项目施工周期已过期，请先修改施工周期后再进行此操作。");
                        notAmountDialog.setCenterText("知道了");
                    } else {
                        Intent intent = new Intent(context, ApplyStopWorkActivity.class);
                        intent.putExtra("startDate", startDate);
                        intent.putExtra("endDate", endDate);
                        intent.putExtra("endWorkTime", workEndClock);
                        intent.putExtra("projectId", projectId);
                        activity.startActivity(intent);
                    }
                } else if (projectBtnState == 2) {
                    final CommonHintDialog hintDialog = new CommonHintDialog(activity);
                    hintDialog.setContent("确定取消停工吗？");
                    hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("id", projectId);
                            showLoading();
                            viewModel.cancelOrder(AppSession.getCachedValue(), params);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                break;
            // Records today's date and sets workNotifyPending, then reloads. showProjectDetail
            // chooses between hints and the notify screen once fresh data arrives.
            case R.id.notice_arrival_departure_tv:
                //通知上下班时间
                currentDate = DateUtils.getCurrentDate();
                workNotifyPending = 1;
                loadProjectDetail(projectId, false);

                break;
            // Uses the same flag and path as the notify button above, so both buttons open the
            // same work-notify flow.
            case R.id.commute_time_modifies_tv://修改上下班时间
                currentDate = DateUtils.getCurrentDate();
                workNotifyPending = 1;
                loadProjectDetail(projectId, false);
                break;
            case R.id.project_debriefing_tv:
                // Opens the payment screen with the order id from the stored detail and marks that
                // it wasn't opened from an order detail.
                Intent intent = new Intent(activity, ProjectWaitPayActivity.class);
                intent.putExtra("orderId", projectInfo.getProjectOrderId());
                intent.putExtra("projectId", projectId);
                intent.putExtra("isFromOrderDetail", false);
                startActivity(intent);
                break;
            // Seeds the trips dialog with the current count as text. The chosen value is sent with
            // projectOrderId, and the getProjectStateData observer toasts and reloads.
            case R.id.estimated_vehicle_modifies_tv:
                //单次趟数
                new EstimatedVehicleDialog(activity, new EstimatedVehicleDialog.OnCountSelectedListener() {
                    @Override
                    public void onCountSelected(String str) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("id", projectOrderId);
                        map.put("estimateRouteCount", str);
                        viewModel.updateProjectState(AppSession.getCachedValue(), map);
                    }
                }).setCarNumber(estimateRouteCount + "");
                break;
            case R.id.absorption_ground_modifies_tv://修改接收点
                Intent intent1 = new Intent(context, ReplaceReceiverActivity.class);
                intent1.putExtra("project_infor", projectInfo);
                activity.startActivity(intent1);
                break;
            // With at least one manager it opens the manager list; with none it opens the
            // add-manager screen. Both get id, name and type 1. This matches the 修改/添加 label set
            // in showProjectDetail.
            case R.id.employer_supe_modifies_tv://修改管理人
                if (projectInfo.getJxcManagerRefTenantryList().size() > 0) {
                    Intent intent6 = new Intent(context, ManagerListActivity.class);
                    intent6.putExtra("projectId", projectInfo.getId());
                    intent6.putExtra("projectName", projectInfo.getProjectName());
                    intent6.putExtra("type", 1);
                    activity.startActivity(intent6);
                } else {
                    Intent intent5 = new Intent(context, AddManagerActivity.class);
                    intent5.putExtra("projectId", projectInfo.getId());
                    intent5.putExtra("projectName", projectInfo.getProjectName());
                    intent5.putExtra("type", 1);
                    activity.startActivity(intent5);
                }
                break;
            // Sets workTimePending and reloads. The date dialog is built in showProjectDetail with
            // the fresh start and end dates.
            case R.id.project_date_modifies_tv://修改项目日期
                workTimePending = 1;
                loadProjectDetail(projectId, false);

                break;
            // Passes the whole stored detail under "projectDetail" plus the entry type.
            case R.id.vehicles_num_modifies_tv://修改车辆
                Intent intent2 = new Intent(context, ModifyVehicleActivity.class);
                intent2.putExtra("projectDetail", projectInfo);
                intent2.putExtra("type", type);
                startActivity(intent2);
                break;
            case R.id.absorption_modifies_tv://修改消纳地
                Intent intent3 = new Intent(context, ModifyMudMouthActivity.class);
                intent3.putExtra("project_infor", projectInfo);
                activity.startActivity(intent3);
                break;
            case R.id.project_detail_tv://项目详情
                Intent intent4 = new Intent(context, ProjectDetailNewActivity.class);
                intent4.putExtra("project_infor", projectInfo);
                intent4.putExtra("type", type);
                activity.startActivity(intent4);
                break;
            case R.id.tv_new_mud://新建纳土口
                Intent intent7=new Intent(context,ModifiedOpeningActivity.class);
                intent7.putExtra("project_infor", projectInfo);
                activity.startActivity(intent7);
                break;
        }
    }

    /**
     * Builds the work-date and clock parameters and sends queryWorkRecords. The getWorkRecordsData
     * observer shows the confirmation toast.
     */
    private void updateWorkSchedule(String workTime, String offTime, String workClock, String offClock, int projectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("workDate", workTime);
        params.put("offDate", offTime);
        params.put("workTime", workClock);
        params.put("offTime", offClock);
        params.put("projectId", projectId);
        viewModel.queryWorkRecords(AppSession.getCachedValue(), params);
    }

    /**
     * Retry from the load view requests the detail again with the loading indicator.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadProjectDetail(projectId, true);
    }


    /**
     * Null data closes the screen. Otherwise it sets the title button, stores fields for the click
     * handlers, fills every section and finally acts on the pending flags. The flags are handled
     * last, so their dialogs use the values just stored.
     */
    private void showProjectDetail(final ProjectDetailBean.DataBean project) {
        if (project == null) {
            finish();
            return;
        }
        // Copies the project name into the barcode content, so that content carries the same name
        // as the detail.
        if (project.getBarcode() != null) {
            project.getBarcode().getContent().setProjectName(project.getProjectName());
        }
        //已到期
        if (project.getStopStatus() == 2) {
            setTitleRightText("修改记录");
            setTitleRightTextColor(ContextCompat.getColor(context, R.color.color_666666));
        } else {
            setTitleRightText(isEditing ? "需求修改" : "修改完成");
            if (isEditing) {
                setTitleRightTextColor(ContextCompat.getColor(context, R.color.color_666666));
                setRightTextBackground(0);
            } else {
                setTitleRightTextColor(ContextCompat.getColor(context, R.color.color_333333));
                setRightTextBackground(R.drawable.shape_circle_72_color_ffd169);
            }
        }

        // Replaced on every load, so the listener always refers to the newest project object.
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (project.getStopStatus() == 2) {
                    startActivity(new Intent(context, ProjectModifyRecordListActivity.class).putExtra("projectId", projectId));
                } else {
                    // Entering edit mode shows the modify rows, hides the record row and bottom
                    // bar, and shows the manager row only for the pendingState session. Leaving
                    // edit mode reverses this.
                    if (isEditing) {//当前是需求修改  点击切换到修改完成
                        setTitleRightText("修改完成");
                        setTitleRightTextColor(ContextCompat.getColor(context, R.color.color_333333));
                        setRightTextBackground(R.drawable.shape_circle_72_color_ffd169);

                        projectDateModifiesLl.setVisibility(View.VISIBLE);//修改项目开始结束日期
                        commuteTimeModifiesLl.setVisibility(View.VISIBLE);//修改上下班时间
                        vehiclesNumModifiesLl.setVisibility(View.VISIBLE);//修改车辆数
                        employerSupeModifiesLl.setVisibility(AppSession.sessionState == AppSession.pendingState ? View.VISIBLE : View.GONE);//修改施工管理人
                        llAbsorptionModifies.setVisibility(View.VISIBLE);//修改受纳地点
                        rlModifyRecord.setVisibility(View.GONE);//修改记录
                        llBottom.setVisibility(View.GONE);
                        isEditing = false;
                    } else {//点击完成  恢复成普通状态
                        setTitleRightText("需求修改");
                        setTitleRightTextColor(ContextCompat.getColor(context, R.color.color_666666));
                        setRightTextBackground(0);

                        projectDateModifiesLl.setVisibility(View.GONE);//修改项目开始结束日期
                        commuteTimeModifiesLl.setVisibility(View.GONE);//修改上下班时间
                        vehiclesNumModifiesLl.setVisibility(View.GONE);//修改车辆数
                        employerSupeModifiesLl.setVisibility(View.GONE);//修改施工管理人
                        llAbsorptionModifies.setVisibility(View.GONE);//修改受纳地点
                        rlModifyRecord.setVisibility(View.VISIBLE);//修改记录
                        llBottom.setVisibility(View.VISIBLE);
                        isEditing = true;
                    }
                }
            }
        });
        // Stores the detail for later clicks. projectId is replaced by the server's id, which
        // later requests then use.
        this.projectInfo = project;
        this.projectOrderId = project.getProjectOrderId();
        this.projectId = projectInfo.getId();
        llCommuteTime.setVisibility(project.getStopStatus() == 2 ? View.GONE : View.VISIBLE);
        lineCommute.setVisibility(project.getStopStatus() == 2 ? View.GONE : View.VISIBLE);
        // Default label, then replaced for state 2. States other than 1 and 2 keep "停工通知".
        stopWork.setText("停工通知");
        projectBtnState = project.getProjectBtnState();
        if (projectBtnState == 1) {
            stopWork.setText("停工通知");
        } else if (projectBtnState == 2) {
            stopWork.setText("取消停工");
        }
        this.orderType = project.getOrderType();
        // The new-site entry is shown only while there are fewer than 5 sites: with 4 sites it
        // shows, with 5 it hides. Its divider follows the same rule.
        if (projectInfo.getQueryResult().size() < 5) {
            tvNewMud.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        } else {
            tvNewMud.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // Status 0 (open) and 1 (stopped) show the same controls and differ only in badge text and
        // background. Status 2 (expired) hides all modify rows; for the pendingState session it
        // also hides the stop, notify and bottom controls.
        if (project.getStopStatus() == 0) {//开工中
            projectOrderType.setText("开工中");
            projectOrderType.setTextColor(context.getResources().getColor(R.color.white));
            projectOrderType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
            noticeArrivalDepartureTv.setVisibility(View.VISIBLE);
            estimatedVehicleModifiesLl.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            stopWork.setVisibility(View.VISIBLE);
            hintTv.setVisibility(View.VISIBLE);
            rlModifyRecord.setVisibility(View.VISIBLE);
        } else if (project.getStopStatus() == 1) {//停工中
            projectOrderType.setText("停工中");
            projectOrderType.setTextColor(context.getResources().getColor(R.color.white));
            projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_ffe8e7);
            noticeArrivalDepartureTv.setVisibility(View.VISIBLE);
            estimatedVehicleModifiesLl.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            stopWork.setVisibility(View.VISIBLE);
            hintTv.setVisibility(View.VISIBLE);
            rlModifyRecord.setVisibility(View.VISIBLE);
        } else if (project.getStopStatus() == 2) {//到期
            projectOrderType.setText("已到期");
            projectOrderType.setTextColor(context.getResources().getColor(R.color.color_999999));
            projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
          employerSupeModifiesLl.setVisibility(View.GONE);
          absorptionGroundModifiesLl.setVisibility(View.GONE);//消纳场修改按钮
            commuteTimeModifiesLl.setVisibility(View.GONE);//项目时间
            projectDateModifiesLl.setVisibility(View.GONE);
            vehiclesNumModifiesLl.setVisibility(View.GONE);//车辆数
            estimatedVehicleModifiesLl.setVisibility(View.GONE);//接单数
            hintTv.setVisibility(View.GONE);
            rlModifyRecord.setVisibility(View.GONE);
            if (AppSession.sessionState == AppSession.pendingState) {
                line.setVisibility(View.GONE);
                line1.setVisibility(View.GONE);
               stopWork.setVisibility(View.GONE);
                noticeArrivalDepartureTv.setVisibility(View.GONE);
                llBottom.setVisibility(View.GONE);
            } else if (AppSession.sessionState == AppSession.roleEmployer) {
            }
        }
        // Kept for the stop-work, notify and date dialogs launched later.
        this.workStartClock = project.getWorkStartClock();
        this.workEndClock = project.getWorkEndClock();
        landLicenseImg = project.getLandLicenseImg();
        this.startDate = project.getStartDate();
        this.endDate = project.getEndDate();
        addProjectName.setText(project.getProjectName());
        setText(hintTv, project.getShowCopywritingContent());
        setText(startTime, project.getStartDate());//开始时间
        setText(endTime, project.getEndDate());//结束时间
        // Joins the two clocks, e.g. "08:00" and "18:00" become "08:00 至 18:00".
        setText(commuteTimeTv, project.getWorkStartClock() + " 至 " + project.getWorkEndClock());//上下班时间

        // The list is dereferenced with isEmpty below, so this branch expects a non-null list.
        final List<ProjectDetailBean.DataBean.JxcManagerRefTenantryListBean> jxcManagerRefTenantryList = projectInfo.getJxcManagerRefTenantryList();

        // The employer role sees only the first manager as name and phone; an empty list shows
        // "暂无信息" below.
        if (AppSession.sessionState == AppSession.roleEmployer && !jxcManagerRefTenantryList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            managerName.setVisibility(View.VISIBLE);
            managerPhone.setVisibility(View.VISIBLE);
            managerName.setText(jxcManagerRefTenantryList.get(0).getTenManagerNameX());
            managerPhone.setText("(" + jxcManagerRefTenantryList.get(0).getPhone() + ")");
        } else {
            //设置当前管理人
            if (!jxcManagerRefTenantryList.isEmpty()) {
                // Three spans with every item taking all three, so the grid acts as a single
                // column.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                recyclerView.setLayoutManager(gridLayoutManager);
                //每个管理人占满一行
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        return 3;
                    }
                });
                //设置管理人适配器
                AdminAdapter adminAdapter = new AdminAdapter(jxcManagerRefTenantryList, project.getStopStatus());
                recyclerView.setAdapter(adminAdapter);
                // The label tells the click handler's branch: 修改 leads to the manager list, 添加 to
                // adding a manager.
                employerSupeModifiesTv.setText("修改");
            } else {
                managerName.setVisibility(View.VISIBLE);
                setText(managerName, "暂无信息");
                employerSupeModifiesTv.setText("添加");
            }
        }
        // Maps site type 1, 2 and 3 to their labels. Any other value leaves tvSite's previous
        // text.
        if (project.getWithOrWithoutSite() == 1) {
            setText(tvSite, "消纳场");
        } else if (project.getWithOrWithoutSite() == 2) {
            setText(tvSite, "回填口");
        } else if (project.getWithOrWithoutSite() == 3) {
            setText(tvSite, "回收口");
        }
        if (!TextUtils.isEmpty(project.getSiteName())) {
            setText(absorptionGroundTv, project.getSiteName());
        } else {
            //没有消纳场名称时显示暂无信息
            setText(absorptionGroundTv, "暂无信息");
        }
        if (!TextUtils.isEmpty(project.getSiteAddress())) {
            setText(absorptionAddressTv, project.getSiteAddress());
        } else {
            //没有消纳场地址时显示暂无信息
            absorptionAddressTv.setText("暂无信息");
        }
        // The map icon appears only when both latitude and longitude are non-empty.
        if (TextUtils.isEmpty(project.getSiteLat()) || null == project.getSiteLat() || TextUtils.isEmpty(project.getSiteLng()) || null == project.getSiteLng()) {
            absorptionAddressIv.setVisibility(View.GONE);
        } else {
            absorptionAddressIv.setVisibility(View.VISIBLE);
        }
        estimatedMachineCount = project.getProjectEstimateMachineCount();
        acceptedCarCount = project.getAcceptedCarCount();
        estimateRouteCount = project.getEstimateRouteCount();
        // Shows received over required, e.g. 3 received of 10 required reads "(3/10)辆".
        setText(vehiclesRequiredNumTv, "(" + project.getReceivingMachineCount() + "/" + project.getProjectEstimateMachineCount() + ")辆");//车辆进场数量/需求车辆数
        setText(estimatedVehicleNumTv, project.getEstimateRouteCount() + "趟");//每车每班趟数
        // Each site is copied field by field into the order-detail bean that
        // OrderDetailSiteListAdapter takes. A null or empty list leaves the previous adapter and
        // the hint view unchanged.
        List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteInfoVoList = project.getQueryResult();
        if (siteInfoVoList != null && siteInfoVoList.size() > 0) {
            absorptionHintTv.setVisibility(View.GONE);
            OrderDetailSiteListAdapter adapter = new OrderDetailSiteListAdapter(this);
            List<OrderDetailInfo.DataBean.ProjectOrderListVoBean.SiteDetailBean> list = new ArrayList<>();
            for (ProjectDetailBean.DataBean.SiteInfoVoListBean bean : siteInfoVoList) {
                OrderDetailInfo.DataBean.ProjectOrderListVoBean.SiteDetailBean siteDetailBean = new OrderDetailInfo.DataBean.ProjectOrderListVoBean.SiteDetailBean();
                siteDetailBean.setCapacity(bean.getCapacity());
                siteDetailBean.setCouponCount(bean.getCouponCount());
                siteDetailBean.setEarthType(bean.getEarthType());
                siteDetailBean.setEstimateMiles(bean.getEstimateMiles());
                siteDetailBean.setEstimatePrice(bean.getEstimatePrice());
                siteDetailBean.setFixedPrice(bean.getFixedPrice());
                siteDetailBean.setIsMudMouth(bean.getIsMudMouth());
                siteDetailBean.setOrderPrice(bean.getOrderPrice());
                siteDetailBean.setPricingMode(bean.getPricingMode());
                siteDetailBean.setSiteAddress(bean.getSiteAddress());
                siteDetailBean.setSiteId(bean.getSiteId());
                siteDetailBean.setSiteLat(bean.getSiteLat());
                siteDetailBean.setSiteLng(bean.getSiteLng());
                siteDetailBean.setSiteName(bean.getSiteName());
                siteDetailBean.setWithOrWithoutSite(bean.getWithOrWithoutSite());
                siteDetailBean.setSiteNote(bean.getSiteNote());
                siteDetailBean.setEstimateMachineCount(bean.getEstimateMachineCount());
                list.add(siteDetailBean);
            }
            adapter.setNewData(list);
            rvSiteList.setNestedScrollingEnabled(false);
            rvSiteList.setHasFixedSize(true);
            rvSiteList.setAdapter(adapter);
        }

        // When the flag is 1, the quantity dialog is built with the accepted and required counts.
        // A confirmed quantity is sent with projectOrderId through closeProject, whose observer
        // toasts and reloads. The flag is reset right away.
        if (isPurchasePending == 1) {
            QuantityPurchasedDialog dialog = new QuantityPurchasedDialog(activity, new QuantityPurchasedDialog.QuantityConfirmListener() {
                @Override
                public void onQuantityConfirmed(String quantity) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id", projectOrderId);
                    params.put("estimateMachineCount", quantity);
                    viewModel.closeProject(AppSession.getCachedValue(), params);
                }
            });
            dialog.setVehicleCount(acceptedCarCount);
            dialog.setCarNumber(estimatedMachineCount + "");
            isPurchasePending = 0;
        }
        // Reservation orders (orderType 1) get a hint. Otherwise endDate is compared with the date
        // captured at click time: an earlier end date gets the expiry hint, anything else opens
        // WorkNotifyNewActivity with clocks, id and end date.
        if (workNotifyPending == 1) {
            if (orderType == 1) {
                final CommonHintDialog hintDialog = new CommonHintDialog(activity);
                hintDialog.setContent("该项目当前属于预约状态，无法修改时间，请于上班时间之后再来修改～");
                hintDialog.setCenterText("知道了");
            } else {
                if (endDate.compareTo(currentDate) < 0) {
                    final CommonHintDialog notAmountDialog = new CommonHintDialog(activity);
                    notAmountDialog.setContent("该项目施工周期已过期，请先修改施工周期后再进行此操作。");
                    notAmountDialog.setCenterText("知道了");
                } else {
                    Intent intent8 = new Intent(this, WorkNotifyNewActivity.class);
                    intent8.putExtra("startTimeStr", workStartClock);
                    intent8.putExtra("endTimeStr", workEndClock);
                    intent8.putExtra("projectId", projectId);
                    intent8.putExtra("endDate", endDate);
                    startActivity(intent8);
                }
            }
            workNotifyPending = 0;
        }
        // Builds the work-time dialog with "00:00" clocks and the current project dates. Only the
        // selected start and end dates are sent, through saveProjectInfo, and its observer toasts
        // and reloads.
        if (workTimePending == 1) {
            if (orderType == 1) {
                final CommonHintDialog hintDialog = new CommonHintDialog(activity);
                hintDialog.setContent("该项目当前属于预约状态，无法修改时间，请于上班时间之后再来修改～");
                hintDialog.setCenterText("知道了");
            } else {
                WorkTimeDialog workTimeDialog = new WorkTimeDialog(activity, "00:00", "00:00", startDate,endDate);
                workTimeDialog.setListener(new WorkTimeDialog.OnWorkTimeSelectedListener() {
                    @Override
                    public void onWorkTimeSelected(String startTimeString, String endTimeString, String startClock, String endClock) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("id", projectId);
                        params.put("startDate", startTimeString);
                        params.put("endDate", endTimeString);
                        viewModel.saveProjectInfo(AppSession.getCachedValue(), params);
                    }
                });
            }
            workTimePending = 0;
        }
    }

    /**
     * Codes 104 and 103 reload the detail. Code 1015 switches the stop button to cancel mode
     * without reloading. Code 1110 reads the manager ids from the event and sends tenManagerId
     * with the project id; that result reloads through the stop-work-status observer.
     */
    @Override
    public void handleEvent(EventMessage event) {
        super.handleEvent(event);
        if (event.getCode() == 104 || event.getCode() == 103) {
            loadProjectDetail(projectId, true);
        } else if (event.getCode() == 1015) {
            // The view check guards the case where the event arrives when the button isn't bound.
            if (stopWork != null) {
                stopWork.setText("取消停工");
                projectBtnState = 2;
            }
        } else if (event.getCode() == 1110) {
            //修改项目管理人
            HashMap<String, Object> map = event.getParams();
            int tenId = (Integer) map.get("tenId");
            int tenManagerId = (Integer) map.get("tenManagerId");
            HashMap<String, Object> params1 = new HashMap<>();
            params1.put("id", projectId);
            params1.put("tenManagerId", tenManagerId);
            viewModel.requestStopWorkStatus(AppSession.getCachedValue(), params1);
        }
    }

    @Override
    protected void showError(String errorInfo) {
        // Error 10011 shows its message and closes the screen. 100119 means freight is unpaid and
        // opens the payment prompt. Any other error shows its message and reloads once until a
        // detail loads again, so the screen matches the server again.
        if (getErrorCode(errorInfo) == 10011) {
            ToastUtils.showShortToast(getErrorMessage(errorInfo));
            finish();
        } else if (getErrorCode(errorInfo) == 100119) {
            showUnpaidFreightDialog();
        } else {
            ToastUtils.showShortToast(getErrorMessage(errorInfo));
            if (!hasReloadedAfterError) {
                hasReloadedAfterError = true;
                loadProjectDetail(projectId, true);
            }
        }
    }

    /**
     * Shown for error 100119. The pendingState session gets a pay button that opens the payment
     * screen for this project; other sessions get a button that calls the phone number stored in
     * the detail.
     */
    private void showUnpaidFreightDialog() {
        final CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.setContent("温馨提示", "该项目还有运输费未支付，为保障您项目的正常进度，请先支付成功后再来进行此操作吧！", true);
        if (AppSession.sessionState == AppSession.pendingState) {
            hintDialog.setConfirmText("运费支付");
        } else {
            hintDialog.setConfirmText("联系雇主支付");
        }
        hintDialog.setCancelText("暂不修改");
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                if (AppSession.sessionState == AppSession.pendingState) {
                    Intent intent = new Intent(activity, ProjectWaitPayActivity.class);
                    intent.putExtra("projectId", projectInfo.getId());
                    startActivity(intent);
                } else {
                    PhoneUtils.callPhone(activity, projectInfo.getTenPhone());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    /**
     * Returns true, so this screen takes part in the event bus whose messages handleEvent
     * processes.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_project_detail;
    }

}
