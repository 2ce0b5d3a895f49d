package com.tortelix.soillalaemployer.core.view.fragment.settings.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 项目统计明细（已付运输费）列表项（item_detail_from_1_mechanical）。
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
        // TenantryOrderDetailStatisticsBean.DataBean.ProjectRoutePayListBean.QueryResultBeanX declares no fields yet, so the row has nothing to fill in.
    }
}
