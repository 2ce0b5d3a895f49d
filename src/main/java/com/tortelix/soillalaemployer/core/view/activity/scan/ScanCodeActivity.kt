/*
 * Shows the outcome of scanning a vehicle's code for a project. It reads the scan result and plate
 * number from the launching Intent. It then sets the backgrounds, title, hint and two action
 * buttons from the result's clockStatus, or shows a check-in failure when no result was passed.
 * For trips in progress it also fills a route card and starts a countdown from the soil-loading
 * time. Button taps are routed by the same clockStatus to close the screen, dial a phone, open
 * another screen or send a request through viewModel. The screen also closes on a matching bus
 * event.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import butterknife.OnClick

import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.callback.ValueCallback
import com.tortelix.soillalaemployer.core.data.bean.BaseBean
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean
import com.tortelix.soillalaemployer.core.view.activity.absorption.AbsorptionFieldDetailActivity
import com.tortelix.soillalaemployer.core.view.activity.order.ModifyMudActivity
import com.tortelix.soillalaemployer.core.vm.CommonModel
import com.tortelix.soillalaemployer.session.AppSession
import com.tortelix.soillalaemployer.util.DateUtils
import com.tortelix.soillalaemployer.util.PhoneUtils
import com.tortelix.soillalaemployer.util.ToastUtils
import com.tortelix.soillalaemployer.util.extend.colorById
import com.lorvinix.event.EventMessage
import com.lorvinix.base.AbsLifecycleActivity
import com.lorvinix.util.ClickUtils

import kotlinx.android.synthetic.main.activity_scan_code.*

import java.io.Serializable
import java.util.Calendar
import java.util.HashMap

import xw.library.view.WaitTimer

class ScanCodeActivity : AbsLifecycleActivity<CommonModel>() {

    /**
     * Null means no usable scan result; every method below checks it before reading any field.
     */
    private var scanBean: ScanProjectUserBean.Data? = null
    /**
     * Joined directly into the title text, so a null plate prints as the word "null" through
     * Kotlin string concatenation.
     */
    var carNum: String? = null
    /**
     * Kept so a running countdown can be cancelled before a new one replaces it, and again in
     * onDestroy.
     */
    private var countTimer: WaitTimer? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_scan_code
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setStatusBarTransparent()
        // The status bar is made transparent just above, so the root is padded by its height to
        // keep content from drawing underneath it.
        root_rl.setPadding(0, getStatusBarHeight(), 0, 0)
        intent?.let {
            // These keys match the extras that start puts in the Intent.
            scanBean = it.getSerializableExtra("data") as ScanProjectUserBean.Data
            carNum = it.getStringExtra("carNum")
        }
        // With no scan data, the elvis branch sets the title and hint to a check-in failure and
        // hides the ticket block.
        scanBean?.let {
            bindScanData()
        } ?: let {
            scan_hint.text = "打卡失败"
            hint.text = "打卡失败，请使用正确的二维码"
            soild_ticker_rl.visibility = View.GONE

        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindScanData() {
        scanBean?.let { data ->
            rootSv.setBackgroundResource(
                when (data.clockStatus) {
                    // Statuses 4, 5, 7, 8 and 9 get the alternate page background, and only 1 to 3
                    // get the first title image.
                    4, 5, 7, 8, 9 -> R.mipmap.icon_scan_code_bac_1
                    else -> R.mipmap.icon_scan_code_bac
                }
            )
            scan_result_hint.setBackgroundResource(
                when (data.clockStatus) {
                    1, 2, 3 -> R.mipmap.icon_scan_code_title
                    else -> R.mipmap.icon_scan_code_title2
                }
            )

            // For example, plate "A123" with status 2 gives "A123打卡成功" (check-in succeeded).
            // Statuses 4, 5, 7, 8 and 9 use a string resource formatted with the plate, and 6 and
            // all other values give the failure text.
            scan_hint.text = when (data.clockStatus) {
                1, 2, 3 -> carNum + "打卡成功"
                4, 5, 7, 8, 9 -> getString(R.string.str_is_clock_in, carNum)
                6 -> carNum + "打卡失败"
                else -> carNum + "打卡失败"
            }


            // Fills the electronic coupon block: the remaining count, the machine plate, the wet
            // or dry type, the coupon id, the capacity per truck and the site name. Only statuses
            // 1 and 2 call it, which is what makes that block visible.
            fun setSite() {
                left_count?.apply {
                    visibility = View.VISIBLE
                    text = "剩余${data.count}张"
                }
                car_num.text = "${data.machineCarNo}的电子券"
                soild_ticker_rl.visibility = View.VISIBLE
                // A couponType of 0 is labelled a wet soil coupon, and any other value a dry soil
                // coupon.
                soild_type.text = if (data.couponType == 0) "湿土券" else "干土券"
                ticker_number.text = data.couponId
                ticker_spec.text = "${data.capacity}方/车使用"
                site_name.text = data.siteName
            }
            hint.text = when (data.clockStatus) {
                1 -> {
                    setSite()
                    // A workStatus of 0 adds a reminder that the driver has not started work yet.
                    // Otherwise status 1 has no hint.
                    if (data.workStatus == 0) "温馨提示：该车司机还未开始上班，请您\n注意提醒一下！" else ""
                }
                2 -> {
                    setSite()
                    // When the driver is working, status 2 warns that the site's coupons are below
                    // 10 and should be topped up.
                    if (data.workStatus == 0) "温馨提示：该车司机还未开始上班，请您\n注意提醒一下！" else "您的${data.siteName}${if (data.couponType == 0) "湿土" else "干土"}券剩余数量不足${10}张，请及时补充！"
                }
                3 -> "已开启跑趟记录!"
                // Both pendingState and roleEmployer get the same low-coupon message. Any other
                // session state leaves the hint empty.
                4 ->
                    if (AppSession.sessionState == AppSession.pendingState)
                        "您的${data.siteName}消纳券不足,请补充消纳券后，再来发消纳券！"
                    else if (AppSession.sessionState == AppSession.roleEmployer)
                        "您的${data.siteName}消纳券不足,请补充消纳券后，再来发消纳券！"
                    else ""
                5 -> "您当前项目购卡的【${data.siteName}】正在停业中，请更换泥口或等待消纳场营业！"
                6 -> "该车不在此订单中，请注意核实详情！"
                7 -> "该车辆已在运输中，是否结束上一趟？"
                8 -> "您当前项目购卡的【${data.siteName}】营业年限已到期，请求更换泥口或联系消纳场负责人！"
                9 -> getString(R.string.str_scan_stop_work, data.projectName, data.projectStartTime)
                else -> ""
            }

            // Visibility follows the text, so statuses that produce an empty hint collapse the
            // hint view.
            hint.visibility = if (hint.text.toString().isNotEmpty()) View.VISIBLE else View.GONE

            // Only statuses 7, 8 and 9 show cancel. Inside the nested apply, this is the
            // visibility Int, while visibility and text still resolve to the cancel view. Status 8
            // reads as contacting the person in charge, and 9 uses a string resource in dark text.
            cancel?.apply {
                when (data.clockStatus) {
                    7, 8, 9 -> View.VISIBLE
                    else -> View.GONE
                }.apply {
                    visibility = this
                    text = when (data.clockStatus) {
                        8 -> "联系负责人"
                        9 -> {
                            cancel?.apply {
                                setTextColor(R.color.color_333333.colorById())
                            }
                            getString(R.string.str_not_give_move)
                        }
                        else -> "取消"
                    }

                }

            }
            // The confirm label follows the same statuses that onViewClicked uses to choose its
            // action. For status 4 it depends on the session: buy coupons when pending, contact
            // the employer for roleEmployer, otherwise blank. Status 9 also restyles the button.
            confirm?.apply {
                text = when (data.clockStatus) {
                    4 -> {
                        if (AppSession.sessionState == AppSession.pendingState)
                            "购买电子消纳券"
                        else if (AppSession.sessionState == AppSession.roleEmployer)
                            "联系雇主"
                        else ""
                    }
                    5, 8 -> "更换泥口"
                    7 -> "确认"
                    9 -> {
                        setTextColor(R.color.color_333333.colorById())
                        setBackgroundResource(R.drawable.shape_ffd169_20)
                        getString(R.string.str_cancel_stop_work)
                    }
                    else -> "好的，我知道了"
                }

            }

        }
        // Runs whatever the status, and decides for itself whether the route card applies.
        updateRouteInfo()
    }

    @SuppressLint("SetTextI18n")
    // 路线信息更新
    private fun updateRouteInfo() {
        if (scanBean == null) {
            return
        }
        val clockStatus = scanBean?.clockStatus
        val workStatus = scanBean?.workStatus
        // The route card appears only for statuses 3 and 7, or for 1 and 2 when workStatus is not
        // 0. For example, status 2 with workStatus 0 returns here.
        if (!(clockStatus == 3 || clockStatus == 7 || (((clockStatus == 2 || clockStatus == 1) && workStatus != 0)))) {
            return
        }

        cvSiteView.visibility = View.VISIBLE
        // If machineListVo is null, the card stays visible but unfilled.
        scanBean?.machineListVo?.let { listVo ->
            //路线状态
            tv_status_info_text.visibility = if (listVo.routeFlag == 0) View.VISIBLE else View.GONE
            tv_route_counter_time.visibility =
                if (listVo.routeFlag == 1) View.VISIBLE else View.GONE
            ll_route_site_vew.visibility = if (listVo.routeFlag == 1) View.VISIBLE else View.GONE

            val tvSiteStatusText = when (listVo.routeFlag) {
                0, 3 -> {
                    // isFirstRouteFlag takes priority ("heading to the construction site"). After
                    // that, siteFlag 1 picks "verified, returning", and anything else picks
                    // "dumped, returning".
                    if (listVo.isFirstRouteFlag) {
                        Html.fromHtml("司机正在前往<font color='#9EA4B9'>施工地...</font>")
                    } else if (
                        (listVo.routeFlag == 0 || listVo.routeFlag == 3)
                        && listVo.siteFlag == 1
                    ) {
                        Html.fromHtml("司机已核销,正在返回<font color='#9EA4B9'>施工地...</font>")
                    } else if (listVo.routeFlag == 0 || listVo.routeFlag == 3) {
                        Html.fromHtml("司机已倾倒,正在返回<font color='#9EA4B9'>施工地...</font>")
                    } else {
                        ""
                    }
                }
                1 -> {
                    Html.fromHtml("司机已装土,正在前往<font color='#9EA4B9'>泥口...</font>")
                }
                else -> {
                    ""
                }
            }
            tvRouteInfoTitle.text = tvSiteStatusText


            // The badge reads awaiting verification when siteFlag is 1 and awaiting dumping
            // otherwise. It is shown only while routeFlag is 1.
            val titleText = if (listVo.siteFlag == 1) "待核销" else "待倾倒"
            tvSiteStatus.visibility = if (listVo.routeFlag == 1) View.VISIBLE else View.GONE
            tvSiteStatus.text = titleText

            tv_time_start.text = "装土时间：" + listVo.projectClockTime
            tv_address.text = scanBean?.projectName ?: ""
            tv_site_address.text = listVo.siteName

            // Icon by withOrWithoutSite: 1 gives the site icon, 2 the recycle port icon, and any
            // other value the back port icon.
            val drawable = context.resources.getDrawable(
                when (listVo.withOrWithoutSite) {
                    1 -> R.mipmap.icon_site
                    2 -> R.mipmap.icon_recycle_port
                    else -> R.mipmap.icon_back_port
                }
            )
            // setCompoundDrawables draws with the bounds as given, so they are set here to the
            // drawable's minimum size.
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            tv_site_address.setCompoundDrawables(null, null, drawable, null)

            // 从装土时间起算的8小时倒计时
            countTimer?.cancel()
            // The remaining time is 8 hours (28,800,000 ms) minus the time since projectClockTime.
            // For example, soil loaded 3 hours ago leaves 18,000,000 ms, which is 5 hours.
            val l = 8 * 60 * 60 * 1000 - (Calendar.getInstance().timeInMillis - DateUtils.parseToMillis(listVo.projectClockTime))
            countTimer = WaitTimer(tv_route_counter_time, l)
            // The finish listener is empty, so nothing happens when the countdown ends.
            countTimer?.setListener { }
            countTimer?.start()
        }
    }

    /**
     * Status 7's confirm sends confirmClock with the cached session value and the plate. When the
     * callback runs, it shows a toast saying the previous trip ended and asking for a new scan,
     * then closes the screen.
     */
    private fun endPreviousTrip(){
        showLoading()
        viewModel?.request(viewModel?.getApiService()?.confirmClock(AppSession.getCachedValue(), carNum),object: ValueCallback<BaseBean> {
            override fun accept(t: BaseBean?) {
                ToastUtils.showShortToast("上一趟已结束，请重新扫码")
                finish()
            }
        })
    }

    @OnClick(R.id.iv_base_title_left, R.id.cancel, R.id.confirm)
    fun onViewClicked(view: View) {
        // Fast repeated taps are ignored.
        if (ClickUtils.isFastClick()) return
        // Without scan data no button reacts, not even the back arrow.
        scanBean?.let {
            when (view.id) {
                R.id.iv_base_title_left -> finish()
                R.id.cancel -> {
                    // Matches the status 8 label, calling the site's phone instead of closing.
                    if (it.clockStatus == 8) {//联系负责人
                        PhoneUtils.callPhone(activity, it.sitePhone)
                    } else {
                        finish()
                    }
                }

                R.id.confirm -> {
                    when (it.clockStatus) {
                        // For status 4, pending sessions open the site detail screen with type 0,
                        // fieldType 8 and the siteId. roleEmployer calls projectPhone, and other
                        // session states do nothing.
                        4 ->
                            if (AppSession.sessionState == AppSession.pendingState) {
                                Intent(activity, AbsorptionFieldDetailActivity::class.java).apply {
                                    putExtra("type", 0)
                                    putExtra("fieldType", 8)
                                    putExtra("siteId", it.siteId)
                                    activity.startActivity(this)
                                }
                            } else if (AppSession.sessionState == AppSession.roleEmployer)
                                PhoneUtils.callPhone(activity, it.projectPhone)
                        5, 8 -> openModifyMud()
                        7 -> endPreviousTrip()
                        9 -> {
                            // Status 9 posts the project id as "id" to cancel the work stop.
                            // Inside the callback, it is still the scan data. The callback reopens
                            // ScanActivity with that projectId as projectOrderId so the driver can
                            // scan again, then closes this screen.
                            HashMap<String, Any>().let {map->
                                map["id"] = it.projectId
                                showLoading()
                                viewModel?.request(viewModel?.getApiService()?.cancelProjectStopWork(AppSession.getCachedValue(), map), object : ValueCallback<BaseBean> {
                                    override fun accept(t: BaseBean?) {
                                        hideLoading()
                                        ToastUtils.showLongToast(getString(R.string.str_project_had_cancel_stop_work_please_come_again))
                                        Intent(activity,ScanActivity::class.java).apply {
                                            putExtra("projectOrderId",it.projectId)
                                            activity.startActivity(this)
                                        }
                                        finish()
                                    }
                                })
                            }
                        }
                        else -> finish()
                    }

                }
            }
        }

    }

    /**
     * Copies the first entry of jxcSiteInfoVoList into a SiteInfoVoListBean for ModifyMudActivity.
     * this@run is the list entry, while the bare names inside apply are the new bean's fields.
     */
    private fun openModifyMud() {
        scanBean?.let {
            (it.jxcSiteInfoVoList[0])?.run {
                val siteInfoBean = ProjectDetailBean.DataBean.SiteInfoVoListBean().apply {
                    siteName = this@run.siteName
                    siteAddress = this@run.siteAddress
                    siteId = this@run.siteId
                    id = this@run.id
                    withOrWithoutSite = this@run.withOrWithoutSite
                    earthType = this@run.earthType
                    pricingMode = this@run.pricingMode
                    estimateMiles = this@run.estimateMiles
                    fixedPrice = this@run.fixedPrice
                    estimatePrice = this@run.estimatePrice
                }
                Intent(activity, ModifyMudActivity::class.java).apply {
                    putExtra("siteInfoVoListBean", siteInfoBean)
                    putExtra("projectId", it.projectId)
                    putExtra("orderId", it.tenantryOrderId)
                    startActivity(this)
                }
                // Closes this screen after launching the mud port change, so going back does not
                // return here.
                finish()
            }
        }
    }

    /**
     * Null events are ignored, and only code 1012 closes the screen.
     */
    override fun handleEvent(messageEvent: EventMessage?) {
        messageEvent ?: return
        if (messageEvent.code == 1012) {
            finish()
        }
    }

    /**
     * Returning true is what lets handleEvent receive bus messages.
     */
    override fun isEventBusEnabled(): Boolean {
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the countdown from updating a view after the activity is
        // destroyed.
        countTimer?.cancel()
    }


    companion object {

        /**
         * The cast to Serializable selects the Serializable overload of putExtra, which initView
         * reads back with getSerializableExtra.
         */
        fun start(context: Context, bean: ScanProjectUserBean.Data, carNum: String) {
            Intent(context, ScanCodeActivity::class.java).apply {
                putExtra("data", bean as Serializable)
                putExtra("carNum", carNum)
                context.startActivity(this)
            }
        }
    }

}
