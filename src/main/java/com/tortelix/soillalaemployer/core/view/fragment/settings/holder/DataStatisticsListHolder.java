/*
 * Binds one project statistics row from a QueryResultBean and opens DataStatisticsInfoActivity for
 * that project when the row is tapped. Every view is looked up in the row on each bind, and no
 * view references are cached. The click listener is also set on each bind, so a recycled row opens
 * the item it currently shows.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TenantryProjectStatisticsBean;
import com.tortelix.soillalaemployer.core.view.activity.setting.DataStatisticsInfoActivity;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 项目统计列表项：项目名称、接单车辆数、跑趟车辆数、正常/异常趟数、已付/待付金额；点击打开该项目的统计详情
 * （extra "TenantryProjectStatisticsBean"）。
 */
public class DataStatisticsListHolder extends BaseItemHolder {

    public DataStatisticsListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_data_statistics_list;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // The data must be a QueryResultBean. Any other item type routed to this holder fails here
        // with a ClassCastException.
        TenantryProjectStatisticsBean.DataBean.QueryResultBean item = (TenantryProjectStatisticsBean.DataBean.QueryResultBean) data;
        // The four counts go through String.valueOf because an int passed straight to setText is
        // read as a string resource id. The two amounts are set as returned.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_statistics_project_name)).setText(item.getProjectName());
        ((TextView) row.findViewById(R.id.tv_statistics_receiving_machine)).setText(String.valueOf(item.getReceivingOrderMachineNum()));
        ((TextView) row.findViewById(R.id.tv_statistics_route_machine)).setText(String.valueOf(item.getRouteMachineNum()));
        ((TextView) row.findViewById(R.id.tv_statistics_normal_route)).setText(String.valueOf(item.getNormalRoute()));
        ((TextView) row.findViewById(R.id.tv_statistics_exception_route)).setText(String.valueOf(item.getExceptionRoute()));
        ((TextView) row.findViewById(R.id.tv_statistics_paid_amount)).setText(item.getPaidAmount());
        ((TextView) row.findViewById(R.id.tv_statistics_no_pay_amount)).setText(item.getNoPayAmount());
        // The listener is replaced on every bind, and the lambda captures this bind's item, so a
        // reused row never opens the item it showed before.
        row.setOnClickListener(v -> {
            // Taps that ClickUtils.isFastClick() reports as fast are dropped before any Intent is
            // built.
            if (ClickUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, DataStatisticsInfoActivity.class);
            // The whole bean is sent under the key "TenantryProjectStatisticsBean". The receiving
            // activity must read the same key, and the bean type must be one that Intent.putExtra
            // accepts.
            intent.putExtra("TenantryProjectStatisticsBean", item);
            mContext.startActivity(intent);
        });
    }
}
