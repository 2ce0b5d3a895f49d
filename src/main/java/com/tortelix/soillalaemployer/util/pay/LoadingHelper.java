/*
 * Base for request helpers: a subclass supplies the Activity, and this class keeps one
 * CompositeSubscription for pending requests and one loading dialog. Requests are added with
 * addSubscription and cancelled together by clearSubscriptions. showLoading builds the dialog on
 * first use and shows it; hideLoading dismisses it. The alias methods forward unchanged.
 */
package com.tortelix.soillalaemployer.util.pay;

import android.app.Activity;
import android.app.Dialog;

import com.tortelix.soillalaemployer.exception.EmployerApi;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.lorvinix.http.HttpHelper;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 带加载框的接口请求助手：持有接口服务apiService，管理请求的订阅与加载框。
 * 页面通过匿名子类提供所在的Activity。
 */
public abstract class LoadingHelper {
    /**
     * 接口服务
     */
    public EmployerApi apiService = HttpHelper.getInstance().create(EmployerApi.class);
    /**
     * Same service as apiService, under the shorter name some callers use.
     */
    public EmployerApi api = apiService;

    private CompositeSubscription subscriptions;
    private Dialog loadingDialog;

    /**
     * 加载框所在的页面；返回null时不显示加载框
     */
    public abstract Activity getActivity();

    /**
     * 添加请求订阅
     */
    public void addSubscription(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        // An unsubscribed CompositeSubscription cancels anything added to it at once, so a new one
        // is made instead.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void addDisposable(Subscription subscription) {
        addSubscription(subscription);
    }

    /**
     * 取消所有未完成的请求
     */
    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            // Nulling lets the next addSubscription start a fresh container.
            subscriptions = null;
        }
    }

    /**
     * 显示加载框
     */
    public void showLoading() {
        Activity activity = getActivity();
        // A finishing Activity is skipped, so no dialog is shown while the page is closing.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Built once for the first Activity; later calls reuse it even if getActivity returns
        // another one.
        if (loadingDialog == null) {
            loadingDialog = CommonUtilsKt.showLoadingDialog(activity);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void showDialog() {
        showLoading();
    }

    /**
     * 隐藏加载框
     */
    public void hideLoading() {
        // Does nothing when no dialog exists or it is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void dismissLoading() {
        hideLoading();
    }

    public void dismissDialog() {
        hideLoading();
    }
}
