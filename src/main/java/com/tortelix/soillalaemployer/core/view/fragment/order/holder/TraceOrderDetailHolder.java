/*
 * Shows one trip with its vehicle photo, card number, owner, project, disposal site, time span and
 * amount, and opens the driving-track page for that trip on tap. Binding reads a TrackListBean
 * entry and passes the image URL to ViewUtils3.loadImageUrl. Every view is looked up per bind
 * because the holder is a plain BaseHolder.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TrackListBean;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 趟次轨迹列表项：车辆照片、车牌号、车主、项目与消纳地、起止时间、金额；点击查看该趟的行驶轨迹（extra "routeId"）。
 */
public class TraceOrderDetailHolder extends BaseItemHolder {

    public TraceOrderDetailHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_trace_order_detail;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        TrackListBean.DataBean.ListBean item = (TrackListBean.DataBean.ListBean) data;
        View row = holder.itemView;
        ViewUtils3.loadImageUrl((ImageView) row.findViewById(R.id.iv_trace_machine), item.getMachineImg());
        ((TextView) row.findViewById(R.id.tv_trace_card_no)).setText(item.getMachineCardNo());
        ((TextView) row.findViewById(R.id.tv_trace_owner)).setText(item.getOwnerName());
        ((TextView) row.findViewById(R.id.tv_trace_project)).setText(item.getProjectName());
        ((TextView) row.findViewById(R.id.tv_trace_site)).setText(item.getSiteName());
        ((TextView) row.findViewById(R.id.tv_trace_time)).setText(item.getStartTime() + " - " + item.getEndTime());
        ((TextView) row.findViewById(R.id.tv_trace_amount)).setText(item.getFactAmount());
        // The listener is set again on every bind and captures this row's item, so a recycled row
        // opens the trip it currently shows.
        row.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            Intent intent = new Intent(mContext, TravelingTrackActivity.class);
            // routeId is sent as a String, e.g. 57 becomes "57", so TravelingTrackActivity must
            // read a string extra, unlike the order holders here that send ids as longs.
            intent.putExtra("routeId", String.valueOf(item.getRouteId()));
            mContext.startActivity(intent);
        });
    }
}
