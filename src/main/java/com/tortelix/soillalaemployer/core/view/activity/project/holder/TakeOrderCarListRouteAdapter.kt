/*
 * Binds each project order of one vehicle inside a card, and item.state picks the row's layout.
 * State 1 shows the not-started views, state 2 the started views plus a scan icon, and state 3 the
 * in-progress views with an eight-hour countdown and a site-type icon. Within each state,
 * machineState (and siteType in state 2) chooses the driver status text, some of it HTML with a
 * coloured span. The countdown is kept as a tag on the row's itemView, so a later bind of the same
 * recycled row cancels it first. Every row opens OrderOnDetailActivity with its order id when
 * tapped.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder

import android.content.Context
import android.content.Intent
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutCompat
import android.text.Html
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.TakeOrderListBean
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity
import com.tortelix.soillalaemployer.util.DateUtils
import com.tortelix.soillalaemployer.widget.CountdownTextTimer
import com.tortelix.soillalaemployer.widget.pop.ShowScanCodeCarDialog
import java.util.Calendar

/**
 * listDatas is passed to BaseQuickAdapter as its data, so the rows are the outer item's
 * jxcProjectOrderMachineVo entries.
 */
open class TakeOrderCarListRouteAdapter(val context: Context,listDatas: MutableList<TakeOrderListBean.DataBean.JxcProjectOrderMachineVoBean>) : BaseQuickAdapter<TakeOrderListBean.DataBean.JxcProjectOrderMachineVoBean,BaseViewHolder>(R.layout.layout_take_order_car_route_item,listDatas){
    override fun convert(helper: BaseViewHolder, item: TakeOrderListBean.DataBean.JxcProjectOrderMachineVoBean) {
        // projectName fills two views. startTime is shown here as text, and state 3 parses it
        // again as a date for the countdown.
        helper.setText(R.id.tv_slogan_home_worker_item,item.projectName)
                .setText(R.id.tv_project_names_take_order_car_list_item,item.projectName)
                .setText(R.id.tv_project_route_take_order_car_list_item,item.projectAddress)
                .setText(R.id.tv_site_name_take_order_car_list_item,item.siteName)
                .setText(R.id.tv_project_time_take_order_car_list_item,item.startTime)
                .setText(R.id.tv_driver_tip_take_order_car_list,item.machineStateStr)
        // A countdown a previous bind started on this row stops, whatever the row now shows.
        (helper.itemView.getTag(R.id.ll_count_time_take_order_car_list) as? CountdownTextTimer)?.cancel()
        // Only states 1, 2 and 3 are handled. Any other value leaves the visibility, title and
        // status text as the recycled row last had them.
        when (item.state){
        //未开工
            1 ->{
                // Each of the three branches sets the visibility of the same seven views, so a row
                // that changes state shows none of its previous state's views.
                helper.setVisible(R.id.ll_count_time_take_order_car_list,false)
                        .setVisible(R.id.img_scan_take_order_car_list,false)
                        .setVisible(R.id.tv_nowork_take_order_car_list_item,true)
                        .setVisible(R.id.tv_driver_tip_take_order_car_list,true)
                helper  .setVisible(R.id.tv_work_take_order_car_list_item,false)
                        .setVisible(R.id.tv_work_route_order_car_list_item,false)
                        .setVisible(R.id.ll_work_item_take_order_car_list,false)

                // A machineState other than 5 or 4 leaves the status view with the text from the
                // row's previous bind.
                when (item.machineState){
                //接单
                    5 ->{
                        helper.setText(R.id.tv_driver_statu_take_order_car_list, Html.fromHtml("司机已接单，等待<font color='#9EA4B9'>出车...</font>"))
                    }
                //收车
                    4 ->{
                        helper.setText(R.id.tv_driver_statu_take_order_car_list, Html.fromHtml("司机今日已收车"))
                    }
                }
                helper.setText(R.id.tv_route_title_order_car_list_item,"接单项目")
            }
        //已开工
            2 ->{
                helper.setVisible(R.id.ll_count_time_take_order_car_list,false)
                        .setVisible(R.id.img_scan_take_order_car_list,true)
                        .setVisible(R.id.tv_nowork_take_order_car_list_item,false)
                        .setVisible(R.id.tv_work_take_order_car_list_item,true)
                helper  .setVisible(R.id.tv_work_route_order_car_list_item,false)
                        .setVisible(R.id.ll_work_item_take_order_car_list,false)
                        .setVisible(R.id.tv_driver_tip_take_order_car_list,true)

                helper.setText(R.id.tv_route_title_order_car_list_item,"接单项目")

                // With machineState 2, siteType 1 picks the first wording and any other siteType
                // the second. A machineState other than 2 or 3 leaves the status text unchanged.
                if (item.machineState == 2){
                    if (item.siteType==1){
                        helper.setText(R.id.tv_driver_statu_take_order_car_list,Html.fromHtml("司机已核销，正在返回<font color='#9EA4B9'>施工地...</font>"))
                    } else{
                        helper.setText(R.id.tv_driver_statu_take_order_car_list,Html.fromHtml("司机已倾倒，正在返回<font color='#9EA4B9'>施工地...</font>"))
                    }
                }

                if (item.machineState == 3){
                    helper.setText(R.id.tv_driver_statu_take_order_car_list,Html.fromHtml("司机正在前往<font color='#9EA4B9'>施工地...</font>"))
                }

                // The listener is set again on each state-2 bind and builds a
                // ShowScanCodeCarDialog from the adapter's context. In other states the icon is
                // hidden.
                helper.getView<AppCompatImageView>(R.id.img_scan_take_order_car_list).setOnClickListener {

                    ShowScanCodeCarDialog(context)
                }
            }
        //正在做
            3 ->{
                helper.setVisible(R.id.ll_count_time_take_order_car_list,true)
                        .setVisible(R.id.img_scan_take_order_car_list,false)
                        .setVisible(R.id.tv_nowork_take_order_car_list_item,false)
                        .setVisible(R.id.tv_work_take_order_car_list_item,false)
                        .setVisible(R.id.tv_work_route_order_car_list_item,true)
                        .setVisible(R.id.ll_work_item_take_order_car_list,true)
                        .setVisible(R.id.tv_driver_tip_take_order_car_list,false)
                helper.setText(R.id.tv_route_title_order_car_list_item,"接单项目")

                // The site status label comes from item.endTime values 1 and 2. Any other value
                // keeps the label's earlier text.
                when(item.endTime){
                    1->{
                        helper.setText(R.id.tv_site_statu_take_order_car_list_item,"待核销")
                    }
                    2->{
                        helper.setText(R.id.tv_site_statu_take_order_car_list_item,"待倾倒")

                    }

                }

                // 8 * 60 * 60 * 1000 = 28,800,000 ms, which is eight hours.
                val countDownS = 8 * 60 * 60 * 1000L
                // This is the time elapsed since startTime. For a start three hours ago it is
                // 10,800,000 ms, so the timer gets 28,800,000 - 10,800,000 = 18,000,000 ms (five
                // hours). After eight hours the value passed is negative.
                val costTimerMillis = Calendar.getInstance().timeInMillis - DateUtils.dateToMillis(item.startTime)
                // Every bind of a state-3 row creates and starts a new timer on the three text
                // views, kept on the row so the next bind can stop it.
                val timerCountDown = CountdownTextTimer(helper.getView<AppCompatTextView>(R.id.tv_count_hour_home_work_item), helper.getView<AppCompatTextView>(R.id.tv_count_min_home_work_item), helper.getView<AppCompatTextView>(R.id.tv_count_second_home_work_item), countDownS - costTimerMillis)
                // The finish callback passed here has an empty body, so this adapter adds nothing
                // of its own when the countdown ends.
                timerCountDown.setListener(CountdownTextTimer.FinishCallback { })
                timerCountDown.start()
                helper.itemView.setTag(R.id.ll_count_time_take_order_car_list, timerCountDown)
                // Only machineState 1 shows a status here. Every other value clears the text, so
                // no earlier status stays on a state-3 row.
                when(item.machineState){
                    1 ->{
                        helper.setText(R.id.tv_driver_statu_take_order_car_list, Html.fromHtml("司机已装土，正在前往<font color='#9EA4B9'>泥口...</font>"))
                    }
                    else ->{
                        helper.setText(R.id.tv_driver_statu_take_order_car_list, "")
                    }
                }
                // All three drawables are loaded on each state-3 bind. setBounds to their minimum
                // size is needed because setCompoundDrawables draws with the bounds already set,
                // unlike setCompoundDrawablesWithIntrinsicBounds.
                val qDrawableS=mContext.resources.getDrawable(R.mipmap.icon_site)
                qDrawableS.setBounds(0, 0, qDrawableS.minimumWidth, qDrawableS.minimumHeight)
                val qDrawableH=mContext.resources.getDrawable(R.mipmap.icon_recycle_port)
                qDrawableH.setBounds(0, 0, qDrawableH.minimumWidth, qDrawableH.minimumHeight)
                val qDrawableP=mContext.resources.getDrawable(R.mipmap.icon_back_port)
                qDrawableP.setBounds(0, 0, qDrawableP.minimumWidth, qDrawableP.minimumHeight)
                val tvSiteName = helper.getView<TextView>(R.id.tv_site_name_take_order_car_list_item)

                // siteType 1, 2 and 3 pick the icon_site, icon_recycle_port and icon_back_port
                // drawables for the right side. Other values leave the row's previous right-hand
                // drawable.
                when(item.siteType){
                    1 ->{
                        tvSiteName.setCompoundDrawables(null, null, qDrawableS, null)
                    }
                    2 ->{
                        tvSiteName.setCompoundDrawables(null, null, qDrawableH, null)

                    }
                    3 ->{
                        tvSiteName.setCompoundDrawables(null, null, qDrawableP, null)

                    }
                }

            }

        }

        // This is set for every row whatever its state, and orderId is sent as a Long.
        helper.getView<LinearLayoutCompat>(R.id.ll_order_detail_order_car_list_item).setOnClickListener {
            context.startActivity(Intent(context,OrderOnDetailActivity::class.java).putExtra("orderId",item.projectOrderId.toLong()))
        }

    }
}
