/*
 * Shows a paged, filterable list of clearing field orders for the cached session and opens a
 * detail screen for a tapped order. Every load goes through requestOrders, which sends pageNo, a
 * fixed page size of 10 and the current orderFlag to the view model. dataObserver receives each
 * result, sets hasNext, and either adds the items or shows an empty state. onResume resets the
 * filter and page and reloads; pull-to-refresh and the filter popup reload with the current
 * filter; onLoadMore advances pageNo only while hasNext is 1.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.ClearingFieldOrderBean;
import com.tortelix.soillalaemployer.core.data.bean.TextBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.ClearingFieldOrderHolder;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.widget.pop.TextListPopup;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClearingFieldOrderActivity extends BaseListActivity<AbsorptionViewModel> {


    /**
     * Filter value sent as orderFlag. It is set by the popup and reset to 0 in onResume. 0 is the
     * popup's first entry, and it also decides which empty message dataObserver shows.
     */
    private int orderFlag = 0;
    private int pendingFlag = 0;

    @BindView(R.id.screen_tv)
    TextView screenTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;


    List<TextBean> filterItems;
    /**
     * Built on the first tap of screen_tv together with filterItems and then reused, so the check
     * state of the items lives inside this one popup instance.
     */
    TextListPopup filterPopup;

    /**
     * Arrow icons for screen_tv. Each is loaded once with its bounds set, because
     * setCompoundDrawables only draws drawables that have bounds.
     */
    private Drawable downDrawable;
    private Drawable upDrawable;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initTitleBar();
        setTitleText("消纳场订单");
        // The title bar search icon and the search_ll row both open the same search screen.
        this.setRightIcon(R.mipmap.search, v -> openActivity(SearchClearingOrderActivity.class));

    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        ClearingFieldOrderHolder holder = new ClearingFieldOrderHolder(context);
        // Tapping an order passes its id as a string extra named orderId, which the detail screen
        // reads back with getStringExtra.
        holder.setOnOrderSelectListener(entity ->
                startActivity(new Intent(context, ClearingFieldOrderDetailActivity.class)
                        .putExtra("orderId", entity.getId() + "")));

        return AdapterFactory.getInstance().createClearingFieldOrderAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_clearing_field_order;
    }


    @Override
    protected void loadData() {
        requestOrders(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestOrders(false);
    }


    /**
     * loading is passed to the view model unchanged, and only the onResume reload sets it to true.
     * pageNo and hasNext come from the base list activity.
     */
    private void requestOrders(boolean loading) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("pageNo", pageNo);
        paramsMap.put("pageSize", 10);
        paramsMap.put("orderFlag", orderFlag);
        viewModel.loadClearingFieldOrder(AppSession.getCachedValue(), paramsMap, loading);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Because of this reset, coming back from the detail or search screen shows page 1 of the
        // unfiltered list again.
        orderFlag = 0;
        pageNo = 1;

        requestOrders(true);
    }

    protected boolean isSwipeEnabled() {
        return true;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Example: with pageCount 3, the observer sets hasNext to 1 after pages 1 and 2, so this
        // moves on to pages 2 and 3. After page 3, 3 > 3 is false, so further scrolls request
        // nothing.
        if (hasNext == 1) {
            pageNo++;
            requestOrders(false);
        }
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getClearingFieldOrder().observe(this, o -> {
            ClearingFieldOrderBean value = o;
            // A null response, missing data or a missing queryResult is treated like an empty
            // page.
            if (value != null && value.getData() != null && value.getData().getQueryResult() != null) {
                if (value.getData().getQueryResult().isEmpty()) {
                    // orderFlag 0 means no filter, so the empty state says there are no orders.
                    // Any other value says the filter matched nothing.
                    if (orderFlag == 0) {
                        showEmptyStyled("暂无订单", R.mipmap.no_order, R.color.color_f5f5f5);
                    } else {
                        showEmptyStyled("无筛选结果", R.mipmap.new_empty, R.color.color_f5f5f5);
                    }
                } else {
                    if (value.getData().getPageCount() > pageNo) {
                        hasNext = 1;
                    } else {
                        hasNext = 0;
                    }
                    addItems(value.getData().getQueryResult());
                    showList();
                }
            } else {
                if (orderFlag == 0) {
                    showEmptyStyled("暂无订单", R.mipmap.no_order, R.color.color_f5f5f5);
                } else {
                    showEmptyStyled("无筛选结果", R.mipmap.new_empty, R.color.color_f5f5f5);
                }
            }
        });
    }

    @OnClick({R.id.screen_tv, R.id.search_ll})
    public void onViewClicked(View view) {
        // Taps that ClickUtils reports as too fast are dropped before any branch runs.
        if (ClickUtils.isFastClick()) return;

        switch (view.getId()) {
            case R.id.search_ll:
                openActivity(SearchClearingOrderActivity.class);
                break;
            case R.id.screen_tv:
                if (filterPopup == null) {
                    if (downDrawable == null) {
                        downDrawable = getResources().getDrawable(R.mipmap.down_gray);
                        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                    }
                    if (upDrawable == null) {
                        upDrawable = getResources().getDrawable(R.mipmap.up_orange);
                        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
                    }

                    // The values 0, 1 and 2 are sent as orderFlag. The first entry starts checked,
                    // which matches the initial orderFlag of 0.
                    filterItems = new ArrayList<>();
                    TextBean quan = new TextBean();
                    quan.setCheck(true);
                    quan.setText("全部");
                    quan.setValue(0);
                    TextBean daifaquan = new TextBean();
                    daifaquan.setCheck(false);
                    daifaquan.setText("待发券");
                    daifaquan.setValue(1);
                    TextBean yifaquan = new TextBean();
                    yifaquan.setCheck(false);
                    yifaquan.setText("已发券");
                    yifaquan.setValue(2);

                    filterItems.add(quan);
                    filterItems.add(daifaquan);
                    filterItems.add(yifaquan);

                    filterPopup = new TextListPopup(context, filterItems);

                    // Choosing an item stores its value and reloads through onRefresh with that
                    // filter.
                    filterPopup.setOnItemListener(bean -> {
                        orderFlag = bean.getValue();
                        onRefresh();
                    });

                    // Dismissing the popup restores the down arrow; the up arrow is set again just
                    // before each showing below.
                    filterPopup.setOnDismissListener(() -> {
                        screenTv.setCompoundDrawables(null, null, downDrawable, null);
                        screenTv.setTextColor(getResources().getColor(R.color.color_666666_100));
                    });

                }
                screenTv.setCompoundDrawables(null, null, upDrawable, null);
                screenTv.setTextColor(getResources().getColor(R.color.color_666666_100));
                filterPopup.showAsDropDown(view);
                break;
            default:
                break;
        }
    }

}
