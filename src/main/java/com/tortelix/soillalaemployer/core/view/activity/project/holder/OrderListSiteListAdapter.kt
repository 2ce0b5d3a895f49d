/*
 * Shows a project's sites inside an order row as a list that can be collapsed. When collapsed it
 * reports a single item, so only the first site is drawn. When expanded it reports the whole list.
 * One ifExpand flag is shared by every row of the adapter. The toggle image's listener, set in
 * convert, flips that flag and calls notifyDataSetChanged. onBindViewHolder runs the library
 * binding first, which calls convert, and then applies the visibility that depends on position.
 * itemSize comes from the caller and decides whether the first row offers the toggle.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder

import android.content.Context
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor

open class OrderListSiteListAdapter(val context: Context, val itemSize: Int) : BaseQuickAdapter<NewOrderInfor.DataBean.QueryResultBean.SiteInfoVoListBean, BaseViewHolder>(R.layout.layout_order_site_list_item) {
    /**
     * Expansion state for the whole list, not for each row. getItemCount and onBindViewHolder both
     * read it, so changing it without notifying the adapter leaves the shown count stale.
     */
    private var ifExpand = false
    override fun convert(helper: BaseViewHolder, item: NewOrderInfor.DataBean.QueryResultBean.SiteInfoVoListBean) {
        helper.getView<AppCompatTextView>(R.id.tv_site_address).visibility=View.GONE
        // Bounds are set by hand because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws nothing for a drawable with empty bounds.
        val drawSite = mContext.resources.getDrawable(R.mipmap.icon_site)
        drawSite.setBounds(0, 0, drawSite.getMinimumWidth(), drawSite.getMinimumHeight())
        val drawPort = mContext.resources.getDrawable(R.mipmap.icon_recycle_port)
        drawPort.setBounds(0, 0, drawPort.getMinimumWidth(), drawPort.getMinimumHeight())
        val drawBack = mContext.resources.getDrawable(R.mipmap.icon_back_port)
        drawBack.setBounds(0, 0, drawBack.getMinimumWidth(), drawBack.getMinimumHeight())
        helper.setText(R.id.tv_site_name_order_list_site_list, item.siteName)
        val site_name = helper.getView<AppCompatTextView>(R.id.tv_site_name_order_list_site_list)
        // withOrWithoutSite picks the trailing icon: 1, 2 and 3 each map to their own drawable.
        // Any other value sets no icon.
        when (item.withOrWithoutSite) {
            1 -> site_name.setCompoundDrawables(null, null, drawSite, null)
            2 -> site_name.setCompoundDrawables(null, null, drawPort, null)
            3 -> site_name.setCompoundDrawables(null, null, drawBack, null)
            else -> {
            }
        }
        // Only row 0 shows this image, so the toggle lives on the first row. The listener captures
        // this holder so it can swap the icon right away.
        helper.getView<AppCompatImageView>(R.id.img_expand_order_list_site_list).setOnClickListener {
            ifExpand = !ifExpand
            if (ifExpand) {
                helper.setImageResource(R.id.img_expand_order_list_site_list, R.mipmap.icon_site_expand)
            } else {
                helper.setImageResource(R.id.img_expand_order_list_site_list, R.mipmap.icon_site_close)
            }
            notifyDataSetChanged()
        }

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        var ll_site_name_select= holder.getView<LinearLayout>(R.id.ll_site_name_order_list_site_list)
        val img_expand= holder.getView<AppCompatImageView>(R.id.img_expand_order_list_site_list)
        // Row 0 is always shown as the header. Its toggle appears only when the caller reports
        // more than one site; for example, itemSize 1 hides it.
        if(position==0){
            ll_site_name_select?.visibility=View.VISIBLE
            if(itemSize>1)img_expand?.visibility=View.VISIBLE
            else img_expand?.visibility=View.GONE
        }else{
            img_expand?.visibility=View.GONE
            if(ifExpand){
                holder.setImageResource(R.id.img_expand_order_list_site_list, R.mipmap.icon_site_expand)
                ll_site_name_select?.visibility=View.VISIBLE
            }else{
                ll_site_name_select?.visibility=View.GONE
                holder.setImageResource(R.id.img_expand_order_list_site_list, R.mipmap.icon_site_close)
            }
        }
    }



    override fun getItemCount(): Int {
        // Five sites give a count of 1 when collapsed and 5 when expanded.
        return if(ifExpand) super.getItemCount() else 1
    }
}
