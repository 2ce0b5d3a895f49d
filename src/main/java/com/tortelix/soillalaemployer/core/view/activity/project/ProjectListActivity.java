/*
 * Shows a project list screen that hosts a ProjectListFragment and turns the fragment's pick into
 * an EventBus message. initView reads the launch extras, sets the title and the toggle row, and
 * passes type, chooseType, projectId and isCompletionType to the fragment as arguments before
 * adding it. The fragment reports each pick through a listener that stores selectedResult.
 * confirmSelection later posts that project under chooseType and finishes. The two toggle views
 * switch the fragment's completion type in place, while the link view opens a second instance of
 * this activity in completed mode.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.ProjectListInfo;
import com.tortelix.soillalaemployer.core.view.fragment.project.ProjectListFragment;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

public class ProjectListActivity extends AbsLifecycleActivity<ProjectListViewModel> {


    /**
     * Codes for the type and chooseType extras. CODE_SELECT is the default for both, and
     * projectType is only ever compared against CODE_SELECT.
     */
    public static final int CODE_CREATE = 100;
    public static final int CODE_SELECT = 101;
    public static final int CODE_DETAIL = 102;
    @BindView(R.id.title_left_iv)
    ImageView titleLeftIv;
    @BindView(R.id.title_center_tv)
    TextView titleCenterTv;
    @BindView(R.id.title_right_tv)
    TextView titleRightTv;
    @BindView(R.id.add_new_project_confirm)
    LinearLayout addNewProjectConfirm;
    @BindView(R.id.project_list)
    RelativeLayout mParent;
    @BindView(R.id.project_wjg_tv)
    TextView projectWjgTv;
    @BindView(R.id.project_yjg_tv)
    TextView projectYjgTv;
    @BindView(R.id.project_ll)
    LinearLayout projectLl;
    @BindView(R.id.project_look_yjg_tv)
    TextView projectLookYjgTv;
    /**
     * Passed on to the fragment and also used as the EventMessage code when a selection is
     * confirmed.
     */
    int chooseType;
    /**
     * Read from the isyjg extra. When true, the fragment gets isCompletionType 1 and both the
     * toggle row and the link are hidden.
     */
    private boolean showCompleted = false;
    private ProjectListFragment listFragment;

    /**
     * Handles the back icon and the add-project row. ClickUtils.isFastClick drops a tap that comes
     * too soon after the previous one, before the view id is checked.
     */
    @OnClick({R.id.title_left_iv, R.id.add_new_project_confirm})
    public void OnClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.title_left_iv:
                onBackPressed();
                break;
            case R.id.add_new_project_confirm:
                addNewProject();
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_project_list_layout;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return false;
    }

    int projectType;
    String selectedProjectId;
    /**
     * Last project reported by the fragment's listener. It stays null until the user picks one,
     * and confirmSelection refuses to post while it is null.
     */
    private ProjectListInfo.DataBean.Result selectedResult;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        // Without extras the method returns before the fragment is created, so listFragment stays
        // null and nothing is added to fragment_content.
        if(getIntent() == null || getIntent().getExtras() == null){
            return;
        }

        setStatusHeight(mParent);
        // Both codes default to CODE_SELECT when the extra is absent. A missing projectId is
        // passed to the fragment as null.
        projectType = getIntent().getExtras().getInt("type", CODE_SELECT);
         chooseType = getIntent().getExtras().getInt("chooseType",CODE_SELECT);
        selectedProjectId = getIntent().getStringExtra("projectId");
        showCompleted = getIntent().getBooleanExtra("isyjg", false);
        listFragment = new ProjectListFragment();
        listFragment.setProjectSelectListener(new ProjectListFragment.ProjectSelectListener() {
            @Override
            public void onProjectSelected(ProjectListInfo.DataBean.Result project) {
                selectedResult = project;
            }
        });
        Bundle bundle = new Bundle();
        bundle.putInt("type", projectType);
        bundle.putInt("chooseType", chooseType);
        bundle.putString("projectId", selectedProjectId);
        // In CODE_SELECT mode the toggle row is shown and the link hidden; any other type does the
        // reverse. INVISIBLE keeps each view's space in the layout.
        if (projectType == CODE_SELECT) {
            projectLl.setVisibility(View.VISIBLE);
            projectLookYjgTv.setVisibility(View.INVISIBLE);
        } else {
            projectLl.setVisibility(View.INVISIBLE);
            projectLookYjgTv.setVisibility(View.VISIBLE);
        }

        // Completed mode overrides the visibility chosen above and hides both the row and the
        // link.
        if (showCompleted) {
            setText(titleCenterTv, "已竣工项目");
            projectLl.setVisibility(View.INVISIBLE);
            projectLookYjgTv.setVisibility(View.INVISIBLE);
            bundle.putInt("isCompletionType", 1);
        } else {
            setText(titleCenterTv, "项目列表");
            projectLookYjgTv.setText(Html.fromHtml("<u>查看已竣工项目</u>"));
            // Starts with project_wjg_tv styled as the active toggle, to match isCompletionType 0.
            // onViewClicked swaps these same two style pairs.
            projectWjgTv.setBackgroundResource(R.drawable.shape_gray_line_1_gray);
            projectWjgTv.setTextColor(getResColor(R.color.color_111A34));

            projectYjgTv.setBackgroundResource(R.drawable.shape_white_line_2_gray);
            projectYjgTv.setTextColor(getResColor(R.color.color_858B9C));
            bundle.putInt("isCompletionType", 0);
        }


        // Arguments are attached before addFragment so that the fragment already has them when it
        // is created.
        listFragment.setArguments(bundle);
        addFragment(listFragment, R.id.fragment_content);
    }



    /**
     * Returns without doing anything unless ViewUtils3.checkConfirm passes; otherwise it navigates
     * with a null argument and code 2.
     */
    private void addNewProject() {
        if (!ViewUtils3.checkConfirm(activity))return;
        ViewUtils3.navigateWithCode(activity, null, 2);
    }

    public void initTitleActions() {
        // The add-project row is visible only while AppSession.sessionState equals
        // AppSession.pendingState.
        setViewVisible(addNewProjectConfirm, AppSession.sessionState == AppSession.pendingState);
        titleRightTv.setOnClickListener(view -> addNewProject());
    }

    /**
     * The right title text is always empty in CODE_SELECT mode. Otherwise it shows a label only at
     * position 0; for example, CODE_DETAIL at position 0 shows the label, and at position 1 it is
     * cleared.
     */
    public void updateTitleRight(int position) {
        if (projectType == CODE_SELECT) {
            setText(titleRightTv, "");
        } else {
            if (position == 0) {
                setText(titleRightTv, "选择");
            } else {
                setText(titleRightTv, "");
            }
        }
        titleRightTv.setTextColor(getResColor(R.color.color_007AFF));
        setViewVisible(addNewProjectConfirm, AppSession.sessionState == AppSession.pendingState);
        // Replaces any listener set by initTitleActions, so after this the right title runs
        // confirmSelection instead of addNewProject.
        titleRightTv.setOnClickListener(v -> confirmSelection());
    }

    /**
     * When enabled is true, the dark back icon and a black title are used; otherwise the white
     * variants are used. The background is white in both cases.
     */
    public void applyTitleTheme(boolean enabled) {
        mParent.setBackgroundResource(R.color.white);
        titleLeftIv.setImageResource(enabled ? R.mipmap.back : R.mipmap.back_white);
        titleCenterTv.setTextColor(getResColor(enabled ? R.color.black : R.color.white));
    }

    /**
     * In CODE_SELECT mode this behaves like the add action. Otherwise it requires a picked project
     * and shows a toast if none exists. It posts the project under the key project with chooseType
     * as the event code, then finishes so that the receiver handles the result.
     */
    private void confirmSelection() {
        if (projectType == CODE_SELECT) {
            addNewProject();
        } else {
            if(selectedResult==null){
                ToastUtils.showShortToast("请选择项目!");
                return;
            }
            EventMessage eventMessage = new EventMessage(chooseType);
            Bundle bundle = new Bundle();
            bundle.putSerializable("project", selectedResult);
            eventMessage.setData(bundle);
            EventBus.getDefault().post(eventMessage);
            finish();
        }
    }


    /**
     * The two toggles swap their styles and tell the existing fragment to use completion type 0 or
     * 1, without restarting the activity.
     */
    @OnClick({R.id.project_wjg_tv, R.id.project_yjg_tv, R.id.project_look_yjg_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.project_wjg_tv:
                projectWjgTv.setBackgroundResource(R.drawable.shape_gray_line_1_gray);
                projectWjgTv.setTextColor(getResColor(R.color.color_111A34));

                projectYjgTv.setBackgroundResource(R.drawable.shape_white_line_2_gray);
                projectYjgTv.setTextColor(getResColor(R.color.color_858B9C));
                listFragment.setCompletionType(0);
                break;
            case R.id.project_yjg_tv:
                projectWjgTv.setBackgroundResource(R.drawable.shape_white_line_2_gray);
                projectWjgTv.setTextColor(getResColor(R.color.color_858B9C));

                projectYjgTv.setBackgroundResource(R.drawable.shape_gray_line_1_gray);
                projectYjgTv.setTextColor(getResColor(R.color.color_111A34));
                listFragment.setCompletionType(1);
                break;
            case R.id.project_look_yjg_tv:
                // Opens a fresh instance in completed mode with the same chooseType. projectId is
                // not passed on, so that instance uses a null projectId.
                Intent intent = new Intent(context, ProjectListActivity.class);
                intent.putExtra("type", projectType);
                intent.putExtra("chooseType", chooseType);
                intent.putExtra("isyjg", true);
                PhoneUtils.startIntent(context, intent);
                break;
            default:
                break;
        }
    }
}
