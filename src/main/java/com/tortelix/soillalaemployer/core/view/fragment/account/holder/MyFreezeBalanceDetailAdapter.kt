package com.tortelix.soillalaemployer.core.view.fragment.account.holder

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceDetailResult

/**
 * 预冻结金额明细列表：每条明细一行（layout_my_freeze_balance_detail_item）。
 * 明细项 FreeZeBalanceDetailResult.DataBean.ListBean.QueryResultBean 目前没有声明任何字段，所以行内没有可填的数据。
 */
class MyFreezeBalanceDetailAdapter(private val context: Context) : BaseQuickAdapter<FreeZeBalanceDetailResult.DataBean.ListBean.QueryResultBean, BaseViewHolder>(R.layout.layout_my_freeze_balance_detail_item) {

    override fun convert(helper: BaseViewHolder, item: FreeZeBalanceDetailResult.DataBean.ListBean.QueryResultBean) {
    }
}
