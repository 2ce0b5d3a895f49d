/*
 * Wraps apiService's order, site, coupon, banner, payment and address endpoints as callback-style
 * calls. Every method takes the same path: it asks apiService for an observable, composes
 * MainThreadScheduler.applySchedulers(), subscribes an anonymous ResultSubscriber and hands the
 * value returned by subscribe to requestObservable, which, like apiService, is inherited from
 * BaseRepository. The subscriber turns the three events it overrides into callback calls: a bean
 * goes to onSuccess, a failure reason to onError, and a missing network to onComplete once
 * ResultSubscriber's own handling has run. The class keeps no fields, so its methods share no
 * state and can be called in any order.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionDetailsBean;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.data.bean.BannerData;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.ClearingFieldOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.FindSiteOrderBase;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderPayBean;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseVoucherBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteCouponListBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteCouponOderBean;
import com.tortelix.soillalaemployer.core.data.bean.SoilTickerListBean;
import com.tortelix.soillalaemployer.core.data.bean.WalletPayBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.AbsorptionDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.AddSiteOderBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.MoreAbsorptionBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.MyAbsorptionListBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.VouchersOrderDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.VouchersOrderListBean;
import com.tortelix.soillalaemployer.core.data.bean.saveAddressDetailResult;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;

/**
 * Each public method starts one request and reports its outcome only through the ResultCallback
 * passed in, never through a return value.
 */
public class OrderRepository extends BaseRepository {

