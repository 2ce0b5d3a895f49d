/*
 * Shows a paged list of sites for the city code passed in the intent, loaded through
 * AbsorptionViewModel and rendered by a MultiTypeAdapter. loadSites builds every request from
 * pageNo and three filter values. The LiveData observer sets hasNext from the page count, then
 * either appends the page or shows an empty view whose text depends on screened. onResume restarts
 * at page 1 with screened cleared, onLoadMore advances pageNo only while hasNext is 1, and
 * confirming the filter popup stores new filter values and reloads from page 1. The other buttons
 * open the search, coupon record, coupon purchase and order screens.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.AbsorptionFieldHolder;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.widget.pop.SiteFilterPopup;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消纳场列表
 */
public class AbsorptionFieldActivity extends BaseListActivity<AbsorptionViewModel> {
    /**
     * All seven view fields are assigned by AbsorptionFieldActivity_ViewBinding, which also routes
     * the clickable ones to onViewClicked.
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
    @BindView(R.id.dt_rl)
    LinearLayout dtRl;
    /**
     * Loaded on the first click and given bounds there, because setCompoundDrawables draws a
     * drawable only within the bounds already set on it.
     */
    private Drawable upDrawable;
    private Drawable downDrawable;

    /**
     * 当前城市code
     */
    private String cityCode = "";
    /**
     * Created on the first filter click and reused afterwards; its confirm and dismiss listeners
     * are attached only at creation.
     */
    SiteFilterPopup filterPopup;

