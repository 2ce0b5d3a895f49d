/*
 * Binds one payment row of a project's statistics detail from a QueryResultBeanX: its date, route
 * count, and paid and unpaid amounts. It has no click handling, and views are looked up through
 * itemView on each bind.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TenantryOrderDetailStatisticsBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 项目统计明细（已付运输费）列表项（item_detail_from_1_mechanical）：日期、趟数、已支付和待支付金额。
 */
public class DetailFrom1MechanicalHolder extends BaseItemHolder {

    public DetailFrom1MechanicalHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_from_1_mechanical;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The data must be a QueryResultBeanX. Any other type fails here with a
        // ClassCastException. Labels are built by string concatenation. For example, a route count
        // of 3 shows "3趟", and a paid amount of 120 shows "已支付:120". A null amount prints as the
        // text "null" after the label.
        TenantryOrderDetailStatisticsBean.DataBean.ProjectRoutePayListBean.QueryResultBeanX item = (TenantryOrderDetailStatisticsBean.DataBean.ProjectRoutePayListBean.QueryResultBeanX) data;
        ((TextView) holder.itemView.findViewById(R.id.tv_pay_date)).setText(item.getDateStr());
        ((TextView) holder.itemView.findViewById(R.id.tv_pay_route_num)).setText(item.getRouteNum() + "趟");
        ((TextView) holder.itemView.findViewById(R.id.tv_paid_amount)).setText("已支付:" + item.getPaidAmount());
        ((TextView) holder.itemView.findViewById(R.id.tv_no_pay_amount)).setText("待支付:" + item.getNoPayAmount());
    }
}
