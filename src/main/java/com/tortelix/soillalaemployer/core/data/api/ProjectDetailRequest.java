/*
 * Fetches project detail beans through apiService for callers that hold a ResultCallback. Every
 * method subscribes a ResultSubscriber<ProjectDetailBean> to an observable composed with
 * MainThreadScheduler.applySchedulers() and passes what subscribe returns to requestObservable.
 * The subscriber forwards the bean to onSuccess, a failure message to onError and a no-network
 * outcome to onComplete.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * 项目详情接口
 */

public class ProjectDetailRequest extends BaseRepository {

    /**
     * Sends apiV and params to apiService.addOrEditProject and reads the reply as a
     * ProjectDetailBean; the method adds no keys of its own to the map.
     */
    public void getProjectDetailWithMap(String apiV, HashMap<String, Object> params, final ResultCallback<ProjectDetailBean> callback) {
        requestObservable(apiService.addOrEditProject(apiV, params).compose(MainThreadScheduler.applySchedulers())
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
     * Reaches the same endpoint as getProjectDetailWithMap with the same arguments. The only
     * difference is that callback is a raw ResultCallback, so the compiler does not check that the
     * caller expects a ProjectDetailBean.
     */
    public void getProjectDetailAlt(String apiV, HashMap<String, Object> params, final ResultCallback callback) {
        requestObservable(apiService.addOrEditProject(apiV, params).compose(MainThreadScheduler.applySchedulers())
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
     * Uses apiService.getProjectDetails, the endpoint that ProjectRequest.getProjectDetail calls
     * with curPage and size; here start and end fill those two int slots unchanged, and nothing
     * checks that start is below end.
     */
    public void getProjectDetailByRange(String apiV, int start, int end, final ResultCallback callback) {
        requestObservable(apiService.getProjectDetails(apiV, start, end).compose(MainThreadScheduler.applySchedulers())
                .subscribe(new ResultSubscriber<ProjectDetailBean>() {

                    // super.onNoNetwork() runs before callback.onComplete(), so the subscriber's
                    // own no-network handling happens before the caller is told.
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

}
