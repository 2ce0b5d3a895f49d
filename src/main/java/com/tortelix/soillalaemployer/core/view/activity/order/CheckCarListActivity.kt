/*
 * Shows the vehicles working on one project order at one site, and lets the user act on the
 * selected vehicle. Each onResume calls getRemoData, which loads the machine list for
 * projectOrderId and siteId, fills the site header and builds the vehicle grid. It then passes the
 * first vehicle to processRoute. processRoute records the vehicle in mSelectMachineCarBean and
 * redraws the route panel from its workState and routeFlag. When routeFlag is 1 it also starts the
 * single countTimer. onViewClicked reads checkCarListResult and mSelectMachineCarBean for the
 * manager, site, mud, dismissal, phone and chat actions, so most of them assume a load has already
 * finished.
 */
package com.tortelix.soillalaemployer.core.view.activity.order

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Html
import android.view.View

import butterknife.OnClick

import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.callback.ValueCallback
import com.tortelix.soillalaemployer.core.data.bean.BaseBean
import com.tortelix.soillalaemployer.core.data.bean.CheckCarListResult
import com.tortelix.soillalaemployer.core.data.bean.CheckCarSiteResult
import com.tortelix.soillalaemployer.core.data.bean.CheckClockInTimeAndMachineRouteBean
import com.tortelix.soillalaemployer.core.data.bean.ManagerListBean
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean
import com.tortelix.soillalaemployer.core.data.bean.SiteListBean
import com.tortelix.soillalaemployer.core.view.activity.order.holder.CheckCarListAdapter
import com.tortelix.soillalaemployer.core.vm.CommonModel
import com.tortelix.soillalaemployer.session.AppSession
import com.tortelix.soillalaemployer.util.DateUtils
import com.tortelix.soillalaemployer.util.PhoneUtils
import com.tortelix.soillalaemployer.util.ToastUtils
import com.tortelix.soillalaemployer.widget.MoreDialog
import com.tortelix.soillalaemployer.widget.pop.CheckCarSelectMudDialog
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog
import com.tortelix.soillalaemployer.widget.pop.NewManagerDialog
import com.tortelix.soillalaemployer.widget.pop.SelectManagerDialog
import com.tortelix.soillalaemployer.widget.pop.SelectMudDialog
import com.lorvinix.base.AbsLifecycleActivity
import com.lorvinix.util.ClickUtils

import io.rong.imkit.RongIM
import io.rong.imlib.model.UserInfo

import java.io.Serializable
import java.util.Calendar
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_check_car_list.*

import xw.library.view.WaitTimer

/**
 * @Description    查看车辆
 */
class CheckCarListActivity : AbsLifecycleActivity<CommonModel>() {
    /**
     * Latest machine-list response, or null before the first load finishes; the click handlers
     * read project and order ids from it.
     */
    private var checkCarListResult: CheckCarListResult? = null
    /**
     * Order id taken from the launching intent, 0 when the extra is absent; it is sent with every
     * machine-list request and the dismissal flow.
     */
    private var projectOrderId: Long = 0
    /**
     * Site filter for the machine list; it starts from the intent extra and is replaced when the
     * user picks another site.
     */
    private var siteId: Int = 0

    /**
     * Vehicle currently shown in the route panel, set only by processRoute; the call, chat and
     * dismissal actions act on it.
     */
    private var mSelectMachineCarBean: CheckCarListResult.DataBean.MachineListVoListBean ?=null

    /**
     * Reads the order and site ids only once, before the first onResume triggers a load.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("查看车辆")
        projectOrderId = intent.getLongExtra("projectOrderId", 0L)
        siteId = intent.getIntExtra("siteId", 0)
    }

    /**
     * Reloading here means the list refreshes each time the user returns from a screen this
     * activity started, such as ModifyMudActivity or AskForLeaveActivity.
     */
    override fun onResume() {
        super.onResume()
        getRemoData()
    }

