/*
 * Renders surcharge records (OwnerSurchargeBean.DataBean.QueryResultBean) as RecyclerView rows in
 * the item_additional_list layout. onCreateViewHolder wraps each inflated view in a ViewHolder
 * that ButterKnife binds. onBindViewHolder casts the row and the item and passes them to bindItem,
 * which fills the title, status, time and amount. A tap on a row goes through
 * ClickUtils.isFastClick and then to the listener set with setOnItemClickListener.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.OwnerSurchargeBean;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class AdditionalListHolder extends BaseItemHolder {


    /**
     * Called without a null check in the row click handler, so it needs to be set before any row
     * is tapped.
     */
    private OnItemClickListener itemClickListener;

    public AdditionalListHolder(Context context) {
        super(context);
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_additional_list;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The item must be a surcharge QueryResultBean and the holder this class's ViewHolder; any
        // other type throws ClassCastException.
        bindItem((AdditionalListHolder.ViewHolder) holder, (OwnerSurchargeBean.DataBean.QueryResultBean) item);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull OwnerSurchargeBean.DataBean.QueryResultBean item) {
        if (item == null) {
            return;
        }
        holder.tvTitle.setText(item.getSurchargeName());

        // The status code picks the label, its color and which time is shown: only status 1 shows
        // getCreateTime, while 2, 3 and 4 show getUpdateTime. Example: status 3 sets color_999999
        // and prefixes getUpdateTime with its label.
        switch (item.getStatus()) {
            case 1:
                holder.tvStatus.setText("申请中");
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffc936));
                holder.tvTime.setText("申请时间:" + item.getCreateTime());
                break;
            case 2:
                holder.tvStatus.setText("已支付");
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_55b6ff));
                holder.tvTime.setText("支付时间:" + item.getUpdateTime());
                break;
            case 3:
                holder.tvStatus.setText("已取消");
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                holder.tvTime.setText("取消时间:" + item.getUpdateTime());
                break;
            case 4:
                holder.tvStatus.setText("已拒绝");
                holder.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9402));
                holder.tvTime.setText("拒绝时间:" + item.getUpdateTime());
                break;

        }
        // The amount is whatever getApplyMoney returns, prefixed with the yuan sign; for example
        // 120 becomes "¥120".
        holder.tvMemory.setText("¥" + item.getApplyMoney());
        // A new listener is created on each bind and captures this row's item, replacing any
        // listener left on a recycled view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick() returns true, the tap is dropped.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                itemClickListener.onItemClick(item);
            }
        });

    }


    /**
     * The fields are package-private so that the binding class in the same package can assign and
     * clear them.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_memory)
        TextView tvMemory;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(OwnerSurchargeBean.DataBean.QueryResultBean bean);
    }

}
