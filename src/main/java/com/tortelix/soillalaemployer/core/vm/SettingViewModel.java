/*
 * Sends two kinds of settings submissions through AccountRepository2: feedback through
 * saveSettings, and company account details through submitSettings. Each has its own lazily
 * created LiveData, so an observer of one never receives the other's result. Both report the final
 * state through loadState in the same way. Only submitSettings posts "3" before its request.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.AccountRepository2;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * 设置：意见反馈（FeedBackActivity）、企业开户资料提交（SetCompanyPayPwdActivity）
 */
public class SettingViewModel extends AbsViewModel<AccountRepository2> {

    /**
     * Receives the BaseBean result of saveSettings only.
     */
    private MutableLiveData<BaseBean> saveData;
    /**
     * Receives the BaseBean result of submitSettings only.
     */
    private MutableLiveData<BaseBean> submitData;

    public SettingViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<BaseBean> getSaveData() {
        // Created on first use and then reused, so observers and the success callback share one
        // instance.
        if (saveData == null) {
            saveData = new MutableLiveData<>();
        }
        return saveData;
    }

    public MutableLiveData<BaseBean> getSubmitData() {
        // Same lazy creation as getSaveData, kept separate so the two results never mix.
        if (submitData == null) {
            submitData = new MutableLiveData<>();
        }
        return submitData;
    }

    /**
     * 提交意见反馈
     */
    public void saveSettings(String token, HashMap<String, Object> params) {
        // No "3" is posted before this request, unlike submitSettings, so only the final state
        // reaches loadState.
        repository.submitPlatformFeedback(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                // "4" is posted before the result, so the page gets the state change and then the
                // bean.
                loadState.postValue("4");
                getSaveData().postValue(bean);
            }

            @Override
            public void onError(String msg) {
                // The error message goes to loadState only, and saveData gets no value.
                loadState.postValue(msg);
            }
        });
    }

    /**
     * 提交企业认证（开户）资料
     */
    public void submitSettings(String token, HashMap<String, Object> params) {
        // "3" is posted before the request is sent, so it comes before the "4" or the error posted
        // by the callback.
        loadState.postValue("3");
        // The repository method is removeItem, called with the same token, params and callback
        // pattern as saveSettings.
        repository.removeItem(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                loadState.postValue("4");
                // The result goes through getSubmitData() so it is delivered even if the LiveData
                // has not been created yet.
                getSubmitData().postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }
}