    /**
     * Sends the machine-list request and, in the callback, fills the header, grid and route panel
     * from the response. hideLoading runs after the callback has handled the result, including a
     * null result or null data.
     */
    private fun getRemoData() {
        showLoading()
        viewModel?.run {
            viewModel.request(apiService.getMachineList(AppSession.getCachedValue(), projectOrderId, siteId),
                object : ValueCallback<CheckCarListResult> {
                    override fun accept(result: CheckCarListResult?) {
                        checkCarListResult = result
                        // A null result or null data leaves every view as it was from the previous
                        // load and only hides the loading indicator.
                        if (checkCarListResult != null) {
                            if (checkCarListResult!!.data != null) {
                                tv_project_name_take_order_car_list_item.text = checkCarListResult!!.data.siteName
                                tv_project_address_take_order_car_list_item.text = checkCarListResult!!.data.siteAddress
                                tv_total_route_check_car_list.text = (checkCarListResult!!.data.totalRouteNum).toString()
                                tv_site_num_check_car_list.text = (checkCarListResult!!.data.siteNum).toString()
                                tv_car_num_check_car_list.text = (checkCarListResult!!.data.machineNum).toString()

                                // setCompoundDrawables draws a drawable within its own bounds, so
                                // each icon is given its minimum size first; without setBounds it
                                // would have empty bounds.
                                val drawSite = context.resources.getDrawable(R.mipmap.icon_site)
                                drawSite.setBounds(0, 0, drawSite.minimumWidth, drawSite.minimumHeight)

                                val drawPort = context.resources.getDrawable(R.mipmap.icon_recycle_port)
                                drawPort.setBounds(0, 0, drawPort.minimumWidth, drawPort.minimumHeight)

                                val drawBack = context.resources.getDrawable(R.mipmap.icon_back_port)
                                drawBack.setBounds(0, 0, drawBack.minimumWidth, drawBack.minimumHeight)

                                // Values 1, 2 and 3 pick the icon_site, icon_recycle_port or
                                // icon_back_port image next to the site name. Any other value
                                // leaves whatever drawable the view already had.
                                when (checkCarListResult!!.data.withOrWithoutSite) {
                                    1 -> tv_project_name_take_order_car_list_item.setCompoundDrawables(null, null, drawSite, null)
                                    2 -> tv_project_name_take_order_car_list_item.setCompoundDrawables(null, null, drawPort, null)
                                    3 -> tv_project_name_take_order_car_list_item.setCompoundDrawables(null, null, drawBack, null)
                                }

                                // An empty machine list hides the grid and route area and shows
                                // the no-vehicle layout instead; mSelectMachineCarBean then keeps
                                // its earlier value, if any.
                                if (checkCarListResult!!.data.machineListVoList.size > 0) {
                                    ll_car_list_route_check_car_list.visibility = View.VISIBLE
                                    ll_no_car_route_check_car_list.visibility = View.GONE

                                    // The first vehicle is shown by default. This also resets the
                                    // selection after a reload, because initCarList builds a fresh
                                    // adapter.
                                    initCarList(checkCarListResult!!.data.machineListVoList)
                                    processRoute(checkCarListResult!!.data.machineListVoList[0], checkCarListResult!!.data.projectName)
                                } else {
                                    ll_car_list_route_check_car_list.visibility = View.GONE
                                    ll_no_car_route_check_car_list.visibility = View.VISIBLE
                                }
                            }
                        }
                        hideLoading()

                    }
                })
        }
    }

