/*
 * Connects one order repository to UI observers. Each public load or submit method passes its
 * arguments to a single repository call with a ResultCallback. That callback posts the returned
 * bean into its own MutableLiveData and posts status strings or error text into the shared
 * loadState inherited from AbsViewModel. Every result holder is created lazily by its getter, but
 * most callbacks write the field directly, so the matching getter must run before the request or
 * the callback finds the field null. Several holders have more than one writer, and all requests
 * share the one loadState.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.OrderRepository3;
import com.tortelix.soillalaemployer.core.data.bean.AdditionalCharges;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CapacityBean;
import com.tortelix.soillalaemployer.core.data.bean.CarCollectorListBean;
import com.tortelix.soillalaemployer.core.data.bean.CarLocationBean;
import com.tortelix.soillalaemployer.core.data.bean.CheckClockInTimeAndMachineRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.EstimaterPriceBean;
import com.tortelix.soillalaemployer.core.data.bean.HomeStaticsResult;
import com.tortelix.soillalaemployer.core.data.bean.LiquidatedDamagesDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.LoadErrorOrNormal;
import com.tortelix.soillalaemployer.core.data.bean.LoadRouteDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.LocationByManyMachineNoBean;
import com.tortelix.soillalaemployer.core.data.bean.MachineInfor;
import com.tortelix.soillalaemployer.core.data.bean.ManagerListBean;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderListBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectWaitPayData;
import com.tortelix.soillalaemployer.core.data.bean.PublishOrderResult;
import com.tortelix.soillalaemployer.core.data.bean.QueryCancleOrder;
import com.tortelix.soillalaemployer.core.data.bean.QueryFalsifyListMoney;
import com.tortelix.soillalaemployer.core.data.bean.RefuseRuleInfor;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.RouteInfo;
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.RunInMachineBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteListBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryProjectStatisticsBean;
import com.tortelix.soillalaemployer.core.data.bean.TodayRouteDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.TodayStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.TraceBean;
import com.tortelix.soillalaemployer.core.data.bean.TradePayRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.VehicleListBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * The type argument fixes the inherited repository to OrderRepository3. Neither repository nor
 * loadState is declared in this class; both come from AbsViewModel and are used unqualified in
 * every callback below.
 */
public class OrderViewModel extends AbsViewModel<OrderRepository3> {
    /**
     * Holds the last RunInMachineBean from loadRunInMachine. It stays null until getRunInMachine
     * is first called, and the callback writes to the field without going through that getter.
     */
    private MutableLiveData<RunInMachineBean> runInMachine;

    /**
     * Written only by loadCarCollectorList, which posts its loading code only when isShowLoading
     * is true.
     */
    private MutableLiveData<CarCollectorListBean> carCollectorList;

    /**
     * Receives the BaseBean from loadFalsifyOrderResult and is handed out read-only, as LiveData,
     * by getFalsifyOrderResult.
     */
    private MutableLiveData<BaseBean> falsifyOrderResult;

    /**
     * Receives the RequestResultBean from cancelOrder, which is the only method that posts to it.
     */
    private MutableLiveData<RequestResultBean> cancelOrderResult;

    /**
     * Receives the user page from loadScanProjectUser. Each new page replaces the previous value
     * instead of adding to it, so any accumulation across pages has to happen in the observer.
     */
    private MutableLiveData<ScanProjectUserBean> scanProjectUser;

    /**
     * Written by loadOwnerResult once repository.loadBaseBeanByOwner reports success.
     */
    private MutableLiveData<BaseBean> ownerResult;

    /**
     * Written by loadLoadErrorOrNormal, whose error path forwards the message text instead of a
     * fixed code.
     */
    private MutableLiveData<LoadErrorOrNormal> loadErrorOrNormal;

    /**
     * Written by loadProjectOrderList, which posts "3" before every request because it has no flag
     * to suppress it.
     */
    private MutableLiveData<ProjectOrderListBean> projectOrderList;

    /**
     * Written by loadProjectWaitPay.
     */
    private MutableLiveData<ProjectWaitPayData> projectWaitPay;

    /**
     * Written by loadQueryCancelOrder, whose success path posts the bean with no status code
     * beside it.
     */
    private MutableLiveData<QueryCancleOrder> queryCancelOrder;

    /**
     * Written only by loadFalsifyListMoney. It is kept apart from falsifyListMoneyByOrder even
     * though both carry QueryFalsifyListMoney, so per-user and per-order queries never overwrite
     * each other.
     */
    private MutableLiveData<QueryFalsifyListMoney> falsifyListMoney;

    /**
     * Written by loadZoneResult. regionResult is a separate holder of the same BaseBean type, so
     * zone and region answers stay apart.
     */
    private MutableLiveData<BaseBean> zoneResult;

    /**
     * Written by loadManagerList, whose success path posts only the bean and no status code.
     */
    private MutableLiveData<ManagerListBean> managerList;

    /**
     * Written by loadPageResult for a given currentPage and pageSize. A later page replaces the
     * earlier one here.
     */
    private MutableLiveData<BaseBean> pageResult;

    /**
     * 今日统计详情
     */
    private MutableLiveData<TodayStatisticsDetailBean> todayStatistics;

    /**
     * 今日清运详情
     */
    private MutableLiveData<TodayRouteDetailBean> todayRoute;

    /**
     * Shared by both loadWaitPayList overloads, so the list filtered by machineType and the
     * unfiltered list overwrite each other in this one holder.
     */
    private MutableLiveData<WaitPayListOrderBean> waitPayList;

    /**
     * Written by loadEstimaterPriceByType. loadEstimaterPrice fills estimaterPrice instead, so an
     * observer of one never receives the other's estimate.
     */
    private MutableLiveData<EstimaterPriceBean> estimaterPriceByType;

    /**
     * Written by loadLoadRouteDetail.
     */
    private MutableLiveData<LoadRouteDetailBean> loadRouteDetail;

    /**
     * Written by loadScopeResult, which calls repository.loadBaseBeanByScope.
     */
    private MutableLiveData<BaseBean> scopeResult;

    /**
     * Written by loadTenantryStatistics and exposed only as LiveData.
     */
    private MutableLiveData<TenantryProjectStatisticsBean> tenantryStatistics;

    /**
     * Written by loadBaseResult, the request that goes through the plain repository.loadBaseBean.
     */
    private MutableLiveData<BaseBean> baseResult;

    /**
     * Written by submitTypeRequest. Its status handling differs from the other submit methods; see
     * that method.
     */
    private MutableLiveData<RequestResultBean> typeSubmitResult;

    /**
     * Written by loadModifyRecordDetailWithDialog, but only after ViewUtils3.checkLoginThen lets
     * the request start.
     */
    private MutableLiveData<ModifyRecordDetailBean> modifyRecordDetail;

    /**
     * Two writers: loadFalsifyListMoneyByOrder with an order id and queryFalsifyListMoney with a
     * String map. Observers see whichever posted last.
     */
    private MutableLiveData<QueryFalsifyListMoney> falsifyListMoneyByOrder;

    /**
     * Written by loadDamageResult, which calls repository.loadBaseBeanByDamage.
     */
    private MutableLiveData<BaseBean> damageResult;

    /**
     * Three writers: submitOrderOperate, submitOrderRequest and submitOrderCode. An observer
     * cannot tell from the value which of them produced it.
     */
    private MutableLiveData<RequestResultBean> orderOperateResult;

