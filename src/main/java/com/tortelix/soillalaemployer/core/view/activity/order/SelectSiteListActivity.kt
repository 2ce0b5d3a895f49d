/*
 * Shows the site list passed in through the intent, lets the user mark one row, and sends a scan
 * request for the car with the marked site. Taps on a row update selectPos, and the confirm button
 * reads it to index jxcSiteInfoVoList. When the view model's scan result carries data,
 * ScanCodeActivity is started with that data, event 1011 is posted and this screen closes. An
 * incoming event 1012 also closes it.
 */
package com.tortelix.soillalaemployer.core.view.activity.order

import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.base.MyBaseListActivity
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean
import com.tortelix.soillalaemployer.core.view.activity.absorption.AbsorptionFieldDetailActivity
import com.tortelix.soillalaemployer.core.view.activity.project.holder.SelectSiteListAdapter
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanCodeActivity
import com.tortelix.soillalaemployer.core.vm.HomeViewModel
import com.tortelix.soillalaemployer.session.AppSession
import com.tortelix.soillalaemployer.util.ToastUtils
import com.tortelix.soillalaemployer.widget.SwipeRefreshLayout
import com.lorvinix.event.EventMessage
import org.greenrobot.eventbus.EventBus

class SelectSiteListActivity : MyBaseListActivity<HomeViewModel, ProjectDetailBean.DataBean.SiteInfoVoListBean>() {


    /**
     * Starts at 0, so the first site is sent if the user confirms without tapping any row.
     */
    protected var selectPos = 0
    /**
     * Kept so that click positions can be looked up directly. The positions match the adapter's
     * rows because this same list is handed to setData.
     */
    var jxcSiteInfoVoList: List<ProjectDetailBean.DataBean.SiteInfoVoListBean>? = null
    override fun getLayoutId(): Int {

        return R.layout.layout_select_site_list
    }

    override fun createAdapter(): BaseQuickAdapter<ProjectDetailBean.DataBean.SiteInfoVoListBean, BaseViewHolder>? {
        return SelectSiteListAdapter(this)
    }

    override fun createEmptyView(): View? {

        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager? {
        return LinearLayoutManager(this)
    }

    /**
     * Left empty because the rows come only from the intent extra in initView.
     */
    override fun getRemoData() {


    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarTransparent()
        setTitleText("请选择该车辆前往的泥口")
        carNum = intent.getStringExtra("carNum")
        // Unchecked cast: if the "siteList" extra is missing, null is what setData receives.
        jxcSiteInfoVoList = intent.getSerializableExtra("siteList") as List<ProjectDetailBean.DataBean.SiteInfoVoListBean>?
        setData(jxcSiteInfoVoList)
        // Keeps the activity's and the adapter's selection in step. notifyDataSetChanged then
        // rebinds every row so the new choice is redrawn.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
            selectPos = position
            (adapter as SelectSiteListAdapter).setSelectPos(position)
            adapter?.notifyDataSetChanged()
        }
        //禁止刷新
        findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).setEnabled(false)
        // The whole list arrives at once, so paging is switched off and its listener cleared.
        adapter?.setEnableLoadMore(false)
        adapter?.setOnLoadMoreListener(null as BaseQuickAdapter.RequestLoadMoreListener?)
        //进入消纳场的详情
        adapter?.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_buy_purchase_voucher) {
                val intent = Intent(context, AbsorptionFieldDetailActivity::class.java)
                intent.putExtra("type", 0)

                // Opens the detail screen for the tapped row's siteId, with type 0 and fieldType
                // 8.
                intent.putExtra("fieldType", 8)

                intent.putExtra("siteId", jxcSiteInfoVoList!!.get(position).siteId)

                startActivity(intent)


            }
        }
        //确定去扫码
        findViewById<TextView>(R.id.tv_select_site_list_sure).setOnClickListener(View.OnClickListener {
            showLoading()

            // With no sites there is nothing to select, so no request is sent.
            if (jxcSiteInfoVoList.isNullOrEmpty())
                return@OnClickListener
            if (selectPos < 0) {
                ToastUtils.showLongToast("请选择消纳场")
                return@OnClickListener
            }
            // Sends the chosen site's id, not its siteId, with flag 0 and both confirms fixed at
            // 1 (the view model takes confirm, flag, confirmTwo in that order).
            viewModel.scanProjectUsers(AppSession.getCachedValue(), carNum, confirm, flag, confirmTwo, jxcSiteInfoVoList!!.get(selectPos).id)

        })

    }

    /**
     * Only a result whose data is non-null acts. A null result or null data leaves the user on
     * this screen.
     */
    override fun dataObserver() {
        super.dataObserver()
        viewModel.getScanProjectUser().observe(this, object : Observer<ScanProjectUserBean> {
            override fun onChanged(t: ScanProjectUserBean?) {
                if (t?.data != null) {
                    val data = t.data
                    var intent = Intent(context, ScanCodeActivity::class.java)
                    intent.putExtra("data", data)
                    intent.putExtra("carNum", carNum)
                    startActivity(intent)

                    // Posts 1011 before finishing, so other EventBus subscribers learn a car went
                    // on to scanning.
                    EventBus.getDefault().post(EventMessage(1011))
                    finish()
                }

            }
        })
    }

    override fun handleEvent(messageEvent: EventMessage?) {
        if (null == messageEvent) {
            return
        }
        // Only code 1012 is handled, and it simply closes the screen. All other codes are ignored.
        when (messageEvent.getCode()) {
            1012 -> {
                finish()
            }
        }
    }

    /**
     * Returns true to opt this screen into EventBus messages, which handleEvent needs to receive
     * 1012.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Filled from the "carNum" extra. It is sent with the scan request and then passed on to
     * ScanCodeActivity.
     */
    private var carNum: String? = null
    /**
     * Fixed values sent with every scan request from this screen. They never change at runtime.
     */
    private val flag = 0
    private val confirm: Int = 1
    private val confirmTwo: Int = 1
}
