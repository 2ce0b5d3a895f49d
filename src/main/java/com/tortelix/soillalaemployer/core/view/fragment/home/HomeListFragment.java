/*
 * Lists project orders and reacts to taps on them. Orders load when the page first becomes
 * visible, on refresh or retry, on bus events 136 or 125, and after each order action completes;
 * refresh and retry also post event 1104. Three LiveData streams from the view model drive the
 * screen. Order list results show the list or an empty state and inform the parent
 * AdminNewFragment. Machine-status and cancel results toast their message and reload.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderListBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.view.activity.order.ProjectWaitPayActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.MessageReminderActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.HomeListHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class HomeListFragment extends BaseListFragment<OrderViewModel> {

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The holder handles each row's tap, and the adapter from AdapterFactory renders rows with
        // it.
        HomeListHolder holder = new HomeListHolder(context);
        holder.setOnClickListener(new HomeListHolder.OnMessageClickListener() {
            @Override
            public void onMessageClick(ProjectOrderListBean.DataBean dataBean, int businessType) {
                // Business type 3 opens ProjectWaitPayActivity with the order id as orderId, but
                // does nothing in the employer role. Every other type opens
                // MessageReminderActivity, which expects the same id under projectOrderId.
                if (businessType == 3) {
                    if (AppSession.sessionState == AppSession.roleEmployer) {
                        return;
                    }
                    Intent intent = new Intent(context, ProjectWaitPayActivity.class);
                    intent.putExtra("projectId", dataBean.getProjectId());
                    intent.putExtra("orderId", dataBean.getProjectOrderId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MessageReminderActivity.class);
                    intent.putExtra("projectId", dataBean.getProjectId());
                    intent.putExtra("projectOrderId", dataBean.getProjectOrderId());
                    startActivity(intent);
                }
            }
        });

        return AdapterFactory.getInstance().createHomeListAdapter(context, holder);
    }

    private void showOvertimeHintDialog(ProjectOrderListBean.DataBean dataBean) {
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.setContent("该项目已过上班时间，计划需求车辆数未被满足，为保障项目进度，请您进行如下操作选择");
        hintDialog.setCancelText("继续等待");
        hintDialog.setConfirmText("停止要车");
        // Confirm cancels the order through cancelProjectOrder, and cancel sends a machine-status
        // update instead. Each outcome arrives on its own observer in dataObserver, which reloads
        // the list.
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                cancelProjectOrder(dataBean.getProjectOrderId());
            }

            @Override
            public void onCancel() {
                viewModel.updateMachineStatus(AppSession.getCachedValue(), dataBean.getProjectOrderId(), dataBean.getProjectId());
            }
        });
    }

    /**
     * The order id is sent under projectOrderId, and the response comes back through
     * getBaseResult.
     */
    private void cancelProjectOrder(long orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", orderId);
        viewModel.loadBaseResult(AppSession.getCachedValue(), map);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering here lets handleEvent receive the refresh events.
        registerEventBus();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // The first load waits until the page is visible instead of running in initView.
        loadOrders();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Every refresh, including those triggered from handleEvent, posts event 1104 before
        // reloading.
        EventMessage eventMessage = new EventMessage(1104);
        EventBus.getDefault().post(eventMessage);
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        // The order request carries no paging parameters, so load-more only runs the base
        // behaviour.
        super.onLoadMore();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        // Retry mirrors refresh: post 1104, then reload.
        EventMessage eventMessage = new EventMessage(1104);
        EventBus.getDefault().post(eventMessage);
        loadOrders();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getMachineStatusResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable  Object o ) {
                // The raw Observer receives Object, so each onChanged casts to the type its
                // LiveData carries; any other type would throw ClassCastException.
                onResult((RequestResultBean) o);
            }
            public void onResult(@Nullable RequestResultBean requestResultBean) {
                ToastUtils.showLongToast(requestResultBean.message);
                // Reloading after the toast shows the order's updated status.
                loadOrders();
            }
        });
        viewModel.getBaseResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o ) {
                onResult((BaseBean) o);
            }
            public void onResult(@Nullable BaseBean baseBean) {
                ToastUtils.showLongToast(baseBean.message);
                loadOrders();
            }
        });
        viewModel.getProjectOrderList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o ) {
                onResult((ProjectOrderListBean) o);
            }
            public void onResult(@Nullable ProjectOrderListBean orderListBean) {
                // A null response or null data leaves the screen unchanged; only a non-null empty
                // list counts as having no orders.
                if (orderListBean == null || orderListBean.getData() == null) {
                    return;
                }
                List<ProjectOrderListBean.DataBean> orders = orderListBean.getData();
                if (orders != null && orders.size() > 0) {
                    showList();
                    updateList(orders);
                    // In the employer role the first order's projectId is handed to the parent,
                    // which must be an AdminNewFragment.
                    if (AppSession.sessionState == AppSession.roleEmployer) {
                        ProjectOrderListBean.DataBean firstOrderBean = orders.get(0);
                        ((AdminNewFragment) getParentFragment()).setProjectId(firstOrderBean.getProjectId());
                    }
                } else {
                    // With no orders, event 1100 is posted, the empty state is shown, and the
                    // parent loads its home data instead.
                    postNoOrderEvent();
                    showEmptyWithIcon("暂无用车订单", R.mipmap.no_order, R.color.white);
                    AdminNewFragment adminFragment = (AdminNewFragment) getParentFragment();
                    if (adminFragment != null) {
                        adminFragment.loadHomeData();
                    }
                }
            }
        });
    }

    private void postNoOrderEvent() {
        EventMessage eventMessage = new EventMessage(1100);
        EventBus.getDefault().post(eventMessage);
    }

    private void loadOrders() {
        HashMap<String, Object> map = new HashMap<>();
        // The request sends an empty map, with no filters or paging.
        viewModel.loadProjectOrderList(AppSession.getCachedValue(), map);
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) return;
        // Codes 136 and 125 trigger a refresh, which itself posts 1104; other codes are ignored.
        if (eventMessage.getCode() == 136 || eventMessage.getCode() == 125) {
            onRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_list;
    }

}
