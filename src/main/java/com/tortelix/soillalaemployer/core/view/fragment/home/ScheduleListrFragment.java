/*
 * Same to-do screen as ScheduleListFragment, built on the plain list base class with a multi-type
 * adapter, and filtered by an item type taken from the "type" argument. loadItems sends pageNo,
 * pageSize and itemType to HomeViewModel; the page arrives through the getWaitPayListOrder
 * observer into handleOrderList, which moves pageNo forward and sets pageState to 1 while more
 * pages exist. An item's action loads the exit-application detail; its observer opens an agree or
 * reject dialog, and auditQuitApply stores the choice in applyState so that the operation-result
 * observer can pick a toast and refresh. Event code 120 also refreshes.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.ApplicationRecordDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.ScheduleListBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.core.view.fragment.home.adapter.ScheduleListAdapter;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.ScheduleListerHolder;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ScheduleListrFragment extends BaseListFragment<HomeViewModel> {
    private boolean initialized;

    /**
     * Used for every request as the page size; this class does not use the base class's default
     * size.
     */
    private int pageSize = 10;
    /**
     * 0 unless the "type" argument supplies another value; it is forwarded to the server on each
     * load.
     */
    private int itemType = 0;

    private List<ScheduleListBean.DataBean.ListBean> scheduleItems = new ArrayList<>();
    List<WaitPayListOrderBean.DataBean.ListBean> orders = new ArrayList<>();
    /**
     * 0 until the first audit; afterwards it keeps the last choice (1 agree, 2 reject), because
     * nothing resets it.
     */
    private int applyState = 0;//默认值设为0（同意和拒绝的值都不为0）

    public ScheduleListrFragment() {
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // Rows are drawn by ScheduleListerHolder; its action button reports the tapped order
        // through the listener set below.
        ScheduleListerHolder itemHolder = new ScheduleListerHolder(activity);
        itemHolder.setListener(new ScheduleListAdapter.ActionListener() {
            @Override
            public void onActionClick(WaitPayListOrderBean.DataBean.ListBean bean) {
                //查询退场申请详情
                HashMap<String, Object> map = new HashMap<>();
                map.put("ownerOrderId", bean.getOwnerOrderId());
                // The request's answer is consumed by the getApplicationRecordDetail observer,
                // which opens the audit dialog.
                viewModel.loadApplicationRecordDetail(AppSession.getCachedValue(), map);
            }
        });
        // The adapter is returned without being kept in a field; list updates go through
        // updateList.
        return AdapterFactory.getInstance().createScheduleListAdapter(activity,itemHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        if (getArguments() != null) {
            // getInt with default 0 keeps itemType at 0 when the argument is absent.
            itemType = getArguments().getInt("type", 0);
        }
        hideTitleBar();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initialized = true;
        // pageState 0 means no further page is known yet, so load-more stays idle until the first
        // response arrives.
        pageState = 0;
        loadItems(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageState = 0;
        loadItems(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Only a response whose page count exceeded the loaded page sets pageState to 1; otherwise
        // no request is made.
        if (pageState == 1) {
            loadItems(false);
        }
    }

    private void loadItems(boolean refresh) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("itemType", itemType);
        // An empty session value sends no request: the user is told to log in, sent to login, and
        // this activity finishes.
        if (!TextUtils.isEmpty(AppSession.getCachedValue())) {
            // The refresh flag is only passed on; results come back through the observer
            // registered in dataObserver.
            viewModel.loadWaitPayList(AppSession.getCachedValue(), pageNo, pageSize, itemType, refresh);
        } else {
            ToastUtils.showShortToast("请先登录");
            CommonUtilsKt.jumpToLogin(activity);
            activity.finish();
        }
    }

    private void handleOrderList(WaitPayListOrderBean bean) {
        // A missing bean, data or result shows the empty state with its icon and keeps pageState
        // as it was.
        if (null == bean || null == bean.getData() || null == bean.getData().getQueryResult()) {
            showEmptyWithIcon("暂无需要您处理的待办事项哦～",R.mipmap.no_detail,R.color.white);
            return;
        }
        // Example: pageCount 4 and pageNo 2 give pageNo 3 and pageState 1; at pageNo 4 pageState
        // drops to 0.
        if (bean.getData().getPageCount() > pageNo) {//返回数据总页数大于当前页数，即当前页不是最后一页
            pageNo += 1;
            pageState = 1;
        } else {
            pageState = 0;
        }
        List<WaitPayListOrderBean.DataBean.ListBean> queryResult = bean.getData().getQueryResult();
        if (queryResult.size() > 0) {
            // The list view is made visible before its data is replaced with this page.
            showList();
            orders = queryResult;
            updateList(queryResult);
        } else {
            showEmptyWithIcon("暂无需要您处理的待办事项哦～",R.mipmap.no_detail,R.color.white);
        }
    }

    /*
    弹出退场审核dialog，点击同意或拒绝时会调用退场申请审核接口
     */
    private void showQuitDialog(final ApplicationRecordDetailBean.DataBean.QueryResultBean result) {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        // Showing comes first; the buttons, colors and text are set on the already visible dialog.
        dialog.show();
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setCancelText("拒绝");
        dialog.setConfirmTextColor(R.color.color_108EE9_100);
        dialog.setConfirmText("同意");
        dialog.setCancelVisible(true);
        // Card number, owner and reason appear on separate lines split by "\r\n".
        dialog.setContent("退场申请", "车辆号：" + result.getMachineCardNo()
                + "\r\n所属车主：" + result.getOwnerName()
                + "\r\n" + result.getApplyReason(), false);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                // Cancel rejects with state 2 and confirm agrees with state 1; loading stays until
                // the audit result arrives.
                showLoading();
                auditQuitApply(result.getId(), 2);//拒绝
            }

            @Override
            public void onConfirm() {
                showLoading();
                auditQuitApply(result.getId(), 1);//同意

            }
        });
    }

    /**
     * 退场申请审核
     *
     * @param id         退场申请id
     * @param applyState 申请审核状态 1-同意 2-拒绝
     */
    private void auditQuitApply(int id, int applyState) {
        // Saved before the request because the result observer receives no audit state of its own.
        this.applyState = applyState;
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("applyState", applyState);
        viewModel.cancelOrder(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The casts assume each view model stream delivers the bean type named here; another type
        // would throw ClassCastException.
        viewModel.getApplicationRecordDetail().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleDetail((ApplicationRecordDetailBean) o);
            }

            public void handleDetail(@Nullable ApplicationRecordDetailBean bean) {
                // Responses without an exit application are dropped quietly, so no dialog opens.
                if (bean == null || bean.getData() == null || bean.getData().getJxcOwnerApplyQuit() == null) {
                    return;
                }
                showQuitDialog(bean.getData().getJxcOwnerApplyQuit());
            }
        });
        viewModel.getWaitPayListOrder().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleOrders((WaitPayListOrderBean) o);
            }

            public void handleOrders(@Nullable WaitPayListOrderBean bean) {
                handleOrderList(bean);
            }
        });

        viewModel.getOperationResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleResult((BaseBean) o);
            }

            public void handleResult(@Nullable BaseBean bean) {
                // Only states 1 and 2 produce a toast; the list is refreshed in every case.
                if (applyState == 1) {
                    ViewUtils3.toastMessage("已同意");
                } else if (applyState == 2) {
                    ViewUtils3.toastMessage("已拒绝");
                }
                onRefresh();
            }
        });
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // Code 120 reloads the list through onRefresh; any other code does nothing.
        if (event.getCode() == 120) {
            // 刷新
            onRefresh();
        }
    }
}
