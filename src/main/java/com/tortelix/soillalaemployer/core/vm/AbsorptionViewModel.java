/*
 * Connects screens to an order repository. Each load or submit method passes its arguments to one
 * repository call, and an anonymous ResultCallback writes the result into one MutableLiveData and
 * posts string codes into the inherited loadState. The result holders start null and are created
 * only by their getters, never by the load methods, so a screen must call the matching getter
 * (usually to observe it) before that method's callback delivers a result. Most methods follow one
 * code sequence: an optional "3" before the call, "4" after a result, "1" from onComplete and "2"
 * from onError. loadFindSiteOrder, submitAddSiteOrder, loadBanner, saveAddressDetail and
 * refreshFindSiteOrder depart from it, and findSiteOrder is the only holder written by two
 * methods.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.OrderRepository;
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
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;

/**
 * Absorption相关的ViewModel类
 */
public class AbsorptionViewModel extends AbsViewModel<OrderRepository> {

    /**
     * Every holder below stays null until its getter runs. A callback that reaches postValue on a
     * holder that was never fetched throws a NullPointerException instead of storing the result.
     */
    private MutableLiveData<MyAbsorptionListBean> myAbsorptionList;

    private MutableLiveData<MoreAbsorptionBean> moreAbsorptionList;

    private MutableLiveData<AbsorptionDetailBean> absorptionDetail;

    private MutableLiveData<AddSiteOderBean> addSiteOrder;

    private MutableLiveData<VouchersOrderListBean> vouchersOrderList;

    private MutableLiveData<VouchersOrderDetailBean> vouchersOrderDetail;

    private MutableLiveData<BaseBean> baseResult;

    private MutableLiveData<SoilTickerListBean> soilTickerList;

    /**
     * Kept apart from soilTickerList, although the type is the same, so results from the filtered
     * ticket call and the plain list call never overwrite each other.
     */
    private MutableLiveData<SoilTickerListBean> soilTickerListSecond;

    private MutableLiveData<SiteCouponListBean> siteCouponList;

    private MutableLiveData<BannerData> banner;

    private MutableLiveData<AbsorptionFieldBean> absorptionField;

    private MutableLiveData<ClearingFieldOrderBean> clearingFieldOrder;

    /**
     * Written only by loadMoreAbsorptionSecond, so the text-based search result stays separate
     * from the paged list in moreAbsorptionList.
     */
    private MutableLiveData<MoreAbsorptionBean> moreAbsorptionSecond;

    /**
     * Shared by loadFindSiteOrder and refreshFindSiteOrder. Whichever result is posted last is
     * what observers see, and nothing records which call produced it.
     */
    private MutableLiveData<FindSiteOrderBase> findSiteOrder;

    private MutableLiveData<AbsorptionDetailsBean> absorptionDetails;

    private MutableLiveData<PurchaseVoucherBean> purchaseVoucher;

    private MutableLiveData<PurchaseCouponsBean> purchaseCoupons;

    private MutableLiveData<SiteCouponOderBean> siteCouponOrder;

    private MutableLiveData<WalletPayBean> walletPay;

    private MutableLiveData<NewOrderPayBean> newOrderPay;

    // 保存地址详情
    private MutableLiveData<saveAddressDetailResult> saveAddressDetail;

    /**
     * Creates the holder on first call and returns the same instance after that. Because the
     * return type is MutableLiveData, callers can also set values on it directly, not only through
     * saveAddressDetail.
     */
    public MutableLiveData<saveAddressDetailResult> getSaveAddressDetail() {
        if (saveAddressDetail == null) {
            saveAddressDetail = new MutableLiveData<>();
        }
        return saveAddressDetail;
    }

    public MutableLiveData<NewOrderPayBean> getNewOrderPay() {
        if (newOrderPay == null) {
            newOrderPay = new MutableLiveData<>();
        }
        return newOrderPay;
    }

    public MutableLiveData<WalletPayBean> getWalletPay() {
        if (walletPay == null) {
            walletPay = new MutableLiveData<>();
        }
        return walletPay;
    }

