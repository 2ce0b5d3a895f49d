package com.tortelix.soillalaemployer.subscriber;

import android.util.Log;

import com.tortelix.soillalaemployer.core.data.bean.BaseBean;

import java.io.IOException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * 统一处理接口返回：code为200是成功，其它code作为失败，以"message#code"的形式交给onFailure
 */
public abstract class ResultSubscriber<T> extends Subscriber<T> {

    private static final String TAG = "ResultSubscriber";

    /**
     * 成功
     */
    private static final int CODE_SUCCESS = 200;

    /**
     * 账号已在其他设备登录：交给onSpecialCode，默认不当作失败上报
     */
    private static final int CODE_LOGGED_IN_ELSEWHERE = 100051;

    @Override
    public void onNext(T t) {
        // Replies that are not an envelope (and an empty reply) go to onSuccess as they are.
        if (!(t instanceof BaseBean)) {
            onSuccess(t);
            return;
        }
        BaseBean bean = (BaseBean) t;
        if (bean.code == CODE_SUCCESS) {
            onSuccess(t);
        } else if (bean.code == CODE_LOGGED_IN_ELSEWHERE) {
            onSpecialCode(t);
        } else {
            // Screens split this on "#" to get the message and the code back.
            onFailure(bean.message + "#" + bean.code);
        }
    }

    @Override
    public void onCompleted() {
        onRequestFinished();
    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "request failed", e);
        if (e instanceof IOException) {
            // No connection, unknown host or timeout.
            onNoNetwork();
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            onFailure(httpException.message() + "#" + httpException.code());
        } else {
            onFailure(e.getMessage() == null ? "" : e.getMessage());
        }
        onRequestFinished();
    }

    /**
     * 请求成功
     */
    public abstract void onSuccess(T data);

    /**
     * 请求失败，msg为"message#code"；默认交给onError(String)
     */
    public void onFailure(String msg) {
        onError(msg);
    }

    /**
     * 请求失败（onFailure的另一种写法），子类按需重写
     */
    public void onError(String msg) {
    }

    /**
     * 没有网络；子类调用super后自行提示
     */
    protected void onNoNetwork() {
    }

    /**
     * 特殊code（100051），默认不处理
     */
    protected void onSpecialCode(T data) {
    }

    /**
     * 请求结束（成功、失败、无网络之后都会调用）
     */
    protected void onRequestFinished() {
    }
}
