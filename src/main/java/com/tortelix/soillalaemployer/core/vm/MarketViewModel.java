/*
 * Exposes market, shop, machine-type, banner, city and search data to screens. Each load or action
 * method hands a request to the ShopRepository in the inherited repository field. Through a
 * ResultCallback it then posts the reply into one MutableLiveData and the request's progress into
 * the inherited loadState. Every LiveData is created lazily by its getter, and the callbacks post
 * into the field directly, so a screen must call the getter (normally to observe it) before
 * starting the matching request. Most requests first post "3"; success and onComplete post "4",
 * and onError posts the error text itself.
 */
package com.tortelix.soillalaemployer.core.vm;

import android.app.Application;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.tortelix.soillalaemployer.callback.ResultCallback;
import com.tortelix.soillalaemployer.core.data.api.ShopRepository;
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
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsViewModel;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * The type argument fixes which repository type all request methods below call into; repository
 * and loadState are not declared in this class and come from AbsViewModel.
 */
public class MarketViewModel extends AbsViewModel<ShopRepository> {
    public MarketViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Holds the latest tab list from loadSearchTab; it is declared apart from its getter further
     * down but is created in the same lazy way.
     */
    private MutableLiveData<SearchTabBean> searchTab;

    /**
     * Creates the LiveData on the first call and returns that same instance afterwards, so
     * observers registered through any call see every later post from loadSearchSourceSecond.
     */
    public MutableLiveData<SearchSourceBean> getSearchSourceSecond() {
        if (searchSourceSecond == null) {
            searchSourceSecond = new MutableLiveData<>();
        }
        return searchSourceSecond;
    }

    /**
     * Kept separate from searchSource although both carry SearchSourceBean, so a reply from
     * searchSourceItems never replaces one from searchSources for an observer.
     */
    private MutableLiveData<SearchSourceBean> searchSourceSecond;

    public MutableLiveData<MyCollectionBean> getMyCollection() {
        if (myCollection == null) {
            myCollection = new MutableLiveData<>();
        }
        return myCollection;
    }

    /**
     * Filled by loadMyCollection; like every LiveData field here it stays null until its getter
     * has run at least once.
     */
    private MutableLiveData<MyCollectionBean> myCollection;

    public MutableLiveData<SearchShopsListBean> getSearchShopsList() {
        if (searchShopsList == null) {
            searchShopsList = new MutableLiveData<>();
        }
        return searchShopsList;
    }

    /**
     * Latest shop search reply from searchShops; each new search replaces the previous value
     * rather than adding to it.
     */
    private MutableLiveData<SearchShopsListBean> searchShopsList;

    public MutableLiveData<UpdateShopeInfoBean> getUpdateShopInfo() {
        if (updateShopInfo == null) {
            updateShopInfo = new MutableLiveData<>();
        }
        return updateShopInfo;
    }

    /**
     * Outcome of updateShopInfo, held apart from addShopInfo so that create and edit replies reach
     * different observers.
     */
    private MutableLiveData<UpdateShopeInfoBean> updateShopInfo;

    public MutableLiveData<AddShopInfoBean> getAddShopInfo() {
        if (addShopInfo == null) {
            addShopInfo = new MutableLiveData<>();
        }
        return addShopInfo;
    }

    /**
     * Shares its name with the addShopInfo method; Java keeps fields and methods in separate
     * namespaces, so inside that method's callback the name refers to this field.
     */
    private MutableLiveData<AddShopInfoBean> addShopInfo;

    public MutableLiveData<FileResponseBean> getFileResponse() {
        if (fileResponse == null) {
            fileResponse = new MutableLiveData<>();
        }
        return fileResponse;
    }

    /**
     * Receives the reply of uploadFiles, the only request here that sends multipart parts instead
     * of a parameter map.
     */
    private MutableLiveData<FileResponseBean> fileResponse;

    public MutableLiveData<ShopInfoDetailBean> getShopInfoDetail() {
        if (shopInfoDetail == null) {
            shopInfoDetail = new MutableLiveData<>();
        }
        return shopInfoDetail;
    }

    private MutableLiveData<ShopInfoDetailBean> shopInfoDetail;

