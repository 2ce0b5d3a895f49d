/*
 * Loads project details through three ProjectDetailRequest calls, each delivering a
 * ProjectDetailBean to its own lazily created LiveData. saveProject and submitProject widen a
 * caller's map and forward it to the first two calls. The success callbacks reach their LiveData
 * through the getters, so a response is delivered even if no screen fetched the LiveData first.
 * Only requestDetailByRange posts "3" to loadState before its call. Every callback toasts from
 * onComplete and posts the raw error message from onError.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.ProjectDetailRequest;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class ProjectUploadViewModel extends AbsViewModel<ProjectDetailRequest> {
    /**
     * All three fields hold the same bean type but are kept separate, so observers of one request
     * never receive another request's result.
     */
    private MutableLiveData<ProjectDetailBean> detailWithMapData;
    private MutableLiveData<ProjectDetailBean> detailAltData;
    private MutableLiveData<ProjectDetailBean> detailByRangeData;

    public ProjectUploadViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * Created on first call and reused afterwards.
     */
    public MutableLiveData<ProjectDetailBean> getDetailByRangeData() {
        if (detailByRangeData == null) {
            detailByRangeData = new MutableLiveData<>();
        }
        return detailByRangeData;
    }

    public MutableLiveData<ProjectDetailBean> getDetailWithMapData() {
        if (detailWithMapData == null) {
            detailWithMapData = new MutableLiveData<>();
        }
        return detailWithMapData;
    }

    public MutableLiveData<ProjectDetailBean> getDetailAltData() {
        if (detailAltData == null) {
            detailAltData = new MutableLiveData<>();
        }
        return detailAltData;
    }

    public void requestDetailWithMap(String url, HashMap<String, Object> map) {
        repository.getProjectDetailWithMap(url, map, new ResultCallback<ProjectDetailBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ProjectDetailBean response) {
                // Going through the getter creates the LiveData if needed, so this post cannot hit
                // a null field.
                getDetailWithMapData().postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void requestDetailAlt(String url, HashMap<String, Object> map) {
        // Handled the same way as requestDetailWithMap, but results go to detailAltData.
        repository.getProjectDetailAlt(url, map, new ResultCallback<ProjectDetailBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ProjectDetailBean response) {
                getDetailAltData().postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 获取项目详情
     */
    public void requestDetailByRange(String time, int pageNum, int pageSize) {
        loadState.postValue("3");
        // pageNum and pageSize are forwarded unchanged, and each response replaces the previous
        // value.
        repository.getProjectDetailByRange( time,pageNum,pageSize, new ResultCallback<ProjectDetailBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ProjectDetailBean response) {
                getDetailByRangeData().postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 保存项目：表单值（String或Object）转成请求参数，结果写入detailWithMapData
     */
    public void saveProject(String url, HashMap<String, ?> values) {
        // The HashMap copy constructor copies the entries into the HashMap<String, Object> that
        // requestDetailWithMap needs. Later changes to values do not affect this request.
        requestDetailWithMap(url, new HashMap<String, Object>(values));
    }

    /**
     * 提交项目修改：结果写入detailAltData
     */
    public void submitProject(String url, HashMap<String, ?> values) {
        // Copies values the same way saveProject does before handing them to requestDetailAlt.
        requestDetailAlt(url, new HashMap<String, Object>(values));
    }
}
