/*
 * Connects the IM screens to the repository and loadState inherited from AbsViewModel. Each
 * request method hands the user id, and usually a parameter map, to one repository call with an
 * anonymous ResultCallback. Success posts "4" to loadState and the response to one LiveData field,
 * an error posts the error text to loadState, and onComplete shows the network-error toast.
 * Getters create each field lazily, but callbacks post to the field directly, so the matching
 * getter must run before a response arrives. Some fields are shared by two requests, and several
 * requests feed fields named for other actions.
 */
package com.tortelix.soillalaemployer.im.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.im.api.ImApiService;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.tortelix.soillalaemployer.im.bean.FriendInfoBean;
import com.tortelix.soillalaemployer.im.bean.GetMessageBean;
import com.tortelix.soillalaemployer.im.bean.GroupBean;
import com.tortelix.soillalaemployer.im.bean.GroupListBean;
import com.tortelix.soillalaemployer.im.bean.PhoneBean;
import com.tortelix.soillalaemployer.im.bean.QueryUserInfoBean;
import com.tortelix.soillalaemployer.im.bean.UserBean;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import io.rong.callkit.RongCallKit;

import java.util.ArrayList;
import java.util.HashMap;

public class ImViewModel extends AbsViewModel<ImApiService> {

    /**
     * Written only by submitRequest.
     */
    MutableLiveData<RequestResultBean> requestResult;
    MutableLiveData<QueryUserInfoBean> queryUserInfo;
    MutableLiveData<GroupBean> groupInfo;
    MutableLiveData<GroupBean> groupDetail;
    /**
     * Written by both fetchGroupMembers and fetchUserDetail, which call the same
     * repository.queryUserProfile, so observers see results from either.
     */
    MutableLiveData<UserBean> userInfo;
    MutableLiveData<PhoneBean> phoneInfo;
    /**
     * Written by fetchAgreeList from repository.queryFriendRequests, while friendRequests below is
     * written by fetchFriendRequests from repository.queryAgreeList.
     */
    MutableLiveData<AgreeListBean> agreeList;
    MutableLiveData<GroupListBean> groupList;
    MutableLiveData<AgreeListBean> friendRequests;
    /**
     * Written by both fetchActionResult and addFriend, so a value here does not tell which request
     * produced it.
     */
    MutableLiveData<RequestResultBean> actionResult;
    /**
     * Written by deleteFriend, not by addFriend.
     */
    MutableLiveData<RequestResultBean> addFriendResult;
    /**
     * Written by transferGroupOwner.
     */
    MutableLiveData<RequestResultBean> deleteFriendResult;
    MutableLiveData<GetMessageBean> messages;
    MutableLiveData<FriendInfoBean> friendInfo;
    /**
     * Written by updateFriendRequest.
     */
    MutableLiveData<RequestResultBean> friendOperationResult;
    /**
     * Written by updateGroupOperation.
     */
    MutableLiveData<RequestResultBean> groupOperationResult;
    /**
     * Written by sendMessage once repository.clearMessages succeeds.
     */
    MutableLiveData<RequestResultBean> sendResult;


    /**
     * Creates the LiveData on the first call and returns that same instance afterwards; every
     * getter below follows this pattern. Because submitRequest's callback posts to the field
     * rather than calling this getter, the getter has to run before the response arrives,
     * otherwise the field is still null at post time.
     */
    public MutableLiveData<RequestResultBean> getRequestResult() {
        if (this.requestResult == null) {
            this.requestResult = new MutableLiveData<>();
        }
        return this.requestResult;
    }

    //查询用户信息
    public MutableLiveData<QueryUserInfoBean> getQueryUserInfo() {
        if (this.queryUserInfo == null) {
            this.queryUserInfo = new MutableLiveData<>();
        }
        return this.queryUserInfo;
    }

    /**
     * Filled by fetchGroupInfo; getGroupDetail holds the same GroupBean type but from
     * repository.queryGroupDetail.
     */
    public MutableLiveData<GroupBean> getGroupInfo() {
        if (this.groupInfo == null) {
            this.groupInfo = new MutableLiveData<>();
        }
        return this.groupInfo;
    }

    //查询群信息
    public MutableLiveData<GroupBean> getGroupDetail() {
        if (this.groupDetail == null) {
            this.groupDetail = new MutableLiveData<>();
        }
        return this.groupDetail;
    }

    //用户信息
    public MutableLiveData<UserBean> getUserInfo() {
        if (this.userInfo == null) {
            this.userInfo = new MutableLiveData<>();
        }
        return this.userInfo;
    }

    //查询手机通讯录的好友
    public MutableLiveData<PhoneBean> getPhoneInfo() {
        if (this.phoneInfo == null) {
            this.phoneInfo = new MutableLiveData<>();
        }
        return this.phoneInfo;
    }

    //查询好友申请列表
    public MutableLiveData<AgreeListBean> getAgreeList() {
        if (this.agreeList == null) {
            this.agreeList = new MutableLiveData<>();
        }
        return this.agreeList;
    }

