/*
 * Binds each project query result to an expired-site row: it fills name and address, forces a grey
 * "已到期" status badge, and shows the expired message with its leading characters in red when one is
 * present. A tap on the row opens NewProjectDetailActivity with the project id, using the context
 * passed in at construction, while the base adapter's mContext supplies the badge colour.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity
import com.lorvinix.util.ClickUtils

/**
 * 已到期工地列表 adapter
 */
class ExpireSiteListAdapter(context: Context) :
    BaseQuickAdapter<NewProjectListInfo.DataBean.QueryResultBean,
            BaseViewHolder>(R.layout.item_site_list) {
    /**
     * Used only by the click listener to build and launch the detail intent.
     */
    private val context = context
    override fun convert(helper: BaseViewHolder, item: NewProjectListInfo.DataBean.QueryResultBean) {
        helper.setText(R.id.project_name, item.projectName)
            .setText(R.id.project_address, item.projectAddress)
            .setText(R.id.project_order_type, "已到期")
            .setTextColor(
                R.id.project_order_type,
                mContext.resources.getColor(R.color.color_999999))
            .setBackgroundRes(
                R.id.project_order_type,
                R.drawable.shape_circle_29_color_eeeeee)
        // Both views are hidden on every bind, so no recycled row shows them in this list.
        helper.getView<View>(R.id.line_expire_site_list).visibility = View.GONE
        helper.getView<View>(R.id.manager_ll_1).visibility = View.GONE
        // Null or empty messages hide the expired-time view; visibility is set in both branches
        // because row views are reused and would otherwise keep the previous item's state.
        if (!TextUtils.isEmpty(item.projectExpiredMessage)){
            val spannable = SpannableStringBuilder(item.projectExpiredMessage)
            val colorSpan = ForegroundColorSpan(Color.parseColor("#FF5450"))
            // Colors characters 0 to 22 of the message, or the whole message if it is shorter
            // than 22 characters.
            spannable.setSpan(colorSpan, 0, minOf(22, spannable.length),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            helper.getView<TextView>(R.id.tv_expired_time).visibility = View.VISIBLE
            helper.setText(R.id.tv_expired_time,spannable)
        }else{
            helper.getView<TextView>(R.id.tv_expired_time).visibility = View.GONE
        }
        // The bottom padding is in pixels, since setPadding takes raw pixel values.
        helper.getView<View>(R.id.ll_site_project_address).setPadding(0, 0, 0, 29)
        helper.getView<View>(R.id.imte_ll).setOnClickListener {  view ->
            if (ClickUtils.isFastClick()) return@setOnClickListener
            // Only showButton values 1 and 2 navigate, and both send type 1; any other value
            // leaves the tap with no effect.
            if (item.showButton == 1){
                val intent = Intent(context, NewProjectDetailActivity::class.java)
                intent.putExtra("projectId", item.id)
                intent.putExtra("type",1)
                context.startActivity(intent)
            }else if (item.showButton == 2){
                val intent = Intent(context, NewProjectDetailActivity::class.java)
                intent.putExtra("projectId", item.id)
                intent.putExtra("type",1)
                context.startActivity(intent)
            }

        }


    }
}
