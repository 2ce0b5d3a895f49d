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

public class ShopRepository extends BaseRepository {


    public void getSearchTabs(final ResultCallback<SearchTabBean> callback){
        requestObservable(apiService.getSearchTabs().a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<SearchTabBean>() {

            @Override
            protected void onNoNetwork() {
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
        requestObservable(apiService.getBanners(param).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<BannerData>() {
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
        requestObservable(apiService.getWholeCity(token).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<WholeCityBean>() {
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
        requestObservable(apiService.getTypeMechanical(token).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<QueryTypeMechanicalBean>() {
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
        requestObservable(apiService.searchSources(token, map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<SearchSourceBean>() {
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
        requestObservable(apiService.submitRequest(token,map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<BaseBean>() {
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
        requestObservable(apiService.getMarketMechanicalDetail(token, map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<MarketMechanicalsDetail>() {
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
        requestObservable(apiService.getParentMachineTypes(token).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<QueryParentMachineTypeBean>() {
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
        requestObservable(apiService.getChildMachineTypes(token).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<QueryParentMachineTypeBean>() {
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
        requestObservable(apiService.searchMachineTypes(token, map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<QueryMachineTypeBean>() {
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
        requestObservable(apiService.publishBuyMechanical(token, map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<PublishBuyMechanicalBean>() {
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
        requestObservable(apiService.getBrandTypes(token).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<BrandTypeBean>() {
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
        requestObservable(apiService.getShopInfoDetail(token, map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<ShopInfoDetailBean>() {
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
        requestObservable(apiService.uploadFiles(token, list).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<FileResponseBean>() {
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

        requestObservable(apiService.addShopInfo(token, map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<AddShopInfoBean>() {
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
        requestObservable(apiService.updateShopInfo(token, map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<UpdateShopeInfoBean>() {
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
        requestObservable(apiService.searchShops(token,map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<SearchShopsListBean>() {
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
        requestObservable(apiService.getMyCollection(token, map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<MyCollectionBean>() {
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
        requestObservable(apiService.searchSourceItems(token, map).a(MainThreadScheduler.applySchedulers()).b(new ResultSubscriber<SearchSourceBean>() {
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