    public MutableLiveData<BrandTypeBean> getBrandType() {
        if (brandType == null) {
            brandType = new MutableLiveData<>();
        }
        return brandType;
    }

    private MutableLiveData<BrandTypeBean> brandType;

    public MutableLiveData<PublishBuyMechanicalBean> getPublishBuyMechanical() {
        if (publishBuyMechanical == null) {
            publishBuyMechanical = new MutableLiveData<>();
        }
        return publishBuyMechanical;
    }

    private MutableLiveData<PublishBuyMechanicalBean> publishBuyMechanical;

    public MutableLiveData<QueryMachineTypeBean> getMachineType() {
        if (machineType == null) {
            machineType = new MutableLiveData<>();
        }
        return machineType;
    }

    /**
     * Filled by loadMachineType from searchMachineTypes, which takes a parameter map, unlike the
     * two parent/child type lists below.
     */
    private MutableLiveData<QueryMachineTypeBean> machineType;

    public MutableLiveData<QueryParentMachineTypeBean> getParentMachineType() {
        if (parentMachineType == null) {
            parentMachineType = new MutableLiveData<>();
        }
        return parentMachineType;
    }

    /**
     * Top-level list from getParentMachineTypes, filled by loadParentMachineType.
     */
    private MutableLiveData<QueryParentMachineTypeBean> parentMachineType;

    public MutableLiveData<QueryParentMachineTypeBean> getSecondParentMachineType() {
        if (secondParentMachineType == null) {
            secondParentMachineType = new MutableLiveData<>();
        }
        return secondParentMachineType;
    }

    /**
     * Same bean type as parentMachineType but filled from getChildMachineTypes, so both levels of
     * the type list can be observed at once without one reply overwriting the other.
     */
    private MutableLiveData<QueryParentMachineTypeBean> secondParentMachineType;

    public MutableLiveData<MarketMechanicalsDetail> getMechanicalsDetail() {
        if (mechanicalsDetail == null) {
            mechanicalsDetail = new MutableLiveData<>();
        }
        return mechanicalsDetail;
    }

    private MutableLiveData<MarketMechanicalsDetail> mechanicalsDetail;

    /**
     * Carries the plain BaseBean reply of loadBaseResult, whose repository call is submitRequest;
     * it is the only request here typed with the shared base bean.
     */
    public MutableLiveData<BaseBean> getBaseResult() {
        if (baseResult == null) {
            baseResult = new MutableLiveData<>();
        }
        return baseResult;
    }


    private MutableLiveData<BaseBean> baseResult;

    public MutableLiveData<SearchSourceBean> getSearchSource() {
        if (searchSource == null) {
            searchSource = new MutableLiveData<>();
        }
        return searchSource;
    }


    /**
     * Filled by loadSearchSource from searchSources; see searchSourceSecond for the parallel
     * holder of the same type.
     */
    private MutableLiveData<SearchSourceBean> searchSource;


    public MutableLiveData<QueryTypeMechanicalBean> getQueryTypeMechanical() {
        if (queryTypeMechanical == null) {
            queryTypeMechanical = new MutableLiveData<>();
        }
        return queryTypeMechanical;
    }

    /**
     * Filled by loadQueryTypeMechanical, which sends only the token and no parameter map.
     */
    private MutableLiveData<QueryTypeMechanicalBean> queryTypeMechanical;

    public MutableLiveData<WholeCityBean> getWholeCity() {
        if (wholeCity == null) {
            wholeCity = new MutableLiveData<>();
        }
        return wholeCity;
    }

    /**
     * City data from loadWholeCity; the single string argument of that method is all the request
     * carries.
     */
    private MutableLiveData<WholeCityBean> wholeCity;

    public MutableLiveData<BannerData> getBanner() {
        if (banner == null) {
            banner = new MutableLiveData<>();
        }
        return banner;
    }

    /**
     * Banner data from loadBanner; that request carries a parameter map but no token.
     */
    private MutableLiveData<BannerData> banner;

    /**
     * Lazily creates the holder that loadSearchTab posts into; observe through this getter before
     * calling loadSearchTab.
     */
    public MutableLiveData<SearchTabBean> getSearchTab() {
        if (searchTab == null) {
            searchTab = new MutableLiveData<>();
        }
        return searchTab;
    }

