/*
 * Binds one project card for each query result. The card shows the name, the address, and a status
 * badge whose text, colour and background follow stopStatus. It also shows the project's managers
 * in a nested list and an expiry notice. A stopStatus of 2 hides the manager rows and the top
 * reminder, and shows the coloured expiry line at the bottom instead. Clicks on the child views
 * are only registered here; the host screen handles them through the adapter's child-click
 * listener.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder

import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo
import com.tortelix.soillalaemployer.util.extend.colorById
import com.tortelix.soillalaemployer.util.extend.getColorSpan

class ProjectListAdapter : BaseQuickAdapter<NewProjectListInfo.DataBean.QueryResultBean, BaseViewHolder>(R.layout.item_site_list) {
    override fun convert(helper: BaseViewHolder, item: NewProjectListInfo.DataBean.QueryResultBean) {
        helper.setText(R.id.project_name, item.projectName)
                .setText(R.id.project_address, item.projectAddress)
                .setGone(R.id.tv_expired_remind,item.stopStatus!=2&&!TextUtils.isEmpty(item.projectExpiredMessage))
                .setText(R.id.tv_expired_remind,item.projectExpiredMessage)
        val tv = helper.getView<TextView>(R.id.project_order_type) as TextView
        tv.text = when (item.stopStatus) {
            0 -> "开工中"
            1 -> "停工中"
            2 -> "已完工"
            else -> ""
        }

        // Statuses 0, 1 and unknown values use white text; only status 2 uses grey.
        tv.setTextColor(when (item.stopStatus) {
            0 ->  R.color.white.colorById()
            1 -> R.color.white.colorById()
            2 -> R.color.color_999999.colorById()
            else -> R.color.white.colorById()
        })
        tv.setBackgroundResource(when (item.stopStatus) {
            0 -> R.drawable.shape_mechanicals_statue_2
            1 -> R.drawable.shape_circle_29_color_ffe8e7
            2 -> R.drawable.shape_circle_29_color_eeeeee
            else -> R.drawable.shape_circle_29_color_eeeeee
        })


        val recyclerView = helper.getView<RecyclerView>(R.id.recyclerView)
        // A new nested adapter is built on every bind, so the managers shown always belong to this
        // item even when the row view is recycled.
        recyclerView.adapter = ManagerInfor1Adapter(item.jxcManagerRefTenantryList)
        val jxcManagerRefTenantryList = item.jxcManagerRefTenantryList
        // For a project that is not at status 2, exactly one of these two rows shows: the add row
        // when the manager list is null or empty, and the manager row otherwise. Both rows hide at
        // status 2. The count falls back to 0 when the list is null.
        helper.setGone(R.id.add_manager_ll,item.stopStatus!=2 && (jxcManagerRefTenantryList==null||jxcManagerRefTenantryList.isEmpty()))
                .setGone(R.id.manager_ll_1,item.stopStatus!=2&&jxcManagerRefTenantryList!=null&&!jxcManagerRefTenantryList.isEmpty())
                .setText(R.id.num_bindings_tv_1, (jxcManagerRefTenantryList?.size ?: 0).toString())
                .setGone(R.id.line_expire_site_list,item.stopStatus!=2)
        val tv_expired_time = helper.getView<TextView>(R.id.tv_expired_time)
        // The expiry line shows only for stopStatus 2 with a non-empty message; the span colors
        // its first 22 characters, or the whole message if it is shorter.
        if(!TextUtils.isEmpty(item.projectExpiredMessage) && item.stopStatus==2){
            tv_expired_time.text = getColorSpan(item.projectExpiredMessage, R.color.color_ff5450,0,minOf(22, item.projectExpiredMessage.length))
            // Bottom padding makes room for the expiry line. The else branch resets it so a
            // recycled row does not keep the extra space.
            helper.getView<View>(R.id.ll_site_project_address).setPadding(0,0,0,29)
            tv_expired_time.visibility = View.VISIBLE
        }else{
            helper.getView<View>(R.id.ll_site_project_address).setPadding(0,0,0,0)
            tv_expired_time.visibility = View.GONE
        }
        // Taps on these views reach the host's child-click listener together with the row
        // position.
        helper.addOnClickListener(R.id.item_project_delete)
                .addOnClickListener(R.id.go_manager_ll)
                .addOnClickListener(R.id.add_manager_ll)
                .addOnClickListener(R.id.imte_ll)
                .addOnClickListener(R.id.tv)
    }

}
