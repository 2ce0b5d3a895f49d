/*
 * Shows one order awaiting payment and opens OrderDetailActivity on tap. The row holds project
 * name and area, date range, car count and amount due. Binding reads an OrderInfor list entry and
 * looks up every view on each call through a plain BaseHolder.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.OrderInfor;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderDetailActivity;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 待付款订单列表项：项目名称与地址、工期、车辆数、待付金额；点击打开订单详情（extra "orderId"）。
 */
public class UnPayListHolder extends BaseItemHolder {

    public UnPayListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_un_pay_list;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        OrderInfor.DataBean.OrderListBean item = (OrderInfor.DataBean.OrderListBean) data;
        // Below, the car count reads received over total, e.g. 3 received of 5 shows as 3/5, and
        // the amount due is shown as the string it arrives as.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_unpay_project_name)).setText(item.getProjectName());
        ((TextView) row.findViewById(R.id.tv_unpay_project_area)).setText(item.getProjectArea());
        ((TextView) row.findViewById(R.id.tv_unpay_date)).setText(item.getStartDate() + " ~ " + item.getEndDate());
        ((TextView) row.findViewById(R.id.tv_unpay_car_count)).setText(item.getReceivedCarCount() + "/" + item.getTotalCarCount());
        ((TextView) row.findViewById(R.id.tv_unpay_amount)).setText(item.getToPay());
        row.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            // orderId is parsed from its string form into a long, e.g. "88" becomes 88L, which
            // OrderDetailActivity must read as a long extra. A non-numeric id makes Long.parseLong
            // throw inside the click handler.
            intent.putExtra("orderId", Long.parseLong(item.getOrderId()));
            mContext.startActivity(intent);
        });
    }
}
