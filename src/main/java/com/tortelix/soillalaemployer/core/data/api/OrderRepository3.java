/*
 * Forms a thin layer between view models and the network. It declares no fields and only reads the
 * inherited apiService, so its methods need no call order. Outcomes reach the caller's
 * ResultCallback by three routes: onSuccess with the bean, onError with a failure reason, or
 * onComplete alone when there is no network. The callback is used without a null check. Most
 * methods take the token from their caller. These five read AppSession.getCachedValue() instead:
 * loadMoreAbsorptionFields, loadEstimaterPrice, loadEstimaterPriceByType, loadCapacity and
 * loadHomeStatics.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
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
import com.tortelix.soillalaemployer.core.data.bean.MechanicalInfo;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordListBean;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeBean;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeInfoBean;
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
import com.tortelix.soillalaemployer.core.data.bean.SurchargeListBean;
import com.tortelix.soillalaemployer.core.data.bean.SurchargeMachineByIdBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryProjectStatisticsBean;
import com.tortelix.soillalaemployer.core.data.bean.TodayRouteDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.TodayStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.TraceBean;
import com.tortelix.soillalaemployer.core.data.bean.TradePayRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.VehicleListBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * 订单、机械、统计相关接口（OrderViewModel、MechanicalViewModel、OrderDetailViewModel使用）。Every method
 * calls one EmployerApi endpoint, applies MainThreadScheduler.applySchedulers(), attaches a
 * ResultSubscriber through requestObservable and forwards the outcome to the caller's ResultCallback.
 */
public class OrderRepository3 extends BaseRepository {

