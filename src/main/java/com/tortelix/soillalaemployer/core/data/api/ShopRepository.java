/*
 * Wraps the marketplace and shop endpoints of apiService. These cover search tabs, banners, the
 * area tree, machine types and brands, market release search, detail, publishing and editing, shop
 * detail, creation, editing and search, collections and file upload. Each method makes one
 * apiService call, composes it with MainThreadScheduler.applySchedulers(), subscribes an anonymous
 * ResultSubscriber and hands the subscription to requestObservable from BaseRepository. Results
 * and error messages pass to the caller's ResultCallback unchanged. When there is no network, the
 * ResultSubscriber default runs before callback.onComplete(). No override here handles special
 * response codes, and nothing is kept between calls.
 */
package com.tortelix.soillalaemployer.core.data.api;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.bean.AddShopInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.BannerData;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.BrandTypeBean;
import com.tortelix.soillalaemployer.core.data.bean.FileResponseBean;
import com.tortelix.soillalaemployer.core.data.bean.MarketMechanicalsDetail;
import com.tortelix.soillalaemployer.core.data.bean.MyCollectionBean;
import com.tortelix.soillalaemployer.core.data.bean.PublishBuyMechanicalBean;
import com.tortelix.soillalaemployer.core.data.bean.QueryMachineTypeBean;
import com.tortelix.soillalaemployer.core.data.bean.QueryParentMachineTypeBean;
import com.tortelix.soillalaemployer.core.data.bean.QueryTypeMechanicalBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchShopsListBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchSourceBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchTabBean;
import com.tortelix.soillalaemployer.core.data.bean.ShopInfoDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.UpdateShopeInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.WholeCityBean;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Declares no fields; apiService and requestObservable are inherited, so every method stands alone
 * and none must be called before another.
 */
public class ShopRepository extends BaseRepository {


