/*
 * Shows a marketplace source list under four filter tabs and a banner, and it is set up only after
 * the device location first resolves. The first location fix that carries a city name gives a
 * numeric city id, builds the list fragment with that id, fills the area options from the cached
 * "city_list" tree and requests banners. Choosing a row in any tab's pop-up reads all four tab
 * labels back, turns them into numeric filter ids using the cached "search_tab_list" and
 * "city_list" data, and passes them to the fragment's applyFilter. Tab clicks need initFragment to
 * have run first, because it creates selectedPositions, tabViews and listFragment. Two view-model
 * observers draw the banner and open the publication-type dialog once the type list arrives.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BannerData;
import com.tortelix.soillalaemployer.core.data.bean.QueryTypeMechanicalBean;
import com.tortelix.soillalaemployer.core.data.bean.SearchTabBean;
import com.tortelix.soillalaemployer.core.data.bean.WholeCityBean;
import com.tortelix.soillalaemployer.core.data.image.SearchHelper;
import com.tortelix.soillalaemployer.core.view.fragment.marketplace.SearchSourceListFragment;
import com.tortelix.soillalaemployer.core.vm.MarketViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.banner.BannerUtils;
import com.tortelix.soillalaemployer.util.location.CoordinateCodec;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.ChoosePublicationTypeDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.PermissionUtils2;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchSourceActivity extends AbsLifecycleActivity<MarketViewModel> {


    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.item_type_tv1)
    TextView itemTypeTv1;
    @BindView(R.id.item_type_tv2)
    TextView itemTypeTv2;
    @BindView(R.id.item_type_tv3)
    TextView itemTypeTv3;
    @BindView(R.id.item_type_tv4)
    TextView itemTypeTv4;
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;

    @BindView(R.id.item_type_rl1)
    RelativeLayout itemTypeRl1;
    @BindView(R.id.item_type_rl2)
    RelativeLayout itemTypeRl2;
    @BindView(R.id.item_rl3)
    RelativeLayout itemRl3;
    @BindView(R.id.item_type_rl4)
    RelativeLayout itemTypeRl4;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.item_type_ll)
    LinearLayout itemTypeLl;
    private RelativeLayout[] tabLayouts;
    private TextView[] tabViews;


    /**
     * Starting labels for the four tabs, by tab index. Entry 2 is replaced by the located city
     * name before the tabs are bound.
     */
    String[] areaNames = {"", "", "", ""};


    private SearchSourceListFragment listFragment;
    private TextView selectedTab;

    private LocationHelper locationClient;
    /**
     * Updated on every location fix, as the coordinate's decimal text passed through
     * CoordinateCodec.encode.
     */
    private String latitude;
    private String longitude;
    private CommonHintDialog hintDialog;
    /**
     * Setup runs only once: the first fix with a non-empty city sets it up, and every later fix
     * only updates the coordinates.
     */
    private boolean firstLocate = true;
    /**
     * Zero means no city id is known, either because no fix has arrived yet or because the name
     * lookup found no code.
     */
    private int cityId = 0;
    /**
     * Names of the located city's child areas, taken from the cache. showTabPopup hands tab 2 this
     * same list object, so entries added later still show up there.
     */
    ArrayList<String> childCityNames = new ArrayList<>();
    /**
     * The highlighted row for each tab's pop-up, by tab index. It stays null until initFragment
     * runs.
     */
    int[] selectedPositions;
    /**
     * Sets the tab whose pop-up just closed back to grey with a down arrow. It relies on bindTab
     * having set selectedTab before that pop-up opened.
     */
    SearchHelper.DismissCallback dismissListener = () -> {
        selectedTab.setTextColor(ContextCompat.getColor(context, R.color.color_7b8196));
        selectedTab.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.down_gray), null);
    };
    /**
     * Holds the publication types once loaded, so later add_iv clicks open the dialog without
     * asking for them again.
     */
    List<QueryTypeMechanicalBean.DataBean> typeList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mechanical_trading;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initStatusBar();
        ViewUtils3.setupToolbar(this, toolbar, "", true);
        // Only a location callback calls initFragment, so while location services are off the tabs
        // and the list fragment are not created here.
        if (!PermissionUtils2.isLocationEnabled((Context) activity)) {
            hintDialog = ViewUtils3.showLocationHint(activity, hintDialog);
        } else {
            if (PermissionUtils2.checkPermissions(activity, new String[]{})) {
                initLocation();
            }
        }
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }


    private void initLocation() {
        // 初始化定位

        locationClient = new LocationHelper(3000);

        // Fixes can arrive again and again; a null fix is ignored and changes no state.
        locationClient.startLocation(location -> {

            if (location == null) {
                return;
            }

            // Adding "" turns the double into its decimal text, and that text is what gets
            // encoded.
            this.latitude = CoordinateCodec.encode(location.getLatitude() + "");
            this.longitude = CoordinateCodec.encode(location.getLongitude() + "");

            // A fix without a city name skips setup and leaves firstLocate unchanged, so the first
            // fix that does name a city triggers setup.
            if (!TextUtils.isEmpty(location.getCity())) {
                if (firstLocate) {
                    areaNames[2] = location.getCity();
                    String provinceName = location.getProvince();
                    String city = location.getCity();
                    if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(provinceName)) {
                        // The id is looked up only while it is still 0. An empty code leaves it at
                        // 0, and a numeric code such as "110100" becomes 110100.
                        if (cityId == 0) {
                            String cityCode = CityCodeUtil.getCityId(provinceName, city, activity);// 获取市的id，找不到时为""
                            if (!TextUtils.isEmpty(cityCode)) {
                                cityId = Integer.valueOf(cityCode);
                            }
                        }
                    }
                    // Runs before childCityNames is filled. That order works because tab 2 is
                    // given the list object itself, not a copy of it.
                    initFragment();

                    // The cached tree has three levels: top-level entries (i), their children (j)
                    // whose ids are compared with cityId, and the children of the matching entry
                    // (k), whose names are collected. If there is no cache entry or no data, the
                    // area list stays empty.
                    WholeCityBean wholeCityBean = (WholeCityBean) CacheHelper.get(activity).getAsObject("city_list");
                    if (wholeCityBean != null) {
                        if (wholeCityBean.getData() != null) {
                            WholeCityBean.DataBean dataBean = wholeCityBean.getData();

                            for (int i = 0; i < dataBean.getChildren().size(); i++) {

                                for (int j = 0; j < dataBean.getChildren().get(i).getChildren().size(); j++) {

                                    if (cityId == dataBean.getChildren().get(i).getChildren().get(j).getId()) {

                                        for (int k = 0; k < dataBean.getChildren().get(i).getChildren().get(j).getChildren().size(); k++) {
                                            childCityNames.add(dataBean.getChildren().get(i).getChildren().get(j).getChildren().get(k).getName());
                                        }
                                        // This break leaves only the j loop, so the remaining
                                        // top-level entries are still scanned.
                                        break;
                                    }

                                }


                            }

                        }
                    }

                }

                // Cleared after any fix that has a city, so everything inside the if above runs
                // once at most.
                firstLocate = false;

            }


        });
    }

    /**
     * 初始化列表fragment
     */
    private void initFragment() {
        // Four zeros, so each tab's pop-up highlights row 0 until the user picks something.
        selectedPositions = new int[4]; // 初始化选中位置

        listFragment = new SearchSourceListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("isShowImg", 0);
        bundle.putInt("type", 3);
        bundle.putInt("getType", 5);
        // Passes 0 when no city id could be found from the location.
        bundle.putInt("cityId", cityId);// 市 的id

        listFragment.setArguments(bundle);

        addFragment(listFragment, R.id.fragment_layout);

        // The two arrays line up by index, and that index also picks the entry in areaNames, in
        // selectedPositions and in mapTabToType.
        tabViews = new TextView[]{itemTypeTv1, itemTypeTv2, itemTypeTv3, itemTypeTv4};
        tabLayouts = new RelativeLayout[]{itemTypeRl1, itemTypeRl2, itemRl3, itemTypeRl4};
        for (int i = 0; i < tabViews.length; i++) {
            bindTab(tabLayouts[i], tabViews[i], i);
        }
        //加载banner
        loadBanners();
    }

    /**
     * 加载Banner
     */
    private void loadBanners() {
        // The reply arrives through the getBanner observer registered in dataObserver.
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bannerTypeId", 1);
        paramsMap.put("disabled", 1);
        viewModel.loadBanner(paramsMap);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getQueryTypeMechanical().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onTypeChanged((QueryTypeMechanicalBean) o);
            }

            // Stores the types and opens the dialog only when the reply carries data. This is the
            // other half of the request made in onViewClicked.
            public void onTypeChanged(@Nullable QueryTypeMechanicalBean bannerData) {

                if (bannerData.getData() != null) {
                    typeList = bannerData.getData();
                    showTypeDialog();
                }
            }
        });

        viewModel.getBanner().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onBannerChanged((BannerData) o);
            }

            public void onBannerChanged(@Nullable BannerData bannerData) {

                // Nothing is drawn when the reply has no data or no query result.
                if (bannerData.getData() != null && bannerData.getData().getQueryResult() != null) {

                    List<BannerData.DataBean.QueryResultBean> queryResult = bannerData.getData().getQueryResult();
                    List<String> bannerImg = new ArrayList<>();
                    List<String> bannerTitle = new ArrayList<>();
                    List<String> bannerLinkUrl = new ArrayList<>();
                    // An entry is kept only if its image, title and link are all non-empty, so the
                    // three lists stay lined up by index. For example, three entries where one has
                    // no title give two items in each list.
                    for (BannerData.DataBean.QueryResultBean bean : queryResult) {
                        //若有一项为空 则不添加到数据中
                        if (!TextUtils.isEmpty(bean.getImgUrl()) && !TextUtils.isEmpty(bean.getLinkUrl())
                                && !TextUtils.isEmpty(bean.getTitle())) {
                            bannerImg.add(bean.getImgUrl());
                            bannerTitle.add(bean.getTitle());
                            bannerLinkUrl.add(bean.getLinkUrl());
                        }
                    }
                    BannerUtils.setBanner(activity, banner, bannerImg, bannerTitle, bannerLinkUrl);
                }
            }
        });


    }


    /**
     * A click turns the tab orange with an up arrow and records it in selectedTab, which
     * dismissListener then resets, before the pop-up opens.
     */
    private void bindTab(RelativeLayout layout, TextView tv, int index) {
        setText(tv, areaNames[index]);
        ViewUtils3.setDebouncedClick(layout, (View.OnClickListener) v -> {
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_fa8c16));
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(R.mipmap.up_orange), null);
            selectedTab = tv;

            showTabPopup(index);
        });
    }

    private void showTabPopup(int tabIndex) {
        ArrayList<String> popupItems = new ArrayList<>();
        // Tab 2 lists the located city's child areas; the other tabs get their options from
        // SearchHelper through mapTabToType.
        if (tabIndex != 2) {
            popupItems = getTabData(tabIndex);
        } else {
            popupItems = childCityNames;

        }
        SearchHelper.showTradingPullPop(this, itemTypeLl,
                popupItems, selectedPositions[tabIndex],
                item -> {

                    // Saved so the same tab's pop-up highlights this row the next time it opens.
                    selectedPositions[tabIndex] = item.getCurrentPosition();

                    // The new label is set first, because the filter below is rebuilt from the
                    // text of all four tabs.
                    setText(tabViews[tabIndex], item.getName());


                    // Without the cached tab data the method shows a toast, posts
                    // EventMessage(1096) and returns without filtering, but the label and
                    // highlighted row above have already changed.
                    SearchTabBean searchTabBean = (SearchTabBean) CacheHelper.get(activity).getAsObject("search_tab_list");
                    if (searchTabBean == null) {
                        ToastUtils.showShortToast("正在拉取数据");
                        EventBus.getDefault().post(new EventMessage(1096));
                        return;
                    }
                    WholeCityBean wholeCityBean = (WholeCityBean) CacheHelper.get(activity).getAsObject("city_list");
                    if (searchTabBean == null || searchTabBean.getData() == null
                            || wholeCityBean == null || wholeCityBean.getData() == null) {
                        return;
                    }
                    SearchTabBean.DataEntity dataEntity = searchTabBean.getData();
                    WholeCityBean.DataBean wholeCityBeanData = wholeCityBean.getData();
                    String tv1 = tabViews[0].getText().toString().trim();

                    int sortType = 0;// 排序方式

                    if (!TextUtils.isEmpty(tv1)) {
                        if (tv1.equals("")) {
                            sortType = 5;
                        } else if (tv1.equals("")) {
                            sortType = 6;
                        }
                    }

                    String tv2 = tabViews[1].getText().toString().trim();

                    // The id of the first source type whose name equals tab 2's label, or 0 if
                    // none does. For example, with types [{A, 4}, {B, 7}] and the label "B", the
                    // result is 7.
                    int projectType = 0;// 货源类型id
                    if (!TextUtils.isEmpty(tv2)) {
                        for (int i = 0; i < dataEntity.getSourceType().size(); i++) {

                            if (tv2.equals(dataEntity.getSourceType().get(i).getName())) {
                                projectType = dataEntity.getSourceType().get(i).getId();
                                break;
                            }
                        }
                    }

                    String tv3 = tabViews[2].getText().toString().trim();

                    // Holds the numeric id of the area that matched tab 3's label, or 0 if nothing
                    // matched.
                    int cityName = 0; // 地区的id

                    if (!TextUtils.isEmpty(tv3)) {
                        // A match at the top level uses a plain break, which ends the search. A
                        // match at the second or third level uses the labelled break to leave
                        // every loop. The first match in this order wins.
                        areaSearch:
                        for (int i = 0; i < wholeCityBeanData.getChildren().size(); i++) {
                            if (tv3.equals(wholeCityBeanData.getChildren().get(i).getName())) {
                                cityName = wholeCityBeanData.getChildren().get(i).getId();
                                break;
                            }

                            for (int j = 0; j < wholeCityBeanData.getChildren().get(i).getChildren().size(); j++) {
                                // The area options are the located city's districts, so other cities are passed over.
                                if (cityId != 0 && wholeCityBeanData.getChildren().get(i).getChildren().get(j).getId() != cityId) continue;

                                if (tv3.equals(wholeCityBeanData.getChildren().get(i).getChildren().get(j).getName())) {
                                    cityName = wholeCityBeanData.getChildren().get(i).getChildren().get(j).getId();
                                    break areaSearch;
                                }

                                for (int k = 0; k < wholeCityBeanData.getChildren().get(i).getChildren().get(j).getChildren().size(); k++) {

                                    if (tv3.equals(wholeCityBeanData.getChildren().get(i).getChildren().get(j).getChildren().get(k).getName())) {
                                        cityName = wholeCityBeanData.getChildren().get(i).getChildren().get(j).getChildren().get(k).getId();
                                        break areaSearch;
                                    }
                                }

                            }


                        }

                    }


                    String tv4 = tabViews[3].getText().toString().trim();
                    int sortType1 = 0; // 优先排序

                    if (!TextUtils.isEmpty(tv4)) {
                        if (tv4.equals("")) {
                            sortType1 = 1;
                        } else if (tv4.equals("")) {
                            sortType1 = 2;
                        }
                    }


                    // Passes the four derived ids together with the tab, row and name that were
                    // just picked.
                    listFragment.applyFilter(3, sortType, projectType, cityName, sortType1, tabIndex, item.getCurrentPosition(), item.getName());

                }, dismissListener);
    }

    private ArrayList<String> getTabData(int index) {
        return SearchHelper.getSearchTabOptions(activity, mapTabToType(index));
    }

    /**
     * Turns a tab index into the option code SearchHelper is asked for: 0→0, 1→1, 2→11, 3→8, and
     * any other index is returned unchanged. showTabPopup never sends tab 2 here, because that tab
     * uses childCityNames.
     */
    private int mapTabToType(int index) {
        switch (index) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 11;
            case 3:
                return 8;
            default:
                return index;
        }
    }

    @OnClick(R.id.add_iv)
    public void onViewClicked() {
        // Clicks that come too close together are dropped.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (typeList != null) {
            showTypeDialog();
        } else {
            // When no type list has been loaded yet, it is requested, and the
            // getQueryTypeMechanical observer opens the dialog when it arrives.
            showLoading();
            viewModel.loadQueryTypeMechanical(AppSession.getCachedValue());
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is null when location was never started, for example when location services
        // were off at launch.
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    private void showTypeDialog() {

        // The ChoosePublicationTypeDialog is created only inside the callback given to
        // checkLoginThen, not directly here.
        ViewUtils3.checkLoginThen(this, true, s -> new ChoosePublicationTypeDialog(activity));


    }
}
