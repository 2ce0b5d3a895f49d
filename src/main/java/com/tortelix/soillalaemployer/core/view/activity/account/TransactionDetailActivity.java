/*
 * Shows a paged list of account trade records that can be narrowed by a date range or a single
 * month, by a trade type code and by an income or expense direction. The filters live in fields,
 * and each filter change calls requestTradeList, which turns the current fields into a request map
 * and asks AccountViewModel to load a page. The date filter comes back from DateChooseActivity
 * through onActivityResult under request code 1002. The type and direction filters are picked in
 * two popups. Pages arrive through the LiveData observer registered in dataObserver, which sets
 * hasNext from the page count and either appends the records or shows the empty state.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.ExchangeDetailInfor;
import com.tortelix.soillalaemployer.core.data.bean.TradeRecordListBean;
import com.tortelix.soillalaemployer.core.view.activity.DateChooseActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.TransactionListHolder;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.widget.TransactionDetailPop;
import com.tortelix.soillalaemployer.widget.pop.TransactionTypePop;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * 交易明细
 */
public class TransactionDetailActivity extends BaseListActivity<AccountViewModel> {




    /**
     * Holds the data bean of the most recent response; each page the observer receives replaces
     * it.
     */
    private ExchangeDetailInfor.DataBean exchangeDetail=null;
    /**
     * startTime and endTime are set only by a range search and cleared by a month search; when
     * unused they are still sent as empty strings.
     */
    String startTime = "";
    String endTime = "";
    @BindView(R.id.select_month)
    TextView selectMonth;
    @BindView(R.id.screen_tv)
    TextView screenTv;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;


