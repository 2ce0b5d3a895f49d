/*
 * Loads credit point records for the fragment page by page and publishes each result through a
 * lazily created LiveData. One call to loadCreditPoints sends one repository request with the
 * caller's token and paging parameters. The callback then posts "4" or the error message to
 * loadState, and posts data to getCreditPoints() on success. Whether "3" is posted first is up to
 * the caller.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.CreditPointRepository;
import com.tortelix.soillalaemployer.core.data.bean.CreditPointData;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * 信誉分：按月分页查询信誉分记录（CreditPointsFragment）
 */
public class CreditPointsViewModel extends AbsViewModel<CreditPointRepository> {

    /**
     * Created on the first getCreditPoints call. Observers and the success callback both go
     * through the getter.
     */
    private MutableLiveData<CreditPointData> creditPoints;

    public CreditPointsViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<CreditPointData> getCreditPoints() {
        // Lazy creation means the same LiveData instance is returned to every caller.
        if (creditPoints == null) {
            creditPoints = new MutableLiveData<>();
        }
        return creditPoints;
    }

    /**
     * 加载信誉分记录，showLoading只决定是否先发"3"
     */
    public void loadCreditPoints(String token, HashMap<String, Object> params, boolean showLoading) {
        // With showLoading false, for example on a later page, no "3" is posted and only the final
        // state arrives.
        if (showLoading) {
            loadState.postValue("3");
        }
        repository.fetchCreditPointData(token, params, new ResultCallback<CreditPointData>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(CreditPointData data) {
                // "4" is posted before the data, and the data goes through getCreditPoints() so
                // the LiveData exists even if no one has observed it yet.
                loadState.postValue("4");
                getCreditPoints().postValue(data);
            }

            @Override
            public void onError(String msg) {
                // On error only loadState changes, and no value is posted to creditPoints.
                loadState.postValue(msg);
            }
        });
    }
}
