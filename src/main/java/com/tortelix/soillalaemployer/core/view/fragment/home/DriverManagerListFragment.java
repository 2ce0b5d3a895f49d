/*
 * Lists the drivers of one project for a tab type of 1, 2 or 3, read from the fragment arguments
 * together with projectId. A page is requested through ProjectListViewModel on first visibility,
 * on refresh, on retry, and when event code 1046 switches to another projectId. The observer shows
 * the rows, moves pageNo on while pages remain and sets pageState. When a page comes back empty,
 * it shows a message chosen by type.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.DriverInfor;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class DriverManagerListFragment extends BaseListFragment<ProjectListViewModel> {


    //1待接单 2进行中 3已完成
    private int type;
    private long projectId;
    /**
     * Set on first visibility so that events arriving earlier only update state and do not trigger
     * a load.
     */
    private boolean isLoaded;
    /**
     * Captures pageNo as the base class sets it when this field is initialized. A project switch
     * uses it to restart paging.
     */
    private final int firstPageNo = pageNo;


    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createDriverManagerAdapter(context, type);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // type and projectId are read before super.initView, so they are set before the base
        // class's setup runs.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            projectId = getArguments().getLong("projectId");
        }
        super.initView(savedInstanceState);
        initViews();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        isLoaded = true;
        loadDrivers(true);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        loadDrivers(true);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        loadDrivers(false);
    }

    @Override
    public void handleEvent(EventMessage event) {
        super.handleEvent(event);
        if (event == null)
            return;
        if (event.getCode() == 1046) {
            // The event's params must hold a Long under "projectId". Any other type throws a
            // ClassCastException.
            projectId = (Long) event.getParams().get("projectId");
            keyword = "";
            pageNo = firstPageNo;
            // Before first visibility nothing is loaded here. onFirstVisible later loads with the
            // updated projectId.
            if (!isLoaded)
                return;
            loadDrivers(true);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getDriverInfoData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showDriverInfo((DriverInfor) o);
            }

            public void showDriverInfo(@Nullable DriverInfor demandInfo) {
                // When getData is null, nothing is shown and the list stays as it was.
                if (demandInfo.getData() != null) {
                    List<DriverInfor.DataBean.QueryResultBean> items = demandInfo.getData().getQueryResult();
                    if (items != null && !items.isEmpty()) {
                        showList();
                        // For example, with pageNo 1 and a page count of 3, pageNo becomes 2 and
                        // pageState 1. At pageNo 3, pageState becomes 0 and pageNo stays the same.
                        if (pageNo < demandInfo.getData().getPageCount()) {//参数为总页数
                            pageNo++;
                            pageState = 1;
                        } else {
                            pageState = 0;
                        }
                        updateList(items);
                    } else {
                        // A type other than 1, 2 or 3 shows no empty message.
                        if (type == 1) {
                            showEmptyText("没有待接单的司机");
                        } else if (type == 2) {
                            showEmptyText("没有进行中的司机");
                        } else if (type == 3) {
                            showEmptyText("没有已完结的司机");
                        }
                    }
                }

            }
        });
    }

    private void loadDrivers(boolean showLoading) {

        // The request carries the tab type, the project, the current pageNo and the base class's
        // default page size.
        HashMap<String, Object> map = new HashMap<>();
        map.put("tabFlag", type);
        map.put("projectId", projectId);
        map.put("pageNo", pageNo);
        map.put("pageSize", defaultPageSize);
        viewModel.requestDriverInfo(AppSession.getCachedValue(), map, showLoading);
    }
}
