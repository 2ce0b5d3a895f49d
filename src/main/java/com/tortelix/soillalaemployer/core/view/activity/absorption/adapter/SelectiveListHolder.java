/*
 * Shows one entry of a site list taken from MyAbsorptionListBean. An entry shows the name, the
 * address, the counts of the two ticket kinds labeled 湿土券 and 干土券, and an open/closed badge, and
 * taps on its "more" area are reported through a SelectiveListItemListener. It reuses
 * SelectiveHolder's item_selective_list layout, but it fills only the eight views its ViewHolder
 * binds. It never touches the price, distance, nested list or action areas. onBindViewHolder casts
 * each item and passes it to bindData, and the tap handler reads the shared listener field when
 * the tap happens.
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
import com.tortelix.soillalaemployer.core.data.bean.activity.MyAbsorptionListBean;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;

public class SelectiveListHolder  extends com.trecyclerview.holder.BaseItemHolder {
    private Context context;
    /**
     * One listener serves every row bound through this instance. The value set last receives all
     * taps, and while it is null, taps are ignored.
     */
    private SelectiveListItemListener listener;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The cast assumes the holder came from createViewHolder. The item must be a
        // MyAbsorptionListBean.DataBean.MySiteListDataBean, otherwise a ClassCastException is
        // thrown.
        final SelectiveListHolder.ViewHolder viewHolder = (SelectiveListHolder.ViewHolder) holder;
        bindData(viewHolder, (MyAbsorptionListBean.DataBean.MySiteListDataBean) data);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public SelectiveListHolder(Context context) {
        super(context);
        this.context = context;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindData(@NonNull ViewHolder holder, @NonNull MyAbsorptionListBean.DataBean.MySiteListDataBean data) {
        if (data == null) {
            return;
        }
        holder.itemSelectiveName.setText(data.getSiteName());
        // Unlike NewSelectiveEliminationHolder, the address is shown with no label.
        holder.itemSelectiveAddress.setText(data.getSiteAddress());
        // typeLl is set VISIBLE on every bind, whatever the data holds.
        holder.typeLl.setVisibility(View.VISIBLE);
        // The count is appended after its label; for example, 3 becomes "湿土券: 3", and a null value
        // shows as "null".
        holder.badSoilTicketTv.setText("湿土券: "+data.getBadSoilTicket());
        holder.goodSoilTicketTv.setText("干土券: "+data.getGoodSoilTicket());
        // Only open flags 0 and 1 restyle the badge. For other values the badge keeps whatever the
        // reused view showed before.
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
        // The handler is replaced on each bind, so a tap reports the item now shown in this row.
        // When ClickUtils.isFastClick() returns true, the tap is dropped.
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
     * Receives the bound site entry of the row whose "more" area was tapped.
     */
    public interface SelectiveListItemListener {
        void onItemClick(MyAbsorptionListBean.DataBean.MySiteListDataBean data);

    }

    public void setListener(SelectiveListItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // This is the same layout SelectiveHolder uses, so both holders need every id this
        // ViewHolder binds to exist there.
        return R.layout.item_selective_list;
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.item_selective_name)
        TextView itemSelectiveName;
        @BindView(R.id.business_type)
        TextView businessType;
        @BindView(R.id.item_selective_address)
        TextView itemSelectiveAddress;
        @BindView(R.id.good_soil_ticket_tv)
        TextView goodSoilTicketTv;
        @BindView(R.id.bad_soil_ticket_tv)
        TextView badSoilTicketTv;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.item_more_selective_ll)
        RelativeLayout itemMoreSelectiveLl;
        @BindView(R.id.type_ll)
        LinearLayout typeLl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