    /**
     * 初始化车辆列表
     *
     * @param machineList
     */
    private fun initCarList(machineList: List<CheckCarListResult.DataBean.MachineListVoListBean>) {
        // Builds a new adapter on each load and shows the vehicles in a five-column vertical grid.
        // Tapping a cell highlights it and sends the vehicle at that index in checkCarListResult
        // to processRoute, so the grid and the stored result must come from the same response.
        var carListAdapter = CheckCarListAdapter(this, machineList)
        val layoutManager = GridLayoutManager(this, 5)
        layoutManager.orientation = GridLayoutManager.VERTICAL
        grid_view_check_car_list.layoutManager = layoutManager

        carListAdapter.setNewData(machineList)
        grid_view_check_car_list.adapter = carListAdapter
        carListAdapter.setOnItemClickListener { adapter, view, position ->
            if (checkCarListResult != null) {
                if (checkCarListResult!!.data != null) {
                    (adapter as CheckCarListAdapter).setSelectPos(position)
                    // A full refresh lets the adapter redraw the previously selected cell as well
                    // as the new one.
                    adapter.notifyDataSetChanged()
                    processRoute(checkCarListResult!!.data.machineListVoList[position], checkCarListResult!!.data.projectName)

                }
            }
        }

    }

    /**
     * Countdown shown while a loaded vehicle is on its way to the dump point; only one exists at a
     * time, and it is cancelled before a new one is made and in onDestroy.
     */
    private var countTimer:  WaitTimer? = null

