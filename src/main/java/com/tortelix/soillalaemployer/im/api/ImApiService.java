/*
 * Wraps IM endpoints of apiService, all in one pattern. Each call gets the token and, for most
 * endpoints, the caller's map, is passed through MainThreadScheduler.applySchedulers(), and is
 * subscribed with a new ResultSubscriber whose subscribe result goes to requestObservable from
 * BaseRepository. The overrides send a success to callback.onSuccess, a failure message to
 * callback.onError, and a no-network case to callback.onComplete after the base handling. So
 * callers learn of a missing network only through onComplete, and these overrides never call
 * onComplete after a success or a failure.
 */
package com.tortelix.soillalaemployer.im.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.BaseRepository;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.tortelix.soillalaemployer.im.bean.FriendInfoBean;
import com.tortelix.soillalaemployer.im.bean.GetMessageBean;
import com.tortelix.soillalaemployer.im.bean.GroupBean;
import com.tortelix.soillalaemployer.im.bean.GroupListBean;
import com.tortelix.soillalaemployer.im.bean.PhoneBean;
import com.tortelix.soillalaemployer.im.bean.QueryUserInfoBean;
import com.tortelix.soillalaemployer.im.bean.UserBean;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * IM requests; each result is forwarded to the given callback.
 */
public class ImApiService extends BaseRepository {
    /**
     * Sends the map to apiService.addFriend with the token and hands the RequestResultBean to
     * callback.onSuccess. The map is passed on as given; this method adds no keys and checks none.
     */
    public void postRequestResult(String token, HashMap<String, Object> hashMap, final ResultCallback<RequestResultBean> callback) {
        // compose is applied before subscribe so the transformer covers this request. Each call
        // builds its own subscriber, so two requests in flight keep separate callbacks. The token
        // is passed through unchanged and is never read or checked here.
        requestObservable(apiService.addFriend(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RequestResultBean>() {

                    @Override
                    protected void onNoNetwork() {
                        // super runs first so ResultSubscriber's own no-network handling happens
                        // before the caller hears of it. onComplete, not onError, is the caller's
                        // only signal here, so a callback that handles only onError sees nothing.
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestResultBean userTypeBean) {
                        callback.onSuccess(userTypeBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Only the message string reaches the caller, through onError.
                        callback.onError(msg);
                    }
                }));
    }


    /**
     * Queries apiService.queryUserInfo with the token and map and passes the QueryUserInfoBean on
     * unchanged. The same three-way routing applies: onSuccess, onError with a message, or
     * onComplete when there is no network.
     */
    public void queryUserInfo(String token, HashMap<String, Object> hashMap, final ResultCallback<QueryUserInfoBean> callback) {
        requestObservable(apiService.queryUserInfo(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<QueryUserInfoBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();

                    }

                    @Override
                    public void onSuccess(QueryUserInfoBean queryUserInfoBean) {
                        callback.onSuccess(queryUserInfoBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Posts the map to apiService.uploadAddressBook and delivers the server's PhoneBean, whose
     * DataBean is the row type ContactIndexAdapter binds. Nothing in the map is built or checked
     * here.
     */
    public void queryPhoneContacts(String token, HashMap<String, Object> hashMap, final ResultCallback<PhoneBean> callback) {
        requestObservable(apiService.uploadAddressBook(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<PhoneBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(PhoneBean phoneBean) {
                        callback.onSuccess(phoneBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Calls apiService.addGroup with the token and map. Its GroupBean result is forwarded as is,
     * and it is the same type that queryGroupDetail delivers.
     */
    public void queryGroupInfo(String token, HashMap<String, Object> hashMap, final ResultCallback<GroupBean> callback) {
        requestObservable(apiService.addGroup(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<GroupBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(GroupBean groupBean) {
                        callback.onSuccess(groupBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Fetches through apiService.getGroupById. The token and map go through untouched, and a
     * GroupBean comes back through onSuccess.
     */
    public void queryGroupDetail(String token, HashMap<String, Object> hashMap, final ResultCallback<GroupBean> callback) {
        requestObservable(apiService.getGroupById(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<GroupBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(GroupBean groupBean) {
                        callback.onSuccess(groupBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Calls apiService.getUsersByGroupId with the token and map and delivers a UserBean. This
     * method adds nothing to the map, so every parameter has to come from the caller.
     */
    public void queryUserProfile(String token, HashMap<String, Object> hashMap, final ResultCallback<UserBean> callback) {
        requestObservable(apiService.getUsersByGroupId(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<UserBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(UserBean userBean) {
                        callback.onSuccess(userBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Takes only the token, because apiService.getAgreeList receives no map. The AgreeListBean it
     * yields holds DataBean items of the type NewFriendListHolder binds.
     */
    public void queryFriendRequests(String token, final ResultCallback<AgreeListBean> callback) {
        requestObservable(apiService.getAgreeList(token)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<AgreeListBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(AgreeListBean agreeListBean) {
                        callback.onSuccess(agreeListBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * A token-only call to apiService.getGroupList. The GroupListBean's DataBean items are the row
     * type GroupListHolder binds.
     */
    public void queryGroupList(String token, final ResultCallback<GroupListBean> callback) {
        requestObservable(apiService.getGroupList(token)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<GroupListBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(GroupListBean groupListBean) {
                        callback.onSuccess(groupListBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Calls apiService.getAllFriendList with the token and map. The result is typed AgreeListBean,
     * the same type queryFriendRequests delivers, so one callback type serves both.
     */
    public void queryAgreeList(String token, HashMap<String, Object> hashMap, final ResultCallback<AgreeListBean> callback) {
        requestObservable(apiService.getAllFriendList(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<AgreeListBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(AgreeListBean agreeListBean) {
                        callback.onSuccess(agreeListBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Posts the map to apiService.agreeFriend. The callback gets a RequestResultBean, not an
     * updated item, so any row shown by NewFriendListHolder changes only when the caller updates
     * or reloads it.
     */
    public void updateFriendStatus(String token, HashMap<String, Object> hashMap, final ResultCallback<RequestResultBean> callback) {
        requestObservable(apiService.agreeFriend(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RequestResultBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestResultBean requestResultBean) {
                        callback.onSuccess(requestResultBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Sends the map to apiService.deleteFriend and forwards the RequestResultBean. No local list
     * or cache is touched here; that is left to the caller.
     */
    public void deleteFriend(String token, HashMap<String, Object> hashMap, final ResultCallback<RequestResultBean> callback) {
        requestObservable(apiService.deleteFriend(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RequestResultBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestResultBean requestResultBean) {
                        callback.onSuccess(requestResultBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Sends the token and map to apiService.setGroupNickname and reports the RequestResultBean
     * through the callback.
     */
    public void updateGroupSettings(String token, HashMap<String, Object> hashMap, final ResultCallback<RequestResultBean> callback) {
        requestObservable(apiService.setGroupNickname(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RequestResultBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestResultBean requestResultBean) {
                        callback.onSuccess(requestResultBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Sends the token and map to apiService.updateGroup, with the same RequestResultBean routing
     * as the other write calls.
     */
    public void updateGroup(String token, HashMap<String, Object> hashMap, final ResultCallback<RequestResultBean> callback) {
        requestObservable(apiService.updateGroup(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RequestResultBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestResultBean requestResultBean) {
                        callback.onSuccess(requestResultBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Sends the token and map to apiService.quitGroup and forwards its RequestResultBean.
     */
    public void updateFriendRemark(String token, HashMap<String, Object> hashMap, final ResultCallback<RequestResultBean> callback) {
        requestObservable(apiService.quitGroup(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RequestResultBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestResultBean requestResultBean) {
                        callback.onSuccess(requestResultBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Sends the token and map to apiService.inviteGroup and forwards its RequestResultBean.
     */
    public void transferGroupOwner(String token, HashMap<String, Object> hashMap, final ResultCallback<RequestResultBean> callback) {
        requestObservable(apiService.inviteGroup(token, hashMap)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RequestResultBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestResultBean requestResultBean) {
                        callback.onSuccess(requestResultBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Calls apiService.getFriendInfo with the token and map and hands the FriendInfoBean to
     * onSuccess unchanged.
     */
    public void queryFriendInfo(String token, HashMap<String, Object> map, final ResultCallback<FriendInfoBean> callback) {
        requestObservable(apiService.getFriendInfo(token, map)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<FriendInfoBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(FriendInfoBean friendRequestsBean) {
                        callback.onSuccess(friendRequestsBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * A token-only call to apiService.getUnprocessedMessageCount. The GetMessageBean it returns
     * goes to onSuccess.
     */
    public void queryMessages(String token, final ResultCallback<GetMessageBean> callback) {
        requestObservable(apiService.getUnprocessedMessageCount(token)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<GetMessageBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(GetMessageBean friendRequestsBean) {
                        callback.onSuccess(friendRequestsBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * A token-only call to apiService.updateReadRecordStatus. The caller gets a RequestResultBean
     * but no count, so an updated count needs another queryMessages call.
     */
    public void clearMessages(String token, final ResultCallback<RequestResultBean> callback) {
        requestObservable(apiService.updateReadRecordStatus(token)
                .compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<RequestResultBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(RequestResultBean friendRequestsBean) {
                        callback.onSuccess(friendRequestsBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

}
