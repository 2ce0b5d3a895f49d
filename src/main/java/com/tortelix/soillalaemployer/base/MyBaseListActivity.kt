/*
 * Base Activity for a paged RecyclerView list with pull-to-refresh and load-more. initView builds
 * the list from the subclass factories, shows the refresh spinner and calls getRemoData; onRefresh
 * and onLoadMoreRequested only change currentPage, so a subclass override must call super first
 * and then fetch. Fetched rows go to setData, which uses currentPage to replace, append, show the
 * empty view or end paging. refreshEnabled and loadMoreEnabled are read only in initRecyclerView,
 * so their setters take effect only when called before initView.
 */
package com.tortelix.soillalaemployer.base

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.widget.CustomLoadMoreView
import com.lorvinix.base.AbsLifecycleActivity
import com.lorvinix.base.AbsViewModel
import kotlinx.android.synthetic.main.fragment_base_list.*

/**
 * @desc RecyclerView的抽象Activity
 */
abstract class MyBaseListActivity<T : AbsViewModel<*>, K> : AbsLifecycleActivity<T>(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    // Null until initRecyclerView assigns createAdapter's result; the helpers below do nothing
    // while it is null.
    protected var adapter: BaseQuickAdapter<K, BaseViewHolder>? = null

    /**
     * 设置分页大小，默认每页10条
     *
     * @return 分页大小.
     */
    protected var pageSize = 10

    /**
     * 设置从第几页开始请求数据，默认从第一页开始.
     */
    protected var currentPage = 1

    /**
     * 是否支持下拉刷新，默认为true
     */
    private var refreshEnabled = true

    /**
     * 是否支持加载更多，默认为true
     */
    private var loadMoreEnabled = true

    override fun onLoadMoreRequested() {
        // Moves to the next page, e.g. 1 to 2, so the following setData appends instead of
        // replacing.
        currentPage++
    }

    override fun onRefresh() {
        // Back to page 1 so the following setData replaces the list instead of appending.
        currentPage = 1
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecyclerView()
        // Shows the spinner for the first load; setData clears it when the data arrives.
        swipe_refresh_layout.isRefreshing=true
        getRemoData()
    }

    /**
     * 添加HeadView.
     *
     * @param headView
     */
    protected fun addHeadView(headView: View) {
        adapter?.addHeaderView(headView)
    }

    /**
     * 添加FootView.
     *
     * @param footView
     */
    protected fun addFootView(footView: View) {
        adapter?.addFooterView(footView)
    }

    /**
     * 设置列表背景色的颜色值.
     *
     * @param color
     */
    protected fun setBgColor(color: Int) {
        swipe_refresh_layout.setBackgroundResource(color)
    }

    /**
     * 设置是否支持下拉刷新.
     *
     * @param isRefresh
     */
    protected fun setRefreshEnable(isRefresh: Boolean) {
        refreshEnabled = isRefresh
    }

    /**
     * 设置是否支持加载更多.
     *
     * @param isLoadMore
     */
    protected fun setLoadMoreEnable(isLoadMore: Boolean) {
        loadMoreEnabled = isLoadMore
    }

    /**
     * 初始化RecycleView.
     */
    private fun initRecyclerView() {
        recycler_view.itemAnimator=null
        recycler_view.setHasFixedSize(true)
        recycler_view.layoutManager = createLayoutManager()
        // Created after the layout manager is set and before load-more is configured on it.
        adapter = createAdapter()
        // 设置自定义的加载更多动画.
        if (loadMoreEnabled) {
            // Load-more view and listener are attached only when enabled; otherwise the adapter
            // never calls onLoadMoreRequested.
            adapter!!.setEnableLoadMore(loadMoreEnabled)
            adapter?.let {
                it.setLoadMoreView(CustomLoadMoreView())
                it.setOnLoadMoreListener(this)
            }
        }
        recycler_view.adapter = adapter
        if (refreshEnabled) {
            // 设置下拉刷新
            if (swipe_refresh_layout != null) {
                // Spinner is pulled from offset 0 to 60.
                swipe_refresh_layout.setProgressViewOffset(false, 0, 60)
                swipe_refresh_layout.setColorSchemeResources(
                        android.R.color.holo_red_light,
                        android.R.color.holo_blue_light,
                        android.R.color.holo_orange_light,
                        android.R.color.holo_green_light
                )
            }
            swipe_refresh_layout.setOnRefreshListener(this)
        } else {
            // Disabling the layout turns off the pull gesture, so onRefresh is never triggered.
            swipe_refresh_layout.isEnabled = false
        }
    }


    /**
     * 刷新RecyclerView的数据.
     *
     * @param listData
     */
    protected fun setData(listData: List<K>?) {
        // Both loading indicators are cleared first, whatever the result.
        swipe_refresh_layout.isRefreshing = false
        adapter?.loadMoreComplete()
        if (listData != null && !listData.isEmpty()) {
            if (currentPage == 1) {
                adapter?.setNewData(listData)
                // Turns load-more off when the first page does not fill the RecyclerView.
                adapter?.disableLoadMoreIfNotFullPage(recycler_view)
                return
            } else {
                // 以集合形式追加到已有数据之后
                adapter?.addData(listData as Collection<K>)
            }
        } else {
            // An empty or null first page shows the empty view; an empty list also clears the old
            // rows, while null keeps them.
            if (currentPage == 1) {
                if (createEmptyView() != null) {
                    adapter?.setEmptyView(createEmptyView())
                }
                listData?.run {
                    adapter?.replaceData(this)
                }
            } else {
                // An empty later page ends paging; currentPage keeps its incremented value.
                adapter?.loadMoreEnd()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    /**
     * 设置RecyclerView的adapter.
     *
     * @return adapter.
     */
    protected abstract fun createAdapter(): BaseQuickAdapter<K, BaseViewHolder>?

    /**
     * 设置RecyclerView的LayoutManager.
     *
     * @return LayoutManager.
     */
    protected abstract fun createLayoutManager(): RecyclerView.LayoutManager?

    /**
     * 创建无数据时的view.
     *
     * @return View.
     */
    protected abstract fun createEmptyView(): View?

    /**
     * 获取数据.
     */
    protected abstract fun getRemoData()
}
