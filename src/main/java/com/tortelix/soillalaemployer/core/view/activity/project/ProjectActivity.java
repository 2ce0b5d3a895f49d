/*
 * Lists the user's projects in pages and lets the caller pick one. Tapping an item posts the
 * chosen project on the EventBus, under a code that depends on the type extra, and closes the
 * screen. The item's action and the add button open ProjectDetailActivity instead. The view
 * model's project-list data fills the list, while pageNo moves forward only in onLoadMore when the
 * last response reported more pages. handleEvent refreshes the list on codes 103 and 104.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.ProjectHolder;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 项目列表
 */
public class ProjectActivity extends BaseListActivity<ProjectListViewModel> {

    /**
     * Read from the "type" extra, default 0. The value 10 changes which event code a pick posts
     * and lets code 1055 close this screen.
     */
    int publishType;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText("项目列表");
        setGapVisible(true);
        publishType = getIntent().getIntExtra("type", 0);
        loadProjectList();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        ProjectHolder holder = new ProjectHolder(context);
        holder.setOnClickListener(new ProjectHolder.OnProjectClickListener() {
            @Override
            public void onItemClick(NewProjectListInfo.DataBean.QueryResultBean projectBean) {

                EventMessage eventMessage;
                // With publishType 10 the pick is posted as 1055, otherwise as 101. Either way the
                // project travels as a Serializable under "project", and the screen finishes right
                // after posting.
                if (publishType == 10) {
                    eventMessage = new EventMessage(1055);
                } else {
                    eventMessage = new EventMessage(101);
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("project", projectBean);
                eventMessage.setData(bundle);
                EventBus.getDefault().post(eventMessage);
                finish();
            }

            @Override
            public void onActionClick(NewProjectListInfo.DataBean.QueryResultBean projectBean) {
                // Nothing happens unless ViewUtils3.checkConfirm passes for this context.
                if (!ViewUtils3.checkConfirm(context)) return;
                Intent intent = new Intent(context, ProjectDetailActivity.class);
                // Opens the detail screen with type 103 and the chosen project, and passes
                // publishType on as typePublish.
                intent.putExtra("type", 103);
                intent.putExtra("project_infor", projectBean);
                intent.putExtra("typePublish", publishType);
                PhoneUtils.startActivityOrClass(context, ProjectDetailActivity.class, intent);
            }
        });
        return AdapterFactory.getInstance().createProjectAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProjectListData().observe(this, info -> {
            // A missing response, data or result list is handled the same as an empty list: the
            // gap is hidden and the empty state is shown.
            if (info == null || info.getData() == null || info.getData().getQueryResult() == null) {
                setGapVisible(false);
                showEmptyStyled("您暂时还没有项目哦，请尽快为项目找车吧～", R.mipmap.no_site, 0);
                // tvAdd is hidden in all three outcomes of this observer, so the add button is not
                // shown once any response has arrived.
                tvAdd.setVisibility(View.GONE);
                return;
            }
            if (!info.getData().getQueryResult().isEmpty()) {
                // hasNext is set from the response without touching pageNo. With pageCount 3 and
                // pageNo 1 it becomes 1, so the next onLoadMore moves to page 2 before requesting.
                if (info.getData().getPageCount() > pageNo) {
                    hasNext = 1;
                } else {
                    hasNext = 0;
                }
                setGapVisible(false);
                addItems(info.getData().getQueryResult());
                showList();
                tvAdd.setVisibility(View.GONE);
            } else {
                setGapVisible(false);
                showEmptyStyled("您暂时还没有项目哦，请尽快为项目找车吧～", R.mipmap.no_site, 0);
                tvAdd.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onRetry() {
        loadProjectList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadProjectList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // When hasNext is 0, reaching the end of the list sends no request and pageNo stays
        // unchanged.
        if (hasNext == 1) {
            pageNo++;
            loadProjectList();
        }
    }

    private void loadProjectList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // flag is fixed at 1 for every request, unlike pageNo, which changes.
        params.put("flag", 1);
        viewModel.requestNewProjectList(AppSession.getCachedValue(), params, !refreshing && !loadingMore);
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        super.handleEvent(eventMessage);
        switch (eventMessage.getCode()) {
            case 104:
            case 103:
                onRefresh();
                break;
            // Code 1055 finishes the screen only when publishType is 10; other codes reach only
            // the base handler.
            case 1055:
                if (publishType == 10) {
                    finish();
                }
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        if (!ViewUtils3.checkConfirm(context)) return;
        Intent intent = new Intent(context, ProjectDetailActivity.class);
        // The add button opens the detail screen with type 100, no project, and typeBack 2. It
        // uses a plain startActivity, not PhoneUtils.startActivityOrClass as the item action does.
        intent.putExtra("type", 100);
        intent.putExtra("typePublish", publishType);
        intent.putExtra("typeBack", 2);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project;
    }
}
