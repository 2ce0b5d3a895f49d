/*
 * Holds one lazily created LiveData per project, order, stop-work and site query, and fills each
 * through a matching request method that calls the ProjectRequest repository. Each request method
 * passes an anonymous ResultCallback whose onSuccess posts the response to its LiveData and posts
 * "4" to the inherited loadState. Most request methods also post "3" before the call, some always
 * and some only when their show flag is true. The success callbacks write to the fields directly,
 * so a result's getter has to be called before that request's onSuccess runs, since the field
 * stays null until then. Failures never reach the data LiveData; they show up only as a loadState
 * value or a network-error toast.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.ProjectRequest;
import com.tortelix.soillalaemployer.core.data.bean.ApplyStopWorkResult;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.DailyProgressInfor;
import com.tortelix.soillalaemployer.core.data.bean.DriverInfor;
import com.tortelix.soillalaemployer.core.data.bean.EstimaterPriceBean;
import com.tortelix.soillalaemployer.core.data.bean.FindByPageBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDebriefingBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectListNoPage;
import com.tortelix.soillalaemployer.core.data.bean.ProjectProgressListBean;
import com.tortelix.soillalaemployer.core.data.bean.PunchRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.StopworkRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryOrderDetailStatisticsBean;
import com.tortelix.soillalaemployer.core.data.bean.TenantryStatisticsBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * The repository and loadState used by every request method come from AbsViewModel, which is
 * parameterised here with ProjectRequest. loadState is written with postValue, so when several
 * values are posted before the main thread runs, observers receive only the last one.
 */
public class ProjectListViewModel extends AbsViewModel<ProjectRequest> {
    /**
     * Written by both requestNewProjectList and requestProjectList, so the latest response of
     * either replaces the other's and observers cannot tell which call produced it.
     */
    private MutableLiveData<NewProjectListInfo> projectListData;
    private MutableLiveData<ProjectListNoPage> projectListNoPageData;
    private MutableLiveData<DailyProgressInfor> dailyProgressData;
    private MutableLiveData<ProjectProgressListBean> projectProgressListData;
    private MutableLiveData<DriverInfor> driverInfoData;
    private MutableLiveData<ProjectDetailBean> projectDetailData;
    /**
     * Each BaseBean field here is written by exactly one request method. Sharing the type does not
     * mean sharing results.
     */
    private MutableLiveData<BaseBean> stopWorkStatusData;
    private MutableLiveData<ApplyStopWorkResult> applyStopWorkData;
    private MutableLiveData<BaseBean> confirmStopWorkData;
    private MutableLiveData<BaseBean> projectBaseData;
    private MutableLiveData<PunchRecordBean> punchRecordData;
    private MutableLiveData<ProjectDebriefingBean> projectDebriefingData;
    private MutableLiveData<FindByPageBean> findByPageData;
    private MutableLiveData<StopworkRecordBean> stopWorkRecordData;
    private MutableLiveData<BaseBean> projectStateData;
    private MutableLiveData<BaseBean> closeProjectData;
    private MutableLiveData<EstimaterPriceBean> estimaterPriceData;
    private MutableLiveData<BaseBean> workRecordsData;
    private MutableLiveData<BaseBean> saveProjectInfoData;
    private MutableLiveData<BaseBean> modifyResult;
    private MutableLiveData<BaseBean> recordDetailData;
    private MutableLiveData<BaseBean> removeProjectInfoData;
    private MutableLiveData<TenantryStatisticsBean> tenantryStatisticsData;
    private MutableLiveData<TenantryOrderDetailStatisticsBean> tenantryOrderStatisticsData;
    private MutableLiveData<BaseBean> cancelOrderData;
    private MutableLiveData<BaseBean> confirmOrderData;
    /**
     * Like estimaterPriceData, this is exposed by a getter typed MutableLiveData rather than
     * LiveData, so screens can also set it themselves.
     */
    private MutableLiveData<SiteInfoBean> siteInfoData;

    /**
     * Only forwards the Application to AbsViewModel. No LiveData is created here; each one waits
     * for its getter.
     */
    public ProjectListViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取工地信息
     */
    public MutableLiveData<SiteInfoBean> getSiteInfoData() {
        // The field is created on the first call and the same instance is returned afterwards.
        // requestSiteInfo posts to the field itself, so this getter must run before that request
        // succeeds.
        if (siteInfoData == null) {
            siteInfoData = new MutableLiveData<>();
        }
        return siteInfoData;
    }

