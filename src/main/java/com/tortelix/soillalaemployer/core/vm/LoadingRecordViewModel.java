/*
 * Exposes a vehicle's loading records, truck tracks, route details, note and record submissions
 * and load-error checks to observers through LiveData, and fetches each of them through the
 * repository inherited from AbsViewModel. Each request method posts a status string to the
 * inherited loadState. On success it also posts the result into one of five lazily created
 * LiveData fields. The matching getter must be called before its request succeeds, because the
 * success callbacks post straight into the field and the getters are the only place the fields are
 * created. The five fetch methods post "3" before calling the repository; the two submit methods
 * and the check method do not.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.VehicleRecordRepository;
import com.tortelix.soillalaemployer.core.data.bean.LoadCarRecordCurrentDay;
import com.tortelix.soillalaemployer.core.data.bean.LoadErrorOrNormal;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.RouteInfo;
import com.tortelix.soillalaemployer.core.data.bean.TrackListBean;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * 记录
 * <p>
 * Load state values: "3" request started, "4" result received, "1" error, "2" failure.
 */

public class LoadingRecordViewModel extends AbsViewModel<VehicleRecordRepository> {

    /**
     * Holds the latest day record from either requestLoadCarRecord or requestLoadCarRecordByDate;
     * both write here, so an observer sees whichever result arrived last.
     */
    private MutableLiveData<LoadCarRecordCurrentDay> loadCarRecordCurrentDay;
    private MutableLiveData<RequestResultBean> requestResult;
    /**
     * Shared in the same way by requestTrackList and requestCarTrackList.
     */
    private MutableLiveData<TrackListBean> trackList;
    private MutableLiveData<RouteInfo> routeInfo;
    private MutableLiveData<LoadErrorOrNormal> loadErrorOrNormal;

    public LoadingRecordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * These getters return MutableLiveData rather than LiveData, so callers can also post into the
     * holders; each one creates its holder on the first call and returns that same instance
     * afterwards.
     */
    public MutableLiveData<LoadErrorOrNormal> getLoadErrorOrNormal() {
        if (loadErrorOrNormal == null) {
            loadErrorOrNormal = new MutableLiveData<>();
        }
        return loadErrorOrNormal;
    }


    public MutableLiveData<RouteInfo> getRouteInfo() {
        if (routeInfo == null) {
            routeInfo = new MutableLiveData<>();
        }
        return routeInfo;
    }

    public MutableLiveData<TrackListBean> getTrackList() {
        if (trackList == null) {
            trackList = new MutableLiveData<>();
        }
        return trackList;
    }

    public MutableLiveData<RequestResultBean> getRequestResult() {
        if (requestResult == null) {
            requestResult = new MutableLiveData<>();
        }
        return requestResult;
    }

    public MutableLiveData<LoadCarRecordCurrentDay> getLoadCarRecordCurrentDay() {
        if (loadCarRecordCurrentDay == null) {
            loadCarRecordCurrentDay = new MutableLiveData<>();
        }
        return loadCarRecordCurrentDay;
    }

    public void requestLoadCarRecord(String id, HashMap<String, Object> params) {
        // postValue hands the value to the main thread; if "3" and a later state are both posted
        // before the main thread runs, observers receive only the later one.
        loadState.postValue("3");
        repository.getCarRecordCurrentDay(id, params, new ResultCallback<LoadCarRecordCurrentDay>() {
            @Override
            public void onComplete() {
                // onComplete reports the fixed state "1" and posts no data.
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(LoadCarRecordCurrentDay result) {
                loadState.postValue("4");
                loadCarRecordCurrentDay.postValue(result);
            }

            @Override
            public void onError(String mes) {
                // The two day-record requests report errors as the fixed code "2" and drop the
                // message; the track, route, submit and check methods below post the message text
                // itself into loadState instead.
                loadState.postValue("2");
            }
        });
    }

    /**
     * The id, both date strings and filter are passed to the repository unchanged; no format check
     * happens here.
     */
    public void requestLoadCarRecordByDate(String id, String startDate, String endDate, String filter) {
        loadState.postValue("3");
        repository.getCarRecordByRange(id, startDate, endDate, filter, new ResultCallback<LoadCarRecordCurrentDay>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(LoadCarRecordCurrentDay result) {
                loadState.postValue("4");
                loadCarRecordCurrentDay.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue("2");
            }

        });
    }

    public void requestTrackList(String id, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.getTrackList(id, params, new ResultCallback<TrackListBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(TrackListBean result) {
                loadState.postValue("4");
                trackList.postValue(result);
            }

            @Override
            public void onError(String mes) {
                // The raw error text goes into loadState, so an observer that compares against "1"
                // to "4" has to treat any other string as an error message.
                loadState.postValue(mes);
            }
        });
    }

    public void requestCarTrackList(String id, String carId, String land, String stime, String etimt) {
        loadState.postValue("3");
        repository.getTrackListByRange(id, carId, land, stime, etimt, new ResultCallback<TrackListBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(TrackListBean result) {
                loadState.postValue("4");
                trackList.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }


    public void requestRouteInfo(String plateNumber, String id) {
        loadState.postValue("3");
        // The plate number and id are forwarded as given, and a successful result replaces the
        // value in routeInfo.
        repository.getRouteInfo(plateNumber, id, new ResultCallback<RouteInfo>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(RouteInfo result) {
                loadState.postValue("4");
                routeInfo.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }

    public void submitNotes(String id, String notes) {
        // The notes are sent through getRouteStatus without a "3" beforehand, so a loading
        // indicator driven by loadState does not start for this request.
        repository.getRouteStatus(id, notes, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                requestResult.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }

    public void submitRequest(String id, HashMap<String, Object> params) {
        // submitRequest and submitNotes both write into requestResult, so an observer cannot tell
        // which of the two calls produced a given result.
        repository.submitTrackRecord(id, params, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(RequestResultBean result) {
                loadState.postValue("4");
                requestResult.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }

    public void requestLoadErrorOrNormal(String id, HashMap<String, Object> params) {
        // The result goes to loadErrorOrNormal, which getLoadErrorOrNormal has to create before
        // this succeeds; no "3" is posted first.
        repository.checkLoadError(id, params, new ResultCallback<LoadErrorOrNormal>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(LoadErrorOrNormal result) {
                loadState.postValue("4");
                loadErrorOrNormal.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }


}
