/*
 * Lists Baidu map PoiInfo results through BaseRecyclerAdapter, showing each place's name and
 * address and highlighting one row by index. Row 0 is labelled as the current position instead of
 * its name, and the highlighted row is the index setSelectedPosition last stored.
 */
package com.tortelix.soillalaemployer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewHolder;

import java.util.List;

public class LocationAdapter  extends BaseRecyclerAdapter<PoiInfo> {

    private Context context;
    /**
     * Starts at 0, so row 0 is highlighted until another index is set; setSelectedPosition only
     * stores the value and rows show it when next bound.
     */
    private int selectedPosition;
    public LocationAdapter(Context context, @Nullable List<PoiInfo> data, int layoutResId) {
        super(context, data, layoutResId);
        this.context=context;
    }



    @Override
    protected void convert(BaseViewHolder holder, PoiInfo data, int position, List<Object> subData) {
        if (data==null){
            return;
        }
        RelativeLayout rlBase = holder.getView(R.id.rl_base);
        // Tags rl_base with its row index so code holding the view can tell which row it belongs
        // to.
        rlBase.setTag(position);
        TextView tvName=holder.getView(R.id.name);
        TextView tvAddress=holder.getView(R.id.address_tv);
        ImageView ivImage=holder.getView(R.id.select_img);
        if (position==0){
            tvName.setText("(当前位置)");
        }else {
            tvName.setText(data.getName());
        }
        // A null, empty or whitespace-only address falls back to the place name, for example an
        // address of "  " shows the name instead.
        if (TextUtils.isEmpty(data.getAddress())||data.getAddress().trim().length()<=0){
            tvAddress.setText(data.getName());
        }else {
            tvAddress.setText(data.getAddress());
        }
        // The selected row shows the icon and highlight colours; other rows hide the icon and
        // reset to normal colours, clearing any highlight a recycled view carried.
        if (selectedPosition==position){
            ivImage.setVisibility(View.VISIBLE);
            tvName.setTextColor(ContextCompat.getColor(context,R.color.color_fb8a10));
            tvAddress.setTextColor(ContextCompat.getColor(context,R.color.color_fb8a10));
        }else {
            tvName.setTextColor(ContextCompat.getColor(context,R.color.color_111A34));
            tvAddress.setTextColor(ContextCompat.getColor(context,R.color.color_858B9C));
            ivImage.setVisibility(View.GONE);
        }
    }
    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition=selectedPosition;
    }
}
