/*
 * Wraps three payment endpoints of apiService so that callers only deal with a ResultCallback.
 * Each method builds an observable from apiService and composes it with
 * MainThreadScheduler.applySchedulers(). It then subscribes an anonymous ResultSubscriber and
 * hands what subscribe returns to requestObservable from BaseRepository. The subscriber maps each
 * outcome onto the callback: a parsed bean goes to onSuccess, a failure message to onError, and
 * the no-network case to onComplete. The class keeps no fields of its own; apiService and
 * requestObservable come from BaseRepository.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CheckHasPayPswBean;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * 支付 api
 */
public class PaymentRequest extends BaseRepository {
    /**
     * Sends paramBody and params unchanged to apiService.balancePay; the reply is read as a plain
     * BaseBean, so the caller gets no typed payload beyond what BaseBean holds.
     */
    public void submitPayment(String paramBody,HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.balancePay(paramBody,params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    // With no network the caller sees onComplete only and never onError, so a
                    // screen that clears its loading state only in onError must also do so in
                    // onComplete; super runs first.
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }


    /**
     * Asks apiService.checkPayPasswordExists with paramBody alone and delivers a
     * CheckHasPayPswBean, the only reply in this file typed beyond BaseBean.
     */
    public void checkHasPayPsw(String paramBody, final ResultCallback<CheckHasPayPswBean> callback) {
        requestObservable(apiService.checkPayPasswordExists(paramBody).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<CheckHasPayPswBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(CheckHasPayPswBean checkPswBean) {
                        callback.onSuccess(checkPswBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Same flow as submitPayment, but the body and map go to apiService.confirmNewOrderPay.
     */
    public void submitOrderAction(String paramsBody,HashMap<String,Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.confirmNewOrderPay(paramsBody,params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean projectDetailBean) {
                        callback.onSuccess(projectDetailBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }
}