    /**
     * Written by loadHomeStatics, the only request here that takes no arguments at all.
     */
    private MutableLiveData<HomeStaticsResult> homeStatics;

    /**
     * Written by loadFlagResult.
     */
    private MutableLiveData<BaseBean> flagResult;

    /**
     * Written by loadSiteList. loadSiteListByType has its own holder of the same type, so the two
     * lists never replace each other.
     */
    private MutableLiveData<SiteListBean> siteList;

    /**
     * Written by loadVehicleList.
     */
    private MutableLiveData<VehicleListBean> vehicleList;

    /**
     * Written by loadSiteListByType.
     */
    private MutableLiveData<SiteListBean> siteListByType;

    /**
     * Written by loadRegionResult.
     */
    private MutableLiveData<BaseBean> regionResult;

    /**
     * 清运路线统计detail
     */
    private MutableLiveData<RouteStatisticsDetailBean> routeStatistics;

    /**
     * Written by loadLiquidationResult. getLiquidationResult hands it out typed as LiveData, so
     * that method is its only writer.
     */
    private MutableLiveData<BaseBean> liquidationResult;

    /**
     * Written by loadTradePayRoute.
     */
    private MutableLiveData<TradePayRouteBean> tradePayRoute;

    /**
     * Written by loadLiquidatedDamages.
     */
    private MutableLiveData<LiquidatedDamagesDetailBean> liquidatedDamages;

    /**
     * Written by loadTrace for one order id and a start and end pair. A new query replaces the
     * previous trace.
     */
    private MutableLiveData<TraceBean> trace;

    /**
     * Written by loadRouteResult, which calls repository.loadBaseBeanByTrace rather than any
     * route-named repository method.
     */
    private MutableLiveData<BaseBean> routeResult;
    private MutableLiveData<BaseBean> recordStatus;
    /**
     * Written by collectOwner through getCollectOwnerResult, so it exists even if no screen
     * requested it first.
     */
    private MutableLiveData<BaseBean> collectOwnerResult;
    /**
     * Written by removeCollectedOwner through getRemoveOwnerResult, with the same call-order
     * independence as collectOwnerResult.
     */
    private MutableLiveData<BaseBean> removeOwnerResult;

    /**
     * Written by loadSurchargeMachine.
     */
    private MutableLiveData<BaseBean> surchargeMachineResult;

    /**
     * Written by loadClockInCheck.
     */
    private MutableLiveData<CheckClockInTimeAndMachineRouteBean> clockInCheck;

    /**
     * Written by loadLocationByMachineNos, which passes a list of machine numbers inside its
     * parameter map.
     */
    private MutableLiveData<LocationByManyMachineNoBean> machineLocation;

    /**
     * Written by loadModifyRecordListWithDialog after the login check lets the request run.
     */
    private MutableLiveData<ModifyRecordListBean> modifyRecordList;

    /**
     * Written by loadMoreAbsorption.
     */
    private MutableLiveData<MoreAbsorptionFieldBean> moreAbsorptionField;

    /**
     * Written by loadEstimaterPrice.
     */
    private MutableLiveData<EstimaterPriceBean> estimaterPrice;

    /**
     * Three writers: loadNewOrder, loadNewOrderWithDialog and loadNewOrderByIndex, each through a
     * different repository call. The newest post wins.
     */
    private MutableLiveData<NewOrderInfor> newOrderInfor;

    /**
     * Written only by loadLatestOrderInfor, so the three new-order loaders never disturb it
     * despite the shared NewOrderInfor type.
     */
    private MutableLiveData<NewOrderInfor> latestOrderInfor;

    /**
     * Written by loadProjectOrderDetail.
     */
    private MutableLiveData<ProjectOrderDetailBean> projectOrderDetail;

    /**
     * Written by submitModifyRequest.
     */
    private MutableLiveData<RequestResultBean> modifyResult;

    /**
     * Written by updateOrderStatus.
     */
    private MutableLiveData<RequestResultBean> orderStatusResult;

    /**
     * Written by submitConfirmRequest.
     */
    private MutableLiveData<RequestResultBean> confirmResult;

    /**
     * Written by updateMachineStatus. updateCarStatus takes the same arguments but reports to
     * carStatusResult instead.
     */
    private MutableLiveData<RequestResultBean> machineStatusResult;

    /**
     * Two writers: loadMachineInfor with a parameter map and loadMachineInforByNo with a code
     * string. Both post the same MachineInfor type here.
     */
    private MutableLiveData<MachineInfor> machineInfor;

    /**
     * Two writers: loadOrderDetailByItemId with a long item id and loadOrderDetail with a String
     * order id.
     */
    private MutableLiveData<OrderDetailInfo> orderDetail;

    /**
     * Written only by loadOrderDetailById, the detail request that sends no token.
     */
    private MutableLiveData<OrderDetailInfo> orderDetailById;

    /**
     * Written by loadPublishOrder.
     */
    private MutableLiveData<PublishOrderResult> publishOrderResult;

    /**
     * Written by loadCapacity after it turns the city id string into an Integer.
     */
    private MutableLiveData<CapacityBean> capacity;

    /**
     * Written by loadRouteInfo.
     */
    private MutableLiveData<RouteInfo> routeInfo;

    /**
     * Written by loadRefuseRule.
     */
    private MutableLiveData<RefuseRuleInfor> refuseRule;

    /**
     * Written by loadOwnerSurcharge. ownerSurchargeInfoResult holds the answer of the companion
     * info request.
     */
    private MutableLiveData<BaseBean> ownerSurchargeResult;

    /**
     * Written by loadOwnerSurchargeInfo.
     */
    private MutableLiveData<BaseBean> ownerSurchargeInfoResult;

    /**
     * Written by submitCodeRequest.
     */
    private MutableLiveData<RequestResultBean> codeSubmitResult;

    /**
     * Written by loadTokenResult.
     */
    private MutableLiveData<BaseBean> tokenResult;

    /**
     * Written by updateCarStatus.
     */
    private MutableLiveData<RequestResultBean> carStatusResult;

    /**
     * Written by loadCarLocation.
     */
    private MutableLiveData<CarLocationBean> carLocation;

    /**
     * Written by loadAdditionalCharges.
     */
    private MutableLiveData<AdditionalCharges> additionalCharges;

    /**
     * Only forwards the Application to AbsViewModel. No holder is created here; each one waits for
     * its getter.
     */
    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Same lazy pattern as every getter in this class. The first call creates an empty holder and
     * later calls return that same instance, so observers registered at different times share one
     * stream.
     */
    public MutableLiveData<BaseBean> getRouteResult() {
        if (routeResult == null) {
            routeResult = new MutableLiveData<>();
        }
        return routeResult;
    }

    /**
     * Filled by resumeWork and handleOrderHint.
     */
    public MutableLiveData<BaseBean> getRecordStatus() {
        if (recordStatus == null) {
            recordStatus = new MutableLiveData<>();
        }
        return recordStatus;
    }

    /**
     * Also called from inside collectOwner's success callback, so that request does not depend on
     * an observer having called this first.
     */
    public MutableLiveData<BaseBean> getCollectOwnerResult() {
        if (collectOwnerResult == null) {
            collectOwnerResult = new MutableLiveData<>();
        }
        return collectOwnerResult;
    }

    /**
     * Also called from inside removeCollectedOwner's success callback, for the same reason as
     * getCollectOwnerResult.
     */
    public MutableLiveData<BaseBean> getRemoveOwnerResult() {
        if (removeOwnerResult == null) {
            removeOwnerResult = new MutableLiveData<>();
        }
        return removeOwnerResult;
    }

