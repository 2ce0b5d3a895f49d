/*
 * Renders each liquidated-damages entry as one list row: BaseQuickAdapter inflates the item layout
 * and calls convert once per bound item, which writes three values into the row's text views.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.QueryFalsifyListMoney

/**
 * 违约金列表：每行车牌号、接单时间和违约金额（元）。
 */
class LiquidateDamagesListAdapter(val context: Context) : BaseQuickAdapter<QueryFalsifyListMoney.FalsifyBean, BaseViewHolder>(R.layout.layout_liquidate_damages_list_item) {

    override fun convert(helper: BaseViewHolder, item: QueryFalsifyListMoney.FalsifyBean) {
        // A null defaultAmount shows as 0元 rather than null元; the plate number and order time are
        // set as they come.
        helper.setText(R.id.tv_car_number_liquidate_damages, item.machineCardNo)
                .setText(R.id.tv_order_time_liquidate_damages, item.orderTime)
                .setText(R.id.tv_amount_liquidate_damages, "${item.defaultAmount ?: "0"}元")
    }
}