    /**
     * 我的吸纳列表
     *
     * @param token
     * @param type
     * @param callback
     */
    public void loadMyAbsorptionList(String token, int type, ResultCallback<MyAbsorptionListBean> callback) {
        // The token and the int list type go straight to listMySites. Subscribing to the
        // observable returned by compose, not the raw one, is what puts the scheduler setup on
        // this subscription. The callback is used in every override without a null check, so a
        // null callback throws as soon as the first event arrives.
        requestObservable(apiService.listMySites(token, type).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MyAbsorptionListBean>() {
            // With no network, the caller hears of it through onComplete, not onError. super runs
            // first so ResultSubscriber's own no-network handling finishes before the caller
            // reacts; the same pattern repeats in every method below.
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            // The bean is forwarded unchanged, without any null or content check here.
            @Override
            public void onSuccess(MyAbsorptionListBean absorptionListBean) {
                callback.onSuccess(absorptionListBean);
            }

            // Only the reason string reaches the caller, so it can be shown but carries no
            // separate error code to branch on.
            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 吸纳其他陪土商
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadMoreAbsorption(String token, HashMap<String, Object> paramsMap,
                                   ResultCallback<MoreAbsorptionBean> callback) {
        // paramsMap is passed to listMoreSites as given, so its keys and values must already match
        // that endpoint; this method adds no entries of its own.
        requestObservable(apiService.listMoreSites(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MoreAbsorptionBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MoreAbsorptionBean moreAbsorptionBean) {
                callback.onSuccess(moreAbsorptionBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 吸纳消纳点下的单子
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadAbsorptionDetail(String token, HashMap<String, Object> paramsMap,
                                     ResultCallback<AbsorptionDetailBean> callback) {
        // The map goes to getSiteDetail and the reply arrives as an AbsorptionDetailBean. Compare
        // loadAbsorptionDetails, which looks a site up by an int id through findSiteDetails
        // instead.
        requestObservable(apiService.getSiteDetail(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<AbsorptionDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(AbsorptionDetailBean absorptionDetailBean) {
                callback.onSuccess(absorptionDetailBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 视同自有下单
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void addSiteOrder(String token, HashMap<String, Object> paramsMap,
                             ResultCallback<AddSiteOderBean> callback) {
        // A caller that listens only to onSuccess and onError gets no signal when there is no
        // network, because that case is reported only through onComplete.
        requestObservable(apiService.addSiteOrder(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<AddSiteOderBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(AddSiteOderBean addSiteOderBean) {
                callback.onSuccess(addSiteOderBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 视同自有列表页
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadVouchersOrderList(String token, HashMap<String, Object> paramsMap,
                                      ResultCallback<VouchersOrderListBean> callback) {
        // The query is driven entirely by paramsMap through listMySiteOrders; the callback must be
        // typed with VouchersOrderListBean for the call to compile.
        requestObservable(apiService.listMySiteOrders(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<VouchersOrderListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(VouchersOrderListBean vouchersOrderListBean) {
                callback.onSuccess(vouchersOrderListBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }

    /**
     * 视同自有详情
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadVouchersOrderDetail(String token, HashMap<String, Object> paramsMap,
                                        ResultCallback<VouchersOrderDetailBean> callback) {
        // Detail counterpart of loadVouchersOrderList: the map is sent to getSiteOrderDetail and
        // the VouchersOrderDetailBean reply is forwarded unchanged.
        requestObservable(apiService.getSiteOrderDetail(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<VouchersOrderDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(VouchersOrderDetailBean vouchersOrderDetailBean) {
                callback.onSuccess(vouchersOrderDetailBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }


    /**
     * 上车基础数据
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadBaseData(String token, HashMap<String, Object> paramsMap,
                             ResultCallback<BaseBean> callback) {
        // The reply is typed as the generic BaseBean, so the callback receives only what BaseBean
        // itself declares.
        requestObservable(apiService.cancelSiteOrder(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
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
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取选中的票据
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadSoilTickerList(String token, HashMap<String, Object> paramsMap,
                                   ResultCallback<SoilTickerListBean> callback) {
        // Uses listMySiteCoupons. loadSoilTickerListFiltered returns the same SoilTickerListBean
        // type from another endpoint, so one ResultCallback<SoilTickerListBean> can serve both.
        requestObservable(apiService.listMySiteCoupons(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SoilTickerListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SoilTickerListBean soilTickerListBean) {
                callback.onSuccess(soilTickerListBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }


    /**
     * 上车下一步筛选合适票据
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadSoilTickerListFiltered(String token, HashMap<String, Object> paramsMap,
                                           ResultCallback<SoilTickerListBean> callback) {
        // Differs from loadSoilTickerList only in the endpoint, listHistorySiteCoupons. Any
        // filtering comes from paramsMap and the server, not from code here.
        requestObservable(apiService.listHistorySiteCoupons(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SoilTickerListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SoilTickerListBean soilTickerListBean) {
                callback.onSuccess(soilTickerListBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 消纳点优惠券列表
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadSiteCouponList(String token, HashMap<String, Object> paramsMap,
                                   ResultCallback<SiteCouponListBean> callback) {
        // The map goes to listHistoryConsumedSiteCoupons and the SiteCouponListBean reply is
        // forwarded with no filtering or sorting on the client.
        requestObservable(apiService.listHistoryConsumedSiteCoupons(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SiteCouponListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SiteCouponListBean siteCouponListBean) {
                callback.onSuccess(siteCouponListBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * banner
     *
     * @param paramsMap
     * @param callback
     */
    public void loadBanners(HashMap<String, Object> paramsMap, ResultCallback<BannerData> callback) {
        // The only method here that sends no token: findBanners takes just paramsMap, so this call
        // needs no token from the caller.
        requestObservable(apiService.findBanners(paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BannerData>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BannerData absorptionBannerBean) {
                callback.onSuccess(absorptionBannerBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 获取指定消纳点/吸纳点/会员 下的消纳场
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadAbsorptionFields(String token, HashMap<String, Object> paramsMap,
                                     ResultCallback<AbsorptionFieldBean> callback) {
        // Whatever filter paramsMap carries is sent unchanged to findSiteScreenList, and the reply
        // arrives as an AbsorptionFieldBean.
        requestObservable(apiService.findSiteScreenList(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<AbsorptionFieldBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(AbsorptionFieldBean absorptionFieldBean) {
                callback.onSuccess(absorptionFieldBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 下单到消纳场
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadClearingFieldOrders(String token, HashMap<String, Object> paramsMap,
                                        ResultCallback<ClearingFieldOrderBean> callback) {
        // Fetches through findUserSiteOrderList and delivers a ClearingFieldOrderBean. As
        // elsewhere, a failure reaches the caller only as a reason string.
        requestObservable(apiService.findUserSiteOrderList(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ClearingFieldOrderBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(ClearingFieldOrderBean clearingFieldOrderBean) {
                callback.onSuccess(clearingFieldOrderBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));
    }

    /**
     * 吸纳列表搜索功能
     *
     * @param token
     * @param content
     * @param callback
     */
    public void loadAbsorptionByText(String token, String content, ResultCallback<MoreAbsorptionBean> callback) {

        // The search text goes to findCitySiteList as a plain String rather than in a map. The
        // reply reuses MoreAbsorptionBean, so search results and loadMoreAbsorption results can
        // feed the same list code.
        requestObservable(apiService.findCitySiteList(token, content).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MoreAbsorptionBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MoreAbsorptionBean moreAbsorptionBean) {
                callback.onSuccess(moreAbsorptionBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }


    /**
     * 大屏系统下单搜索功能
     *
     * @param token
     * @param content
     * @param callback
     */
    public void findSiteOrder(String token, String content, ResultCallback<FindSiteOrderBase> callback) {
        // Takes the search text as a single String for findUserSiteCouponOrderList.
        // loadFindSiteOrder yields the same FindSiteOrderBase type but from
        // getTradeSiteOrderDetail with a map, so the two calls are not interchangeable despite
        // their matching result type.
        requestObservable(apiService.findUserSiteCouponOrderList(token, content).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<FindSiteOrderBase>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(FindSiteOrderBase findSiteOrderBase) {
                callback.onSuccess(findSiteOrderBase);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }


    /**
     * 吸纳详情
     *
     * @param token
     * @param id
     * @param callback
     */
    public void loadAbsorptionDetails(String token, int id, ResultCallback<AbsorptionDetailsBean> callback) {
        // Looks a site up by its int id through findSiteDetails. Any int, including 0 or a
        // negative value, is sent without a check here.
        requestObservable(apiService.findSiteDetails(token, id).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<AbsorptionDetailsBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(AbsorptionDetailsBean absorptionDetailsBean) {
                callback.onSuccess(absorptionDetailsBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }






    /**
     * 购买消纳凭证
     *
     * @param token
     * @param nidIsv
     * @param callback
     */
    public void loadPurchaseVoucher(String token, int nidIsv, ResultCallback<PurchaseVoucherBean> callback) {
        // nidIsv is sent with the token as the only other argument to getSiteCouponType, and the
        // reply arrives as a PurchaseVoucherBean.
        requestObservable(apiService.getSiteCouponType(token, nidIsv).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<PurchaseVoucherBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(PurchaseVoucherBean purchaseVoucherBean) {
                callback.onSuccess(purchaseVoucherBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }

    /**
     * 获取优惠券消纳点
     *
     * @param token
     * @param params
     * @param callback
     */
    public void loadPurchaseCoupons(String token, HashMap<String, Object> params, ResultCallback<PurchaseCouponsBean> callback) {
        // Search conditions travel in params to getConditionsSearchSiteList. An empty map is sent
        // as it is, since no defaults are filled in here.
        requestObservable(apiService.getConditionsSearchSiteList(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<PurchaseCouponsBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(PurchaseCouponsBean purchaseCouponsBean) {
                callback.onSuccess(purchaseCouponsBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }


    /**
     * 获取消纳点优惠券 下单
     *
     * @param token
     * @param params
     * @param callback
     */
    public void loadSiteCouponOrder(String token, HashMap<String, Object> params, ResultCallback<SiteCouponOderBean> callback) {
        // Sends params to getSiteByCouponOrderId. Any order id must already be inside params,
        // because the method takes no separate id argument.
        requestObservable(apiService.getSiteByCouponOrderId(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SiteCouponOderBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SiteCouponOderBean siteCouponOderBean) {
                callback.onSuccess(siteCouponOderBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }

    /**
     * 钱包支付
     *
     * @param token
     * @param params
     * @param callback
     */
    public void loadWalletPay(String token, HashMap<String, Object> params, ResultCallback<WalletPayBean> callback) {
        // Payment goes through balanceWalletPay. This method adds no retry, so a failure reaches
        // the caller once through onError, and any repeat attempt is up to the caller.
        requestObservable(apiService.balanceWalletPay(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<WalletPayBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(WalletPayBean walletPayBean) {
                callback.onSuccess(walletPayBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }


    /**
     * 确认支付
     *
     * @param token
     * @param params
     * @param callback
     */
    public void loadNewOrderPay(String token, HashMap<String, Object> params, ResultCallback<NewOrderPayBean> callback) {
        // Confirms payment through balanceNewOrderPay. The NewOrderPayBean reply goes to onSuccess
        // uninspected, so any status it holds must be checked by the caller.
        requestObservable(apiService.balanceNewOrderPay(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<NewOrderPayBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(NewOrderPayBean newOrderPayBean) {
                callback.onSuccess(newOrderPayBean);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }

    /**
     * 保存回显地址
     *
     * @param token
     * @param params
     * @param callback
     */
    public void saveAddressDetail(String token, HashMap<String, Object> params, ResultCallback<saveAddressDetailResult> callback) {
        // The saveAddressDetailResult reply is forwarded as it is. params must already carry every
        // address field, since none is added here.
        requestObservable(apiService.getAddressDetail(token, params).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<saveAddressDetailResult>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(saveAddressDetailResult saveAddressDetailEntity) {
                callback.onSuccess(saveAddressDetailEntity);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }
    
    /**
     * 大屏系统下单搜索功能
     *
     * @param token
     * @param paramsMap
     * @param callback
     */
    public void loadFindSiteOrder(String token, HashMap<String, Object> paramsMap, ResultCallback<FindSiteOrderBase> callback) {
        // Map-based counterpart of findSiteOrder: paramsMap goes to getTradeSiteOrderDetail and
        // the FindSiteOrderBase reply is forwarded unchanged.
        requestObservable(apiService.getTradeSiteOrderDetail(token, paramsMap).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<FindSiteOrderBase>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(FindSiteOrderBase findSiteOrderBase) {
                callback.onSuccess(findSiteOrderBase);
            }

            @Override
            public void onFailure(String reason) {
                callback.onError(reason);
            }
        }));

    }



}
