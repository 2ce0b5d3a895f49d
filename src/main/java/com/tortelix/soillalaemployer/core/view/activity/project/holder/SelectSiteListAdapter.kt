/*
 * Renders the selectable site cards of a project. convert fills each card from its site bean: the
 * address, a location icon when a latitude is present, the site type, pricing mode and price, and
 * the earth type. For type 1 sites it also fills the capacity and voucher counts. onBindViewHolder
 * then adds the parts that depend on position. The highlighted card is the one whose index equals
 * selectPosition. selectPosition starts at 0 and changes only through setSelectPos. The
 * buy-voucher button's visibility follows the global AppSession role at the moment of binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.text.TextUtils
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean
import com.tortelix.soillalaemployer.session.AppSession

open class SelectSiteListAdapter(val context:Context) : BaseQuickAdapter<ProjectDetailBean.DataBean.SiteInfoVoListBean, BaseViewHolder>(R.layout.layout_select_site_list_item) {
    private var selectPosition = 0
    override fun convert(helper: BaseViewHolder, item: ProjectDetailBean.DataBean.SiteInfoVoListBean) {
        val site_address=helper.getView<AppCompatTextView>(R.id.site_address)
        site_address.text=item.siteAddress
        if (!TextUtils.isEmpty(item.siteLat)){
            //如果经纬度不为空 加现对应的drawable icon

            site_address.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_site_location) ,null,null,null)
        }else{
            //如果经纬度为空  设置drawable 为null
            site_address.setCompoundDrawables(null,null,null,null)
        }
        // Capacity and voucher counts apply only to type 1 sites; every other type hides the whole
        // block.
        if(item.withOrWithoutSite==1){
            helper.setGone(R.id.ll_capacity_coupon,true)
            helper.setText(R.id.tv_capacity_number,"${item.capacity}方")
                .setText(R.id.tv_purchase_voucher_num,"${item.couponCount}张")
        }else{
            helper.setGone(R.id.ll_capacity_coupon,false)
        }
        // The buy button is hidden for the employer role and shown for every other session state.
        if(AppSession.sessionState== AppSession.roleEmployer) {
            helper.setGone(R.id.tv_buy_purchase_voucher,false)
        }else{
            helper.setGone(R.id.tv_buy_purchase_voucher, true )
        }
        helper.addOnClickListener(R.id.tv_buy_purchase_voucher)
        helper.setText(R.id.site_name,item.siteName)
        // Types other than 1, 2 and 3 fall back to the type-1 wording.
        val tv_site_type = when(item.withOrWithoutSite){
            1->
                "消纳场:"
            2->
                "回填口:"
            3->
                "回收口:"
            else->
                "消纳场"
        }
        helper.setText(R.id.tv_site_type, tv_site_type)
        val tv_price_mode=helper.getView<AppCompatTextView>(R.id.tv_price_mode)
        val tv_distance_hint=helper.getView<AppCompatTextView>(R.id.tv_distance_hint)
        val tv_unit_price_hint=helper.getView<AppCompatTextView>(R.id.tv_unit_price_hint)
        val tv_distance=helper.getView<AppCompatTextView>(R.id.tv_distance)
        val tv_unit_price=helper.getView<AppCompatTextView>(R.id.tv_unit_price)
        // Only modes 0 and 1 set these texts. Mode 0 shows estimatePrice with the estimate labels,
        // and mode 1 shows fixedPrice with the plain labels.
        if(item.pricingMode==0){
            //按公里数计价
            tv_price_mode.text="按公里数计价"
            tv_distance_hint.text="预计公里数"
            tv_unit_price_hint.text="预计单价"
            tv_unit_price.text=item.estimatePrice.toString()
        }else if(item.pricingMode==1){
            //一口价
            tv_price_mode.text="一口价"
            tv_distance_hint.text="公里数"
            tv_unit_price_hint.text="单价"
            tv_unit_price.text=item.fixedPrice.toString()
        }
        // Any earthType other than 0 gets the dry-earth label, both on the card and in the voucher
        // block.
        if(item.earthType==0){
            //湿土
            helper.setText(R.id.tv_earth_type,"湿土")
            helper.setText(R.id.tv_earth_type_coupon,"湿土")


        }else{
            helper.setText(R.id.tv_earth_type,"干土")
            helper.setText(R.id.tv_earth_type_coupon,"干土")
        }
        // The distance text is shown for both pricing modes.
        tv_distance.text=item.estimateMiles

    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // This runs after the library binding, which calls convert, so the highlight and icons set
        // here override anything convert left on the same views.
        super.onBindViewHolder(holder, position)
        val ll_site_list_item = holder.getView<LinearLayout>(R.id.ll_site_list_item)
        // Setting background 0 clears the highlight so recycled rows do not keep it. For example,
        // with selectPosition 2 only the third card is highlighted.
        if(selectPosition==position){
            ll_site_list_item?.setBackgroundResource(R.drawable.select_site_list_bg)
        }else{
            ll_site_list_item?.setBackgroundResource(0)
        }
        val  tv_site_type=holder.getView<AppCompatTextView>(R.id.tv_site_type)

        // Row 0 gets the main icon, rows 1 and 2 share the spare icon, and rows from 3 on have
        // their icon cleared.
        when (position){
            0 ->
                tv_site_type.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_main_mud_mouth),null,null,null)
            1 ->
                tv_site_type.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_spare_mud_port),null,null,null)
            2 ->
                tv_site_type.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.icon_spare_mud_port),null,null,null)
            else ->
                tv_site_type.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null)
        }
    }


    /**
     * Stores the index only and does not redraw. The caller must notify the adapter before the new
     * highlight appears.
     */
    fun setSelectPos(pos:Int){
        selectPosition=pos
    }
}