    /**
     * loadTrace posts to the field directly, so this must have run before a trace request
     * completes.
     */
    public MutableLiveData<TraceBean> getTrace() {
        if (trace == null) {
            trace = new MutableLiveData<>();
        }
        return trace;
    }

    public MutableLiveData<BaseBean> getDamageResult() {
        if (damageResult == null) {
            damageResult = new MutableLiveData<>();
        }
        return damageResult;
    }

    public MutableLiveData<TradePayRouteBean> getTradePayRoute() {
        if (tradePayRoute == null) {
            tradePayRoute = new MutableLiveData<>();
        }
        return tradePayRoute;
    }

    public MutableLiveData<LiquidatedDamagesDetailBean> getLiquidatedDamages() {
        if (liquidatedDamages == null) {
            liquidatedDamages = new MutableLiveData<>();
        }
        return liquidatedDamages;
    }

    public MutableLiveData<HomeStaticsResult> getHomeStatics() {
        if (homeStatics == null) {
            homeStatics = new MutableLiveData<>();
        }
        return homeStatics;
    }

    /**
     * Returned as LiveData, so callers can observe but cannot post without a cast. Getters such as
     * getDamageResult return MutableLiveData and leave posting open to callers.
     */
    public LiveData<BaseBean> getLiquidationResult() {
        if (liquidationResult == null) {
            liquidationResult = new MutableLiveData<>();
        }
        return liquidationResult;
    }

    /**
     * Also called from queryFalsifyListMoney, which makes that writer independent of call order.
     * loadFalsifyListMoneyByOrder writes the field directly.
     */
    public MutableLiveData<QueryFalsifyListMoney> getFalsifyListMoneyByOrder() {
        if (falsifyListMoneyByOrder == null) {
            falsifyListMoneyByOrder = new MutableLiveData<>();
        }
        return falsifyListMoneyByOrder;
    }

    public MutableLiveData<QueryFalsifyListMoney> getFalsifyListMoney() {
        if (falsifyListMoney == null) {
            falsifyListMoney = new MutableLiveData<>();
        }
        return falsifyListMoney;
    }

    public MutableLiveData<ModifyRecordDetailBean> getModifyRecordDetail() {
        if (modifyRecordDetail == null) {
            modifyRecordDetail = new MutableLiveData<>();
        }
        return modifyRecordDetail;
    }

    public MutableLiveData<BaseBean> getSurchargeMachineResult() {
        if (surchargeMachineResult == null) {
            surchargeMachineResult = new MutableLiveData<>();
        }
        return surchargeMachineResult;
    }

    public MutableLiveData<CheckClockInTimeAndMachineRouteBean> getClockInCheck() {
        if (clockInCheck == null) {
            clockInCheck = new MutableLiveData<>();
        }
        return clockInCheck;
    }

    public MutableLiveData<LocationByManyMachineNoBean> getMachineLocation() {
        if (machineLocation == null) {
            machineLocation = new MutableLiveData<>();
        }
        return machineLocation;
    }

    public MutableLiveData<ModifyRecordListBean> getModifyRecordList() {
        if (modifyRecordList == null) {
            modifyRecordList = new MutableLiveData<>();
        }
        return modifyRecordList;
    }

    public MutableLiveData<BaseBean> getBaseResult() {
        if (baseResult == null) {
            baseResult = new MutableLiveData<>();
        }
        return baseResult;
    }

    /**
     * Typed as LiveData; loadTenantryStatistics is the only writer.
     */
    public LiveData<TenantryProjectStatisticsBean> getTenantryStatistics() {
        if (tenantryStatistics == null) {
            tenantryStatistics = new MutableLiveData<>();
        }
        return tenantryStatistics;
    }

    public LiveData<RequestResultBean> getTypeSubmitResult() {
        if (typeSubmitResult == null) {
            typeSubmitResult = new MutableLiveData<>();
        }
        return typeSubmitResult;
    }

    public LiveData<ProjectWaitPayData> getProjectWaitPay() {
        if (projectWaitPay == null) {
            projectWaitPay = new MutableLiveData<>();
        }
        return projectWaitPay;
    }

    public LiveData<BaseBean> getScopeResult() {
        if (scopeResult == null) {
            scopeResult = new MutableLiveData<>();
        }
        return scopeResult;
    }

    public LiveData<ProjectOrderListBean> getProjectOrderList() {
        if (projectOrderList == null) {
            projectOrderList = new MutableLiveData<>();
        }
        return projectOrderList;
    }

    /**
     * Returned as MutableLiveData, so a screen may post into this holder as well as
     * loadLoadErrorOrNormal.
     */
    public MutableLiveData<LoadErrorOrNormal> getLoadErrorOrNormal() {
        if (loadErrorOrNormal == null) {
            loadErrorOrNormal = new MutableLiveData<>();
        }
        return loadErrorOrNormal;
    }

    public MutableLiveData<LoadRouteDetailBean> getLoadRouteDetail() {
        if (loadRouteDetail == null) {
            loadRouteDetail = new MutableLiveData<>();
        }
        return loadRouteDetail;
    }

    public MutableLiveData<BaseBean> getOwnerResult() {
        if (ownerResult == null) {
            ownerResult = new MutableLiveData<>();
        }
        return ownerResult;
    }

    public LiveData<ScanProjectUserBean> getScanProjectUser() {
        if (scanProjectUser == null) {
            scanProjectUser = new MutableLiveData<>();
        }
        return scanProjectUser;
    }

    public LiveData<ProjectOrderDetailBean> getProjectOrderDetail() {
        if (projectOrderDetail == null) {
            projectOrderDetail = new MutableLiveData<>();
        }
        return projectOrderDetail;
    }

    public LiveData<NewOrderInfor> getLatestOrderInfor() {
        if (latestOrderInfor == null) {
            latestOrderInfor = new MutableLiveData<>();
        }
        return latestOrderInfor;
    }

    public MutableLiveData<EstimaterPriceBean> getEstimaterPriceByType() {
        if (estimaterPriceByType == null) {
            estimaterPriceByType = new MutableLiveData<>();
        }
        return estimaterPriceByType;
    }

    /**
     * Also called by the three-argument loadWaitPayList, so that overload can run before any
     * observer exists. The four-argument overload writes the field directly and needs this called
     * first.
     */
    public MutableLiveData<WaitPayListOrderBean> getWaitPayList() {
        if (waitPayList == null) {
            waitPayList = new MutableLiveData<>();
        }
        return waitPayList;
    }

    public LiveData<BaseBean> getFalsifyOrderResult() {
        if (falsifyOrderResult == null) {
            falsifyOrderResult = new MutableLiveData<>();
        }
        return falsifyOrderResult;
    }

    public LiveData<RequestResultBean> getCancelOrderResult() {
        if (cancelOrderResult == null) {
            cancelOrderResult = new MutableLiveData<>();
        }
        return cancelOrderResult;
    }

    public LiveData<CarCollectorListBean> getCarCollectorList() {
        if (carCollectorList == null) {
            carCollectorList = new MutableLiveData<>();
        }
        return carCollectorList;
    }

    public LiveData<RunInMachineBean> getRunInMachine() {
        if (runInMachine == null) {
            runInMachine = new MutableLiveData<>();
        }
        return runInMachine;
    }

    public LiveData<AdditionalCharges> getAdditionalCharges() {
        if (additionalCharges == null) {
            additionalCharges = new MutableLiveData<>();
        }
        return additionalCharges;
    }

