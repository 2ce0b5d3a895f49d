/*
 * Lists sites from AbsorptionViewModel's purchase-coupon LiveData, filtered by a row of four
 * dropdown columns. The choices are kept in fields (openFlag, positionSorting, priceSorting), and
 * requestPurchaseList sends them together with cityCode and the coordinates. Where city and
 * coordinates come from depends on type: for 100 the fragment locates the device or takes an area
 * chosen through LocationActivity (event 1044), while other types ask the view model for a saved
 * address and load once its observer fills them in. An event with code 1107 saves a new address,
 * which reaches the same observer and reloads. Row actions open detail or voucher screens, or post
 * an EventBus message with the site's data and finish the host activity.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.tortelix.soillalaemployer.core.data.bean.saveAddressDetailResult;
import com.tortelix.soillalaemployer.core.data.image.SearchHelper;
import com.tortelix.soillalaemployer.core.view.activity.absorption.AbsorptionFieldDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.PurchaseVoucherActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.SelectiveHolder;
import com.tortelix.soillalaemployer.core.view.activity.project.LocationActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.SelectLocationActivity;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.PermissionUtils2;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 采购卷fragment
 */
public class PurchaseCouponsFragment extends BaseListFragment<AbsorptionViewModel> {

    /**
     * Value 100 enables the area column and device location; value 10 makes onToThisClick post
     * event code 1060 instead of 1052.
     */
    private int type;   //渠道类型
    private String cityCode = "";   //区号
    private String currentLat = ""; //当前纬度
    private String currentLng = ""; //当前经度
    private String addressName = "";   //地址名称
    private String addressDetail = ""; //地址详情
    private String locationType = "";   //位置类型

    /**
     * The sentinels -1 and 3 are left out of the request params. The dropdowns never leave both
     * sorts set, because choosing one resets the other to -1.
     */
    private int positionSorting = -1;    // 距离排序，-1为不排序
    private int openFlag = 3;       // 开放状态，3为全部
    private int priceSorting = -1;  // 价格排序，-1为不排序
    /**
     * Set to 1 by any sort choice and by open-state choices other than index 0; reset to 0 when a
     * new area is picked.
     */
    private int filterState = 0;    // 0未筛选，1已筛选，决定空页面的提示
    @BindView(R.id.item_type_rl1)
    RelativeLayout itemTypeRl1;
    @BindView(R.id.item_type_rl2)
    RelativeLayout itemTypeRl2;
    @BindView(R.id.item_rl3)
    RelativeLayout itemRl3;
    @BindView(R.id.item_type_rl4)
    RelativeLayout itemTypeRl4;
    @BindView(R.id.item_type_tv4)
    TextView itemTypeTv4;
    @BindView(R.id.item_type_tv1)
    TextView itemTypeTv1;
    @BindView(R.id.item_type_tv2)
    TextView itemTypeTv2;
    @BindView(R.id.item_type_tv3)
    TextView itemTypeTv3;
    @BindView(R.id.fragment_list_ic)
    LinearLayout fragmentListIc;
    @BindView(R.id.layoutChangeLocation)
    RelativeLayout layoutChangeLocation;
    @BindView(R.id.tv_location_name)
    AppCompatTextView tv_location_name;
    @BindView(R.id.tv_location_address)
    AppCompatTextView tv_location_address;
    @BindView(R.id.tv_location_type)
    AppCompatTextView tv_location_type;
    @BindView(R.id.tv_change_location)
    AppCompatTextView tv_change_location;
    @BindView(R.id.layoutLocation)
    LinearLayout layoutLocation;
    @BindView(R.id.seek_failed_ll)
    RelativeLayout seekFailedLl;
    @BindView(R.id.reload_tv)
    TextView reloadTv;
    @BindView(R.id.item_type_ll)
    LinearLayout itemTypeLl;

    /**
     * Parallel arrays indexed 0 to 3: index 0 is the area column, 1 open state, 2 distance sort
     * and 3 price sort. The index is the position passed to setItemClickListener.
     */
    private TextView[] mTextViews;
    private RelativeLayout[] mRelativeLayouts;
    /**
     * When non-null, event 1107 is ignored.
     */
    private ProjectDetailBean.DataBean projectInfo;

