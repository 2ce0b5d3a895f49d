/*
 * Binds one site of an order to a row: address, name, type, pricing, earth type, machine count,
 * distance and note. Tapping the address shows a location hint dialog when location services are
 * off. Otherwise it opens map navigation to the site's coordinates. One dialog reference is shared
 * by all rows, and the pricing mode decides which price field is shown.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder

import android.annotation.SuppressLint
import android.content.Context
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.OrderDetailInfo
import com.tortelix.soillalaemployer.util.map.MapNavigator
import com.tortelix.soillalaemployer.util.ViewUtils3
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog
import com.lorvinix.util.PermissionUtils2

class OrderDetailSiteListAdapter(private val context: Context) :
    BaseQuickAdapter<OrderDetailInfo.DataBean.ProjectOrderListVoBean.SiteDetailBean, BaseViewHolder>(R.layout.layout_site_list_item) {

    /**
     * Passed back into ViewUtils3.showLocationHint on each tap and replaced by what it returns.
     * This single field serves every row of the adapter.
     */
    @SuppressLint("")
    private var locationDialog: CommonHintDialog? = null

    override fun convert(helper: BaseViewHolder, item: OrderDetailInfo.DataBean.ProjectOrderListVoBean.SiteDetailBean) {
        val siteAddress = helper.getView<AppCompatTextView>(R.id.site_address)
        siteAddress.setOnClickListener {
            if (!PermissionUtils2.isLocationEnabled(context)) {
                locationDialog = ViewUtils3.showLocationHint(context, locationDialog)
            } else {
                if (PermissionUtils2.hasPermissions(context, *arrayOf<String>()) && !TextUtils.isEmpty(item.getSiteLat()) && !TextUtils.isEmpty(item.getSiteLng()))
                    MapNavigator.openMap(context, item.getSiteLat().toDouble(), item.getSiteLng().toDouble())
            }
        }
        siteAddress.text = item.siteAddress
        // The location icon is shown only when a latitude is present. Setting null drawables
        // removes an icon left from a recycled row, and WithIntrinsicBounds sizes the icon from
        // the drawable itself.
        if (TextUtils.isEmpty(item.getSiteLat())) {
            siteAddress.setCompoundDrawables(null, null, null, null)
        } else {
            siteAddress.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location), null, null, null)
        }
        helper.setText(R.id.site_name, item.getSiteName())
        var siteType = ""
        when (item.getWithOrWithoutSite()) {
            1 -> siteType = ""
            2 -> siteType = ""
            3 -> siteType = ""
        }
        helper.setText(R.id.tv_site_type, siteType)
        val priceMode = helper.getView<AppCompatTextView>(R.id.tv_price_mode)
        val distanceHint = helper.getView<AppCompatTextView>(R.id.tv_distance_hint)
        val unitPriceHint = helper.getView<AppCompatTextView>(R.id.tv_unit_price_hint)
        val distanc = helper.getView<AppCompatTextView>(R.id.tv_distance)
        val unitPrice = helper.getView<AppCompatTextView>(R.id.tv_unit_price)
        val carCount = helper.getView<AppCompatTextView>(R.id.tv_car_count)
        // Mode 0 shows the estimated price and mode 1 the fixed price. Any other mode leaves the
        // mode label, both hints and the unit price showing what a previously bound row wrote.
        if (item.getPricingMode() == 0) {
            priceMode.text = "按公里数计价"
            distanceHint.text = ""
            unitPriceHint.text = ""
            unitPrice.text = item.getEstimatePrice().toString()
        } else if (item.getPricingMode() == 1) {
            priceMode.text = ""
            distanceHint.text = ""
            unitPriceHint.text = ""
            unitPrice.text = item.getFixedPrice().toString()
        }
        if (item.getEarthType() == 0) {
            helper.setText(R.id.tv_earth_type, "")
        } else {
            helper.setText(R.id.tv_earth_type, "")
        }
        carCount.text = item.getEstimateMachineCount().toString()
        distanc.text = item.estimateMiles
        val tvRemark = helper.getView<TextView>(R.id.tv_remark)
        // Both branches set a color, so a reused row never keeps the other branch's color. A
        // present note uses color_333333 and an empty one color_999999.
        if (!TextUtils.isEmpty(item.getSiteNote())) {
            tvRemark.text = item.getSiteNote()
            tvRemark.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        } else {
            tvRemark.text = ""
            tvRemark.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        }
    }

    /**
     * Only delegates to the base adapter, which calls convert for the row.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
    }
}