    public MutableLiveData<SiteCouponOderBean> getSiteCouponOrder() {
        if (siteCouponOrder == null) {
            siteCouponOrder = new MutableLiveData<>();
        }
        return siteCouponOrder;
    }

    public MutableLiveData<PurchaseCouponsBean> getPurchaseCoupons() {
        if (purchaseCoupons == null) {
            purchaseCoupons = new MutableLiveData<>();
        }
        return purchaseCoupons;
    }

    public MutableLiveData<FindSiteOrderBase> getFindSiteOrder() {
        if (findSiteOrder == null) {
            findSiteOrder = new MutableLiveData<>();
        }
        return findSiteOrder;
    }

    public MutableLiveData<PurchaseVoucherBean> getPurchaseVoucher() {
        if (purchaseVoucher == null) {
            purchaseVoucher = new MutableLiveData<>();
        }
        return purchaseVoucher;
    }

    public MutableLiveData<AbsorptionDetailsBean> getAbsorptionDetails() {
        if (absorptionDetails == null) {
            absorptionDetails = new MutableLiveData<>();
        }
        return absorptionDetails;
    }

    public MutableLiveData<MoreAbsorptionBean> getMoreAbsorptionSecond() {
        if (moreAbsorptionSecond == null) {
            moreAbsorptionSecond = new MutableLiveData<>();
        }
        return moreAbsorptionSecond;
    }

    public MutableLiveData<ClearingFieldOrderBean> getClearingFieldOrder() {
        if (clearingFieldOrder == null) {
            clearingFieldOrder = new MutableLiveData<>();
        }
        return clearingFieldOrder;
    }

    public MutableLiveData<AbsorptionFieldBean> getAbsorptionField() {
        if (absorptionField == null) {
            absorptionField = new MutableLiveData<>();
        }
        return absorptionField;
    }

    /**
     * The banner holder is filled only by loadBanner, which takes no url, so this getter must run
     * before loadBanner's success callback or the post fails on null.
     */
    public MutableLiveData<BannerData> getBanner() {
        if (banner == null) {
            banner = new MutableLiveData<>();
        }
        return banner;
    }

    /**
     * Exposes the holder as read-only LiveData, unlike the getters above, so observers cannot push
     * their own values into it. The field itself is still mutable for the load method.
     */
    public LiveData<SoilTickerListBean> getSoilTickerListSecond() {
        if (soilTickerListSecond == null) {
            soilTickerListSecond = new MutableLiveData<>();
        }
        return soilTickerListSecond;
    }

    public LiveData<SiteCouponListBean> getSiteCouponList() {
        if (siteCouponList == null) {
            siteCouponList = new MutableLiveData<>();
        }
        return siteCouponList;
    }

    public LiveData<SoilTickerListBean> getSoilTickerList() {
        if (soilTickerList == null) {
            soilTickerList = new MutableLiveData<>();
        }
        return soilTickerList;
    }

    public LiveData<BaseBean> getBaseResult() {
        if (baseResult == null) {
            baseResult = new MutableLiveData<>();
        }
        return baseResult;
    }

    public LiveData<VouchersOrderDetailBean> getVouchersOrderDetail() {
        if (vouchersOrderDetail == null) {
            vouchersOrderDetail = new MutableLiveData<>();
        }
        return vouchersOrderDetail;
    }

    public LiveData<VouchersOrderListBean> getVouchersOrderList() {
        if (vouchersOrderList == null) {
            vouchersOrderList = new MutableLiveData<>();
        }
        return vouchersOrderList;
    }

    public LiveData<AddSiteOderBean> getAddSiteOrder() {
        if (addSiteOrder == null) {
            addSiteOrder = new MutableLiveData<>();
        }
        return addSiteOrder;
    }

    public LiveData<AbsorptionDetailBean> getAbsorptionDetail() {
        if (absorptionDetail == null) {
            absorptionDetail = new MutableLiveData<>();
        }
        return absorptionDetail;
    }

    public LiveData<MoreAbsorptionBean> getMoreAbsorptionList() {
        if (moreAbsorptionList == null) {
            moreAbsorptionList = new MutableLiveData<>();
        }
        return moreAbsorptionList;
    }

