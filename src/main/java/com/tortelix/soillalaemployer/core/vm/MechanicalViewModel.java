/*
 * Loads a single machinery record, by state and stamp or by a string code, and a clock-in time and
 * route check, all through the inherited OrderRepository3 repository. Each reply is posted into a
 * lazily created LiveData and progress into the inherited loadState. The two machinery loads
 * report onComplete as "1" and onError as the fixed "2", whereas the route check posts "4" and the
 * error text like the market requests.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.OrderRepository3;
import com.tortelix.soillalaemployer.core.data.bean.CheckClockInTimeAndMachineRouteBean;
import com.tortelix.soillalaemployer.core.data.bean.MechanicalInfo;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class MechanicalViewModel extends AbsViewModel<OrderRepository3> {
    /**
     * Created by its getter, which must run before loadClockInTimeAndMachineRoute delivers a
     * reply.
     */
    private MutableLiveData<CheckClockInTimeAndMachineRouteBean> clockInTimeAndMachineRoute;

    public MutableLiveData<CheckClockInTimeAndMachineRouteBean> getClockInTimeAndMachineRoute() {
        if (clockInTimeAndMachineRoute == null)
            clockInTimeAndMachineRoute = new MutableLiveData<>();
        return clockInTimeAndMachineRoute;
    }

    /**
     * onComplete shows the network-error toast and posts "4"; onError forwards the error text to
     * loadState unchanged.
     */
    public void loadClockInTimeAndMachineRoute(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.checkClockInTimeAndMachineRoute(token, hashMap, new ResultCallback<CheckClockInTimeAndMachineRouteBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(CheckClockInTimeAndMachineRouteBean checkClockInTimeAndMachineRouteBean) {
                loadState.postValue("4");
                clockInTimeAndMachineRoute.postValue(checkClockInTimeAndMachineRouteBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    public MechanicalViewModel(@NonNull Application application) {
        super(application);
    }

    private MutableLiveData<MechanicalInfo> mechanicalInfo;

    /**
     * Hands out the holder typed as read-only LiveData, so callers can observe but not post; only
     * this class's callbacks post into it.
     */
    public LiveData<MechanicalInfo> getMechanicalInfo() {
        if (mechanicalInfo == null) {
            mechanicalInfo = new MutableLiveData<>();
        }
        return mechanicalInfo;
    }

    /**
     * state and stamp are passed through to the repository untouched; onComplete posts "1" and
     * onError posts "2", dropping the error text.
     */
    public void loadMechanicalInfo(String token, int state,long stamp) {
        loadState.postValue("3");
        repository.loadMechanicalInfo(token, state,stamp, new ResultCallback<MechanicalInfo>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MechanicalInfo mechanicalInfo) {
                loadState.postValue("4");
                // The qualified MechanicalViewModel.this is needed because the callback parameter
                // has the same name as the field and would otherwise hide it.
                MechanicalViewModel.this.mechanicalInfo.postValue(mechanicalInfo);
            }

            @Override
            public void onError(String str) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Calls the repository's loadMechanicalInfoByName with str and writes into the same
     * mechanicalInfo holder as loadMechanicalInfo, so whichever reply is posted last is what
     * observers keep.
     */
    public void loadMechanicalInfoByCode(String token, String str) {
        loadState.postValue("3");
        repository.loadMechanicalInfoByName(token, str, new ResultCallback<MechanicalInfo>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MechanicalInfo mechanicalInfo) {
                loadState.postValue("4");
                MechanicalViewModel.this.mechanicalInfo.postValue(mechanicalInfo);
            }

            @Override
            public void onError(String str) {
                loadState.postValue("2");
            }
        });
    }
}
