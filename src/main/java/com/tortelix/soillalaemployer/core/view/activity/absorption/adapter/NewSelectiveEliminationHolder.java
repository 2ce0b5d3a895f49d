/*
 * Shows one site row of a purchase-coupons result: the site name, the address with a "地址：" label,
 * an open/closed badge and a distance in km. It also reports a tap on the row's "more" area.
 * getLayoutId names the row layout and onCreateViewHolder builds a ViewHolder whose fields
 * ButterKnife fills. onBindViewHolder casts each item and passes it to bindData. One listener
 * field serves every row bound through this instance, so whichever listener setListener stored
 * last receives all taps, including taps on rows bound earlier.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;

public class NewSelectiveEliminationHolder  extends com.trecyclerview.holder.BaseItemHolder {
    private Context context;
    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are bound still gets
     * their taps. While it is null, taps are ignored.
     */
    private NewSelectiveEliminationListener listener;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The cast assumes the holder came from createViewHolder. The item must be a
        // PurchaseCouponsBean.DataBean, otherwise the cast throws ClassCastException.
        final NewSelectiveEliminationHolder.ViewHolder viewHolder = (NewSelectiveEliminationHolder.ViewHolder) holder;
        bindData(viewHolder, (PurchaseCouponsBean.DataBean) data);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public NewSelectiveEliminationHolder(Context context) {
        super(context);
        this.context = context;
    }

    public NewSelectiveEliminationHolder.ViewHolder createViewHolder(View view) {
        return new NewSelectiveEliminationHolder.ViewHolder(view);
    }

    protected void bindData(@NonNull NewSelectiveEliminationHolder.ViewHolder holder, @NonNull PurchaseCouponsBean.DataBean data) {
        if (data == null) {
            return;
        }
        holder.itemSelectiveName.setText(data.getSiteName());
        // String concatenation turns a null address into the text "地址：null" instead of failing.
        holder.itemSelectiveAddress.setText("地址："+data.getSiteAddress());
        // Only open flags 0 and 1 restyle the badge, with red styling for 0 and yellow for 1. For
        // any other value the badge keeps whatever text, color and background the reused view
        // already had.
        if (data.getOpenFlag()==0){
            //停止营业
            holder.businessType.setText("停止营业");
            holder.businessType.setTextColor(mContext.getResources().getColor(R.color.color_ff5b60));
            holder.businessType.setBackgroundResource(R.drawable.shape_line_7_color_ff5b60_10);
        }else if(data.getOpenFlag()==1) {
            holder.businessType.setText("正常营业");
            holder.businessType.setTextColor(mContext.getResources().getColor(R.color.color_ffc33b));
            holder.businessType.setBackgroundResource(R.drawable.shape_line_7_color_fffbe6);
        }


        // The value is appended as it is, followed by "km"; for example, 3.5 is shown as "3.5km".
        holder.distanceTv.setText(data.getEstimateMiles()+"km");

        // A new click listener is installed on every bind and replaces the one left from the item
        // this row view showed before. The tap therefore always reports the item currently on
        // screen, which the anonymous class captures.
        holder.itemMoreSelectiveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick() returns true, the tap is dropped before the listener sees it.
                if (ClickUtils.isFastClick()){
                    return;
                }
                if (listener!=null){
                    listener.onItemClick(data);
                }
            }
        });


    }


    /**
     * Receives the bound item of the row whose "more" area was tapped.
     */
    public interface NewSelectiveEliminationListener {
        void onItemClick(PurchaseCouponsBean.DataBean data);

    }

    public void setListener(NewSelectiveEliminationListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_selective_list;
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.item_selective_name)
        TextView itemSelectiveName;
        @BindView(R.id.business_type)
        TextView businessType;
        @BindView(R.id.item_selective_address)
        TextView itemSelectiveAddress;
        @BindView(R.id.distance_tv)
        TextView distanceTv;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.item_more_selective_ll)
        RelativeLayout itemMoreSelectiveLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
