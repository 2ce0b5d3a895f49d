/*
 * A generic base for fragments that show a paged list with pull-to-refresh and load-more. initView
 * wires the subclass's adapter, layout manager and refresh colours to the list, shows the refresh
 * spinner and calls getRemoData. Refresh and load-more callbacks only move mCurrentPage, so
 * subclasses override them to fetch. Each fetched page is passed to setData, which uses
 * mCurrentPage to decide whether to replace the list, append to it, show the empty view or end
 * paging.
 */
package com.tortelix.soillalaemployer.base

import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.BindView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.widget.CustomLoadMoreView
import com.lorvinix.base.AbsLifecycleFragment
import com.lorvinix.base.AbsViewModel

/**
 * @Description: 基类列表Fragment
 */
abstract class MyBaseListFragment<T : AbsViewModel<*>, K> : AbsLifecycleFragment<T>(), SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.swipe_refresh_layout)
    @JvmField
    var swipe_refresh_layout: SwipeRefreshLayout? = null
    @BindView(R.id.recycler_view)
    @JvmField
    var recycler_view: RecyclerView? = null
    /**
     * Filled from createAdapter in initRecyclerView; setMAdapter changes only this field, not the
     * adapter already set on recycler_view.
     */
    private var mAdapter: BaseQuickAdapter<K, BaseViewHolder>? = null
    /**
     * 每页数据量
     */
    protected var PAGE_SIZE = 10
    /**
     * 当前页码
     */
    protected var mCurrentPage = 1
    /**
     * Both flags are read only in initRecyclerView, so a change after initView has no effect.
     */
    private var mIsRefresh = true
    private var mIsLoadMore = true

    /**
     * 返回数据adapter
     *
     * @return
     */
    protected abstract fun createAdapter(): BaseQuickAdapter<K, BaseViewHolder>?

    /**
     * 布局管理器
     *
     * @return
     */
    protected abstract fun createLayoutManager(): RecyclerView.LayoutManager?

    /**
     * 空布局
     *
     * @return
     */
    protected abstract fun createEmptyView(): View?

    override fun getLayoutId(): Int {
        return R.layout.fragment_base_list
    }

    /**
     * Only resets the page; an override must fetch again and call setData, which then replaces the
     * list because the page is 1.
     */
    override fun onRefresh() {
        mCurrentPage = 1
    }

    /**
     * For example, page 2 becomes 3, so the next setData appends instead of replacing.
     */
    override fun onLoadMoreRequested() {
        mCurrentPage++
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        initRecyclerView()
        // Shows the spinner before the first fetch; setData hides it again.
        swipe_refresh_layout?.isRefreshing = true
        //数据请求方法
        getRemoData()
    }

    /**
     * 获取数据
     */
    open fun getRemoData() {

    }

    /**
     * 设置背景
     *
     * @param resid
     */
    protected fun setBgColor(resid: Int) {
        swipe_refresh_layout?.setBackgroundResource(resid)
    }

    /**
     * 是否开启下拉刷新  默认开启
     *
     * @param isRefresh
     */
    private fun setRefreshEnable(isRefresh: Boolean) {
        mIsRefresh = isRefresh
    }

    /**
     * 是否加载更多  默认开启
     *
     * @param isLoadMore
     */
    private fun setLoadMoreEnable(isLoadMore: Boolean) {
        mIsLoadMore = isLoadMore
    }

    protected fun setMAdapter(adapter: BaseQuickAdapter<K, BaseViewHolder>?) {
        mAdapter = adapter
    }

    protected fun getMAdapter(): BaseQuickAdapter<K, BaseViewHolder>? {
        return mAdapter
    }

    private fun initRecyclerView() {
        // The adapter reports load-more and child clicks back to this fragment, so
        // onLoadMoreRequested and onItemChildClick are its callbacks.
        mAdapter = createAdapter()?.apply {
            setEnableLoadMore(mIsLoadMore)
            setLoadMoreView(CustomLoadMoreView())
            onItemChildClickListener = this@MyBaseListFragment
            setOnLoadMoreListener(this@MyBaseListFragment)
        }
        recycler_view?.apply {
            itemAnimator = null
            setHasFixedSize(true)
            layoutManager = createLayoutManager()
            adapter = mAdapter
        }
        if (mIsRefresh) {
            swipe_refresh_layout?.apply {
                setProgressViewOffset(false, 0, 60)
                setColorSchemeResources(
                        android.R.color.holo_red_light, android.R.color.holo_blue_light,
                        android.R.color.holo_orange_light, android.R.color.holo_green_light
                )
            }
            swipe_refresh_layout?.setOnRefreshListener(this)
        } else {
            // With refresh off, the layout is disabled so pulling does nothing.
            swipe_refresh_layout?.isEnabled = false
        }
    }


    protected fun setData(listData: List<K>?) {
        swipe_refresh_layout?.isRefreshing = false
        // Ends the load-more footer's loading state before the new page is applied.
        mAdapter?.let {
            it.loadMoreComplete()
        }
        if (listData != null && !listData.isEmpty()) {
            if (mCurrentPage==1){
                mAdapter?.setNewData(listData)
                // If page 1 does not fill the screen, load-more is switched off.
                mAdapter?.disableLoadMoreIfNotFullPage(recycler_view)
            }else{
                mAdapter?.addData(listData)
            }
        } else {
            // An empty or null first page shows the empty view, and an empty list also clears old
            // rows. On a later page, such as an empty page 3, loadMoreEnd marks the end of the
            // data and mCurrentPage stays at 3.
            if (mCurrentPage == 1) {
                if (createEmptyView() != null) {
                    mAdapter?.setEmptyView(createEmptyView())
                }
                if (listData != null) {
                    mAdapter?.replaceData(listData)
                }
            } else {
                mAdapter?.loadMoreEnd()
            }
        }
    }
}
