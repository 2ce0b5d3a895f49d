/*
 * Groups the project, stop-work, order, site and statistics calls made through apiService. Each
 * public method follows one path: build an observable from an apiService method with the caller's
 * arguments, compose it with MainThreadScheduler.applySchedulers(), subscribe an anonymous
 * ResultSubscriber typed to the expected bean, and pass what subscribe returns to
 * requestObservable from BaseRepository. The subscriber maps the outcomes onto ResultCallback:
 * bean to onSuccess, message to onError, no network to onComplete. The class holds no fields, so
 * it imposes no order between calls; only getEstimaterPrice also reads AppSession.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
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
import com.tortelix.soillalaemployer.core.data.bean.activity.ProjectListInfo;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * 项目请求接口
 */

public class ProjectRequest extends BaseRepository {


    /**
     * Passes projectId and the three long values startTs, endTs and dateTs unchanged to
     * apiService.listMachineRoutes; no range check is made here, so a startTs later than endTs
     * reaches the service as given.
     */
    public void getPunchRecords(String projectId, long startTs, long endTs, long dateTs, final ResultCallback<PunchRecordBean> callback) {
        requestObservable(apiService.listMachineRoutes(projectId, startTs, endTs, dateTs).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<PunchRecordBean>() {
                    // Here and in every method below, onNoNetwork calls super first and then
                    // callback.onComplete(); the caller gets no onError for a missing network and
                    // must treat onComplete as that signal.
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    // The bean reaches onSuccess exactly as the subscriber delivered it; this
                    // class neither checks it for null nor unwraps it.
                    @Override
                    public void onSuccess(PunchRecordBean punchRecordBean) {
                        callback.onSuccess(punchRecordBean);
                    }

                    // onFailure receives only a message string, and onError gets that text
                    // unchanged, with no error code or exception object attached.
                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));

    }

