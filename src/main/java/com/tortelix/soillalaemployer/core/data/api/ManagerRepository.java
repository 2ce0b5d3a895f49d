/*
 * Wraps the manager endpoints of apiService: listing, detail, editing, adding and state changes of
 * managers, plus an add-manager code, a password reset and a per-project count lookup. Each method
 * issues one apiService call, composes it with MainThreadScheduler.applySchedulers(), subscribes
 * an anonymous ResultSubscriber and passes the subscription to the inherited requestObservable.
 * Success values and error messages are forwarded unchanged to the caller's ResultCallback. When
 * there is no network, the ResultSubscriber default runs and then callback.onComplete() is called.
 * No override here handles special response codes, and the class keeps no state between calls.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.data.bean.ManagerAddBean;
import com.tortelix.soillalaemployer.core.data.bean.ManagerDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.NotManagerNumberBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.ManagerListInfo;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * 管理员接口
 */
public class ManagerRepository extends BaseRepository {

    /**
     * Wraps accountId in a one-entry map and sends it to apiService.updateTenManagerInfo. callback
     * is a raw ResultCallback, so the BaseBean reaches it without compile-time type checking.
     */
    public void changeManagerState(String token, long accountId, final ResultCallback callback){
        HashMap<String,Object>map = new HashMap<>();
        map.put("",accountId);
        requestObservable(apiService.updateTenManagerInfo(map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {

            @Override
            protected void onNoNetwork() {
                // The base no-network handling runs first; callback.onComplete() then lets the
                // caller end its waiting state although no result came through this override.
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
    //获取管理员列表
    public void getManagerList(String token, HashMap<String, Object> map,final ResultCallback<ManagerListInfo>callback){
        // Sends token and the caller's filter map to apiService.listManagers; the ManagerListInfo
        // is handed over as is, and the map's keys are entirely the caller's choice.
        requestObservable(apiService.listManagers(token,map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ManagerListInfo>() {

            @Override
            public void onSuccess(ManagerListInfo bean) {
                callback.onSuccess(bean);
            }

            // Overrides are declared in a different order than in the other methods, which has no
            // effect on which one runs for a given outcome.
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }


            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }

    //获取管理员详情
    public void getManagerDetail(String token,long accountId,final ResultCallback<ManagerDetailInfo>callback){
        // Builds the same one-entry map as changeManagerState, but sends it with the token to
        // apiService.queryTenManagerInfo and returns a ManagerDetailInfo.
        HashMap<String,Object>map = new HashMap<>();
        map.put("",accountId);
        requestObservable(apiService.queryTenManagerInfo(token,map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ManagerDetailInfo>() {
            @Override
            public void onSuccess(ManagerDetailInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }

    public void saveManager(String token, long accountId,String mobile,final ResultCallback<BaseBean>callback){
        // Sends token, accountId and mobile to apiService.resetPassword and reports back only a
        // plain BaseBean.
        requestObservable(apiService.resetPassword(token, accountId, mobile).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }

    public void modifyManager(String token, HashMap<String, Object> map, final ResultCallback<BaseBean>callback){
        // Submits the edits held in map, together with the token, to apiService.editManager; the
        // reply is a plain BaseBean.
        requestObservable(apiService.editManager(token,map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }

    public void checkManagerCode(String token,String mobile,final ResultCallback<CodeInfo>callback){
        // Asks apiService.sendAddAdminCode for a code tied to mobile; the CodeInfo arrives through
        // callback on success.
        requestObservable(apiService.sendAddAdminCode(token,mobile).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<CodeInfo>() {
            @Override
            public void onSuccess(CodeInfo bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void getNotManagerNumber(String token,int projectId,final ResultCallback<NotManagerNumberBean>callback){
        // Looks up a NotManagerNumberBean for projectId through
        // apiService.getNotManagerAccountNumber; projectId is an int here, while the account ids
        // elsewhere in this class are long.
        requestObservable(apiService.getNotManagerAccountNumber(token,projectId).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<NotManagerNumberBean>() {
            @Override
            public void onSuccess(NotManagerNumberBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void addManager(String token, HashMap<String, Object> map,final ResultCallback<ManagerAddBean>callback){
        // Creates a manager from map through apiService.registerManager and passes back the
        // ManagerAddBean the server returns.
        requestObservable(apiService.registerManager(token,map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ManagerAddBean>() {
            @Override
            public void onSuccess(ManagerAddBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


}
