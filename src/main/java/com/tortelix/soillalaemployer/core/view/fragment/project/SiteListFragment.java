/*
 * A page-numbered list of sites with delete and add actions. loadSites sends pageNo and a page
 * size of 20. The observer shows an add-offering empty state for a missing or empty result.
 * Otherwise it compares pageCount with page to advance the page and set hasMoreFlag, then shows
 * and accumulates the results. Deleting goes through a confirm dialog into requestProjectBase,
 * whose result shows a toast and refreshes. Adding starts from the empty-state button or the add
 * icon.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseSlideListFragment;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.fragment.project.holder.SiteListHolder;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SiteListFragment extends BaseSlideListFragment<ProjectListViewModel> {

    /**
     * Its delete callback routes the tapped row's data to showDeleteDialog.
     */
    private SiteListHolder siteHolder;
    /**
     * Read from the "isCompletionType" argument, defaulting to 0.
     */
    private int completionType = 0;

    /**
     * Bound by SiteListFragment_ViewBinding and padded for the status bar in initView.
     */
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;
    /**
     * Collects every loaded page's results in order; onRefresh empties it.
     */
    private List<NewProjectListInfo.DataBean.QueryResultBean> siteList = new ArrayList<>();


    @Override
    protected MultiTypeAdapter createAdapter() {
        siteHolder = new SiteListHolder(context);
        siteHolder.setListener(new SiteListHolder.DeleteListener() {
            @Override
            public void onDelete(int adapterPosition, NewProjectListInfo.DataBean.QueryResultBean data) {
                showDeleteDialog(data);
            }
        });
        return AdapterFactory.getInstance().createSiteListAdapter(context, siteHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        if (getArguments() != null) {
            completionType = getArguments().getInt("isCompletionType", 0);
        }
        super.initView(savedInstanceState);
        initViews();
        // rootRl is used only after super.initView and initViews have run.
        setStatusHeight(rootRl);
        setGapVisible(true);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadSites();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        siteList.clear();
        loadSites();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadSites();
    }


    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadSites();
    }

    private void loadSites() {
        HashMap<String, Object> params = new HashMap<>();
        // This request names the page "pageNo", unlike the "page" key in ProjectListFragment.
        params.put("pageNo", page);
        params.put("pageSize", 20);
        // The last flag is true only for a plain load, not for a refresh or load more.
        viewModel.requestNewProjectList(AppSession.getCachedValue(), params, !refreshing && !loadMore);
    }

    private void showDeleteDialog(NewProjectListInfo.DataBean.QueryResultBean data) {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("确认删除");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                loadingDialog.dismiss();
                showLoading();
                // Deletes by the tapped row's id, sent as a string.
                viewModel.requestProjectBase(AppSession.getCachedValue(), data.getId() + "");
            }

            @Override
            public void onCancel() {
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProjectListData().observe(this, projectListInfo -> {

            // A missing response, data or result list hides the gap and shows the empty state with
            // an add button.
            if (projectListInfo == null || projectListInfo.getData() == null || projectListInfo.getData().getQueryResult() == null) {
                setGapVisible(false);
                showEmptyAction("暂无项目项目", "新增项目", R.mipmap.no_project, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddClicked();
                    }
                });
                return;
            }

            // An empty result list gets the same empty state, so a later page that returns nothing
            // also replaces the content.
            if (projectListInfo.getData().getQueryResult().isEmpty()) {
                setGapVisible(false);
                showEmptyAction("暂无项目项目", "新增项目", R.mipmap.no_project, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onAddClicked();
                    }
                });
                return;
            } else {
                // With pageCount 3 and page 1, page becomes 2 and hasMoreFlag 1; at page 3, page
                // stays put and hasMoreFlag becomes 0.
                if (projectListInfo.getData().getPageCount() > page) {
                    page++;
                    hasMoreFlag = 1;
                } else {
                    hasMoreFlag = 0;
                }
                setGapVisible(true);
                // The adapter gets only this page's results, while siteList keeps the running
                // total.
                setListData(projectListInfo.getData().getQueryResult());
                siteList.addAll(projectListInfo.getData().getQueryResult());
                showContent();
            }
        });

        viewModel.getProjectBaseData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // Any emission, null included, is reported as a successful delete and reloads from
                // the start.
                ToastUtils.showShortToast("删除成功!");
                onRefresh();
            }
        });
    }

    private void onAddClicked() {
        // Repeated fast taps are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // This empty-state path must pass checkConfirm, which the add icon path in onViewClicked
        // skips.
        if (ViewUtils3.checkConfirm(activity)) {
            openAddSite();
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        super.handleEvent(event);
        // Event codes 103 and 104 both trigger a full reload.
        if (event.getCode() == 104 || event.getCode() == 103) {
            onRefresh();
        }
    }


    /**
     * No arguments are set, so completionType keeps its default of 0.
     */
    public static SiteListFragment newInstance() {
        SiteListFragment fragment = new SiteListFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain root_rl and add_iv for the view binding to succeed.
        return R.layout.activity_site_list;
    }

    @Override
    protected boolean hasCustomBackground() {
        return true;
    }

    @OnClick(R.id.add_iv)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        openAddSite();
    }

    private void openAddSite() {
        // Opens the add screen through navigateWithCode with null and code 2.
        ViewUtils3.navigateWithCode(activity, null, 2);

    }
}
