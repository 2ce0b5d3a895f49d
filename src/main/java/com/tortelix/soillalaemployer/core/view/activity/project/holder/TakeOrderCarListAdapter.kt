/*
 * Binds one card per vehicle from the take-order data, showing the machine's card number, today's
 * service and route counts, and its paid and unpaid amounts. Each card also hosts a nested list of
 * that vehicle's project orders, drawn by TakeOrderCarListRouteAdapter. The route-detail text
 * opens TodayRouteDetailActivity, and the call icon builds a TakeOrderCarDialog for the same item.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder

import android.content.Context
import android.content.Intent
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.TakeOrderListBean
import com.tortelix.soillalaemployer.core.view.activity.setting.TodayRouteDetailActivity
import com.tortelix.soillalaemployer.widget.pop.TakeOrderCarDialog

open class TakeOrderCarListAdapter(val context: Context) : BaseQuickAdapter<TakeOrderListBean.DataBean,BaseViewHolder>(R.layout.layout_take_order_car_list_item){
    /**
     * Both counts pass through toInt() before toString(), so they are shown as whole numbers.
     */
    override fun convert(helper: BaseViewHolder, item: TakeOrderListBean.DataBean) {
        helper.setText(R.id.car_num_take_order_car_list_item,item.machineCardNo)
                .setText(R.id.tv_service_num_take_order_car_list_item,item.todayServiceProject.toInt().toString())
                .setText(R.id.tv_route_num_take_order_car_list_item,item.todayRouteNum.toInt().toString())
                .setText(R.id.tv_pay_take_order_car_list_item,item.todayPay)
                .setText(R.id.tv_wait_pay_take_order_car_list_item,item.todayNoPay)
        val listRV = helper.getView<RecyclerView>(R.id.rv_take_order_car_list_item)
        // A new inner adapter is built on every bind, so a recycled card is handed only this
        // vehicle's jxcProjectOrderMachineVo list.
        val listAdapter = TakeOrderCarListRouteAdapter(context,item.jxcProjectOrderMachineVo)
        listRV.adapter = listAdapter
        listRV.setHasFixedSize(true)
        // With nested scrolling off, the inner list takes no part in nested scrolling, and scroll
        // gestures are left to the outer list.
        listRV.isNestedScrollingEnabled = false

        helper.getView<AppCompatTextView>(R.id.tv_route_detail_take_order_car_list_item).setOnClickListener {
            // The extras go out as "machineId" (Int) and "orderId" (Long); the receiving activity
            // has to read them with those exact keys and types.
            context.startActivity(Intent(context,TodayRouteDetailActivity::class.java).putExtra("machineId", item.machineId.toInt()).putExtra("orderId",item.projectOrderId.toLong()))
        }

        helper.getView<AppCompatImageView>(R.id.img_call_num_take_order_car_list_item).setOnClickListener {_->
            TakeOrderCarDialog(mContext,item)
        }


    }
}
