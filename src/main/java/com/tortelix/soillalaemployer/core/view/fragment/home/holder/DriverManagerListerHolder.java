package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 车主（司机）管理列表项（item_driver_manager_list）。placement 为列表所在位置，由宿主传入。
 */
public class DriverManagerListerHolder extends BaseItemHolder {

    private final int placement;

    public DriverManagerListerHolder(Context context, int placement) {
        super(context);
        this.placement = placement;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_driver_manager_list;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // DriverInfor.DataBean.QueryResultBean declares no fields yet, so the row has nothing to fill in.
    }
}
