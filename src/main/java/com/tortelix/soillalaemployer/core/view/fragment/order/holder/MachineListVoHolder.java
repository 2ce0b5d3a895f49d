package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 订单车辆列表项（item_machine_list_vo）。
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
        // MachineInfor.DataBean.MachineListVoListBean declares no fields yet, so the row has nothing to fill in.
    }
}
