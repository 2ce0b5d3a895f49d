/*
 * Shows a filterable list of sites for one city and returns the site the user picks to the screen
 * that opened it. The city code comes from the "cityCode" intent extra or, when that is empty,
 * from the first location fix. requestList turns the shared filter fields (openFlag, expireFlag)
 * and cityCode into a request map for OrderViewModel, and the LiveData observer in dataObserver
 * appends results or shows an empty state. Picking a site whose isExpire is 2 posts an
 * EventMessage with the site's id, name and coordinates on the default EventBus, then finishes.
 * The tab click handler rewrites the filter fields and text colours together before reloading.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.AbsorptionFieldHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SelectiveEliminationActivity extends BaseListActivity<OrderViewModel> {

    @BindView(R.id.whole_tv)
    TextView wholeTv;
    @BindView(R.id.normal_business_tv)
    TextView normalBusinessTv;
    @BindView(R.id.business_suspended_tv)
    TextView businessSuspendedTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    /**
     * Read from the "type" extra (default 0); the value 10 selects event code 1060 for the
     * selection message, and any other value selects 1052. It is also sent back as a string under
     * "type".
     */
    private int activityType;
    @BindView(R.id.voucher_record)
    TextView voucherRecord;
    @BindView(R.id.has_expired_tv)
    TextView hasExpiredTv;
    /**
     * Overwritten before the first request, either by parsing argCityCode in onResume or from the
     * location fix.
     */
    private int cityCode = 100000;
    LocationHelper locationHelper;
    /**
     * Starts true and is set false on the first location with a city; nothing sets it back, so
     * later fixes never trigger a reload.
     */
    boolean locating = true;
    private int filterMode = 0;// 0 非筛选 ，1 状态筛选
    /**
     * 消纳场营业状态 3 不传递则查询全部 0 暂停营业 1 正常营业
     */
    private int openFlag = 3;
    private int expireFlag = 0;//消纳场是否到期 0 不限 1 已到期 2 未到期
    /**
     * An empty value makes onResume locate the user instead; a non-empty value must parse as a
     * decimal int, or Integer.parseInt throws.
     */
    private String argCityCode = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_absorption_field;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getStringExtra returns null when the extra is absent; TextUtils.isEmpty in onResume
        // treats null like "".
        argCityCode = getIntent().getStringExtra("cityCode");
        activityType = getIntent().getIntExtra("type", 0);
        initTitleBar();
        setTitleText("选择消纳场");
        voucherRecord.setVisibility(View.GONE);
        voucherRecord.setText("用券\n记录");
        // Start on the "all" tab: openFlag 3 and expireFlag 0 both mean "do not send", so the
        // first request filters by city only.
        openFlag = 3;
        expireFlag = 0;
        wholeTv.setTextColor(getResources().getColor(R.color.color_333333));
        normalBusinessTv.setTextColor(getResources().getColor(R.color.color_999999));
        businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_999999));
        hasExpiredTv.setTextColor(getResources().getColor(R.color.color_999999));
        filterMode = 0;
    }

    /**
     * Each call builds a new LocationHelper and listener, and onResume calls this on every resume
     * when no city code was passed in.
     */
    private void locateCity() {
        locationHelper = new LocationHelper(0);
        locationHelper.addListener(new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                String provinceName = location.getProvince();
                // A fix with no city name is ignored, so the list stays unloaded until a fix with
                // a city arrives.
                if (!TextUtils.isEmpty(location.getCity())) {
                    // 只在首次拿到城市时请求列表
                    if (locating) {
                        locating = false;
                        // Converts the province and city names to a code through CityCodeUtil and
                        // parses it as an int.
                        cityCode = Integer.parseInt(CityCodeUtil.getCityCode(provinceName, location.getCity(), activity));
                        requestList(true);
                    }

                }

            }
        });
    }

    @Override
    protected MultiTypeAdapter createAdapter() {


        AbsorptionFieldHolder absorptionFieldHolder = new AbsorptionFieldHolder(context);
        // The adapter's row holder reports taps here, so site-selection rules live in this
        // activity, not in the holder.
        absorptionFieldHolder.setOnSiteSelectListener(new AbsorptionFieldHolder.OnSiteSelectListener() {
            @Override
            public void onSiteSelected(MoreAbsorptionFieldBean.DataBean.MySiteListBean siteBean) {
                // isExpire 1 only shows a toast and keeps the screen open; 2 returns the site; any
                // other value does nothing.
                if (siteBean.getIsExpire() == 1) {
                    ToastUtils.showShortToast("该消纳场已到期，无法使用");
                } else if (siteBean.getIsExpire() == 2) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("siteId", siteBean.getId());
                    params.put("siteName", siteBean.getSiteName());
                    params.put("longitude", siteBean.getSiteLng());
                    params.put("latitude", siteBean.getSiteLat());
                    params.put("type", activityType + "");
                    // Example: activityType 10 posts code 1060; activityType 0 posts 1052. The
                    // params map carries id, name, longitude, latitude and type in each case.
                    EventMessage eventMessage =  activityType == 10 ? new EventMessage(1060):new EventMessage(1052);
                    eventMessage.setParams(params);
                    EventBus.getDefault().post(eventMessage);
                    // handleEvent also finishes on codes 1060 and 1052, so screens registered on
                    // the bus can close this one with the same codes.
                    finish();
                }

            }
        });
        return AdapterFactory.getInstance().createAbsorptionFieldAdapter(context, absorptionFieldHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void loadData() {
        requestList(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestList(false);
    }

    /**
     * Builds the query from the current filters. Example: the "normal business" tab gives
     * {openFlag:1, isExpire:2, cityCode}; the "expired" tab omits openFlag (3) and gives
     * {isExpire:1, cityCode}.
     */
    private void requestList(boolean isShowLoading) {
        HashMap<String, Object> requestMap = new HashMap<>();
        // 3 is the "all" value for openFlag and is left out of the map rather than sent.
        if (openFlag != 3) {
            requestMap.put("openFlag", openFlag);
        }
        // expireFlag 0 means no expiry filter, so the key is only sent for 1 or 2.
        if (expireFlag != 0) {
            requestMap.put("isExpire", expireFlag);
        }
        requestMap.put("cityCode", cityCode);
        viewModel.loadMoreAbsorption(requestMap, isShowLoading);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A city passed in by the caller wins over location; locating only runs when the extra was
        // null or empty.
        if (TextUtils.isEmpty(argCityCode)) {
            locateCity();
        } else {
            cityCode = Integer.parseInt(argCityCode);
            requestList(true);
        }
    }

   @Override
   public void onLoadMore() {
       super.onLoadMore();
   }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // The raw Observer receives Object, and the value is cast to MoreAbsorptionFieldBean
        // before handling; a different type would throw ClassCastException.
        viewModel.getMoreAbsorptionField().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleMoreAbsorption((MoreAbsorptionFieldBean) o);
            }

            public void handleMoreAbsorption(@Nullable MoreAbsorptionFieldBean bean) {
                if (bean != null && bean.getData() != null && bean.getData().getMySiteList() != null) {
                    // An empty list and a missing list or data both lead to an empty state;
                    // filterMode picks the no-filter message or the no-results-for-filter message.
                    if (bean.getData().getMySiteList().isEmpty()) {
                        if (filterMode == 0) {
                            showEmptyStyled("暂无电子消纳券", R.mipmap.no_order, 0);
                        } else {
                            showEmptyStyled("暂无筛选结果", R.mipmap.new_empty, 0);
                        }
                        return;
                    }
                    showList();
                    addItems(bean.getData().getMySiteList());
                } else {
                    if (filterMode == 0) {
                        showEmptyStyled("暂无电子消纳券", R.mipmap.no_order, 0);
                    } else {
                        showEmptyStyled("暂无筛选结果", R.mipmap.new_empty, 0);
                    }
                }
            }
        });

    }

    @OnClick({R.id.whole_tv, R.id.normal_business_tv, R.id.business_suspended_tv, R.id.has_expired_tv, R.id.search_ll})
    public void onViewClicked(View view) {
        // Drops repeated taps that ClickUtils judges too close together.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // No tab or search action runs when ViewUtils3.checkConfirm(context) returns false.
        if (!ViewUtils3.checkConfirm(context)) {
            return;
        }
        switch (view.getId()) {
            case R.id.whole_tv:
                // Guarded on expireFlag because every other tab sets it non-zero; in the default
                // state (0) tapping "all" does nothing.
                if (expireFlag != 0) {
                    wholeTv.setTextColor(getResources().getColor(R.color.color_333333));
                    normalBusinessTv.setTextColor(getResources().getColor(R.color.color_999999));
                    businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_999999));
                    hasExpiredTv.setTextColor(getResources().getColor(R.color.color_999999));
                    openFlag = 3;
                    expireFlag = 0;
                    filterMode = 0;
                    requestList(true);

                }
                break;
            case R.id.normal_business_tv:
                // Open and not expired: openFlag 1 with expireFlag 2; tapping it again does
                // nothing.
                if (openFlag != 1) {
                    wholeTv.setTextColor(getResources().getColor(R.color.color_999999));
                    normalBusinessTv.setTextColor(getResources().getColor(R.color.color_333333));
                    businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_999999));
                    hasExpiredTv.setTextColor(getResources().getColor(R.color.color_999999));
                    openFlag = 1;
                    expireFlag = 2;
                    filterMode = 1;
                    requestList(true);
                }
                break;
            case R.id.business_suspended_tv:
                // Suspended sites are still limited to unexpired ones (expireFlag 2).
                if (openFlag != 0) {
                    wholeTv.setTextColor(getResources().getColor(R.color.color_999999));
                    normalBusinessTv.setTextColor(getResources().getColor(R.color.color_999999));
                    businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_333333));
                    hasExpiredTv.setTextColor(getResources().getColor(R.color.color_999999));
                    openFlag = 0;
                    expireFlag = 2;
                    filterMode = 1;
                    requestList(true);
                }
                break;

            case R.id.has_expired_tv:
                // Expired sites of any open state: openFlag is reset to 3 so it is left out of the
                // request.
                if (expireFlag != 1) {
                    wholeTv.setTextColor(getResources().getColor(R.color.color_999999));
                    normalBusinessTv.setTextColor(getResources().getColor(R.color.color_999999));
                    businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_999999));
                    hasExpiredTv.setTextColor(getResources().getColor(R.color.color_333333));
                    expireFlag = 1;
                    openFlag = 3;
                    filterMode = 1;
                    requestList(true);

                }
                break;
            case R.id.search_ll:
                // Passes cityCode as an int extra, together with fieldType 1.
                Intent intentSearch = new Intent(activity, SearchAbsorptionFieldActivity.class);
                intentSearch.putExtra("cityCode", cityCode);
                intentSearch.putExtra("fieldType", 1);
                startActivity(intentSearch);
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        // Closes this screen when a site selection is posted with either code.
        if (eventMessage.getCode() == 1060 || eventMessage.getCode() == 1052) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

}