    /**
     * The month value for a month search; cleared when a range search is chosen, so only one date
     * mode is in effect at a time.
     */
    String dateTime = "";
    /**
     * Set to 1 after a month is chosen and 2 after a range is chosen; 1 matches the initial month
     * mode.
     */
    private int searchType = 1;
    /**
     * Direction position from the type popup: 0 all, 1 转入, 2 转出; sent as chargeUpType only when
     * non-zero.
     */
    private int tradeTypeIndex = 0;
    /**
     * Code sent as tradeType; the default 99 is the one paired with the 全部 label in the filter
     * popup.
     */
    private int tradeTypeCode = 99;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("交易明细");
        // Clears the has-next flag before the first page is requested.
        hasNext = 0;
        requestTradeList();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        TransactionListHolder holder =new TransactionListHolder(context);
        MultiTypeAdapter adapter = AdapterFactory.getInstance().createTransactionListAdapter(context,holder);
        return adapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    /**
     * Handles the date row, the trade-type filter and the direction selector; a click ClickUtils
     * reports as too fast is dropped before any popup or screen opens.
     */
    @OnClick({R.id.filtrate_rl, R.id.ll_filter,R.id.screen_tv})
    public void onViewClicked(View view) {
        if (ClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.filtrate_rl:
                // The request code 1002 must match the check in onActivityResult, or the chosen
                // dates are ignored.
                startActivityForResult(new Intent(context, DateChooseActivity.class),1002);
                break;
            case R.id.ll_filter:
                // A new popup is built on every click, and its listener is attached after it is
                // shown.
                TransactionDetailPop transactionDetailPop=new TransactionDetailPop(activity);
                ScreenUtils.adjustScreen(context);
                transactionDetailPop.getContentView().getMeasuredWidth();
                transactionDetailPop.showAsDropDown(llFilter, -15,15);
                transactionDetailPop.setOnClickListener(new TransactionDetailPop.OnTypeSelectedListener() {
                    @Override
                    public void onTypeSelected(int index) {
                        // Maps the popup index to a label and a tradeType code, e.g. index 4 gives
                        // 消纳券 and code 7; an index outside 0 to 7 keeps the old label and code but
                        // still reloads from page 1.
                        switch (index){
                            case 0:
                                tvFilter.setText("全部");
                                tradeTypeCode = 99;
                                break;
                            case 1:
                                tvFilter.setText("提现");
                                tradeTypeCode = 6;
                                break;
                            case 2:
                                tvFilter.setText("提现失败");
                                tradeTypeCode = 10;
                                break;
                            case 3:
                                tvFilter.setText("账户充值");
                                tradeTypeCode = 0;
                                break;
                            case 4:
                                tvFilter.setText("消纳券");
                                tradeTypeCode = 7;
                                break;
                            case 5:
                                tvFilter.setText("运输费");
                                tradeTypeCode = 1;
                                break;
                            case 6:
                                tvFilter.setText("附加费");
                                tradeTypeCode = 5;
                                break;
                            case 7:
                                tvFilter.setText("违约金");
                                tradeTypeCode = 13;
                                break;
                        }
                        // Resets paging so the new type filter starts from the first page instead
                        // of appending to the old list.
                        hasNext=0;
                        pageNo =1;
                        requestTradeList();
                    }
                });
                break;
            case R.id.screen_tv:
                // The direction popup and both arrow drawables are created once on first click and
                // reused afterwards.
                if(typePop==null){
                    if (downDrawable == null) {
                        downDrawable = getResources().getDrawable(R.mipmap.down_orange);
                        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                    }
                    if (upDrawable == null) {
                        upDrawable = getResources().getDrawable(R.mipmap.up_orange);
                        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
                    }
                    typePop= new TransactionTypePop(this);
                    typePop.setOnItemListener(new TransactionTypePop.OnTypeSelectListener() {
                        @Override
                        public void onTypeSelected(int position) {
                            // Unlike the type popup, this path does not reset hasNext or pageNo
                            // itself; it reloads through onRefresh.
                            tradeTypeIndex = position;
                            if(position==0){
                                screenTv.setText( "全部");
                            }else if(position==1){
                                screenTv.setText( "转入");
                            }else if(position==2){
                                screenTv.setText( "转出");
                            }
                            onRefresh();
                        }
                    });
                    // On dismiss the arrow flips back down, pairing with the up arrow set just
                    // before the popup is shown.
                    typePop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            screenTv.setCompoundDrawables(null, null, downDrawable, null);
                            screenTv.setTextColor(getResources().getColor(R.color.color_333333));
                        }
                    });
                }

                screenTv.setCompoundDrawables(null, null, upDrawable, null);
                screenTv.setTextColor(getResources().getColor(R.color.color_333333));
                //点击事件触发，显示筛选窗口
                typePop.showAsDropDown(view);
        }
    }
    private Drawable downDrawable;
    private Drawable upDrawable;
    TransactionTypePop typePop;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result Intent returns before the result code is checked.
        if(data ==null)return;
        if (resultCode == Activity.RESULT_OK) {
            if(requestCode ==1002){
                String searchType = data.getStringExtra("searchType");
                String startDate = data.getStringExtra("startDate");
                String endDate = data.getStringExtra("endDate");
                // The extra is parsed and shifted by one, so "0" selects a range search and "1" a
                // month search; other values change nothing, and a missing or non-numeric extra
                // makes Integer.valueOf throw.
                switch (Integer.valueOf(searchType)+1){
                    case 1:
                        this.searchType = 2;
                        this.startTime = startDate ;
                        this.endTime = endDate;
                        this.dateTime = "";
                        // Shows the range as "start 至 end" and clears dateTime so the month filter
                        // no longer applies.
                        selectMonth.setText(startTime+" 至 "+endTime);
                        hasNext=0;
                        pageNo =1;
                        requestTradeList();
                        break;
                    case 2:
                        this.searchType = 1;
                        dateTime = startDate;
                        selectMonth.setText(dateTime);
                        startTime = "";
                        endTime = "";
                        hasNext=0;
                        pageNo =1;
                        requestTradeList();
                        break;
                }
            }
        }
    }


    @Override
    protected void onRetry() {
        requestTradeList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestTradeList();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        pageNo++;
        requestTradeList();
    }

    /**
     * Builds the query from the filter fields with a fixed page size of 20. The view model is
     * asked to show a loading indicator only when neither a load-more nor a refresh is in
     * progress. The request is made only while AppSession.sessionState equals pendingState;
     * otherwise nothing is loaded and null is returned.
     */
    private ExchangeDetailInfor requestTradeList() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        params.put("dateTime", dateTime);
        params.put("tradeType", tradeTypeCode);
        if (tradeTypeIndex != 0) params.put("chargeUpType", tradeTypeIndex); // 转入 1 income, 转出 2 expense
        params.put("pageNo", pageNo);
        params.put("pageSize", 20);
        ExchangeDetailInfor value = null;
        if (AppSession.sessionState == AppSession.pendingState) {
            value = viewModel.loadExchangeDetail(AppSession.getCachedValue(), params, !loadingMore&&!refreshing);
        }
        return value;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getExchangeDetail().observe(this, new Observer<ExchangeDetailInfor>() {
            @Override
            public void onChanged(@Nullable ExchangeDetailInfor entity) {
                handleResult(entity);
            }

            public void handleResult(@Nullable ExchangeDetailInfor entity) {

                // A missing response or data bean shows the empty state and leaves hasNext
                // unchanged.
                if(entity==null||entity.getData()==null){
                    showEmptyStyled("您暂时还没有交易记录～",R.mipmap.no_detail,0);
                    return;
                }
                exchangeDetail = entity.getData();
                /**
                 * 判断是否有下一页
                 */
                if (entity.getData().getPageCount()>pageNo) {
                    hasNext = 1;
                }else{
                    hasNext = 0;
                }
                List<TradeRecordListBean> items = exchangeDetail.getQueryResult();
                // A page with no records shows the empty state and adds nothing, whichever page
                // was requested.
                if (items == null || items.isEmpty()) {
                    showEmptyStyled("您暂时还没有交易记录～",R.mipmap.no_detail,0);
                    return;
                }
                // The list is made visible before the page's records are appended to the adapter.
                showList();
                addItems(items);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_transation_list;
    }

    /**
     * Returns true to the lazy-load switch.
     */
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }


}
