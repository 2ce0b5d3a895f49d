/*
 * Loads and shows supply and demand search results in a paged list, keeping the current filter in
 * fields. Arguments read in initView set the display mode, trade mode, starting trade code and
 * city. applyFilter and applyPriceFilter overwrite parts of the filter, and every load, refresh,
 * retry and filter change goes through requestData, which writes the filter into one reused query
 * map and asks MarketViewModel to load. Results come back through the observer set in
 * dataObserver, which advances the page number and shows either the list or an empty message.
 */
package com.tortelix.soillalaemployer.core.view.fragment.marketplace;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.AddShopInfoBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchSourceBean;
import com.tortelix.soillalaemployer.core.view.fragment.marketplace.holder.MarketplaceSellHolder;
import com.tortelix.soillalaemployer.core.vm.MarketViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 供求搜索列表片段 — 支持筛选参数传递
 */
public class SearchSourceListFragment extends BaseListFragment<MarketViewModel> {

    /**
     * True unless the isShowImg argument is nonzero; passed to the holder when the adapter is
     * created.
     */
    boolean showImage = true;
    boolean hasSwitchFilter = false;
    int tradeType = 0;
    int tradeSubType = 0;
    int categoryType = 0;
    int subCategory = 0;
    int priceOrder = 0;
    /**
     * Selects which sort key putSortParam writes; applyFilter from SearchSourceFragment puts the
     * changed tab's index here.
     */
    int sortType = 1;
    /**
     * Picks between the two values of the sort key: 0 chooses the first, any other value the
     * second.
     */
    int subFilter;
    int cityId = 0;
    int brandId = 0;
    String keyword4 = "";
    String buyPriceDown = "";
    String buyPriceTop = "";
    /**
     * Created once on the first request and reused, so a key written by an earlier request stays
     * until it is overwritten.
     */
    private HashMap<String, Object> queryParams;
    private List<AddShopInfoBean.DataEntity.QueryResultEntity> queryResults;
    private MarketplaceSellHolder sellHolder;