    public LiveData<CarLocationBean> getCarLocation() {
        if (carLocation == null) {
            carLocation = new MutableLiveData<>();
        }
        return carLocation;
    }

    public LiveData<RequestResultBean> getCarStatusResult() {
        if (carStatusResult == null) {
            carStatusResult = new MutableLiveData<>();
        }
        return carStatusResult;
    }

    public MutableLiveData<BaseBean> getTokenResult() {
        if (tokenResult == null) {
            tokenResult = new MutableLiveData<>();
        }
        return tokenResult;
    }

    public MutableLiveData<RequestResultBean> getCodeSubmitResult() {
        if (codeSubmitResult == null) {
            codeSubmitResult = new MutableLiveData<>();
        }
        return codeSubmitResult;
    }

    public LiveData<BaseBean> getOwnerSurchargeResult() {
        if (ownerSurchargeResult == null) {
            ownerSurchargeResult = new MutableLiveData<>();
        }
        return ownerSurchargeResult;
    }

    public LiveData<BaseBean> getOwnerSurchargeInfoResult() {
        if (ownerSurchargeInfoResult == null) {
            ownerSurchargeInfoResult = new MutableLiveData<>();
        }
        return ownerSurchargeInfoResult;
    }

    public LiveData<RequestResultBean> getOrderStatusResult() {
        if (orderStatusResult == null) {
            orderStatusResult = new MutableLiveData<>();
        }
        return orderStatusResult;
    }

    public LiveData<RequestResultBean> getMachineStatusResult() {
        if (machineStatusResult == null) {
            machineStatusResult = new MutableLiveData<>();
        }
        return machineStatusResult;
    }

    public LiveData<RequestResultBean> getConfirmResult() {
        if (confirmResult == null) {
            confirmResult = new MutableLiveData<>();
        }
        return confirmResult;
    }

    public LiveData<RefuseRuleInfor> getRefuseRule() {
        if (refuseRule == null) {
            refuseRule = new MutableLiveData<>();
        }
        return refuseRule;
    }

    public LiveData<RouteInfo> getRouteInfo() {
        if (routeInfo == null) {
            routeInfo = new MutableLiveData<>();
        }
        return routeInfo;
    }

    public LiveData<CapacityBean> getCapacity() {
        if (capacity == null) {
            capacity = new MutableLiveData<>();
        }
        return capacity;
    }

    public LiveData<PublishOrderResult> getPublishOrderResult() {
        if (publishOrderResult == null) {
            publishOrderResult = new MutableLiveData<>();
        }
        return publishOrderResult;
    }

    public LiveData<OrderDetailInfo> getOrderDetail() {
        if (orderDetail == null) {
            orderDetail = new MutableLiveData<>();
        }
        return orderDetail;
    }

    public LiveData<OrderDetailInfo> getOrderDetailById() {
        if (orderDetailById == null) {
            orderDetailById = new MutableLiveData<>();
        }
        return orderDetailById;
    }

    public MutableLiveData<MachineInfor> getMachineInfor() {
        if (machineInfor == null) {
            machineInfor = new MutableLiveData<>();
        }
        return machineInfor;
    }

    public MutableLiveData<RequestResultBean> getModifyResult() {
        if (modifyResult == null) {
            modifyResult = new MutableLiveData<>();
        }
        return modifyResult;
    }

    /**
     * Returns the holder shared by the three new-order loaders.
     */
    public MutableLiveData<NewOrderInfor> getNewOrderInfor() {
        if (newOrderInfor == null) {
            newOrderInfor = new MutableLiveData<>();
        }
        return newOrderInfor;
    }

    public MutableLiveData<RequestResultBean> getOrderOperateResult() {
        if (orderOperateResult == null) {
            orderOperateResult = new MutableLiveData<>();
        }
        return orderOperateResult;
    }

    public MutableLiveData<MoreAbsorptionFieldBean> getMoreAbsorptionField() {
        if (moreAbsorptionField == null) {
            moreAbsorptionField = new MutableLiveData<>();
        }
        return moreAbsorptionField;
    }

    public MutableLiveData<EstimaterPriceBean> getEstimaterPrice() {
        if (estimaterPrice == null) {
            estimaterPrice = new MutableLiveData<>();
        }
        return estimaterPrice;
    }

    public MutableLiveData<QueryCancleOrder> getQueryCancelOrder() {
        if (queryCancelOrder == null) {
            queryCancelOrder = new MutableLiveData<>();
        }
        return queryCancelOrder;
    }

    public MutableLiveData<BaseBean> getFlagResult() {
        if (flagResult == null) {
            flagResult = new MutableLiveData<>();
        }
        return flagResult;
    }

    public MutableLiveData<SiteListBean> getSiteList() {
        if (siteList == null) {
            siteList = new MutableLiveData<>();
        }
        return siteList;
    }

    public MutableLiveData<VehicleListBean> getVehicleList() {
        if (vehicleList == null) {
            vehicleList = new MutableLiveData<>();
        }
        return vehicleList;
    }

    public MutableLiveData<SiteListBean> getSiteListByType() {
        if (siteListByType == null) {
            siteListByType = new MutableLiveData<>();
        }
        return siteListByType;
    }

    public MutableLiveData<BaseBean> getRegionResult() {
        if (regionResult == null) {
            regionResult = new MutableLiveData<>();
        }
        return regionResult;
    }

    public MutableLiveData<BaseBean> getZoneResult() {
        if (zoneResult == null) {
            zoneResult = new MutableLiveData<>();
        }
        return zoneResult;
    }

    public MutableLiveData<ManagerListBean> getManagerList() {
        if (managerList == null) {
            managerList = new MutableLiveData<>();
        }
        return managerList;
    }

    public MutableLiveData<BaseBean> getPageResult() {
        if (pageResult == null) {
            pageResult = new MutableLiveData<>();
        }
        return pageResult;
    }

    public MutableLiveData<TodayStatisticsDetailBean> getTodayStatistics() {
        if (todayStatistics == null) {
            todayStatistics = new MutableLiveData<>();
        }
        return todayStatistics;
    }

    public MutableLiveData<TodayRouteDetailBean> getTodayRoute() {
        if (todayRoute == null) {
            todayRoute = new MutableLiveData<>();
        }
        return todayRoute;
    }

    public MutableLiveData<RouteStatisticsDetailBean> getRouteStatistics() {
        if (routeStatistics == null) {
            routeStatistics = new MutableLiveData<>();
        }
        return routeStatistics;
    }

