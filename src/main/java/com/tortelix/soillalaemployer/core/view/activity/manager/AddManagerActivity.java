/*
 * Runs the screen for adding a manager account to a project. A project is either fixed by the
 * launch intent or picked later through an event. A view-model request then fetches an account
 * number for that project, and the user enters a password, a manager name and a phone. The fields
 * projectId, phone and passwordLength are written by the intent extras, the project-pick event,
 * the number observer and three text watchers, and each of these rechecks whether the confirm
 * button should show. Confirm runs a weak-password check, then submit builds the request map for
 * addManager. A success opens a result dialog, and an error shows a limit dialog or a toast.
 */
package com.tortelix.soillalaemployer.core.view.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectActivity;
import com.tortelix.soillalaemployer.core.vm.ManagerViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.filter.NameInputFilter;
import com.tortelix.soillalaemployer.widget.pop.AddManagerDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

public class AddManagerActivity extends AbsLifecycleActivity<ManagerViewModel> {
    /**
     * This view shows the account number fetched for the project, not the project name; the name
     * goes to projectChooseTxt.
     */
    @BindView(R.id.add_project_name_txt)
    TextView addProjectNameTxt;
    @BindView(R.id.project_choose_enter)
    ImageView projectChooseEnter;
    @BindView(R.id.project_choose_txt)
    TextView projectChooseTxt;
    @BindView(R.id.project_choose_linear)
    LinearLayout projectChooseLinear;
    @BindView(R.id.add_project_psd_1_txt)
    EditText addProjectPsd1Txt;
    @BindView(R.id.add_manager_confirm)
    TextView addManagerConfirm;
    @BindView(R.id.add_name_txt)
    EditText addNameTxt;
    @BindView(R.id.add_phone_txt)
    EditText addPhoneTxt;

