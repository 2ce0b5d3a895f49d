package com.tortelix.soillalaemployer.core.view.fragment.settings.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 项目统计明细（趟数）列表项（item_detail_from_new_mechanical）。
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
        // TenantryOrderDetailStatisticsBean.DataBean.ProjectRouteListBean.QueryResultBean declares no fields yet, so the row has nothing to fill in.
    }
}
