/*
 * Lists projects from getStartAndStopProject so the user can choose one as a location. Refresh and
 * load-more are turned off, so a single request fills the list. Tapping a project posts a sticky
 * EventMessage 1107 with its coordinates, city code, name and address, opens
 * NewAbsorptionFieldActivity with the same type, and closes this screen. The location row instead
 * opens LocationActivity and also closes this screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.project

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.base.MyBaseListActivity
import com.tortelix.soillalaemployer.callback.ValueCallback
import com.tortelix.soillalaemployer.core.data.bean.ProjectStopStartResult
import com.tortelix.soillalaemployer.core.view.activity.absorption.NewAbsorptionFieldActivity
import com.tortelix.soillalaemployer.core.view.activity.project.holder.SelectLocationListAdapter
import com.tortelix.soillalaemployer.core.vm.CommonModel
import com.tortelix.soillalaemployer.session.AppSession
import com.lorvinix.event.EventMessage
import kotlinx.android.synthetic.main.activity_select_location.*
import org.greenrobot.eventbus.EventBus

class SelectLocationActivity : MyBaseListActivity<CommonModel, ProjectStopStartResult.ProjectStopStartBean>() {
    private var type: Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        // Both switches are set before super.initView, so the base setup runs with paging and
        // refresh already off.
        setRefreshEnable(false)
        setLoadMoreEnable(false)
        super.initView(savedInstanceState)
        // Type is read after base setup and defaults to 0. It is forwarded unchanged to
        // NewAbsorptionFieldActivity.
        type = intent.getIntExtra("type", 0)
        setTitleText("请选择项目定位")
        adapter?.setOnItemClickListener { adapter, _, position ->
            val listForDetail = adapter!!.data as MutableList<ProjectStopStartResult.ProjectStopStartBean>
            val bundle = Bundle()
            val m = EventMessage(1107)
            // With an empty list the bundle stays empty, but it is still posted and navigation
            // still happens.
            if (listForDetail.isNotEmpty()) {
                bundle.putString("latitude", listForDetail[position].latitude)
                bundle.putString("longitude", listForDetail[position].longitude)
                bundle.putString("cityCode", listForDetail[position].cityCode)
                bundle.putString("addressName", listForDetail[position].projectName)
                bundle.putString("addressDetail", listForDetail[position].projectAddress)
                bundle.putString("type", "1")
            }
            m.data = bundle
            // Sticky posting keeps the message for subscribers that register after this call.
            EventBus.getDefault().postSticky(m)
            startActivity(Intent(this, NewAbsorptionFieldActivity::class.java).putExtra("type", type))
            finish()
        }
        ll_location_select.setOnClickListener {
            val intent = Intent(this, LocationActivity::class.java)
            // Only type 100 adds ifSelectField. The extra type 40 is set in every case.
            if (type == 100) {
                intent.putExtra("ifSelectField", true)
            }
            intent.putExtra("type", 40)
            startActivity(intent)
            finish()
        }
    }

    override fun createAdapter(): BaseQuickAdapter<ProjectStopStartResult.ProjectStopStartBean, BaseViewHolder> {
        return SelectLocationListAdapter(context)
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context)
    }

    override fun createEmptyView(): View? {
        return null
    }

    /**
     * showLoading is paired with hideLoading only inside the success callback. result.data then
     * replaces the list through setData.
     */
    override fun getRemoData() {
        showLoading()
        viewModel?.request(viewModel.apiService.getStartAndStopProject(AppSession.getCachedValue()), object : ValueCallback<ProjectStopStartResult> {
            override fun accept(result: ProjectStopStartResult) {
                hideLoading()
                setData(result.data)
            }
        })
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_select_location
    }
}
