/*
 * Shows the supply and demand search screen: four filter tabs above a SearchSourceListFragment
 * that holds the results. A location callback puts the located city name on the area tab, collects
 * that city's district names from the cached city list and records its id, then rebuilds the tabs
 * and the list fragment once. Tapping a tab opens the host activity's selection popup. On a pick,
 * the texts of all four tabs are turned back into codes and ids using the cached tab and city
 * lists, then passed to the list fragment's applyFilter with the search keyword.
 */
package com.tortelix.soillalaemployer.core.view.fragment.marketplace;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SearchTabBean;
import com.tortelix.soillalaemployer.core.data.bean.WholeCityBean;
import com.tortelix.soillalaemployer.core.data.image.SearchHelper;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.SearchSourceDetailActivity;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.location.CoordinateCodec;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.lorvinix.event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 供求信息搜索结果页
 */
public class SearchSourceFragment extends com.lorvinix.base.AbsLifecycleFragment<com.tortelix.soillalaemployer.core.vm.CommonModel> {

    @BindView(R.id.item_type_tv1)
    TextView itemTypeTv1;
    @BindView(R.id.item_type_tv2)
    TextView itemTypeTv2;
    @BindView(R.id.item_type_tv3)
    TextView itemTypeTv3;
    @BindView(R.id.item_type_tv4)
    TextView itemTypeTv4;
    @BindView(R.id.market_fragment_layout)
    FrameLayout fragmentLayout;
    @BindView(R.id.item_type_rl4)
    RelativeLayout itemTypeRl4;
    @BindView(R.id.item_type_ll)
    LinearLayout itemTypeLl;
    /**
     * Labels shown on the four tabs, in tab order; index 2 is replaced by the located city name,
     * and the texts later shown in the views are read back to build the filter.
     */
    String[] tabTitles = {"求购", "资源类型", "地区", "价格"};
    @BindView(R.id.item_type_rl1)
    RelativeLayout itemTypeRl1;
    @BindView(R.id.item_type_rl2)
    RelativeLayout itemTypeRl2;
    @BindView(R.id.item_rl3)
    RelativeLayout itemRl3;
    private TextView[] tabViews;
    private RelativeLayout[] tabLayouts;
    /**
     * Position last chosen in each tab's popup, indexed like tabTitles and passed back as the
     * popup's initial selection; reset to all zeros whenever initTabs runs.
     */
    int[] selectedPositions;
    private SearchSourceListFragment listFragment;
    private LocationHelper locationHelper;
    private String latitude, longitude;
    private boolean firstLocation = true;
    /**
     * Id of the located city in the cached city list; stays 0 if no fix named a city or the name
     * was not found there.
     */
    private int cityId = 0;
    /**
     * Options for the area tab, filled only at the first city fix, so the area popup gets an empty
     * list before that.
     */
    ArrayList<String> districtNames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_marketplace;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // initLocation only registers the callback. initTabs therefore first runs with cityId 0,
        // and the callback rebuilds the tabs once, at the first fix that names a city.
        initLocation();
        initTabs();
    }

    private void initLocation() {
        locationHelper = new LocationHelper(3000);
        locationHelper.setBdLocationCallback(location -> {
            if (location == null) return;
            latitude = CoordinateCodec.encode("" + location.getLatitude());
            longitude = CoordinateCodec.encode("" + location.getLongitude());
            if (!TextUtils.isEmpty(location.getCity())) {
                // firstLocation turns false after this first fix that names a city, found in the
                // list or not, so later fixes leave the tabs and the user's choices alone.
                if (firstLocation) {
                    tabTitles[2] = location.getCity();
                    // If the cached city list is missing, districtNames stays empty and cityId
                    // stays 0, but the tab title still becomes the city name and the tabs are
                    // still rebuilt.
                    WholeCityBean cityBean = (WholeCityBean) CacheHelper.get(context).getAsObject("city_list");
                    if (cityBean != null && cityBean.getData() != null) {
                        WholeCityBean.DataBean dataBean = cityBean.getData();
                        for (int i = 0; i < dataBean.getChildren().size(); i++) {
                            for (int j = 0; j < dataBean.getChildren().get(i).getChildren().size(); j++) {
                                if (location.getCity().equals(dataBean.getChildren().get(i).getChildren().get(j).getName())) {
                                    for (int k = 0; k < dataBean.getChildren().get(i).getChildren().get(j).getChildren().size(); k++) {
                                        districtNames.add(dataBean.getChildren().get(i).getChildren().get(j).getChildren().get(k).getName());
                                    }
                                    cityId = dataBean.getChildren().get(i).getChildren().get(j).getId();
                                    // This break ends only the inner loop, so the remaining
                                    // first-level entries are still scanned.
                                    break;
                                }
                            }
                        }
                    }
                    showContent();
                    initTabs();
                }
                firstLocation = false;
            }
        });
    }

    private void initTabs() {
        // Also called again after the first location, so selections and the list fragment are
        // recreated then.
        selectedPositions = new int[4];
        // Each call creates a new list fragment; type 3 makes it send the sourceTrade filter, and
        // getType 5 starts it with the same trade code that the 求购 tab text maps to.
        listFragment = new SearchSourceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isShowImg", 0);
        bundle.putInt("type", 3);
        bundle.putInt("getType", 5);
        bundle.putInt("cityId", cityId);
        listFragment.setArguments(bundle);
        addFragment(listFragment, R.id.market_fragment_layout);

        // Both arrays are built from the bound views here and share the tab index used by
        // tabTitles, selectedPositions and showFilterPopup.
        tabViews = new TextView[]{itemTypeTv1, itemTypeTv2, itemTypeTv3, itemTypeTv4};
        tabLayouts = new RelativeLayout[]{itemTypeRl1, itemTypeRl2, itemRl3, itemTypeRl4};

        for (int i = 0; i < tabViews.length; i++) {
            final int idx = i;
            ViewUtils2.setTextOrEmpty(tabViews[i], tabTitles[i]);
            ViewUtils3.setDebouncedClick(tabLayouts[i], v -> showFilterPopup(idx));
        }
    }

    /**
     * The cast requires the host to be a SearchSourceDetailActivity; any other host throws
     * ClassCastException as soon as a tab is tapped.
     */
    public SearchSourceDetailActivity getDetailActivity() {
        return (SearchSourceDetailActivity) getActivity();
    }

    private void showFilterPopup(int index) {
        ArrayList<String> items = new ArrayList<>();
        // The area tab offers the district names gathered at location; the other tabs ask
        // SearchHelper for options by the mapped type.
        if (index == 2) {
            items = districtNames;
        } else {
            items = getTabItems(index);
        }
        getDetailActivity().showSelectPopup(itemTypeLl, items, selectedPositions[index], beanOptions -> {
            // The chosen text is written to the tab before the caches are checked, so it stays
            // shown even when no request follows.
            selectedPositions[index] = beanOptions.getCurrentPosition();
            ViewUtils2.setTextOrEmpty(tabViews[index], beanOptions.getName());
            SearchTabBean tabBean = (SearchTabBean) CacheHelper.get(context).getAsObject("search_tab_list");
            // Without the cached tab list no filter is sent; the user sees a toast and event 1096
            // is posted on EventBus instead.
            if (tabBean == null) {
                ToastUtils.showShortToast("正在拉取数据");
                EventBus.getDefault().post(new EventMessage(1096));
                return;
            }
            WholeCityBean wholeCityBean = (WholeCityBean) CacheHelper.get(context).getAsObject("city_list");
            if (tabBean == null || tabBean.getData() == null) return;
            if (wholeCityBean == null || wholeCityBean.getData() == null) return;

            SearchTabBean.DataEntity data = tabBean.getData();
            WholeCityBean.DataBean cityData = wholeCityBean.getData();
            // The filter is rebuilt from the current text of all four tabs, not only the one just
            // changed.
            String filterType = tabViews[0].getText().toString().trim();
            int tradeType = 0;
            if (!TextUtils.isEmpty(filterType)) {
                // For example 求购 gives 5 and 出售 gives 6; any other text leaves 0.
                if (filterType.equals("求购")) tradeType = 5;
                else if (filterType.equals("出售")) tradeType = 6;
            }
            String category = tabViews[1].getText().toString().trim();
            int categoryType = 0;
            if (!TextUtils.isEmpty(filterType)) {
                for (int j = 0; j < data.getSourceType().size(); j++) {
                    // While the tab shows a text that no source type bears, such as its own title,
                    // categoryType stays 0.
                    if (category.equals(data.getSourceType().get(j).getName())) {
                        categoryType = data.getSourceType().get(j).getId();
                        break;
                    }
                }
            }
            String area = tabViews[2].getText().toString().trim();
            int subCategory = 0;
            // Example: with the area tab still showing the located city and no first-level entry
            // of that name, the city level matches the entry whose id is cityId, so subCategory
            // equals cityId; a picked district gives that district's id instead.
            if (!TextUtils.isEmpty(area)) {
                // 依次在省、市、区三级中查找地区名称对应的 id
                areaSearch:
                for (int k3 = 0; k3 < cityData.getChildren().size(); k3++) {
                    if (area.equals(cityData.getChildren().get(k3).getName())) {
                        subCategory = cityData.getChildren().get(k3).getId();
                        break;
                    }
                    for (int k4 = 0; k4 < cityData.getChildren().get(k3).getChildren().size(); k4++) {
                        // The area options are the located city's districts, so other cities are passed over.
                        if (cityId != 0 && cityData.getChildren().get(k3).getChildren().get(k4).getId() != cityId) continue;
                        if (area.equals(cityData.getChildren().get(k3).getChildren().get(k4).getName())) {
                            subCategory = cityData.getChildren().get(k3).getChildren().get(k4).getId();
                            break areaSearch;
                        }
                        // Third-level names are searched only under the cities that pass the
                        // cityId check.
                        for (int k5 = 0; k5 < cityData.getChildren().get(k3).getChildren().get(k4).getChildren().size(); k5++) {
                            if (area.equals(cityData.getChildren().get(k3).getChildren().get(k4).getChildren().get(k5).getName())) {
                                subCategory = cityData.getChildren().get(k3).getChildren().get(k4).getChildren().get(k5).getId();
                                break areaSearch;
                            }
                        }
                    }
                }
            }
            int priceOrder = 0;
            String price = tabViews[3].getText().toString().trim();
            if (!TextUtils.isEmpty(price)) {
                // 由低到高 sends 1 and 由高到低 sends 2; the title 价格 or any other text sends 0.
                if (price.equals("由低到高")) priceOrder = 1;
                else if (price.equals("由高到低")) priceOrder = 2;
            }
            // Passes trade mode 3, the changed tab's index as sortType and the chosen position as
            // subFilter, together with the activity's current keyword.
            listFragment.applyFilter(3, tradeType, categoryType, subCategory, priceOrder, index, beanOptions.getCurrentPosition(), getDetailActivity().getSearchKeyword());
        });
    }

    private ArrayList<String> getTabItems(int index) {
        return SearchHelper.getSearchTabOptions(context, mapTabToType(index));
    }

    @Override
    public void handleEvent(EventMessage event) {
        super.handleEvent(event);
        if (event == null) return;
        // Event code 1051 makes the current list fragment reload with its existing filter.
        if (event.getCode() == 1051) {
            listFragment.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location helper when the fragment is destroyed.
        if (locationHelper != null) {
            locationHelper.stop();
        }
    }

    /**
     * Maps a tab index to the type SearchHelper expects: 0 and 1 pass through, 2 becomes 11, 3
     * becomes 8, and any other value passes unchanged.
     */
    private int mapTabToType(int index) {
        switch (index) {
            case 0: return 0;
            case 1: return 1;
            case 2: return 11;
            case 3: return 8;
            default: return index;
        }
    }
}
