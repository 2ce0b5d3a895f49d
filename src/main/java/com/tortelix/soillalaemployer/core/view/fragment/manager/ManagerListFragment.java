/*
 * Shows the session's managers as a swipe-to-delete list backed by ManagerViewModel. First
 * visibility, refresh, retry, load-more and event codes 109 and 110 all lead to requestList, which
 * asks the view model for the current page at 20 rows. The getManagerList observer updates paging,
 * then shows either the rows or an empty-state hint. Deleting starts from the row holder's
 * callback and goes through a confirmation dialog. The delete-result observer then reloads the
 * list.
 */
package com.tortelix.soillalaemployer.core.view.fragment.manager;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseSlideListFragment;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.activity.ManagerListInfo;
import com.tortelix.soillalaemployer.core.view.fragment.manager.holder.ManagerHolder;
import com.tortelix.soillalaemployer.core.vm.ManagerViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerListFragment extends BaseSlideListFragment<ManagerViewModel> {

    public static ManagerListFragment newInstance() {
        return new ManagerListFragment();
    }


    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        showContent();
        // Scrolling to the end no longer pages; the list reloads through first visibility,
        // refresh, retry and events instead.
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    protected void dataObserver() {


        viewModel.getManagerList().observe(this, managerListInfoInfo -> {
            // A null response or null data is ignored entirely, so the previous rows and paging
            // state stay as they were.
            if (managerListInfoInfo != null && managerListInfoInfo.getData() != null) {
                ManagerListInfo.Data data = managerListInfoInfo.getData();
                // Paging state is updated before the rows are set, so the base list knows the page
                // number and page count of the data it is about to show.
                updatePage(data.getPageCount(), data.getPageNo());
                List<ManagerListInfo.Data.DataBean> list = data.getQueryResult();
                // A null or empty query result shows the explanatory empty view in place of the
                // list.
                if (list == null || list.size() == 0) {
                    showEmptyView("管理员是项目项目中，记录车辆出入的人员，出示对应项目二维码给司机扫描");
                } else {
                    hideEmptyView();
                    setListData(list);
                }
            }
        });

        // Any delete result, whatever its content, triggers a toast and a full reload, so the
        // removed row disappears.
        viewModel.getDeleteResult().observe(this, stringBaseBean -> {
            ToastUtils.showShortToast("");
            onRefresh();
        });
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first request is deferred until the fragment first becomes visible rather than made
        // in initView.
        requestList();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        ManagerHolder holder = new ManagerHolder(context);
        // The holder reports both position and row; only the row is needed, for its manager id.
        holder.setOnDeleteClickListener((position, data) -> {
            showDeleteDialog(data);
        });

        return AdapterFactory.getInstance().createManagerAdapter(context, holder);
    }

    private void showDeleteDialog(ManagerListInfo.Data.DataBean data) {
        //显示弹窗
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("");
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The swiped row is closed before the request so it does not stay open across the
                // reload.
                recyclerView.closeOpenItem();
                showLoading();
                // The delete uses the same cached session value as the list request, plus the
                // row's getTenManagerId.
                viewModel.deleteManager(AppSession.getCachedValue(), data.getTenManagerId());
            }

            @Override
            public void onCancel() {
                recyclerView.closeOpenItem();
            }
        });
    }


    @Override
    protected void onRetry() {
        super.onRetry();
        requestList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestList();
    }


    public void requestList() {
        // Page size is fixed at 20; page is the current page number kept by the base list
        // fragment.
        viewModel.getManagerList(AppSession.getCachedValue(), page, 20);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        switch (eventMessage.getCode()) {
            // Codes 109 and 110 both cause a full reload; every other code is ignored.
            case 109:
            case 110:
                onRefresh();
                break;
            default:
                break;
        }
    }
}
