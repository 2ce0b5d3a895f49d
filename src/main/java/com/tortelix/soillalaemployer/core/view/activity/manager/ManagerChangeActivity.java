/*
 * Edit form for one project manager record. initView fills the project name and the manager's name
 * and phone from the ManagerDetailInfo.DataBean passed as the "bean" extra. The confirm click
 * leads to submitChange, which checks the optional new password and posts the fields to
 * updateManagerPassword. The project name click runs checkProjectState, which either shows a
 * ManagerChangeDialog or opens ProjectActivity, and handleEvent takes a chosen project from event
 * 101 into projectId and the shown name. After a successful save the screen posts event 109 and
 * finishes, which makes ManagerDetailActivity reload its data.
 */
package com.tortelix.soillalaemployer.core.view.activity.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.DataCallback;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.FindStateBean;
import com.tortelix.soillalaemployer.core.data.bean.ManagerDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchSourceBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectActivity;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.ManagerChangeDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * CommonModel provides viewModel.request and the API service behind both network calls on this
 * screen.
 */
public class ManagerChangeActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.project_name_detail)
    TextView projectNameDetail;
    @BindView(R.id.project_manager_name)
    EditText projectManagerName;
    @BindView(R.id.project_manager_phone)
    EditText projectManagerPhone;
    @BindView(R.id.project_manager_pwd)
    EditText projectManagerPwd;
    @BindView(R.id.project_manager_p_pwd)
    EditText projectManagerPPwd;

    @BindView(R.id.manager_change_psd_confirm)
    TextView managerChangePsdConfirm;
    @BindView(R.id.project_enter)
    ImageView projectEnter;


    /**
     * Read from the "bean" extra; initView dereferences it at once, so a launch without it throws.
     * Its phone is also the key used to encrypt a new password.
     */
    ManagerDetailInfo.DataBean managerDetail;
    NewProjectListInfo.DataBean.QueryResultBean selectedProject;
    /**
     * tenantUserId is sent as userId; projectId starts as the manager's current project and is
     * replaced when event 101 arrives.
     */
    int tenantUserId,
            projectId,
            projectState;
    ProjectDetailBean.DataBean projectDetail;
    /**
     * Copied from the "type" extra; 1 makes submitChange send projectId every time, while any
     * other value sends it only when it has changed.
     */
    private int mode = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_manager;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The form is filled from the intent rather than from a request, so the loading state is
        // dismissed first.
        loadManager.showContent();
        // Without extras there is nothing to edit, so the screen closes before managerDetail is
        // touched.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        setTitleText("编辑");
        mode = getIntent().getIntExtra("type", 0);

        tenantUserId = getIntent().getIntExtra("tenantryUserId", 0);
        managerDetail = (ManagerDetailInfo.DataBean) getIntent().getSerializableExtra("bean");
        projectState = getIntent().getIntExtra("projectState", 0);
        // Starting from the record's own project lets submitChange spot a later change by
        // comparing against managerDetail.getProjectId().
        projectId = managerDetail.getProjectId();

        setText(projectNameDetail, managerDetail.getProjectName());
        setText(projectManagerName, managerDetail.getTenManagerName());
        setText(projectManagerPhone, managerDetail.getTenManagerPhone());

        if (mode == 1) {
            projectNameDetail.setEnabled(false);
            projectEnter.setVisibility(View.GONE);
        } else {
            projectNameDetail.setEnabled(false);
            projectEnter.setVisibility(View.GONE);
        }

        // The name field accepts at most 16 characters.
        EditTextUtils.limitLength(projectManagerName, 16);

        // The confirm button is styled enabled from the start, and nothing on this screen restyles
        // it.
        ViewUtils3.setButtonStyleCircle(managerChangePsdConfirm, true);

    }

    /**
     * Both bound views reach here through the generated binding. A tap that ClickUtils flags as
     * too fast is dropped before any branch runs.
     */
    @OnClick({R.id.project_name_detail, R.id.manager_change_psd_confirm})
    public void onClick(View view) {


        if (ClickUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.project_name_detail) {
            checkProjectState();
        }
        if (view.getId() == R.id.manager_change_psd_confirm) {
            // With no password typed, submitChange skips every password check and sends only the
            // profile fields.
            if (TextUtils.isEmpty(projectManagerPwd.getText().toString())) {
                submitChange();
            } else {
                // For a password that EditTextUtils rates as easy, a CommonHintDialog is built
                // whose confirm submits anyway and whose cancel clears both password fields. Any
                // other password goes straight to submitChange.
                if (EditTextUtils.isEasyPassword(projectManagerPwd.getText().toString())) {
                    CommonHintDialog hintDialog = new CommonHintDialog(activity);
                    hintDialog.setContent(getString(R.string.pwd_easy_hint));
                    hintDialog.setCancelText("不修改");
                    hintDialog.setConfirmText("修改密码");
                    hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            submitChange();
                        }

                        @Override
                        public void onCancel() {
                            projectManagerPwd.setText("");
                            projectManagerPPwd.setText("");
                        }
                    });
                } else {
                    submitChange();
                }
            }

        }
    }

    /**
     * Asks findProjectOrderState about projectId, using the cached session value. A returned state
     * of 2 shows a ManagerChangeDialog whose confirm closes this screen. Any other state, or a
     * null response, opens ProjectActivity, and handleEvent picks up a chosen project from event
     * 101.
     */
    private void checkProjectState() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectId", projectId);
        viewModel.request(viewModel.getApiService().findProjectOrderState(AppSession.getCachedValue(), params), new ValueCallback<FindStateBean>() {
            @Override
            public void accept(FindStateBean info) {

                if (info != null) {
                    if (2 == info.getData().getProjectState()) {
                        ManagerChangeDialog changeDialog = new ManagerChangeDialog
                                (context);
                        changeDialog.setOnClick(new ManagerChangeDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                        changeDialog.show();
                    } else {
                        openActivity(ProjectActivity.class);
                    }

                } else {
                    openActivity(ProjectActivity.class);
                }
            }
        });
    }

    /**
     * Event 101 carries a QueryResultBean under the key "project". Its id replaces projectId, so
     * in a mode other than 1 the id now differs from the original and submitChange includes it.
     * Its name replaces the shown project name, which is what gets sent as projectName.
     */
    @Override
    public void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        if (eventMessage.getCode() == 101) {
            selectedProject = (NewProjectListInfo.DataBean.QueryResultBean) eventMessage.getData().get("project");
            projectId = selectedProject.getId();
            projectNameDetail.setText(selectedProject.getProjectName());
        }

    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * 提交项目管理员信息修改
     */
    private void submitChange() {

        // Every request carries userId, projectName, tenManagerName and tenManagerPhone. Mode 1
        // also carries projectId each time; other modes carry it only when it has changed. A typed
        // password must pass the length, confirm and match checks, and each failed check toasts
        // and returns before any request is made.
        String psd = projectManagerPwd.getText().toString();
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", tenantUserId);
        if (mode == 1) {
            params.put("projectName", projectNameDetail.getText().toString());
            params.put("projectId", projectId);
            // 选填密码
            if (!TextUtils.isEmpty(psd)) {
                // A five-character password stops here; six characters pass.
                if (psd.length() < 6) {
                    ToastUtils.showLongToast("密码大于6位");
                    return;
                }
                String psdConfirm = projectManagerPPwd.getText().toString();
                if (TextUtils.isEmpty(psdConfirm)) {
                    ToastUtils.showLongToast("请输入确认密码");
                    return;
                }
                if (!psd.equals(psdConfirm)) {
                    ToastUtils.showLongToast("两次密码不一致");
                    return;
                }

                // The key given to encryptPassword is the phone from the original record, not the
                // edited tenManagerPhone field.
                params.put("password", EditTextUtils.encryptPassword(projectManagerPwd, managerDetail.getPhone()));
            }
        } else {
            params.put("projectName", projectNameDetail.getText().toString());
            // Example: the original project is 5 and event 101 chose 8, so projectId 8 is sent.
            // With no event both values are 5 and the key is left out.
            if (projectId != managerDetail.getProjectId()) {
                params.put("projectId", projectId);
            }
            // 选填密码
            if (!TextUtils.isEmpty(psd)) {
                // These are the same checks as in the mode 1 branch: at least six characters, a
                // non-empty confirm field, then an exact match.
                if (psd.length() < 6) {
                    ToastUtils.showLongToast("密码大于6位");
                    return;
                }
                String psdConfirm = projectManagerPPwd.getText().toString();
                if (TextUtils.isEmpty(psdConfirm)) {
                    ToastUtils.showLongToast("请输入确认密码");
                    return;
                }
                if (!psd.equals(psdConfirm)) {
                    ToastUtils.showLongToast("两次密码不一致");
                    return;
                }
                params.put("password", EditTextUtils.encryptPassword(projectManagerPwd, managerDetail.getPhone()));
            }
        }

        // Name and phone are sent even when unchanged, so every request carries the whole edited
        // form.
        params.put("tenManagerName", projectManagerName.getText().toString());
        params.put("tenManagerPhone", projectManagerPhone.getText().toString());
        // Profile edits go through the same updateManagerPassword call that the password screen
        // uses.
        viewModel.request(viewModel.getApiService().updateManagerPassword(AppSession.getCachedValue(), params), new DataCallback<SearchSourceBean>() {
            @Override
            public void onData(SearchSourceBean baseBean) {
                ToastUtils.showShortToast("修改成功");
                // 通知详情页重新加载
                postEvent(109);
                finish();
            }

            @Override
            public void onMessage(String message) {
                // The error is found by a substring search of the message text. Any other failure
                // message is ignored here, and the dialog's confirm closes the screen.
                if (message.contains("10013")) {
                    // 错误码 10013 时弹出提示
                    ManagerChangeDialog changeDialog = new ManagerChangeDialog
                            (context);
                    changeDialog.setOnClick(new ManagerChangeDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
                    changeDialog.show();
                }
            }
        });
    }

}
