/*
 * Each screen action here becomes one call on the OrderRepository2 held by AbsViewModel, and a
 * screen learns the result through the shared loadState and one holder per kind of data. Most
 * loaders follow one pattern. A success posts "4" and then the bean. An error posts either the
 * server message or "2", and onComplete usually shows the network error toast. Some holders take
 * results from two methods: orderInfor, waitPayListOrder and scanProjectUser are each filled by
 * two calls, and a view cannot tell which call filled them. navigateAfterPurchase alone acts on
 * its result itself, opening a screen instead of posting data.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.OrderRepository2;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionDataBean;
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor;
import com.tortelix.soillalaemployer.core.data.bean.ApplicationRecordDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.BannerData;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.data.bean.OrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectListNoPage;
import com.tortelix.soillalaemployer.core.data.bean.ProvideCouponInfor;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanSiteAdminBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteClockInBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.WaitRecordBean;
import com.tortelix.soillalaemployer.core.data.bean.WholeCityBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.SelectLocationActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * View model behind the home screens. Each request goes through repository and reports progress
 * on loadState as a string code or a raw server message, with the result posted to its own
 * LiveData. Every holder is created lazily in its getter, and the callbacks post to the field
 * directly. So the matching getter must have run, usually when the view subscribes, before a
 * response arrives, or the post hits a null field.
 */
public class HomeViewModel extends AbsViewModel<OrderRepository2> {

    /**
     * Filled by both createOrder and updateOrder, so an observer sees whichever of those two
     * responses was posted last.
     */
    private MutableLiveData<OrderInfor> orderInfor;

    public MutableLiveData<OrderInfor> getOrderInfor() {
        if (orderInfor == null)
            orderInfor = new MutableLiveData<>();
        return orderInfor;
    }

    private MutableLiveData<PersonInfor> personInfor;

    public MutableLiveData<PersonInfor> getPersonInfor() {
        if (personInfor == null)
            personInfor = new MutableLiveData<>();
        return personInfor;
    }

    private MutableLiveData<GetOpenedCityListBean> openedCityList;

    public MutableLiveData<GetOpenedCityListBean> getOpenedCityList() {
        if (openedCityList == null)
            openedCityList = new MutableLiveData<>();
        return openedCityList;
    }

    private MutableLiveData<ApplicationRecordDetailBean> applicationRecordDetail;

    public MutableLiveData<ApplicationRecordDetailBean> getApplicationRecordDetail() {
        if (applicationRecordDetail == null)
            applicationRecordDetail = new MutableLiveData<>();
        return applicationRecordDetail;
    }

    /**
     * Shared by loadWaitPayList and loadWaitPayListPage; both post into this one holder.
     */
    private MutableLiveData<WaitPayListOrderBean> waitPayListOrder;

    public MutableLiveData<WaitPayListOrderBean> getWaitPayListOrder() {
        if (waitPayListOrder == null)
            waitPayListOrder = new MutableLiveData<>();
        return waitPayListOrder;
    }

    /**
     * Only cancelOrder posts into this holder.
     */
    private MutableLiveData<BaseBean> operationResult;

    public MutableLiveData<BaseBean> getOperationResult() {
        if (operationResult == null)
            operationResult = new MutableLiveData<>();
        return operationResult;
    }

    /**
     * Only removeProject posts into this holder.
     */
    private MutableLiveData<BaseBean> deleteResult;

    public MutableLiveData<BaseBean> getDeleteResult() {
        if (deleteResult == null)
            deleteResult = new MutableLiveData<>();
        return deleteResult;
    }

    /**
     * These holders are created by getters further down, several of which return read-only
     * LiveData so a view can observe but not post.
     */
    private MutableLiveData<ProjectDetailBean> projectDetail;

    private MutableLiveData<ProvideCouponInfor> provideCoupon;

    private MutableLiveData<ScanProjectUserBean> scanProjectUser;

