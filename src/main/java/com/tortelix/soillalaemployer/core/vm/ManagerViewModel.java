/*
 * Backs manager screens through the inherited ManagerRepository: paged and unpaged listing,
 * details, adding, editing, modifying and deleting managers, verification codes, and the list of
 * people who are not managers. Each request sends its success into one of eight lazily created
 * LiveData holders and reports progress through the inherited loadState string, so a holder's
 * getter must be called before its request succeeds. The read, add and edit requests post "3"
 * first; the delete, modify and code requests do not. getManagerList is the only method that
 * builds its own parameters, and it then hands them to requestManagerList.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.ManagerRepository;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.data.bean.ManagerAddBean;
import com.tortelix.soillalaemployer.core.data.bean.ManagerDetailInfo;
import com.tortelix.soillalaemployer.core.data.bean.NotManagerNumberBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.ManagerListInfo;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

public class ManagerViewModel extends AbsViewModel<ManagerRepository> {

    /**
     * Written by requestManagerList and, through it, by getManagerList.
     */
    private MutableLiveData<ManagerListInfo> managerList;
    private MutableLiveData<BaseBean> editResult;
    private MutableLiveData<BaseBean> modifyResult;
    private MutableLiveData<ManagerDetailInfo> managerDetail;
    /**
     * Receives the result of requestCode.
     */
    private MutableLiveData<CodeInfo> codeInfo;
    private MutableLiveData<BaseBean> deleteResult;
    private MutableLiveData<NotManagerNumberBean> notManagerNumber;
    private MutableLiveData<ManagerAddBean> managerAdd;

    public ManagerViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<ManagerAddBean> getManagerAdd() {
        if (managerAdd == null) {
            managerAdd = new MutableLiveData<>();
        }
        return managerAdd;
    }

    public LiveData<NotManagerNumberBean> getNotManagerNumber() {
        if (notManagerNumber == null) {
            notManagerNumber = new MutableLiveData<>();
        }
        return notManagerNumber;
    }

    public LiveData<BaseBean> getDeleteResult() {
        if (deleteResult == null) {
            deleteResult = new MutableLiveData<>();
        }
        return deleteResult;
    }

    public LiveData<CodeInfo> getCodeInfo() {
        if (codeInfo == null) {
            codeInfo = new MutableLiveData<>();
        }
        return codeInfo;
    }

    public LiveData<ManagerListInfo> getManagerList() {
        if (managerList == null) {
            managerList = new MutableLiveData<>();
        }
        return managerList;
    }

    public LiveData<ManagerDetailInfo> getManagerDetail() {
        if (managerDetail == null) {
            managerDetail = new MutableLiveData<>();
        }
        return managerDetail;
    }

    public LiveData<BaseBean> getEditResult() {
        if (editResult == null) {
            editResult = new MutableLiveData<>();
        }
        return editResult;
    }

    public LiveData<BaseBean> getModifyResult() {
        if (modifyResult == null) {
            modifyResult = new MutableLiveData<>();
        }
        return modifyResult;
    }


    /**
     * 删除工长
     *
     * @param id        接口
     * @param managerId 工长id
     */
    public void deleteManager(String id, long managerId) {
        // onComplete only shows the toast and leaves loadState unchanged, so an indicator that was
        // started elsewhere is not cleared here.
        repository.changeManagerState(id, managerId, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean result) {
                deleteResult.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }


    /**
     * @param id 接口
     */
    public void modifyManager(String id, HashMap<String, Object> params) {
        // The caller's params map is sent unchanged; success goes to modifyResult, which is
        // separate from the editResult used by editManager.
        repository.modifyManager(id, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                modifyResult.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }

    /**
     * 查询工长列表
     *
     * @param id 接口
     */
    public void requestManagerList(String id, HashMap<String, Object> params) {
        loadState.postValue("3");
        // Each success replaces managerList rather than adding to it, so merging pages from
        // getManagerList is left to the observer.
        repository.getManagerList(id, params, new ResultCallback<ManagerListInfo>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ManagerListInfo result) {
                loadState.postValue("4");
                managerList.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }


    /**
     * 查询工长详情
     *
     * @param technologyId 工长id
     * @param id           接口
     */
    public void requestManagerDetail(String id, long technologyId) {
        loadState.postValue("3");
        // technologyId is the manager id sent with the request, and the result replaces
        // managerDetail.
        repository.getManagerDetail(id, technologyId, new ResultCallback<ManagerDetailInfo>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ManagerDetailInfo result) {
                loadState.postValue("4");
                managerDetail.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }

        });
    }

    /**
     * @param technologyId 工长id
     * @param id           接口
     */
    public void editManager(String id, long technologyId, String name) {
        // Posts "3", and on error a long toast is shown and "1" is posted.
        loadState.postValue("3");
        repository.saveManager(id, technologyId, name, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                // This completion path shows the long toast through the context from
                // App.getInstance() and then posts "1"; failures that arrive through onError post
                // the message text instead.
                Toast.makeText(App.getInstance().getContext(), "网络不给力，请稍后重试", Toast.LENGTH_LONG).show();
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean result) {
                loadState.postValue("4");
                editResult.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }

        });
    }


    public void requestCode(String id, String phone) {
        // No "3" comes before this call and onComplete only shows a toast, so loadState changes
        // only when a result or an error arrives.
        repository.checkManagerCode(id, phone, new ResultCallback<CodeInfo>() {
            @Override
            public void onComplete() {
                Toast.makeText(App.getInstance().getContext(), "网络不给力，请稍后重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onSuccess(CodeInfo result) {
                loadState.postValue("4");
                codeInfo.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }


        });
    }


    /**
     * 查询不是工长list
     */

    public void requestNotManagerNumber(String id, int countyId) {
        loadState.postValue("3");
        // countyId is passed through as the only filter, and the result goes to notManagerNumber.
        repository.getNotManagerNumber(id, countyId, new ResultCallback<NotManagerNumberBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(NotManagerNumberBean result) {
                loadState.postValue("4");
                notManagerNumber.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }

    /**
     * 添加工长
     */

    public void addManager(String id, HashMap<String, Object> params) {
        loadState.postValue("3");
        // Success arrives as a ManagerAddBean rather than a BaseBean and goes to managerAdd.
        repository.addManager(id, params, new ResultCallback<ManagerAddBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ManagerAddBean result) {
                loadState.postValue("4");
                managerAdd.postValue(result);
            }

            @Override
            public void onError(String mes) {
                loadState.postValue(mes);
            }
        });
    }

    /**
     * 分页查询工长列表
     */
    public void getManagerList(String id, int pageNo, int pageSize) {
        // Builds a fresh map on each call with the keys pageNo and pageSize. For example, pageNo 2
        // and pageSize 20 send {pageNo=2, pageSize=20}, which then goes through the states of
        // requestManagerList: "3", then "4", "1" or the error text.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        requestManagerList(id, params);
    }
}