    /**
     * Loads the market search tabs through apiService.getMarketSearchTabs. This is the only call
     * in this class that takes nothing besides the callback: no token and no parameter map.
     */
    public void getSearchTabs(final ResultCallback<SearchTabBean> callback){
        requestObservable(apiService.getMarketSearchTabs().compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SearchTabBean>() {

            @Override
            protected void onNoNetwork() {
                // The base no-network handling runs first, then callback.onComplete() tells the
                // caller the request has ended without a result reaching onSuccess through this
                // override.
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(final SearchTabBean bean) {
                callback.onSuccess(bean);

            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }

    public void getBanners(HashMap<String,Object>param, final ResultCallback<BannerData>callback){
        // Fetches banners filtered by param through apiService.findBanners; unlike most calls in
        // this class, no token is sent.
        requestObservable(apiService.findBanners(param).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BannerData>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BannerData bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }

    public void getWholeCity(String token,final ResultCallback<WholeCityBean>callback){
        // Loads the area tree through apiService.getAreaTree with the token and passes the
        // WholeCityBean on unchanged.
        requestObservable(apiService.getAreaTree(token).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<WholeCityBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(WholeCityBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }

    public void getTypeMechanical(String token,final ResultCallback<QueryTypeMechanicalBean> callback){
        // Fetches machine types through apiService.queryMachineTypes with only the token.
        // searchMachineTypes is the filtered variant, which takes a map and returns a
        // QueryMachineTypeBean instead of a QueryTypeMechanicalBean.
        requestObservable(apiService.queryMachineTypes(token).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QueryTypeMechanicalBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(QueryTypeMechanicalBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }
    public void searchSources(String token,HashMap<String,Object>map,final ResultCallback<SearchSourceBean> callback){
        // Searches market trades with the caller's filter map through apiService.queryMarketTrade.
        // searchSourceItems returns the same SearchSourceBean type from a different endpoint,
        // findMarketReleases, so the method chosen decides which endpoint is queried.
        requestObservable(apiService.queryMarketTrade(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SearchSourceBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SearchSourceBean listBean) {
                callback.onSuccess(listBean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }

    public void submitRequest(String token,HashMap<String,Object>map,ResultCallback<BaseBean>callback){
        // Sends edits to a market release through apiService.editMarketRelease. callback is not
        // declared final but is captured by the anonymous subscriber, which Java permits because
        // the parameter is never reassigned.
        requestObservable(apiService.editMarketRelease(token,map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BaseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void getMarketMechanicalDetail(String token, HashMap<String, Object> map, final ResultCallback<MarketMechanicalsDetail>callback){
        // Sends the token and the caller's map as the query to apiService.getMarketReleaseDetail
        // and passes the MarketMechanicalsDetail on unchanged.
        requestObservable(apiService.getMarketReleaseDetail(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MarketMechanicalsDetail>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MarketMechanicalsDetail bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void getParentMachineTypes(String token,final ResultCallback<QueryParentMachineTypeBean>callback){
        // Loads parent machine types through apiService.queryParentMachineType with only the
        // token.
        requestObservable(apiService.queryParentMachineType(token).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QueryParentMachineTypeBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(QueryParentMachineTypeBean bean) {
                callback.onSuccess(bean);

            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }

    public void getChildMachineTypes(String token,final ResultCallback<QueryParentMachineTypeBean>callback){
        // Calls apiService.queryMarketResourceTypeList but delivers the reply as the same
        // QueryParentMachineTypeBean as getParentMachineTypes, so one callback type can serve both
        // lists.
        requestObservable(apiService.queryMarketResourceTypeList(token).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QueryParentMachineTypeBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(QueryParentMachineTypeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }

    public void searchMachineTypes(String token,HashMap<String,Object>map, final ResultCallback<QueryMachineTypeBean>callback){
        // Filters machine types by the caller's map through apiService.queryMachineType and
        // returns a QueryMachineTypeBean.
        requestObservable(apiService.queryMachineType(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<QueryMachineTypeBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(QueryMachineTypeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void publishBuyMechanical(String token,HashMap<String,Object>map, final ResultCallback<PublishBuyMechanicalBean> callback){
        // Creates a new market release from map through apiService.insertMarketRelease and passes
        // the PublishBuyMechanicalBean on. Later changes to a release go through submitRequest,
        // which uses the separate editMarketRelease endpoint.
        requestObservable(apiService.insertMarketRelease(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<PublishBuyMechanicalBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(PublishBuyMechanicalBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }


    public void getBrandTypes(String token,final ResultCallback<BrandTypeBean>callback){
        // Loads the brand list through apiService.queryBrands with only the token and delivers it
        // as a BrandTypeBean.
        requestObservable(apiService.queryBrands(token).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<BrandTypeBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(BrandTypeBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void getShopInfoDetail(String token,HashMap<String,Object>map, final ResultCallback<ShopInfoDetailBean>callback){
        // Sends the token and the caller's map to apiService.getShopDetail and returns the
        // ShopInfoDetailBean unchanged.
        requestObservable(apiService.getShopDetail(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<ShopInfoDetailBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(ShopInfoDetailBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void uploadFiles(String token, List<MultipartBody.Part> list, final ResultCallback<FileResponseBean>callback){
        // Uploads all prepared parts in a single request through apiService.uploadFile. The caller
        // builds each MultipartBody.Part, and the FileResponseBean reply is delivered as is.
        requestObservable(apiService.uploadFile(token, list).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<FileResponseBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(FileResponseBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void addShopInfo(String token,HashMap<String,Object>map, final ResultCallback<AddShopInfoBean>callback){

        // Creates a shop from map through apiService.addShop; the AddShopInfoBean is the only
        // result the caller receives for the new shop.
        requestObservable(apiService.addShop(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<AddShopInfoBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(AddShopInfoBean bean) {
                callback.onSuccess(bean);

            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }

    public void updateShopInfo(String token,HashMap<String,Object>map,final ResultCallback<UpdateShopeInfoBean>callback){
        // Sends changed shop fields in map to apiService.editShop; the reply type,
        // UpdateShopeInfoBean, differs from the AddShopInfoBean used by addShopInfo.
        requestObservable(apiService.editShop(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<UpdateShopeInfoBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(UpdateShopeInfoBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));

    }


    public void searchShops(String token, HashMap<String, Object> map, final ResultCallback<SearchShopsListBean>callback){
        // Searches shops with the caller's filter map through apiService.searchShopsList and hands
        // back a SearchShopsListBean.
        requestObservable(apiService.searchShopsList(token,map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SearchShopsListBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SearchShopsListBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void getMyCollection(String token, HashMap<String, Object> map, final ResultCallback<MyCollectionBean>callback){
        // Loads the user's collection through apiService.getCollectionInfo with the token and map,
        // and delivers a MyCollectionBean.
        requestObservable(apiService.getCollectionInfo(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<MyCollectionBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(MyCollectionBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }


    public void searchSourceItems(String token,HashMap<String,Object>map, final ResultCallback<SearchSourceBean>callback){
        // Queries apiService.findMarketReleases with the token and map. It delivers the same
        // SearchSourceBean type as searchSources, so a single result handler can serve either
        // search.
        requestObservable(apiService.findMarketReleases(token, map).compose(MainThreadScheduler.applySchedulers()).subscribe(new ResultSubscriber<SearchSourceBean>() {
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                callback.onComplete();
            }

            @Override
            public void onSuccess(SearchSourceBean bean) {
                callback.onSuccess(bean);

            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }
        }));
    }



}
