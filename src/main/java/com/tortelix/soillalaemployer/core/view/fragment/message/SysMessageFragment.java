/*
 * A system-message list that uses a linear layout and an adapter from AdapterFactory. The initial
 * load, refresh and load-more all go through loadMessages.
 */
package com.tortelix.soillalaemployer.core.view.fragment.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.trecyclerview.multitype.MultiTypeAdapter;

public class SysMessageFragment extends BaseListFragment<CommonModel> {
    String searchKeyword = "";
    int totalCount = 0;   //总数
    /**
     * Starts at 1. Only onRefresh resets it; onLoadMore leaves it unchanged.
     */
    int currentPage = 1;  //当前页数

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createSysMessageAdapter(context);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        loadMessages();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resets to the first page before reloading, so a refresh always starts from page 1
        // however far load-more had gone.
        currentPage = 1;
        loadMessages();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        loadMessages();
    }

    public void loadMessages() {
    }
}
