/*
 * Shows a paged list of the machine entries returned by HomeViewModel.provideCoupon.
 * requestCoupons builds each query from the card-number search, the optional order filter and
 * pageNo; first load, refresh, load-more, searches and event-bus messages all go through it. The
 * observer in dataObserver posts the remaining and today's counts as event 1091. It then shows the
 * list or an empty state and sets pageState to say whether another page exists.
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
import com.tortelix.soillalaemployer.core.data.bean.ProvideCouponInfor;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class ProvideCouponListFragment extends BaseListFragment<HomeViewModel> {

    private String machineCardNo;

    /**
     * 0 means no order filter; only a non-zero value adds the order id, capacity and couponType to
     * the query.
     */
    private long tenantryOrderId;

    private int capacity;

    private int couponType;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createProvideRecordAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        registerEventBus();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if(getArguments()!=null){
            tenantryOrderId = getArguments().getLong("orderId");
        }
        requestCoupons(true);
    }

    /**
     * Builds a fresh map on each call, with tabFlag 2 and page size 20. Example: an empty
     * machineCardNo and tenantryOrderId 0 give only tabFlag, pageNo and pageSize. After event 1010
     * with tenantryOrderId 55, the map also carries that event's capacity and couponType.
     */
    private void requestCoupons(boolean showProgress) {
        HashMap<String,Object> conditions=new HashMap<>();
        conditions.put("tabFlag",2);
        if(!TextUtils.isEmpty(machineCardNo)) {
            conditions.put("machineCardNo",machineCardNo);
        }
        if(tenantryOrderId!=0){
            conditions.put("tenantryOrderId",tenantryOrderId);
            conditions.put("capacity",capacity);
            conditions.put("couponType",couponType);
        }
        conditions.put("pageNo",pageNo);
        conditions.put("pageSize",20);
        viewModel.provideCoupon(AppSession.getCachedValue(), conditions, showProgress);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        requestCoupons(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestCoupons(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // 1: more pages can be loaded
        if (pageState == 1) {
            // pageState comes from the last response: with pageNo 1 and pageCount 3 it is 1, so
            // this asks for page 2; at pageNo 3 it is 0 and further load-more calls send nothing.
            pageNo++;
            requestCoupons(false);
        }
    }


    /**
     * Restarts at page 1; an empty or null card number drops the card filter but keeps any order
     * filter.
     */
    public void searchByMachineCardNo(String mCardNo) {
        machineCardNo=mCardNo;
        pageNo=1;
        requestCoupons(true);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getProvideCoupon().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleInfor((ProvideCouponInfor)o);
            }

            // The counts are posted before the list is checked, so they are sent even for an empty
            // result. A null machine list, a null query result and an empty query result all show
            // the same empty state.
            public void handleInfor(@Nullable ProvideCouponInfor provideCouponInfor) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("leftCount", provideCouponInfor.getData().getSurplusCount());
                params.put("toDayProvide", provideCouponInfor.getData().getTodayUsedCount());
                EventMessage eventMessage = new EventMessage(1091);
                eventMessage.setParams(params);
                EventBus.getDefault().post(eventMessage);
                if (provideCouponInfor.getData().getMachineList() == null || provideCouponInfor.getData().getMachineList().getQueryResult() == null) {
                    showEmptyWithIcon("暂时还没有待放行的车辆哦～", R.mipmap.no_bind_my_car, R.color.color_f5f5f5);
                    return;
                }
                if (!provideCouponInfor.getData().getMachineList().getQueryResult().isEmpty()) {
                    showList();
                    if (pageNo < provideCouponInfor.getData().getMachineList().getPageCount()) {
                        pageState = 1;
                    } else {
                        pageState = 0;
                    }
                    updateList(provideCouponInfor.getData().getMachineList().getQueryResult());
                    return;
                }
                showEmptyWithIcon("暂时还没有待放行的车辆哦～", R.mipmap.no_bind_my_car, R.color.color_f5f5f5);
            }

        });
    }

    @Override
    public void handleEvent(EventMessage data) {
        if(data==null){
            return;
        }
        // Event 1010 switches to the order filter in its params, whose keys must hold a Long and
        // two Integers, clears the card search and reloads page 1; event 1011 clears every filter
        // and reloads page 1.
        if(data.getCode()==1010){
            HashMap<String, Object> params = data.getParams();
            if(params!=null){
                machineCardNo=null;
                tenantryOrderId = (Long) params.get("tenantryOrderId");
                capacity= (Integer) params.get("capacity");
                couponType= (Integer) params.get("couponType");
                pageNo=1;
                requestCoupons(true);
            }
        }else if(data.getCode()==1011){
            machineCardNo=null;
            tenantryOrderId=0L;
            capacity=0;
            couponType=0;
            pageNo=1;
            requestCoupons(true);
        }
    }
}