    /**
     * Sends the filter map to apiService.listProjects and delivers a NewProjectListInfo; paging or
     * filters can only be set through params, since this method adds nothing.
     */
    public void getNewProjectList(String apiV, HashMap<String, Object> params, final ResultCallback<NewProjectListInfo> callback) {
        requestObservable(apiService.listProjects(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<NewProjectListInfo>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(NewProjectListInfo paymentInfo) {
                        callback.onSuccess(paymentInfo);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }


    /**
     * Takes only apiV and calls apiService.getAdminProjectInfo. callback is a raw ResultCallback,
     * so a caller typed for another bean still compiles yet receives a ProjectListInfo at runtime.
     */
    public void getProjectList(String apiV, final ResultCallback callback) {
        requestObservable(apiService.getAdminProjectInfo(apiV).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ProjectListInfo>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(ProjectListInfo projectListInfo) {
                        callback.onSuccess(projectListInfo);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * The endpoint reached is apiService.deleteProject(apiV, papId). The BaseBean reply goes to a
     * raw ResultCallback, so the compiler does not check it against what the caller declared.
     */
    public void getProjectBase(String apiV, String papId, final ResultCallback callback) {
        requestObservable(apiService.deleteProject(apiV, papId).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean projectBaseBean) {
                        callback.onSuccess(projectBaseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Forwards apiV and params to apiService.getProjectDailyProgress and yields a
     * DailyProgressInfor. If callback is null, the first outcome throws NullPointerException
     * inside the subscriber instead of at this call.
     */
    public void getDailyProgress(String apiV, HashMap<String, Object> params, final ResultCallback<DailyProgressInfor> callback) {
        requestObservable(apiService.getProjectDailyProgress(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<DailyProgressInfor>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(DailyProgressInfor progressInfor) {
                        callback.onSuccess(progressInfor);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Calls apiService.listProjectsByUser with the caller's map and delivers a
     * ProjectProgressListBean; the method adds no arguments of its own.
     */
    public void getProjectProgressList(String apiV, HashMap<String, Object> params, final ResultCallback<ProjectProgressListBean> callback) {
        requestObservable(apiService.listProjectsByUser(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ProjectProgressListBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(ProjectProgressListBean projectProgressListBean) {
                        callback.onSuccess(projectProgressListBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Queries apiService.listMachinesByProjectId with apiV and params and reads the reply as
     * DriverInfor; there is no separate id parameter, so everything selecting the data travels in
     * those two arguments.
     */
    public void getDriverInfo(String apiV, HashMap<String, Object> params, final ResultCallback<DriverInfor> callback) {
        requestObservable(apiService.listMachinesByProjectId(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<DriverInfor>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(DriverInfor driverInfor) {
                        callback.onSuccess(driverInfor);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Same shape as getNewProjectList, but it goes through apiService.listProjectsNoPage and
     * delivers a ProjectListNoPage.
     */
    public void getProjectListNoPage(String apiV, HashMap<String, Object> params, final ResultCallback<ProjectListNoPage> callback) {
        requestObservable(apiService.listProjectsNoPage(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ProjectListNoPage>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(ProjectListNoPage projectListNoPage) {
                        callback.onSuccess(projectListNoPage);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));

    }

    /**
     * The identifiers go to apiService.listProjectProgress in the order papId, projectQrCodeId,
     * employerOrderId, ifOurOrder. Swapping any two of the three int arguments still compiles, so
     * their order has to be checked by hand against the service signature.
     */
    public void getProjectDebriefing(String papId, int projectQrCodeId, int employerOrderId, int ifOurOrder, final ResultCallback<ProjectDebriefingBean> callback) {
        requestObservable(apiService.listProjectProgress(papId, projectQrCodeId, employerOrderId, ifOurOrder).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ProjectDebriefingBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(ProjectDebriefingBean projectDebriefingBean) {
                        callback.onSuccess(projectDebriefingBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));

    }


    /**
     * Reads notices through apiService.findCommuteNotices and parses them as a FindByPageBean; any
     * paging values go in params.
     */
    public void findByPage(String apiV, HashMap<String, Object> params, final ResultCallback<FindByPageBean> callback) {
        requestObservable(apiService.findCommuteNotices(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<FindByPageBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(FindByPageBean findByPageBean) {
                        callback.onSuccess(findByPageBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }


    /**
     * curPage 当前页
     * size 每页显示条数
     */
    public void getProjectDetail(String projectId, int curPage, int size, final ResultCallback<ProjectDetailBean> callback) {
        // projectId, curPage and size go unchanged to apiService.getProjectDetails, the endpoint
        // ProjectDetailRequest.getProjectDetailByRange also uses; no check here rejects a zero or
        // negative size.
        requestObservable(apiService.getProjectDetails(projectId, curPage, size).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ProjectDetailBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(ProjectDetailBean projectDetailBean) {
                        callback.onSuccess(projectDetailBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Sends projectId and params to apiService.updateProjectShowTenManager and parses the reply as
     * BaseBean; note the first argument is projectId where most methods here take apiV.
     */
    public void getStopWorkStatus(String projectId, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.updateProjectShowTenManager(projectId, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }


    /**
     * Posts to apiService.applyProjectStopWork; its reply type is ApplyStopWorkResult, distinct
     * from the BaseBean that confirmStopWork and cancelOrder deliver.
     */
    public void applyStopWork(String apiV, HashMap<String, Object> params, final ResultCallback<ApplyStopWorkResult> callback) {
        requestObservable(apiService.applyProjectStopWork(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ApplyStopWorkResult>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(ApplyStopWorkResult applyStopWorkResult) {
                        callback.onSuccess(applyStopWorkResult);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * The request goes to apiService.changeSite with apiV and params, and the reply is read as
     * BaseBean.
     */
    public void confirmStopWork(String apiV, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.changeSite(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean rspBaseBean) {
                        callback.onSuccess(rspBaseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Lists records through apiService.findStopWorkRecords and delivers them as one
     * StopworkRecordBean; any paging lives in params.
     */
    public void getStopWorkRecords(String apiV, HashMap<String, Object> params, final ResultCallback<StopworkRecordBean> callback) {
        requestObservable(apiService.findStopWorkRecords(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<StopworkRecordBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(StopworkRecordBean stopworkRecordBean) {
                        callback.onSuccess(stopworkRecordBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }


    /**
     * Calls apiService.updateEstimateRouteCountById with projectId and params, so what gets
     * updated is decided by that endpoint and the map contents alone.
     */
    public void updateProjectState(String projectId, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.updateEstimateRouteCountById(projectId, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Sends papId and params to apiService.updateOrderRefSiteMachineCount and reports only a
     * BaseBean.
     */
    public void closeProject(String papId, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.updateOrderRefSiteMachineCount(papId, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }


    /**
     * 估价
     */

    public void getEstimaterPrice(HashMap<String, Object> params, final ResultCallback<EstimaterPriceBean> callback) {
        // The first argument is read from AppSession.getCachedValue() at the moment of the call
        // rather than passed in, so the session value must be in place before this method runs.
        requestObservable(apiService.getEstimatePrice(AppSession.getCachedValue(), params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<EstimaterPriceBean>() {
                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(EstimaterPriceBean estimaterPriceBean) {
                        // The estimate bean is delivered as parsed; any price formatting or
                        // rounding is left to the caller.
                        callback.onSuccess(estimaterPriceBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Calls apiService.addProjectCommuteNotice with apiV and params; the reply is only a BaseBean.
     */
    public void queryWorkRecords(String apiV, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.addProjectCommuteNotice(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }


    /**
     * Saves through apiService.updateProjectInfoById; the map carries every field to change, and
     * nothing else is sent.
     */
    public void saveProjectInfo(String apiV, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.updateProjectInfoById(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Passes apiV and the int id to apiService.getWhetherUnpaid and delivers a BaseBean; id is not
     * checked, so zero or negative values are sent as they are.
     */
    public void getRecordById(String apiV, int id, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.getWhetherUnpaid(apiV, id).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }


    /**
     * 删除 信息
     */
    public void removeProjectInfo(String apiV, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        // Reaches apiService.updateJxcProject with apiV and params and reports a BaseBean.
        requestObservable(apiService.updateJxcProject(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Needs only apiV, because apiService.getTenantryStatistics takes no map; the reply is a
     * TenantryStatisticsBean.
     */
    public void getTenantryStatistics(String apiV, final ResultCallback<TenantryStatisticsBean> callback) {
        requestObservable(apiService.getTenantryStatistics(apiV).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<TenantryStatisticsBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(TenantryStatisticsBean statisticsBean) {
                        callback.onSuccess(statisticsBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Unlike getTenantryStatistics, this one takes a params map, which goes to
     * apiService.getTenantryOrderDetailStatistics; the reply is a
     * TenantryOrderDetailStatisticsBean.
     */
    public void getTenantryOrderStatistics(String apiV, HashMap<String, Object> params, final ResultCallback<TenantryOrderDetailStatisticsBean> callback) {
        requestObservable(apiService.getTenantryOrderDetailStatistics(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<TenantryOrderDetailStatisticsBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(TenantryOrderDetailStatisticsBean statisticsOrderDetailBean) {
                        callback.onSuccess(statisticsOrderDetailBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Calls apiService.cancelProjectStopWork with apiV and params and reports a BaseBean.
     */
    public void cancelOrder(String apiV, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.cancelProjectStopWork(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Calls apiService.confirmProjectOrder; on success the BaseBean is handed to the caller
     * unchanged.
     */
    public void confirmOrder(String apiV, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        requestObservable(apiService.confirmProjectOrder(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }

    /**
     * Calls apiService.deleteSiteInfo with apiV and params and reads the reply as a SiteInfoBean,
     * not a BaseBean.
     */
    public void getSiteInfo(String apiV, HashMap<String, Object> params, final ResultCallback<SiteInfoBean> callback) {
        requestObservable(apiService.deleteSiteInfo(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<SiteInfoBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(SiteInfoBean siteInfoBean) {
                        callback.onSuccess(siteInfoBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));

    }

    /**
     * 项目寻址更改（修改泥口）
     */
    public void modifyOrderSites(String apiV, HashMap<String, Object> params, final ResultCallback<BaseBean> callback) {
        // Sends the site data in params to apiService.updateSiteInfo; the caller gets a BaseBean
        // on success.
        requestObservable(apiService.updateSiteInfo(apiV, params).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<BaseBean>() {

                    @Override
                    protected void onNoNetwork() {
                        super.onNoNetwork();
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        callback.onSuccess(baseBean);
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onError(msg);
                    }
                }));
    }
}
