/*
 * Binds each tenant manager to a row with a name cut short when long, the phone in parentheses,
 * and an on-work icon for entries whose isDefault is "0".
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo

class ManagerInfor1Adapter(list: List<NewProjectListInfo.DataBean.QueryResultBean.JxcManagerRefTenantryListBean>?) : BaseQuickAdapter<NewProjectListInfo.DataBean.QueryResultBean.JxcManagerRefTenantryListBean,
        BaseViewHolder>(R.layout.adapter_manager_infor1, list) {

    private var chooseListener: ChooseListener? = null

    override fun convert(holder: BaseViewHolder?, bean: NewProjectListInfo.DataBean.QueryResultBean.JxcManagerRefTenantryListBean?) {

        // Names longer than 3 characters keep their first 2, with a leading space and "..."; for
        // example "ABCDE" shows " AB...", while "ABC" shows unchanged.
        bean?.run { if (bean.tenManagerName.length > 3) holder!!.getView<TextView>(R.id.manager_name_tv).text = " ${bean.tenManagerName?.substring(0, 2) ?: ""}..." else holder!!.getView<TextView>(R.id.manager_name_tv).text = bean.tenManagerName }

        // A null bean still fills the phone view, showing "()".
        holder!!.getView<TextView>(R.id.manager_phone_tv).text = "(${bean?.phone ?: ""})"

        // Only the exact string "0" shows the icon; any other value hides it with GONE, which also
        // frees its space.
        bean?.run { holder.getView<ImageView>(R.id.iv_on_work).visibility = if ("0" == bean.isDefault) View.VISIBLE else View.GONE }

    }

    /**
     * 管理员选择回调（目前没有设置它的地方）
     */
    interface ChooseListener
}
