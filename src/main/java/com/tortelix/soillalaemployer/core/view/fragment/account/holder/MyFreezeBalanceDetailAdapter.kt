/*
 * Binds each payment taken from frozen funds to one list row: BaseQuickAdapter inflates the item
 * layout and calls convert per item, which sets the plate, start time and amount.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.holder

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceDetailResult

/**
 * 预冻结金额明细列表：每条明细一行（layout_my_freeze_balance_detail_item）。
 * 每行是从冻结金额中支付的一趟运输：车牌、时间、支付金额。
 */
class MyFreezeBalanceDetailAdapter(private val context: Context) : BaseQuickAdapter<FreeZeBalanceDetailResult.DataBean.ListBean.QueryResultBean, BaseViewHolder>(R.layout.layout_my_freeze_balance_detail_item) {

    override fun convert(helper: BaseViewHolder, item: FreeZeBalanceDetailResult.DataBean.ListBean.QueryResultBean) {
        helper.setText(R.id.tv_freeze_detail_card_no, item.machineCardNo)
        helper.setText(R.id.tv_freeze_detail_time, item.startTime)
        // The amount is prefixed with a minus sign by string concatenation, so a factAmount of 30
        // shows as -30, marking money leaving the frozen balance.
        helper.setText(R.id.tv_freeze_detail_amount, "-" + item.factAmount)
    }
}
