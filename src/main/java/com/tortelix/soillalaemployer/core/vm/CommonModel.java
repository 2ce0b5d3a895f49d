/*
 * Lets a page send any API call through the repository and get the result back through its own
 * callback, while this model keeps loadState up to date. getApiService creates the EmployerApi
 * from HttpHelper once and reuses it. The two request overloads differ only in where a failure
 * message goes. With a ValueCallback it goes only to loadState, and with a DataCallback it also
 * goes to onMessage.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.DataCallback;
import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.api.AuxiliaryRepository;
import com.tortelix.soillalaemployer.exception.EmployerApi;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.http.HttpHelper;

import rx.Observable;

/**
 * 通用ViewModel：页面直接拿到接口服务(getApiService)发起请求，结果交给页面的回调。
 * 失败信息发到loadState，由基类页面显示。
 */
public class CommonModel extends AbsViewModel<AuxiliaryRepository> {

    /**
     * Created on the first getApiService call and kept for the life of this ViewModel.
     */
    private EmployerApi apiService;

    public CommonModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 接口服务
     */
    public EmployerApi getApiService() {
        // Lazy creation: the first call builds the service and later calls return the same
        // instance.
        if (apiService == null) {
            apiService = HttpHelper.getInstance().create(EmployerApi.class);
        }
        return apiService;
    }

    /**
     * 发起请求，成功时把结果交给callback
     */
    public <T> void request(Observable<T> call, final ValueCallback<? super T> callback) {
        // loadState is set with postValue, so these callbacks may run on any thread. When several
        // values are posted before the main thread handles them, LiveData delivers only the last
        // one.
        repository.requestObservable(call, new ResultCallback<T>() {
            @Override
            public void onComplete() {
                // The completion path shows the network error toast and posts "4", the same value
                // that is posted before a success result.
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(T data) {
                // "4" is posted before the callback runs, so the page gets the state update and
                // then the data.
                loadState.postValue("4");
                callback.accept(data);
            }

            @Override
            public void onError(String msg) {
                // The message goes only to loadState, and the ValueCallback is never called on
                // error.
                loadState.postValue(msg);
            }
        });
    }

    /**
     * 发起请求，成功时交给onData，失败信息交给onMessage
     */
    public <T> void request(Observable<T> call, final DataCallback<? super T> callback) {
        // Same flow as the ValueCallback overload, except that errors also reach the caller
        // through onMessage.
        repository.requestObservable(call, new ResultCallback<T>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(T data) {
                loadState.postValue("4");
                callback.onData(data);
            }

            @Override
            public void onError(String msg) {
                // The message is posted to loadState and also passed to onMessage, so both the
                // base page and the caller see it.
                loadState.postValue(msg);
                callback.onMessage(msg);
            }
        });
    }
}
