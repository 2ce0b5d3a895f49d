/*
 * Lists absorption sites near a location, with a four-tab filter bar for location, open status,
 * distance order and price order. Coordinates and the city code come from a device fix in locate,
 * from a reverse-geocoded position, or from a place picked in LocationActivity and delivered as
 * event 1044. requestList turns the filter fields into request parameters, and the view model's
 * LiveData, watched in dataObserver, fills the list or an empty view. Choosing a site's go-to
 * action posts that site as event 1060 or 1052, depending on type, and closes the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.image.SearchHelper;
import com.tortelix.soillalaemployer.core.data.bean.ItemTableBean;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.SelectiveHolder;
import com.tortelix.soillalaemployer.core.view.activity.project.LocationActivity;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.PermissionUtils2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择消纳场列表
 */
public class NewSelectiveEliminationActivity extends BaseListActivity<AbsorptionViewModel> {
    @BindView(R.id.item_type_ll)
    LinearLayout itemTypeLl;
    @BindView(R.id.item_type_rl1)
    RelativeLayout itemTypeRl1;
    @BindView(R.id.item_type_rl2)
    RelativeLayout itemTypeRl2;
    @BindView(R.id.item_rl3)
    RelativeLayout itemRl3;
    @BindView(R.id.item_type_rl4)
    RelativeLayout itemTypeRl4;
    @BindView(R.id.reload_tv)
    TextView reloadTv;

    @BindView(R.id.fragment_list_ic)
    LinearLayout fragmentListIc;

    /**
     * Failure panel shown in place of the list when location services are off or no city code can
     * be resolved.
     */
    @BindView(R.id.seek_failed_ll)
    RelativeLayout seekFailedLl;
    Unbinder unbinder;

    /**
     * All three location strings start empty. loadData treats any empty one as not yet located and
     * calls locate instead of requesting the list.
     */
    private String cityCode = "";
    private String latitude = "";
    private String longitude = "";
    /**
     * Sent as an integer only when non-empty, so it must hold digits or Integer.parseInt in
     * requestList throws.
     */
    private String projectId = "";
    /**
     * -1 leaves the parameter out of the request; otherwise it holds the distance dropdown row, 0
     * or 1.
     */
    private int positionSorting = -1;
    /**
     * 3 means no open-status filter and drops openFlag from the request; 1 and 0 are sent as they
     * are.
     */
    private int openFlag = 3;
    /**
     * -1 leaves the parameter out; the price dropdown maps row 0 to 1 and row 1 to 0.
     */
    private int priceSorting = -1;
    /**
     * Only chooses which empty view dataObserver shows; any pick in the open, distance or price
     * dropdown sets it to 1, except the open row 0.
     */
    private int filterState = 0; //筛选的状态 0为没进行筛选
    private int fieldType = 0;
    /**
     * Type 10 makes the go-to action post event 1060 instead of 1052; the value is also forwarded
     * to the voucher and detail screens.
     */
    private int type = 0;
    @BindView(R.id.item_type_tv1)
    TextView itemTypeTv1;
    @BindView(R.id.item_type_tv2)
    TextView itemTypeTv2;
    @BindView(R.id.item_type_tv3)
    TextView itemTypeTv3;
    @BindView(R.id.item_type_tv4)
    TextView itemTypeTv4;

    /**
     * Indexed like the filter tabs: 0 location, 1 open status, 2 distance, 3 price.
     */
    private TextView[] itemTypeViews;
    /**
     * The tab tapped last. The dismiss listener and the 1044 handler restyle it, so it stays null
     * until some tab has been tapped.
     */
    private TextView selectedItemTypeView;
    /**
     * Last chosen row per tab, passed back to the popup so it opens with that row selected; all
     * four start at 0.
     */
    int[] selectedPositions;
    private RelativeLayout[] itemTypeLayouts;

