/*
 * Fills message-reminder rows for projects, and the type passed at construction picks one of three
 * layouts for every row. Types 0 and 1 show the countdown text and a labelled date block and hide
 * the tip line. Type 2 hides both and shows a tip built from the needed and accepted car counts.
 * Project name and address are set for every type.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder

import android.content.Context

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.MessageRemindResult

/**
 * @des 消息提醒列表
 * 类型：0即将到期项目|1待开工项目|2 待确认项目
 */
open class MessageRemindListAdapter constructor(val context: Context, val type: Int) : BaseQuickAdapter<MessageRemindResult.MessageRemindBean.ProjectDTO, BaseViewHolder>(R.layout.layout_message_reminder_item) {
    override fun convert(helper: BaseViewHolder, item: MessageRemindResult.MessageRemindBean.ProjectDTO) {
        helper.setText(R.id.tv_project_name_message_reminder_item, item.projectName).setText(R.id.tv_project_address_message_reminder_item, item.projectAddress)

        // Each branch sets all three visibilities; a type outside 0 to 2 sets only name and
        // address, leaving visibility as the inflated layout or an earlier bind left it.
        when (type) {
            // 即将到期项目
            0 -> {
                // Type 0 colors the countdown and the end date with the same color resource and
                // labels the date as expiry.
                helper.setText(R.id.tv_expired_time_message_reminder_item, item.dingStr).setTextColor(R.id.tv_expired_time_message_reminder_item, context.resources.getColor(R.color.color_FF5450))
                helper.setText(R.id.tv_project_date_message_reminder_item, item.workEndClock).setTextColor(R.id.tv_project_date_message_reminder_item, context.resources.getColor(R.color.color_FF5450))
                        .setText(R.id.tv_project_date_tip_message_reminder_item, "到期")
                helper.setGone(R.id.ll_message_reminder_expire_later_date, true)
                helper.setGone(R.id.tv_message_reminder_expire_later_tip, false)
                helper.setGone(R.id.tv_expired_time_message_reminder_item, true)
            }
            // 待开工项目
            1 -> {
                helper.setText(R.id.tv_expired_time_message_reminder_item, item.dingStr).setTextColor(R.id.tv_expired_time_message_reminder_item, context.resources.getColor(R.color.color_2AD0AA))
                // Type 1 shows the work start time instead of the end time, using a different
                // color from the countdown's.
                helper.setText(R.id.tv_project_date_message_reminder_item, item.workStartClock).setTextColor(R.id.tv_project_date_message_reminder_item, context.resources.getColor(R.color.color_ff9402))
                        .setText(R.id.tv_project_date_tip_message_reminder_item, "开工")
                helper.setGone(R.id.ll_message_reminder_expire_later_date, true)
                helper.setGone(R.id.tv_expired_time_message_reminder_item, true)
                helper.setGone(R.id.tv_message_reminder_expire_later_tip, false)
            }
            // 待确认项目
            2 -> {
                helper.setGone(R.id.ll_message_reminder_expire_later_date, false)
                helper.setGone(R.id.tv_expired_time_message_reminder_item, false)
                helper.setGone(R.id.tv_message_reminder_expire_later_tip, true)
                // The counts are joined into the text, so estimateMachineCount 5 and
                // acceptedCarNum 2 read as 5 cars needed with only 2 accepted.
                helper.setText(R.id.tv_message_reminder_expire_later_tip, "该项目已开工，您需求" + item.estimateMachineCount + "辆车，目前只接单" + item.acceptedCarNum + "辆，您可选择“继续等待”或“停止叫车")
            }
        }
    }
}
