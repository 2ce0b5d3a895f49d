/*
 * Fills each row of a list of frozen-balance records with the project name, pre-pay and frozen
 * amounts, creation time and a payment-method label. Tapping a row opens a detail screen for that
 * record's project. The Context given at construction is kept to start that screen.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account.holder

import android.content.Context
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.FreeZeBalanceListResult
import com.tortelix.soillalaemployer.core.view.activity.account.MyPreFreeZeBalanceDetailActivity
import com.lorvinix.util.ClickUtils

class MyFreezeBalanceListAdapter(private val context: Context) : BaseQuickAdapter<FreeZeBalanceListResult.DataBean.QueryResultBean, BaseViewHolder>(R.layout.layout_my_freeze_balance_list_item) {

    override fun convert(helper: BaseViewHolder, item: FreeZeBalanceListResult.DataBean.QueryResultBean) {
        helper.setText(R.id.tv_project_name_my_freeze_balance_list, item.projectName)
                .setText(R.id.tv_pre_pay_my_freeze_balance_list, item.preTotalAmountStr)
                .setText(R.id.tv_freeze_money_my_freeze_balance_list, item.prePaymentsAmountStr)
                .setText(R.id.tv_pay_time_my_freeze_balance_list, item.createTime)
        // Codes other than 1 to 4 leave the label empty, so a reused row shows a blank field
        // rather than the previous item's method.
        var payType = ""
        when (item.paymentMethod) {
            1 -> payType = "银联"
            2 -> payType = "微信"
            3 -> payType = "支付宝"
            4 -> payType = "账户余额"
        }
        helper.setText(R.id.tv_pay_type_my_freeze_balance_list, payType)
        // The listener is replaced on every bind, so a reused row view always opens the item it
        // currently shows.
        helper.getView<View>(R.id.imte_ll).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // ignore rapid repeated clicks
                if (ClickUtils.isFastClick()) {
                    return
                }
                val intent = Intent(context, MyPreFreeZeBalanceDetailActivity::class.java)
                intent.putExtra("projectId", item.projectId.toString())
                context.startActivity(intent)
            }

        })


    }
}
