/*
 * Wraps the account endpoints of apiService as callback-style calls: login by phone or by
 * parameter map, verification and SMS codes, registration, password reset and set, a call keyed by
 * the cached session value, and update checks. Each method builds one observable from apiService,
 * composes it with MainThreadScheduler.applySchedulers(), subscribes an anonymous ResultSubscriber
 * and hands the resulting subscription to requestObservable from BaseRepository. Each subscriber
 * forwards onSuccess and onError unchanged to the caller's ResultCallback. When there is no
 * network, it runs the ResultSubscriber default and then calls callback.onComplete(). Only
 * loginWithParams overrides onSpecialCode.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * Declares no fields of its own; every request relies on apiService and requestObservable
 * inherited from BaseRepository, so methods do not depend on one another and may be called in any
 * order.
 */
public class AccountRepository extends BaseRepository {
    /**
     * Sends account and password to apiService.loginByPhone and passes the resulting LoginInfo on.
     * callback is a raw ResultCallback here, so nothing at compile time ties the caller's callback
     * to LoginInfo.
     */
    public void login(String account,String password, final ResultCallback callback) {
        requestObservable(apiService.loginByPhone(account,password).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<LoginInfo>() {

            @Override
            protected void onNoNetwork() {
                // The base no-network handling runs before the caller hears anything;
                // callback.onComplete() then tells the caller the request has ended even though no
                // result arrived through this override.
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(LoginInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }


    /**
     * Requests a login code for phone through apiService.getLoginCode; as in login the callback is
     * raw, and a CodeInfo is what reaches its onSuccess.
     */
    public void getVerifyCode(String phone,final ResultCallback callback) {
        requestObservable(apiService.getLoginCode(phone).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<CodeInfo>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(CodeInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }


    /**
     * Logs in with a caller-built parameter map through apiService.login. quickLogin calls the
     * same endpoint, but only this method turns special response codes into errors.
     */
    public void loginWithParams(HashMap<String,Object> param,final ResultCallback<LoginInfo> callback){
        requestObservable(apiService.login(param).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<LoginInfo>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(LoginInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            // special response codes are reported as an error with message and code
            @Override
            protected void onSpecialCode(LoginInfo bean) {
                super.onSpecialCode(bean);
                // Base handling runs first, then message and code are joined with '#' and routed
                // through this subscriber's own onError, which forwards to callback.onError. For
                // message "expired" and code 401 the caller receives "expired#401", so splitting
                // on the last '#' recovers the code even if the message itself contains '#'.
                onError(bean.message + "#" + bean.code);
            }
        }));


    }


    /**
     * Same apiService.login call as loginWithParams but with no onSpecialCode override, so special
     * response codes get only the ResultSubscriber default and never become a '#'-joined error
     * string here.
     */
    public void quickLogin(HashMap<String,Object> param, final ResultCallback<LoginInfo> callback){
        requestObservable(apiService.login(param).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<LoginInfo>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(LoginInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    /**
     * Sends the caller's parameter map to apiService.sendAliShortMessage to request a code; a
     * CodeInfo reaches callback on success.
     */
    public void requestCode(HashMap<String,Object> param,final ResultCallback<CodeInfo> callback){
        requestObservable(apiService.sendAliShortMessage(param).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<CodeInfo>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(CodeInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }


    /**
     * Registers a user by posting param to apiService.registerUser; only a BaseBean comes back,
     * not a LoginInfo.
     */
    public void submitInfo(HashMap<String,Object> param,final ResultCallback<BaseBean>callback){
        requestObservable(apiService.registerUser(param).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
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
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }
    /**
     * Posts param to apiService.resetPwd; the reply is a plain BaseBean, so the caller gets status
     * only.
     */
    public void forgetPassword(HashMap<String,Object> param,final ResultCallback<BaseBean>callback){
        requestObservable(apiService.resetPwd(param).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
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
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }
    /**
     * Sends map through apiService.logout. The first argument is read from
     * AppSession.getCachedValue() at the moment of the call rather than taken from the caller, so
     * whatever the session holds then is what gets sent.
     */
    public void submitWithToken(HashMap<String,Object> map, final ResultCallback<BaseBean>callback){
        requestObservable(apiService.logout(AppSession.getCachedValue(),map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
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
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }
    /**
     * Passes the caller's token and param to apiService.setPassword and delivers the reply as a
     * LoginInfo rather than a BaseBean.
     */
    public void refreshLogin(String token,HashMap<String,Object> param,final ResultCallback<LoginInfo> callback){
        requestObservable(apiService.setPassword(token,param).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<LoginInfo>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(LoginInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }
    /**
     * Sends token and map to apiService.checkAppUpdate and passes the AppUpdateInfor on unchanged;
     * deciding whether an update applies is left to whoever reads that bean.
     */
    public void checkAppUpdate(String token, HashMap<String, Object> map, final ResultCallback<AppUpdateInfor> callback){
        requestObservable(apiService.checkAppUpdate(token,map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<AppUpdateInfor>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(AppUpdateInfor bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }
}