    /**
     * 显示车辆进行中的路线  状态
     */
    @SuppressLint("SetTextI18n")
    private fun processRoute(orderMachineCarBean: CheckCarListResult.DataBean.MachineListVoListBean, projectName: String) {
        // Every part of the route panel is hidden first, so only the branch for the current state
        // turns its views back on. With routeFlag 2, or any value other than 0, 1 or 3, only the
        // owner name and score end up visible.
        mSelectMachineCarBean = orderMachineCarBean
        ll_route_view.visibility = View.GONE
        tv_status_info_text.visibility = View.GONE
        tv_route_counter_time.visibility = View.GONE
        ll_route_site_vew.visibility = View.GONE
        // The owner name and score are shown for every vehicle, whatever its work state; for
        // example, score 92 renders as "92分".
        tv_car_owner_name.text = orderMachineCarBean.ownerName
        tv_car_score.text = "${orderMachineCarBean.score}分"

        // Per the code's comments, workState 1 means the driver has started work, and any other
        // value means not yet at work. routeFlag 0 is before loading, 1 is loaded and heading to
        // the dump point, and 3 has no comment of its own.
        if (orderMachineCarBean.workState == 1) {
            //正常上班去工地的状态
            if (orderMachineCarBean.routeFlag == 0) {
                //设置装土前状态
                ll_route_view.visibility = View.VISIBLE

                // The extra message line is shown only when the session role is employer.
                tv_msg_check_car_list.visibility = if(AppSession.sessionState == AppSession.roleEmployer){
                    View.VISIBLE
                }else{
                    View.GONE
                }


                tv_status_info_text.visibility = View.VISIBLE
                tv_route_status_info_check_car_list.visibility = View.VISIBLE
                // On the first trip the driver is heading to the site. On later trips the text
                // depends on siteFlag: 1 says the ticket was verified, and any other value says
                // the load was dumped, before returning.
                if (orderMachineCarBean.isFirstRouteFlag) {
                    tv_route_status_info_check_car_list.text = Html.fromHtml("司机正在前往<font color='#9EA4B9'>施工地...</font>")
                } else {
                    if(orderMachineCarBean.siteFlag == 1){
                        tv_route_status_info_check_car_list.text = Html.fromHtml("司机已核销,正在返回<font color='#9EA4B9'>施工地...</font>")
                    }else{
                        tv_route_status_info_check_car_list.text = Html.fromHtml("司机已倾倒,正在返回<font color='#9EA4B9'>施工地...</font>")
                    }
                }
            } else if (orderMachineCarBean.routeFlag == 1) {
                //已装土正在去往弃置点

                ll_route_view.visibility = View.VISIBLE
                // Only this state shows the countdown and the site row with its pending status.
                tv_route_counter_time.visibility = View.VISIBLE
                ll_route_site_vew.visibility = View.VISIBLE

                tv_route_status_info_check_car_list.text =
                    Html.fromHtml("司机已装土,正在前往<font color='#9EA4B9'>泥口...</font>")

                // siteFlag 1 marks the stop as awaiting verification (待核销); any other value marks
                // it as awaiting dumping (待倾倒).
                if (orderMachineCarBean.siteFlag == 1) {
                    tv_site_status_check_car_list.text = "待核销"
                } else {
                    tv_site_status_check_car_list.text = "待倾倒"
                }
                // projectClockTime is both shown as the loading time here and parsed below as the
                // countdown start.
                tv_time_start.text = "装土时间：${orderMachineCarBean.projectClockTime}"
                tv_address.text = "$projectName"


                // The icons for the vehicle's own site row are loaded and sized the same way as
                // the header icons in getRemoData.
                val drawRA = context.resources.getDrawable(R.mipmap.icon_site)
                drawRA.setBounds(0, 0, drawRA.minimumWidth, drawRA.minimumHeight)

                val drawRB = context.resources.getDrawable(R.mipmap.icon_recycle_port)
                drawRB.setBounds(0, 0, drawRB.minimumWidth, drawRB.minimumHeight)

                val drawRC = context.resources.getDrawable(R.mipmap.icon_back_port)
                drawRC.setBounds(0, 0, drawRC.minimumWidth, drawRC.minimumHeight)

                tv_site_address.text = orderMachineCarBean.siteName
                // The same 1, 2 and 3 icon mapping as the header; other values leave the previous
                // drawable on tv_site_address.
                when (orderMachineCarBean.withOrWithoutSite) {
                    1 -> tv_site_address.setCompoundDrawables(null, null, drawRA, null)
                    2 -> tv_site_address.setCompoundDrawables(null, null, drawRB, null)
                    3 -> tv_site_address.setCompoundDrawables(null, null, drawRC, null)
                }

                // 8 小时减去装土后已过去的时间作为倒计时
                countTimer?.cancel()
                // Worked example: if the load was clocked two hours ago, time = 28800000 - 7200000
                // = 21600000 ms, which is six hours left. Once more than eight hours have passed,
                // the value goes negative.
                var time: Long = 28800000
                var endTime = Calendar.getInstance()
                // startTime must be in epoch milliseconds to match Calendar.timeInMillis, since
                // the two are subtracted directly.
                var startTime = DateUtils.toTimeMillis(orderMachineCarBean.projectClockTime)
                time -= endTime.timeInMillis - startTime

                // The timer writes into tv_route_counter_time. Its finish listener is empty, so
                // reaching zero triggers nothing here.
                countTimer = WaitTimer(tv_route_counter_time, time)
                countTimer!!.setListener { }
                countTimer!!.start()
            } else if (orderMachineCarBean.routeFlag == 3) {
                // This branch does not touch tv_msg_check_car_list or tv_status_info_text, so the
                // message line keeps its visibility from the previous vehicle shown.
                ll_route_view.visibility = View.VISIBLE
                tv_route_status_info_check_car_list.visibility = View.VISIBLE
                tv_route_status_info_check_car_list.text = "司机已出车，到达项目工地后请及时发券放行！"
                if (orderMachineCarBean.isFirstRouteFlag) {
                    tv_route_status_info_check_car_list.text = Html.fromHtml("司机正在前往<font color='#9EA4B9'>施工地...</font>")
                } else {
                    if(orderMachineCarBean.siteFlag == 1){
                        tv_route_status_info_check_car_list.text = Html.fromHtml("司机已核销,正在返回<font color='#9EA4B9'>施工地...</font>")
                    }else{
                        tv_route_status_info_check_car_list.text = Html.fromHtml("司机已倾倒,正在返回<font color='#9EA4B9'>施工地...</font>")
                    }
                }

            }
        } else {
            //未上班，请提醒司机及时上班
            ll_route_view.visibility = View.GONE
            // Only the status line is shown; the route view and message line are hidden.
            tv_route_status_info_check_car_list.text = "司机还未上班，请提醒司机及时上班，以免影响项目进程。"
            tv_msg_check_car_list.visibility = View.GONE
            tv_route_status_info_check_car_list.visibility = View.VISIBLE
        }

    }