    /**
     * Selected option index per column, passed to the popup as the current choice and updated from
     * its callback; all entries start at zero.
     */
    int[] intsChecked;
    private int fieldType;//场地类型

    /**
     * 记录当前点击的筛选项文字
     */
    private TextView currentTextView;

    /**
     * Packs the four values into the arguments bundle under the keys that initData reads back;
     * projectInfo travels as a Serializable and may be null.
     */
    public static PurchaseCouponsFragment newInstance(int fieldType, int type, String cityCode, ProjectDetailBean.DataBean projectInfo) {
        PurchaseCouponsFragment purchaseCouponsFragment = new PurchaseCouponsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fieldType", fieldType);
        bundle.putInt("type", type);
        bundle.putString("cityCode", cityCode);
        bundle.putSerializable("projectInfo", projectInfo);
        purchaseCouponsFragment.setArguments(bundle);
        return purchaseCouponsFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_purchase_coupons_absorption;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        hideLoading();
        // Arguments are read before super.initData, so type and fieldType already hold their
        // values during base setup; createAdapter reads fieldType when it builds the
        // SelectiveHolder.
        cityCode = getArguments().getString("cityCode");
        type = getArguments().getInt("type", 0);
        projectInfo = (ProjectDetailBean.DataBean) getArguments().getSerializable("projectInfo");
        fieldType = getArguments().getInt("fieldType", 0);
        super.initData(savedInstanceState);
        // One slot per filter column.
        intsChecked = new int[4];

        mTextViews = new TextView[]{itemTypeTv1, itemTypeTv2, itemTypeTv3, itemTypeTv4};
        mRelativeLayouts = new RelativeLayout[]{itemTypeRl1, itemTypeRl2, itemRl3, itemTypeRl4};
        for (int i = 0; i < mTextViews.length; i++) {
            setItemClickListener(mRelativeLayouts[i], mTextViews[i], i);
        }
        filterState = 0;
        // Type 100 shows the area column and hides the saved-address panels. reverseGeocode acts
        // only when cityCode and both coordinates are non-empty, and then labels column 0 with the
        // nearest POI name.
        if (type == 100) {
            reverseGeocode();
            itemTypeRl1.setVisibility(View.VISIBLE);
            layoutChangeLocation.setVisibility(View.GONE);
            layoutLocation.setVisibility(View.GONE);
        } else {
            itemTypeRl1.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the column's starting label and a debounced click. The click highlights the label with
     * an up arrow and records it in currentTextView so dismissListener and event 1044 can restore
     * it. Then it acts by position: 0 opens LocationActivity with the last picked PoiInfo, and 1
     * to 3 open a pull-down popup anchored on itemTypeLl.
     */
    private void setItemClickListener(RelativeLayout rl, final TextView textView, final int position) {
        ViewUtils3.setTextSafe(textView, mFilterName[position]);
        ViewUtils3.setDebouncedClick(rl, v -> {
            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_666666_100));
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.mipmap.up_orange), null);
            currentTextView = textView;
            if (position == 0) {
                LocationActivity.start(activity, mPoiInfo);
            } else if (position == 1) {
                ArrayList<String> list = new ArrayList<>();
                list.add("");
                list.add("");
                list.add("");
                // Open-state mapping: index 0 gives openFlag 3, which is omitted from the request,
                // with filterState 0. Index 1 gives openFlag 1 and index 2 gives openFlag 0, and
                // both mark the list as filtered.
                SearchHelper.showTradingPullPop(activity, itemTypeLl, list, intsChecked[position], bean -> {
                    intsChecked[position] = bean.getCurrentPosition();
                    if (bean.getCurrentPosition() == 0) {
                        openFlag = 3;
                        filterState = 0;
                    } else if (bean.getCurrentPosition() == 1) {
                        openFlag = 1;
                        filterState = 1;
                    } else if (bean.getCurrentPosition() == 2) {
                        openFlag = 0;
                        filterState = 1;
                    }
                    ViewUtils3.setTextSafe(mTextViews[position], bean.getName());
                    // Skipped while cityCode is empty, so a choice made before a city is resolved
                    // only changes the fields and the label, and applies on the next request.
                    if (!TextUtils.isEmpty(cityCode)) requestPurchaseList(true);

                }, dismissListener);
            } else if (position == 2) {
                ArrayList<String> list = new ArrayList<>();
                list.add("");
                list.add("");
                SearchHelper.showTradingPullPop(activity, itemTypeLl, list, intsChecked[position], bean -> {
                    intsChecked[position] = bean.getCurrentPosition();
                    ViewUtils3.setTextSafe(mTextViews[position], bean.getName());
                    // The chosen index itself becomes positionSorting and price sorting is
                    // cleared. For example, picking index 1 sends positionSorting=1 with no
                    // priceSorting.
                    positionSorting = bean.getCurrentPosition();
                    priceSorting = -1;
                    filterState = 1;
                    if (!TextUtils.isEmpty(cityCode)) requestPurchaseList(true);

                }, dismissListener);
            } else if (position == 3) {
                ArrayList<String> list = new ArrayList<>();
                list.add("");
                list.add("");
                SearchHelper.showTradingPullPop(activity, itemTypeLl, list, intsChecked[position], bean -> {
                    intsChecked[position] = bean.getCurrentPosition();
                    ViewUtils3.setTextSafe(mTextViews[position], bean.getName());
                    // Index 0 maps to priceSorting 1 and any other index maps to 0, the reverse of
                    // the index; distance sorting is cleared.
                    if (bean.getCurrentPosition() == 0) {
                        priceSorting = 1;
                    } else {
                        priceSorting = 0;
                    }
                    positionSorting = -1;
                    filterState = 1;
                    if (!TextUtils.isEmpty(cityCode)) requestPurchaseList(true);

                }, dismissListener);
            }
        });
    }

    /**
     * Starting labels for the four columns, applied by setItemClickListener before any choice is
     * made.
     */
    String[] mFilterName = new String[]{"", "", "", ""};

    @Override
    protected MultiTypeAdapter createAdapter() {
        // fieldType must already be read from the arguments at this point, since the holder is
        // built with it.
        SelectiveHolder selectiveHolder = new SelectiveHolder(activity, fieldType);
        selectiveHolder.setListener(new SelectiveHolder.SelectiveActionListener() {
            @Override
            public void onMoreClick(PurchaseCouponsBean.DataBean dataBean) {
                //查看详情
                Intent intent = new Intent(activity, AbsorptionFieldDetailActivity.class);
                // The detail screen receives type, fieldType and the site id under these keys.
                intent.putExtra("type", type);
                intent.putExtra("fieldType", fieldType);
                intent.putExtra("siteId", dataBean.getId());
                startActivity(intent);
            }

            @Override
            public void onToThisClick(PurchaseCouponsBean.DataBean dataBean) {
                //到此地消纳
                HashMap<String, Object> extra = new HashMap<>();
                // Site data for whoever subscribes to the posted event. districtCode is the
                // fragment's current cityCode, not a value from the row, and type is sent as a
                // string.
                extra.put("siteId", dataBean.getId());
                extra.put("siteName",dataBean.getSiteName());
                extra.put("siteAddress",dataBean.getSiteAddress());
                extra.put("districtCode",cityCode);
                extra.put("longitude",dataBean.getSiteLng());
                extra.put("latitude",dataBean.getSiteLat());

                extra.put("type", type+"");
                extra.put("shoulder", dataBean.getShoulder());
                extra.put("phone", dataBean.getPhone());
                EventMessage eventMessage;
                // Type 10 posts code 1060 and every other type posts 1052. The post is not sticky,
                // so only subscribers registered at this moment receive it before the activity
                // finishes.
                if (type == 10) {
                    eventMessage = new EventMessage(1060);
                } else {
                    eventMessage = new EventMessage(1052);
                }
                eventMessage.setParams(extra);
                EventBus.getDefault().post(eventMessage);
                activity.finish();

            }

            @Override
            public void onVoucherClick(PurchaseCouponsBean.DataBean dataBean) {
                // Opens the voucher screen with the same type, fieldType and site id.
                PurchaseVoucherActivity.start(activity, type, fieldType, dataBean.getId());
            }
        });



        return AdapterFactory.getInstance().createSelectiveAdapter(activity, selectiveHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /**
     * Last area picked through event 1044, handed to LocationActivity on the next area click; null
     * when the current location was chosen.
     */
    PoiInfo mPoiInfo;

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Pull-to-refresh goes through loadList with isRefreshing false, so a missing city or
        // missing coordinates triggers location first.
        loadList(false);

    }

    //加载列表数据
    private void loadList(boolean isRefreshing) {
        // All three values are needed for a request; if any is empty, the device is located first.
        // For types other than 100, this also happens when the saved-address result has not
        // arrived yet.
        if (!TextUtils.isEmpty(cityCode) && !TextUtils.isEmpty(currentLat) && !TextUtils.isEmpty(currentLng)) {
            requestPurchaseList(isRefreshing);
            hideLoading();
        } else {
            locateAndLoad(isRefreshing);
        }
    }


    /**
     * Restores the grey down arrow on whichever column opened the popup; it relies on
     * currentTextView having been set by a column click.
     */
    SearchHelper.DismissCallback dismissListener = new SearchHelper.DismissCallback() {
        @Override
        public void onDismissed() {
            currentTextView.setTextColor(ContextCompat.getColor(activity, R.color.color_666666_100));
            currentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.mipmap.down_gray), null);
        }
    };

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        // Other types request the saved address with empty params; the getSaveAddressDetail
        // observer then fills city and coordinates and loads the list.
        if (type == 100) {//商城才有区域选择,默认显示为当前位置,其他情况传空
            loadList(true);
        } else {
            HashMap<String, Object> params = new HashMap<>();
            viewModel.saveAddressDetail(AppSession.getCachedValue(), params);
        }


    }


    /**
     * Builds the query from the filter fields and leaves out sentinel values. For example,
     * openFlag 1, priceSorting 0 and positionSorting -1 give openFlag=1 and priceSorting=0, plus
     * currentLng, currentLat and cityCode, which are sent even when empty.
     */
    private void requestPurchaseList(boolean isRefreshing) {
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
        params.put("currentLng", currentLng);
        params.put("currentLat", currentLat);
        params.put("cityCode", cityCode);
        viewModel.loadPurchaseCoupons(AppSession.getCachedValue(), params, isRefreshing);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // A null result, null data and an empty list all show the same empty state, chosen by
        // filterState: unfiltered gets the city-level message and icon, filtered gets the
        // no-results one.
        viewModel.getPurchaseCoupons().observe(this, new Observer<PurchaseCouponsBean>() {
            @Override
            public void onChanged(@Nullable PurchaseCouponsBean purchaseCouponsBean) {
                if (purchaseCouponsBean == null || purchaseCouponsBean.getData() == null) {
                    if (filterState == 0) {
                        showEmptyWithIcon("当前城市暂无入驻消纳场", R.mipmap.no_city_site, 0);
                    } else {
                        showEmptyWithIcon("暂无筛选结果", R.mipmap.new_empty, 0);
                    }
                } else {
                    if (purchaseCouponsBean.getData().isEmpty()) {
                        if (filterState == 0) {
                            showEmptyWithIcon("当前城市暂无入驻消纳场", R.mipmap.no_city_site, 0);
                        } else {
                            showEmptyWithIcon("暂无筛选结果", R.mipmap.new_empty, 0);
                        }
                    } else {
                        showList();
                        updateList(purchaseCouponsBean.getData());
                    }

                }
            }
        });
        // Saved-address results set the panel labels, replace city and coordinates, and reload
        // with the current filter fields. This is the load path for types other than 100 and for
        // the address saved by event 1107; a null result or null data changes nothing.
        viewModel.getSaveAddressDetail().observe(this, new Observer<saveAddressDetailResult>() {
            @Override
            public void onChanged( saveAddressDetailResult dataBean) {

                if (dataBean != null && dataBean.getData() != null) {
                    if (dataBean.getData().getType() == 1) {
                        tv_location_type.setText("");
                        tv_change_location.setText("");
                    } else {
                        tv_location_type.setText("");
                        tv_change_location.setText("");
                    }
                    tv_location_name.setText(dataBean.getData().getAddressName());
                    tv_location_address.setText(dataBean.getData().getAddressDetail());
                    currentLng = dataBean.getData().getCurrentLng();
                    currentLat = dataBean.getData().getCurrentLat();
                    // The city code is stored in its string form through String.valueOf.
                    cityCode = String.valueOf(dataBean.getData().getCityCode());
                    requestPurchaseList(true);
                }

            }
        });
    }

    /**
     * sticky = true also delivers the latest sticky event of this type posted before the fragment
     * subscribed. MAIN runs the handler on the main thread, so the Handler created below binds to
     * the main looper.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void handleEvent(EventMessage eventMessage) {

        super.handleEvent(eventMessage);
        // Code 1044 carries the chosen PoiInfo under "area", its cityCode, and whether the current
        // location was picked. The column label's colour and arrow are reset first.
        if (eventMessage.getCode() == 1044) {
            PoiInfo poiInfo = eventMessage.getData().getParcelable("area");
            boolean isNowLocation = eventMessage.getData().getBoolean("isNowLocation", false);
            currentTextView.setTextColor(ContextCompat.getColor(activity, R.color.color_7b8196));
            currentTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.mipmap.down_gray), null);
            // Work happens only when the area name differs from column 0's label. The list view is
            // restored, city and coordinates are replaced, the distance and price labels and sorts
            // are cleared, and filterState is reset, while openFlag keeps its value.
            if (!mTextViews[0].getText().toString().equals(poiInfo.getName())) {
                fragmentListIc.setVisibility(View.VISIBLE);
                seekFailedLl.setVisibility(View.GONE);
                ViewUtils3.setTextSafe(mTextViews[0], poiInfo.getName());
                cityCode = eventMessage.getData().getString("cityCode");
                currentLat = poiInfo.getLocation().latitude + "";
                currentLng = poiInfo.getLocation().longitude + "";
                ViewUtils3.setTextSafe(mTextViews[2], "");
                ViewUtils3.setTextSafe(mTextViews[3], "");
                positionSorting = -1;
                priceSorting = -1;
                filterState = 0;
                if (!TextUtils.isEmpty(cityCode)) requestPurchaseList(true);

            }
            // Runs whether or not the area changed: choosing the current location relabels column
            // 0 and forgets mPoiInfo, otherwise the picked POI is kept for LocationActivity.
            if (isNowLocation) {
                ViewUtils3.setTextSafe(mTextViews[0], getString(R.string.str_now_location));
                mPoiInfo = null;
            } else {
                mPoiInfo = poiInfo;
            }

        }
        // Code 1107 stores the new address and, after 200 ms, saves it with fixed values openFlag
        // 1, priceSorting 0 and positionSorting 0. The fragment's own filter fields are not
        // changed, and the result reaches the getSaveAddressDetail observer, which reloads with
        // them.
        if (eventMessage.getCode() == 1107&&projectInfo==null) {
            currentLat = eventMessage.getData().getString("latitude");
            currentLng = eventMessage.getData().getString("longitude");
            cityCode = eventMessage.getData().getString("cityCode");
            addressName = eventMessage.getData().getString("addressName");
            addressDetail = eventMessage.getData().getString("addressDetail");
            locationType = eventMessage.getData().getString("type");
            new Handler().postDelayed(() -> {
                HashMap<String, Object> params = new HashMap<>();
                params.put("openFlag", 1);
                params.put("priceSorting", 0);
                params.put("positionSorting", 0);
                params.put("currentLng", currentLng);
                params.put("currentLat", currentLat);
                params.put("cityCode", cityCode);
                params.put("addressName", addressName);
                params.put("addressDetail", addressDetail);
                params.put("type", locationType);
                viewModel.saveAddressDetail(AppSession.getCachedValue(), params);
            }, 200);

        }

    }

    /**
     * tv_change_location opens SelectLocationActivity, passing type.
     */
    @OnClick({R.id.tv_change_location, R.id.reload_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_location:
                //跳转到选择位置界面
                openActivity(SelectLocationActivity.class, type);
                break;
        }
    }

    @Override
    protected void onEmptyData() {

    }


    @Override
    public void onDestroyView() {
        // geoCoder is set only when reverseGeocode got past its guard, so it is destroyed only if
        // present, before the base view teardown.
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        super.onDestroyView();
    }

    // 定位后按当前位置加载列表
    private void locateAndLoad(boolean isRefreshing) {
        // Requires location services to be on and the permission check to pass; otherwise it shows
        // the failure view. On a fix with both province and city, it maps them to a cityCode
        // through CityCodeUtil, labels column 0 as the current location, stores the coordinates
        // and requests the list.
        if (PermissionUtils2.isLocationEnabled((Context) activity) && PermissionUtils2.hasPermissions(activity, new String[]{})) {
            LocationHelper helper = new LocationHelper(3000);
            helper.startLocation(new LocationHelper.Callback() {
                @Override
                public void onLocated(BDLocation location) {
                    // A null fix returns without stopping the helper.
                    if (location == null) return;
                    String newPro = location.getProvince();
                    String newCity = location.getCity();
                    if (TextUtils.isEmpty(newCity) || TextUtils.isEmpty(newPro)) {
                        showLocationFailed();
                    } else {
                        cityCode = CityCodeUtil.getCityCode(newPro, newCity, activity);
                        // A null or empty code from CityCodeUtil is treated like a missing city.
                        if (TextUtils.isEmpty(cityCode)) {
                            showLocationFailed();
                            return;
                        }
                        fragmentListIc.setVisibility(View.VISIBLE);
                        seekFailedLl.setVisibility(View.GONE);
                        ViewUtils3.setTextSafe(mTextViews[0], getString(R.string.str_now_location));
                        currentLat = "" + location.getLatitude();
                        currentLng = "" + location.getLongitude();
                        requestPurchaseList(isRefreshing);
                        hideLoading();
                        // The helper is stopped only after a successful request.
                        helper.stopLocation();
                    }

                }
            });
        } else {
            hideLoading();
            showLocationFailed();
        }
    }

    /**
     * Stops the refresh indicator, swaps the list container for the failure layout and clears
     * column 0's label. It is used for disabled location, failed permissions, a fix without
     * province or city, and an unmapped city.
     */
    private void showLocationFailed() {
        setRefreshing(false);
        fragmentListIc.setVisibility(View.GONE);
        seekFailedLl.setVisibility(View.VISIBLE);
        ViewUtils3.setTextSafe(mTextViews[0], "");
    }

    /**
     * Names column 0 after the first POI returned for currentLat/currentLng. A null result, an
     * error or an empty POI list leaves the label unchanged. The GeoCoder is kept in geoCoder so
     * onDestroyView can release it.
     */
    private void reverseGeocode() {
        if (TextUtils.isEmpty(cityCode) || TextUtils.isEmpty(currentLat) || TextUtils.isEmpty(currentLng)) {
            return;
        }
        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR
                        || result.getPoiList() == null || result.getPoiList().isEmpty()) {
                    return;
                }
                ViewUtils3.setTextSafe(mTextViews[0], result.getPoiList().get(0).getName());
            }
        });
        // Coordinates are stored as strings and parsed back to doubles, latitude first as LatLng
        // takes them.
        LatLng latLng = new LatLng(Double.parseDouble(currentLat), Double.parseDouble(currentLng));
        ReverseGeoCodeOption option = new ReverseGeoCodeOption().location(latLng).pageNum(0);
        geoCoder.reverseGeoCode(option);
    }


    /**
     * Created by reverseGeocode and released in onDestroyView.
     */
    GeoCoder geoCoder = null;

}
