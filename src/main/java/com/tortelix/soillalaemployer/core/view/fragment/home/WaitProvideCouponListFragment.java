/*
 * Lists vehicles waiting for coupons under one tab and drives coupon issuing from that list.
 * loadList sends a paged request to HomeViewModel. dataObserver turns the reply into list pages,
 * an empty-state flag on the parent WaitToProvideCouponFragment and an EventBus message with
 * counters. A holder's onProvide callback stores the plate in carNum and calls requestCoupons. The
 * result opens the scan page or site selection, or it comes back through showError, where
 * confirming a dialog resends the request with changed flags. EventBus codes 1010 and 1011 set or
 * clear the order filter and reload.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.ProvideCouponInfor;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitRecordBean;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectSiteListActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanCodeActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.WaitProvideCouponHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.WaitRecordHolder;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * @Description 供应券列表tab
 */
public class WaitProvideCouponListFragment extends BaseListFragment<HomeViewModel> {
    /**
     * Card-number filter. An empty or null value leaves it out of the request.
     */
    private String machineCardNo = "";// 上岗证号
    /**
     * Order filter, sent as tenantryOrderId only when it is not 0. It is set from the arguments or
     * from event 1010.
     */
    private long orderId;// 订单id

    /**
     * Plate of the last row whose provide callback fired. Every retry in showError reuses it, and
     * it is passed on to the page that opens.
     */
    private String carNum;// 车牌号
    private int capacity;
    private int couponType;

    private String cityName; //定位到的城市名字

    private String pendingCarNum;
    /**
     * Sent as the third argument of scanProjectUsers. It becomes 1 once the 10115 dialog is
     * confirmed.
     */
    private int errorRetryType = 0;
    /**
     * Sent as the fifth argument of scanProjectUsers. It is 0 for a fresh provide tap and 1 after
     * a 100122 or 100130 dialog is confirmed.
     */
    private int fetchMode = 0;
    private long cachedTime;
    private String searchKeyword;

    LocationHelper locationTracker;
    /**
     * Chooses the list: 0 for the coupon list and 1 for the record list. Only tab 0 sends requests
     * in loadList.
     */
    private int tabType = 0;

    @Override
    protected MultiTypeAdapter createAdapter() {

        // Both tabs handle the holder callback the same way: store the plate, reset fetchMode to 0
        // and request coupons. Any tabType other than 0 or 1 gives no adapter.
        if (tabType == 0) {
            WaitProvideCouponHolder waitProvideCouponHolder = new WaitProvideCouponHolder(context);
            waitProvideCouponHolder.setListener(new WaitProvideCouponHolder.ProvideCouponListener() {
                @Override
                public void onProvide(String carNo) {
                    carNum = carNo;
                    fetchMode = 0;
                    requestCoupons(carNum);
                }
            });
            return AdapterFactory.getInstance().createWaitProvideCouponAdapter(context, waitProvideCouponHolder);
        }
        if (tabType == 1) {
            WaitRecordHolder waitProvideCouponHolder = new WaitRecordHolder(context);
            waitProvideCouponHolder.setListener(new WaitProvideCouponHolder.ProvideCouponListener() {
                @Override
                public void onProvide(String carNo) {
                    carNum = carNo;
                    fetchMode = 0;
                    requestCoupons(carNum);
                }
            });
            return AdapterFactory.getInstance().createWaitRecordAdapter(context, waitProvideCouponHolder);
        }

        return null;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadList(true);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The arguments are read before the base setup, so tabType and orderId hold their values
        // from then on. With no arguments, both stay 0.
        if(getArguments()!=null){
            tabType = getArguments().getInt("type");
            orderId =  getArguments().getLong("orderId");
        }
        super.initView(savedInstanceState);
        registerEventBus();
        initLocation();
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadList(true);
    }

