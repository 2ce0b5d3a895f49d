/*
 * Shows a paged list of one project's modification records, filtered by either a month or a
 * start/end date range chosen in DateChooseActivity. The initial load, refresh, load-more and each
 * filter change all call requestData. requestData builds one parameter map from pageNo, pageSize
 * and the filter fields and passes it to OrderViewModel. Results come back through the observer
 * registered in dataObserver. That observer shows the total count, advances pageNo when more pages
 * remain and hands the items to the list. A filter change resets pageNo and hasNext before it
 * requests, and choosing a month clears the range while choosing a range clears the month.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordListBean;
import com.tortelix.soillalaemployer.core.view.activity.DateChooseActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.ProjectModifyRecordListHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public class ProjectModifyRecordListActivity extends BaseListActivity<OrderViewModel> {

    /**
     * Every request sends these filter values, and an empty string means that filter is off: at
     * start only searchMonth is filled.
     */
    String startTime = "";
    String endTime = "";
    String searchMonth = "";
    /**
     * This comes from the launching intent and is 0 when the "projectId" extra is absent.
     */
    int projectId;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.select_month)
    TextView selectMonth;
    @BindView(R.id.filtrate_rl)
    RelativeLayout filtrateRl;

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_modify_list;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        ProjectModifyRecordListHolder projectModifyRecordListHolder = new ProjectModifyRecordListHolder(this.context);
        return AdapterFactory.getInstance().createProjectModifyRecordAdapter(this.context, projectModifyRecordListHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("修改记录");
        projectId = getIntent().getIntExtra("projectId", 0);
        // The label and the query month come from the same helper, so what is shown matches what
        // is requested.
        selectMonth.setText(DateUtils.getCurrentMonth());
        searchMonth = DateUtils.getCurrentMonth();
        // hasNext is cleared before the first request; the observer sets it again from the
        // response's page count.
        hasNext = 0;
        requestData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // requestData reads pageNo at call time, so the page fetched is whatever value
        // super.onRefresh leaves in pageNo.
        requestData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("projectId", projectId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("searchMonth", searchMonth);
        // The last argument is true only when neither loading more nor refreshing, so the dialog
        // appears for the first load and for filter changes but not during pull-to-refresh or
        // paging.
        viewModel.loadModifyRecordListWithDialog(activity, AppSession.getCachedValue(), map, !loadingMore && !refreshing);
    }

    @Override
    protected void dataObserver() {
        viewModel.getModifyRecordList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object list) {
                showRecords((ModifyRecordListBean) list);
            }

            public void showRecords(@Nullable ModifyRecordListBean list) {
                // A null response, data or list returns early and leaves the screen as it was; no
                // empty view is shown.
                if (list == null) {
                    return;
                }
                if (list.getData() == null) {
                    return;
                }
                if (list.getData().getList() == null) {
                    return;
                }
                tvNum.setText("共修改" + list.getData().getTotalCount() + "次");
                List<ModifyRecordListBean.DataBean.ListBean.QueryResultBean> infos = list.getData().getList().getQueryResult();
                // An empty page shows the empty view and leaves pageNo and hasNext unchanged.
                if (infos.isEmpty()) {
                    showEmpty("当前时段无修改记录～");
                    return;
                } else {
                    // pageNo moves forward only after a response arrives. For example, pageNo 1
                    // with pageCount 3 becomes 2 with hasNext 1, while pageNo 3 with pageCount 3
                    // stays 3 with hasNext 0.
                    if (pageNo < list.getData().getList().getPageCount()) {
                        pageNo++;
                        hasNext = 1;
                    } else {
                        hasNext = 0;
                    }
                    showList();
                    addItems(infos);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // 1002 is the request code onViewClicked uses to launch the date chooser, so only that
        // result is handled here.
        if (data != null && resultCode == Activity.RESULT_OK) {
            if (requestCode == 1002) {
                String type = data.getStringExtra("searchType");
                String startDate = data.getStringExtra("startDate");
                String endDate = data.getStringExtra("endDate");
                // searchType 0 selects a date range, 1 selects a single month
                int typeParm = (Integer.valueOf(type) + 1);
                // Adding one maps searchType "0" to case 1 (range) and "1" to case 2 (month); any
                // other number matches neither case and nothing changes.
                switch (typeParm) {
                    case 1:
                        startTime = startDate;
                        endTime = endDate;
                        searchMonth = "";
                        selectMonth.setText(startTime + " 至 " + endTime);
                        hasNext = 0;
                        // Paging restarts at page 1 so that results from the earlier filter are
                        // not continued.
                        pageNo = 1;
                        requestData();
                        break;
                    case 2:
                        searchMonth = startDate;
                        selectMonth.setText(searchMonth);
                        startTime = "";
                        endTime = "";
                        hasNext = 0;
                        pageNo = 1;
                        requestData();
                        break;
                }
            }
        }
    }

    @OnClick({R.id.filtrate_rl})
    public void onViewClicked(View view) {
        // Taps that ClickUtils judges too rapid are dropped, so the chooser is not launched twice.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.filtrate_rl:
                startActivityForResult(new Intent(context, DateChooseActivity.class), 1002);
                break;
        }
    }
}
