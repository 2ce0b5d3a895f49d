/*
 * Shows one withdrawal record per RecyclerView row. bindItem writes the amount with its prefix and
 * suffix, and maps the examine status to a colored status label. It also maps the withdraw type to
 * a payee account label and shows the display time as returned.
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
import com.tortelix.soillalaemployer.core.data.bean.CashingRecordsBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class CashingRecordsItemHolder extends BaseItemHolder {
    private OnItemClickListener clickListener;

    public CashingRecordsItemHolder(Context c) {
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
        bindItem((ViewHolder) holder, (CashingRecordsBean.DataBean.QueryResultBean) dataBean);
    }

    protected void bindItem(@NonNull final ViewHolder holder, @NonNull final CashingRecordsBean.DataBean.QueryResultBean itemBean) {
        if (null == itemBean) {
            return;
        }
        // The total string is shown as given, so "12.50" becomes 提现：12.50元.
        holder.cashingAmountTv.setText("提现："+itemBean.getWithdrawApplyTotalStr()+"元");
        // Statuses 1 and 2 have their own label and color. Every other value, including 0 or
        // negatives, falls to the last label in color_ff9402. Each path sets text and color
        // together, so a recycled row never mixes them.
        if (itemBean.getExamineStatus()==1){
            holder.cashingTypeTv.setText("审核中");
            holder.cashingTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }else if (itemBean.getExamineStatus()==2){
            holder.cashingTypeTv.setText("提现成功");
            holder.cashingTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_55b6ff));
        }else {
            holder.cashingTypeTv.setText("审核未通过");
            holder.cashingTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_ff9402));
        }

        // Only types 1 to 4 set a payee label, one each. For any other value this view's text is
        // not touched.
        if (itemBean.getWithdrawType()==1){
            holder.collectionAccountTv.setText("收款账户：支付宝");
        }else if (itemBean.getWithdrawType()==2){
            holder.collectionAccountTv.setText("收款账户：微信");
        }else if (itemBean.getWithdrawType()==3){
            holder.collectionAccountTv.setText("收款账户：银行卡");
        }else if (itemBean.getWithdrawType()==4){
            holder.collectionAccountTv.setText("收款账户：企业银联");
        }
        // The exhibition time is displayed exactly as the bean returns it, with no formatting
        // here.
        holder.cashingTimeTv.setText(itemBean.getExhibitionTime());
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    static class ViewHolder extends BaseHolder {
        @BindView(R.id.cashing_amount_tv)
        TextView cashingAmountTv;
        @BindView(R.id.collection_account_tv)
        TextView collectionAccountTv;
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
        // Same layout as ChargingScheduleListHolder, but only this holder fills
        // collection_account_tv.
        return R.layout.item_cashing_schedule;
    }


}
