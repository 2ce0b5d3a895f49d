/*
 * Searches orders as the user types and shows the results as a paged list taken from
 * BaseListActivity. Each edit is debounced for 800 ms on a Handler. After that, onRefresh builds a
 * query from searchText, projectId, pageNo and pageSize and asks OrderViewModel for orders. The
 * observers set up in dataObserver add each page to the list and advance pageNo. Row callbacks
 * send republish, stop and modify requests, and their results come back through observers that
 * either open PublishMapActivity or refresh the list.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.view.activity.home.PublishMapActivity;
import com.tortelix.soillalaemployer.core.view.fragment.order.holder.OrderItemHolder;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * @describe 订单搜索页面
 */

public class OrderSearchActivity extends BaseListActivity<OrderViewModel> implements TextWatcher {
    @BindView(R.id.earch_detele_iv)
    ImageView earchDeteleIv;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lay)
    LinearLayout lay;

    /**
     * Latest text from the search box. afterTextChanged writes it, and both the delayed runnable
     * and loadSearchResults read it.
     */
    String searchText = "";
    /**
     * Read from the "projectId" extra, defaulting to 0. A value of 0 means results are not
     * filtered by project.
     */
    private int projectId;
    /**
     * Order picked for republishing. The row callback sets it before the token request, so the
     * token observer can pass it on. It stays 0 until some row asks to publish again.
     */
    private long orderId;

    @Override
    public int getStatusBarHeight() {
        return super.getStatusBarHeight();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        hideTitleBar();
        setStatusBarTransparent();
        // The status bar was just made transparent, so unless the base class reports a full-screen
        // bar, the root layout is padded down by the bar's height.
        if (!isStatusBarFullScreen()) {
            lay.setPadding(0, getStatusBarHeight(), 0, 0);
        }
        projectId = getIntent().getIntExtra("projectId", 0);
        EditTextUtils.showSoftInput(searchEt);
        searchEt.addTextChangedListener(this);
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        OrderItemHolder holder = new OrderItemHolder(context);
        holder.setPublishListener(new OrderItemHolder.OnPublishAgainListener() {
            @Override
            public void onPublishAgain(long oId) {
                // This is stored first because the token result arrives later, in an observer that
                // reads this field to decide how to open PublishMapActivity.
                orderId = oId;
                viewModel.loadTokenResult(AppSession.getCachedValue());
            }
        });
        holder.setActionListener(new OrderItemHolder.OnStopActionListener() {
            @Override
            public void onStopCallCar(String orderId) {
                showLoading();
                viewModel.submitOrderCode(AppSession.getCachedValue(), orderId);
            }

            @Override
            public void onStopProject(String orderId) {
                // The modify request carries only the order id under "id". Its result reaches the
                // getModifyResult observer, which hides the loading view and refreshes.
                HashMap<String, Object> map = new HashMap<>();
                map.put("id", orderId);
                showLoading();
                viewModel.submitModifyRequest(AppSession.getCachedValue(), map);
            }
        });
        return AdapterFactory.getInstance().createOrderItemAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @OnClick({R.id.earch_detele_iv, R.id.tv_cancel})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.earch_detele_iv:
                // Clearing the text fires afterTextChanged, which schedules a search with an empty
                // searchText. The runnable then does nothing, so the old results stay on screen.
                searchEt.setText("");
                searchEt.requestFocus();
                earchDeteleIv.setVisibility(View.GONE);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    private Handler searchHandler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Empty text never sends a request. Non-empty text shows the earchDeteleIv clear
            // button and restarts the list through onRefresh.
            if (!TextUtils.isEmpty(searchText)) {
                earchDeteleIv.setVisibility(View.VISIBLE);
                onRefresh();
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removes a pending search so the runnable cannot reach views or the view model once the
        // activity is destroyed.
        searchHandler.removeCallbacks(searchRunnable);
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // debounce: search only after typing pauses
        if (searchRunnable != null) {
            // Cancelling the earlier post means only the last edit in a burst searches. For
            // example, typing "ab" with 300 ms between keys drops the task for "a", and one search
            // for "ab" runs 800 ms after the second key.
            searchHandler.removeCallbacks(searchRunnable);
        }
        searchText = s.toString();
        searchHandler.postDelayed(searchRunnable, 800);
    }

    @Override
    protected void loadData() {
        loadSearchResults();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadSearchResults();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadSearchResults();
    }

    private void loadSearchResults() {
        HashMap<String, Object> map = new HashMap<>();
        // The same flag value goes with every search. projectId is added only when non-zero, and
        // "search" always carries searchText, even when it is empty.
        map.put("tabFlag", 6);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        if(projectId!=0){
            map.put("projectId",projectId);
        }
        map.put("search", searchText);
        // The last argument is true only for a plain load. For a refresh or a load-more,
        // refreshing or loadingMore is set, so it is false.
        viewModel.loadNewOrder(AppSession.getCachedValue(), map, !loadingMore && !refreshing);
    }

    @Override
    protected void dataObserver() {
        viewModel.getNewOrderInfor().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleOrderResult((NewOrderInfor) o);
            }

            public void handleOrderResult(@Nullable NewOrderInfor newOrderInfor) {
                // Responses with no data or no result list are ignored, and the list is left as it
                // was.
                if (newOrderInfor != null && newOrderInfor.getData() != null && newOrderInfor.getData().getQueryResult() != null) {
                    List<NewOrderInfor.DataBean.QueryResultBean> list = newOrderInfor.getData().getQueryResult();
                    if (list.isEmpty()) {
                        showEmptyStyled("未找到相关记录", R.mipmap.iv_order_search,0);
                    } else {
                        // pageNo advances on each non-empty page, so the next load-more asks for
                        // the following page. With pageNo 1 and pageCount 3, pageNo becomes 2 and
                        // hasNext 1. Once pageNo reaches 3, hasNext becomes 0 and pageNo stays at
                        // 3.
                        if (pageNo < newOrderInfor.getData().getPageCount()) {
                            pageNo++;
                            hasNext = 1;
                        } else {
                            hasNext = 0;
                        }
                        showList();
                        addItems(list);
                    }

                }
            }
        });
        viewModel.getTokenResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object baseBean) {
                handlePublishResult((BaseBean) baseBean);
            }

            public void handlePublishResult(@Nullable BaseBean baseBean) {
                // A non-zero orderId means a row asked to publish again, so the order id and
                // isReleaseAgain 1 are passed. Otherwise PublishMapActivity opens without extras.
                // The token result itself is not read.
                if (orderId != 0L) {
                    Intent intent = new Intent(context, PublishMapActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("isReleaseAgain", 1);
                    startActivity(intent);
                } else {
                    openActivity(PublishMapActivity.class);
                }
            }
        });
        viewModel.getOrderOperateResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object requestResultBean) {
                onRequestSucceeded((RequestResultBean) requestResultBean);
            }

            public void onRequestSucceeded(@Nullable RequestResultBean requestResultBean) {
                onRefresh();
            }
        });
        // Hides the loading view shown by onStopProject, then reloads the list from the first step
        // of refresh.
        viewModel.getModifyResult().observe(this, baseBean -> {
            hideLoading();
            onRefresh();
        });
    }

}
