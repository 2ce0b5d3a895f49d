/*
 * Shows one manager's details. initView reads managerId, name and type from the intent, then asks
 * ManagerViewModel for the detail. The observer in dataObserver fills the phone, project and
 * manager name and phone views, and it stores managerInfo along with the project fields. The
 * toolbar's Edit action passes managerInfo, managerId, projectState and mode to
 * ManagerChangeActivity, and event 109 from that screen triggers a reload. The confirm button
 * sends the stored values through modifyManager, and the modify-result observer shows a toast,
 * posts event 110 and finishes.
 */
package com.tortelix.soillalaemployer.core.view.activity.manager;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.ManagerDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectActivity;
import com.tortelix.soillalaemployer.core.vm.ManagerViewModel;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

public class ManagerDetailActivity extends AbsLifecycleActivity<ManagerViewModel> {

    @BindView(R.id.manager_detail_confirm)
    TextView confirm;



    @BindView(R.id.project_name_detail)
    TextView projectNameDetail;
    @BindView(R.id.project_manager_name_detail)
    TextView projectManagerNameDetail;
    @BindView(R.id.project_manager_phone_detail)
    TextView projectManagerPhoneDetail;
    @BindView(R.id.project_manager_name)
    TextView projectManagerName;
    @BindView(R.id.project_manager_phone)
    TextView projectManagerPhone;
    @BindView(R.id.project_name_choose_linear)
    RelativeLayout projectNameChooseLinear;


    /**
     * 0 is the default when the extra is missing, and it skips the detail request.
     */
    private int managerId = 0;
    private String managerName;
    /**
     * Both stay empty until a detail load fills them; projectIdText holds the id as text, so 12
     * becomes "12".
     */
    private String projectName = "";
    private String projectIdText = "";

    /**
     * Copied from the "type" extra and passed on to ManagerChangeActivity unchanged.
     */
    private int mode = 0;
    /**
     * Filled by the detail observer and forwarded as the "projectState" extra.
     */
    int  projectState;
    NewProjectListInfo.DataBean.QueryResultBean selectedProject;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_detail_layout;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        managerId = getIntent().getIntExtra("managerId", 0);
        managerName = getIntent().getStringExtra("name");
        mode = getIntent().getIntExtra("type", 0);

        super.initView(savedInstanceState);
hideTitleBar();
        ViewUtils3.setupToolbar(this,toolbar,"管理员详情",true);
        setTitleRightText("编辑");
        setTitleRightTextColor(getResColor(R.color.color_ff9e1c));
        setText(projectManagerNameDetail, managerName);
        // The edit action does nothing until a detail load has set managerInfo, because that
        // record becomes the "bean" extra that ManagerChangeActivity reads at once.
        setTitleRightListener(view -> {
            if (ClickUtils.isFastClick()){
                return;
            }
            if (managerInfo == null)
                return;
            Intent intent = new Intent(context, ManagerChangeActivity.class);
            intent.putExtra("tenantryUserId", managerId);
            intent.putExtra("bean", managerInfo);
            intent.putExtra("projectState", projectState);
            intent.putExtra("type", mode);
            PhoneUtils.startIntent(this, intent);
        });
        ViewUtils3.logDebug("managerId2",managerId+"");
        // The button is drawn enabled at first, and each detail load restyles it.
        ViewUtils3.setButtonStyleCircle(confirm,true);
        // With no manager id there is nothing to fetch, so the content is shown with only the name
        // from the intent.
        if (managerId != 0) {
            loadManagerDetail();
        } else {

            loadManager.showContent();
        }
    }



    /**
     * Only the confirm button is bound to this method, and fast repeated taps are dropped.
     */
    @OnClick(R.id.manager_detail_confirm)
    public void OnClick(View view) {


        if (ClickUtils.isFastClick()) {
            return;
        }
        if (view.getId() == R.id.project_name_choose_linear) {
            openActivity(ProjectActivity.class);

        } else if (view.getId() == R.id.manager_detail_confirm) {


            submitManagerChange();

        }


    }

    /**
     * Sends the values held from the last detail load. The result arrives on getModifyResult.
     */
    private void submitManagerChange() {
        // Before any detail load, projectName and projectIdText are empty strings and managerName
        // is the intent's name. The token comes from UserSessionManager, not from the AppSession
        // value used for loading.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tenManagerName", managerName);
        params.put("projectName", projectName);
        params.put("projectId", projectIdText);
        params.put("tenManagerId", managerId);
        viewModel.modifyManager(UserSessionManager.getInstance.getToken(this), params);
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        // A null event is ignored before its code is read.
        if (eventMessage == null) {
            return;
        }
        // ManagerChangeActivity posts 109 after a successful save, so the shown values are
        // refreshed from the server.
        if (eventMessage.getCode() == 109) {
            loadManagerDetail();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void loadManagerDetail() {
        // The response arrives through getManagerDetail, which dataObserver observes.
        viewModel.requestManagerDetail(AppSession.getCachedValue(),managerId);
    }

    /**
     * Null until a response with data arrives; it is passed as the "bean" extra to the edit
     * screen.
     */
    ManagerDetailInfo.DataBean managerInfo;

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getManagerDetail().observe(this, new Observer<ManagerDetailInfo>() {
            @Override
            public void onChanged(@Nullable ManagerDetailInfo managerDetailInfo) {
                // A null response or null data leaves the earlier values and views untouched.
                if (managerDetailInfo != null && managerDetailInfo.getData() != null) {
                    managerInfo = managerDetailInfo.getData();
                    if (!TextUtils.isEmpty(managerInfo.getPhone())) {
                        projectManagerPhoneDetail.setText(managerInfo.getPhone());
                    }
                    // The button is styled enabled only when a phone exists and projectId is above
                    // 0. A phone with projectId 0 gives the disabled style.
                    if (!TextUtils.isEmpty(managerInfo.getPhone())&& managerInfo.getProjectId()>0) {
                        ViewUtils3.setButtonStyleCircle(confirm, true);
                    } else {
                        ViewUtils3.setButtonStyleCircle(confirm, false);
                    }
                    projectName = managerInfo.getProjectName();
                    projectIdText = managerInfo.getProjectId() + "";
                    projectState = managerInfo.getProjectState();

                    projectNameDetail.setText(managerInfo.getProjectName());
                    projectManagerPhoneDetail.setText(managerInfo.getPhone());
                    // A missing manager phone or name shows the placeholder "暂无信息" ("no
                    // information").
                    if (!TextUtils.isEmpty(managerInfo.getTenManagerPhone())) {
                        projectManagerPhone.setText(managerInfo.getTenManagerPhone());
                    } else {
                        projectManagerPhone.setText("暂无信息");
                    }
                    if (!TextUtils.isEmpty(managerInfo.getTenManagerName())) {
                        projectManagerName.setText(managerInfo.getTenManagerName());
                    } else {
                        projectManagerName.setText("暂无信息");

                    }

                }
            }
        });
        // Any emission, null included, is treated as success here.
        viewModel.getModifyResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                ToastUtils.showShortToast("修改成功!");

                EventMessage event = new EventMessage(110);
                // Event 110 is posted through the default EventBus instead of postEvent.
                org.greenrobot.eventbus.EventBus.getDefault().post(event);
                finish();
            }
        });

    }

}
