/*
 * Shows the employer's current home statistics. Each resume and each pull-to-refresh calls
 * getData, which shows the loading state and asks OrderViewModel to load the figures. The observer
 * on homeStatics fills every view from the result, rebuilds the rotating project notices and
 * switches between the empty view and the statistics. It then hides the loading state. Tile clicks
 * open the matching detail screens, and the details tile forwards one count from the most recently
 * observed result.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home

import android.annotation.SuppressLint
import android.arch.lifecycle.Observer
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.AppCompatTextView
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import butterknife.BindView
import butterknife.OnClick

import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.HomeStaticsResult
import com.tortelix.soillalaemployer.core.view.activity.home.ScheduleActivity
import com.tortelix.soillalaemployer.core.view.activity.home.TodayDataStatisticsActivity
import com.tortelix.soillalaemployer.core.view.activity.project.MessageReminderActivity
import com.tortelix.soillalaemployer.core.view.activity.project.TakeOrderCarListActivity
import com.tortelix.soillalaemployer.core.view.activity.setting.PayDetailActivity
import com.tortelix.soillalaemployer.core.view.activity.setting.RouteDetailActivity
import com.tortelix.soillalaemployer.core.vm.OrderViewModel
import com.lorvinix.base.AbsLifecycleFragment

import kotlinx.android.synthetic.main.fragment_home_statistics_data.*

/**
 * 首页 当前数据
 */
class EmployerHomeStatisticsFragment : AbsLifecycleFragment<OrderViewModel>() {

    // Bound by ButterKnife, unlike the other views, which come from the synthetic layout import;
    // it is nullable, so every use goes through a safe call.
    @BindView(R.id.swipeLayout)
    @JvmField
    var swipeLayout: SwipeRefreshLayout? = null
    // Holds the latest emission so the details click can read reservOrderNum later; it is null
    // until the first result arrives.
    private var mHomeStaticsResult: HomeStaticsResult? = null
    // The observer sets this to false only when processingOrderNum is exactly 0. A null count or a
    // missing data object compares unequal to 0 and sets it to true.
    var ifHaveOrder =false
        private set