    /**
     * 查询异常土地停工时间 会员是否签到 签退返回
     */
    public void checkClockInTimeAndMachineRoute(String token, HashMap<String, Object> params, ResultCallback<? super CheckClockInTimeAndMachineRouteBean> callback) {
        // Passes the caller's token and params unchanged to checkClockInTimeAndMachineRoute. The
        // chain is built, scheduled and subscribed in one expression, so the request starts here
        // and the method returns before any callback runs.
        requestObservable(apiService.checkClockInTimeAndMachineRoute(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<CheckClockInTimeAndMachineRouteBean>() {
            @Override
            protected void onNoNetwork() {
                // The base no-network handling runs first, then onComplete tells the caller the
                // request is over; in this case neither a bean nor error text reaches the
                // callback.
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(CheckClockInTimeAndMachineRouteBean bean) {
                // The bean is handed over exactly as received; nothing in it is checked here.
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                // Only the failure text reaches the caller, not the cause behind it.
                callback.onError(reason);
            }
        }));
    }

    /**
     * 项目待处理通知列表 根据type
     */
    public void loadWaitPayList(String token, int currentPage, int pageSize, int machineType, ResultCallback<? super WaitPayListOrderBean> callback) {
        // This overload adds a machineType filter, sent as the last argument to
        // listWaitHandleOrdersByType; the overload without it uses listWaitHandleOrders.
        // currentPage and pageSize are forwarded with no range check.
        requestObservable(apiService.listWaitHandleOrdersByType(token, currentPage, pageSize, machineType).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<WaitPayListOrderBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(WaitPayListOrderBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 项目待处理通知列表
     */
    public void loadWaitPayList(String token, int currentPage, int pageSize, ResultCallback<? super WaitPayListOrderBean> callback) {
        // Same page arguments as the filtered overload but no machine type. Both overloads deliver
        // a WaitPayListOrderBean, so one handler serves either list.
        requestObservable(apiService.listWaitHandleOrders(token, currentPage, pageSize).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<WaitPayListOrderBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(WaitPayListOrderBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 分页查询我的土地列表
     */
    public void loadMoreAbsorptionFields(HashMap<String, Object> params, ResultCallback<? super MoreAbsorptionFieldBean> callback) {
        // Takes no token argument. AppSession.getCachedValue() is read when this method runs, not
        // when the response arrives. params go unchanged to findMySiteList.
        requestObservable(apiService.findMySiteList(AppSession.getCachedValue(), params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MoreAbsorptionFieldBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MoreAbsorptionFieldBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取预估价格
     */
    public void loadEstimaterPrice(HashMap<String, Object> params, ResultCallback<? super EstimaterPriceBean> callback) {
        // Sends params to getEstimatePrice with the session value as token. EstimaterPriceBean is
        // also what loadEstimaterPriceByType returns from getEstimateMiles, so the caller must
        // track which request it made.
        requestObservable(apiService.getEstimatePrice(AppSession.getCachedValue(), params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<EstimaterPriceBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(EstimaterPriceBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据项目和土地获取预估里程
     */
    public void loadEstimaterPriceByType(HashMap<String, Object> params, ResultCallback<? super EstimaterPriceBean> callback) {
        // Calls getEstimateMiles but delivers the same EstimaterPriceBean type as
        // loadEstimaterPrice; the token again comes from AppSession.
        requestObservable(apiService.getEstimateMiles(AppSession.getCachedValue(), params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<EstimaterPriceBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(EstimaterPriceBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 筛选项目订单列表
     */
    public void loadNewOrderInfor(String token, HashMap<String, Object> params, ResultCallback<? super NewOrderInfor> callback) {
        // The map goes straight to getScreenProjectOrderList. NewOrderInfor is also produced by
        // loadNewOrderInforByOwner, createNewOrder and loadLatestOrderInfor, each from a different
        // endpoint.
        requestObservable(apiService.getScreenProjectOrderList(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<NewOrderInfor>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(NewOrderInfor bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 统计项目订单列表
     */
    public void loadProjectOrderList(String token, HashMap<String, Object> params, ResultCallback<? super ProjectOrderListBean> callback) {
        // Forwards token and params to staticProjectOrderList; no key in the map is read or added
        // here.
        requestObservable(apiService.staticProjectOrderList(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ProjectOrderListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(ProjectOrderListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 取消订单（停止要车）
     */
    public void loadBaseBean(String token, HashMap<String, Object> params, ResultCallback<? super RequestResultBean> callback) {
        // Uses cancelProjectOrder, the same endpoint as cancelOrder and falsifyOrder. Here the
        // caller supplies the whole map, while those two build a map that holds only
        // projectOrderId.
        requestObservable(apiService.cancelProjectOrder(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 查询项目订单列表
     */
    public void loadNewOrderInforByOwner(String token, HashMap<String, Object> params, ResultCallback<? super NewOrderInfor> callback) {
        // Calls listProjectOrders with the caller's map and delivers NewOrderInfor, the type
        // loadNewOrderInfor also returns, so one handler can take either result.
        requestObservable(apiService.listProjectOrders(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<NewOrderInfor>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(NewOrderInfor bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取项目修改记录列表
     */
    public void loadModifyRecordList(String token, HashMap<String, Object> params, ResultCallback<? super ModifyRecordListBean> callback) {
        // Uses getProjectModifyRecordList. Its detail counterpart, loadModifyRecordDetail, calls
        // getProjectModifyRecordDetail with its own separate map.
        requestObservable(apiService.getProjectModifyRecordList(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ModifyRecordListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(ModifyRecordListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取项目修改记录详情
     */
    public void loadModifyRecordDetail(String token, HashMap<String, Object> params, ResultCallback<? super ModifyRecordDetailBean> callback) {
        // Nothing from the list call is carried over, so any id the detail request needs must be
        // put into params by the caller.
        requestObservable(apiService.getProjectModifyRecordDetail(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ModifyRecordDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(ModifyRecordDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据状态获取订单列表
     */
    public void createNewOrder(String token, int index, String isShow, ResultCallback<? super NewOrderInfor> callback) {
        // Sends index and isShow as given to listOrdersByState. isShow is a String, not a boolean,
        // so the caller's exact text goes out.
        requestObservable(apiService.listOrdersByState(token, index, isShow).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<NewOrderInfor>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(NewOrderInfor bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 申请停工
     */
    public void submitModifyRequest(String token, HashMap<String, Object> params, ResultCallback<? super RequestResultBean> callback) {
        // Sends the map to applyStopWork. The outcome arrives as a RequestResultBean, which the
        // caller has to read itself.
        requestObservable(apiService.applyStopWork(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 申请异常路线
     */
    public void submitConfirmRequest(String token, HashMap<String, Object> params, ResultCallback<? super RequestResultBean> callback) {
        // Forwards params to applyAbnormalRoute. The other abnormal-route calls, loadRouteInfo and
        // submitRequestByCode, take a routeId string instead of a map.
        requestObservable(apiService.applyAbnormalRoute(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 管理员 停止作业
     */
    public void updateOrderStatus(String token, long orderId, int machineId, String reason, ResultCallback<? super RequestResultBean> callback) {
        // Sends orderId (long), machineId (int) and reason to fireMachine. In onFailure below, the
        // parameter named reason shadows this method's reason, so the caller gets the subscriber's
        // failure text, not the reason it sent.
        requestObservable(apiService.fireMachine(token, orderId, machineId, reason).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 分组筛选查询
     */
    public void loadMachineInfor(String token, HashMap<String, Object> params, ResultCallback<? super MachineInfor> callback) {
        // Uses selectMachineList. loadMachineInforByCode returns the same MachineInfor type from
        // getAdminMachineList, keyed only by an orderId string.
        requestObservable(apiService.selectMachineList(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MachineInfor>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MachineInfor bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取附加业务的所有机械
     */
    public void loadAdditionalCharges(String token, HashMap<String, Object> params, ResultCallback<? super AdditionalCharges> callback) {
        // Calls getAllAcceptMachine with the caller's map; the answer is typed AdditionalCharges.
        requestObservable(apiService.getAllAcceptMachine(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<AdditionalCharges>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(AdditionalCharges bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 计算待确认申请数量
     */
    public void submitRequestByType(String token, HashMap<String, Object> params, ResultCallback<? super RequestResultBean> callback) {
        // countSurchargeApplies answers with a RequestResultBean rather than a number, so any
        // count must be read out of that bean.
        requestObservable(apiService.countSurchargeApplies(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 在地机械信息
     */
    public void loadRunInMachine(String token, long projectOrderId, ResultCallback<? super RunInMachineBean> callback) {
        // The long projectOrderId goes to getRunInMachine as its own argument, not inside a map.
        requestObservable(apiService.getRunInMachine(token, projectOrderId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RunInMachineBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RunInMachineBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 填土界面根据id查询机械
     */
    public void loadMachineInforByCode(String token, String orderId, ResultCallback<? super MachineInfor> callback) {
        // orderId is a String forwarded as-is to getAdminMachineList; it is not parsed or checked
        // before sending.
        requestObservable(apiService.getAdminMachineList(token, orderId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MachineInfor>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MachineInfor bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据id获取订单详情
     */
    public void loadOrderDetailByItemId(String token, long id, ResultCallback<? super OrderDetailInfo> callback) {
        // Sends the long id to getProjectOrderById. The long overload of loadOrderDetailInfo sends
        // the same request with the same arguments.
        requestObservable(apiService.getProjectOrderById(token, id).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<OrderDetailInfo>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(OrderDetailInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 回填项目订单
     */
    public void loadOrderDetail(String token, ResultCallback<? super OrderDetailInfo> callback) {
        // Sends only the token to backFillProjectOrderBefore; the request carries no order id, yet
        // the result is still an OrderDetailInfo.
        requestObservable(apiService.backFillProjectOrderBefore(token).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<OrderDetailInfo>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(OrderDetailInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 管理员查询订单详情
     */
    public void loadOrderDetailInfo(String token, String orderId, ResultCallback<? super OrderDetailInfo> callback) {
        // This String overload of loadOrderDetailInfo uses getAdminOrderDetail, while the long
        // overload uses getProjectOrderById. The argument type at the call site picks the
        // endpoint: 12L selects getProjectOrderById, "12" selects getAdminOrderDetail.
        requestObservable(apiService.getAdminOrderDetail(token, orderId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<OrderDetailInfo>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(OrderDetailInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 一键填地
     */
    public void publishOrder(String token, HashMap<String, Object> params, ResultCallback<? super PublishOrderResult> callback) {
        // Sends params to addLandSite. Success arrives as a PublishOrderResult, unlike the
        // RequestResultBean of the submit methods.
        requestObservable(apiService.addLandSite(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<PublishOrderResult>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(PublishOrderResult bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 添加项目订单
     */
    public void submitOrderRequest(String token, HashMap<String, Object> params, ResultCallback<? super RequestResultBean> callback) {
        // addProjectOrder receives the caller's map unchanged and answers with a
        // RequestResultBean.
        requestObservable(apiService.addProjectOrder(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 管理员 开始作业
     */
    public void submitOrderCode(String token, String orderId, ResultCallback<? super RequestResultBean> callback) {
        // Sends a String orderId to startContinueCar, whereas submitMachineStatus passes a long
        // orderId and an int projectId to stopContinueCar.
        requestObservable(apiService.startContinueCar(token, orderId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 查询生产能力
     */
    public void loadCapacity(HashMap<String, Object> params, ResultCallback<? super CapacityBean> callback) {
        // Reads its token from AppSession instead of an argument; params go to findCapacities and
        // a CapacityBean comes back.
        requestObservable(apiService.findCapacities(AppSession.getCachedValue(), params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<CapacityBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(CapacityBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取异常路线详情
     */
    public void loadRouteInfo(String token, String routeId, ResultCallback<? super RouteInfo> callback) {
        // routeId travels as a bare String to getAbnormalRouteDetail; RouteInfo is returned by no
        // other method in this class.
        requestObservable(apiService.getAbnormalRouteDetail(token, routeId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RouteInfo>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RouteInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 查询机械轨迹
     */
    public void loadLocationByMachineNos(String token, HashMap<String, Object> params, ResultCallback<? super LocationByManyMachineNoBean> callback) {
        // Forwards the map to getLocationByMachineNo. Its LocationByManyMachineNoBean is a
        // different type from the CarLocationBean that loadCarLocation gets from getCarLocation.
        requestObservable(apiService.getLocationByMachineNo(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<LocationByManyMachineNoBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(LocationByManyMachineNoBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 取消订单
     */
    public void loadRefuseRules(String token, HashMap<String, Object> params, ResultCallback<? super RefuseRuleInfor> callback) {
        // Calls confirmTenCancelOrder with the caller's map and delivers a RefuseRuleInfor, a type
        // no other method here returns.
        requestObservable(apiService.confirmTenCancelOrder(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RefuseRuleInfor>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RefuseRuleInfor bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 管理员 继续作业
     */
    public void submitMachineStatus(String token, long orderId, int projectId, ResultCallback<? super RequestResultBean> callback) {
        // Passes orderId and then projectId, as long and int in that order, to stopContinueCar; no
        // map is built.
        requestObservable(apiService.stopContinueCar(token, orderId, projectId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取司机加班费列表
     */
    public void loadOwnerSurcharge(String token, HashMap<String, Object> params, ResultCallback<? super OwnerSurchargeBean> callback) {
        // Uses getOwnerSurchargeList and returns OwnerSurchargeBean. loadOwnerSurchargeInfo calls
        // getOwnerSurchargeInfo and returns OwnerSurchargeInfoBean instead.
        requestObservable(apiService.getOwnerSurchargeList(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<OwnerSurchargeBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(OwnerSurchargeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 查询司机加班费
     */
    public void loadOwnerSurchargeInfo(String token, HashMap<String, Object> params, ResultCallback<? super OwnerSurchargeInfoBean> callback) {
        // OwnerSurchargeInfoBean is also what loadOwnerSurchargeDetail returns from
        // getTradeOwnerSurchargeDetail, so one handler fits both.
        requestObservable(apiService.getOwnerSurchargeInfo(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<OwnerSurchargeInfoBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(OwnerSurchargeInfoBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 确认异常路线
     */
    public void submitRequestByCode(String token, String routeId, ResultCallback<? super RequestResultBean> callback) {
        // Sends routeId alone to confirmAbnormalRoute. It is a String, as in loadRouteInfo, so a
        // value used there can be passed here unchanged.
        requestObservable(apiService.confirmAbnormalRoute(token, routeId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 查询是否禁止发单
     */
    public void loadTokenResult(String token, ResultCallback<? super BaseBean> callback) {
        // Only the token goes to checkIsForbidSendOrder; the whole answer comes back in a plain
        // BaseBean.
        requestObservable(apiService.checkIsForbidSendOrder(token).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 管理员结束订单
     */
    public void submitCarStatus(String token, long projectOrderId, int flag, ResultCallback<? super RequestResultBean> callback) {
        // Forwards projectOrderId (long) and flag (int) to endProjectOrderById. flag is not
        // checked here, so any int value is sent.
        requestObservable(apiService.endProjectOrderById(token, projectOrderId, flag).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取车辆的位置
     */
    public void loadCarLocation(String token, long orderId, int orderIdType, ResultCallback<? super CarLocationBean> callback) {
        // Sends orderId and orderIdType to getCarLocation exactly as given; neither is checked.
        requestObservable(apiService.getCarLocation(token, orderId, orderIdType).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<CarLocationBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(CarLocationBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据个体户查询挖机列表
     */
    public void loadCarCollectorList(String token, HashMap<String, Object> params, ResultCallback<? super CarCollectorListBean> callback) {
        // Forwards the map to getProjectCollectionOwners. addCollectionOwner and
        // deleteCollectionOwner use the add and delete endpoints that carry the same
        // ProjectCollectionOwner name.
        requestObservable(apiService.getProjectCollectionOwners(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<CarCollectorListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(CarCollectorListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 取消订单
     */
    public void cancelOrder(String token, String projectOrderId, ResultCallback<? super RequestResultBean> callback) {
        // Builds a new map on each call, so no keys from an earlier request carry over; a null
        // projectOrderId is stored as a null value.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", projectOrderId);
        // Uses the cancelProjectOrder endpoint, as loadBaseBean and falsifyOrder do.
        requestObservable(apiService.cancelProjectOrder(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 取消订单（需付违约金的订单）
     */
    public void falsifyOrder(String token, String projectOrderId, ResultCallback<? super RequestResultBean> callback) {
        // Builds the same one-key map as cancelOrder and sends it to the same cancelProjectOrder
        // endpoint, so for one projectOrderId the two methods send identical requests.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", projectOrderId);
        requestObservable(apiService.cancelProjectOrder(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据projectId筛选订单审核为未支付的
     */
    public void loadLatestOrderInfor(String token, HashMap<String, Object> params, ResultCallback<? super NewOrderInfor> callback) {
        // getStayPayOrdersByProjectId receives the caller's map; the result reuses NewOrderInfor,
        // the type of the other order lists here.
        requestObservable(apiService.getStayPayOrdersByProjectId(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<NewOrderInfor>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(NewOrderInfor bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 订单详情
     */
    public void loadProjectOrderDetail(String token, long id, ResultCallback<? super ProjectOrderDetailBean> callback) {
        // Sends the long id to getProjectOrderDetail and gets a ProjectOrderDetailBean.
        // loadOrderDetailByItemId sends the same id to getProjectOrderById and gets an
        // OrderDetailInfo instead.
        requestObservable(apiService.getProjectOrderDetail(token, id).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ProjectOrderDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(ProjectOrderDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 机械实体开工
     */
    public void scanProjectUsers(String token, String machineCarNo, int confirm, int flag, int confirmTwo, String projectOrderId, ResultCallback<? super ScanProjectUserBean> callback) {
        // Passes the caller's six values through in order and inserts a fixed 0 as the sixth
        // argument to projectUserScan, between confirmTwo and projectOrderId; callers cannot
        // change that 0.
        requestObservable(apiService.projectUserScan(token, machineCarNo, confirm, flag, confirmTwo, 0, projectOrderId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ScanProjectUserBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(ScanProjectUserBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 拒绝加班费
     */
    public void loadBaseBeanByOwner(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // The map goes to refuseApplySurcharge and a BaseBean comes back.
        requestObservable(apiService.refuseApplySurcharge(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 查询加班费机械详情
     */
    public void loadSurchargeMachineById(String token, HashMap<String, Object> params, ResultCallback<? super SurchargeMachineByIdBean> callback) {
        // Passes the map to getSurchargeMachineById; the id it needs must be inside params, since
        // there is no separate argument for it.
        requestObservable(apiService.getSurchargeMachineById(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SurchargeMachineByIdBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SurchargeMachineByIdBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据条件查询路线信息并分组
     */
    public void loadLoadRouteDetail(String token, HashMap<String, Object> params, ResultCallback<? super LoadRouteDetailBean> callback) {
        // listRouteRecordsGrouping receives the map and its answer comes back as a
        // LoadRouteDetailBean; no grouping happens on the client.
        requestObservable(apiService.listRouteRecordsGrouping(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<LoadRouteDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(LoadRouteDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据月查询正常与异常
     */
    public void loadLoadErrorOrNormal(String token, HashMap<String, Object> params, ResultCallback<? super LoadErrorOrNormal> callback) {
        // Forwards the map to findProjectOrderStateByMonth; this method adds nothing, so the month
        // must already be in params.
        requestObservable(apiService.findProjectOrderStateByMonth(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<LoadErrorOrNormal>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(LoadErrorOrNormal bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 查询未滴卡段和异常待支付
     */
    public void loadProjectWaitPayData(String token, HashMap<String, Object> params, ResultCallback<? super ProjectWaitPayData> callback) {
        // Forwards params unchanged to findRouteRecordByPaidOrUnpaid and returns a
        // ProjectWaitPayData.
        requestObservable(apiService.findRouteRecordByPaidOrUnpaid(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ProjectWaitPayData>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(ProjectWaitPayData bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 更新项目订单（上下班时间）
     */
    public void loadBaseBeanByScope(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // updateProjectOrderById gets the map as given; there is no id argument, so any id must be
        // one of its entries.
        requestObservable(apiService.updateProjectOrderById(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 项目数据
     */
    public void loadTenantryProjectStatistics(String token, HashMap<String, Object> params, ResultCallback<? super TenantryProjectStatisticsBean> callback) {
        // Sends the caller's map to getTenantryProjectStatistics; TenantryProjectStatisticsBean is
        // returned by no other method here.
        requestObservable(apiService.getTenantryProjectStatistics(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<TenantryProjectStatisticsBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(TenantryProjectStatisticsBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据项目机械状态是否停在现场判断是否可以结束订单
     */
    public void queryCancelOrder(String token, String projectOrderId, ResultCallback<? super QueryCancleOrder> callback) {
        // Wraps projectOrderId into a new one-key map for checkMachineRunByProjectId; the answer
        // is a QueryCancleOrder.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", projectOrderId);
        requestObservable(apiService.checkMachineRunByProjectId(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QueryCancleOrder>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(QueryCancleOrder bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据id获取违约金额列表
     */
    public void queryFalsifyListMoney(String token, String projectOrderId, String machineId, ResultCallback<? super QueryFalsifyListMoney> callback) {
        // Stores both String ids under the keys projectOrderId and machineId.
        // queryFalsifyListMoneyByMap calls the same getDefaultAmountListById but lets the caller
        // choose every key.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", projectOrderId);
        map.put("machineId", machineId);
        requestObservable(apiService.getDefaultAmountListById(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QueryFalsifyListMoney>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(QueryFalsifyListMoney bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取订单 操作时每台机械额外配置当前的状态
     */
    public void queryFalsifyListMoneyByOrder(String token, String projectOrderId, ResultCallback<? super QueryFalsifyListMoney> callback) {
        // Sends only projectOrderId to getProjectOrderSurchargeDetail, yet the result is the same
        // QueryFalsifyListMoney type that the getDefaultAmountListById calls return.
        HashMap<String, Object> map = new HashMap<>();
        map.put("projectOrderId", projectOrderId);
        requestObservable(apiService.getProjectOrderSurchargeDetail(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QueryFalsifyListMoney>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(QueryFalsifyListMoney bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 雇主首页获取内容
     */
    public void loadHomeStatics(ResultCallback<? super HomeStaticsResult> callback) {
        // Takes neither token nor params: the AppSession value is the only argument sent to
        // getEmployerIndex.
        requestObservable(apiService.getEmployerIndex(AppSession.getCachedValue()).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<HomeStaticsResult>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(HomeStaticsResult bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 编辑项目提示
     */
    public void loadBaseBeanByFlag(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // Uses updateProjectById with a BaseBean result. submitOrderOperate calls a different
        // endpoint, updateProject, and gets a RequestResultBean.
        requestObservable(apiService.updateProjectById(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 查询土地机械列表
     */
    public void loadSiteList(String token, HashMap<String, Object> params, ResultCallback<? super SiteListBean> callback) {
        // Forwards the map to getSiteInfoList. loadSiteListByType returns the same SiteListBean
        // type from deleteSiteInfoList.
        requestObservable(apiService.getSiteInfoList(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SiteListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SiteListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 删除土地机械
     */
    public void loadVehicleList(String token, HashMap<String, Object> params, ResultCallback<? super VehicleListBean> callback) {
        // The request sent is deleteSiteVehicles with the caller's map, and its answer is typed
        // VehicleListBean.
        requestObservable(apiService.deleteSiteVehicles(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<VehicleListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(VehicleListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 删除土地机械
     */
    public void loadSiteListByType(String token, HashMap<String, Object> params, ResultCallback<? super SiteListBean> callback) {
        // Sends params to deleteSiteInfoList and returns the same SiteListBean type as
        // loadSiteList.
        requestObservable(apiService.deleteSiteInfoList(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SiteListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SiteListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 雇主 设置土地 额外配置
     */
    public void loadBaseBeanByRegion(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // Sends params to addProjectOrderSurcharge. loadBaseBeanByTag sends the identical request,
        // so the same map works with either method.
        requestObservable(apiService.addProjectOrderSurcharge(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 拒绝预约
     */
    public void loadBaseBeanByZone(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // refuseOrderReserve receives the caller's map unchanged; the result is a BaseBean.
        requestObservable(apiService.refuseOrderReserve(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 查找管理
     */
    public void loadManagerList(String token, HashMap<String, Object> params, ResultCallback<? super ManagerListBean> callback) {
        // Forwards params to findManagerRefTenantries and returns a ManagerListBean.
        // loadBaseBeanByPage takes an int projectId and managerId for
        // updateManagerRefTenantryDefault.
        requestObservable(apiService.findManagerRefTenantries(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ManagerListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(ManagerListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 切换当前管理
     */
    public void loadBaseBeanByPage(String token, int projectId, int managerId, ResultCallback<? super BaseBean> callback) {
        // projectId and managerId are ints passed in that order to
        // updateManagerRefTenantryDefault; no map is built.
        requestObservable(apiService.updateManagerRefTenantryDefault(token, projectId, managerId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取今日详情统计
     */
    public void loadTodayStatisticsDetail(String token, int projectId, int flag, int machineId, ResultCallback<? super TodayStatisticsDetailBean> callback) {
        // Takes projectId, flag and machineId as ints in this order. loadTodayRouteDetail sends
        // the same three to getTodayRouteDetail, so one set of values can drive both requests.
        requestObservable(apiService.getTodayStatisticsDetail(token, projectId, flag, machineId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<TodayStatisticsDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(TodayStatisticsDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 今日详情列表
     */
    public void loadTodayRouteDetail(String token, int projectId, int flag, int machineId, ResultCallback<? super TodayRouteDetailBean> callback) {
        // Same argument order as loadTodayStatisticsDetail; only the endpoint and the
        // TodayRouteDetailBean result differ.
        requestObservable(apiService.getTodayRouteDetail(token, projectId, flag, machineId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<TodayRouteDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(TodayRouteDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 统计明细
     */
    public void loadRouteStatisticsDetail(String token, HashMap<String, Object> params, ResultCallback<? super RouteStatisticsDetailBean> callback) {
        // getProjectStatisticDetail receives the map and the answer is typed
        // RouteStatisticsDetailBean.
        requestObservable(apiService.getProjectStatisticDetail(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RouteStatisticsDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RouteStatisticsDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 沿途支出
     */
    public void loadTradePayRoute(String token, HashMap<String, Object> params, ResultCallback<? super TradePayRouteBean> callback) {
        // Forwards params to getPayRouteDetail. It shares the token-plus-map shape with
        // loadLiquidatedDamagesDetail and loadOwnerSurchargeDetail, though each calls its own
        // endpoint.
        requestObservable(apiService.getPayRouteDetail(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<TradePayRouteBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(TradePayRouteBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 违约金支出
     */
    public void loadLiquidatedDamagesDetail(String token, HashMap<String, Object> params, ResultCallback<? super LiquidatedDamagesDetailBean> callback) {
        // getPenaltyDetail receives the caller's map; a LiquidatedDamagesDetailBean comes back.
        requestObservable(apiService.getPenaltyDetail(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<LiquidatedDamagesDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(LiquidatedDamagesDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 项目寻址更改
     */
    public void loadBaseBeanByLiquidation(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // updateSiteInfo receives the map. loadBaseBeanByTrace calls addSiteInfo with the same
        // token-plus-map shape.
        requestObservable(apiService.updateSiteInfo(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 校验支付密码
     */
    public void loadBaseBeanByDamage(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // The map goes to comparePayPassword exactly as the caller built it; nothing here reads,
        // alters or removes any value in it.
        requestObservable(apiService.comparePayPassword(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据百度轨迹Id查询地理轨迹详情
     */
    public void loadTrace(String token, String orderId, long startTime, long endTime, ResultCallback<? super TraceBean> callback) {
        // Builds a new map from orderId, startTime and endTime. The two longs are boxed, so the
        // map holds Long values, not strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        // The time range goes to getBaiduTrace unchecked, so an endTime earlier than startTime is
        // still sent.
        requestObservable(apiService.getBaiduTrace(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<TraceBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(TraceBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 添加土地
     */
    public void loadBaseBeanByTrace(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // addSiteInfo receives the caller's map and returns a BaseBean.
        requestObservable(apiService.addSiteInfo(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取机械详情
     */
    public void loadMechanicalInfo(String token, int id, long projectOrderId, ResultCallback<? super MechanicalInfo> callback) {
        // Sends id (int) and projectOrderId (long) to getMachineById. loadMechanicalInfoByName
        // returns the same MechanicalInfo type from getAdminMachineInfo, using a String machineId.
        requestObservable(apiService.getMachineById(token, id, projectOrderId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MechanicalInfo>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MechanicalInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 管理员查询机械信息
     */
    public void loadMechanicalInfoByName(String token, String machineId, ResultCallback<? super MechanicalInfo> callback) {
        // machineId is a String, sent alone with the token to getAdminMachineInfo.
        requestObservable(apiService.getAdminMachineInfo(token, machineId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MechanicalInfo>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MechanicalInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据id获取订单详情
     */
    public void loadOrderDetailInfo(String token, long id, ResultCallback<? super OrderDetailInfo> callback) {
        // This long overload of loadOrderDetailInfo sends the same request as
        // loadOrderDetailByItemId.
        requestObservable(apiService.getProjectOrderById(token, id).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<OrderDetailInfo>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(OrderDetailInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取加班费申请列表
     */
    public void loadSurchargeList(String token, HashMap<String, Object> params, ResultCallback<? super SurchargeListBean> callback) {
        // findOwnerApplySurchargeList receives the map; a SurchargeListBean comes back.
        requestObservable(apiService.findOwnerApplySurchargeList(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SurchargeListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SurchargeListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 雇主 设置土地 额外配置
     */
    public void loadBaseBeanByTag(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // Sends the same addProjectOrderSurcharge request as loadBaseBeanByRegion and gets the
        // same BaseBean result.
        requestObservable(apiService.addProjectOrderSurcharge(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 加班费支出
     */
    public void loadOwnerSurchargeDetail(String token, HashMap<String, Object> params, ResultCallback<? super OwnerSurchargeInfoBean> callback) {
        // Uses getTradeOwnerSurchargeDetail; the answer is typed OwnerSurchargeInfoBean, as in
        // loadOwnerSurchargeInfo.
        requestObservable(apiService.getTradeOwnerSurchargeDetail(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<OwnerSurchargeInfoBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(OwnerSurchargeInfoBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 修改项目
     */
    public void submitOrderOperate(String token, HashMap<String, Object> params, ResultCallback<? super RequestResultBean> callback) {
        // updateProject receives the caller's map and answers with a RequestResultBean.
        requestObservable(apiService.updateProject(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 添加挖机车主
     */
    public void addCollectionOwner(String token, String ownerPhone, ResultCallback<? super BaseBean> callback) {
        // ownerPhone goes as a single String to addProjectCollectionOwner, with no format check.
        requestObservable(apiService.addProjectCollectionOwner(token, ownerPhone).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 删除挖机车主
     */
    public void deleteCollectionOwner(String token, String ownerId, ResultCallback<? super BaseBean> callback) {
        // Sends ownerId, a String, to deleteProjectCollectionOwner, while addCollectionOwner
        // identifies the owner by phone number.
        requestObservable(apiService.deleteProjectCollectionOwner(token, ownerId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 取消项目停工
     */
    public void cancelProjectStopWork(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // Forwards the caller's map to cancelProjectStopWork; the stop-work request itself is sent
        // by submitModifyRequest through applyStopWork.
        requestObservable(apiService.cancelProjectStopWork(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 管理员停工后继续作业
     */
    public void continueWaiting(String token, HashMap<String, Object> params, ResultCallback<? super BaseBean> callback) {
        // continueWaiting receives the map unchanged and returns a BaseBean.
        requestObservable(apiService.continueWaiting(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 根据id获取违约金额列表
     */
    public void queryFalsifyListMoneyByMap(String token, HashMap<String, String> params, ResultCallback<? super QueryFalsifyListMoney> callback) {
        // Copies the String-valued map into a new HashMap<String, Object> to match
        // getDefaultAmountListById's parameter type, leaving the caller's map untouched. A null
        // params throws NullPointerException in the copy constructor before any request is made.
        requestObservable(apiService.getDefaultAmountListById(token, new HashMap<String, Object>(params)).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QueryFalsifyListMoney>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(QueryFalsifyListMoney bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }
}
