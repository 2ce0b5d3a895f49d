/*
 * Shows a project's sites as a list collapsed to its first row until the user taps the expand
 * icon. A single adapter-wide expanded flag is shared by every row. The click handler in convert
 * flips it and calls notifyDataSetChanged. getItemCount reads it to report one row or all, and
 * onBindViewHolder reads it to set the icon and the visibility of the site-name row.
 * onBindViewHolder calls super first, so its visibility rules run after convert and override what
 * convert set.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder

import android.content.Context
import android.graphics.drawable.Drawable
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean

/**
 * @des 工单列表工地
 */
open class HomeOrderListSiteListAdapter constructor(val context: Context, val itemSize: Int) : BaseQuickAdapter<ProjectDetailBean.DataBean.SiteInfoVoListBean, BaseViewHolder>(R.layout.layout_order_site_list_item) {
    /**
     * Shared by all rows, not kept per item; it starts false, so the list first shows at most one
     * row.
     */
    private var expanded = false

    override fun convert(helper: BaseViewHolder, item: ProjectDetailBean.DataBean.SiteInfoVoListBean) {
        helper.getView<AppCompatTextView>(R.id.tv_site_address).text = item.siteAddress
        // setCompoundDrawables draws a drawable only within its bounds, so each icon gets bounds
        // of its minimum size before use; all three are loaded again on every bind.
        val siteIcon: Drawable = mContext.resources.getDrawable(R.mipmap.icon_site)
        siteIcon.setBounds(0, 0, siteIcon.minimumWidth, siteIcon.minimumHeight)
        val portIcon: Drawable = mContext.getResources().getDrawable(R.mipmap.icon_recycle_port)
        portIcon.setBounds(0, 0, portIcon.getMinimumWidth(), portIcon.getMinimumHeight())
        val portOutIcon: Drawable = mContext.getResources().getDrawable(R.mipmap.icon_back_port)
        portOutIcon.setBounds(0, 0, portOutIcon.getMinimumWidth(), portOutIcon.getMinimumHeight())
        helper.setText(R.id.tv_site_name_order_list_site_list, item.siteName)
        val siteName: AppCompatTextView = helper.getView(R.id.tv_site_name_order_list_site_list)
        // Values 1, 2 and 3 each pick one icon shown at the end of the site name; any other value
        // sets no drawable in this call.
        when (item.withOrWithoutSite) {
            1 -> siteName.setCompoundDrawables(null, null, siteIcon, null)
            2 -> siteName.setCompoundDrawables(null, null, portIcon, null)
            3 -> siteName.setCompoundDrawables(null, null, portOutIcon, null)
        }
        val expand = helper.getView<AppCompatImageView>(R.id.img_expand_order_list_site_list)
        // Any row's icon toggles the shared flag. Example: with 3 sites, collapsed, a tap makes
        // expanded true, notifyDataSetChanged rebinds, and getItemCount now returns 3; a second
        // tap brings it back to 1.
        expand.setOnClickListener {
            expanded = !expanded
            if (expanded) {
                helper.setImageResource(R.id.img_expand_order_list_site_list, R.mipmap.icon_site_expand)
            } else {
                helper.setImageResource(R.id.img_expand_order_list_site_list, R.mipmap.icon_site_close)
            }
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        // Row 0 always shows the name row, and setGone(id, true) makes a view visible. Its icon
        // depends on the itemSize given at construction, not on the data size: itemSize 3 shows
        // it, itemSize 1 hides it.
        if (i == 0) {//只有第一个显示下拉图标
            holder.setGone(R.id.ll_site_name_order_list_site_list, true)
            if (itemSize > 1) {
                holder.setGone(R.id.img_expand_order_list_site_list, true)
            } else {
                holder.setGone(R.id.img_expand_order_list_site_list, false)
            }
        } else {
            // Rows past 0 are bound only while expanded, because the collapsed count is at most 1;
            // they never show the icon.
            holder.setGone(R.id.img_expand_order_list_site_list, false)
            if (expanded) {
                holder.setImageResource(R.id.img_expand_order_list_site_list, R.mipmap.icon_site_expand)
                holder.setGone(R.id.ll_site_name_order_list_site_list, true)
            } else {
                holder.setGone(R.id.ll_site_name_order_list_site_list, false)
                holder.setImageResource(R.id.img_expand_order_list_site_list, R.mipmap.icon_site_close)
            }
        }
    }

    /**
     * Collapsed reports at most one row, whatever the data size.
     */
    override fun getItemCount(): Int {
        if (expanded) {
            return super.getItemCount()
        } else {
            // minOf keeps an empty list at 0 rows instead of 1.
            return minOf(1, super.getItemCount())
        }
    }
}