    @Override
    protected MultiTypeAdapter createAdapter() {
        sellHolder = new MarketplaceSellHolder(context, showImage);
        return AdapterFactory.getInstance().createMarketplaceSellAdapter(context, sellHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Missing arguments leave the field defaults: image shown, trade mode 0, which adds no
        // trade map, and city 0.
        if (getArguments() != null) {
            showImage = getArguments().getInt("isShowImg", 0) == 0;
            tradeType = getArguments().getInt("type", 0);
            tradeSubType = getArguments().getInt("getType", 0);
            cityId = getArguments().getInt("cityId", 0);
        }
        super.initView(savedInstanceState);
        showContent();
        queryResults = new ArrayList<>();
        setEmptyIconVisible(true);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        requestData();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        requestData();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestData();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        requestData();
    }

    /**
     * Replaces the trade, category, area, price order and sort settings and reloads; price range,
     * brand and hasSwitchFilter keep their earlier values.
     */
    public void applyFilter(int tradeMode, int tradeType2, int category, int subCategory,
                            int priceOrder, int sortType, int subFilter, String keyword) {
        this.tradeType = tradeMode;
        this.tradeSubType = tradeType2;
        this.categoryType = category;
        this.subCategory = subCategory;
        this.priceOrder = priceOrder;
        this.sortType = sortType;
        this.subFilter = subFilter;
        this.keyword4 = keyword;
        requestData();
    }

    /**
     * Replaces trade, category, price range, brand and the switch flag and reloads; the price
     * range is sent only in trade mode 2 with hasSwitch true and both bounds nonempty.
     */
    public void applyPriceFilter(int tradeMode, int tradeType2, int category,
                                 String priceDown, String priceTop,
                                 int brand, boolean hasSwitch) {
        this.hasSwitchFilter = hasSwitch;
        this.tradeType = tradeMode;
        this.tradeSubType = tradeType2;
        this.categoryType = category;
        this.brandId = brand;
        this.buyPriceDown = priceDown;
        this.buyPriceTop = priceTop;
        requestData();
    }

    private void putSortParam() {
        // Only sortType 0, 1 and 2 add a key; for example sortType 1 with subFilter 0 puts
        // distanceType 1, and subFilter 3 puts distanceType 2.
        switch (sortType) {
            case 0:
                queryParams.put("confirmStatus", subFilter == 0 ? 0 : 1);
                break;
            case 1:
                queryParams.put("distanceType", subFilter == 0 ? 1 : 2);
                break;
            case 2:
                queryParams.put("viewType", subFilter == 0 ? 1 : 2);
                break;
        }
    }

    public void requestData() {
        if (queryParams == null) {
            queryParams = getRequestParams();
        }
        // Trade mode picks which nested map is written: 1 rentTrade, 2 machineTrade, 3
        // sourceTrade; zero-valued settings are left out, except cityId in mode 3.
        if (tradeType == 1) {
            HashMap<String, Integer> rentMap = new HashMap<>();
            if (tradeSubType != 0) rentMap.put("rentType", tradeSubType);
            if (categoryType != 0) rentMap.put("machineType", categoryType);
            if (subCategory != 0) rentMap.put("rentLeaseType", subCategory);
            queryParams.put("rentTrade", rentMap);
        } else if (tradeType == 2) {
            HashMap<String, Object> tradeMap = new HashMap<>();
            if (tradeSubType != 0) tradeMap.put("machineTradeType", tradeSubType);
            if (categoryType != 0) tradeMap.put("machineType", categoryType);
            if (subCategory != 0) tradeMap.put("machineNewOld", subCategory);
            // The price order goes on the top-level map, not inside machineTrade.
            if (priceOrder != 0) queryParams.put("machinePriceOrder", priceOrder);
            if (hasSwitchFilter) {
                HashMap<String, Object> switchMap = new HashMap<>();
                if (!TextUtils.isEmpty(buyPriceDown) && !TextUtils.isEmpty(buyPriceTop)) {
                    switchMap.put("buyPriceDown", buyPriceDown);
                    switchMap.put("buyPriceTop", buyPriceTop);
                }
                if (tradeSubType != 0) switchMap.put("machineTradeType", tradeSubType);
                if (brandId != 0) switchMap.put("brandType", brandId);
                tradeMap.put("switchVo", switchMap);
            }
            queryParams.put("machineTrade", tradeMap);
        } else if (tradeType == 3) {
            HashMap<String, Object> cityMap = new HashMap<>();
            if (tradeSubType != 0) cityMap.put("sourceTradeType", tradeSubType);
            if (categoryType != 0) cityMap.put("sourceType", categoryType);
            // Example with cityId 131: subCategory 131 sends cityId 131, subCategory 2001 sends
            // districtId 2001, and subCategory 0 sends cityId 131; with no located city the
            // fallback sends cityId 0.
            if (subCategory != 0) {
                if (subCategory == cityId) {
                    cityMap.put("cityId", cityId);
                } else {
                    cityMap.put("districtId", subCategory);
                }
            } else {
                cityMap.put("cityId", cityId);
            }
            if (priceOrder != 0) queryParams.put("sourcePriceOrder", priceOrder);
            queryParams.put("sourceTrade", cityMap);
        }
        putSortParam();
        // The keyword is written on every request, even when empty.
        queryParams.put("keyword", keyword4);
        showLoading();
        // The response is handled by the observer registered in dataObserver.
        viewModel.loadSearchSource(AppSession.getCachedValue(), queryParams);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getSearchSource().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleSearchResult((SearchSourceBean) data);
            }

            public void handleSearchResult(@Nullable SearchSourceBean bean) {
                // A missing body or result list shows the empty text without changing pageNo.
                if (bean == null || bean.getData() == null
                        || bean.getData().getQueryResult() == null) {
                    showEmptyText("暂无数据");
                    return;
                }
                int totalPages = bean.getData().getPageCount();
                // Example: pageNo 1 with pageCount 3 moves to 2 and sets pageState 1; pageNo 3
                // with pageCount 3 leaves pageNo as it is and sets pageState 0.
                if (pageNo < totalPages) {
                    pageNo++;
                    pageState = 1;
                } else {
                    pageState = 0;
                }
                // A page count of 0 or an empty result shows the empty text instead of calling
                // updateList.
                if (totalPages > 0 && bean.getData().getQueryResult().size() > 0) {
                    showList();
                    updateList(bean.getData().getQueryResult());
                } else {
                    showEmptyText("暂无数据");
                }
            }
        });
    }
}