    companion object {
        @JvmStatic
        fun newInstance(): EmployerHomeStatisticsFragment {
            return EmployerHomeStatisticsFragment()
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home_statistics_data


    // Loading here means that returning from any detail screen opened below shows fresh figures.
    override fun onResume() {
        super.onResume()
        getData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Draws the refresh spinner between 0 and 60 px from the top instead of its default
        // position.
        swipeLayout?.setProgressViewOffset(false, 0, 60)
        swipeLayout?.setColorSchemeResources(
            android.R.color.holo_red_light,
            android.R.color.holo_blue_light,
            android.R.color.holo_orange_light,
            android.R.color.holo_green_light
        )
        // The gesture reuses the same load; the observer turns the spinner off when the result
        // arrives.
        swipeLayout?.setOnRefreshListener {
            getData()
        }
    }

    // showLoading is undone only by the hideLoading call at the end of the observer, so the two
    // calls belong together.
    private fun getData() {
        showLoading()
        viewModel?.loadHomeStatics()
    }

    @SuppressLint("SetTextI18n")
    override fun dataObserver() {
        super.dataObserver()
        // Observed with this fragment as lifecycle owner, so updates reach the views only while it
        // is active.
        viewModel?.homeStatics?.observe(this, Observer<HomeStaticsResult> {
            mHomeStaticsResult = it
            swipeLayout?.isRefreshing = false


            //今日运费 todayTotalAmount
            tv_home_statis_today_freight.text = it?.data?.todayTotalAmount ?: "0"


            //项目订单 正在进行中 processingOrderNum
            tv_home_statis_project_order_going.text =
                Html.fromHtml(
                    "您有<font color='#FF9402'>" + it?.data?.processingOrderNum.toString() + "</font>个订单正在进行中..."
                )


            //今日消纳趟次 todayRouteNum
            tv_home_statis_today_trip.text =
                it?.data?.todayRouteNum.toString()


            //今日驶入车辆 todayMachineNum
            tv_home_statis_take_car_num.text =
                it?.data?.todayMachineNum.toString()

            //待办事项数量
            val num = (it?.data?.abnormalPayRouteNum ?: 0) + (it?.data?.abnormalProcessRouteNum
                ?: 0) + (it?.data?.normalWaitPayRouteNum ?: 0)
            // Null counts are treated as 0. For example, 2 abnormal pay routes, 1 abnormal process
            // route and 0 normal waiting routes give num = 3, which shows "您有3笔待办事项！" with 3 in
            // orange; a total of 0 shows "暂无待办事项".
            if (num > 0) {
                tv_home_statistic_wait_todo.text =
                    Html.fromHtml(
                        "您有<font color='#FF9402'>" + num + "</font>笔待办事项！"
                    )
            } else {
                tv_home_statistic_wait_todo.text =
                    "暂无待办事项"
            }

            //项目即将到期和即将开工
            vf_home_statis_project.removeAllViews()
            // The flipper was emptied just before, so notices never pile up across refreshes. Each
            // notice is added only when its count is above zero, which gives zero, one or two
            // children.
            if ((it?.data?.projectExpiredNum ?: 0) > 0) {
                val textView = AppCompatTextView(context)
                textView.setTextColor(resources.getColor(R.color.color_333333))
                textView.setTextSize(12f)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutParams.gravity = Gravity.CENTER
                textView.layoutParams = layoutParams
                textView.text = Html.fromHtml(
                    "您有 <font color='#FF9402'>" + it?.data?.projectExpiredNum + "</font> 个项目即将到期，若未及时延长工期项目订单将会自动结束！"
                )
                vf_home_statis_project.addView(
                    textView
                )
            }
            // Built the same way as the expiry notice: 12sp text, centred, filling the flipper's
            // height.
            if ((it?.data?.projectStartNum ?: 0) > 0) {
                val textView = AppCompatTextView(context)
                textView.setTextColor(resources.getColor(R.color.color_333333))
                textView.setTextSize(12f)
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                layoutParams.gravity = Gravity.CENTER
                textView.layoutParams = layoutParams
                textView.text = Html.fromHtml(
                    "您有 <font color='#FF9402'>" + it?.data?.projectStartNum + "</font> 个项目即将开工，记得提前安排开工计划哦！"
                )
                vf_home_statis_project.addView(
                    textView
                )
            }
            // With no children the notice row is hidden. With one child the row is shown and the
            // flipper stays still. With two children it starts flipping every 3000 ms, using
            // push-up and push-down animations.
            vf_home_statis_project.apply {
                if (this.childCount == 0) {
                    ll_home_statis_project_expire_num.visibility =
                        View.GONE
                } else {
                    ll_home_statis_project_expire_num.visibility =
                        View.VISIBLE
                    if (this.childCount > 1) {
                        isAutoStart = true
                        vf_home_statis_project
                            .flipInterval = 3000
                        vf_home_statis_project
                            .startFlipping()
                        vf_home_statis_project
                            .setOutAnimation(context, R.anim.push_up_out)
                        vf_home_statis_project
                            .setInAnimation(context, R.anim.push_down_in)
                    }
                }
            }
            // Uses the same check as ifHaveOrder: only a count of exactly 0 shows the empty view
            // and hides the statistics; any other value, null included, does the opposite.
            if (it?.data?.processingOrderNum == 0) {
                ll_home_statistics_empty_view.visibility =
                    View.VISIBLE
                ll_home_statistics_root.visibility =
                    View.GONE
                ifHaveOrder=false
            } else {
                ll_home_statistics_empty_view.visibility =
                    View.GONE
                ll_home_statistics_root.visibility =
                    View.VISIBLE
                ifHaveOrder=true
            }

            hideLoading()
        })

    }

    @OnClick(
        R.id.ll_wait_to_do_employ_home_work,
        R.id.ll_home_statis_project_today_freigh,
        R.id.ll_home_statis_project_today_route,
        R.id.ll_home_statis_project_takecar,
        R.id.im_home_deal_msg,
        R.id.tv_home_statis_today_update_data
    )
    // Single handler for the six views bound in the annotation above; any other id does nothing.
    fun onClick(view: View) {
        when (view.id) {
            //日程安排
            R.id.ll_wait_to_do_employ_home_work -> {
                openActivity(ScheduleActivity::class.java)
            }
            R.id.ll_home_statis_project_today_freigh -> {
                // Freight and route tiles pass 1 through openActivity; the takecar and message
                // entries build plain intents instead.
                openActivity(PayDetailActivity::class.java, 1)
            }
            R.id.ll_home_statis_project_today_route -> {
                openActivity(RouteDetailActivity::class.java, 1)
            }
            R.id.ll_home_statis_project_takecar -> {
                startActivity(Intent(activity, TakeOrderCarListActivity::class.java))
            }
            //消息提醒
            R.id.im_home_deal_msg -> {
                startActivity(
                    Intent(
                        activity,
                        MessageReminderActivity::class.java
                    )
                )
            }

            //查看详情
            R.id.tv_home_statis_today_update_data -> {
                val intent = Intent(
                    activity,
                    TodayDataStatisticsActivity::class.java
                )
                // Sends reservOrderNum from the last observed result under "PreProjectNum"; before
                // any result arrives, the value is null.
                intent.putExtra("PreProjectNum", mHomeStaticsResult?.data?.reservOrderNum?.toInt())
                startActivity(intent)
            }
        }
    }

}
