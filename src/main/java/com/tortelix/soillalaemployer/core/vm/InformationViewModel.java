/*
 * Sends information-record requests from a screen to the InformationRepository and reports each
 * outcome through loadState plus one result holder per operation. The two loaders and the two save
 * methods post "1" from onComplete and "2" on error, dropping the server message.
 * updateInformation alone toasts on onComplete and forwards the raw message on error. Holders are
 * created lazily by their getters, and the callbacks post to the fields directly, so each getter
 * must run before its request's response arrives.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.InformationRepository;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.InformationInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.InformationInfoResultBean;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class InformationViewModel extends AbsViewModel<InformationRepository> {

    private MutableLiveData<InformationInfoBean> informationInfo;

    public LiveData<InformationInfoBean> getInformationInfo() {
        if (informationInfo == null)
            informationInfo = new MutableLiveData<>();
        return informationInfo;
    }

    private MutableLiveData<InformationInfoResultBean> informationInfoResult;

    public LiveData<InformationInfoResultBean> getInformationInfoResult() {
        if (informationInfoResult == null)
            informationInfoResult = new MutableLiveData<>();
        return informationInfoResult;
    }

    private MutableLiveData<BaseBean> submitResult;

    public LiveData<BaseBean> getSubmitResult() {
        if (submitResult == null)
            submitResult = new MutableLiveData<>();
        return submitResult;
    }

    private MutableLiveData<BaseBean> saveResult;

    public LiveData<BaseBean> getSaveResult() {
        if (saveResult == null)
            saveResult = new MutableLiveData<>();
        return saveResult;
    }

    private MutableLiveData<BaseBean> updateResult;

    /**
     * Unlike the other getters here, this returns MutableLiveData, so a view can post into
     * updateResult as well as observe it.
     */
    public MutableLiveData<BaseBean> getUpdateResult() {
        if (updateResult == null)
            updateResult = new MutableLiveData<>();
        return updateResult;
    }

    /**
     * The Application is passed to AbsViewModel, which supplies the repository and loadState the
     * methods below use.
     */
    public InformationViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * "3" is posted only when needUpdate is true, but a success posts the bean and then "4" either
     * way. An error posts "2" regardless of needUpdate.
     */
    public void loadInformationInfo(HashMap<String, Object> params,boolean needUpdate) {
        if (needUpdate)
            loadState.postValue("3");
        repository.getInformationInfo(params, new ResultCallback<InformationInfoBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }


            @Override
            public void onSuccess(InformationInfoBean bean) {
                //just update data
                informationInfo.postValue(bean);
                loadState.postValue("4");

            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Always posts "3" before the request, then fills informationInfoResult on success.
     */
    public void loadInformationInfoResult(String bid, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.getInformationInfoResult(bid, params, new ResultCallback<InformationInfoResultBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }


            @Override
            public void onSuccess(InformationInfoResultBean bean) {
                //just update data
                informationInfoResult.postValue(bean);
                loadState.postValue("4");

            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Calls repository.saveInformation with params only and fills submitResult. No "3" is posted
     * first.
     */
    public void submitInformation(HashMap<String, Object> params) {
        repository.saveInformation(params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }


            @Override
            public void onSuccess(BaseBean bean) {
                //just update data
                submitResult.postValue(bean);
                loadState.postValue("4");

            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Calls repository.updateInformation with bid and params and fills saveResult; the bean is
     * posted before "4".
     */
    public void saveInformation(String bid,HashMap<String, Object> params) {
        repository.updateInformation(bid,params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }


            @Override
            public void onSuccess(BaseBean bean) {
                //just update data
                saveResult.postValue(bean);
                loadState.postValue("4");

            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Calls repository.deleteInformation and fills updateResult. Unlike the other methods here,
     * onComplete shows the network error toast and posts "4", and an error forwards the server
     * message itself.
     */
    public void updateInformation(String bid,HashMap<String, Object> params) {
        repository.deleteInformation(bid,params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }


            @Override
            public void onSuccess(BaseBean bean) {
                //just update data
                loadState.postValue("4");
                updateResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }
}