    public LiveData<MyAbsorptionListBean> getMyAbsorptionList() {
        if (myAbsorptionList == null) {
            myAbsorptionList = new MutableLiveData<>();
        }
        return myAbsorptionList;
    }

    /**
     * Nothing else is set up here. repository and loadState are used below without being declared
     * in this class, so they come from AbsViewModel.
     */
    public AbsorptionViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 获取我的吸土列表
     */
    public void loadMyAbsorptionList(String url, int regionNo, boolean isShowLoading) {
        // When isShowLoading is false, no "3" is posted, so observers receive only the codes that
        // the callback posts.
        if (isShowLoading) {
            loadState.postValue("3");
        }
        // regionNo is passed through unchanged. Together with url, it is the whole request,
        // because this method builds no parameter map.
        repository.loadMyAbsorptionList(url, regionNo, new ResultCallback<MyAbsorptionListBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MyAbsorptionListBean result) {
                // Requires that getMyAbsorptionList was called earlier. Otherwise the field is
                // still null here and the success path throws before "4" is posted.
                myAbsorptionList.postValue(result);
                // postValue delivers only the latest pending value to the main thread. If "4" and
                // "1" are posted close together, an observer may see only the later one.
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                // The error message is dropped. The holder keeps whatever it had before, so a
                // screen that reads the holder after "2" sees the previous result.
                loadState.postValue("2");

            }
        });
    }

    /**
     * 加载更多吸土工地列表
     */
    public void loadMoreAbsorptionList(String url, HashMap<String, Object> params, boolean isShowLoading) {
        // Uses the same optional "3" rule as loadMyAbsorptionList. The params map goes to the
        // repository as is, with no keys added or checked here.
        if (isShowLoading) {
            loadState.postValue("3");
        }
        repository.loadMoreAbsorption(url, params, new ResultCallback<MoreAbsorptionBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MoreAbsorptionBean result) {
                // This writes moreAbsorptionList, not moreAbsorptionSecond. Both have the same
                // bean type, but they are filled by different repository calls.
                moreAbsorptionList.postValue(result);
                loadState.postValue("4");

            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 加载吸土详情内容
     */
    public void loadAbsorptionDetail(String url, HashMap<String, Object> params) {
        // This method has no isShowLoading flag, so "3" is always posted before the detail request
        // starts.
        loadState.postValue("3");
        repository.loadAbsorptionDetail(url, params, new ResultCallback<AbsorptionDetailBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(AbsorptionDetailBean result) {
                absorptionDetail.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 提交添加工地信息
     */
    public void submitAddSiteOrder(String url, HashMap<String, Object> params) {
        // No "3" is posted before submitting, so observers get a code only once a callback runs.
        repository.addSiteOrder(url, params, new ResultCallback<AddSiteOderBean>() {
            @Override
            public void onComplete() {
                // Unlike most methods here, onComplete shows the network-error toast and posts
                // "4", the same code the success path posts.
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(AddSiteOderBean result) {
                // addSiteOrder has a read-only getter, so this post is the only place where its
                // value is set.
                addSiteOrder.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                // Posts the repository's message text itself rather than a code. Observers of
                // loadState therefore receive free text on this path, and it can match none of "1"
                // to "4".
                loadState.postValue(message);
            }
        });
    }

    /**
     * 券订单列表
     */
    public void loadVouchersOrderList(String url, HashMap<String, Object> params, boolean isShowLoading) {
        // The voucher order list uses the common sequence: an optional "3", then "4" on success,
        // "1" from onComplete and "2" from onError.
        if (isShowLoading) {
            loadState.postValue("3");
        }
        repository.loadVouchersOrderList(url, params, new ResultCallback<VouchersOrderListBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(VouchersOrderListBean result) {
                vouchersOrderList.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 券订单详情
     */
    public void loadVouchersOrderDetail(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        // The detail request always posts "3" first, because no flag is taken.
        repository.loadVouchersOrderDetail(url, params, new ResultCallback<VouchersOrderDetailBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(VouchersOrderDetailBean result) {
                vouchersOrderDetail.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Fetches a generic BaseBean through loadBaseData. Every caller writes the same baseResult
     * holder, so observers see only the most recent response from any caller.
     */
    public void loadBaseResult(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        repository.loadBaseData(url, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(BaseBean result) {
                baseResult.postValue(result);
                loadState.postValue("4");

            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }


    /**
     * 土票列表
     */
    public void loadSoilTickerList(String url, HashMap<String, Object> params, boolean isShowLoading) {
        if (isShowLoading) {
            loadState.postValue("3");
        }
        // Fills soilTickerList. loadSoilTickerListSecond uses a different repository call and
        // fills the second holder.
        repository.loadSoilTickerList(url, params, new ResultCallback<SoilTickerListBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(SoilTickerListBean result) {
                soilTickerList.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 土票列表筛选
     */
    public void loadSoilTickerListSecond(String url, HashMap<String, Object> params, boolean isShowLoading) {
        if (isShowLoading) {
            loadState.postValue("3");
        }
        // Calls the filtered ticket endpoint of the repository, keeping the filtered result in
        // soilTickerListSecond.
        repository.loadSoilTickerListFiltered(url, params, new ResultCallback<SoilTickerListBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(SoilTickerListBean result) {
                soilTickerListSecond.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 工地优惠券列表
     */
    public void loadSiteCouponList(String url, HashMap<String, Object> params, boolean isShowLoading) {
        if (isShowLoading) {
            loadState.postValue("3");
        }
        // The site coupon list follows the common code sequence. Its result lands in
        // siteCouponList, which is exposed read-only.
        repository.loadSiteCouponList(url, params, new ResultCallback<SiteCouponListBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(SiteCouponListBean result) {
                siteCouponList.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 加载banner
     *
     * @param params 参数map
     */
    public void loadBanner(HashMap<String, Object> params) {
        // Takes no url, and posts no "3" before the request. Only the callback paths post codes.
        repository.loadBanners(params, new ResultCallback<BannerData>() {
            @Override
            public void onComplete() {
                // As in submitAddSiteOrder, onComplete shows the network-error toast and then
                // posts "4".
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BannerData result) {
                // Here "4" is posted before the banner value, the reverse of the order used in the
                // other success paths.
                loadState.postValue("4");
                banner.postValue(result);
            }

            @Override
            public void onError(String message) {
                // Forwards the raw error message into loadState in place of a code.
                loadState.postValue(message);
            }
        });
    }

    /**
     * Loads the absorption field data with the common sequence. An optional "3" comes first, and
     * the result goes to absorptionField.
     */
    public void loadAbsorptionField(String url, HashMap<String, Object> params, boolean isShowLoading) {
        if (isShowLoading) {
            loadState.postValue("3");
        }

        repository.loadAbsorptionFields(url, params, new ResultCallback<AbsorptionFieldBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(AbsorptionFieldBean result) {
                absorptionField.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Clearing field orders follow the same pattern. The result goes to clearingFieldOrder, whose
     * getter returns MutableLiveData.
     */
    public void loadClearingFieldOrder(String url, HashMap<String, Object> params, boolean isShowLoading) {
        if (isShowLoading) {
            loadState.postValue("3");
        }

        repository.loadClearingFieldOrders(url, params, new ResultCallback<ClearingFieldOrderBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(ClearingFieldOrderBean result) {
                clearingFieldOrder.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }


    /**
     * 加载筛选吸土工程列表
     */
    public void loadMoreAbsorptionSecond(String url, String id, boolean isShowLoading) {
        if (isShowLoading) {
            loadState.postValue("3");
        }
        // Passes a single id string instead of a parameter map. The result goes to
        // moreAbsorptionSecond, not moreAbsorptionList.
        repository.loadAbsorptionByText(url, id, new ResultCallback<MoreAbsorptionBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(MoreAbsorptionBean result) {
                moreAbsorptionSecond.postValue(result);
                loadState.postValue("4");

            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * carType is an int passed straight to the repository, with no range check here. "3" is always
     * posted first.
     */
    public void loadAbsorptionDetails(String url, int carType) {
        loadState.postValue("3");
        repository.loadAbsorptionDetails(url, carType, new ResultCallback<AbsorptionDetailsBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(AbsorptionDetailsBean result) {
                absorptionDetails.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 购买吸土券
     */
    public void loadPurchaseVoucher(String url, int hour) {
        loadState.postValue("3");
        // hour is passed as an int, unchecked, and "3" is always posted before the purchase
        // request.
        repository.loadPurchaseVoucher(url, hour, new ResultCallback<PurchaseVoucherBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(PurchaseVoucherBean result) {
                purchaseVoucher.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Here hour is a String and no "3" is posted first. The callback codes match the common
     * sequence.
     */
    public void loadFindSiteOrder(String url, String hour) {
        repository.findSiteOrder(url, hour, new ResultCallback<FindSiteOrderBase>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(FindSiteOrderBase result) {
                // Writes the holder shared with refreshFindSiteOrder. A later refresh result
                // replaces this one, and the reverse is also true.
                findSiteOrder.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 购买优惠券
     */
    public void loadPurchaseCoupons(String url, HashMap<String, Object> params, boolean isShowLoading) {
        if (isShowLoading) {
            loadState.postValue("3");
        }
        // Purchase coupons use the optional "3" rule. The params map is forwarded unchanged.
        repository.loadPurchaseCoupons(url, params, new ResultCallback<PurchaseCouponsBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(PurchaseCouponsBean result) {
                purchaseCoupons.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 工地优惠券订单
     */
    public void loadSiteCouponOrder(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        // The site coupon order always posts "3" first. Its result goes to siteCouponOrder.
        repository.loadSiteCouponOrder(url, params, new ResultCallback<SiteCouponOderBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(SiteCouponOderBean result) {
                siteCouponOrder.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");

            }
        });
    }

    /**
     * 钱包支付
     */
    public void loadWalletPay(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        // Wallet payment follows the common sequence, with "3" posted unconditionally before the
        // request.
        repository.loadWalletPay(url, params, new ResultCallback<WalletPayBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(WalletPayBean result) {
                walletPay.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 新订单支付
     */
    public void loadNewOrderPay(String url, HashMap<String, Object> params) {
        loadState.postValue("3");
        // New order payment uses the same sequence. The response is stored in newOrderPay for the
        // observing screen.
        repository.loadNewOrderPay(url, params, new ResultCallback<NewOrderPayBean>() {
            @Override
            public void onComplete() {
                loadState.postValue("1");
            }

            @Override
            public void onSuccess(NewOrderPayBean result) {
                newOrderPay.postValue(result);
                loadState.postValue("4");
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * 保存地址详情
     */
    public void saveAddressDetail(String url, HashMap<String, Object> params) {
        // No state code is posted before the request. After a failed save (server or no
        // network), saveAddressDetail keeps its old value and state receives "2".
        repository.saveAddressDetail(url, params, new ResultCallback<saveAddressDetailResult>() {
            // In this method onComplete posts "2", the same code as onError, instead of the "1"
            // that most methods post.
            @Override
            public void onComplete() {
                loadState.postValue("2");
            }

            @Override
            public void onSuccess(saveAddressDetailResult result) {
                // A successful save posts no state code. Observers of loadState get no signal for
                // success and must watch saveAddressDetail instead.
                saveAddressDetail.postValue(result);
            }

            @Override
            public void onError(String message) {
                loadState.postValue("2");
            }
        });
    }

    /**
     * Calls loadFindSiteOrder on the repository with a map, whereas loadFindSiteOrder above calls
     * findSiteOrder with a string. Both write the same findSiteOrder holder.
     */
    public void refreshFindSiteOrder(String url, HashMap<String, Object> param) {
        loadState.postValue("3");
        repository.loadFindSiteOrder(url, param, new ResultCallback<FindSiteOrderBase>() {
            @Override
            public void onComplete() {
                // This callback only shows the network-error toast and posts no state code. If no
                // other code follows, the "3" posted before the request remains the last value in
                // loadState.
                ToastUtils.showNetworkError();
            }

            @Override
            public void onSuccess(FindSiteOrderBase result) {
                loadState.postValue("4");
                findSiteOrder.postValue(result);
            }

            @Override
            public void onError(String message) {
                // As in submitAddSiteOrder and loadBanner, the error text itself is posted into
                // loadState instead of a code.
                loadState.postValue(message);
            }
        });
    }
}
