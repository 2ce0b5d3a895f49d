/*
 * Shows one project's frozen-balance detail records as a paged list on top of MyBaseListFragment.
 * Refresh, retry and load-more each call getRemoData, which sends the current page, PAGE_SIZE and
 * projectId to AccountViewModel.loadFreeZeBalanceDetail. Responses come back through the
 * freeZeBalanceDetail LiveData watched in dataObserver. That observer first passes the response
 * data to the host activity's initFreeZeAmount, then either hands the page's rows to setData or
 * ends load-more. projectId is read from the arguments in onCreateView, so requests depend on it
 * being set there.
 */
package com.tortelix.soillalaemployer.core.view.activity.account

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.base.MyBaseListFragment
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceDetailResult
import com.tortelix.soillalaemployer.core.view.fragment.account.holder.MyFreezeBalanceDetailAdapter
import com.tortelix.soillalaemployer.core.vm.AccountViewModel

@SuppressLint("ValidFragment")
class MyFreezeBalanceDetailFragment(private var context: MyPreFreeZeBalanceDetailActivity? = null) : MyBaseListFragment<AccountViewModel, FreeZeBalanceDetailResult.DataBean.ListBean.QueryResultBean>() {

    private var projectId = "0"
    private var mPagerCount = 0
    /**
     * Host activity passed through the constructor; when it is null, the observer falls back to
     * casting activity, so an instance built with the default argument still reaches the host.
     */
    private var mContext: MyPreFreeZeBalanceDetailActivity? = context

    override fun createAdapter(): BaseQuickAdapter<FreeZeBalanceDetailResult.DataBean.ListBean.QueryResultBean, BaseViewHolder>? {
        // Returns null while the fragment has no activity attached.
        return activity?.let { MyFreezeBalanceDetailAdapter(it) }
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(activity)

    }

    override fun createEmptyView(): View? {
        val v = LayoutInflater.from(activity).inflate(R.layout.view_list_empty, null)
        (v.findViewById<View>(R.id.empty_text) as TextView).text = "您暂时还没有记录～"
        (v.findViewById<View>(R.id.empty_icon) as ImageView).setImageResource(R.mipmap.no_detail)
        return v
    }

    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        getRemoData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Read before super.onCreateView; if the argument is absent, toString on null gives the
        // text "null" rather than the default "0".
        projectId = arguments?.getString("projectId").toString()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onRefresh() {
        super.onRefresh()
        getRemoData()
    }

    override fun onRetry() {
        super.onRetry()
        getRemoData()

    }

    override fun getRemoData() {
        val parameters = HashMap<String, Any>()
        // mCurrentPage belongs to the base class; this method only reads it.
        parameters["pageNo"] = mCurrentPage
        parameters["pageSize"] = PAGE_SIZE
        parameters["projectId"] = projectId
        viewModel.loadFreeZeBalanceDetail(parameters)
    }

    override fun dataObserver() {
        super.dataObserver()
        // A null response, or one whose data is null, is ignored and leaves the list as it was.
        viewModel.freeZeBalanceDetail.observe(this, Observer {
            it?.let { it1 ->
                if (it1.data != null) {
                    (mContext ?: activity as? MyPreFreeZeBalanceDetailActivity)?.initFreeZeAmount(it1.data!!)
                    // pageCount is read from the nested list object and replaced on every
                    // response.
                    mPagerCount = it1.data!!.list.pageCount
                    // With pageCount 3, page 4 calls loadMoreEnd() and adds no rows; pageCount 0 still goes
                    // to setData so an empty list can show.
                    if (mCurrentPage > mPagerCount && mPagerCount != 0) {
                        getMAdapter()?.loadMoreEnd()
                    } else {
                        setData(it1.data!!.list.queryResult)
                    }
                }
            }
        })
    }
}