    /**
     * 开启定位
     */
    private void initLocation(){
        // The listener ignores a null location. Otherwise it maps the province and city to a name
        // through CityCodeUtil and stores it in cityName.
        locationTracker = new LocationHelper(3000);
        locationTracker.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation pLocation) {
                if (pLocation == null) {
                    return;
                }
                String pProvince = pLocation.getProvince();
                String pCity = pLocation.getCity();
                cityName = CityCodeUtil.getCityName(pProvince, pCity, context);
            }
        });
    }

    /**
     * Only tab 0 sends a request. The map always carries tabFlag 4, pageNo and pageSize. For
     * example, machineCardNo "" and orderId 0 send just those three keys, while a card number with
     * order id 12 also adds machineCardNo and tenantryOrderId 12.
     */
    private void loadList(boolean needLoading) {
        if (tabType == 0) {
            HashMap<String, Object> pMap = new HashMap<>();
            pMap.put("tabFlag", 4);
            if (!TextUtils.isEmpty(machineCardNo)) {
                pMap.put("machineCardNo", machineCardNo);
            }
            if (orderId != 0) {
                pMap.put("tenantryOrderId", orderId);
            }
            pMap.put("pageNo", pageNo);
            pMap.put("pageSize", defaultPageSize);
            viewModel.provideCoupon(AppSession.getCachedValue(), pMap, needLoading);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each reply first posts event 1091 with the surplus, today-used and recorded counts,
        // whether or not the list is empty.
        viewModel.getProvideCoupon().observe(this, new Observer<ProvideCouponInfor>() {
            @Override
            public void onChanged(@Nullable ProvideCouponInfor pProvideCouponInfor) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("leftCount", pProvideCouponInfor.getData().getSurplusCount());
                map.put("toDayProvide", pProvideCouponInfor.getData().getTodayUsedCount());
                map.put("takeNotes", pProvideCouponInfor.getData().getHaveRecordCount());
                EventMessage pMessage = new EventMessage(1091);
                pMessage.setParams(map);
                EventBus.getDefault().post(pMessage);

                // A null machine list or null result marks the parent as empty on any tab. An
                // empty result does so only on tab 0, and a non-empty one clears the flag on tab
                // 0.
                if (pProvideCouponInfor.getData().getMachineList() != null
                        && pProvideCouponInfor.getData().getMachineList().getQueryResult() != null) {
                    if (!pProvideCouponInfor.getData().getMachineList().getQueryResult().isEmpty()) {
                        if(getParentFragment()!=null&&tabType==0){
                            WaitToProvideCouponFragment parentFragment = (WaitToProvideCouponFragment) getParentFragment();
                            if(parentFragment!=null){
                                parentFragment.setEmptyState(false);
                            }
                        }

                        // Paging example: with pageNo 1 and pageCount 3, pageNo becomes 2 and
                        // pageState 1, so more can load. At pageNo 3, pageState becomes 0.
                        if (pageNo < pProvideCouponInfor.getData().getMachineList().getPageCount()) {
                            pageNo++;
                            pageState = 1;
                        } else {
                            pageState = 0;
                        }
                        updateList(pProvideCouponInfor.getData().getMachineList().getQueryResult());
                    }else {
                        if(getParentFragment()!=null&&tabType==0){
                            WaitToProvideCouponFragment parentFragment = (WaitToProvideCouponFragment) getParentFragment();
                            if(parentFragment!=null) {
                                parentFragment.setEmptyState(true);
                            }
                        }
                    }
                }else {
                    if(getParentFragment()!=null){
                        WaitToProvideCouponFragment parentFragment = (WaitToProvideCouponFragment) getParentFragment();
                        if(parentFragment!=null) {
                            parentFragment.setEmptyState(true);
                        }
                    }
                }
            }
        });
        // A scan reply that carries data opens the next page for carNum and then reloads the list
        // without a loading indicator.
        viewModel.getScanProjectUser().observe(this, new Observer<ScanProjectUserBean>() {
            @Override
            public void onChanged(@Nullable ScanProjectUserBean pScanProjectUserBean) {
                if (pScanProjectUserBean.data != null) {
                    handleScanData(pScanProjectUserBean.data);
                    loadList(false);
                }
            }
        });

        // Only the count from a reply with data is forwarded, as event 11101 under the key
        // toDayRecord.
        viewModel.getWaitRecord().observe(this, new Observer<WaitRecordBean>() {
            @Override
            public void onChanged(@Nullable WaitRecordBean pWaitRecordBean) {
                if(pWaitRecordBean!=null){
                    if(pWaitRecordBean.getData()!=null){
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("toDayRecord",  pWaitRecordBean.getData().getCount());
                        EventMessage pMessage = new EventMessage(11101);
                        pMessage.setParams(map);
                        EventBus.getDefault().post(pMessage);
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadList(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadList(false);
    }

    @Override
    public void handleEvent(EventMessage pEventMessage) {
        if (pEventMessage == null) {
            return;
        }
        // Code 1010 clears the card filter and sets the order filter from its params, unboxing
        // tenantryOrderId as a long and capacity and couponType as ints. Code 1011 clears all
        // four. Both then run the base refresh and reload with a loading indicator.
        if (pEventMessage.getCode() == 1010) {
            HashMap<String, Object> pMap = pEventMessage.getParams();
            if (pMap != null) {
                machineCardNo = null;
                orderId = (long) pMap.get("tenantryOrderId");
                capacity = (int) pMap.get("capacity");
                couponType = (int) pMap.get("couponType");
                super.onRefresh();
                loadList(true);
            }
        }else if(pEventMessage.getCode()==1011){
            machineCardNo = null;
            orderId = 0;
            capacity = 0;
            couponType = 0;
            super.onRefresh();
            loadList(true);
        }
    }

    @Override
    protected void showError(String msg) {
        // Four error codes get their own dialog instead of the base handling. getErrorCode and
        // getErrorMessage pull the code and text out of msg.
        if (getErrorCode(msg) == 10115) {
            CommonHintDialog pCommonHintDialog = new CommonHintDialog(context);
            pCommonHintDialog.setContent(getErrorMessage(msg));
            pCommonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // Resends for the same plate with errorRetryType 1 and keeps the current
                    // fetchMode.
                    errorRetryType = 1;
                    requestCoupons(carNum);
                }
            });
        } else if (getErrorCode(msg) == 100125) {
            CommonHintDialog pCommonHintDialog = new CommonHintDialog(context);
            // This code only informs the user, and its single button does nothing.
            pCommonHintDialog.setContent("温馨提示",getErrorMessage(msg), false);
            pCommonHintDialog.setCenterText("知道了");
            pCommonHintDialog.setOnClickCenter(new CommonHintDialog.CenterClickListener() {
                @Override
                public void onCenterClick() {
                }
            });

        } else if (getErrorCode(msg) == 100122) {
            CommonHintDialog pCommonHintDialog = new CommonHintDialog(context);
            pCommonHintDialog.setContent(getErrorMessage(msg));
            pCommonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    // Resends for the same plate with fetchMode 1.
                    fetchMode = 1;
                    requestCoupons(carNum);
                }
            });

        } else if (getErrorCode(msg) == 100130) {
            // Asks for confirmation with a message naming the plate, then resends with fetchMode
            // 1, the same as for 100122.
            String infoMsg = "是否确认对" + carNum + "发券放行,此操作无法撤回？";
            CommonHintDialog pCommonHintDialog = new CommonHintDialog(context);
            pCommonHintDialog.setContent(infoMsg);
            pCommonHintDialog.setConfirmText("确认");
            pCommonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onConfirm() {
                    fetchMode = 1;
                    requestCoupons(carNum);
                }
            });

        } else {
            super.showError(msg);
        }
    }

    /**
     * Public entry for filtering by card number, where null or "" removes the filter. It runs the
     * base refresh and then reloads with a loading indicator.
     */
    public void filterByCardNo(String cardNo) {
        machineCardNo = cardNo;
        super.onRefresh();
        loadList(true);
    }

    /**
     * Shows loading, then requests scan info for carNum with the current errorRetryType and
     * fetchMode. The reply arrives through the getScanProjectUser observer, and errors arrive
     * through showError.
     */
    private void requestCoupons(String carNum) {
        showLoading();
        viewModel.scanProjectUsers(AppSession.getCachedValue(),carNum, errorRetryType,1,fetchMode,0);
    }

    /**
     * An isSingleSite of null or 1 opens ScanCodeActivity with the data and the plate. Any other
     * value, such as 2, opens SelectSiteListActivity with the plate and the site list.
     */
    private void handleScanData(ScanProjectUserBean.Data pData) {
        if (pData != null) {
            if(pData.getIsSingleSite()==null){
                // 单交接班点  扫码页面
                Intent pIntent = new Intent(context, ScanCodeActivity.class);
                pIntent.putExtra("data", pData);
                pIntent.putExtra("carNum", carNum);
                startActivity(pIntent);
            }else {
                if(pData.getIsSingleSite().intValue()==1){
                    // 单交接班点  扫码页面
                    Intent pIntent = new Intent(context, ScanCodeActivity.class);
                    pIntent.putExtra("data", pData);
                    pIntent.putExtra("carNum", carNum);
                    startActivity(pIntent);
                }else {
                    // 跳转至选择站点
                    Intent pIntent = new Intent(context, SelectSiteListActivity.class);
                    pIntent.putExtra("carNum", carNum);
                    pIntent.putExtra("siteList", pData.getJxcSiteInfoVoList());
                    startActivity(pIntent);
                }
            }
        }
    }
}
