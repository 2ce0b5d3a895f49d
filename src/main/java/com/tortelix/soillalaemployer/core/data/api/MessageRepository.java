/*
 * Wraps push-message requests on apiService in callback-style methods, using the same pattern as
 * AccountRepository2: one apiService call, the MainThreadScheduler transformer, and an anonymous
 * ResultSubscriber whose result goes to requestObservable. Success passes the typed reply to
 * onSuccess, failure passes the text to onError, and no network runs the base handling and then
 * calls onComplete. Every method takes the caller's token. Two methods reply with AllMsgInfor, one
 * with FindMsgBean and one with RequestResultBean.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.AllMsgInfor;
import com.tortelix.soillalaemployer.core.data.bean.FindMsgBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * Declares no fields; apiService and requestObservable come from BaseRepository.
 */
public class MessageRepository extends BaseRepository{

    public void loadAllMessages(String token, HashMap<String,Object> map,
                      final ResultCallback<AllMsgInfor> callback) {
        // Sends map to getUnreadPushRecordTypes with the caller's token; the reply is typed as
        // AllMsgInfor.
        requestObservable(apiService.getUnreadPushRecordTypes(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<AllMsgInfor>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(AllMsgInfor permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void findMessages(String token, HashMap<String,Object> map,
                                    final ResultCallback<FindMsgBean> callback) {
        // findPushRecords receives map as given, so the caller supplies every query key; the reply
        // is typed as FindMsgBean.
        requestObservable(apiService.findPushRecords(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<FindMsgBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(FindMsgBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void loadArchivedMessages(String token, HashMap<String,Object> map,
                                final ResultCallback<AllMsgInfor> callback) {
        // Calls updateBatchPushRecordStatus but reads the reply as AllMsgInfor, the same type
        // loadAllMessages uses, so one callback type can handle both.
        requestObservable(apiService.updateBatchPushRecordStatus(token, map )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<AllMsgInfor>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(AllMsgInfor permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }

    public void loadRequestResult(String token, int id,
                                     final ResultCallback<RequestResultBean> callback) {
        // id goes to updateReadRecordStatusById as a plain int, not inside a map; the reply is
        // typed as RequestResultBean.
        requestObservable(apiService.updateReadRecordStatusById(token, id )
                .compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<RequestResultBean>() {

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                // onComplete is the only signal on the no-network path here as well; success and
                // failure never call it.
                callback.onComplete();
            }

            @Override
            public void onSuccess(RequestResultBean permissionBean) {
                callback.onSuccess(permissionBean);
            }

            @Override
            public void onFailure(String errorMessage) {
                callback.onError(errorMessage);
            }


        }));
    }
}