    //查询群组列表
    public MutableLiveData<GroupListBean> getGroupList() {
        if (this.groupList == null) {
            this.groupList = new MutableLiveData<>();
        }
        return this.groupList;
    }

    //查询好友申请列表
    public MutableLiveData<AgreeListBean> getFriendRequests() {
        if (this.friendRequests == null) {
            this.friendRequests = new MutableLiveData<>();
        }
        return this.friendRequests;
    }

    public MutableLiveData<RequestResultBean> getActionResult() {
        if (this.actionResult == null) {
            this.actionResult = new MutableLiveData<>();
        }
        return this.actionResult;
    }

    public MutableLiveData<RequestResultBean> getAddFriendResult() {
        if (this.addFriendResult == null) {
            this.addFriendResult = new MutableLiveData<>();
        }
        return this.addFriendResult;
    }

    public MutableLiveData<RequestResultBean> getDeleteFriendResult() {
        if (this.deleteFriendResult == null) {
            this.deleteFriendResult = new MutableLiveData<>();
        }
        return this.deleteFriendResult;
    }

    //查询消息
    public MutableLiveData<GetMessageBean> getMessages() {
        if (this.messages == null) {
            this.messages = new MutableLiveData<>();
        }
        return this.messages;
    }

    //好友信息
    public MutableLiveData<FriendInfoBean> getFriendInfo() {
        if (this.friendInfo == null) {
            this.friendInfo = new MutableLiveData<>();
        }
        return this.friendInfo;
    }

    public MutableLiveData<RequestResultBean> getFriendOperationResult() {
        if (this.friendOperationResult == null) {
            this.friendOperationResult = new MutableLiveData<>();
        }
        return this.friendOperationResult;
    }

    public MutableLiveData<RequestResultBean> getGroupOperationResult() {
        if (this.groupOperationResult == null) {
            this.groupOperationResult = new MutableLiveData<>();
        }
        return this.groupOperationResult;
    }

    public MutableLiveData<RequestResultBean> getSendResult() {
        if (this.sendResult == null) {
            this.sendResult = new MutableLiveData<>();
        }
        return this.sendResult;
    }

