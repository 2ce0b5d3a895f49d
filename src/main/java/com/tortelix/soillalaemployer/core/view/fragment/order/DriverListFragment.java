/*
 * Shows the machines under one order and broadcasts the loaded order data to other listeners.
 * initView reads the order type, exit flag and order id from the arguments. onFirstVisible sends
 * these with pageNo to OrderViewModel, and the LiveData observer in dataObserver stamps each row
 * with orderType and orderId before showing the list. Whenever a list comes back, the observer
 * also posts event 1016 over EventBus. Refresh, retry and events 131 and 1092 all rerun the same
 * load.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.MachineInfor;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

/**
 * Description    ：司机列表
 */
public class DriverListFragment extends BaseListFragment<OrderViewModel> {

    /**
     * The "type" and "exitMachine" arguments land here and default to 0; orderType is sent as
     * orderState and copied into each row.
     */
    private int orderType = 0;
    private int exitMachine = 0;
    private long orderId;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createMachineListAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * 页面初始化
     *
     * @param savedInstanceState 数据缓存
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        if (getArguments() != null) {
            orderType = getArguments().getInt("type", 0);
            exitMachine = getArguments().getInt("exitMachine", 0);
            orderId = getArguments().getLong("orderId");
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        onFirstVisible();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getMachineInfor().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleMachineInfor((MachineInfor) o);
            }

            public void handleMachineInfor(@Nullable MachineInfor dataBean) {
                // A null body, data or list shows the empty text and returns before the event is
                // posted, so listeners only hear about responses that carried a list.
                if (dataBean == null || dataBean.getData() == null || dataBean.getData().getMachineListVoList() == null) {
                    showEmptyText("暂无数据");
                    return;
                }
                List<MachineInfor.DataBean.MachineListVoListBean> list = dataBean.getData().getMachineListVoList();
                if (!list.isEmpty()) {
                    // Rows get orderType and orderId set here because the adapter is built from
                    // the context alone; null entries are skipped here but remain in the list
                    // handed to updateList.
                    for (MachineInfor.DataBean.MachineListVoListBean bean : list) {
                        if (bean == null) {
                            continue;
                        }
                        bean.setOrderType(orderType);
                        bean.setOrderId(orderId);
                    }
                    showList();
                    updateList(list);
                } else {
                    showEmptyText("暂无数据");
                }
                // The event is posted for empty lists as well as filled ones, and it carries the
                // whole data object.
                postMachineEvent(dataBean.getData());
            }
        });
    }

    private void postMachineEvent(MachineInfor.DataBean dataBean) {
        // The payload travels under the key "updateSize" in the params map of event 1016.
        EventMessage eventMessage = new EventMessage(1016);
        HashMap<String, Object> map = new HashMap<>();
        map.put("updateSize", dataBean);
        eventMessage.setParams(map);
        EventBus.getDefault().post(eventMessage);
    }

    /**
     * 加载数据
     */
    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", defaultPageSize);
        map.put("id", orderId);
        map.put("exitMachine", exitMachine);
        map.put("orderState", orderType);
        // The third argument is true only when neither a load-more nor a refresh is in progress.
        viewModel.loadMachineInfor(AppSession.getCachedValue(), map,!loadingMore&&!refreshing);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        onFirstVisible();
    }

    @Override
    protected void onRetry() {
        onFirstVisible();
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // Codes 131 and 1092 both trigger a refresh; every other code is ignored.
        switch (event.getCode()) {
            case 131:
            case 1092:
                onRefresh();
                break;
            default:
                break;
        }
    }


}
