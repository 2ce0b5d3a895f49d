/*
 * Binds one credit-point record from CreditPointData into a row of three text views. Each view is
 * looked up on every bind because the holder is a plain BaseHolder with no cached fields, and the
 * rows carry no click handling.
 */
package com.tortelix.soillalaemployer.core.view.fragment.message.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.CreditPointData;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 积分记录列表项（item_credit_points）：原因、时间和加减的分数（加分带 +）。
 */
public class CreditPointsItemHolder extends BaseItemHolder {

    public CreditPointsItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_credit_points;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The data must be a QueryResultBean. In the score text, only positive scores get a plus
        // sign, while negative ones already print their minus: 5 shows +5, -3 shows -3 and 0 shows
        // 0.
        CreditPointData.DataBean.QueryResultBean item = (CreditPointData.DataBean.QueryResultBean) data;
        ((TextView) holder.itemView.findViewById(R.id.tv_credit_content)).setText(item.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_credit_time)).setText(item.getCreateTime());
        ((TextView) holder.itemView.findViewById(R.id.tv_credit_score)).setText((item.getScore() > 0 ? "+" : "") + item.getScore());
    }
}
