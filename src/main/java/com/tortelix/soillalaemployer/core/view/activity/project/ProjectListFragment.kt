/*
 * Shows a paged list of project records for one flag value, loaded through ProjectListViewModel.
 * The flag is set by instance() and read back in initView. First visibility, pull-to-refresh,
 * load-more and retry each call getData, which sends the current page, flag and PAGE_SIZE. The
 * observer in dataObserver gets each response and either ends paging or hands the page to setData.
 * Some EventMessage codes force a refresh, and taps on parts of an item open manager or detail
 * screens for that project.
 */
package com.tortelix.soillalaemployer.core.view.activity.project

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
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
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity
import com.tortelix.soillalaemployer.core.view.activity.manager.ManagerListActivity
import com.tortelix.soillalaemployer.core.view.activity.project.holder.ProjectListAdapter
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel
import com.tortelix.soillalaemployer.session.AppSession
import com.tortelix.soillalaemployer.util.PhoneUtils
import com.lorvinix.event.EventMessage
import com.lorvinix.util.ClickUtils
import java.util.HashMap

class ProjectListFragment : MyBaseListFragment<ProjectListViewModel, NewProjectListInfo.DataBean.QueryResultBean>() {

    companion object {
        /**
         * The default "4" matches the fallback initView uses, so a missing argument and a call
         * with no flag give the same filter.
         */
        fun instance(flag: String = "4"): ProjectListFragment {
            val fragment = ProjectListFragment()
            val bundle = Bundle()
            bundle.putString("flag", flag)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var flag = "4"


    override fun initView(savedInstanceState: Bundle?) {
        // The flag is assigned before super.initView runs, so any request started during base
        // setup already uses the passed value.
        arguments?.apply {
            flag = this.getString("flag", "4")
        }

        super.initView(savedInstanceState)
    }

    override fun createAdapter(): BaseQuickAdapter<NewProjectListInfo.DataBean.QueryResultBean, BaseViewHolder> {
        return ProjectListAdapter()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createEmptyView(): View {
        val view = LayoutInflater.from(activity).inflate(R.layout.view_list_empty, null)
        view.findViewById<TextView>(R.id.empty_text).text = "暂无跑趟数据"
        view.findViewById<ImageView>(R.id.empty_icon).setImageResource(R.mipmap.no_project2)
        return view
    }


    /**
     * Each trigger calls its super method before getData, so any paging state the base class
     * changes is in place before mCurrentPage is read.
     */
    override fun onLoadMoreRequested() {
        super.onLoadMoreRequested()
        getData()
    }

    override fun onRefresh() {
        super.onRefresh()
        getData()
    }


    override fun onRetry() {
        super.onRetry()
        getData()
    }


    override fun onFirstVisible() {
        super.onFirstVisible()
        getData()
    }

    /**
     * The request always carries mCurrentPage, the stored flag and PAGE_SIZE, with the cached
     * session value from AppSession.
     */
    private fun getData() {
        val map = HashMap<String, Any>()
        map["pageNo"] = mCurrentPage
        map["flag"] = flag
        map["pageSize"] = PAGE_SIZE
        viewModel.requestNewProjectList(AppSession.getCachedValue(), map, false)
    }

    override fun dataObserver() {
        super.dataObserver()

        viewModel.projectListData.observe(this, object : Observer<NewProjectListInfo> {
            override fun onChanged(t: NewProjectListInfo?) {
                onInfoChanged(t)
            }

            private fun onInfoChanged(t: NewProjectListInfo?) {
                t?.apply {
                    // A null data or queryResult is dropped silently: neither setData nor
                    // loadMoreEnd is called.
                    if (data == null || data.queryResult == null) {
                        return
                    }
                    // For example, with pageCount 3 and mCurrentPage 4, paging ends and the
                    // response is not added. A pageCount of 0 skips this check, so that result
                    // still goes to setData.
                    if (mCurrentPage > data.pageCount && data.pageCount != 0) {
                        getMAdapter()?.loadMoreEnd()
                        return
                    }
                    setData(data.queryResult)
                }
            }

        })
    }


    override fun handleEvent(messageEvent: EventMessage) {
        super.handleEvent(messageEvent)
        // Any of these six codes reloads the list through onRefresh, which also calls getData.
        if (messageEvent.code == 104 || messageEvent.code == 109 || messageEvent.code == 1015 || messageEvent.code == 10151 || messageEvent.code == 103 || messageEvent.code == 1110) {
            onRefresh()
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Repeated fast taps and a null adapter are ignored. The bean is then taken from
        // adapter.data at the tapped position.
        if (ClickUtils.isFastClick()||adapter==null){
            return
        }
        val bean=adapter.data[position] as NewProjectListInfo.DataBean.QueryResultBean
         when(view?.id){
             R.id.go_manager_ll->{
                 ManagerListActivity.start(activity,bean.id,bean.projectName,1)
             }

             R.id.add_manager_ll->{
                 AddManagerActivity.start(activity,bean.id,bean.projectName,1)
             }

             R.id.imte_ll-> {
                 NewProjectDetailActivity.start(activity,bean.id)
             }

             // This opens ProjectDetailActivity with type 103 and the whole bean as an extra,
             // launched through PhoneUtils with both the class and the intent.
             R.id.tv->{
                 //进入详情
                 val intent =  Intent(activity, ProjectDetailActivity::class.java).apply {
                     putExtra("type", 103)
                     putExtra("project_infor", bean)
                 }
                 PhoneUtils.startActivityOrClass(
                     activity,
                     ProjectDetailActivity::class.java,
                     intent
                 )
             }
         }

    }


}