    String[] itemTypeTexts = {"", "", "", ""};
    /**
     * Cleared after the first fix that yields a city code; from then on location callbacks only
     * hide the loading view.
     */
    private boolean firstLocate = true;
    private LocationHelper locationHelper;


    @Override
    protected MultiTypeAdapter createAdapter() {
        // The row actions read type and fieldType when clicked, so they use the values taken from
        // the intent.
        SelectiveHolder selectiveHolder = new SelectiveHolder(activity, fieldType);
        selectiveHolder.setListener(new SelectiveHolder.SelectiveActionListener() {
            @Override
            public void onVoucherClick(PurchaseCouponsBean.DataBean dataBean) {
                //选择抵扣券
                PurchaseVoucherActivity.start(activity, type, fieldType, dataBean.getId());
            }

            @Override
            public void onMoreClick(PurchaseCouponsBean.DataBean dataBean) {
                //查看详情
                Intent intent = new Intent(activity, AbsorptionFieldDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("fieldType", fieldType);
                intent.putExtra("siteId", dataBean.getId());
                startActivity(intent);
            }

            @Override
            public void onToThisClick(PurchaseCouponsBean.DataBean dataBean) {
                // Hands the chosen site back through the event bus, with type as a string, then
                // closes this screen. The receiver tells the two cases apart only by the event
                // code.
                HashMap<String, Object> params = new HashMap<>();
                params.put("siteId", dataBean.getId());
                params.put("siteName", dataBean.getSiteName());
                params.put("longitude", dataBean.getSiteLng());
                params.put("latitude", dataBean.getSiteLat());
                params.put("type", type + "");
                params.put("shoulder", dataBean.getShoulder());
                params.put("phone", dataBean.getPhone());
                EventMessage eventMessage;
                if(type == 10){
                    eventMessage = new EventMessage(1060);
                }else {
                    eventMessage = new EventMessage(1052);
                }
                eventMessage.setParams(params);
                EventBus.getDefault().post(eventMessage);
                activity.finish();
            }
        });
        return AdapterFactory.getInstance().createSelectiveAdapter(activity, selectiveHolder);
    }


    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        return linearLayoutManager;
    }


