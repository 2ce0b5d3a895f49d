/*
 * Shows one project's details on a read-only screen and offers an edit action and a find-car
 * action. initView reads the list entry passed under "project_infor" and asks the view model for
 * the full detail. The observer registered in dataObserver hands each result to showProjectDetail,
 * which keeps it in projectDetail and fills the bound views. The edit button and the find-car
 * click both forward that cached projectDetail, so they carry whatever the last load produced.
 * Event-bus messages can trigger a reload or close the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.home.PublishCarActivity;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

//项目列表详情
public class NewProjectDetail2Activity extends AbsLifecycleActivity<ProjectListViewModel> {


    @BindView(R.id.add_project_name)
    EditText addProjectName;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.project_location_ll)
    RelativeLayout projectLocationLl;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.project_date_ll)
    LinearLayout projectDateLl;
    @BindView(R.id.add_project_charger)
    TextView addProjectCharger;
    @BindView(R.id.tv_site)
    TextView tvSite;
    @BindView(R.id.absorption_ground_tv)
    TextView absorptionGroundTv;
    @BindView(R.id.absorption_address_tv)
    TextView absorptionAddressTv;
    @BindView(R.id.find_car_rl)
    TextView findCarRl;
    @BindView(R.id.absorption_address_iv)
    ImageView absorptionAddressIv;

    /**
     * Copied from the passed list entry once the detail request has been sent.
     */
    private int projectId;//项目id
    NewProjectListInfo.DataBean.QueryResultBean projectInfo;

    /**
     * Last detail shown. It stays null until the first response arrives, and it is the object the
     * edit and find-car intents send on.
     */
    ProjectDetailBean.DataBean projectDetail;// 项目详情

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_project_detail_2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadManager.showContent();
        setTitleText("项目详情");
        // The intent is read, the detail requested and the edit button added only in this session
        // state. In any other state the screen shows its content with no data request.
        if (AppSession.sessionState == AppSession.pendingState) {
            if (getIntent() != null && getIntent().getExtras() != null) {
                projectInfo = (NewProjectListInfo.DataBean.QueryResultBean) getIntent().getSerializableExtra("project_infor");
                // The result arrives later through the observer set up in dataObserver, not as a
                // return value here.
                loadProjectDetail(projectInfo.getId());// 查询项目详情
                projectId = projectInfo.getId();
            }
            setTitleRightTextColor(getResColor(R.color.color_666666_100));
            setTitleRightText("编辑");
            // 编辑
            setTitleRightListener(v -> {
                // Repeated fast taps are dropped, so a double tap does not open the editor twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(this.context, AddProjectActivity.class);
                intent.putExtra("type", 100);// 编辑项目
                // The editor receives the cached detail object, which is null if no response has
                // arrived yet.
                intent.putExtra("pr", projectDetail);
                startActivity(intent);
            });
        }
    }

    private void loadProjectDetail(int projectId) {
        viewModel.requestProjectDetail(AppSession.getCachedValue(), projectId, 1, true);// 获取到项目详情
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each emission is unwrapped with getData(). A null data payload reaches showProjectDetail
        // and closes the screen.
        viewModel.getProjectDetailData().observe(this, projectDetail -> showProjectDetail(projectDetail.getData()));


    }

    //项目详情
    private void showProjectDetail(ProjectDetailBean.DataBean projectDetail) {
        // A missing detail ends the activity instead of leaving empty fields.
        if (null == projectDetail) {
            finish();
            return;
        }
        if (projectDetail.getBarcode() != null) {
            // The barcode content is given the project name before the detail is cached, so
            // anything later handed this object sees the name there too.
            projectDetail.getBarcode().getContent().setProjectName(projectDetail.getProjectName());
        }
        this.projectDetail = projectDetail;

        // 展示项目名称
        addProjectName.setText(projectDetail.getProjectName());

        // 项目地点
        setText(locationName, projectDetail.getProjectAddress());
        // 开始时间
        setText(startTime, projectDetail.getStartDate());
        // 结束时间
        setText(endTime, projectDetail.getEndDate());

        // 场地类型
        if (projectDetail.getWithOrWithoutSite() == 1) {
            setText(tvSite, "消纳场");

        } else if (projectDetail.getWithOrWithoutSite() == 2) {
            setText(tvSite, "回填口");
        }


        // A null or empty site name shows the placeholder text instead.
        if (!TextUtils.isEmpty(projectDetail.getSiteName())) {
            setText(absorptionGroundTv, projectDetail.getSiteName());
        } else {
            setText(absorptionGroundTv, "暂无信息");
        }


        if (!TextUtils.isEmpty(projectDetail.getSiteAddress())) {
            setText(absorptionAddressTv, projectDetail.getSiteAddress());
        } else {
            absorptionAddressTv.setText("暂无信息");
        }


        // 有经纬度时显示地址箭头
        if (!TextUtils.isEmpty(projectDetail.getSiteLat()) && projectDetail.getSiteLat() != null && !TextUtils.isEmpty(projectDetail.getSiteLng()) && projectDetail.getSiteLng() != null) {
            absorptionAddressIv.setVisibility(View.VISIBLE);
        } else {
            absorptionAddressIv.setVisibility(View.GONE);
        }
    }


    /**
     * 点自动找车，跳转到PublishCarActivity
     */
    @OnClick(R.id.find_car_rl)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(this.context, PublishCarActivity.class);
        // Like the edit action, this passes the last loaded detail, or null before any load has
        // finished.
        intent.putExtra("projectInfo", projectDetail);
        startActivity(intent);
    }


    @Override
    public void handleEvent(EventMessage event) {
        super.handleEvent(event);
        // Code 1108 re-requests the same project, and the observer then refreshes every field.
        // Code 136 closes the screen. Other codes reach only the base handler.
        if (event.getCode() == 1108) {
            if (projectInfo != null) {
                loadProjectDetail(projectInfo.getId());
            }
        } else if (event.getCode() == 136) {
            finish();
        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