    private MutableLiveData<ProjectListNoPage> projectList;

    /**
     * Both scanProjectUsers overloads post into scanProjectUser, and the LiveData return type
     * keeps observers from posting into it themselves.
     */
    public LiveData<ScanProjectUserBean> getScanProjectUser() {
        if (scanProjectUser == null)
            scanProjectUser = new MutableLiveData<>();
        return scanProjectUser;
    }

    private MutableLiveData<BannerData> banner;

    private MutableLiveData<ScanSiteAdminBean> scanSiteAdmin;

    private MutableLiveData<WholeCityBean> wholeCity;

    private MutableLiveData<AbsorptionDataBean> absorptionData;

    private MutableLiveData<SiteClockInBean> siteClockIn;

    private MutableLiveData<PurchaseCouponsBean> purchaseCoupons;

    private MutableLiveData<AppUpdateInfor> appUpdate;

    private MutableLiveData<WaitRecordBean> waitRecord;

    /**
     * Only reviewStatus posts into this holder.
     */
    private MutableLiveData<BaseBean> statusResult;

    public MutableLiveData<PurchaseCouponsBean> getPurchaseCoupons() {
        if (purchaseCoupons == null) {
            purchaseCoupons = new MutableLiveData<>();
        }
        return purchaseCoupons;
    }

    public MutableLiveData<WaitRecordBean> getWaitRecord() {
        if (waitRecord == null) {
            waitRecord = new MutableLiveData<>();
        }
        return waitRecord;
    }

    public MutableLiveData<BaseBean> getStatusResult() {
        if (statusResult == null) {
            statusResult = new MutableLiveData<>();
        }
        return statusResult;
    }

    /**
     * Only submitRequest posts into this holder.
     */
    private MutableLiveData<RequestResultBean> requestResult;

    public MutableLiveData<RequestResultBean> getRequestResult() {
        if (requestResult == null) {
            requestResult = new MutableLiveData<>();
        }
        return requestResult;
    }

    private MutableLiveData<RequestResultBean> requestResultAlt;

    /**
     * Only updateSiteSetting posts into this holder.
     */
    private MutableLiveData<BaseBean> updateSiteResult;

    public MutableLiveData<BaseBean> getUpdateSiteResult() {
        if (updateSiteResult == null) {
            updateSiteResult = new MutableLiveData<>();
        }
        return updateSiteResult;
    }

    public LiveData<ProjectListNoPage> getProjectList() {
        if (projectList == null)
            projectList = new MutableLiveData<>();
        return projectList;
    }

    public MutableLiveData<WholeCityBean> getWholeCity() {
        if (wholeCity == null) {
            wholeCity = new MutableLiveData<>();
        }
        return wholeCity;
    }

    public MutableLiveData<AbsorptionDataBean> getAbsorptionData() {
        if (absorptionData == null) {
            absorptionData = new MutableLiveData<>();
        }
        return absorptionData;
    }

    public MutableLiveData<SiteClockInBean> getSiteClockIn() {
        if (siteClockIn == null) {
            siteClockIn = new MutableLiveData<>();
        }
        return siteClockIn;
    }

    public MutableLiveData<AppUpdateInfor> getAppUpdate() {
        if (appUpdate == null) {
            appUpdate = new MutableLiveData<>();
        }
        return appUpdate;
    }

    public LiveData<ScanSiteAdminBean> getScanSiteAdmin() {
        if (scanSiteAdmin == null)
            scanSiteAdmin = new MutableLiveData<>();
        return scanSiteAdmin;
    }

    public LiveData<BannerData> getBanner() {
        if (banner == null)
            banner = new MutableLiveData<>();
        return banner;
    }

    public LiveData<ProvideCouponInfor> getProvideCoupon() {
        if (provideCoupon == null)
            provideCoupon = new MutableLiveData<>();
        return provideCoupon;
    }

    public LiveData<ProjectDetailBean> getProjectDetail() {
        if (projectDetail == null)
            projectDetail = new MutableLiveData<>();
        return projectDetail;
    }