    @Override
    public void initView(Bundle state) {
        // Read before super.initView(state) so the base setup already runs with the intent values
        // instead of the defaults of 0.
        type = getIntent().getIntExtra("type", 0);
        fieldType = getIntent().getIntExtra("fieldType", 0);
        super.initView(state);
        hideLoading();
        if (fieldType == 2) {
            setTitleText("");
        } else {
            setTitleText("");
        }

        // Parallel arrays: index i links each tab's layout, its label and its remembered dropdown
        // row.
        selectedPositions = new int[4];
        itemTypeViews = new TextView[]{itemTypeTv1, itemTypeTv2, itemTypeTv3, itemTypeTv4};
        itemTypeLayouts = new RelativeLayout[]{itemTypeRl1, itemTypeRl2, itemRl3, itemTypeRl4};
        for (int i = 0; i < itemTypeViews.length; i++) {
            bindItemType(itemTypeLayouts[i], itemTypeViews[i], i);
        }
        // Runs only when all three location fields are filled. It reverse-geocodes them and shows
        // the first nearby place's name on the location tab, leaving the label unchanged on an
        // error or an empty place list.
        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            geoCoder = GeoCoder.newInstance();
            OnGetGeoCoderResultListener listener = new OnGetGeoCoderResultListener() {

                public void onGetGeoCodeResult(GeoCodeResult result) {

                }

                public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                    if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                            || result.getPoiList() == null || result.getPoiList().isEmpty()) {
                        //详细地址获取失败
                    } else {
                        //详细地址获取成功
                        setText(itemTypeViews[0], result.getPoiList().get(0).getName());
                    }
                }
            };
            geoCoder.setOnGetGeoCodeResultListener(listener);
            // Double.valueOf throws on non-numeric text, so latitude and longitude must hold
            // number strings here.
            LatLng latLng = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
            ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(latLng).pageNum(0);
            geoCoder.reverseGeoCode(option);
        }
        // Starts unfiltered, so an empty first result shows the city-level message.
        filterState = 0;
    }

    /**
     * With any location field missing it tries a fresh fix, which requests the list itself on
     * success; otherwise it requests immediately.
     */
    private void loadData(boolean showLoading) {
        if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            locate(showLoading);
        } else {
            requestList(showLoading);
            hideLoading();
        }
    }

    private void locate(boolean showLoading) {
        // With location services off it shows the failure panel, clears the location label and
        // stops the refresh spinner instead of waiting for a fix.
        if (!PermissionUtils2.isLocationEnabled((Context) activity)) {
            hideLoading();
            fragmentListIc.setVisibility(View.GONE);
            seekFailedLl.setVisibility(View.VISIBLE);
            setText(itemTypeViews[0], "");
            setRefreshing(false);
        } else {
            if (PermissionUtils2.hasPermissions(activity, new String[]{})) {
                locationHelper = new LocationHelper(3000);
                locationHelper.requestLocation(new LocationHelper.LocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        // A null fix is dropped without hiding the loading view.
                        if (null == bdLocation) {
                            return;
                        }
                        String city = bdLocation.getCity();
                        String province = bdLocation.getProvince();
                        if (firstLocate) {
                            // A fix without a city or province cannot be mapped to a city code, so
                            // it is handled like a failed lookup.
                            if (TextUtils.isEmpty(city) || TextUtils.isEmpty(province)) {
                                setRefreshing(false);
                                fragmentListIc.setVisibility(View.GONE);
                                seekFailedLl.setVisibility(View.VISIBLE);
                                setText(itemTypeViews[0], "");
                            } else {
                                // Resolves only when no city code is known yet; when one is
                                // already set, this callback does nothing but hide the loading
                                // view.
                                if (TextUtils.isEmpty(cityCode)) {
                                    cityCode = CityCodeUtil.resolveCityCode(province, city, activity);
                                    if (!TextUtils.isEmpty(cityCode)) {
                                        fragmentListIc.setVisibility(View.VISIBLE);
                                        seekFailedLl.setVisibility(View.GONE);
                                        // Marks success so later callbacks no longer change the
                                        // tab label or the coordinates.
                                        firstLocate = false;
                                        if (bdLocation.getPoiList() != null && !bdLocation.getPoiList().isEmpty()) {
                                            setText(itemTypeViews[0], bdLocation.getPoiList().get(0).getName());
                                        }
                                        // Stored as strings, e.g. 30.5 becomes "30.5", the form
                                        // requestList sends.
                                        latitude = bdLocation.getLatitude() + "";
                                        longitude = bdLocation.getLongitude() + "";
                                        requestList(showLoading);
                                    } else {
                                        setRefreshing(false);
                                        fragmentListIc.setVisibility(View.GONE);
                                        seekFailedLl.setVisibility(View.VISIBLE);
                                        setText(itemTypeViews[0], "");
                                    }
                                }
                            }
                        }
                        hideLoading();
                    }
                });
            }
        }

    }

    GeoCoder geoCoder = null;

    /**
     * Sets the tab's first label. On a debounced tap it highlights the tab with an up arrow and
     * records it as the selected tab before opening its popup or screen.
     */
    private void bindItemType(RelativeLayout relativeLayout, TextView textView, int position) {
        setText(textView, itemTypeTexts[position]);
        ViewUtils3.setDebouncedClick(relativeLayout, v -> {
            //设置选中
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_666666_100));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.mipmap.up_orange), null);
            selectedItemTypeView = textView;
            showFilterPopup(position);
        });
    }

    /**
     * Undoes the tap highlight whenever a dropdown closes, whether or not a row was picked.
     */
    SearchHelper.DismissCallback dropdownResetListener = new SearchHelper.DismissCallback() {
        @Override
        public void onDismissed() {
            selectedItemTypeView.setTextColor(ContextCompat.getColor(activity, R.color.color_666666_100));
            selectedItemTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.mipmap.down_gray), null);
        }
    };

    private void showFilterPopup(int position) {
        // The location tab opens a separate screen. Its result arrives later as event 1044 in
        // handleEvent, not through a callback here.
        if (position == 0) {
            //选择位置
            openActivity(LocationActivity.class);
        } else if (position == 1) {
            //是否进场
            ArrayList<String> strings1 = new ArrayList<>();
            strings1.add("");
            strings1.add("");
            strings1.add("");
            SearchHelper.showTradingPullPop(activity, itemTypeLl, strings1, selectedPositions[position], new ValueCallback<ItemTableBean>() {
                @Override
                public void accept(ItemTableBean item) {
                    // Maps the row to openFlag: row 0 gives 3 (parameter dropped, counts as
                    // unfiltered), row 1 gives 1 and row 2 gives 0. The other filters are kept.
                    selectedPositions[position] = item.getCurrentPosition();
                    if (item.getCurrentPosition() == 0) {
                        openFlag = 3;
                        filterState = 0;
                    } else if (item.getCurrentPosition() == 1) {
                        openFlag = 1;
                        filterState = 1;
                    } else if (item.getCurrentPosition() == 2) {
                        openFlag = 0;
                        filterState=1;
                    }
                    setText(itemTypeViews[position], item.getName());
                    // The request is skipped while no city code is known; the stored choice then
                    // goes out with the next request.
                    if (!TextUtils.isEmpty(cityCode)) {
                        requestList(true);
                    }
                }
            }, dropdownResetListener);
        } else if (position == 2) {
            //距离最 近/远
            ArrayList<String> strings2 = new ArrayList<>();
            strings2.add("");
            strings2.add("");
            SearchHelper.showTradingPullPop(activity, itemTypeLl, strings2, selectedPositions[position], new ValueCallback<ItemTableBean>() {
                @Override
                public void accept(ItemTableBean item) {
                    // Distance and price ordering exclude each other: choosing distance clears the
                    // price label and sets priceSorting to -1, and positionSorting takes the row
                    // index directly.
                    selectedPositions[position] = item.getCurrentPosition();
                    setText(itemTypeViews[position], item.getName());
                    setText(itemTypeViews[3], "");
                    positionSorting = item.getCurrentPosition();
                    priceSorting = -1;
                    filterState=1;
                    if (!TextUtils.isEmpty(cityCode)) {
                        requestList(true);
                    }
                }
            }, dropdownResetListener);
        } else if (position == 3) {
            //价格最 高/低
            ArrayList<String> strings3 = new ArrayList<>();
            strings3.add("");
            strings3.add("");
            SearchHelper.showTradingPullPop(activity, itemTypeLl, strings3, selectedPositions[position], new ValueCallback<ItemTableBean>() {
                @Override
                public void accept(ItemTableBean item) {
                    selectedPositions[position] = item.getCurrentPosition();
                    setText(itemTypeViews[position], item.getName());
                    setText(itemTypeViews[2], "");
                    // Row 0 sends priceSorting 1 and row 1 sends 0; positionSorting is reset to -1
                    // so only one ordering is sent.
                    if (item.getCurrentPosition() == 0) {
                        priceSorting = 1;
                    } else {
                        priceSorting = 0;
                    }
                    positionSorting = -1;
                    filterState=1;
                    if (!TextUtils.isEmpty(cityCode)) {
                        requestList(true);
                    }
                }
            }, dropdownResetListener);
        }

    }


    @Override
    protected void loadData() {
        loadData(false);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadData(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including back from LocationActivity, so the list
        // reloads with the loading view each time.
        loadData(true);
    }

    /**
     * Builds the query from the filter fields and leaves out each sentinel value. With openFlag 3,
     * priceSorting 1, positionSorting -1 and an empty projectId, the map holds priceSorting 1 plus
     * currentLng, currentLat and cityCode. The result arrives through the LiveData observed in
     * dataObserver.
     */
    private void requestList(boolean showLoading) {
        HashMap<String, Object> params = new HashMap<>();
        if (openFlag != 3) {
            params.put("openFlag", openFlag);
        }
        if (priceSorting != -1) {
            params.put("priceSorting", priceSorting);
        }
        if (positionSorting != -1) {
            params.put("positionSorting", positionSorting);
        }
        if (!TextUtils.isEmpty(projectId)) {
            params.put("projectId", Integer.parseInt(projectId));
        }
        params.put("currentLng", longitude);
        params.put("currentLat", latitude);
        params.put("cityCode", cityCode);
        viewModel.loadPurchaseCoupons(AppSession.getCachedValue(), params, showLoading);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A null response, a null list and an empty list all end in the empty view. filterState 0
        // selects the first message with the no_city_site icon; any other value selects the second
        // message with new_empty.
        viewModel.getPurchaseCoupons().observe(this, new Observer<PurchaseCouponsBean>() {
            public void handleResult(@Nullable PurchaseCouponsBean data) {
                if (null != data && null != data.getData()) {
                    if (data.getData().isEmpty()) {
                        if(filterState==0){
                            showEmptyStyled("\u5f53\u524d\u57ce\u5e02\u6682\u65e0\u5165\u9a7b\u6d88\u7eb3\u573a", R.mipmap.no_city_site, 0);
                        }else {
                            showEmptyStyled("\u6682\u65e0\u7b5b\u9009\u7ed3\u679c", R.mipmap.new_empty, 0);
                        }
                    } else {
                        showList();
                        setItems(data.getData());
                    }
                } else {
                    if(filterState==0){
                        showEmptyStyled("\u5f53\u524d\u57ce\u5e02\u6682\u65e0\u5165\u9a7b\u6d88\u7eb3\u573a", R.mipmap.no_city_site, 0);
                    }else {
                        showEmptyStyled("\u6682\u65e0\u7b5b\u9009\u7ed3\u679c", R.mipmap.new_empty, 0);
                    }
                }
            }

            @Override
            public void onChanged(@Nullable PurchaseCouponsBean data) {
                handleResult(data);
            }
        });
    }

    @Override
    public void handleEvent(EventMessage messageEvent) {
        super.handleEvent(messageEvent);
        // Event 1044 carries the picked place as a PoiInfo under "area" and its city code under
        // "cityCode". The selected tab is restyled even when the same place is picked again.
        if (messageEvent.getCode() == 1044) {   //选择位置修改
            PoiInfo info= messageEvent.getData().getParcelable("area");

            selectedItemTypeView.setTextColor(ContextCompat.getColor(activity, R.color.color_7b8196));
            selectedItemTypeView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.mipmap.down_gray), null);

            // Only a different place name triggers a reload. The new location clears both
            // orderings and filterState, while the open-status choice is kept.
            if(!itemTypeViews[0].getText().toString().equals(info.getName())){
                fragmentListIc.setVisibility(View.VISIBLE);
                seekFailedLl.setVisibility(View.GONE);
                setText(itemTypeViews[0], info.getName());
                cityCode = messageEvent.getData().getString("cityCode");
                latitude=info.getLocation().latitude+"";
                longitude=info.getLocation().longitude+"";
                setText(itemTypeViews[2], "");
                setText(itemTypeViews[3], "");
                positionSorting = -1;
                priceSorting = -1;
                filterState=0;
                if (!TextUtils.isEmpty(cityCode)) {
                    requestList(true);
                }
            }
        }else if(messageEvent.getCode() == 1052){
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The geocoder exists only when initView found coordinates, and it is released before the
        // base teardown.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroy();
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_coupons_absorption;
    }

    @OnClick(R.id.reload_tv)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        locate(true);
    }
}
