/*
 * Shows a paged list of absorption sites for one city. The list reloads when a location fix first
 * yields a city code, when the user confirms filters, on refresh and on scrolling to the end.
 * Every load goes through requestList, which packs the shared filter fields, cityCode and pageNo
 * into a query map for the view model. dataObserver receives the result, sets pageState for
 * onLoadMore and either fills the list or shows an empty state chosen by filterActive.
 * onViewClicked sends toolbar taps to other screens or to the filter popup, and handleEvent lets
 * an event replace cityCode.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.data.bean.TextBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.AbsorptionFieldDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.ClearingFieldOrderActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.SearchAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.SelectiveEliminationFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.SiteCouponListActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.AbsorptionFieldHolder;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.SiteFilterPopup;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消纳场
 **/
public class AbsorptionFieldFragment extends BaseListFragment<AbsorptionViewModel> {

    /**
     * Views bound by the companion binding class, which also sends clicks from several of them to
     * onViewClicked.
     */
    @BindView(R.id.screen_tv)
    TextView screenTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.purchase_voucher)
    TextView purchaseVoucher;
    @BindView(R.id.voucher_record)
    TextView voucherRecord;
    /**
     * Created on the first tap of the filter text and reused for every later tap.
     */
    SiteFilterPopup filterPopup;

    @BindView(R.id.root_rl)
    LinearLayout rootRl;


    /**
     * Created in startLocating; its listener writes cityCode and triggers the first load for that
     * city.
     */
    private LocationHelper locationHelper;
    private List<String> cityNames;
    /**
     * Stays empty until a location fix or a city event supplies a code, and is sent empty in any
     * request made before then.
     */
    private String cityCode = "";
    /**
     * These three filter values start at 0 and are sent with every request; only a confirmed
     * filter popup changes them.
     */
    private int couponType = 0;
    private int businessStatus = 0;
    private int capacity = 0;
    private int filterActive = 0;  //0全部 1筛选
    /**
     * True until a location fix resolves to a non-empty city code; later fixes are then ignored so
     * they don't reset the list.
     */
    private boolean needLocate = true;

    public static AbsorptionFieldFragment newInstance() {
        AbsorptionFieldFragment fragment = new AbsorptionFieldFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_absorption_field;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        setStatusHeight(rootRl);
        cityNames = new ArrayList<>();
        startLocating();
    }

    /**
     * Builds the helper with 3000 as its constructor argument and registers the listener. While
     * needLocate holds, each fix turns province and city into a code. Only a non-empty code clears
     * needLocate, leaves filter mode, returns to page 1 and reloads without a loading indicator.
     */
    private void startLocating() {
        locationHelper = new LocationHelper(3000);
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation msg) {
                if (msg == null) return;
                String province = msg.getProvince();
                String city = msg.getCity();
                if (needLocate) {
                    // cityCode is overwritten even when the lookup returns empty, so a failed
                    // lookup leaves it empty and the next fix tries again.
                    cityCode = CityCodeUtil.getCityCode(province, city, context);
                    if (!TextUtils.isEmpty(cityCode)) {
                        needLocate = false;
                        filterActive = 0;
                        pageNo = 1;
                        requestList(true);
                    }
                }
            }
        });
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        AbsorptionFieldHolder absorptionFieldHolder = new AbsorptionFieldHolder(context);
        // A tapped site opens only if ViewUtils3.checkConfirm passes; the detail screen then
        // receives the site id under "siteId".
        absorptionFieldHolder.setOnSiteSelectListener(new AbsorptionFieldHolder.OnSiteSelectListener() {
            @Override
            public void onSiteSelected(MoreAbsorptionFieldBean.DataBean.MySiteListBean siteBean) {
                if (!ViewUtils3.checkConfirm(context)) {
                    return;
                }
                Intent intent = new Intent(context, AbsorptionFieldDetailActivity.class);
                intent.putExtra("siteId", siteBean.getId());
                startActivity(intent);
            }
        });
        MultiTypeAdapter adapter = AdapterFactory.getInstance().createAbsorptionFieldAdapter(context, absorptionFieldHolder);
        return adapter;
    }

    /**
     * 用于处理RecyclerView的布局
     */
    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void onFirstVisible() {
        // The first load shows the loading indicator, unlike the location and filter reloads,
        // which pass true.
        requestList(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestList(false);
    }

    /**
     * Requests one page of 10 with the current filters and city, and passes noShowLoading straight
     * to the view model. Callers set pageNo first: 1 for a fresh list, or one past the last loaded
     * page.
     */
    private void requestList(boolean noShowLoading) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("businessStatus", businessStatus);
        map.put("couponType", couponType);
        map.put("capacity", capacity);
        map.put("cityCode", cityCode);
        viewModel.loadAbsorptionField(AppSession.getCachedValue(), map, noShowLoading);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // pageState is 1 only after a result whose page count exceeds the page just loaded, so
        // scrolling past the last page sends nothing.
        if (pageState == 1) {
            pageNo++;
            requestList(false);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getAbsorptionField().observe(this, new Observer<AbsorptionFieldBean>() {
            @Override
            public void onChanged(@Nullable AbsorptionFieldBean absorptionFieldBean) {
                // A null bean, null data or null result list all go to the same empty-state branch
                // below as an empty list does.
                if (absorptionFieldBean != null && absorptionFieldBean.getData() != null && absorptionFieldBean.getData().getQueryResult() != null) {
                    if (absorptionFieldBean.getData().getQueryResult().isEmpty()) {
                        // The message depends on the last reload: with filterActive 0 it says
                        // there are no sites; with 1 it says the filter found nothing, on a grey
                        // background.
                        if (filterActive == 0) {
                            showEmptyWithIcon("暂无消纳场", R.mipmap.no_given_site, 0);
                        } else {
                            showEmptyWithIcon("无筛选结果", R.mipmap.new_empty, R.color.color_F8F8F8);
                        }
                        return;
                    }
                    // Example: with pageCount 3, loading pageNo 2 sets pageState 1 so load-more
                    // may fetch page 3; after page 3 it becomes 0.
                    if (absorptionFieldBean.getData().getPageCount() > pageNo) {
                        pageState = 1;
                    } else {
                        pageState = 0;
                    }
                    updateList(absorptionFieldBean.getData().getQueryResult());
                    showList();
                } else {
                    if (filterActive == 0) {
                        showEmptyWithIcon("暂无消纳场", R.mipmap.no_given_site, 0);
                    } else {
                        showEmptyWithIcon("无筛选结果", R.mipmap.new_empty, R.color.color_F8F8F8);
                    }
                }
            }
        });
    }

    /**
     * Arrow icons for the filter text, loaded once on the first click and then reused. Their
     * bounds are set because setCompoundDrawables draws them at their current bounds.
     */
    private Drawable downArrowDrawable;
    private Drawable upArrowDrawable;

    @OnClick({R.id.clearing_order_tv, R.id.purchase_voucher, R.id.screen_rl, R.id.screen_tv, R.id.search_ll, R.id.voucher_record})
    public void onViewClicked(View view) {
        // Every button shares these guards: a rapid second tap or a failed confirmation check
        // drops the click before anything opens.
        if (ClickUtils.isFastClick()) return;
        if (!ViewUtils3.checkConfirm(context)) return;
        if (null == downArrowDrawable) {
            downArrowDrawable = getResources().getDrawable(R.mipmap.down_gray);
            downArrowDrawable.setBounds(0, 0, downArrowDrawable.getMinimumWidth(), downArrowDrawable.getMinimumHeight());
        }
        if (null == upArrowDrawable) {
            upArrowDrawable = getResources().getDrawable(R.mipmap.up_orange);
            upArrowDrawable.setBounds(0, 0, upArrowDrawable.getMinimumWidth(), upArrowDrawable.getMinimumHeight());
        }
        switch (view.getId()) {
            case R.id.clearing_order_tv:
                openActivity(ClearingFieldOrderActivity.class);
                break;
            case R.id.purchase_voucher://采购券
                // The current cityCode goes to the voucher and search screens so they work on the
                // same city as the list.
                Intent intent = new Intent(context, SelectiveEliminationFieldActivity.class);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);

                break;
            // There is no break here, so a screen_rl tap falls through and opens the same search
            // screen as search_ll.
            case R.id.screen_rl:
                //搜索
            case R.id.search_ll:
                //搜索
                Intent intent1 = new Intent(context, SearchAbsorptionFieldActivity.class);
                intent1.putExtra("cityCode", cityCode);
                startActivity(intent1);
                break;
            case R.id.screen_tv:
                //筛选
                if (filterPopup == null) {
                    filterPopup = new SiteFilterPopup(context);
                    filterPopup.setOnConfirmListener(new SiteFilterPopup.OnConfirmListener() {

                        @Override
                        public void onConfirm(List<TextBean> busList, List<TextBean> sourceList, List<TextBean> connectList) {
                            // Each list sets its filter from its first checked item and stops; if
                            // no item is checked, the previous value is kept.
                            for (int i = 0; i < busList.size(); i++) {
                                if (busList.get(i).isCheck()) {
                                    businessStatus = busList.get(i).getValue();
                                    break;
                                }
                            }
                            for (int i = 0; i < sourceList.size(); i++) {
                                if (sourceList.get(i).isCheck()) {
                                    // Source choice 1 is sent as capacity 15 and choice 2 as 16;
                                    // any other value, such as 0, is sent unchanged.
                                    if (sourceList.get(i).getValue() == 1) {
                                        capacity = 15;
                                    } else if (sourceList.get(i).getValue() == 2) {
                                        capacity = 16;
                                    } else {
                                        capacity = sourceList.get(i).getValue();
                                    }
                                    break;
                                }
                            }
                            for (int i = 0; i < connectList.size(); i++) {
                                if (connectList.get(i).isCheck()) {
                                    couponType = connectList.get(i).getValue();
                                    break;
                                }
                            }
                            // Marks the list as filtered, so an empty result shows the filter
                            // message, and restarts at page 1 without a loading indicator.
                            filterActive = 1;
                            pageNo = 1;
                            requestList(true);
                        }
                    });
                    filterPopup.setOnDismissListener(new android.widget.PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // Restores the down arrow and grey text however the popup is closed.
                            screenTv.setCompoundDrawables(null, null, downArrowDrawable, null);
                            screenTv.setTextColor(getResources().getColor(R.color.color_7b8196));
                        }
                    });
                }
                // Shows the up arrow and orange text while the popup is open.
                screenTv.setCompoundDrawables(null, null, upArrowDrawable, null);
                screenTv.setTextColor(getResources().getColor(R.color.color_fa8c16));
                filterPopup.showAsDropDown(screenTv);
                break;

            case R.id.voucher_record://采购券记录
                openActivity(SiteCouponListActivity.class);
                break;


        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message == null) return;
        // Code 105 carries the chosen city under the "city" key, and its id becomes cityCode as a
        // string. The list is not reloaded here; the next request uses the new code. Other codes
        // are ignored.
        switch (message.getCode()) {
            case 105:
                GetOpenedCityListBean.DataBean.OpenedCityListBean cityBean = (GetOpenedCityListBean.DataBean.OpenedCityListBean) message.getData().get("city");
                cityCode = cityBean.getCityId() + "";
                break;
        }
    }
}
