/*
 * Wraps apiService requests for route and track records: records by query map or by date range,
 * track lists by map or by date range and plate, abnormal-route detail, confirmation and
 * submission, and an order-state lookup. Each method passes its arguments to one apiService call
 * and applies the MainThreadScheduler transformer. It then subscribes a ResultSubscriber and
 * registers the result with requestObservable from BaseRepository. Success, failure text and the
 * no-network case reach the caller as onSuccess, onError and onComplete. Paired methods share a
 * reply type, so a caller can handle map-based and range-based lookups the same way.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.LoadCarRecordCurrentDay;
import com.tortelix.soillalaemployer.core.data.bean.LoadErrorOrNormal;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.RouteInfo;
import com.tortelix.soillalaemployer.core.data.bean.TrackListBean;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

public class VehicleRecordRepository extends BaseRepository {
    /***********当日-昨日**************/
    public void getCarRecordCurrentDay(String userId, HashMap<String, Object> params, final ResultCallback<LoadCarRecordCurrentDay> callback) {
        // params holds every query field except userId and goes to selectRouteRecord unchanged.
        // Its reply type, LoadCarRecordCurrentDay, is shared with getCarRecordByRange.
        requestObservable(apiService.selectRouteRecord(userId, params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<LoadCarRecordCurrentDay>() {
                    @Override
                    protected void onNoNetwork() {
                        // The base handler runs first. The caller then gets onComplete, which
                        // carries no message, so this case cannot be told apart from others by
                        // text.
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(LoadCarRecordCurrentDay consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));
    }

    /***********最近几天**************/
    public void getCarRecordByRange(String userId, String startDate, String endDate, String licensePlate, final ResultCallback<LoadCarRecordCurrentDay> callback) {
        // startDate, endDate and licensePlate are passed to getWaitPayOrder without parsing or
        // validation, so their format is whatever the server expects. All four arguments are
        // Strings, so a swapped pair would compile.
        requestObservable(apiService.getWaitPayOrder(userId, startDate, endDate, licensePlate)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<LoadCarRecordCurrentDay>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(LoadCarRecordCurrentDay consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));
    }


    public void getTrackList(String userId, HashMap<String, Object> parms, final ResultCallback<TrackListBean> callback) {
        // parms is forwarded with userId to listRouteRecords. TrackListBean is the same reply type
        // that getTrackListByRange uses.
        requestObservable(apiService.listRouteRecords(userId, parms)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<TrackListBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(TrackListBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));
    }


    public void getTrackListByRange(String userId, String dayStartTime, String dayEndTime, String licensePlate, String carLicenseEnd, final ResultCallback<TrackListBean> callback) {
        // Five String arguments go to getOrderTrackList in this order: userId, dayStartTime,
        // dayEndTime, licensePlate, carLicenseEnd. Nothing here checks that the start comes before
        // the end or that either plate value is present. An end time given before the start time
        // would compile and be sent as it is.
        requestObservable(apiService.getOrderTrackList(userId, dayStartTime, dayEndTime, licensePlate, carLicenseEnd)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<TrackListBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(TrackListBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));
    }

    public void getRouteInfo(String applyId, String projectId, final ResultCallback<RouteInfo> callback) {
        // applyId and projectId go to getAbnormalRouteDetail, and the decoded RouteInfo reaches
        // callback unchanged.
        requestObservable(apiService.getAbnormalRouteDetail(applyId, projectId)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RouteInfo>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RouteInfo routeInfo) {
                        callback.onSuccess(routeInfo);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));
    }

    public void getRouteStatus(String routeId, String projectId, final ResultCallback<RequestResultBean> callback) {
        // routeId and projectId are sent to confirmAbnormalRoute. The reply comes back as a
        // RequestResultBean rather than as route data.
        requestObservable(apiService.confirmAbnormalRoute(routeId, projectId)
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

    public void submitTrackRecord(String cityCode, HashMap<String, Object> params, final ResultCallback<RequestResultBean> callback) {
        // cityCode and the params map go to applyAbnormalRoute. The RequestResultBean reply is the
        // only result the caller receives.
        requestObservable(apiService.applyAbnormalRoute(cityCode, params)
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


    public void checkLoadError(String orderId, HashMap<String, Object> params, final ResultCallback<LoadErrorOrNormal> callback) {
        // orderId comes first, followed by params, into findProjectOrderStateByMonth, and the
        // LoadErrorOrNormal reply goes to callback. This method takes no date argument of its own,
        // so any time range must travel inside params.
        requestObservable(apiService.findProjectOrderStateByMonth(orderId, params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<LoadErrorOrNormal>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(LoadErrorOrNormal consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));
    }
}
