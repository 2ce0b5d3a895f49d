/*
 * Hosts ChooseProjectFragment in a project-picking screen and hands the picked project back over
 * EventBus. initData reads the mode from the intent and labels the screen. It gives the fragment
 * chooseType and an isCompletionType flag as arguments, then adds it to fragment_content. When the
 * fragment reports a selection, the activity posts an EventMessage coded with chooseType that
 * carries the project, then finishes. The add button opens ProjectDetailActivity in TYPE_ADD mode
 * instead.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.data.bean.activity.ProjectListInfo;
import com.tortelix.soillalaemployer.core.view.fragment.project.ChooseProjectFragment;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择项目列表
 */
public class ChooseProjectListActivity extends AbsLifecycleActivity {

    @BindView(R.id.add_new_project_confirm)
    RelativeLayout addNewProjectConfirm;
    @BindView(R.id.project_confirm_rl)
    RelativeLayout projectConfirmRl;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    /**
     * 查看已竣工项目
     */
    @BindView(R.id.project_look_yjg_tv)
    TextView projectLookYjgTv;
    @BindView(R.id.project_list)
    RelativeLayout projectList;
    /**
     * Mode codes: TYPE_ADD is passed to ProjectDetailActivity as its "type" extra, and TYPE_CHOOSE
     * is the fallback value for chooseType.
     */
    public static final int TYPE_ADD = 100;
    public static final int TYPE_CHOOSE = 101;
    public static final int TYPE_VIEW = 102;
    /**
     * Read once in initData and reused as the EventMessage code, so subscribers tell callers apart
     * by the mode they launched this screen with.
     */
    int chooseType;
    private ChooseProjectFragment projectFragment;
    private  ProjectListInfo.DataBean.Result selectedProject;
    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_project_list;
    }

    /**
     * Set from the "isyjg" extra; true switches the screen to completed projects and hides the
     * link to them.
     */
    private boolean isYjg = false;
    @BindView(R.id.project_confirm_tv)
    TextView projectConfirmTv;

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showTitleBar();
        setTitleText("项目列表");
        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle; a missing "chooseType" key falls back to TYPE_CHOOSE.
        chooseType = getIntent().getExtras().getInt("chooseType", TYPE_CHOOSE);
        isYjg = getIntent().getBooleanExtra("isyjg", false);
        projectFragment = new ChooseProjectFragment();
        projectFragment.setProjectSelectListener(new ChooseProjectFragment.ProjectSelectListener() {
            @Override
            public void onProjectSelected(NewProjectListInfo.DataBean.QueryResultBean queryResultBean) {
                EventMessage eventMessage = new EventMessage(chooseType);
                Bundle bundle = new Bundle();
                // The fragment's QueryResultBean is stored as a Serializable under "project", and
                // receivers read it back by that key.
                bundle.putSerializable("project", queryResultBean);
                eventMessage.setData(bundle);
                EventBus.getDefault().post(eventMessage);
                finish();
            }
        });
        Bundle args = new Bundle();
        args.putInt("chooseType", chooseType);
        if (isYjg) {
            setTitleText("已竣工项目");
            projectConfirmTv.setText("已竣工项目");
            projectLookYjgTv.setVisibility(View.INVISIBLE);
            // The fragment receives 1 here and 0 in the other branch, so it can limit its list to
            // completed projects.
            args.putInt("isCompletionType", 1);
        } else {
            setTitleText("项目列表");
            projectConfirmTv.setText("选择我的项目");
            projectLookYjgTv.setText(Html.fromHtml("<u>已竣工项目</u>"));
            args.putInt("isCompletionType", 0);
        }
        // Arguments must be attached before addFragment so the fragment sees them when it is
        // created.
        projectFragment.setArguments(args);
        addFragment(projectFragment, R.id.fragment_content);


    }

    @OnClick({R.id.add_new_project_confirm,
            R.id.project_look_yjg_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_new_project_confirm:
                // The detail screen is started on top of this one; the list stays open and nothing
                // is posted on this path.
                Intent intent = new Intent(context, ProjectDetailActivity.class);
                intent.putExtra("type", TYPE_ADD);
                intent.putExtra("typeBack", 2);

                context.startActivity(intent);
                break;
            case R.id.project_look_yjg_tv:

                break;
            default:
                break;
        }
    }
}
