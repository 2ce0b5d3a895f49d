/*
 * Lists the exit (退场) applications for one order page by page, and lets the user agree to or
 * decline each one. The first load starts in initData. It requests pages for the orderId taken
 * from the arguments, then advances pageNo and pageState from the response, and onLoadMore reads
 * pageState to decide whether to fetch again. An agree or decline tap on a row opens a confirm
 * dialog; confirming sends the decision, then onRefresh reloads the list.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.ApplicationRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.ApplicationRecordListHolder;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * Description    ：申请记录列表
 */
public class ApplicationRecordListFragment extends BaseListFragment<CommonModel> {

    private List<HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity> abnormalOrders;

    private long orderId = 0;

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The row holder forwards agree and decline taps here, and each tap carries the row, so
        // the dialog text (owner name) and the later request (id) come from the same record.
        ApplicationRecordListHolder holder = new ApplicationRecordListHolder(activity);
        holder.setActionListener(new ApplicationRecordListHolder.OnApplyActionListener() {
            @Override
            public void onDecline(ApplicationRecordListBean.DataBean.QueryResultBean bean) {
                showConfirmDialog(bean.getId(), 2, "确定拒绝" + bean.getOwnerName() + "的退场申请？");
            }

            @Override
            public void onAgree(ApplicationRecordListBean.DataBean.QueryResultBean bean) {
                showConfirmDialog(bean.getId(), 1, "确定同意" + bean.getOwnerName() + "的退场申请？");
            }
        });
        return AdapterFactory.getInstance().createApplicationRecordAdapter(getActivity(), holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read before super.initView, so orderId is already set when the base setup
        // runs; with no arguments it stays 0 and is still sent in every request.
        if (getArguments() != null) {
            orderId = getArguments().getLong("orderId");
        }
        super.initView(savedInstanceState);
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadRecords(true);
    }

    /**
     * isLoading is true for the first load and for pull-to-refresh, which show the loading view;
     * load-more passes false and shows none.
     */
    private void loadRecords(boolean isLoading) {
        if (isLoading) {
            showLoading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", defaultPageSize);
        map.put("orderId", orderId);
        viewModel.request(viewModel.getApiService().listOwnerQuitRecords(AppSession.getCachedValue(), map), (ValueCallback<ApplicationRecordListBean>) data -> {
            // A missing body, data or result list is shown as the empty text and returns before
            // pageNo and pageState are touched.
            if (data == null || data.getData() == null || data.getData().getQueryResult() == null) {
                showEmptyText("暂无退场申请记录");
                return;
            }
            // 还有下一页时翻页并允许继续加载
            if (data.getData().getPageCount() > pageNo) {
                // For example, pageCount 3 with pageNo 1 gives pageNo 2 and pageState 1; once
                // pageNo reaches 3 the test fails and pageState 0 stops further load-more.
                pageNo++;
                pageState = 1;
            } else {
                pageState = 0;
            }
            if (data.getData().getQueryResult().isEmpty()) {
                showEmptyText("暂无退场申请记录");
            } else {
                updateList(data.getData().getQueryResult());
                showList();
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadRecords(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Fetches only when the last response reported more pages; with pageState 0 the call ends
        // after the base handling.
        if (pageState == 1) {
            loadRecords(false);
        }
    }


    /**
     * applyState is 1 for agree and 2 for decline, matching the toast picked in submitReview;
     * content is shown as given.
     */
    private void showConfirmDialog(int id, int applyState, String content) {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setConfirmTextColor(R.color.color_108EE9_100);
        dialog.setContent(content);
        // Both buttons call hideLoading, and only confirm goes on to send the decision.
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                hideLoading();
            }

            @Override
            public void onConfirm() {
                hideLoading();
                submitReview(id, applyState);
            }
        });
    }

    private void submitReview(int id, int applyState) {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("applyState", applyState);
        // The callback does not read the response body: the toast is chosen from applyState alone,
        // and onRefresh then reloads the list with the loading view.
        viewModel.request(viewModel.getApiService().dealOwnerQuitApply(AppSession.getCachedValue(), map), (ValueCallback<BaseBean>) data -> {
            if (applyState == 1) {
                ViewUtils3.toastMessage("已同意");
            } else if (applyState == 2) {
                ViewUtils3.toastMessage("已驳回");
            }
            onRefresh();
        });
    }
}
