/*
 * Shows the user's coupon records with purchased and used totals, filtered by one month or by a
 * start and end date. The date picker screen returns the filter through onActivityResult, which
 * sets one filter style, clears the other and refreshes. loadCoupons sends the shared page and
 * search fields, and the LiveData observer updates the totals, advances pageNo and sets hasNext
 * from the reply's page count. Load-more stops once hasNext is 0.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.SiteCouponListBean;
import com.tortelix.soillalaemployer.core.view.activity.DateChooseActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.SiteCouponListHolder;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

/**
 * 用券记录
 */
public class SiteCouponListActivity extends BaseListActivity<AbsorptionViewModel> {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_on)
    TextView tvOn;

    String searchMonth = "";//    搜索时间（月）
    String searchStartDate = "";//    搜索时间（开始时间）
    String searchEndDate = "";//    搜索时间（结束时间）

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
        setTitleText("用券记录");
        // Starts on the current month (yyyy-MM), and the same DateUtils value is both shown and sent.
        tvTime.setText(DateUtils.getCurrentMonth());
        searchMonth = DateUtils.getCurrentMonth();
        // The first request is made directly here, with the current month set and both date-range
        // fields empty.
        loadCoupons();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        SiteCouponListHolder siteCouponListHolder = new SiteCouponListHolder(context);
        return AdapterFactory.getInstance().createSiteCouponListAdapter(context, siteCouponListHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }
    @Override
    public int getLayoutId() {
        return com.tortelix.soillalaemployer.R.layout.activity_site_coupon_list;
    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Request code 1002 is the only one handled in onActivityResult.
        startActivityForResult(new Intent(context, DateChooseActivity.class), 1002);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick usually returns no intent, so the filter and list stay as they were.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && requestCode == 1002) {
            String searchType = data.getStringExtra("searchType");
            String startDate = data.getStringExtra("startDate");
            String endDate = data.getStringExtra("endDate");
            // searchType is a number string that is shifted by one: "0" gives case 1 (date range)
            // and "1" gives case 2 (month); any other value is ignored.
            switch (Integer.valueOf(searchType) + 1) {
                // Range mode: both dates are shown on two lines and searchMonth is cleared, so
                // only the range is sent.
                case 1:
                    searchStartDate = startDate;
                    searchEndDate = endDate;
                    tvTime.setText(searchStartDate + "\n" + searchEndDate);
                    searchMonth = "";
                    onRefresh();
                    break;
                // Month mode: the month comes from startDate, and both range fields are cleared so
                // they cannot combine with it.
                case 2:
                    searchMonth = startDate;
                    tvTime.setText(searchMonth);
                    searchStartDate = "";
                    searchEndDate = "";
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    protected void loadData() {
        loadCoupons();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadCoupons();
    }

    @Override
    public void onLoadMore() {
        // Checked before super.onLoadMore, so once the last page has arrived no load-more state is
        // entered and no request is sent.
        if (hasNext == 0) {
            return;
        }
        super.onLoadMore();
        loadCoupons();
    }

    private void loadCoupons() {
        HashMap<String, Object> requestMap = new HashMap<>();
        // All three search fields are always sent; the inactive filter style goes as empty
        // strings.
        requestMap.put("pageNo",pageNo);
        requestMap.put("pageSize",pageSize);
        requestMap.put("searchMonth", searchMonth);
        requestMap.put("searchStartDate", searchStartDate);
        requestMap.put("searchEndDate", searchEndDate);
        // The loading indicator shows only for plain loads, not during a pull-to-refresh or a
        // load-more that already shows its own progress.
        viewModel.loadSiteCouponList(AppSession.getCachedValue(), requestMap, !refreshing&&!loadingMore);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getSiteCouponList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleBean((SiteCouponListBean) o);
            }

            public void handleBean(@Nullable SiteCouponListBean bean) {
                if (bean != null && bean.getData() != null) {
                    SiteCouponListBean.DataBean dataBean = bean.getData();
                    // The totals are updated from every reply, even when the page of records is
                    // empty.
                    tvPay.setText("购买" + dataBean.getPurchaseSiteCouponCount() + "张");
                    tvOn.setText("已使用" + dataBean.getConsumptionSiteCouponCount() + "张");
                        if (bean.getData().getJxcSiteCouponVoList() != null && bean.getData().getJxcSiteCouponVoList().getQueryResult() != null && bean.getData().getJxcSiteCouponVoList().getQueryResult().size() > 0) {
                            SiteCouponListBean.DataBean.JxcSiteCouponVoListBean couponVoList = dataBean.getJxcSiteCouponVoList();
                            // pageNo is advanced here once a page arrives. Example: pageCount 3,
                            // pageNo 1 gives pageNo 2 and hasNext 1; when pageNo reaches 3,
                            // hasNext becomes 0.
                            if(pageNo < couponVoList.getPageCount()){
                                pageNo++;
                                hasNext = 1;
                            } else {
                                hasNext = 0;
                            }
                            showList();
                            addItems(couponVoList.getQueryResult());
                        } else {
                            // Runs when the record list is null or empty; the totals set above
                            // still show.
                            showEmptyStyled("暂无用券记录", R.mipmap.no_given_site, 0);
                        }

                }
            }
        });
    }
}
