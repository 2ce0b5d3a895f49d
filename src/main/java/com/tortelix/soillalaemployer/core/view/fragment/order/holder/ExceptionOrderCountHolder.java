/*
 * Shows one abnormal trip as a row and opens ErrorActivity on tap, but only when the holder is
 * marked unhandled. The owning fragment constructs the holder and may call setUnhandled(true). The
 * list then binds GetAbnormalRouteBean entries through a plain BaseHolder that looks up every view
 * on each bind.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.GetAbnormalRouteBean;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 异常趟次列表项：车牌号、消纳地、起止时间、实际里程和金额、异常类型。未处理列表（setUnhandled(true)）
 * 中点击进入异常处理页（extra "routeId"），已处理列表只展示。
 */
public class ExceptionOrderCountHolder extends BaseItemHolder {

    /**
     * Defaults to false, so taps do nothing until setUnhandled(true) is called.
     */
    private boolean unhandled;

    public ExceptionOrderCountHolder(Context context) {
        super(context);
    }

    /**
     * Can be called after rows are bound, since the click handler reads the field at tap time, not
     * at bind time.
     */
    public void setUnhandled(boolean unhandled) {
        this.unhandled = unhandled;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exception_order_count;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        GetAbnormalRouteBean.DataEntity.DataListEntity item = (GetAbnormalRouteBean.DataEntity.DataListEntity) data;
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_exception_car_no)).setText(item.getCarNo());
        ((TextView) row.findViewById(R.id.tv_exception_site_name)).setText(item.getSiteName());
        ((TextView) row.findViewById(R.id.tv_exception_time)).setText(item.getStartTime() + " - " + item.getEndTime());
        ((TextView) row.findViewById(R.id.tv_exception_mileage)).setText(item.getFactMileage());
        ((TextView) row.findViewById(R.id.tv_exception_amount)).setText(item.getFactAmount());
        ((TextView) row.findViewById(R.id.tv_exception_type)).setText(item.getAbnormalType());
        row.setOnClickListener(v -> {
            // The unhandled check runs first, so on a handled list ClickUtils.isFastClick is never
            // reached.
            if (!unhandled || ClickUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, ErrorActivity.class);
            // routeId goes in with whatever type getRouteId returns, and the receiving activity
            // must read it with the matching getter.
            intent.putExtra("routeId", item.getRouteId());
            mContext.startActivity(intent);
        });
    }
}