    /**
     * 确认接单
     */
    public LiveData<BaseBean> getConfirmOrderData() {
        // Must be created before confirmOrder's onSuccess runs, because that callback posts to the
        // field without going through this getter.
        if (confirmOrderData == null) {
            confirmOrderData = new MutableLiveData<>();
        }
        return confirmOrderData;
    }

    /**
     * 取消自动接单设置 && 重新设置自动接单设置
     */
    public LiveData<BaseBean> getCancelOrderData() {
        // One LiveData serves both actions named above, so a received value carries no marker of
        // which action produced it.
        if (cancelOrderData == null) {
            cancelOrderData = new MutableLiveData<>();
        }
        return cancelOrderData;
    }

    /**
     * 租赁订单概况
     */
    public LiveData<TenantryOrderDetailStatisticsBean> getTenantryOrderStatisticsData() {
        // Filled only by requestTenantryOrderStatistics.
        if (tenantryOrderStatisticsData == null) {
            tenantryOrderStatisticsData = new MutableLiveData<>();
        }
        return tenantryOrderStatisticsData;
    }

    /**
     * 租赁需求总览
     */
    public LiveData<TenantryStatisticsBean> getTenantryStatisticsData() {
        if (tenantryStatisticsData == null) {
            tenantryStatisticsData = new MutableLiveData<>();
        }
        return tenantryStatisticsData;
    }

    /**
     * Filled by removeProjectInfo, which posts "3" before the call and reports failure as "2".
     */
    public LiveData<BaseBean> getRemoveProjectInfoData() {
        if (removeProjectInfoData == null) {
            removeProjectInfoData = new MutableLiveData<>();
        }
        return removeProjectInfoData;
    }

    /**
     * Filled by requestRecordById with a plain BaseBean.
     */
    public LiveData<BaseBean> getRecordDetailData() {
        if (recordDetailData == null) {
            recordDetailData = new MutableLiveData<>();
        }
        return recordDetailData;
    }

    public LiveData<BaseBean> getSaveProjectInfoData() {
        if (saveProjectInfoData == null) {
            saveProjectInfoData = new MutableLiveData<>();
        }
        return saveProjectInfoData;
    }

    /**
     * Filled by queryWorkRecords. That method posts "4" before this data rather than after it.
     */
    public LiveData<BaseBean> getWorkRecordsData() {
        if (workRecordsData == null) {
            workRecordsData = new MutableLiveData<>();
        }
        return workRecordsData;
    }


    /**
     * Returned as MutableLiveData, so callers can write to it as well as requestEstimaterPrice.
     */
    public MutableLiveData<EstimaterPriceBean> getEstimaterPriceData() {
        if (estimaterPriceData == null) {
            estimaterPriceData = new MutableLiveData<>();
        }
        return estimaterPriceData;
    }

    public LiveData<StopworkRecordBean> getStopWorkRecordData() {
        if (stopWorkRecordData == null) {
            stopWorkRecordData = new MutableLiveData<>();
        }
        return stopWorkRecordData;
    }

    /**
     * Kept apart from projectStateData, so a closeProject result does not reach observers of
     * updateProjectState.
     */
    public LiveData<BaseBean> getCloseProjectData() {
        if (closeProjectData == null) {
            closeProjectData = new MutableLiveData<>();
        }
        return closeProjectData;
    }

    public LiveData<BaseBean> getProjectStateData() {
        if (projectStateData == null) {
            projectStateData = new MutableLiveData<>();
        }
        return projectStateData;
    }

    public LiveData<BaseBean> getConfirmStopWorkData() {
        if (confirmStopWorkData == null) {
            confirmStopWorkData = new MutableLiveData<>();
        }
        return confirmStopWorkData;
    }

    public LiveData<ApplyStopWorkResult> getApplyStopWorkData() {
        if (applyStopWorkData == null) {
            applyStopWorkData = new MutableLiveData<>();
        }
        return applyStopWorkData;
    }

    /**
     * Receives only successful responses. The failure paths of requestStopWorkStatus post "4" or
     * an error message to loadState instead.
     */
    public LiveData<BaseBean> getStopWorkStatusData() {
        if (stopWorkStatusData == null) {
            stopWorkStatusData = new MutableLiveData<>();
        }
        return stopWorkStatusData;
    }


    /**
     * Holds one page at a time. Each requestProjectDetail success replaces the previous page
     * instead of adding to it.
     */
    public LiveData<ProjectDetailBean> getProjectDetailData() {
        if (projectDetailData == null) {
            projectDetailData = new MutableLiveData<>();
        }
        return projectDetailData;
    }

