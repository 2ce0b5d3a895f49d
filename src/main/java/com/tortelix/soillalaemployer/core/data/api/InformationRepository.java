/*
 * Wraps server requests for information records: a list, a detail, a save, an update and a delete,
 * each reported through a ResultCallback supplied by the caller. Every method builds an observable
 * from the inherited apiService and applies the MainThreadScheduler transformer. It then
 * subscribes a ResultSubscriber and passes the result of subscribe to requestObservable from
 * BaseRepository. The subscriber sends a decoded bean to onSuccess, a failure string to onError,
 * and the no-network case to onComplete. This class keeps no fields of its own.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.InformationInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.InformationInfoResultBean;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

public class InformationRepository extends BaseRepository {

    //获取通道列表
    public void getInformationInfo(HashMap<String, Object> params,final ResultCallback<InformationInfoBean> callback) {
        // The params map is passed as it is to findInformation. This method neither reads nor
        // checks it.
        requestObservable(apiService.findInformation(params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<InformationInfoBean>() {
                    // With no network the caller gets onComplete rather than onError. A screen
                    // that clears its loading state only in onError must also handle onComplete.
                    @Override
                    protected void onNoNetwork() {
                        // The super call runs first, so ResultSubscriber's own no-network handling
                        // happens before the callback is told.
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(InformationInfoBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));

    }
    //获取通道详情
    public void getInformationInfoResult(String cityId, HashMap<String, Object> params, final ResultCallback<InformationInfoResultBean> callback) {
        // cityId goes in as the first argument to getInformationDetail, ahead of params. Both are
        // forwarded unchanged.
        requestObservable(apiService.getInformationDetail(cityId, params)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<InformationInfoResultBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(InformationInfoResultBean consumerInvoicesList) {
                        callback.onSuccess(consumerInvoicesList);
                    }

                    @Override
                    public void onFailure(String result) {
                        callback.onError(result);
                    }
                }));

    }
    //通道-保存
    public void saveInformation( HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        // Saving sends only params to operateInformation, so any identifier the request needs has
        // to travel inside the map.
        requestObservable(apiService.operateInformation(params)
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
    //通道-更新
    public void updateInformation(String callChannelId, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        // callChannelId and params are forwarded to editCollection. The reply is typed as
        // BaseBean, so callers receive that rather than a specific information bean.
        requestObservable(apiService.editCollection(callChannelId, params)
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
    //通道-删除
    public void deleteInformation(String callChannelId, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        // Passes callChannelId and params to apiService.editCollection and reports the BaseBean
        // reply through the callback.
        requestObservable(apiService.editCollection(callChannelId, params)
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

}
