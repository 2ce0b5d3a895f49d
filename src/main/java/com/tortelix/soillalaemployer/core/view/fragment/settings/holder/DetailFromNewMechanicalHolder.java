/*
 * Binds one route row of a project's statistics detail from a QueryResultBean: its plate number,
 * its start and end time joined by " ~ ", and its amount followed by "元". It has no click
 * handling, and views are looked up through itemView on each bind.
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
 * 项目统计明细（趟数）列表项（item_detail_from_new_mechanical）：车牌、起止时间、金额。
 */
public class DetailFromNewMechanicalHolder extends BaseItemHolder {

    public DetailFromNewMechanicalHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_detail_from_new_mechanical;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The data must be a QueryResultBean. Because the text is concatenated, a start of "08:00"
        // and an end of "09:30" show "08:00 ~ 09:30", and an amount of 50 shows "50元". A null part
        // prints as "null".
        TenantryOrderDetailStatisticsBean.DataBean.ProjectRouteListBean.QueryResultBean item = (TenantryOrderDetailStatisticsBean.DataBean.ProjectRouteListBean.QueryResultBean) data;
        ((TextView) holder.itemView.findViewById(R.id.tv_route_car_no)).setText(item.getMachineCardNo());
        ((TextView) holder.itemView.findViewById(R.id.tv_route_time)).setText(item.getStartTime() + " ~ " + item.getEndTime());
        ((TextView) holder.itemView.findViewById(R.id.tv_route_amount)).setText(item.getFactAmount() + "元");
    }
}
