/*
 * Lists the employer's orders page by page so that one can be picked. Picking an order posts an
 * EventMessage with code 1010 carrying the order id and then closes the screen. Requests go from
 * loadOrders through OrderViewModel to the observer in dataObserver, which appends each page and
 * advances pageNo. The right title action posts code 1011 instead and also closes the screen.
 * Refresh, load-more and retry all reuse loadOrders with the shared pageNo and pageSize.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.OrderItemFilterHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class OrderFilterActivity extends BaseListActivity<OrderViewModel> {


    int listType;
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("用车订单");
        listType=2;
        loadOrders();
        setTitleRightText("查看全部");
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps return here before anything is posted.
                if (ClickUtils.isFastClick()) {
                    return;
                }
               EventBus.getDefault().post(new EventMessage(1011));
               finish();
            }
        });
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        OrderItemFilterHolder orderItemHolder = new OrderItemFilterHolder(context);
        orderItemHolder.setOnItemListener(item -> {
            // Only the first site entry decides the branch, so the site list needs at least one
            // entry or get(0) throws. Value 1 also adds capacity and earth type to the params.
            // Values 2 and 3 send only the order id. Any other value posts nothing and leaves the
            // screen open.
            if (item.getSiteInfoVoList().get(0). getWithOrWithoutSite() ==1) {
                HashMap<String,Object> hashMap =new HashMap<>();
                hashMap.put("tenantryOrderId",item.getOrderId());
                hashMap.put("capacity",item.getCapacity());
                hashMap.put("couponType",item.getEarthType());
                EventMessage eventMessage=new EventMessage(1010);
                eventMessage.setParams(hashMap);
                EventBus.getDefault().post(eventMessage);
                finish();
            }else if (  item.getSiteInfoVoList().get(0). getWithOrWithoutSite() ==2){
                HashMap<String,Object> hashMap =new HashMap<>();
                hashMap.put("tenantryOrderId",item.getOrderId());
                EventMessage eventMessage=new EventMessage(1010);
                eventMessage.setParams(hashMap);
                EventBus.getDefault().post(eventMessage);
                finish();
            }else if ( item.getSiteInfoVoList().get(0). getWithOrWithoutSite() ==3){
                HashMap<String,Object> hashMap =new HashMap<>();
                hashMap.put("tenantryOrderId",item.getOrderId());
                EventMessage eventMessage=new EventMessage(1010);
                eventMessage.setParams(hashMap);
                EventBus.getDefault().post(eventMessage);
                finish();
            }
        });
        return AdapterFactory.getInstance().createOrderItemFilterAdapter(context, orderItemHolder);
    }



    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void onRetry() {
        loadOrders();
    }

    @Override
    public void onRefresh() {
        // The base handler runs before the request, so any paging state it sets is what loadOrders
        // sends.
        super.onRefresh();
        loadOrders();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadOrders();
    }

    private void loadOrders() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // The last argument shows the loading dialog only for a first or retry load, not while
        // refreshing or loading more.
        viewModel.loadNewOrderWithDialog(context, AppSession.getCachedValue(), params, !loadingMore && !refreshing);
    }

    @Override
    protected void dataObserver() {
        // The raw Observer receives Object, so each value is cast to NewOrderInfor, and a value of
        // any other type would fail the cast.
        viewModel.getNewOrderInfor().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object result) {
                handleResult((NewOrderInfor) result);
            }

            public void handleResult(@Nullable NewOrderInfor result) {
                // A null result, data or query result is ignored, and the list stays as it was.
                if (result == null || result.getData() == null || result.getData().getQueryResult() == null)
                    return;

                List<NewOrderInfor.DataBean.QueryResultBean> data = result.getData().getQueryResult();
                // An empty page shows the empty view with a no-orders message and adds no items.
                if (data.isEmpty())
                    showEmpty("还没有发布订单");
                else {
                    // pageNo advances only while pages remain. For example, pageNo 1 with
                    // pageCount 3 becomes 2 with hasNext 1, while pageNo 3 with pageCount 3 stays
                    // 3 with hasNext 0.
                    if (pageNo < result.getData().getPageCount()) {
                        pageNo++;
                        hasNext = 1;
                    } else {
                        hasNext = 0;
                    }
                    showList();
                    // Items are appended after those already shown, not swapped in for them.
                    addItems(data);
                }
            }


        });
    }

}