    /**
     * Sent with every request and starting at 0. Only the popup's confirm changes them, and
     * onResume leaves them as they are, so a resumed list still uses the last confirmed filter.
     */
    private int couponType = 0;
    private int businessStatus = 0;
    private int capacity = 0;
    private List<String> items;
    /**
     * Picks the empty view: 0 gives the no-sites message, and 1 (set on filter confirm, cleared in
     * onResume) gives the no-results message.
     */
    private int screened = 0;//是否按条件筛选

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // getStringExtra returns null when the extra is absent, replacing the empty default;
        // cityCode then goes as is into every request and into the search and purchase intents.
        cityCode = getIntent().getStringExtra("cityCode");
        initTitleBar();
        setTitleText("消纳场");
        setTitleRightText("消纳场订单");
        items = new ArrayList<>();
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick returning true means the tap came too soon after the previous one,
                // so it is ignored.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                openActivity(ClearingFieldOrderActivity.class);
            }
        });
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        AbsorptionFieldHolder holder = new AbsorptionFieldHolder(context);
        // Tapping a site opens its detail screen with the site's id as the siteId extra.
        holder.setOnSiteSelectListener(new AbsorptionFieldHolder.OnSiteSelectListener() {
            @Override
            public void onSiteSelected(MoreAbsorptionFieldBean.DataBean.MySiteListBean bean) {
                Intent intent = new Intent(context, AbsorptionFieldDetailActivity.class);
                intent.putExtra("siteId", bean.getId());
                startActivity(intent);
            }
        });
        return AdapterFactory.getInstance().createAbsorptionFieldAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void loadData() {
        // The initial load uses whatever pageNo holds, without a loading dialog.
        loadSites(false);
    }

    @Override
    public void onRefresh() {
        // After the base refresh, the list is reloaded quietly with the current pageNo.
        super.onRefresh();
        loadSites(false);
    }

    private void loadSites(boolean needDialog) {
        // Example: after confirming a filter whose checked capacity option has value 2, page 1 is
        // requested with pageSize 10, capacity 16, the chosen businessStatus and couponType, and
        // cityCode.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 10);
        params.put("businessStatus", businessStatus);
        params.put("couponType", couponType);
        params.put("capacity", capacity);
        params.put("cityCode", cityCode);
        // The response comes back through getAbsorptionField, observed in dataObserver, not as a
        // return value.
        viewModel.loadAbsorptionField(AppSession.getCachedValue(), params, needDialog);
    }

    @Override
    protected void onResume() {
        // Runs on first display and on every return from a screen opened here, so the list
        // restarts at page 1 with a dialog and with the unfiltered empty message.
        super.onResume();
        screened = 0;
        pageNo = 1;
        loadSites(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // hasNext is set by the observer from the last response; while it is 0, further scrolling
        // sends no request.
        if (hasNext == 1) {
            pageNo++;
            loadSites(false);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getAbsorptionField().observe(this, new Observer<AbsorptionFieldBean>() {
            @Override
            public void onChanged(@Nullable AbsorptionFieldBean absorptionFieldBean) {
                // A null bean, data or queryResult is handled like an empty page.
                if (absorptionFieldBean != null && absorptionFieldBean.getData() != null && absorptionFieldBean.getData().getQueryResult() != null) {
                    if (absorptionFieldBean.getData().getQueryResult().isEmpty()) {
                        if (screened == 0) {
                            showEmptyView("暂无消纳场", R.mipmap.no_given_site, 0);
                        } else {
                            showEmptyView("无筛选结果", R.mipmap.no_screening_results, R.color.color_F8F8F8);
                        }
                    } else {
                        // More pages exist only while pageCount exceeds the current page:
                        // pageCount 3 with pageNo 2 sets hasNext to 1, and with pageNo 3 it sets
                        // 0.
                        if (absorptionFieldBean.getData().getPageCount() > pageNo) {
                            hasNext = 1;
                        } else {
                            hasNext = 0;
                        }
                        // The page's items are added to the adapter, and the content view replaces
                        // any empty view.
                        addItems(absorptionFieldBean.getData().getQueryResult());
                        showContent();
                    }
                } else {
                    if (screened == 0) {
                        showEmptyView("暂无消纳场", R.mipmap.no_given_site, 0);
                    } else {
                        showEmptyView("无筛选结果", R.mipmap.no_screening_results, R.color.color_F8F8F8);
                    }
                }
            }
        });
    }

    @OnClick({R.id.purchase_voucher, R.id.screen_rl, R.id.screen_tv, R.id.search_ll, R.id.voucher_record})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (downDrawable == null) {
            downDrawable = getResources().getDrawable(R.mipmap.down_gray);
            downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
        }
        if (upDrawable == null) {
            upDrawable = getResources().getDrawable(R.mipmap.up_orange);
            upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        }
        switch (view.getId()) {
            // Both the filter row and the search box open the search screen with the current
            // cityCode.
            case R.id.screen_rl:
            case R.id.search_ll:
                Intent intent = new Intent(context, SearchAbsorptionFieldActivity.class);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
                break;
            case R.id.voucher_record:
                openActivity(SiteCouponListActivity.class);
                break;
            case R.id.purchase_voucher://购买消纳券
                Intent intent1 = new Intent(context, SelectiveEliminationFieldActivity.class);
                intent1.putExtra("cityCode", cityCode);
                startActivity(intent1);
                break;
            case R.id.screen_tv://筛选
                if (filterPopup == null) {
                    filterPopup = new SiteFilterPopup(this);
                    // In each of the three option lists the first checked entry wins; a list with
                    // nothing checked keeps the previous value of its field.
                    filterPopup.setOnConfirmListener((list, list1, list2) -> {//确定的结果
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isCheck()) {
                                businessStatus = list.get(i).getValue();
                                break;
                            }
                        }
                        for (int i = 0; i < list1.size(); i++) {
                            if (list1.get(i).isCheck()) {
                                // Capacity options 1 and 2 are sent as 15 and 16; any other value
                                // is sent unchanged, so 3 stays 3.
                                if (list1.get(i).getValue() == 1) {
                                    capacity = 15;
                                } else if (list1.get(i).getValue() == 2) {
                                    capacity = 16;
                                } else
                                    capacity = list1.get(i).getValue();
                                break;
                            }
                        }
                        for (int i = 0; i < list2.size(); i++) {
                            if (list2.get(i).isCheck()) {
                                couponType = list2.get(i).getValue();
                                break;
                            }
                        }

                        // screened switches the empty message to no-results, and pageNo restarts
                        // at 1 before the reload with a dialog.
                        screened = 1;
                        pageNo = 1;
                        //按照条件筛选了
                        loadSites(true);
                    });
                    // Dismissal restores the gray down arrow and the text color that showing the
                    // popup replaced.
                    filterPopup.setOnDismissListener(() -> {
                        screenTv.setCompoundDrawables(null, null, downDrawable, null);
                        screenTv.setTextColor(getResources().getColor(R.color.color_7b8196));
                    });

                }
                // While the popup is open the label shows the orange up arrow; the popup is
                // anchored below screenTv.
                screenTv.setCompoundDrawables(null, null, upDrawable, null);
                screenTv.setTextColor(getResources().getColor(R.color.color_fa8c16));
                filterPopup.showAsDropDown(screenTv);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_absorption_field;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }

}