    /**
     * Passing type 1 locks the project to projectId and projectName. The orderId and ifFromPublish
     * extras are not set here, so a screen started this way reads them as 0 and false.
     */
    public static void start(Context c, int projectId, String projectName, int type) {
        Intent i = new Intent(c, AddManagerActivity.class);
        i.putExtra("projectId", projectId);
        i.putExtra("projectName", projectName);
        i.putExtra("type",type);
        c.startActivity(i);
    }
    /**
     * Zero means no project yet; every confirm check requires projectId > 0.
     */
    private int projectId = 0;
    /**
     * Account number from getNotManagerNumber. It is cleared whenever another project is picked,
     * so confirm stays off until that project's number arrives.
     */
    private String phone = "";
    private String projectName = "";
    /**
     * Read only from intent extras and used to return to the order detail screen when fromPublish
     * is true.
     */
    private long orderId;
    private boolean fromPublish;
    /**
     * Cached length of the password field, re-read from the field before every confirm check.
     */
    private int passwordLength = 0;
    private int type=0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        type=getIntent().getIntExtra("type", 0);
        orderId = getIntent().getLongExtra("orderId", 0);
        fromPublish = getIntent().getBooleanExtra("ifFromPublish", false);
        // Type 1 fixes the project from the extras, disables the chooser row, hides its arrow and
        // asks for the account number at once; any other type leaves the row clickable.
        if (type == 1) {
            projectId = getIntent().getIntExtra("projectId", 0);
            projectName = getIntent().getStringExtra("projectName");
            ViewUtils2.setTextOrEmpty(projectChooseTxt, projectName);
            projectChooseTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_52));
            if (passwordLength >= 6 && projectId > 0 && !TextUtils.isEmpty(phone)) {
                ViewUtils3.setVisibleOrGone(addManagerConfirm, true);
            } else {
                ViewUtils3.setVisibleOrGone(addManagerConfirm, false);
            }
            projectChooseLinear.setEnabled(false);
            projectChooseEnter.setVisibility(View.GONE);
            loadProject(projectId);
        }else {
            projectChooseLinear.setEnabled(true);
            projectChooseEnter.setVisibility(View.VISIBLE);
        }
        loadManager.showContent();
        setTitleText("添加管理员");
        // Names pass through NameInputFilter and are cut to at most 16 characters.
        addNameTxt.setFilters(new InputFilter[]{
                new NameInputFilter(), new InputFilter.LengthFilter(16)
        });

        // Each of the three watchers enlarges its own field's text while it is non-empty and then
        // reruns the same confirm gate.
        EditTextUtils.addTextWatcher(addProjectPsd1Txt, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                // The length is read from the field, not from s, so every watcher sees the current
                // password length.
                passwordLength = addProjectPsd1Txt.getText().toString().length();
                if (passwordLength > 0) {
                    addProjectPsd1Txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_52));
                } else {
                    addProjectPsd1Txt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_40));
                }
                // The gate needs at least 6 password characters, a positive projectId, a fetched
                // phone and non-empty name and phone fields. For example, "abc123" with project 7
                // and both fields filled passes true, while "abc12" passes false.
                if (passwordLength >= 6 && projectId > 0 && !TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(addNameTxt.getText().toString()) && !TextUtils.isEmpty(addPhoneTxt.getText().toString())) {
                        ViewUtils3.setVisibleOrGone(addManagerConfirm, true);
                    } else {
                        ViewUtils3.setVisibleOrGone(addManagerConfirm, false);
                    }
                } else {
                    ViewUtils3.setVisibleOrGone(addManagerConfirm, false);
                }
            }
        });
        EditTextUtils.addTextWatcher(addNameTxt, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                passwordLength = addProjectPsd1Txt.getText().toString().length();
                if (!TextUtils.isEmpty(addNameTxt.getText().toString())) {
                    addNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_52));
                } else {
                    addNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_40));
                }
                if (passwordLength >= 6 && projectId > 0 && !TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(addNameTxt.getText().toString()) && !TextUtils.isEmpty(addPhoneTxt.getText().toString())) {
                        ViewUtils3.setVisibleOrGone(addManagerConfirm, true);
                    } else {
                        ViewUtils3.setVisibleOrGone(addManagerConfirm, false);
                    }
                } else {
                    ViewUtils3.setVisibleOrGone(addManagerConfirm, false);
                }
            }
        });
        EditTextUtils.addTextWatcher(addPhoneTxt, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                passwordLength = addProjectPsd1Txt.getText().toString().length();
                if (!TextUtils.isEmpty(addPhoneTxt.getText().toString())) {
                    addPhoneTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_52));
                } else {
                    addPhoneTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_40));
                }
                if (passwordLength >= 6 && projectId > 0 && !TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(addNameTxt.getText().toString()) && !TextUtils.isEmpty(addPhoneTxt.getText().toString())) {
                        ViewUtils3.setVisibleOrGone(addManagerConfirm, true);
                    } else {
                        ViewUtils3.setVisibleOrGone(addManagerConfirm, false);
                    }
                } else {
                    ViewUtils3.setVisibleOrGone(addManagerConfirm, false);
                }
            }
        });

        // Back mirrors the success dialog's confirm: it reopens the order detail screen with
        // orderId when fromPublish is true, then closes this screen.
        setTitleLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromPublish) {
                    Intent intent = new Intent(activity, OrderOnDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("ifFromPublish", true);
                    startActivity(intent);
                }
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_manager;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    /**
     * Sends the cached session value with the id; the reply arrives through the
     * getNotManagerNumber observer in dataObserver.
     */
    private void loadProject(int projectId) {
        viewModel.requestNotManagerNumber(AppSession.getCachedValue(), projectId);
    }

    @OnClick({R.id.project_choose_linear, R.id.add_manager_confirm})
    public void onViewClicked(View view) {
        // Clicks that isFastClick reports as too quick are dropped, so confirm cannot start two
        // submits.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.project_choose_linear:
                openActivity(ProjectActivity.class);
                break;
            case R.id.add_manager_confirm:
                //弱提示框
                if (EditTextUtils.isWeakPassword(addProjectPsd1Txt.getText().toString())) {
                    CommonHintDialog dialog = new CommonHintDialog(activity);
                    dialog.setContent(getString(R.string.pwd_easy_hint));
                    dialog.setCancelText("不修改");
                    dialog.setConfirmText("修改密码");
                    // Cancel keeps the weak password and submits anyway. Confirm clears the field,
                    // and its watcher then drops passwordLength to 0 and turns the button off.
                    dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                        @Override
                        public void onCancel() {
                            submit();
                        }

                        @Override
                        public void onConfirm() {
                            addProjectPsd1Txt.setText("");
                        }
                    });
                } else {
                    submit();
                }
                break;
        }
    }

    /**
     * Builds the request from the fetched account number, the chosen project, the encrypted
     * password, the manager's name and phone, and the user id from UserSessionManager.
     */
    private void submit() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("projectId", projectId);
        params.put("projectName", ClickUtils.nullToEmpty(projectName));
        String psd;
        // The password is encrypted with the account number as the second argument; an empty
        // result returns before anything is sent.
        psd = EditTextUtils.encryptPassword(addProjectPsd1Txt, phone);
        if (TextUtils.isEmpty(psd)) return;
        params.put("password", psd);
        params.put("tenManagerName", addNameTxt.getText().toString());
        params.put("tenManagerPhone", addPhoneTxt.getText().toString());
        params.put("tenId", UserSessionManager.getInstance.getUserId(context));
        viewModel.addManager(AppSession.getCachedValue(),params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getNotManagerNumber().observe(this, bean -> {
            // A null bean or a null number is ignored, leaving phone and the button as they were.
            if (bean == null || bean.getData().getNumber() == null) return;
            phone = bean.getData().getNumber();
            ViewUtils2.setTextOrEmpty(addProjectNameTxt, bean.getData().getNumber());
            addProjectNameTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_52));
            passwordLength = addProjectPsd1Txt.getText().toString().length();
            // Runs the same five-part gate as the text watchers, so a number that arrives after
            // the fields were filled can turn the button on.
            if (passwordLength >= 6 && projectId > 0 && !TextUtils.isEmpty(phone)
                    && !TextUtils.isEmpty(addNameTxt.getText().toString()) && !TextUtils.isEmpty(addPhoneTxt.getText().toString())) {
                ViewUtils3.setVisibleOrGone(addManagerConfirm, true);
            } else {
                ViewUtils3.setVisibleOrGone(addManagerConfirm, false);
            }
        });
        // A non-null result counts as success: it opens AddManagerDialog and posts event 109.
        viewModel.getManagerAdd().observe(this, bean -> {
            if (bean == null) return;
            AddManagerDialog dialog = new AddManagerDialog(context,fromPublish);
            dialog.setOnClick(new AddManagerDialog.AddManagerListener() {
                @Override
                public void onConfirm() {
                    if (fromPublish) {
                        Intent intent = new Intent(activity, OrderOnDetailActivity.class);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("ifFromPublish", true);
                        startActivity(intent);
                    }
                    finish();
                }

                @Override
                public void onPrepare() {
                    dialog.setAccount(phone);
                    dialog.setPassword(addProjectPsd1Txt.getText().toString());
                    dialog.setManagerName(addNameTxt.getText().toString());
                    dialog.setManagerPhone(addPhoneTxt.getText().toString());
                }
            });
            dialog.show();
            postEvent(109);
        });
    }

    @Override
    protected void showError(String error) {
        // Error code 100120 opens the limit dialog, which closes this screen when its centre
        // button is pressed; any other error shows as a short toast.
        if (getErrorCode(error) == 100120) {
            //已存在5个管理员账号
            showLimitDialog();
        } else {
            ToastUtils.showShortToast(getErrorMessage(error));
        }
    }

    private void showLimitDialog() {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent("温馨提示", "该项目已存在5个管理员账号，无法继续添加，您可在当前5个账号中进行管理员信息的修改。", true);
        dialog.setCenterText("知道了");
        dialog.setOnClickCenter(new CommonHintDialog.CenterClickListener() {
            @Override
            public void onCenterClick() {
                finish();
            }
        });
    }

    @Override
    public void handleEvent(EventMessage event) {
        // Event 101 carries the picked project under the "project" key; the cast assumes that
        // entry is a QueryResultBean.
        if (event.getCode() == 101) {
            NewProjectListInfo.DataBean.QueryResultBean bean = (NewProjectListInfo.DataBean.QueryResultBean) event.getData().get("project");
            ViewUtils2.setTextOrEmpty(projectChooseTxt, bean.getProjectName());
            projectChooseTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_52));
            projectId = bean.getId();
            // Clearing phone stops the previous project's account from being submitted with the
            // new projectId.
            phone = "";
            // Non-positive ids skip the count request, so phone stays empty.
            if (projectId > 0) {
                loadProject(projectId);
            }
            projectName = bean.getProjectName();
            // Because phone was just cleared, this passes false; the button can only come back
            // through the number observer.
            if (passwordLength >= 6 && projectId > 0 && !TextUtils.isEmpty(phone)) {
                ViewUtils3.setVisibleOrGone(addManagerConfirm, true);
            } else {
                ViewUtils3.setVisibleOrGone(addManagerConfirm, false);
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
