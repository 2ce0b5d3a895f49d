/*
 * Shows a list of machines, each with its card number and a circle-cropped image, and marks one
 * selected row with two marker images. The base adapter binds each row through convert, then
 * onBindViewHolder sets the markers by comparing the row position with selectPos.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.tortelix.soillalaemployer.R
import com.tortelix.soillalaemployer.core.data.bean.CheckCarListResult

class CheckCarListAdapter(var context: Context, var list: List<CheckCarListResult.DataBean.MachineListVoListBean>) : BaseQuickAdapter<CheckCarListResult.DataBean.MachineListVoListBean, BaseViewHolder>(R.layout.view_order_on_item) {



    @SuppressLint("")
    override fun convert(helper: BaseViewHolder, item: CheckCarListResult.DataBean.MachineListVoListBean) {
        helper.getView<TextView>(R.id.tv).text = item.machineCardNo
        Glide.with(mContext).load(item.machineImg).dontAnimate().apply(RequestOptions.bitmapTransform(com.bumptech.glide.load.resource.bitmap.CircleCrop())).into(helper.getView<ImageView>(R.id.iv))
    }

    /**
     * 选中的位置
     */
    private var selectPos = 0

    /**
     * Only stores the index, and row 0 is selected until this is called. Rows already on screen
     * keep their old markers until the adapter is refreshed and rebinds them.
     */
    fun setSelectPos(pos: Int) {
        selectPos = pos
    }
   override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
       // Runs after super, so convert has already filled the row. With selectPos 2, only row 2
       // shows both markers and every other row hides them, which also clears markers left on a
       // recycled view. INVISIBLE keeps the markers' space in the layout.
       holder.getView<ImageView>(R.id.iv_tag).visibility=if(selectPos==position) View.VISIBLE else View.INVISIBLE
       holder.getView<ImageView>(R.id.iv_car_cicle).visibility=if(selectPos==position) View.VISIBLE else View.INVISIBLE
    }
}
