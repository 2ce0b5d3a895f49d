/*
 * Shows one order that has abnormal trips, with its project, date range and three trip counts, and
 * opens ExceptionHandlingActivity for that order on tap. Binding reads a
 * HomeLeassGetExceptOrderBean entry. Every view is looked up on each call because the holder is a
 * plain BaseHolder.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.HomeLeassGetExceptOrderBean;
import com.tortelix.soillalaemployer.core.view.activity.order.ExceptionHandlingActivity;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 有异常趟次的订单列表项：项目名称、工期、总趟数/已完成/异常数；点击进入该订单的异常处理（extra "orderId"）。
 */
public class ExceptionOrderHolder extends BaseItemHolder {

    public ExceptionOrderHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exception_order;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity item = (HomeLeassGetExceptOrderBean.DataEntity.AbnormalOrderListEntity) data;
        // The counts below go through String.valueOf because a bare int given to setText is
        // treated as a resource id. Dates are joined as start ~ end.
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_exception_project_name)).setText(item.getProjectName());
        ((TextView) row.findViewById(R.id.tv_exception_date)).setText(item.getStartDate() + " ~ " + item.getEndDate());
        ((TextView) row.findViewById(R.id.tv_exception_car_times)).setText(String.valueOf(item.getCarTimes()));
        ((TextView) row.findViewById(R.id.tv_exception_complete_count)).setText(String.valueOf(item.getCompleteCount()));
        ((TextView) row.findViewById(R.id.tv_exception_abnormal_count)).setText(String.valueOf(item.getAbnormalCount()));
        row.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, ExceptionHandlingActivity.class);
            // The order id arrives as a string and is sent as a long, e.g. "1024" becomes 1024L,
            // so the receiving side must read a long extra. A value that is not a decimal number
            // makes Long.parseLong throw NumberFormatException inside the click handler.
            intent.putExtra("orderId", Long.parseLong(item.getOrderId()));
            mContext.startActivity(intent);
        });
    }
}