    /**
     * Only forwards the Application to AbsViewModel, which supplies the repository and loadState
     * used by every request method; no LiveData is created here.
     */
    public ImViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Sends params through repository.postRequestResult. Success posts "4" to loadState, then the
     * response to requestResult; postValue delivers on the main thread, so observers receive both
     * later, and if a second response is posted before delivery only the newer requestResult value
     * is seen.
     */
    public void submitRequest(String userId, HashMap<String, Object> params) {
        repository.postRequestResult(userId, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                // The callback's onComplete only shows the network-error toast and leaves
                // loadState unchanged; the same holds in every method below.
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                requestResult.postValue(data);

            }

            @Override
            public void onError(String exception) {
                // The error text itself becomes the loadState value; across this class loadState
                // otherwise receives only "4", plus "3" from sendMessage.
                loadState.postValue(exception);
            }
        });

    }

    /**
     * Same callback shape as submitRequest, but through repository.queryUserInfo into
     * queryUserInfo; call getQueryUserInfo first so the field exists.
     */
    public void fetchUserInfo(String userId, HashMap<String, Object> params) {
        repository.queryUserInfo(userId, params, new ResultCallback<QueryUserInfoBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(QueryUserInfoBean data) {
                loadState.postValue("4");
                queryUserInfo.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 搜索手机通讯录
     **/
    public void fetchPhoneInfo(String userId, HashMap<String, Object> params) {
        // Passes params to repository.queryPhoneContacts; a PhoneBean on success goes to phoneInfo
        // after loadState gets "4".
        repository.queryPhoneContacts(userId, params, new ResultCallback<PhoneBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(PhoneBean data) {
                loadState.postValue("4");
                phoneInfo.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 搜索群信息
     **/
    public void fetchGroupInfo(String userId, HashMap<String, Object> params) {
        // Queries through repository.queryGroupInfo and posts to groupInfo, which is separate from
        // groupDetail even though both hold a GroupBean.
        repository.queryGroupInfo(userId, params, new ResultCallback<GroupBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(GroupBean data) {
                loadState.postValue("4");
                groupInfo.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 搜索群信息
     **/
    public void fetchGroupDetail(String userId, HashMap<String, Object> params) {
        // Uses repository.queryGroupDetail and posts to groupDetail, so observers of getGroupInfo
        // never see these responses even though the description above matches fetchGroupInfo's.
        repository.queryGroupDetail(userId, params, new ResultCallback<GroupBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(GroupBean data) {
                loadState.postValue("4");
                groupDetail.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 查询好友信息
     **/
    public void fetchFriendInfo(String userId, HashMap<String, Object> params) {
        // Queries through repository.queryFriendInfo; the FriendInfoBean goes to friendInfo.
        repository.queryFriendInfo(userId, params, new ResultCallback<FriendInfoBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(FriendInfoBean data) {
                loadState.postValue("4");
                friendInfo.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 查询群内人员
     **/
    public void fetchGroupMembers(String userId, HashMap<String, Object> params, RongCallKit.OnGroupMembersResult listener) {
        // Uses repository.queryUserProfile, the same call as fetchUserDetail, and additionally
        // reports member ids to the RongCallKit listener.
        repository.queryUserProfile(userId, params, new ResultCallback<UserBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(UserBean data) {
                loadState.postValue("4");
                // userInfo is posted before the listener runs, so observers of getUserInfo receive
                // the full UserBean whether or not a listener was given.
                userInfo.postValue(data);
                if (listener != null) {
                    // Member ids are copied from each entry of data.getData() in list order, e.g.
                    // three entries give a three-id list; an empty list reaches the listener as an
                    // empty list.
                    ArrayList<String> memberIds = new ArrayList<>();
                    for (UserBean.DataBean b : data.getData()) {
                        memberIds.add(b.getUserId());
                    }
                    listener.onGotMemberList(memberIds);
                }


            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 查询用户详情
     **/
    public void fetchUserDetail(String userId, HashMap<String, Object> params) {
        // Same repository.queryUserProfile call as fetchGroupMembers but with no listener; its
        // result also lands in userInfo.
        repository.queryUserProfile(userId, params, new ResultCallback<UserBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(UserBean data) {
                loadState.postValue("4");
                userInfo.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 查询好友申请列表
     **/
    public void fetchAgreeList(String userId) {
        // Takes no params: repository.queryFriendRequests gets only the user id, and the result
        // goes to agreeList.
        repository.queryFriendRequests(userId, new ResultCallback<AgreeListBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(AgreeListBean data) {
                loadState.postValue("4");
                agreeList.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 查询群组列表
     **/
    public void fetchGroupList(String userId) {
        // Also takes only the user id; the GroupListBean from repository.queryGroupList goes to
        // groupList.
        repository.queryGroupList(userId, new ResultCallback<GroupListBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(GroupListBean data) {
                loadState.postValue("4");
                groupList.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 查询好友申请列表
     **/
    public void fetchFriendRequests(String userId, HashMap<String, Object> params) {
        // Unlike fetchAgreeList, sends params through repository.queryAgreeList and posts to
        // friendRequests, so the two same-typed lists are observed separately.
        repository.queryAgreeList(userId, params, new ResultCallback<AgreeListBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(AgreeListBean data) {
                loadState.postValue("4");
                friendRequests.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 同意拒绝好友请求
     **/
    public void updateFriendRequest(String userId, HashMap<String, Object> params) {
        // Sends params through repository.updateFriendStatus; the RequestResultBean lands in
        // friendOperationResult.
        repository.updateFriendStatus(userId, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                friendOperationResult.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    public void updateGroupOperation(String userId, HashMap<String, Object> params) {
        // Calls repository.deleteFriend with params and posts its result to groupOperationResult,
        // the only writer of that field.
        repository.deleteFriend(userId, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                groupOperationResult.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    public void fetchActionResult(String userId, HashMap<String, Object> params) {
        // Calls repository.updateGroupSettings and posts to actionResult, which addFriend also
        // writes.
        repository.updateGroupSettings(userId, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                actionResult.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    public void addFriend(String userId, HashMap<String, Object> params) {
        // Calls repository.updateGroup with params; success goes to actionResult, not
        // addFriendResult, so observers must watch getActionResult.
        repository.updateGroup(userId, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                actionResult.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    public void deleteFriend(String userId, HashMap<String, Object> params) {
        // Calls repository.updateFriendRemark with params; success goes to addFriendResult, the
        // only writer of that field.
        repository.updateFriendRemark(userId, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                addFriendResult.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    //转让群组
    public void transferGroupOwner(String userId, HashMap<String, Object> params) {
        // Calls repository.transferGroupOwner; success goes to deleteFriendResult, the only writer
        // of that field.
        repository.transferGroupOwner(userId, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                deleteFriendResult.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 获取消息
     **/
    public void fetchMessages(String userId) {
        // Takes only the user id; the GetMessageBean from repository.queryMessages goes to
        // messages.
        repository.queryMessages(userId, new ResultCallback<GetMessageBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(GetMessageBean data) {
                loadState.postValue("4");
                messages.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }

    /**
     * @Description 清除消息
     **/
    public void sendMessage(String userId) {
        // Posts "3" to loadState before the request, the only method here that sets a value before
        // calling the repository; success later posts "4", an error posts its text.
        loadState.postValue("3");
        // The request itself is repository.clearMessages; its RequestResultBean goes to
        // sendResult.
        repository.clearMessages(userId, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(RequestResultBean data) {
                loadState.postValue("4");
                sendResult.postValue(data);

            }

            @Override
            public void onError(String exception) {
                loadState.postValue(exception);
            }
        });

    }


}
