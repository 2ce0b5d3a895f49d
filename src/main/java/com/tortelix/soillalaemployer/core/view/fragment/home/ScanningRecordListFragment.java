/*
 * Shows one page of scan records for a single scanning type and appends further pages as the user
 * scrolls. The type comes from the "scannsingType" argument (1 or 2 from the home tabs) and is
 * sent to the server as "flag". loadRecords posts pageNo, defaultPageSize and flag; its callback
 * advances pageNo and sets pageState to 1 while the server reports more pages, and onLoadMore
 * loads only when pageState is 1. Items are drawn by a ScanningRecordNewItemHolder whose toggle
 * callback redraws the whole adapter.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.data.bean.ScanningRecordListBean;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.ScanningRecordNewItemHolder;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

public class ScanningRecordListFragment extends BaseListFragment<CommonModel> {
    /**
     * Kept in a field so the toggle callback can reach the adapter; it is assigned in
     * createAdapter before any item can call back.
     */
    MultiTypeAdapter adapter2;

    /**
     * Stays 0 when no arguments are given.
     */
    private int scanningType= 0;
    /**
     * Read from "type"; the home tabs set only "scannsingType", so for them getInt returns 0 here.
     */
    private int recordType = 0;

    public ScanningRecordListFragment() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Arguments are read before super.initView, so both fields already hold their values for
        // anything the base setup calls.
        if(getArguments()!=null){
            scanningType=getArguments().getInt("scannsingType");
            recordType=getArguments().getInt("type");
        }
        super.initView(savedInstanceState);
        hideTitleBar();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        // The holder gets the scanning type so that each row can be drawn for that record kind.
        ScanningRecordNewItemHolder itemHolder = new ScanningRecordNewItemHolder(activity,scanningType);
        itemHolder.setListener(new ScanningRecordNewItemHolder.ToggleListener() {
            @Override
            public void onToggle() {
                // 刷新列表
                adapter2.notifyDataSetChanged();
            }
        });
        adapter2 = AdapterFactory.getInstance().createScanningRecordItemAdapter(activity, itemHolder);
        return adapter2;
    }

    @Override
    protected boolean isColoredBackground() {
        // True for every value except 1, so a missing "type" argument (0) gives the colored
        // background.
        return recordType!=1;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadRecords(true);
        
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadRecords(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadRecords(true);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // pageState is 1 only after a response whose page count exceeded the page just loaded, so
        // scrolling past the last page sends no request.
        if(pageState==1){
            loadRecords(false);
        }
    }

    private void loadRecords(boolean refresh) {
        // The loading view is shown only for first or refreshed loads; loading more keeps the
        // current list visible.
        if(refresh){
            showLoading();
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNo",pageNo);
        map.put("pageSize",defaultPageSize);
        map.put("flag",scanningType);
        viewModel.request(viewModel.getApiService().listSiteCouponUsedRecords(AppSession.getCachedValue(), map),new ValueCallback<ScanningRecordListBean>() {
            @Override
            public void accept(ScanningRecordListBean bean) {
                if(bean!=null&& bean.getData()!=null&& bean.getData().getQueryResult()!=null){
                    // Example: pageCount 3 with pageNo 1 moves pageNo to 2 and pageState to 1;
                    // when pageNo reaches 3, pageState becomes 0 and load-more stops.
                    if(bean.getData().getPageCount() > pageNo){//返回数据总页数大于当前页数，即当前页不是最后一页
                        pageNo+=1;
                        pageState=1;
                    }else{
                        pageState=0;
                    }
                    // An empty result shows the empty message and does not call updateList.
                    if(bean.getData().getQueryResult().isEmpty()){
                        showEmptyText("暂无扫码记录");
                    }else{
                        updateList(bean.getData().getQueryResult());
                        showList();
                    }
                }else{
                    // A missing bean, data or result shows the same empty message and leaves
                    // pageNo and pageState unchanged.
                    showEmptyText("暂无扫码记录");
                }
            }
        });
    }
}
