/*
 * Shows one recharge record per RecyclerView row. bindItem writes the amount with its prefix and
 * suffix, picks a status label and color from the trade status, and shows the trade time as
 * returned.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ChargingScheduleBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class ChargingScheduleListHolder extends BaseItemHolder {
    private OnItemClickListener clickListener;

    public ChargingScheduleListHolder(Context c) {
        super(c);
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object dataBean) {
        // Items must be ChargingScheduleBean.DataBean.QueryResultBean. Any other type fails the
        // cast.
        bindItem((ViewHolder) holder, (ChargingScheduleBean.DataBean.QueryResultBean) dataBean);
    }

    protected void bindItem(@NonNull final ViewHolder holder, @NonNull final ChargingScheduleBean.DataBean.QueryResultBean itemBean) {
        if (null == itemBean) {
            return;
        }
        // getAmount is concatenated as is, so an amount of 100 appears as 充值：100元.
        holder.cashingAmountTv.setText("充值："+itemBean.getAmount()+"元");
        // Status 1 gets color_ffd666 and status 2 gets color_111A34. Any other value shows the
        // failure label in color_ff7875. Each path sets both text and color, so recycled rows
        // carry no stale color.
        if (itemBean.getTradeStatus()==1){
            holder.cashingTypeTv.setText("处理中");
            holder.cashingTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_ffd666));
        }else if (itemBean.getTradeStatus()==2){
            holder.cashingTypeTv.setText("充值成功");
            holder.cashingTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_111A34));
        }else {
            holder.cashingTypeTv.setText("充值失败");
            holder.cashingTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_ff7875));
        }

        holder.cashingTimeTv.setText(itemBean.getTradeTime());
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    /**
     * Binds only the amount, time and status views. This holder leaves the collection_account_tv
     * view of item_cashing_schedule untouched.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.cashing_amount_tv)
        TextView cashingAmountTv;
        @BindView(R.id.cashing_time_tv)
        TextView cashingTimeTv;
        @BindView(R.id.cashing_type_tv)
        TextView cashingTypeTv;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 供外调用的点击事件
     **/
    public void setOnClick(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getLayoutId() {
        // Layout shared with CashingRecordsItemHolder.
        return R.layout.item_cashing_schedule;
    }


}
