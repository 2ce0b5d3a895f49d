/*
 * Shows the frozen-balance list as a paged list on top of MyBaseListFragment, with no project
 * filter and no host-activity callback. Refresh, retry and load-more each call getRemoData, which
 * sends the current page and PAGE_SIZE to AccountViewModel.loadFreeZeBalanceList. The
 * freeZeBalanceList LiveData observer then passes the page's rows to setData, or ends load-more
 * once the page number goes past pageCount.
 */
package com.tortelix.soillalaemployer.core.view.activity.account

import android.arch.lifecycle.Observer
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.base.MyBaseListFragment
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceListResult
import com.tortelix.soillalaemployer.core.view.fragment.account.holder.MyFreezeBalanceListAdapter
import com.tortelix.soillalaemployer.core.vm.AccountViewModel

class MyFreezeBalanceListFragment : MyBaseListFragment<AccountViewModel, FreeZeBalanceListResult.DataBean.QueryResultBean>() {

    private var mPagerCount: Int = 0

    override fun createAdapter(): BaseQuickAdapter<FreeZeBalanceListResult.DataBean.QueryResultBean, BaseViewHolder>? {
        // Returns null while the fragment has no activity attached.
        return activity?.let { MyFreezeBalanceListAdapter(it) }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(activity)

    }

    override fun createEmptyView(): View? {
        // Inflated with a null parent, so the root's layout params from the XML are not applied.
        val v = LayoutInflater.from(activity).inflate(R.layout.view_list_empty, null)
        (v.findViewById<View>(R.id.empty_text) as TextView).text = "您暂时还没有记录～"
        (v.findViewById<View>(R.id.empty_icon) as ImageView).setImageResource(R.mipmap.no_detail)
        return v
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        getRemoData()
    }

    override fun onRefresh() {
        super.onRefresh()
        getRemoData()
    }

    override fun onRetry() {
        super.onRetry()
        getRemoData()

    }

    /**
     * Only paging keys are sent; pageCount in the response decides when paging stops.
     */
    override fun getRemoData() {
        val parameters = HashMap<String, Any>()
        parameters["pageNo"] = mCurrentPage
        parameters["pageSize"] = PAGE_SIZE
        viewModel.loadFreeZeBalanceList(parameters)
    }

    override fun dataObserver() {
        super.dataObserver()
        // Observed with the fragment as lifecycle owner, so updates stop once it is destroyed.
        viewModel.freeZeBalanceList.observe(this, Observer {
            it?.let { it1 ->
                if (it1.data != null) {
                    // Replaced on each response, so the check below always uses the latest count.
                    mPagerCount = it1.data!!.pageCount
                    // With pageCount 2, page 3 calls loadMoreEnd() instead of adding rows; pageCount 0
                    // always reaches setData so the empty view can show.
                    if (mCurrentPage > mPagerCount && mPagerCount != 0) {
                        getMAdapter()?.loadMoreEnd()
                    } else {
                        setData(it1.data!!.queryResult)
                    }
                }
            }
        })
    }

}
