/*
 * A paged project list in which tapping an item asks to delete it and checking an item marks it as
 * the only selected project. initView reads the arguments into fields. loadProjects then picks one
 * of two view-model requests by session state, and it runs on first visibility, refresh, retry,
 * load more and setCompletionType. A delete result shows a toast and triggers a full refresh, as
 * do event codes 103 and 104.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseSlideListFragment;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.ProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectListActivity;
import com.tortelix.soillalaemployer.core.view.fragment.project.holder.ProjectListHolder;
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

/**
 * 项目列表界面
 */
public class ProjectListFragment extends BaseSlideListFragment<ProjectListViewModel> {

    /**
     * Read from the "type" argument, defaulting to TYPE_MANAGE, and passed to the holder when the
     * adapter is created.
     */
    private int type;
    public static final int TYPE_CHOOSE = 100;
    public static final int TYPE_MANAGE = 101;
    private int chooseType;
    private ProjectListHolder holder;
    /**
     * Backs the check marks: onItemChecked indexes into it and writes the isChecked flags, and
     * onRefresh empties it.
     */
    private List<ProjectListInfo.DataBean.Result> projectList = new ArrayList<>();
    private ProjectSelectListener projectSelectListener;
    /**
     * Sent as "typeId" in the pending-state request; setCompletionType replaces it and reloads at
     * once.
     */
    private int completionType;
    /**
     * Starts as the "projectId" argument, with null turned into an empty string, and is replaced
     * by the checked item's project id as a string.
     */
    private String selectedProjectId = "";

    @Override
    protected MultiTypeAdapter createAdapter() {
        holder = new ProjectListHolder(context, type);
        holder.setListener(new ProjectListHolder.ProjectItemListener() {
            @Override
            public void onItemClick(int position, ProjectListInfo.DataBean.Result selectedItem) {
                showDeleteDialog(selectedItem);

            }

            @Override
            public void onItemChecked(int position) {
                //点击勾选
                if (position >= projectList.size()) {
                    // A position past the end of projectList is ignored, so position 3 with two
                    // items makes no callback and changes nothing.
                    return;
                }
                if (projectSelectListener != null) {
                    // The listener gets the tapped item after the position check and before any
                    // check marks change.
                    projectSelectListener.onProjectSelected(projectList.get(position));
                }

                // Single selection: only the tapped index ends up checked, so tapping position 1
                // of 3 leaves indices 0 and 2 unchecked.
                for (int i = 0; i < projectList.size(); i++) {
                    if (position == i) {
                        projectList.get(i).isChecked = true;
                        try {
                            // Appending "" turns the id into a string, so 42 becomes "42"; if the
                            // chain throws, the previous value stays and is logged.
                            selectedProjectId = projectList.get(i).getBarcode().getContent().getProjectId() + "";
                        } catch (Exception e) {
                            ViewUtils3.logDebug("projectId_choose", "" + selectedProjectId);
                        }

                    } else {
                        projectList.get(i).isChecked = false;
                    }
                }
                // Pushes the changed flags back to the adapter so the check marks redraw.
                setListData(projectList);
            }


        });
        return AdapterFactory.getInstance().createProjectListAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getArguments() != null) {
            type = getArguments().getInt("type", TYPE_MANAGE);
            chooseType = getArguments().getInt("chooseType", TYPE_MANAGE);
            selectedProjectId = ClickUtils.nullToEmpty(getArguments().getString("projectId"));
            completionType = getArguments().getInt("isCompletionType", 0);

        }
        // The arguments are read first so type and completionType already hold their values when
        // base setup runs.
        super.initView(savedInstanceState);
        initViews();
        // The cast requires the host activity to be a ProjectListActivity.
        showActivityLoading(true);

    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first request waits until the fragment is first visible.
        loadProjects();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        projectList.clear();
        loadProjects();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadProjects();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadProjects();
    }

    public void setCompletionType(int completionType) {
        this.completionType = completionType;
        loadProjects();
    }

    private void loadProjects() {
        // A pending session sends page, a page size of 20 and typeId, and an employer session uses
        // the request without paging. Any other state sends nothing.
        if (AppSession.sessionState == AppSession.pendingState) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page", page);
            params.put("pageSize", 20);
            params.put("typeId", completionType);
            // The last flag is true only for a plain load; a refresh or load more passes false.
            viewModel.requestNewProjectList(AppSession.getCachedValue(), params, !refreshing && !loadMore);
        } else if (AppSession.sessionState == AppSession.roleEmployer) {
            viewModel.requestProjectList(AppSession.getCachedValue(), !refreshing && !loadMore);
        }
    }

    private void showDeleteDialog(final ProjectListInfo.DataBean.Result result) {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("确认删除");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                loadingDialog.dismiss();
                showLoading();
                // The request carries the item's projectId; the result comes back through
                // getProjectBaseData.
                viewModel.requestProjectBase(AppSession.getCachedValue(), result.projectId + "");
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
        });

        // Any emission, null included, counts as a successful delete and reloads the list from the
        // start.
        viewModel.getProjectBaseData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean modifyResult) {
                ToastUtils.showShortToast("删除成功!");
                onRefresh();
            }
        });
    }

    public void setProjectSelectListener(ProjectSelectListener projectSelectListener) {
        this.projectSelectListener = projectSelectListener;
    }

    @Override
    public void handleEvent(EventMessage event) {
        super.handleEvent(event);
        if (event.getCode() == 104 || event.getCode() == 103) {
            onRefresh();
        }
    }

    private void showActivityLoading(boolean loading) {
        ((ProjectListActivity) getActivity()).applyTitleTheme(loading);
    }


    /**
     * Set through setProjectSelectListener; it receives the tapped item before the check flags
     * change.
     */
    public interface ProjectSelectListener {
        void onProjectSelected(ProjectListInfo.DataBean.Result project);
    }
}
