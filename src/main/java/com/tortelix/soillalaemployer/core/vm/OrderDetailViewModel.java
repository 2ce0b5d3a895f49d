/*
 * Fetches order and surcharge data through the inherited repository and exposes each result as
 * LiveData. Each load or request method passes a URL and parameters to one repository call, and
 * the callback posts a status string to the inherited loadState and, on success, the returned bean
 * to one field. Fields are created only by their getters, while the callbacks post to the fields
 * without creating them, so the matching getter has to be called (typically by observing it)
 * before a success result arrives. Two methods write the same owner surcharge info field through
 * different repository calls.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.OrderRepository3;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeBean;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.SurchargeListBean;
import com.tortelix.soillalaemployer.core.data.bean.SurchargeMachineByIdBean;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class OrderDetailViewModel extends AbsViewModel<OrderRepository3> {
    private MutableLiveData<OrderDetailInfo> orderDetailLiveData;
    private MutableLiveData<OwnerSurchargeInfoBean> ownerSurchargeInfoLiveData;
    private MutableLiveData<SurchargeMachineByIdBean> surchargeMachineLiveData;
    private MutableLiveData<BaseBean> submitResultLiveData;
    private MutableLiveData<BaseBean> operationResultLiveData;
    private MutableLiveData<SurchargeListBean> surchargeListLiveData;
    private MutableLiveData<OwnerSurchargeBean> ownerSurchargeLiveData;


    /**
     * The first call creates the holder and later calls return that same instance, so every
     * observer and loadSurchargeList share one object; the other getters follow the same pattern.
     */
    public LiveData<SurchargeListBean> getSurchargeList() {
        if (surchargeListLiveData == null) {
            surchargeListLiveData = new MutableLiveData<>();
        }
        return surchargeListLiveData;
    }

    public LiveData<BaseBean> getOperationResult() {
        if (operationResultLiveData == null) {
            operationResultLiveData = new MutableLiveData<>();
        }
        return operationResultLiveData;
    }

    public OrderDetailViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Unlike the other getters this returns the mutable type, so callers can also set or post into
     * the submit result themselves.
     */
    public MutableLiveData<BaseBean> getSubmitResult() {
        if (submitResultLiveData == null) {
            submitResultLiveData = new MutableLiveData<>();
        }
        return submitResultLiveData;
    }

    public LiveData<OrderDetailInfo> getOrderDetail() {
        if (orderDetailLiveData == null) {
            orderDetailLiveData = new MutableLiveData<>();
        }
        return orderDetailLiveData;
    }

    public LiveData<OwnerSurchargeInfoBean> getOwnerSurchargeInfo() {
        if (ownerSurchargeInfoLiveData == null) {
            ownerSurchargeInfoLiveData = new MutableLiveData<>();
        }
        return ownerSurchargeInfoLiveData;
    }

    public LiveData<SurchargeMachineByIdBean> getSurchargeMachine() {
        if (surchargeMachineLiveData == null) {
            surchargeMachineLiveData = new MutableLiveData<>();
        }
        return surchargeMachineLiveData;
    }

    public LiveData<OwnerSurchargeBean> getOwnerSurcharge() {
        if (ownerSurchargeLiveData == null) {
            ownerSurchargeLiveData = new MutableLiveData<>();
        }
        return ownerSurchargeLiveData;
    }

    public void loadOwnerSurcharge(String url, HashMap<String, Object> urlMap) {
        // postValue is used in every callback, so the repository may invoke them on any thread;
        // LiveData delivers the value on the main thread, and if several posts arrive before it
        // runs only the last one is delivered.
        repository.loadOwnerSurcharge(url, urlMap,new ResultCallback<OwnerSurchargeBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(OwnerSurchargeBean ownerSurchargeBean) {
                loadState.postValue("4");
                // Status and result go to separate LiveData objects, so an observer of the result
                // does not receive the status in the same callback.
                ownerSurchargeLiveData.postValue(ownerSurchargeBean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }


    public void loadOwnerSurchargeInfo(String url, HashMap<String, Object> urlMap) {
        // Success lands in ownerSurchargeInfoLiveData, which requestOwnerSurchargeInfo also fills
        // from loadOwnerSurchargeDetail, so one observer sees results from both methods.
        repository.loadOwnerSurchargeInfo(url, urlMap,new ResultCallback<OwnerSurchargeInfoBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(OwnerSurchargeInfoBean ownerSurchargeBean) {
                loadState.postValue("4");
                ownerSurchargeInfoLiveData.postValue(ownerSurchargeBean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }

    public void requestOperation(String url, HashMap<String, Object> urlMap){
        // This method uses loadBaseBeanByOwner, while submitSurcharge uses loadBaseBeanByTag; the
        // two results are published to different fields, operationResultLiveData here and
        // submitResultLiveData there.
        repository.loadBaseBeanByOwner(url,urlMap, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                // Unlike the load methods, onComplete here posts "4" and also shows the network
                // error toast.
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                loadState.postValue("4");
                operationResultLiveData.postValue(baseBean);
            }

            @Override
            public void onError(String msg) {
                // The error message string itself is posted into loadState in place of a fixed
                // code, so loadState observers can receive arbitrary text as well as the
                // one-character codes.
                loadState.postValue(msg);
            }
        });
    }

    public void loadSurchargeMachine(String url, HashMap<String, Object> urlMap) {
        repository.loadSurchargeMachineById(url, urlMap,new ResultCallback<SurchargeMachineByIdBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(SurchargeMachineByIdBean surchargeMachineByIdBean) {
                loadState.postValue("4");
                surchargeMachineLiveData.postValue(surchargeMachineByIdBean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }
    public void loadSurchargeList(String url, HashMap<String, Object> urlMap) {
        repository.loadSurchargeList(url, urlMap, new ResultCallback<SurchargeListBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(SurchargeListBean surchargeListBean) {
                loadState.postValue("4");
                surchargeListLiveData.postValue(surchargeListBean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }

    public void loadOrderDetail(String url, long orderId) {
        // Only this method, submitSurcharge and requestOwnerSurchargeInfo post "3" before the
        // request; the other loaders leave loadState unchanged until a callback fires.
        loadState.postValue("3");
        // The order is identified by a separate long id, not by a parameter map as in every other
        // method here.
        repository.loadOrderDetailInfo(url, orderId,
                new ResultCallback<OrderDetailInfo>() {
                    @Override
                    public void onComplete() {
                        loadState.postValue("1");
                    }

                    @Override
                    public void onSuccess(OrderDetailInfo orderDetailInfo) {
                        loadState.postValue("4");
                        orderDetailLiveData.postValue(orderDetailInfo);
                    }

                    @Override
                    public void onError(String msg) {
                        loadState.postValue("2");
                    }
                });
    }

    public void submitSurcharge(String url, HashMap<String, Object> urlMap) {
        loadState.postValue("3");
        // Nothing about the request is kept in this object; the url and urlMap go straight to the
        // repository, so repeated calls send repeated requests.
        repository.loadBaseBeanByTag(url, urlMap,
                new ResultCallback<BaseBean>() {
                    @Override
                    public void onComplete() {
                        loadState.postValue("1");
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        loadState.postValue("4");
                        submitResultLiveData.postValue(baseBean);
                    }

                    @Override
                    public void onError(String msg) {
                        // As in requestOperation, the raw message replaces the numeric status, so
                        // a failed submit and an observer expecting "2" will not match.
                        loadState.postValue(msg);
                    }
                });
    }



    public void requestOwnerSurchargeInfo(String url, HashMap<String, Object> urlMap) {
        loadState.postValue("3");
        repository.loadOwnerSurchargeDetail(url, urlMap,
                new ResultCallback<OwnerSurchargeInfoBean>() {
                    @Override
                    public void onComplete() {
                        // This onComplete shows the toast but posts no status, so after the "3"
                        // above loadState changes only through onSuccess or onError.
                        ToastUtils.showNetworkError();
                    }

                    @Override
                    public void onSuccess(OwnerSurchargeInfoBean bean) {
                        loadState.postValue("4");
                        // Because loadOwnerSurchargeInfo writes the same field, whichever of the
                        // two results is posted last is the value observers hold.
                        ownerSurchargeInfoLiveData.postValue(bean);
                    }

                    @Override
                    public void onError(String msg) {
                        loadState.postValue(msg);
                    }
                });
    }
}