    public LiveData<FindByPageBean> getFindByPageData() {
        if (findByPageData == null) {
            findByPageData = new MutableLiveData<>();
        }
        return findByPageData;
    }

    public LiveData<ProjectDebriefingBean> getProjectDebriefingData() {
        if (projectDebriefingData == null) {
            projectDebriefingData = new MutableLiveData<>();
        }
        return projectDebriefingData;
    }

    public LiveData<ProjectListNoPage> getProjectListNoPageData() {
        if (projectListNoPageData == null) {
            projectListNoPageData = new MutableLiveData<>();
        }
        return projectListNoPageData;
    }


    public LiveData<PunchRecordBean> getPunchRecordData() {
        if (punchRecordData == null) {
            punchRecordData = new MutableLiveData<>();
        }
        return punchRecordData;
    }

    public LiveData<DriverInfor> getDriverInfoData() {
        if (driverInfoData == null) {
            driverInfoData = new MutableLiveData<>();
        }
        return driverInfoData;
    }

    public LiveData<ProjectProgressListBean> getProjectProgressListData() {
        if (projectProgressListData == null) {
            projectProgressListData = new MutableLiveData<>();
        }
        return projectProgressListData;
    }


    public LiveData<DailyProgressInfor> getDailyProgressData() {
        if (dailyProgressData == null) {
            dailyProgressData = new MutableLiveData<>();
        }
        return dailyProgressData;
    }

    /**
     * Shared target of requestNewProjectList and requestProjectList; see the field comment.
     */
    public LiveData<NewProjectListInfo> getProjectListData() {
        if (projectListData == null) {
            projectListData = new MutableLiveData<>();
        }
        return projectListData;
    }


    public LiveData<BaseBean> getProjectBaseData() {
        if (projectBaseData == null) {
            projectBaseData = new MutableLiveData<>();
        }
        return projectBaseData;
    }

