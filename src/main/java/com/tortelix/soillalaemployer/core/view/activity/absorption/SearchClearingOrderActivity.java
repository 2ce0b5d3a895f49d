/*
 * Search screen for clearing orders. The typed keyword is sent as siteName to AbsorptionViewModel,
 * along with pageNo, a page size of 10, orderFlag and the value from AppSession.getCachedValue().
 * The observer renders each response: it sets hasNext from the returned page count, then either
 * fills the list or shows the empty-result view. Keyboard search restarts at page 1 with a loading
 * indicator, while refresh and load-more request without it. Tapping an order opens its detail
 * screen, passing the order id as a string.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.ClearingFieldOrderBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.adapter.ClearingFieldOrderHolder;
import com.tortelix.soillalaemployer.core.vm.AbsorptionViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.EditTextHelper;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

/**
 * 搜索清运订单
 */
public class SearchClearingOrderActivity extends BaseListActivity<AbsorptionViewModel> {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.earch_detele_iv)
    ImageView earchDeteleIv;
    @BindView(R.id.cancels_tv)
    TextView cancelsTv;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * 要搜索的关键词
     */
   private String keyword3 = "";
    /**
     * Sent as orderFlag with every request; nothing in this class changes it from 0.
     */
    private int orderFlag = 0;


    @Override
    protected boolean isStatusBarFullScreen() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_clearing_order;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        hideTitleBar();
        setStatusHeight(ll);
        EditTextUtils.initInput(searchEt);
        EditTextHelper.setOnSearchListener(this, searchEt, content -> {
            // Resetting pageNo to 1 before the request makes each new keyword start from the first
            // page rather than from the page the previous query reached.
            keyword3 = content;
            pageNo=1;
            requestData(true);
        });
    }


    @Override
    protected MultiTypeAdapter createAdapter() {
        ClearingFieldOrderHolder clearingFieldOrderHolder = new ClearingFieldOrderHolder(context);
        clearingFieldOrderHolder.setOnOrderSelectListener(new ClearingFieldOrderHolder.OnOrderSelectListener() {
            @Override
            public void onOrderSelected(ClearingFieldOrderBean.DataBean.QueryResultBean content) {
                // The id is turned into a string with + "", so 57 becomes "57"; the detail screen
                // receives the extra as a String.
                startActivity(new Intent(context,ClearingFieldOrderDetailActivity.class).putExtra("orderId", content.getId() + ""));
            }
        });
        return AdapterFactory.getInstance().createClearingFieldOrderAdapter(context, clearingFieldOrderHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    protected void loadData() {
        // The first load uses the empty keyword and the inherited pageNo, with no loading
        // indicator.
        requestData(false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestData(false);
    }

    /**
     * Every request sends the current pageNo with a fixed page size of 10. The first argument to
     * the ViewModel is the value cached in AppSession.
     */
    private void  requestData(boolean showLoading){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo", pageNo);
        map.put("pageSize", 10);
        map.put("siteName", keyword3);
        map.put("orderFlag", orderFlag);
        viewModel.loadClearingFieldOrder( AppSession.getCachedValue(), map,showLoading);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // pageNo only advances while hasNext is 1, which render sets from the server's page count.
        // Once the last page has arrived, load-more sends nothing.
        if (hasNext == 1) {
            pageNo++;
            requestData(false);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getClearingFieldOrder().observe(this, new Observer<ClearingFieldOrderBean>() {
            @Override
            public void onChanged(@Nullable ClearingFieldOrderBean clearingFieldOrderBean) {
                render(clearingFieldOrderBean);
            }

            public void render(@Nullable ClearingFieldOrderBean clearingFieldOrderBean) {
                // A null bean, null data or null result list gets the same empty-result view as an
                // empty list.
                if (clearingFieldOrderBean== null || clearingFieldOrderBean.getData() == null || clearingFieldOrderBean.getData().getQueryResult() == null){
                    showEmptyStyled("无搜索结果", R.mipmap.iv_order_search, R.color.color_F8F8F8);
                    return;
                }
                if (clearingFieldOrderBean.getData().getQueryResult().isEmpty()) {
                    showEmptyStyled("无搜索结果", R.mipmap.iv_order_search, R.color.color_F8F8F8);
                    return;
                }
                // hasNext compares the returned page count with the page just requested. With
                // pageCount 3, pageNo 2 gives 1, so there is more to load; pageNo 3 gives 0, so
                // onLoadMore stops.
                if (clearingFieldOrderBean.getData().getPageCount()>pageNo){
                    hasNext = 1;
                }else {
                    hasNext = 0;
                }
                addItems(clearingFieldOrderBean.getData().getQueryResult());
                showList();
            }
        });
    }


    @OnClick({R.id.earch_detele_iv, R.id.cancels_tv})
    public void onViewClicked(View view) {
        // A tap that ClickUtils.isFastClick reports as a fast repeat is ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.earch_detele_iv:
                // Clearing resets the text and keyword3 but sends no request, so the listed orders
                // stay until the next search or refresh.
                searchEt.setText("");
                keyword3= "";
                break;
            case R.id.cancels_tv:
                finish();
                break;
        }
    }
}
