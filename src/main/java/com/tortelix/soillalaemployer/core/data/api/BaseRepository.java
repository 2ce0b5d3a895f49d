/*
 * Gives every repository subclass an EmployerApi service, obtained through HttpHelper in the
 * constructor. It also provides requestObservable, which connects any Observable to a
 * ResultCallback the same way the subclasses do by hand.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.exception.EmployerApi;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.base.AbsRepository;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.MainThreadScheduler;

/**
 * @description 持有接口服务apiService的BaseRepository
 */
public abstract class BaseRepository extends AbsRepository {
    /**
     * Set during construction; every subclass request method calls through it.
     */
    protected EmployerApi apiService;

    public BaseRepository() {
        //判断apiService是否为null，避免了多次初始化apiService
        if (apiService == null) {
            apiService = HttpHelper.getInstance().create(EmployerApi.class);
        }
    }

    /**
     * @param call     接口请求
     * @param callback 为了通信，定义的callback
     * @param <T>      返回数据的类型
     * @description 根据处理异常的ResultSubscriber<T>，处理接口返回的事件线程
     */
    public <T> void requestObservable(rx.Observable<T> call, ResultCallback<T> callback) {
        // Applies MainThreadScheduler's transformer and forwards success to onSuccess and failure
        // to onError. A missing network goes to onComplete after the base handling, and the
        // subscription is then passed to addSubscribe.
        addSubscribe(call.compose(MainThreadScheduler.transformer())
                .subscribe(new ResultSubscriber<T>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(T data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

}