    /**
     * Starts the tab request without first posting "3", unlike most requests here; loadState
     * therefore only changes once a callback runs.
     */
    public void loadSearchTab() {
        repository.getSearchTabs(new ResultCallback<SearchTabBean>() {
            @Override
            public void onComplete() {
                // onComplete, not onError, is the path that shows the network-error toast, and it
                // also posts "4", the same value the success path posts.
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(SearchTabBean searchTabBean) {
                loadState.postValue("4");
                // Posted after "4" to a separate LiveData; it needs getSearchTab to have run,
                // since this line uses the field directly.
                searchTab.postValue(searchTabBean);
            }

            @Override
            public void onError(String str) {
                // Posts the error text itself, so loadState is not limited to status codes; an
                // onError("timeout") would leave "timeout" there.
                loadState.postValue(str);
            }
        });
    }

    /**
     * Sends the params map as given to getBanners; like loadSearchTab it posts no "3" before the
     * request.
     */
    public void loadBanner(HashMap<String, Object> params) {
        repository.getBanners(params, new ResultCallback<BannerData>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BannerData bannerData) {
                loadState.postValue("4");
                banner.postValue(bannerData);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * The lat argument is the only value passed to getWholeCity; the reply replaces whatever
     * wholeCity held.
     */
    public void loadWholeCity(String lat) {
        repository.getWholeCity(lat, new ResultCallback<WholeCityBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(WholeCityBean wholeCityBean) {
                loadState.postValue("4");
                wholeCity.postValue(wholeCityBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Sends the token alone to getTypeMechanical and posts no "3" first, so the start of the
     * request is not shown through loadState.
     */
    public void loadQueryTypeMechanical(String token) {
        repository.getTypeMechanical(token, new ResultCallback<QueryTypeMechanicalBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QueryTypeMechanicalBean queryTypeMechanicalBean) {
                loadState.postValue("4");
                queryTypeMechanical.postValue(queryTypeMechanicalBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    public void loadSearchSource(String token, HashMap<String, Object> hashMap) {
        // postValue keeps only the newest pending value, so if the callback posts "4" before the
        // main thread runs, observers may never see this "3".
        loadState.postValue("3");
        // The reply lands in searchSource, never in searchSourceSecond, even though both hold
        // SearchSourceBean.
        repository.searchSources(token, hashMap, new ResultCallback<SearchSourceBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(SearchSourceBean searchSourceBean) {
                loadState.postValue("4");
                searchSource.postValue(searchSourceBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Sends the token and params to submitRequest without posting "3"; the caller gets the
     * BaseBean reply through getBaseResult.
     */
    public void loadBaseResult(String token, HashMap<String, Object> params) {
        repository.submitRequest(token, params, new ResultCallback<BaseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                loadState.postValue("4");
                baseResult.postValue(baseBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Posts "3", then fetches one market machine's detail; success posts "4" and the detail into
     * mechanicalsDetail.
     */
    public void loadMechanicalsDetail(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.getMarketMechanicalDetail(token, hashMap, new ResultCallback<MarketMechanicalsDetail>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MarketMechanicalsDetail marketMechanicalsDetail) {
                loadState.postValue("4");
                mechanicalsDetail.postValue(marketMechanicalsDetail);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Loads the top level of machine types into parentMachineType; the child level comes from
     * loadSecondParentMachineType.
     */
    public void loadParentMachineType(String token) {
        loadState.postValue("3");
        repository.getParentMachineTypes(token, new ResultCallback<QueryParentMachineTypeBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QueryParentMachineTypeBean queryParentMachineTypeBean) {
                loadState.postValue("4");
                parentMachineType.postValue(queryParentMachineTypeBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * The str argument goes to getChildMachineTypes; inside the callback, onError's own str
     * parameter shadows it, so that method sees the error text, not this argument.
     */
    public void loadSecondParentMachineType(String str) {
        loadState.postValue("3");
        repository.getChildMachineTypes(str, new ResultCallback<QueryParentMachineTypeBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QueryParentMachineTypeBean queryParentMachineTypeBean) {
                loadState.postValue("4");
                secondParentMachineType.postValue(queryParentMachineTypeBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Runs a machine-type search with the given map; the reply goes to machineType, not to the
     * parent/child holders.
     */
    public void loadMachineType(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.searchMachineTypes(token, hashMap, new ResultCallback<QueryMachineTypeBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(QueryMachineTypeBean queryMachineTypeBean) {
                loadState.postValue("4");
                machineType.postValue(queryMachineTypeBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Submits a buy request for machinery; the repository's reply bean, not the input map, is what
     * reaches publishBuyMechanical.
     */
    public void loadPublishBuyMechanical(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.publishBuyMechanical(token, hashMap, new ResultCallback<PublishBuyMechanicalBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(PublishBuyMechanicalBean publishBuyMechanicalBean) {
                loadState.postValue("4");
                publishBuyMechanical.postValue(publishBuyMechanicalBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }


    /**
     * Loads brand types with only the token; success posts "4" and then the bean into brandType.
     */
    public void loadBrandType(String token) {
        loadState.postValue("3");
        repository.getBrandTypes(token, new ResultCallback<BrandTypeBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(BrandTypeBean brandTypeBean) {
                loadState.postValue("4");
                brandType.postValue(brandTypeBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Fetches one shop's details described by hashMap; any failure goes through onComplete or
     * onError and leaves shopInfoDetail unchanged.
     */
    public void loadShopInfoDetail(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.getShopInfoDetail(token, hashMap, new ResultCallback<ShopInfoDetailBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(ShopInfoDetailBean shopInfoDetailBean) {
                loadState.postValue("4");
                shopInfoDetail.postValue(shopInfoDetailBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Uploads the multipart parts in list with no "3" posted first; the returned FileResponseBean
     * is posted into fileResponse.
     */
    public void uploadFiles(String token, List<MultipartBody.Part> list) {
        repository.uploadFiles(token, list, new ResultCallback<FileResponseBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(FileResponseBean fileResponseBean) {
                loadState.postValue("4");
                fileResponse.postValue(fileResponseBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Creates a shop from hashMap; the reply reaches observers of getAddShopInfo, and
     * getAddShopInfo must have run before the reply arrives.
     */
    public void addShopInfo(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.addShopInfo(token, hashMap, new ResultCallback<AddShopInfoBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(AddShopInfoBean addShopInfoBean) {
                loadState.postValue("4");
                addShopInfo.postValue(addShopInfoBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Edits shop information; kept separate from addShopInfo so each screen observes only its own
     * outcome.
     */
    public void updateShopInfo(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.updateShopInfo(token, hashMap, new ResultCallback<UpdateShopeInfoBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(UpdateShopeInfoBean updateShopeInfoBean) {
                loadState.postValue("4");
                updateShopInfo.postValue(updateShopeInfoBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Runs a shop search; each reply replaces the previous list in searchShopsList.
     */
    public void searchShops(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.searchShops(token, hashMap, new ResultCallback<SearchShopsListBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(SearchShopsListBean searchShopsListBean) {
                loadState.postValue("4");
                searchShopsList.postValue(searchShopsListBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Loads the user's collection list for the given filters into myCollection.
     */
    public void loadMyCollection(String token, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.getMyCollection(token, hashMap, new ResultCallback<MyCollectionBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(MyCollectionBean myCollectionBean) {
                loadState.postValue("4");
                myCollection.postValue(myCollectionBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }

    /**
     * Second search path through searchSourceItems; its reply goes to searchSourceSecond so it
     * does not disturb searchSource observers.
     */
    public void loadSearchSourceSecond(String str, HashMap<String, Object> hashMap) {
        loadState.postValue("3");
        repository.searchSourceItems(str, hashMap, new ResultCallback<SearchSourceBean>() {
            @Override
            public void onComplete() {
                ToastUtils.showNetworkError();
                loadState.postValue("4");
            }

            @Override
            public void onSuccess(SearchSourceBean searchSourceBean) {
                loadState.postValue("4");
                searchSourceSecond.postValue(searchSourceBean);
            }

            @Override
            public void onError(String str) {
                loadState.postValue(str);
            }
        });
    }


}