    /**
     * One handler covers the manager, site, mud, more-menu, phone and chat buttons and branches on
     * the view id.
     */
    @OnClick(R.id.tv_modify_manager, R.id.tv_change_site_check_car_list, R.id.img_more_check_car_list, R.id.tv_replace_mud,R.id.tv_call,R.id.iv_chat)
    fun onViewClicked(view: View) {
        // Calls that ClickUtils reports as fast repeats are dropped, so a quick double tap does
        // not open two dialogs or send two requests.
        if (ClickUtils.isFastClick()) {
            return
        }
        when (view.id) {
            // Fetches the managers for the project and shows them in a picker. Confirming one sets
            // that manager as the project default and then shows the new manager's name and phone.
            R.id.tv_modify_manager -> {
                var param = HashMap<String, Any>()
                // Needs a finished load, because projectId is read through !! and throws if
                // checkCarListResult or its data is still null.
                param["projectId"] = checkCarListResult?.data?.projectId!!
                viewModel?.run {
                    viewModel.request(viewModel.apiService.findManagerRefTenantries(AppSession.getCachedValue(), param),
                        object : ValueCallback<ManagerListBean> {
                            override fun accept(bean: ManagerListBean?) {
                                bean?.let {
                                    var dialog =
                                        SelectManagerDialog(context, bean.data.queryResult, checkCarListResult?.data?.projectId!!,checkCarListResult?.data?.projectName!!)
                                    dialog.show()
                                    dialog.setOnConfirm(object : SelectManagerDialog.OnConfirmListener {
                                        override fun onConfirm(managerId: Int, userName: String, userPhoneNumber: String) {
                                            viewModel?.run {
                                                viewModel.request(viewModel.apiService.updateManagerRefTenantryDefault(AppSession.getCachedValue(),checkCarListResult?.data?.projectId!!,managerId),
                                                    object : ValueCallback<BaseBean> {
                                                        override fun accept(bean: BaseBean?) {
                                                            // The confirmation dialog opens whenever the
                                                            // callback runs, without checking the BaseBean it
                                                            // receives.
                                                            NewManagerDialog(context, userName, userPhoneNumber).show()
                                                        }
                                                    }
                                                )
                                            }
                                        }
                                    })
                                }
                            }
                        })
                }
            }
            // Lists the sites for this order; choosing one replaces siteId and reloads the vehicle
            // list for that site.
            R.id.tv_change_site_check_car_list -> {


                var param = HashMap<String, Any>()
                // Before the first load the request goes out with an empty parameter map.
                if(checkCarListResult != null && checkCarListResult!!.data != null){
                    param["orderId"] = checkCarListResult!!.data!!.projectOrderId
                    param["siteId"] = siteId
                }
                viewModel?.run {
                    viewModel.request(viewModel.apiService.getSiteByOrderId(AppSession.getCachedValue(), param),
                        object : ValueCallback<CheckCarSiteResult> {
                            override fun accept(result: CheckCarSiteResult?) {
                                result?.let {
                                    // The response is kept in a field so the item listener can
                                    // look up the chosen site by position.
                                    mCheckCarSiteResult = result
                                    var dialog = CheckCarSelectMudDialog(context, result.data)
                                    dialog.show()
                                    dialog.setOnItemClickListener(object : CheckCarSelectMudDialog.OnItemClickListener {
                                        override fun onItemClick(position: Int) {
                                            dialog.dismiss()
                                            siteId = mCheckCarSiteResult!!.data[position].siteId
                                            // A direct reload is needed here, because picking from
                                            // a dialog does not pass through onResume.
                                            getRemoData()
                                            //更新列表
                                        }
                                    })
                                }
                            }
                        })
                }

            }
            // Lists the order's mud sites. Picking one copies its fields into a ProjectDetailBean
            // site object and opens ModifyMudActivity with it and the project and order ids.
            R.id.tv_replace_mud -> {
                var param = HashMap<String, Any>()
                if(checkCarListResult != null && checkCarListResult!!.data != null){
                    param["projectOrderId"] = checkCarListResult!!.data!!.projectOrderId
                }

                viewModel?.run {
                    viewModel.request(viewModel.apiService.getSiteInfoList(AppSession.getCachedValue(), param),
                        object : ValueCallback<SiteListBean> {
                            override fun accept(siteListBean: SiteListBean?) {
                                siteListBean?.let {
                                    val siteInfoVoList = it.data.siteInfoVoList

                                    val dialog = SelectMudDialog(context,  siteInfoVoList)
                                    dialog.show()
                                    dialog.setOnItemClickListener(object : SelectMudDialog.OnMudSelectListener {
                                        override fun onMudSelected(position: Int) {
                                            val intent = Intent(activity, ModifyMudActivity::class.java)
                                            // Only the nine fields set below are carried over; the
                                            // rest of the new bean keeps its defaults.
                                            val infoVoListBean = ProjectDetailBean.DataBean.SiteInfoVoListBean()
                                            infoVoListBean.setSiteName(siteInfoVoList[position].siteName)
                                            infoVoListBean.setSiteAddress(siteInfoVoList[position].siteAddress)
                                            infoVoListBean.setSiteId(siteInfoVoList[position].siteId)
                                            infoVoListBean.setWithOrWithoutSite(siteInfoVoList[position].withOrWithoutSite)
                                            infoVoListBean.setEarthType(siteInfoVoList[position].earthType)
                                            infoVoListBean.setPricingMode(siteInfoVoList[position].pricingMode)
                                            infoVoListBean.setEstimateMiles(siteInfoVoList[position].estimateMiles)
                                            infoVoListBean.setFixedPrice(siteInfoVoList[position].fixedPrice)
                                            infoVoListBean.setEstimatePrice(siteInfoVoList[position].estimatePrice)
                                            intent.putExtra("siteInfoVoListBean", infoVoListBean as Serializable)
                                            // The ids come from the site-list response, not from
                                            // checkCarListResult.
                                            intent.putExtra("projectId", it.data.projectId)
                                            intent.putExtra("orderId", it.data.projectOrderId)
                                            startActivity(intent)
                                            dialog.dismiss()
                                        }

                                    })
                                }
                            }
                        })
                }

            }
            // The more menu offers dismissing the selected vehicle's driver, after the server
            // reports whether that is allowed.
            R.id.img_more_check_car_list -> {
                var moreDialog = MoreDialog(context)
                moreDialog.show()
                moreDialog.setOnClickListener(object : MoreDialog.MoreClickListener {
                    override fun onFireDriver() {
                        //点击解雇按钮
                        var param = HashMap<String, Any>()
                        // With no vehicle selected the check request is sent with an empty map.
                        mSelectMachineCarBean?.let {
                            param["machineId"] = it.machineId
                            param["projectOrderId"] = projectOrderId
                        }
                        viewModel?.run {
                            viewModel.request(viewModel.apiService.checkClockInTimeAndMachineRoute(AppSession.getCachedValue(), param),
                                object : ValueCallback<CheckClockInTimeAndMachineRouteBean> {
                                    override fun accept(bean: CheckClockInTimeAndMachineRouteBean?) {
                                        bean?.let {
                                            // Result 0 allows dismissal after confirmation, 1 only
                                            // shows a toast that the vehicle is mid-trip, and 2
                                            // requires a penalty first. Any other value does
                                            // nothing.
                                            when(it.data){
                                                0->{
                                                    //允许解雇  跳转至填写请假单申请页面
                                                    val commonHintDialog =
                                                        CommonHintDialog(context)
                                                    commonHintDialog.setContent("确定解雇该车辆吗？")
                                                    commonHintDialog.setConfirmListener(object : CommonHintDialog.ConfirmListener {
                                                        override fun onConfirm() {
                                                            mSelectMachineCarBean?.let {
                                                                // Opens AskForLeaveActivity with type 2, the order
                                                                // id and the selected machine id; if no vehicle is
                                                                // selected, confirming does nothing.
                                                                val intent = Intent(context, AskForLeaveActivity::class.java)
                                                                intent.putExtra("type", 2)
                                                                intent.putExtra("orderId", projectOrderId)
                                                                intent.putExtra("machineId", it.machineId)
                                                                context.startActivity(intent)
                                                            }
                                                        }

                                                        override fun onCancel() {
                                                        }

                                                    })
                                                }
                                                1->{
                                                    ToastUtils.showToast("该车辆正在跑趟中，无法解雇")
                                                }
                                                2->{
                                                    val commonHintDialog =
                                                        CommonHintDialog(context)
                                                    // For the employer role the confirm button reads
                                                    // "联系雇主" (contact employer), and confirming dials
                                                    // the project user's phone instead of opening the
                                                    // payment screen.
                                                    if(AppSession.sessionState == AppSession.roleEmployer){
                                                        commonHintDialog.setConfirmText("联系雇主")
                                                    }
                                                    commonHintDialog.setContent("该车辆正在赶来的路上，需支付违约金后才可顺利解雇，是否确定前往支付？")
                                                    commonHintDialog.setConfirmListener(object : CommonHintDialog.ConfirmListener {
                                                        override fun onConfirm() {
                                                            if(AppSession.sessionState == AppSession.roleEmployer){
                                                                PhoneUtils.callPhone(context,checkCarListResult?.data?.projectUserPhone)
                                                            }else{
                                                                // Other roles go to LiquidatedDamagesActivity with
                                                                // operationType 1. This path reads the selected
                                                                // vehicle through !!, so it needs one to be
                                                                // selected.
                                                                val intent = Intent(activity, LiquidatedDamagesActivity::class.java)
                                                                intent.putExtra("orderProjectId", projectOrderId)
                                                                intent.putExtra("operationType",1)
                                                                intent.putExtra("machineId", mSelectMachineCarBean!!.machineId)
                                                                activity.startActivity(intent)
                                                            }

                                                        }

                                                        override fun onCancel() {
                                                        }

                                                    })
                                                }
                                            }

                                        }

                                    }
                                })
                        }

                    }

                })
            }
            // Dials the selected vehicle's owner; the !! means this needs a selected vehicle.
            R.id.tv_call->{
                PhoneUtils.callPhone(context,mSelectMachineCarBean!!.ownerPhone)
            }
            R.id.iv_chat->{
                // Chat is skipped when RongIM has no instance or no vehicle is selected.
                if (RongIM.getInstance() != null && mSelectMachineCarBean != null) {
                    // Putting the owner's id, name and machine image into the user-info cache lets
                    // the chat screen show them before it starts.
                    RongIM.getInstance().refreshUserInfoCache(
                        UserInfo("${mSelectMachineCarBean!!.ownerUserId}", mSelectMachineCarBean!!.ownerName
                            , Uri.parse(mSelectMachineCarBean!!.machineImg)))
                    RongIM.getInstance()
                        .startPrivateChat(context, "${mSelectMachineCarBean!!.ownerUserId}", mSelectMachineCarBean!!.ownerName)
                }
            }

        }
    }

    /*倒计时*/
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so it does not keep running after the screen is gone.
        countTimer?.cancel()
    }

    /**
     * The layout whose views the synthetic imports refer to.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_check_car_list
    }

    override fun hasTitleBar(): Boolean {
        return true
    }

    /**
     * Set only by the site-change action and read by its item listener.
     */
    private var mCheckCarSiteResult : CheckCarSiteResult ?=null
}
