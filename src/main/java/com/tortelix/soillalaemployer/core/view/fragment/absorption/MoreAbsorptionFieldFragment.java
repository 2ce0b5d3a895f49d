/*
 * Shows a pull-to-refresh list of sites for one project, with four filter buttons that exclude
 * each other and a search entry. initView reads cityCode, projectId, type and fieldType from the
 * arguments. fieldType then decides two things: what a row tap does (open the site detail when 0,
 * or post the site on EventBus and close the activity when 1), and which empty-state text appears.
 * loadData turns the current openFlag and expireFilter into a request map for OrderViewModel.
 * dataObserver receives the result, switches between the list and the empty view, and ends the
 * refresh.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.AbsorptionFieldDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.SearchAbsorptionFieldActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.SiteCouponListActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.AbsorptionFieldHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.SwipeRecyclerView;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trecyclerview.multitype.MultiTypeAdapter;
import com.trecyclerview.multitype.ItemList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MoreAbsorptionFieldFragment extends AbsLifecycleFragment<OrderViewModel> {

    private List<String> names;
    /**
     * Sent as districtCode when a site is picked and as cityCode to the search screen; loadData
     * never puts it in the list request.
     */
    private String cityCode = "";
    /**
     * When empty, loadData sends no projectId; otherwise it is parsed to an int, so "12" goes out
     * as 12.
     */
    private String projectId = "";
    /**
     * 0 while the whole filter is selected and 1 for any other filter; it is only read to choose
     * the empty-state text when fieldType is 0.
     */
    private int filterState = 0;
    /**
     * The value 3 is never sent: loadData adds openFlag to the request only when it is 0 or 1.
     */
    private int openFlag = 3;//3:全部;1:开工;0:停工
    /**
     * Sent as a string in the picked-site map and as an int to the search screen; the value 10
     * selects event code 1060 instead of 1052.
     */
    private int type = 0;
    private int fieldType = 0;  //0:电子消纳券;1:选择消纳场
    /**
     * Like openFlag, the default 0 is left out of the request, while 1 and 2 are sent as isExpire.
     */
    private int expireFilter = 0;//是否到期：0-全部,1-已过期,2-未过期

    @BindView(R.id.whole_tv)
    TextView wholeTv;
    @BindView(R.id.normal_business_tv)
    TextView normalBusinessTv;
    @BindView(R.id.business_suspended_tv)
    TextView businessSuspendedTv;
    @BindView(R.id.has_expired_tv)
    TextView hasExpiredTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.voucher_record)
    TextView voucherRecord;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeRecyclerView recyclerView;
    /**
     * Built in initRecyclerView by AdapterFactory around an AbsorptionFieldHolder, whose select
     * callback handles row taps.
     */
    MultiTypeAdapter adapter;
    @BindView(R.id.empty_text)
    TextView empty_text;
    @BindView(R.id.empty_icon)
    ImageView empty_icon;
    @BindView(R.id.action_text)
    TextView action_text;
    @BindView(R.id.emptyView)
    View emptyView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more_absorption_field;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        if (getArguments() != null) {
            cityCode = getArguments().getString("cityCode");
            projectId = getArguments().getString("projectId");
            type = getArguments().getInt("type", 0);
            fieldType = getArguments().getInt("fieldType", 0);
        }
        showLoading();
        if (fieldType == 0) {
            voucherRecord.setVisibility(View.VISIBLE);
        } else {
            voucherRecord.setVisibility(View.GONE);
        }
        // Resets the filter to whole (openFlag 3, expireFilter 0, filterState 0) and gives wholeTv
        // the darker color and the other three buttons the lighter one, the same state the whole
        // button sets on click.
        openFlag = 3;
        expireFilter = 0;
        wholeTv.setTextColor(getResources().getColor(R.color.color_333333));
        normalBusinessTv.setTextColor(getResources().getColor(R.color.color_999999));
        businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_999999));
        hasExpiredTv.setTextColor(getResources().getColor(R.color.color_999999));
        names = new ArrayList<>();
        filterState = 0;
        initRecyclerView();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadData(true);
    }

    @Override
    protected void onRetry() {
        loadData(false);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        AbsorptionFieldHolder holder = new AbsorptionFieldHolder(activity);
        adapter = AdapterFactory.getInstance().createAbsorptionFieldAdapter(activity, holder);
        recyclerView.setAdapter(adapter);
        // loadData sends no page parameter, so with load more switched off each request fetches
        // the list for the current filters in one go.
        refreshLayout.setEnableLoadMore(false);
        // onLoadMore only ends the load more without fetching; only onRefresh reloads data.
        refreshLayout.setOnRefreshListener((OnRefreshListener) new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // With fieldType 0, a tap opens the site detail screen by siteId. With fieldType 1, only
        // sites whose isExpire is 2 can be picked: isExpire 1 shows a toast and keeps the screen
        // open, and any other value does nothing.
        holder.setOnSiteSelectListener((bean) -> {
            if (fieldType == 0) {
                Intent intent = new Intent(activity, AbsorptionFieldDetailActivity.class);
                intent.putExtra("siteId", bean.getId());
                startActivity(intent);
            } else if (fieldType == 1) {
                if (bean.getIsExpire() == 1) {
                    ToastUtils.showShortToast("该消纳场已到期，无法使用");
                } else if (bean.getIsExpire() == 2) {
                    // The picked site is sent as a raw map inside an EventMessage, with cityCode
                    // stored under districtCode and type as a string. For example, type 10 becomes
                    // "10" with message code 1060; any other type uses 1052.
                    HashMap map = new HashMap();
                    map.put("siteId", bean.getId());
                    map.put("siteName", bean.getSiteName());
                    map.put("siteAddress", bean.getSiteAddress());
                    map.put("districtCode", cityCode);
                    map.put("longitude", bean.getSiteLng());
                    map.put("latitude", bean.getSiteLat());
                    map.put("type", type + "");
                    map.put("shoulder", bean.getShoulder());
                    map.put("phone", bean.getPhone());
                    EventMessage eventMessage;
                    if (type == 10) {
                        eventMessage = new EventMessage(1060);
                    } else {
                        eventMessage = new EventMessage(1052);
                    }
                    eventMessage.setParams(map);
                    org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
                    // The host activity is finished right after posting, so the list closes once a
                    // site is picked.
                    activity.finish();
                }
            }
        });
    }

    /**
     * Builds the request from the filter fields and leaves out the defaults. With projectId "12",
     * openFlag 1 and expireFilter 2, the map is {projectId=12, openFlag=1, isExpire=2}; the whole
     * filter with an empty projectId sends an empty map. The result comes back through the
     * observer set up in dataObserver, not as a return value.
     */
    private void loadData(boolean isShowLoad) {
        HashMap<String, Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(projectId)) {
            map.put("projectId", Integer.parseInt(projectId));
        }
        if (openFlag != 3) {
            map.put("openFlag", openFlag);
        }
        if (expireFilter != 0) {
            map.put("isExpire", expireFilter);
        }
        viewModel.loadMoreAbsorption(map, isShowLoad);
    }

    /**
     * An empty list shows the empty view, clears the adapter and reaches refreshLayout.finishRefresh().
     * A null bean, data or list shows the empty view and still reaches finishRefresh().
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getMoreAbsorptionField().observe(this, new Observer<MoreAbsorptionFieldBean>() {
            @Override
            public void onChanged(@Nullable MoreAbsorptionFieldBean moreAbsorptionFieldBean) {
                // The empty and non-empty branches differ only in the updateEmptyView argument;
                // both pass the list to refreshComplete with true.
                if (moreAbsorptionFieldBean != null && moreAbsorptionFieldBean.getData() != null && moreAbsorptionFieldBean.getData().getMySiteList() != null) {
                    if (moreAbsorptionFieldBean.getData().getMySiteList().isEmpty()) {
                        updateEmptyView(true);
                        recyclerView.refreshComplete(new ItemList(moreAbsorptionFieldBean.getData().getMySiteList()), true);
                    } else {
                        updateEmptyView(false);
                        recyclerView.refreshComplete(new ItemList(moreAbsorptionFieldBean.getData().getMySiteList()), true);
                    }
                } else {
                    updateEmptyView(true);
                }
                // Called after every emission, so a refresh started from onRefresh stops whatever
                // the response holds.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Switches between the list and emptyView. For an empty result the text depends on the state:
     * fieldType 0 with filterState 0 gets the no-voucher message, and fieldType 0 with filterState
     * 1 gets the no-filter-results message, both without a button. Any other fieldType gets the
     * purchase message with a button.
     */
    private void updateEmptyView(boolean isEmpty) {
        if (!isEmpty) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            if (fieldType == 0) {
                if (filterState == 0) {//0-全部
                    showEmptyView("暂无电子消纳券", "", R.mipmap.no_order);
                } else {//1-筛选
                    showEmptyView("暂无筛选结果", "", R.mipmap.new_empty);
                }
            } else {
                showEmptyView("您暂时没有可用的消纳券，可及时购买～", "前往购买", R.mipmap.no_given_site);
            }
        }
    }

    /**
     * An empty btnText hides action_text; otherwise a tap on it posts EventMessage 1105. The click
     * listener is replaced on every call. A res of 0 keeps whatever icon is already shown.
     */
    protected void showEmptyView(String text, String btnText, int res) {
        emptyView.setVisibility(View.VISIBLE);
        empty_text.setText(text);
        action_text.setText(btnText);
        action_text.setVisibility(TextUtils.isEmpty(btnText) ? View.GONE : View.VISIBLE);
        action_text.setOnClickListener((v) -> {
            EventMessage eventMessage = new EventMessage(1105);
            org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
        });
        if (res != 0) {
            empty_icon.setImageResource(res);
        }
    }

    @OnClick({R.id.whole_tv, R.id.normal_business_tv, R.id.business_suspended_tv, R.id.has_expired_tv, R.id.search_ll, R.id.voucher_record})
    public void onViewClicked(View view) {
        // A fast repeat click, or a false result from ViewUtils3.checkConfirm(activity), returns
        // before any filter state changes.
        if (com.lorvinix.util.ClickUtils.isFastClick()) {
            return;
        }
        if (!ViewUtils3.checkConfirm(activity)) {
            return;
        }
        switch (view.getId()) {
            case R.id.whole_tv:
                // expireFilter is 0 only while whole is selected, because every other filter sets
                // it to 1 or 2; so this reloads only when switching from another filter.
                if (expireFilter != 0) {
                    wholeTv.setTextColor(getResources().getColor(R.color.color_333333));
                    normalBusinessTv.setTextColor(getResources().getColor(R.color.color_999999));
                    businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_999999));
                    hasExpiredTv.setTextColor(getResources().getColor(R.color.color_999999));
                    openFlag = 3;
                    expireFilter = 0;
                    filterState = 0;
                    loadData(true);
                }
                break;
            case R.id.normal_business_tv:
                // Only this button sets openFlag to 1, so a repeat tap does nothing. This filter
                // also sends isExpire 2, limiting results to sites that have not expired.
                if (openFlag != 1) {
                    wholeTv.setTextColor(getResources().getColor(R.color.color_999999));
                    normalBusinessTv.setTextColor(getResources().getColor(R.color.color_333333));
                    businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_999999));
                    hasExpiredTv.setTextColor(getResources().getColor(R.color.color_999999));
                    openFlag = 1;
                    expireFilter = 2;
                    filterState = 1;
                    loadData(true);
                }
                break;
            case R.id.business_suspended_tv:
                // Same guard as the previous case, but keyed on openFlag 0; this filter also sends
                // isExpire 2.
                if (openFlag != 0) {
                    wholeTv.setTextColor(getResources().getColor(R.color.color_999999));
                    normalBusinessTv.setTextColor(getResources().getColor(R.color.color_999999));
                    businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_333333));
                    hasExpiredTv.setTextColor(getResources().getColor(R.color.color_999999));
                    openFlag = 0;
                    expireFilter = 2;
                    filterState = 1;
                    loadData(true);
                }
                break;
            case R.id.has_expired_tv:
                // Sets openFlag back to 3, so only isExpire=1 is sent for this filter.
                if (expireFilter != 1) {
                    wholeTv.setTextColor(getResources().getColor(R.color.color_999999));
                    normalBusinessTv.setTextColor(getResources().getColor(R.color.color_999999));
                    businessSuspendedTv.setTextColor(getResources().getColor(R.color.color_999999));
                    hasExpiredTv.setTextColor(getResources().getColor(R.color.color_333333));
                    expireFilter = 1;
                    openFlag = 3;
                    filterState = 1;
                    loadData(true);
                }
                break;
            case R.id.search_ll:
                // The search screen receives the same four values this fragment read from its
                // arguments.
                Intent intent = new Intent(activity, SearchAbsorptionFieldActivity.class);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("projectId", projectId);
                intent.putExtra("type", type);
                intent.putExtra("fieldType", fieldType);
                startActivity(intent);
                break;
            case R.id.voucher_record:
                // Reachable only when fieldType is 0, because initView hides voucherRecord
                // otherwise.
                openActivity(SiteCouponListActivity.class);
                break;
            default:
                break;
        }
    }
}
