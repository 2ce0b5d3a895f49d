/*
 * Binds one driver row into item_driver_manager_list: the plate number in one text view, and the
 * driver's name and phone joined by two spaces in the other. The holder is created with a context
 * and a placement value from its host.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.DriverInfor;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 车主（司机）管理列表项（item_driver_manager_list）：车牌、司机及电话。placement 为列表所在位置，由宿主传入。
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
        // A plain BaseHolder, so both text views are found again on every bind.
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // data must be this bean type; any other row type passed here throws ClassCastException.
        DriverInfor.DataBean.QueryResultBean item = (DriverInfor.DataBean.QueryResultBean) data;
        ((TextView) holder.itemView.findViewById(R.id.tv_driver_card_no)).setText(item.getMachineCardNo());
        ((TextView) holder.itemView.findViewById(R.id.tv_driver_name_phone)).setText(item.getDriverName() + "  " + item.getDriverPhone());
    }
}
