/*
 * Loads message lists, archived message lists, message searches and the result for one order id
 * through the inherited MessageRepository repository. Each reply is posted into its own lazily
 * created LiveData. Two of the loads post "3" to loadState only when their boolean flag asks for
 * it, and the other two never post "3". Every onComplete only shows a toast and leaves loadState
 * untouched; success posts "4" and onError posts the error text.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.MessageRepository;
import com.tortelix.soillalaemployer.core.data.bean.AllMsgInfor;
import com.tortelix.soillalaemployer.core.data.bean.FindMsgBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class MessageViewModel extends AbsViewModel<MessageRepository> {
    public MessageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Has no access modifier, so other classes in this package can read or replace it directly,
     * unlike the private fields below.
     */
    MutableLiveData<RequestResultBean> requestResult;


    /**
     * Creates the holder on first call; loadRequestResult posts into the field, so this getter
     * must run first.
     */
    public MutableLiveData<RequestResultBean> getRequestResult() {
        if (this.requestResult == null)
            this.requestResult = new MutableLiveData<>();
        return this.requestResult;
    }

    /**
     * Filled by loadFindMessage; stays null until getFindMessage has run.
     */
    private MutableLiveData<FindMsgBean> findMessage;

    public MutableLiveData<FindMsgBean> getFindMessage() {
        if (this.findMessage == null)
            this.findMessage = new MutableLiveData<>();
        return this.findMessage;
    }

    private MutableLiveData<AllMsgInfor> allMessages;

    public MutableLiveData<AllMsgInfor> getAllMessages() {
        if (allMessages == null) {
            allMessages = new MutableLiveData<>();
        }
        return allMessages;
    }


    /**
     * Same bean type as allMessages but filled from loadArchivedMessages, so the archived list and
     * the main list never overwrite each other.
     */
    private MutableLiveData<AllMsgInfor> allMessagesAlt;

    public MutableLiveData<AllMsgInfor> getAllMessagesAlt() {
        if (allMessagesAlt == null) {
            allMessagesAlt = new MutableLiveData<>();
        }
        return allMessagesAlt;
    }

    /**
     * When showLoadingDialog is false no "3" is posted, so the load runs without any progress
     * state until a callback posts.
     */
    public void loadAllMessages(String token, HashMap<String, Object> hashMap, boolean showLoadingDialog) {
        if (showLoadingDialog)
            loadState.postValue("3");
        repository.loadAllMessages(token, hashMap, new ResultCallback<AllMsgInfor>() {
            @Override
            public void onComplete() {
                // Shows a fixed short toast text and posts nothing to loadState, unlike the
                // onComplete paths of the market requests.
                ToastUtils.showShortToast("网络不给力，请稍后重试");
            }

            @Override
            public void onSuccess(AllMsgInfor allMsgInfor) {
                loadState.postValue("4");
                allMessages.postValue(allMsgInfor);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * showDialog works like showLoadingDialog above; the params map goes to findMessages
     * unchanged.
     */
    public void loadFindMessage(String token, HashMap<String, Object> params, boolean showDialog) {
        if (showDialog)
            loadState.postValue("3");
        repository.findMessages(token, params, new ResultCallback<FindMsgBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(FindMsgBean findMsgBean) {
                loadState.postValue("4");
                findMessage.postValue(findMsgBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Never posts "3", so a loading indicator driven by loadState is not shown for this request;
     * the reply goes to allMessagesAlt.
     */
    public void loadAllMessagesAlt(String str, HashMap<String, Object> hashMap) {
        repository.loadArchivedMessages(str, hashMap, new ResultCallback<AllMsgInfor>() {
            @Override
            public void onComplete() {
                ToastUtils.showShortToast("网络不给力，请稍后重试");
            }

            @Override
            public void onSuccess(AllMsgInfor allMsgInfor) {
                loadState.postValue("4");
                allMessagesAlt.postValue(allMsgInfor);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Sends the token and order id; the reply is posted into requestResult, whose getter must have
     * been called first.
     */
    public void loadRequestResult(String token, int orderId) {
        repository.loadRequestResult(token, orderId, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(RequestResultBean requestResultBean) {
                loadState.postValue("4");
                requestResult.postValue(requestResultBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }
}
