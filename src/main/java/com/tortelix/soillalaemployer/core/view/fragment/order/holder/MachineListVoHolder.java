/*
 * Binds one vehicle of an order from MachineInfor into a row showing card number, driver and trip
 * count, with no click handling. Views are looked up on every bind through a plain BaseHolder.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.MachineInfor;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 订单车辆列表项（item_machine_list_vo）：车牌、司机及电话、趟数。
 */
public class MachineListVoHolder extends BaseItemHolder {

    public MachineListVoHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_machine_list_vo;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Below, driver name and phone are separated by two spaces, and the route count is
        // followed by 趟, e.g. 4 shows as 4趟. The string concatenation also keeps an int count from
        // reaching setText as a resource id.
        MachineInfor.DataBean.MachineListVoListBean item = (MachineInfor.DataBean.MachineListVoListBean) data;
        ((TextView) holder.itemView.findViewById(R.id.tv_machine_card_no)).setText(item.getMachineCardNo());
        ((TextView) holder.itemView.findViewById(R.id.tv_machine_driver)).setText(item.getDriverName() + "  " + item.getDriverPhone());
        ((TextView) holder.itemView.findViewById(R.id.tv_machine_route_count)).setText(item.getRouteCount() + "趟");
    }
}
