/*
 * Turns many separate apiService requests into callback-driven methods: the area tree, project
 * deletion, coupon machine lists, the update check, project lists, banners, person info, opened
 * cities, records, order lists, user scans, dashboard data and clock-in. Each method builds its
 * request from its arguments and applies the MainThreadScheduler transformer. It then subscribes a
 * ResultSubscriber and passes the result of subscribe to requestObservable, inherited from
 * BaseRepository. Replies flow to the caller's ResultCallback: a decoded bean to onSuccess, a
 * failure string to onError, and the no-network case to onComplete. The class holds no fields, and
 * only cancelOrder reads shared state, through AppSession.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionDataBean;
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor;
import com.tortelix.soillalaemployer.core.data.bean.ApplicationRecordDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.BannerData;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.data.bean.OrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectListNoPage;
import com.tortelix.soillalaemployer.core.data.bean.ProvideCouponInfor;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanSiteAdminBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteClockInBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.WholeCityBean;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

public class OrderRepository2 extends BaseRepository {
    //获取司机片区列表
    public void getWholeCityList(String userId, final ResultCallback<WholeCityBean> resultCallback) {
        // userId is the only input. Each call starts a fresh getAreaTree request, because nothing
        // here caches an earlier WholeCityBean.
        requestObservable(apiService.getAreaTree(userId)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<WholeCityBean>() {
                    @Override
                    protected void onNoNetwork() {
                        // The super call is kept and runs before resultCallback is told. Removing
                        // it would skip whatever ResultSubscriber does for the no-network case.
                        super.onNoNetwork();
                        resultCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(WholeCityBean consumerInvoicesList) {
                        // The bean is forwarded without a null check, so whatever ResultSubscriber
                        // hands to onSuccess reaches the caller exactly as received.
                        resultCallback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        resultCallback.onError(result);
                    }
                }));
    }

    /**
     * The argument named userId is passed second to apiService.deleteProject, after a value taken
     * from AppSession. The BaseBean reply goes to cancelOrderCallBack.
     */
    public void cancelOrder(String userId, final ResultCallback<BaseBean> cancelOrderCallBack) {
        // getCachedValue() is evaluated each time cancelOrder runs, not when the repository is
        // built, so a session value set later is still picked up.
        requestObservable(apiService.deleteProject(AppSession.getCachedValue(), userId)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        cancelOrderCallBack.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean cancelOrder) {
                        cancelOrderCallBack.onSuccess(cancelOrder);
                    }

                    // The failure text from ResultSubscriber becomes the error message as it is.
                    // No code or exception object is passed on.
                    @Override
                    public void onFailure(String result) {
                        cancelOrderCallBack.onError(result);
                    }
                }));
    }

    public void provideCoupon(String userId, HashMap<String, Object> params, final ResultCallback<ProvideCouponInfor> provideCouponCallback) {
        // userId and params are passed straight to listWaitSendCouponMachines, and the
        // ProvideCouponInfor reply goes to provideCouponCallback. The map is not read here.
        requestObservable(apiService.listWaitSendCouponMachines(userId, params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ProvideCouponInfor>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        provideCouponCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(ProvideCouponInfor consumerInvoicesList) {
                        provideCouponCallback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        provideCouponCallback.onError(result);
                    }
                }));
    }

    public void checkAppUpdate(String userId, HashMap<String, Object> params, final ResultCallback<AppUpdateInfor> appUpdateInforCallback) {
        // Sends userId and params to apiService.checkAppUpdate. This method makes no decision
        // itself, so the caller decides from the AppUpdateInfor it receives in onSuccess.
        requestObservable(apiService.checkAppUpdate(userId, params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<AppUpdateInfor>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        appUpdateInforCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(AppUpdateInfor consumerInvoicesList) {
                        appUpdateInforCallback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        appUpdateInforCallback.onError(result);
                    }
                }));
    }

    public void getProjectListNoPage(String userId, HashMap<String, Object> userProjectListParam, final ResultCallback<ProjectListNoPage> projectListNoPageCallBack) {
        // userProjectListParam is forwarded whole to listProjectsNoPage. No page number or page
        // size is passed separately, and the reply arrives as a single ProjectListNoPage.
        requestObservable(apiService.listProjectsNoPage(userId, userProjectListParam)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ProjectListNoPage>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        projectListNoPageCallBack.onComplete();
                    }

                    @Override
                    public void onSuccess(ProjectListNoPage consumerInvoicesList) {
                        projectListNoPageCallBack.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        projectListNoPageCallBack.onError(result);
                    }
                }));
    }

    public void getBannerList(HashMap<String, Object> bannerParams, final ResultCallback<BannerData> bannerDataResultCallback) {
        // Unlike most methods here, this one takes no userId. bannerParams alone go to
        // findBanners.
        requestObservable(apiService.findBanners(bannerParams)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BannerData>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        bannerDataResultCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BannerData consumerInvoicesList) {
                        bannerDataResultCallback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        bannerDataResultCallback.onError(result);
                    }
                }));
    }


    public void queryOrderInfo(String numberCode, int inOrOut, String purchaseId, final ResultCallback<OrderInfor> callback) {
    }

    public void queryOrderDetailInfo(String numberCode, int inOrOut, String purchaseId, final ResultCallback<OrderInfor> callback) {
    }

    //01 获取个人信息
    public void getPersonInfo(String userId, final ResultCallback<PersonInfor> callback) {
        // Only userId is sent to apiService.getPersonInfo. The PersonInfor reply reaches callback
        // unchanged, and failures arrive as the string given to onFailure.
        requestObservable(apiService.getPersonInfo(userId)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<PersonInfor>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(PersonInfor consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));

    }

    //02 司机端获取已开通城市(项目用)
    public void getOpenedCityList(String userId, final ResultCallback<GetOpenedCityListBean> callback) {
        // userId alone goes to apiService.getOpenedCityList, and the GetOpenedCityListBean reply
        // is passed on untouched.
        requestObservable(apiService.getOpenedCityList(userId)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<GetOpenedCityListBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(GetOpenedCityListBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));

    }

    //03 司机端提交申请记录列表
    public void getApplicationRecordDetail(String userId, HashMap<String, Object> applyParams, final ResultCallback<ApplicationRecordDetailBean> callback) {
        // applyParams goes with userId to getOwnerQuitRecord, and the reply is typed as
        // ApplicationRecordDetailBean. Any paging or filter fields travel inside the map.
        requestObservable(apiService.getOwnerQuitRecord(userId, applyParams)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ApplicationRecordDetailBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(ApplicationRecordDetailBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));

    }

    //04 司机端获取合并订单信息
    public void queryOrderDetail(String userId, int pageNum, int pageSize, int orderState, final ResultCallback<WaitPayListOrderBean> callback) {
        // pageNum, pageSize and orderState are all int and go to listWaitHandleOrdersByType in
        // that order. Swapping two of them would still compile, so keep the order when editing.
        // For example, pageNum 2, pageSize 10 and orderState 1 are sent exactly as 2, 10, 1,
        // because no paging arithmetic happens here.
        requestObservable(apiService.listWaitHandleOrdersByType(userId, pageNum, pageSize, orderState)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<WaitPayListOrderBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(WaitPayListOrderBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));
    }

    //05 司机端获取待支付的运单信息
    public void getWaitPayOrders(String userId, int pageNum, int pageSize, final ResultCallback<WaitPayListOrderBean> callback) {
        // This method returns the same reply type as queryOrderDetail, but listWaitHandleOrders
        // takes no order state, only userId, pageNum and pageSize. A caller can therefore handle
        // both results with the same WaitPayListOrderBean code.
        requestObservable(apiService.listWaitHandleOrders(userId, pageNum, pageSize)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<WaitPayListOrderBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(WaitPayListOrderBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));
    }

    //06 司机端更新订单状态
    public void updateOrderStatus(String userId, HashMap<String, Object> orderParams, final ResultCallback<BaseBean> callback) {
        // orderParams goes with userId to dealOwnerQuitApply. The caller receives only a BaseBean,
        // not an updated record.
        requestObservable(apiService.dealOwnerQuitApply(userId, orderParams)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));

    }

    //07 确认订单收货
    public void confirmOrderReceipt(String userId, final ResultCallback<RequestResultBean> callback) {
        // Only userId is sent, to getProjectTimedOutAndClocked, and the RequestResultBean reply is
        // handed on. This method passes no order identifier.
        requestObservable(apiService.getProjectTimedOutAndClocked(userId)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RequestResultBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestResultBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));

    }


    //08 关闭订单（没预付款或者可以发车 并且派车单没有卸货的订单可以关闭）
    public void closeOrder(String orderId, final ResultCallback<BaseBean> callback) {
        // orderId is the single argument to checkIsForbidSendOrder. The outcome arrives either as
        // a BaseBean in onSuccess or as a message in onError.
        requestObservable(apiService.checkIsForbidSendOrder(orderId)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));

    }

    //10 司机提交申请记录的详情
    public void getProjectDetail(String userId, int pageNum, int pageSize, final ResultCallback<ProjectDetailBean> callback) {
        // userId, pageNum and pageSize go to getProjectDetails in that order. Because pageNum and
        // pageSize are both int, a swapped pair would compile but request the wrong page.
        requestObservable(apiService.getProjectDetails(userId, pageNum, pageSize)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ProjectDetailBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(ProjectDetailBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));

    }


    //11 司机搜索项目方列表
    public void scanSiteAdmins(String cityCode, HashMap<String, Object> paramMaps, final ResultCallback<ScanSiteAdminBean> resultCallback) {
        // The first argument to siteAdminScan is cityCode, not a user id, followed by paramMaps.
        // The ScanSiteAdminBean reply goes to resultCallback.
        requestObservable(apiService.siteAdminScan(cityCode, paramMaps)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ScanSiteAdminBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        resultCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(ScanSiteAdminBean consumerInvoicesList) {
                        resultCallback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        resultCallback.onError(result);
                    }
                }));
    }

    //12 拉取项目人员列表
    public void scanProjectUsers(String userId, String siteName, int page, int pageSize, int role, int status, String startTime, final ResultCallback<ScanProjectUserBean> resultCallback) {
        // Seven values go to projectUserScan in the declared order: two Strings, four ints, then
        // startTime. page, pageSize, role and status share the int type, so a reordering would
        // compile silently; for example, page 1, pageSize 20, role 2 and status 0 must stay in
        // that order. startTime is passed as a String and is not parsed here.
        requestObservable(apiService.projectUserScan(userId, siteName, page, pageSize, role, status, startTime)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ScanProjectUserBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        resultCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(ScanProjectUserBean consumerInvoicesList) {
                        resultCallback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        resultCallback.onError(result);
                    }
                }));
    }


    //获取司机运输量数据(包含本月运输量、累计运输量)
    public void getAbsorptionData(String userId, final ResultCallback<AbsorptionDataBean> callback) {
        // userId alone goes to getDataPanel, and the AbsorptionDataBean reply reaches callback
        // unchanged. No figures are computed on the client.
        requestObservable(apiService.getDataPanel(userId)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<AbsorptionDataBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(AbsorptionDataBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));
    }


    /**
     * 获取工地打卡
     *
     * @param userId
     * @param siteName
     * @param resultCallback
     */
    public void getSiteClockIn(String userId, HashMap<String, Object> siteName, final ResultCallback<SiteClockInBean> resultCallback) {
        // The map held in siteName is sent whole, together with userId, to apiService.siteClockIn.
        // The SiteClockInBean reply reaches resultCallback.
        requestObservable(apiService.siteClockIn(userId, siteName)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<SiteClockInBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        resultCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(SiteClockInBean consumerInvoicesList) {
                        resultCallback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        resultCallback.onError(result);
                    }
                }));
    }

    /**
     * 提交打卡
     *
     * @param userId
     * @param paramMaps
     * @param resultCallback
     */
    public void submitSiteClockIn(String userId, HashMap<String, Object> paramMaps, final ResultCallback<BaseBean> resultCallback) {
        // paramMaps and userId are sent through apiService.updateUserInfo, and the caller gets
        // back only a BaseBean. This method adds nothing to the map.
        requestObservable(apiService.updateUserInfo(userId, paramMaps)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        resultCallback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean consumerInvoicesList) {
                        resultCallback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        resultCallback.onError(result);
                    }
                }));
    }

    /**
     * 司机端提交申请
     *
     * @param userId
     * @param params
     * @param purchaseCouponsCallBack
     */
    public void purchaseCoupons(String userId, HashMap<String, Object> params, final ResultCallback<PurchaseCouponsBean> purchaseCouponsCallBack) {
        // userId and params go to getConditionsSearchSiteList, and the reply is decoded as
        // PurchaseCouponsBean for purchaseCouponsCallBack.
        requestObservable(apiService.getConditionsSearchSiteList(userId, params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<PurchaseCouponsBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        purchaseCouponsCallBack.onComplete();
                    }

                    @Override
                    public void onSuccess(PurchaseCouponsBean consumerInvoicesList) {
                        purchaseCouponsCallBack.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        purchaseCouponsCallBack.onError(result);
                    }
                }));
    }
}