    /**
     * Never posts "3" before the request. On error the raw message goes into loadState, so
     * loadState observers receive free text as well as the numeric codes. onComplete shows the
     * network-error toast and posts no state.
     */
    public void submitOrderOperate(String token, HashMap<String, Object> params) {
        repository.submitOrderOperate(token, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                // The bean is posted before "4". Several other methods post "4" first, so
                // observers should not rely on the order between the two holders.
                orderOperateResult.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Paged by currentPage and pageSize and filtered by machineType. The three-argument overload
     * at the end of the class calls a different repository overload without machineType but fills
     * the same waitPayList.
     */
    public void loadWaitPayList(String token, int currentPage, int pageSize, int machineType) {
        repository.loadWaitPayList(token, currentPage, pageSize, machineType, new ResultCallback<WaitPayListOrderBean>() {
            @Override
            public void onSuccess(WaitPayListOrderBean bean) {
                waitPayList.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                // The message is discarded and the fixed code "2" is posted instead, unlike the
                // methods that forward msg.
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Sends no token. "3" is posted only when showLoading is true, so a silent refresh still ends
     * with "4", an error text or "1" from the callback.
     */
    public void loadMoreAbsorption(HashMap<String, Object> params, boolean showLoading) {
        if (showLoading) {
            loadState.postValue("3");
        }
        repository.loadMoreAbsorptionFields(params, new ResultCallback<MoreAbsorptionFieldBean>() {
            @Override
            public void onSuccess(MoreAbsorptionFieldBean bean) {
                moreAbsorptionField.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String errorMsg) {
                // The error text itself, not a fixed code, goes into loadState.
                loadState.postValue(errorMsg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Token-free like loadEstimaterPriceByType. The two differ only in the repository call and the
     * holder they fill, and neither posts "3" first.
     */
    public void loadEstimaterPrice(HashMap<String, Object> params) {
        repository.loadEstimaterPrice(params, new ResultCallback<EstimaterPriceBean>() {
            @Override
            public void onSuccess(EstimaterPriceBean bean) {
                estimaterPrice.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String errorMsg) {
                loadState.postValue(errorMsg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Same status handling as loadEstimaterPrice but fills estimaterPriceByType from
     * repository.loadEstimaterPriceByType.
     */
    public void loadEstimaterPriceByType(HashMap<String, Object> params) {
        repository.loadEstimaterPriceByType(params, new ResultCallback<EstimaterPriceBean>() {
            @Override
            public void onSuccess(EstimaterPriceBean bean) {
                estimaterPriceByType.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String errorMsg) {
                loadState.postValue(errorMsg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * One of three writers of newOrderInfor, together with loadNewOrderWithDialog and
     * loadNewOrderByIndex. A screen that fires more than one of them sees whichever result posts
     * last.
     */
    public void loadNewOrder(String token, HashMap<String, Object> params, boolean showLoading) {
        if (showLoading) {
            loadState.postValue("3");
        }
        repository.loadNewOrderInfor(token, params, new ResultCallback<NewOrderInfor>() {
            @Override
            public void onSuccess(NewOrderInfor infor) {
                newOrderInfor.postValue(infor);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                // Errors collapse to "2"; the message from the repository is not kept anywhere.
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Always posts "3", unlike the list loaders that take a showLoading flag.
     */
    public void loadProjectOrderList(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        //请求网络
        repository.loadProjectOrderList(token, params, new ResultCallback<ProjectOrderListBean>() {
            @Override
            public void onSuccess(ProjectOrderListBean bean) {
                projectOrderList.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * No "3" is posted first. Success posts "4" before the bean, error forwards msg, and
     * onComplete only toasts.
     */
    public void loadBaseResult(String token, HashMap<String, Object> params) {
        //请求网络
        repository.loadBaseBean(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                baseResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * The whole request, including the optional "3", runs inside the lambda given to
     * ViewUtils3.checkLoginThen. If that lambda is not invoked, no request starts and loadState is
     * left untouched. The lambda ignores its result argument, and this path uses
     * loadNewOrderInforByOwner but still writes newOrderInfor.
     */
    public void loadNewOrderWithDialog(Activity activity, String token, HashMap<String, Object> params, boolean showDialog) {
        ViewUtils3.checkLoginThen(activity, false, result -> {
            if (showDialog) {
                loadState.postValue("3");
            }
            repository.loadNewOrderInforByOwner(token, params, new ResultCallback<NewOrderInfor>() {
                @Override
                public void onSuccess(NewOrderInfor infor) {
                    newOrderInfor.postValue(infor);
                    loadState.postValue("4");
                }

                @Override
                public void onError(String msg) {
                    loadState.postValue("2");
                }

                @Override
                public void onComplete() {
                    loadState.postValue("1");
                }
            });
        });
    }

    /**
     * Gated by ViewUtils3.checkLoginThen in the same way as loadNewOrderWithDialog. The showDialog
     * flag is read only once the lambda runs.
     */
    public void loadModifyRecordListWithDialog(Activity activity, String token, HashMap<String, Object> params, boolean showDialog) {
        ViewUtils3.checkLoginThen(activity, false, result -> {
            if (showDialog) {
                loadState.postValue("3");
            }
            repository.loadModifyRecordList(token, params, new ResultCallback<ModifyRecordListBean>() {
                @Override
                public void onSuccess(ModifyRecordListBean bean) {
                    modifyRecordList.postValue(bean);
                    loadState.postValue("4");
                }

                @Override
                public void onError(String msg) {
                    loadState.postValue("2");
                }

                @Override
                public void onComplete() {
                    loadState.postValue("1");
                }
            });
        });
    }

    /**
     * Takes no dialog flag and never posts "3". The request is still gated by
     * ViewUtils3.checkLoginThen, and success posts the bean before "4".
     */
    public void loadModifyRecordDetailWithDialog(Activity activity, String token, HashMap<String, Object> params) {
        ViewUtils3.checkLoginThen(activity, false, result -> repository.loadModifyRecordDetail(token, params, new ResultCallback<ModifyRecordDetailBean>() {
            @Override
            public void onSuccess(ModifyRecordDetailBean bean) {
                modifyRecordDetail.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        }));
    }

    /**
     * Calls repository.createNewOrder, passing index and isShow through unchanged; no range check
     * on index happens here. The result lands in the shared newOrderInfor.
     */
    public void loadNewOrderByIndex(String token, int index, String isShow, boolean showDialog) {
        if (showDialog) {
            loadState.postValue("3");
        }
        repository.createNewOrder(token, index, isShow, new ResultCallback<NewOrderInfor>() {
            @Override
            public void onSuccess(NewOrderInfor infor) {
                newOrderInfor.postValue(infor);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * No "3" is posted. Success fills modifyResult then posts "4", error forwards msg, and
     * onComplete toasts without touching loadState.
     */
    public void submitModifyRequest(String token, HashMap<String, Object> params) {
        repository.submitModifyRequest(token, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                modifyResult.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Same flow as submitModifyRequest, with submitConfirmRequest on the repository and
     * confirmResult as the holder.
     */
    public void submitConfirmRequest(String token, HashMap<String, Object> params) {
        repository.submitConfirmRequest(token, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                confirmResult.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * orderId, index and siteId go to the repository unchecked, so a zero orderId or a null siteId
     * reaches it as given. The result lands in orderStatusResult.
     */
    public void updateOrderStatus(String token, long orderId, int index, String siteId) {
        repository.updateOrderStatus(token, orderId, index, siteId, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                orderStatusResult.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Shares machineInfor with loadMachineInforByNo, which looks the machine up by a code string
     * instead of a parameter map.
     */
    public void loadMachineInfor(String token, HashMap<String, Object> params, boolean showLoading) {
        if (showLoading) {
            loadState.postValue("3");
        }
        //请求网络
        repository.loadMachineInfor(token, params, new ResultCallback<MachineInfor>() {
            @Override
            public void onSuccess(MachineInfor machine) {
                machineInfor.postValue(machine);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * isLoading plays the same role as showLoading elsewhere: when it is false no "3" is posted,
     * but the callback's codes still are.
     */
    public void loadAdditionalCharges(String token, HashMap<String, Object> params, boolean isLoading) {
        if (isLoading) {
            loadState.postValue("3");
        }
        repository.loadAdditionalCharges(token, params, new ResultCallback<AdditionalCharges>() {
            @Override
            public void onSuccess(AdditionalCharges charges) {
                additionalCharges.postValue(charges);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Unlike the other submit methods, errors post "2" instead of msg and onComplete posts "1"
     * instead of toasting.
     */
    public void submitTypeRequest(String token, HashMap<String, Object> params) {
        repository.submitRequestByType(token, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                typeSubmitResult.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Posts no "3". The machineId is sent as given and the bean goes to runInMachine.
     */
    public void loadRunInMachine(String token, long machineId) {
        repository.loadRunInMachine(token, machineId, new ResultCallback<RunInMachineBean>() {
            @Override
            public void onSuccess(RunInMachineBean bean) {
                runInMachine.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Repository lookup by code; writes the same machineInfor that loadMachineInfor fills, so the
     * two overwrite each other.
     */
    public void loadMachineInforByNo(String token, String code, boolean isLoading) {
        if (isLoading) {
            loadState.postValue("3");
        }
        repository.loadMachineInforByCode(token, code, new ResultCallback<MachineInfor>() {
            @Override
            public void onSuccess(MachineInfor machine) {
                machineInfor.postValue(machine);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Always posts "3". It writes orderDetail, the same holder loadOrderDetail fills from a String
     * id, while loadOrderDetailById writes orderDetailById.
     */
    public void loadOrderDetailByItemId(String token, long orderItemId) {
        loadState.postValue("3");
        repository.loadOrderDetailByItemId(token, orderItemId, new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onSuccess(OrderDetailInfo info) {
                orderDetail.postValue(info);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Sends no token, as do loadMoreAbsorption, both estimate loaders, loadCapacity and
     * loadHomeStatics. Its result goes to a holder of its own so it never replaces a token-based
     * detail.
     */
    public void loadOrderDetailById(String orderId) {
        loadState.postValue("3");
        repository.loadOrderDetail(orderId, new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onSuccess(OrderDetailInfo info) {
                loadState.postValue("4");
                orderDetailById.postValue(info);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * The String-id counterpart of loadOrderDetailByItemId. Here "4" is posted before the bean,
     * the reverse of that method.
     */
    public void loadOrderDetail(String token, String orderId) {
        loadState.postValue("3");
        repository.loadOrderDetailInfo(token, orderId, new ResultCallback<OrderDetailInfo>() {
            @Override
            public void onSuccess(OrderDetailInfo info) {
                loadState.postValue("4");
                orderDetail.postValue(info);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Posts "3" first and forwards any error text. onComplete builds a long Toast from
     * App.getInstance().getContext() with a fixed message instead of calling
     * ToastUtils.showNetworkError, and posts no state.
     */
    public void loadPublishOrder(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        //请求网络
        repository.publishOrder(token, params, new ResultCallback<PublishOrderResult>() {
            @Override
            public void onSuccess(PublishOrderResult result) {
                loadState.postValue("4");
                publishOrderResult.postValue(result);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "网络不给力，请稍后重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The second of three writers of orderOperateResult. It differs from submitOrderOperate only
     * in the repository call and in posting "4" before the bean.
     */
    public void submitOrderRequest(String token, HashMap<String, Object> params) {
        repository.submitOrderRequest(token, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                loadState.postValue("4");
                orderOperateResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * The third writer of orderOperateResult. It sends a single code string instead of a parameter
     * map.
     */
    public void submitOrderCode(String token, String code) {
        repository.submitOrderCode(token, code, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                loadState.postValue("4");
                orderOperateResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * cityId must be a decimal integer string. For "310", the value 310 is stored under "cityId";
     * null or "31a" makes Integer.valueOf throw NumberFormatException here, before any request is
     * sent or any state is posted.
     */
    public void loadCapacity(String cityId) {
        HashMap<String, Object> map = new HashMap<>();
        // The map carries a boxed Integer, so the repository receives a number and not the
        // original string.
        map.put("cityId", Integer.valueOf(cityId));
        repository.loadCapacity(map, new ResultCallback<CapacityBean>() {
            @Override
            public void onSuccess(CapacityBean bean) {
                loadState.postValue("4");
                capacity.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Posts "3" first. Errors collapse to "2" and onComplete posts "1", the same pattern as the
     * detail loaders.
     */
    public void loadRouteInfo(String token, String orderId) {
        loadState.postValue("3");
        //请求网络
        repository.loadRouteInfo(token, orderId, new ResultCallback<RouteInfo>() {
            @Override
            public void onSuccess(RouteInfo info) {
                loadState.postValue("4");
                routeInfo.postValue(info);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Posts "3" first. The bean goes to machineLocation, errors forward msg, and onComplete toasts
     * without posting a closing state.
     */
    public void loadLocationByMachineNos(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        //请求网络
        repository.loadLocationByMachineNos(token, params, new ResultCallback<LocationByManyMachineNoBean>() {
            @Override
            public void onSuccess(LocationByManyMachineNoBean bean) {
                loadState.postValue("4");
                machineLocation.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Same flow as loadLocationByMachineNos, with repository.loadRefuseRules filling refuseRule.
     */
    public void loadRefuseRule(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        //请求网络
        repository.loadRefuseRules(token, params, new ResultCallback<RefuseRuleInfor>() {
            @Override
            public void onSuccess(RefuseRuleInfor infor) {
                loadState.postValue("4");
                refuseRule.postValue(infor);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Same arguments as updateCarStatus, but it calls repository.submitMachineStatus, fills
     * machineStatusResult and posts "3" first, which updateCarStatus does not.
     */
    public void updateMachineStatus(String token, long machineId, int carStatus) {
        loadState.postValue("3");
        //请求网络
        repository.submitMachineStatus(token, machineId, carStatus, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                loadState.postValue("4");
                machineStatusResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Posts "3", then fills ownerSurchargeResult on success. The companion loadOwnerSurchargeInfo
     * has the identical flow but its own holder.
     */
    public void loadOwnerSurcharge(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadOwnerSurcharge(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                ownerSurchargeResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Separate holder from loadOwnerSurcharge, so the two answers can be observed side by side.
     */
    public void loadOwnerSurchargeInfo(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadOwnerSurchargeInfo(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                ownerSurchargeInfoResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * onComplete posts "1" where the neighbouring submit methods toast. No "3" is posted first.
     */
    public void submitCodeRequest(String token, String code) {
        repository.submitRequestByCode(token, code, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                loadState.postValue("4");
                codeSubmitResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Sends only the token. Success posts "4" and the bean to tokenResult, and errors forward msg.
     */
    public void loadTokenResult(String token) {
        repository.loadTokenResult(token, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                tokenResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Posts no "3", unlike updateMachineStatus. The result goes to carStatusResult.
     */
    public void updateCarStatus(String token, long machineId, int carStatus) {
        repository.submitCarStatus(token, machineId, carStatus, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                loadState.postValue("4");
                carStatusResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * onComplete posts the same "4" as onSuccess, so a "4" on loadState alone does not show that
     * carLocation was updated.
     */
    public void loadCarLocation(String token, long machineId, int machineStatus) {
        repository.loadCarLocation(token, machineId, machineStatus, new ResultCallback<CarLocationBean>() {
            @Override
            public void onSuccess(CarLocationBean bean) {
                loadState.postValue("4");
                carLocation.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("4");
            }
        });
    }

    /**
     * Same shape as the other flag-gated list loaders: "3" only when isShowLoading is true, "2" on
     * error and "1" on complete.
     */
    public void loadCarCollectorList(String token, HashMap<String, Object> params, boolean isShowLoading) {
        if (isShowLoading) {
            loadState.postValue("3");
        }
        repository.loadCarCollectorList(token, params, new ResultCallback<CarCollectorListBean>() {
            @Override
            public void onSuccess(CarCollectorListBean bean) {
                loadState.postValue("4");
                carCollectorList.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Posts "3", then the error text or "1". If onError and onComplete both post before the main
     * thread dispatches, LiveData.postValue keeps only the newer value, so observers may see "1"
     * without the message.
     */
    public void cancelOrder(String token, String orderId) {
        loadState.postValue("3");
        repository.cancelOrder(token, orderId, new ResultCallback<RequestResultBean>() {
            @Override
            public void onSuccess(RequestResultBean bean) {
                loadState.postValue("4");
                cancelOrderResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Mirrors cancelOrder's state sequence but calls repository.falsifyOrder and fills
     * falsifyOrderResult with a BaseBean.
     */
    public void loadFalsifyOrderResult(String token, String orderId) {
        loadState.postValue("3");
        repository.falsifyOrder(token, orderId, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                falsifyOrderResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Writes latestOrderInfor rather than newOrderInfor, so this request can run alongside the
     * new-order loaders. No "3" is posted.
     */
    public void loadLatestOrderInfor(String token, HashMap<String, Object> params) {
        repository.loadLatestOrderInfor(token, params, new ResultCallback<NewOrderInfor>() {
            @Override
            public void onSuccess(NewOrderInfor infor) {
                loadState.postValue("4");
                latestOrderInfor.postValue(infor);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * No "3" is posted. Errors collapse to "2" and onComplete posts "1".
     */
    public void loadProjectOrderDetail(String token, long orderItemId) {
        //请求网络
        repository.loadProjectOrderDetail(token, orderItemId, new ResultCallback<ProjectOrderDetailBean>() {
            @Override
            public void onSuccess(ProjectOrderDetailBean bean) {
                loadState.postValue("4");
                projectOrderDetail.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * All six arguments pass to scanProjectUsers unchanged, including the paging pair. onComplete
     * both toasts and posts "4".
     */
    public void loadScanProjectUser(String token, String projectId, int type, int currentPage, int pageSize, String userName) {
        repository.scanProjectUsers(token, projectId, type, currentPage, pageSize, userName, new ResultCallback<ScanProjectUserBean>() {
            @Override
            public void onSuccess(ScanProjectUserBean bean) {
                loadState.postValue("4");
                scanProjectUser.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                // Posting "4" after the toast replaces any pending error text that onError posted,
                // if the main thread has not yet dispatched it.
                loadState.postValue("4");
            }
        });
    }

    /**
     * Posts "3" first. The error text is forwarded and onComplete posts "1".
     */
    public void loadOwnerResult(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadBaseBeanByOwner(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                ownerResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * The same flow as loadOwnerResult, with repository.loadSurchargeMachineById filling
     * surchargeMachineResult.
     */
    public void loadSurchargeMachine(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadSurchargeMachineById(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                surchargeMachineResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * No "3". Errors collapse to "2".
     */
    public void loadLoadRouteDetail(String token, HashMap<String, Object> params) {
        repository.loadLoadRouteDetail(token, params, new ResultCallback<LoadRouteDetailBean>() {
            @Override
            public void onSuccess(LoadRouteDetailBean bean) {
                loadState.postValue("4");
                loadRouteDetail.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * No "3". Errors forward msg while onComplete posts "1", so the two exit paths use different
     * kinds of value.
     */
    public void loadLoadErrorOrNormal(String token, HashMap<String, Object> params) {
        repository.loadLoadErrorOrNormal(token, params, new ResultCallback<LoadErrorOrNormal>() {
            @Override
            public void onSuccess(LoadErrorOrNormal normal) {
                loadState.postValue("4");
                loadErrorOrNormal.postValue(normal);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Always posts "3"; errors collapse to "2".
     */
    public void loadProjectWaitPay(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadProjectWaitPayData(token, params, new ResultCallback<ProjectWaitPayData>() {
            @Override
            public void onSuccess(ProjectWaitPayData data) {
                loadState.postValue("4");
                projectWaitPay.postValue(data);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Posts "3". onComplete toasts and then posts "4", as loadClockInCheck does.
     */
    public void loadScopeResult(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadBaseBeanByScope(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                scopeResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }
        });
    }

    /**
     * repository.checkClockInTimeAndMachineRoute does the check; this method only relays its bean
     * and states.
     */
    public void loadClockInCheck(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.checkClockInTimeAndMachineRoute(token, params, new ResultCallback<CheckClockInTimeAndMachineRouteBean>() {
            @Override
            public void onSuccess(CheckClockInTimeAndMachineRouteBean bean) {
                loadState.postValue("4");
                clockInCheck.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }
        });
    }

    /**
     * The showDialog flag gates only the "3"; the later codes are always posted. The bean is
     * posted before "4".
     */
    public void loadTenantryStatistics(String token, HashMap<String, Object> params, boolean showDialog) {
        if (showDialog) {
            loadState.postValue("3");
        }
        repository.loadTenantryProjectStatistics(token, params, new ResultCallback<TenantryProjectStatisticsBean>() {
            @Override
            public void onSuccess(TenantryProjectStatisticsBean bean) {
                tenantryStatistics.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Success posts the bean alone, so the last state an observer sees from this call comes from
     * onError or onComplete.
     */
    public void loadQueryCancelOrder(String token, String orderId) {
        repository.queryCancelOrder(token, orderId, new ResultCallback<QueryCancleOrder>() {
            @Override
            public void onSuccess(QueryCancleOrder order) {
                queryCancelOrder.postValue(order);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * userId and extra pass through unchanged. Like loadQueryCancelOrder, success posts no status
     * code.
     */
    public void loadFalsifyListMoney(String token, String userId, String extra) {
        repository.queryFalsifyListMoney(token, userId, extra, new ResultCallback<QueryFalsifyListMoney>() {
            @Override
            public void onSuccess(QueryFalsifyListMoney money) {
                falsifyListMoney.postValue(money);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Shares falsifyListMoneyByOrder with queryFalsifyListMoney. This one takes a single orderId,
     * the other a String-valued map.
     */
    public void loadFalsifyListMoneyByOrder(String token, String orderId) {
        repository.queryFalsifyListMoneyByOrder(token, orderId, new ResultCallback<QueryFalsifyListMoney>() {
            @Override
            public void onSuccess(QueryFalsifyListMoney money) {
                falsifyListMoneyByOrder.postValue(money);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * 加载首页统计
     */
    public void loadHomeStatics() {
        // No token or parameters are sent. Success posts only the bean, and homeStatics must
        // already exist because the getter is not used here.
        repository.loadHomeStatics(new ResultCallback<HomeStaticsResult>() {
            @Override
            public void onSuccess(HomeStaticsResult result) {
                homeStatics.postValue(result);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * No "3". onComplete toasts and posts no state.
     */
    public void loadFlagResult(String token, HashMap<String, Object> params) {
        repository.loadBaseBeanByFlag(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                flagResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * 场地列表
     */
    public void loadSiteList(String token, HashMap<String, Object> params) {
        // No "3" here, unlike loadSiteListByType. The two write separate holders.
        repository.loadSiteList(token, params, new ResultCallback<SiteListBean>() {
            @Override
            public void onSuccess(SiteListBean bean) {
                loadState.postValue("4");
                siteList.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Posts "3" first. Success posts "4" then the bean, and onComplete only toasts.
     */
    public void loadVehicleList(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadVehicleList(token, params, new ResultCallback<VehicleListBean>() {
            @Override
            public void onSuccess(VehicleListBean bean) {
                loadState.postValue("4");
                vehicleList.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Posts "3" first and fills siteListByType, leaving siteList untouched.
     */
    public void loadSiteListByType(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadSiteListByType(token, params, new ResultCallback<SiteListBean>() {
            @Override
            public void onSuccess(SiteListBean bean) {
                loadState.postValue("4");
                siteListByType.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Posts "3", calls repository.loadBaseBeanByRegion and fills regionResult.
     */
    public void loadRegionResult(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadBaseBeanByRegion(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                regionResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Same flow as loadRegionResult, through repository.loadBaseBeanByZone into zoneResult.
     */
    public void loadZoneResult(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadBaseBeanByZone(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                zoneResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * No "3". Success posts only the bean with no "4", so loadState changes from this call only on
     * error.
     */
    public void loadManagerList(String token, HashMap<String, Object> params) {
        repository.loadManagerList(token, params, new ResultCallback<ManagerListBean>() {
            @Override
            public void onSuccess(ManagerListBean bean) {
                managerList.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Page arguments are passed as given; nothing here rejects a zero or negative page.
     */
    public void loadPageResult(String token, int currentPage, int pageSize) {
        loadState.postValue("3");
        repository.loadBaseBeanByPage(token, currentPage, pageSize, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                pageResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * page, pageCount and fieldId pass straight through. The same three arguments drive
     * loadTodayRoute, which fills todayRoute instead.
     */
    public void loadTodayStatistics(String token, int page, int pageCount, int fieldId) {
        loadState.postValue("3");
        repository.loadTodayStatisticsDetail(token, page, pageCount, fieldId, new ResultCallback<TodayStatisticsDetailBean>() {
            @Override
            public void onSuccess(TodayStatisticsDetailBean bean) {
                loadState.postValue("4");
                todayStatistics.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Identical state handling to loadTodayStatistics, but through
     * repository.loadTodayRouteDetail.
     */
    public void loadTodayRoute(String token, int page, int pageCount, int fieldId) {
        loadState.postValue("3");
        repository.loadTodayRouteDetail(token, page, pageCount, fieldId, new ResultCallback<TodayRouteDetailBean>() {
            @Override
            public void onSuccess(TodayRouteDetailBean bean) {
                loadState.postValue("4");
                todayRoute.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Posts "3", fills routeStatistics and toasts on complete.
     */
    public void loadRouteStatistics(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadRouteStatisticsDetail(token, params, new ResultCallback<RouteStatisticsDetailBean>() {
            @Override
            public void onSuccess(RouteStatisticsDetailBean bean) {
                loadState.postValue("4");
                routeStatistics.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Posts "3" first. Errors forward msg and onComplete toasts without posting a closing state.
     */
    public void loadTradePayRoute(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        //请求网络
        repository.loadTradePayRoute(token, params, new ResultCallback<TradePayRouteBean>() {
            @Override
            public void onSuccess(TradePayRouteBean bean) {
                loadState.postValue("4");
                tradePayRoute.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Same flow as loadTradePayRoute, via repository.loadLiquidatedDamagesDetail into
     * liquidatedDamages.
     */
    public void loadLiquidatedDamages(String token, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadLiquidatedDamagesDetail(token, params, new ResultCallback<LiquidatedDamagesDetailBean>() {
            @Override
            public void onSuccess(LiquidatedDamagesDetailBean bean) {
                loadState.postValue("4");
                liquidatedDamages.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * No "3". The bean is posted before "4", and onComplete posts "4" before showing the toast.
     */
    public void loadLiquidationResult(String token, HashMap<String, Object> params) {
        repository.loadBaseBeanByLiquidation(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                liquidationResult.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * Same state sequence as loadLiquidationResult, via repository.loadBaseBeanByDamage into
     * damageResult.
     */
    public void loadDamageResult(String token, HashMap<String, Object> params) {
        repository.loadBaseBeanByDamage(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                damageResult.postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * 查询轨迹
     */
    public void loadTrace(String token, String orderId, long start, long end) {
        // start and end are passed as long values without range checks, so a start later than end
        // reaches the repository as given.
        repository.loadTrace(token, orderId, start, end, new ResultCallback<TraceBean>() {
            @Override
            public void onSuccess(TraceBean traceBean) {
                loadState.postValue("4");
                trace.postValue(traceBean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }

    /**
     * Calls repository.loadBaseBeanByTrace. onComplete posts "4" and toasts, matching
     * loadLiquidationResult.
     */
    public void loadRouteResult(String token, HashMap<String, Object> params) {
        repository.loadBaseBeanByTrace(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                routeResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * 取消项目停工（恢复作业）
     */
    public void resumeWork(String token, HashMap<String, Object> params) {
        // Goes through getRecordStatus(), so it works even if no observer has created recordStatus
        // yet. The remaining methods in this class follow the same pattern.
        repository.cancelProjectStopWork(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                getRecordStatus().postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                // "4" is posted again here after success, so the final state looks the same
                // whether or not the request succeeded.
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * 停工提示确认后继续作业
     */
    public void handleOrderHint(String token, HashMap<String, Object> params) {
        // Calls repository.continueWaiting and reports into recordStatus, the holder resumeWork
        // also fills.
        repository.continueWaiting(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                getRecordStatus().postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * 违约金列表（取消订单前检查），结果写入falsifyListMoneyByOrder
     */
    public void queryFalsifyListMoney(String token, HashMap<String, String> params) {
        // Takes a HashMap<String, String>, unlike the Object-valued maps elsewhere. Success posts
        // only the bean, through the lazy getter.
        repository.queryFalsifyListMoneyByMap(token, params, new ResultCallback<QueryFalsifyListMoney>() {
            @Override
            public void onSuccess(QueryFalsifyListMoney bean) {
                getFalsifyListMoneyByOrder().postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * 收藏车主
     */
    public void collectOwner(String token, String ownerPhone) {
        // Identifies the owner by ownerPhone, while removeCollectedOwner uses ownerId; each
        // reports to its own holder.
        loadState.postValue("3");
        repository.addCollectionOwner(token, ownerPhone, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                getCollectOwnerResult().postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * 取消收藏车主
     */
    public void removeCollectedOwner(String token, String ownerId) {
        // Posts "3", then "4" and the bean through getRemoveOwnerResult. onComplete posts "4"
        // again and toasts.
        loadState.postValue("3");
        repository.deleteCollectionOwner(token, ownerId, new ResultCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                getRemoveOwnerResult().postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }

            @Override
            public void onComplete() {
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }
        });
    }

    /**
     * 待处理通知列表（不按类型筛选），结果写入waitPayList
     */
    public void loadWaitPayList(String token, int currentPage, int pageSize) {
        // Chosen over the four-argument version by argument count. This overload uses
        // getWaitPayList(), so it can run before any observer has asked for the holder.
        repository.loadWaitPayList(token, currentPage, pageSize, new ResultCallback<WaitPayListOrderBean>() {
            @Override
            public void onSuccess(WaitPayListOrderBean bean) {
                getWaitPayList().postValue(bean);
                loadState.postValue("4");
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }

            @Override
            public void onComplete() {
                loadState.postValue("1");
            }
        });
    }
}