    /**
     * Passes url, startTime, endTime and machineId to the repository unchanged and delivers the
     * result to punchRecordData.
     */
    public void requestPunchRecords(String url, long startTime, long endTime, long machineId, boolean isShowProgress) {
        // When isShowProgress is false, no "3" is posted, so loadState observers see only the
        // outcome values for this call.
        if (isShowProgress)
            loadState.postValue("3");
        repository.getPunchRecords(url, startTime, endTime, machineId, new ResultCallback<PunchRecordBean>() {
            @Override
            public void onComplete() {
                // In this callback style, onComplete posts the fixed code "1" and onError posts
                // "2", dropping the error message text.
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(PunchRecordBean response) {
                punchRecordData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Sends the caller's filter map along with url. On success it overwrites projectListData, the
     * same LiveData that requestProjectList fills.
     */
    public void requestNewProjectList(String url, HashMap<String, Object> map, boolean isShowProgress) {
        if (isShowProgress)
            loadState.postValue("3");
        repository.getNewProjectList(url, map, new ResultCallback<NewProjectListInfo>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(NewProjectListInfo response) {
                projectListData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 获取项目列表
     */
    public void requestProjectList(String url, boolean isShowProgress) {
        if (isShowProgress)
            loadState.postValue("3");
        // Handled the same way as requestNewProjectList, but only the url is sent, with no
        // parameter map.
        repository.getProjectList(url, new ResultCallback<NewProjectListInfo>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(NewProjectListInfo response) {
                projectListData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }


    /**
     * 项目冻结与解冻与拉黑
     *
     * @param projId 项目id
     * @param status 状态
     */
    public void requestProjectBase(String projId, String status) {
        // Nothing is posted to loadState before this call, so observers get no "3" for it.
        repository.getProjectBase(projId, status, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                // In this callback style, onComplete shows the network-error toast and leaves
                // loadState unchanged.
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean response) {
                projectBaseData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                // The raw error message goes into loadState, so its observers receive either fixed
                // codes or message text and have to tell them apart.
                loadState.postValue(message);
            }
        });
    }

    public void requestDailyProgress(String token, HashMap<String, Object> map) {
        // Passes token and map unchanged. Like requestProjectBase, it posts no state before the
        // call.
        repository.getDailyProgress(token, map, new ResultCallback<DailyProgressInfor>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(DailyProgressInfor response) {
                dailyProgressData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }


    public void requestProjectProgressList(String time, HashMap<String, Object> map) {
        // Posted unconditionally; this method has no flag to suppress it.
        loadState.postValue("3");
        repository.getProjectProgressList(time, map, new ResultCallback<ProjectProgressListBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ProjectProgressListBean response) {
                projectProgressListData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 获取司机信息
     */
    public void requestDriverInfo(String url, HashMap<String, Object> map, boolean isShowDiaog) {
        // The show flag only decides whether "3" is posted. The failure handling below is the same
        // either way.
        if (isShowDiaog)
            loadState.postValue("3");
        repository.getDriverInfo(url, map, new ResultCallback<DriverInfor>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(DriverInfor response) {
                driverInfoData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void requestProjectListNoPage(String projId) {
        loadState.postValue("3");
        // A new empty HashMap is passed, so projId is the only input this request carries.
        repository.getProjectListNoPage(projId, new HashMap<>(), new ResultCallback<ProjectListNoPage>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ProjectListNoPage response) {
                projectListNoPageData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 项目简报
     */
    public void requestProjectDebriefing(String url, int year, int month, int dayFlag, boolean isShowLoading) {
        if (isShowLoading)
            loadState.postValue("3");
        // year, month and dayFlag are forwarded as given, with no range check in this class.
        repository.getProjectDebriefing(url, year, month, dayFlag, new ResultCallback<ProjectDebriefingBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ProjectDebriefingBean response) {
                projectDebriefingData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }


    public void requestFindByPage(String time, HashMap<String, Object> map, boolean isShowDiaog) {
        if (isShowDiaog)
            loadState.postValue("3");
        // This uses the "1"/"2" code pair, unlike requestProjectDebriefing just above, which posts
        // the raw error message.
        repository.findByPage(time, map, new ResultCallback<FindByPageBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(FindByPageBean response) {
                findByPageData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }


    /**
     * 获取项目详情
     */
    public void requestProjectDetail(String projId, int pageNum, int pageSize, boolean isShowProgress) {
        if (isShowProgress)
            loadState.postValue("3");
        // pageNum and pageSize are forwarded unchanged. Paging state is not tracked here, so the
        // caller supplies each page number.
        repository.getProjectDetail(projId, pageNum, pageSize, new ResultCallback<ProjectDetailBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ProjectDetailBean response) {
                projectDetailData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }


    /**
     * 获取项目停复工状态
     */
    public void requestStopWorkStatus(String time, HashMap<String, Object> map) {
        // No "3" is posted before this call.
        repository.getStopWorkStatus(time, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                // This onComplete posts "4", the same value onSuccess posts, and then shows the
                // network-error toast. applyStopWork and confirmStopWork do the same, so "4" alone
                // does not tell observers that data arrived.
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean response) {
                stopWorkStatusData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 申请停复工
     */
    public void applyStopWork(String time, HashMap<String, Object> map) {
        // The result type here is ApplyStopWorkResult rather than BaseBean. It goes to
        // applyStopWorkData, which getApplyStopWorkData must have created first.
        repository.applyStopWork(time, map, new ResultCallback<ApplyStopWorkResult>() {
            @Override
            public void onComplete() {
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(ApplyStopWorkResult response) {
                applyStopWorkData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }


    /**
     * 确认停工
     */
    public void confirmStopWork(String time, HashMap<String, Object> map) {
        // Same handling as applyStopWork. Only the repository call and the target LiveData differ.
        repository.confirmStopWork(time, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("4");
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean response) {
                confirmStopWorkData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }


    /**
     * 获取停复工记录
     */
    public void requestStopWorkRecords(String time, HashMap<String, Object> map, boolean isShowDiaog) {
        if (isShowDiaog)
            loadState.postValue("3");
        // The show flag works as in requestFindByPage, and so does the "1"/"2" failure coding.
        repository.getStopWorkRecords(time, map, new ResultCallback<StopworkRecordBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(StopworkRecordBean response) {
                stopWorkRecordData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 关闭项目/解冻项目/冻结项目
     */
    public void updateProjectState(String time, HashMap<String, Object> map) {
        // Posts "3" unconditionally. The result goes to projectStateData, kept apart from
        // closeProjectData, which closeProject fills.
        loadState.postValue("3");
        repository.updateProjectState(time, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean response) {
                projectStateData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 关闭项目
     */
    public void closeProject(String time, HashMap<String, Object> map) {
        loadState.postValue("3");
        // Same sequence as updateProjectState, but the result lands in closeProjectData.
        repository.closeProject(time, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean response) {
                closeProjectData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }


    /**
     * 估算价格
     */
    public void requestEstimaterPrice(HashMap<String, Object> map) {
        // Takes no url and posts no "3". Failure coding is mixed: onComplete posts "1" while
        // onError posts the raw message.
        repository.getEstimaterPrice(map, new ResultCallback<EstimaterPriceBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(EstimaterPriceBean response) {
                estimaterPriceData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public void queryWorkRecords(String url, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.queryWorkRecords(url, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean response) {
                // "4" is posted before the data here, the reverse of the order used by most
                // success handlers in this class.
                loadState.postValue("4");
                workRecordsData.postValue(response);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }


    public void saveProjectInfo(String url, HashMap<String, Object> map) {
        // No "3" is posted, so a caller that shows progress for this save has to manage it itself.
        repository.saveProjectInfo(url, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean response) {
                loadState.postValue("4");
                saveProjectInfoData.postValue(response);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 签约列表详情
     */
    public void requestRecordById(String url, int id) {
        loadState.postValue("3");
        // id goes to the repository as an int alongside url, and the BaseBean result lands in
        // recordDetailData.
        repository.getRecordById(url, id, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean response) {
                recordDetailData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                // onComplete posts the code "1", but here onError posts the message text, not "2".
                loadState.postValue(message);
            }
        });
    }

    public void removeProjectInfo(String time, HashMap<String, Object> map) {
        loadState.postValue("3");
        // Uses the fixed "1"/"2" codes like closeProject, and fills removeProjectInfoData.
        repository.removeProjectInfo(time, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean response) {
                removeProjectInfoData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 租赁需求总览
     */
    public void requestTenantryStatistics(String time) {
        loadState.postValue("3");
        // Only the time string is sent, and "3" is posted unconditionally before the call.
        repository.getTenantryStatistics(time, new ResultCallback<TenantryStatisticsBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(TenantryStatisticsBean response) {
                tenantryStatisticsData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 租赁订单概况
     */
    public void requestTenantryOrderStatistics(String url, HashMap<String, Object> time, boolean isShow) {
        // The map parameter is named time but is forwarded as the request's parameter map. Whether
        // "3" is posted depends on isShow.
        if (isShow)
            loadState.postValue("3");
        repository.getTenantryOrderStatistics(url, time, new ResultCallback<TenantryOrderDetailStatisticsBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(TenantryOrderDetailStatisticsBean response) {
                tenantryOrderStatisticsData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    /**
     * 取消自动接单状态设置 && 重新设置自动接单状态设置
     */
    public void cancelOrder(String url, HashMap<String, Object> time) {
        loadState.postValue("3");
        // Both actions named in the Javadoc go through this one call and cancelOrderData. The
        // toast-and-message failure style applies.
        repository.cancelOrder(url, time, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean response) {
                loadState.postValue("4");
                cancelOrderData.postValue(response);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }


    /**
     * 确认接单
     */
    public void confirmOrder(String url, HashMap<String, Object> time) {
        loadState.postValue("3");
        // Unlike cancelOrder just above, this uses the fixed "1"/"2" failure codes.
        repository.confirmOrder(url, time, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean response) {
                confirmOrderData.postValue(response);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 获取工地信息
     */
    public void requestSiteInfo(String url, HashMap<String,Object> type) {
        loadState.postValue("3");
        // The parameter map is named type. The result reaches siteInfoData, whose getter must have
        // run first.
        repository.getSiteInfo(url, type, new ResultCallback<SiteInfoBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(SiteInfoBean response) {
                loadState.postValue("4");
                siteInfoData.postValue(response);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }

    public LiveData<BaseBean> getModifyResult() {
        // Must be called before modifyOrderSites succeeds, since that callback posts to
        // modifyResult directly.
        if (modifyResult == null) {
            modifyResult = new MutableLiveData<>();
        }
        return modifyResult;
    }

    /**
     * 修改泥口（项目寻址更改）
     */
    public void modifyOrderSites(String url, HashMap<String, Object> map) {
        loadState.postValue("3");
        repository.modifyOrderSites(url, map, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                // The toast comes before "4" here, the reverse order of the stop-work methods. As
                // with those methods, "4" can arrive without any data.
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean response) {
                loadState.postValue("4");
                modifyResult.postValue(response);
            }

            @Override
            public void onError(String message) {
                loadState.postValue(message);
            }
        });
    }
}