    /**
     * The Application is passed straight to AbsViewModel, whose repository and loadState every
     * request method below uses.
     */
    public HomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * No "3" is posted before the request here. A success posts "4" and then the bean into
     * personInfor, which exists only after getPersonInfor has run. An error forwards the server
     * message itself as the load state, so loadState can hold free text as well as the fixed
     * codes.
     */
    public void loadPersonInfor(String bid) {
        repository.getPersonInfo(bid, new ResultCallback<PersonInfor>() {
            @Override
            public void onComplete() {
                // When the repository calls onComplete, this shows the network error toast and
                // still posts "4", the same code success posts, so loadState alone does not tell
                // the two apart.
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }


            @Override
            public void onSuccess(PersonInfor bean) {
                //just update data
                loadState.postValue("4");

                personInfor.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Posts "3" before calling queryOrderInfo, passing pageNum as an int and pageSize as a String
     * unchanged. Unlike loadPersonInfor, onComplete posts "1" without a toast. onError posts "2"
     * and drops the server message.
     */
    public void createOrder(String code,int pageNum,String pageSize) {
        loadState.postValue("3");
        repository.queryOrderInfo(code,pageNum,pageSize,new ResultCallback<OrderInfor>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }


            @Override
            public void onSuccess(OrderInfor bean) {
                //just update data
                loadState.postValue("4");

                orderInfor.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Same flow as createOrder, but through queryOrderDetailInfo. It writes to the same orderInfor
     * holder, so a later response from either method replaces the earlier one.
     */
    public void updateOrder(String code,int pageNum,String pageSize) {
        loadState.postValue("3");
        repository.queryOrderDetailInfo(code,pageNum,pageSize,new ResultCallback<OrderInfor>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }


            @Override
            public void onSuccess(OrderInfor bean) {
                //just update data
                loadState.postValue("4");

                orderInfor.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Follows the loadPersonInfor pattern: no "3" up front, a toast and "4" on onComplete, the raw
     * message on error. The bean goes to openedCityList.
     */
    public void loadOpenedCityList(String bid) {
        repository.getOpenedCityList(bid, new ResultCallback<GetOpenedCityListBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(GetOpenedCityListBean bean) {
                //just update data
                loadState.postValue("4");

                openedCityList.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * record_id and params are handed to the repository unchanged; the bean goes to
     * applicationRecordDetail.
     */
    public void loadApplicationRecordDetail(String record_id, HashMap<String, Object> params) {
        repository.getApplicationRecordDetail(record_id, params, new ResultCallback<ApplicationRecordDetailBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }

            @Override
            public void onSuccess(ApplicationRecordDetailBean bean) {
                //just update data
                loadState.postValue("4");

                applicationRecordDetail.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * needUpdate decides both whether "3" is posted first and how an error is reported. onComplete
     * does nothing here: no toast and no state change. A success posts "4" whether or not "3" was
     * posted.
     */
    public void loadWaitPayList(String record_id, int pageNum, int pageSize, int status, boolean needUpdate) {
        if (needUpdate)
            loadState.postValue("3");
        repository.queryOrderDetail(record_id, pageNum, pageSize, status, new ResultCallback<WaitPayListOrderBean>() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onSuccess(WaitPayListOrderBean bean) {
                //just update data
                loadState.postValue("4");

                waitPayListOrder.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                // For example, a failure with message "timeout" posts "2" when needUpdate is true,
                // but posts "timeout" itself when it is false.
                if (needUpdate)
                    loadState.postValue("2");
                else
                    loadState.postValue(msg);
            }
        });
    }

    /**
     * Like loadWaitPayList but without a status argument, through getWaitPayOrders. Here
     * onComplete posts "1". Both methods feed waitPayListOrder.
     */
    public void loadWaitPayListPage(String record_id, int pageNum, int pageSize, boolean needUpdate) {
        if (needUpdate)
            loadState.postValue("3");
        repository.getWaitPayOrders(record_id, pageNum, pageSize, new ResultCallback<WaitPayListOrderBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(WaitPayListOrderBean bean) {
                //just update data
                loadState.postValue("4");

                waitPayListOrder.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                if (needUpdate)
                    loadState.postValue("2");
                else
                    loadState.postValue(msg);
            }
        });
    }

    /**
     * Always posts "3", then sends order_id and params to updateOrderStatus. A success lands in
     * operationResult; an error forwards the raw message.
     */
    public void cancelOrder(String order_id, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.updateOrderStatus(order_id, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean bean) {
                //just update data
                loadState.postValue("4");

                operationResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Posts "3" before the request. The bean goes to projectDetail, which only getProjectDetail
     * creates.
     */
    public void loadProjectDetail(String code, int pageNum, int pageSize) {
        loadState.postValue("3");
        repository.getProjectDetail(code, pageNum, pageSize, new ResultCallback<ProjectDetailBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(ProjectDetailBean bean) {
                //just update data
                loadState.postValue("4");

                projectDetail.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Passes null as the filter argument; the seven-argument overload below passes its filter
     * instead. Both post into the same scanProjectUser.
     */
    public void scanProjectUsers(String projectGuid, String keyword, int bizType, int fromType, int pageNum, int pageSize) {
        repository.scanProjectUsers(projectGuid, keyword, bizType, fromType, pageNum, pageSize,null, new ResultCallback<ScanProjectUserBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(ScanProjectUserBean bean) {
                //just update data
                loadState.postValue("4");

                scanProjectUser.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }
    /**
     * Identical to the six-argument overload apart from forwarding filter to the repository.
     */
    public void scanProjectUsers(String projectGuid, String keyword, int bizType, int fromType, int pageNum, int pageSize,String filter) {
        repository.scanProjectUsers(projectGuid, keyword, bizType, fromType, pageNum, pageSize, filter, new ResultCallback<ScanProjectUserBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(ScanProjectUserBean bean) {
                //just update data
                loadState.postValue("4");

                scanProjectUser.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * needUpdate only gates the leading "3". Unlike loadWaitPayList, an error always posts "2"
     * here whatever needUpdate is, and onComplete posts "1".
     */
    public void provideCoupon(String couponId, HashMap<String, Object> params, boolean needUpdate) {
        if (needUpdate)
            loadState.postValue("3");
        repository.provideCoupon(couponId, params, new ResultCallback<ProvideCouponInfor>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ProvideCouponInfor bean) {
                //just update data
                loadState.postValue("4");

                provideCoupon.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Sends a freshly created empty params map, so only bid varies between calls. onComplete shows
     * the toast but posts no load state.
     */
    public void loadProjectList(String bid) {
        HashMap<String, Object> params = new HashMap<>();
        repository.getProjectListNoPage(bid, params, new ResultCallback<ProjectListNoPage>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();

            }

            @Override
            public void onSuccess(ProjectListNoPage bean) {
                //just update data
                projectList.postValue(bean);
                // The list is posted before "4", the reverse of most methods here, so the data
                // update is queued ahead of the state change.
                loadState.postValue("4");

            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends only guid to repository.cancelOrder. onComplete toasts without touching loadState, and
     * a success goes to deleteResult.
     */
    public void removeProject(String guid) {
        repository.cancelOrder(guid, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                //just update data
                loadState.postValue("4");
                deleteResult.postValue(bean);

            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends guid to confirmOrderReceipt and posts the bean into requestResult. onComplete toasts
     * without changing loadState.
     */
    public void submitRequest(String guid) {
        repository.confirmOrderReceipt(guid, new ResultCallback<RequestResultBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }


            @Override
            public void onSuccess(RequestResultBean bean) {
                //just update data
                loadState.postValue("4");
                requestResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends guid to closeOrder and posts the bean into statusResult, following the same toast-only
     * onComplete as submitRequest.
     */
    public void reviewStatus(String guid) {
        repository.closeOrder(guid, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
            }


            @Override
            public void onSuccess(BaseBean bean) {
                //just update data
                loadState.postValue("4");
                statusResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * params go to getBannerList as given. A success posts "4" and then fills banner; an error
     * forwards the raw message.
     */
    public void loadBanners(HashMap<String, Object> params) {
        repository.getBannerList(params, new ResultCallback<BannerData>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }


            @Override
            public void onSuccess(BannerData bean) {
                //just update data
                loadState.postValue("4");

                banner.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends bid and params to scanSiteAdmins and fills scanSiteAdmin. onComplete toasts and posts
     * "4".
     */
    public void scanSiteAdmin(String bid,HashMap<String, Object> params){
        repository.scanSiteAdmins(bid,params, new ResultCallback<ScanSiteAdminBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(ScanSiteAdminBean bean) {
                //just update data
                loadState.postValue("4");

                scanSiteAdmin.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends bid to getWholeCityList and fills wholeCity. Otherwise it follows the loadPersonInfor
     * pattern.
     */
    public void loadWholeCity(String bid) {
        repository.getWholeCityList(bid, new ResultCallback<WholeCityBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }


            @Override
            public void onSuccess(WholeCityBean bean) {
                //just update data
                loadState.postValue("4");
                wholeCity.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Posts "3" first, then sends bizId to getAbsorptionData. A success fills absorptionData; an
     * error forwards the raw message.
     */
    public void loadAbsorptionData(String bizId) {
        loadState.postValue("3");
        repository.getAbsorptionData(bizId, new ResultCallback<AbsorptionDataBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }


            @Override
            public void onSuccess(AbsorptionDataBean bean) {
                //just update data
                loadState.postValue("4");
                absorptionData.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Reads settings through getSiteClockIn into siteClockIn, while updateSiteSetting below writes
     * them through submitSiteClockIn.
     */
    public void loadSiteClockIn(String bid,HashMap<String, Object> params){
        repository.getSiteClockIn(bid,params, new ResultCallback<SiteClockInBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }


            @Override
            public void onSuccess(SiteClockInBean bean) {
                //just update data
                loadState.postValue("4");
                siteClockIn.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends bid and params to submitSiteClockIn and posts the bean into updateSiteResult.
     */
    public void updateSiteSetting(String bid,HashMap<String, Object> params){
        repository.submitSiteClockIn(bid,params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }


            @Override
            public void onSuccess(BaseBean bean) {
                //just update data
                loadState.postValue("4");
                updateSiteResult.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * Sends bid and params to checkAppUpdate and posts the bean into appUpdate after "4".
     */
    public void checkAppUpdate(String bid, HashMap<String, Object> params) {
        repository.checkAppUpdate(bid, params, new ResultCallback<AppUpdateInfor>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");

            }


            @Override
            public void onSuccess(AppUpdateInfor bean) {
                //just update data
                loadState.postValue("4");
                appUpdate.postValue(bean);
            }

            @Override
            public void onError(String msg) {
                loadState.postValue(msg);
            }
        });
    }

    /**
     * The id comes from AppSession.getCachedValue(), not from the caller, and params is a new
     * empty map. A success posts nothing to loadState or any holder; it only chooses a screen. The
     * callback keeps the given context until the response arrives.
     */
    public void navigateAfterPurchase(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        repository.purchaseCoupons(AppSession.getCachedValue(), params, new ResultCallback<PurchaseCouponsBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(PurchaseCouponsBean bean) {
                // For example, a bean whose getData() returns null opens SelectLocationActivity;
                // any non-null data opens NewAbsorptionFieldActivity.
                if (bean.getData() != null) {
                    Intent intent = new Intent(context, NewAbsorptionFieldActivity.class);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, SelectLocationActivity.class);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }
}
