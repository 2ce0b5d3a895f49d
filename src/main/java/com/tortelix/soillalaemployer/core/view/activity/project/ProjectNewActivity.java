/*
 * Shows a window pinned to the bottom of the screen that lists projects the user can pick, search,
 * add or open for detail. initView sizes the window, reads the type and pr extras, and requests
 * the first page. dataObserver watches the view model's project LiveData and appends each result
 * to the list. Each edit in the search box restarts an 800 ms timer whose runnable calls
 * onRefresh, so a burst of keystrokes leads to one request. Picking an item posts an EventMessage
 * carrying the project and finishes. EventBus codes 103 and 104 reload the list, and 1055 closes
 * the screen when publishType is 10.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.ProjectHolder;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 工地项目列表
 */
public class ProjectNewActivity extends BaseListActivity<ProjectListViewModel> {
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * From the type extra, defaulting to 0. The value 10 changes the posted event code to 1055 and
     * makes an incoming 1055 event close this screen.
     */
    int publishType;
    NewProjectListInfo.DataBean.QueryResultBean presetProject;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    /**
     * Handler used only to delay the search refresh. Its runnable is removed in onDestroy so that
     * it cannot fire after the activity is destroyed.
     */
    private Handler searchHandler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Reloads with the current keyword; an empty keyword reloads all projects.
            onRefresh();
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_project_new;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return false;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    /**
     * Sent as the search parameter. It starts empty and is updated on every text change before the
     * delayed refresh reads it.
     */
    String searchKeyword = "";

    @Override
    protected MultiTypeAdapter createAdapter() {
        ProjectHolder projectHolder = new ProjectHolder(activity);
        projectHolder.setOnClickListener(new ProjectHolder.OnProjectClickListener() {
            @Override
            public void onItemClick(NewProjectListInfo.DataBean.QueryResultBean result) {
                EventMessage eventMessage;
                // The event code depends on publishType: 10 posts 1055, and any other value posts
                // 101. The receiver reads the project under the key project.
                if (publishType == 10) {
                    eventMessage = new EventMessage(1055);
                } else {
                    eventMessage = new EventMessage(101);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("project", result);
                eventMessage.setData(bundle);
                EventBus.getDefault().post(eventMessage);
                finish();
            }

            @Override
            public void onActionClick(NewProjectListInfo.DataBean.QueryResultBean result) {
                // The action button opens ProjectDetailActivity with type 103, the project and
                // publishType, but only if checkConfirm passes.
                if (!ViewUtils3.checkConfirm(activity)) return;
                Intent intent = new Intent(activity, ProjectDetailActivity.class);
                intent.putExtra("type", 103);
                intent.putExtra("project_infor", result);
                intent.putExtra("typePublish", publishType);
                PhoneUtils.startActivityOrClass(activity, ProjectDetailActivity.class, intent);
            }
        });
        return AdapterFactory.getInstance().createProjectAdapter(activity, projectHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        setupWindow();
        super.initView(savedInstanceState);
        setTitleText("项目列表");
        setGapVisible(false);
        publishType = getIntent().getIntExtra("type", 0);
        presetProject = (NewProjectListInfo.DataBean.QueryResultBean) getIntent().getSerializableExtra("pr");
        // Issues the first request using the inherited pageNo and pageSize and the empty keyword.
        loadProjectList();
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending refresh and schedules a new one 800 ms later. For
                // example, three characters typed 200 ms apart trigger a single refresh 800 ms
                // after the third one.
                if (searchRunnable != null) {
                    searchHandler.removeCallbacks(searchRunnable);
                }
                searchKeyword = s.toString();
                searchHandler.postDelayed(searchRunnable, 800);
            }
        });
    }

    public void setupWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM); // 底部显示

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window takes 70% of the screen height, truncated by the int cast; for example, a
        // 2000 px screen gives 1400 px.
        params.height = (int) (ScreenUtils.getScreenHeight(this) * 0.7); // 高度70%
        window.setAttributes(params);

        setFinishOnTouchOutside(true); // 点外面关闭

    }

    @Override
    protected void onDestroy() {
        searchHandler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    @Override
    protected void onRetry() {
        loadProjectList();
    }

    @Override
    public void onRefresh() {
        // super is called before the request so that loadProjectList sends whatever paging state
        // the base class has set.
        super.onRefresh();
        loadProjectList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadProjectList();
    }

    private void loadProjectList() {
        HashMap<String, Object> m = new HashMap<>();
        m.put("pageNo", pageNo);
        m.put("pageSize", pageSize);
        m.put("search", searchKeyword);
        m.put("flag", 0);
        // flag is always 0. The last argument is true only when neither refreshing nor loadingMore
        // is set, which is the case for the first load and a retry.
        viewModel.requestNewProjectList(AppSession.getCachedValue(), m, !refreshing && !loadingMore);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProjectListData().observe(this, result -> {
            // A null response at any level and an empty list both lead to the same empty state.
            if (result == null || result.getData() == null || result.getData().getQueryResult() == null) {
                setGapVisible(false);
                showEmptyStyled("暂无项目项目", R.mipmap.no_project, 0);
                return;
            }
            if (result.getData().getQueryResult().isEmpty()) {
                setGapVisible(false);
                showEmptyStyled("暂无项目项目", R.mipmap.no_project, 0);
            } else {
                setGapVisible(false);
                List<NewProjectListInfo.DataBean.QueryResultBean> dtas = result.getData().getQueryResult();
                int page = pageNo;
                // Results are appended to the existing items rather than replacing them, and then
                // the list is shown.
                addItems(dtas);
                showList();
            }
        });
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        // 103 and 104 trigger a reload with the current keyword. 1055 finishes this screen only
        // when publishType is 10, the case in which this screen posts 1055 itself.
        if (eventMessage.getCode() == 104 || eventMessage.getCode() == 103) {
            onRefresh();
        } else if (eventMessage.getCode() == 1055) {

            if (publishType == 10) {
                finish();
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        if (!ViewUtils3.checkConfirm(activity)) return;
        Intent intent = new Intent(activity, ProjectDetailActivity.class);
        intent.putExtra("type", 100);
        intent.putExtra("typePublish", publishType);
        intent.putExtra("typeBack", 2);
        activity.startActivity(intent);
    }
}
