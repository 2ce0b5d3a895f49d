/*
 * Caches the row's three views in a nested ViewHolder when a row is inflated. On each bind it
 * fills them from a MachineListBean and reattaches the button handler, which reports only the
 * plate number to the listener set on this holder.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.WaitRecordBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 待发券记录列表项：车牌号、车主，按钮请监听器给这辆车发券（与 WaitProvideCouponHolder 同一个行布局）。
 */
public class WaitRecordHolder extends BaseItemHolder {

    /**
     * One listener serves every row; while it is null, button taps do nothing.
     */
    private WaitProvideCouponHolder.ProvideCouponListener listener;

    public WaitRecordHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_wait_provide;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        ViewHolder vh = (ViewHolder) holder;
        WaitRecordBean.DataBean.MachineListBean item = (WaitRecordBean.DataBean.MachineListBean) data;
        vh.carNum.setText(item.getMachineCardNo());
        vh.ownerName.setText(item.getOwnerName());
        // Set again on every bind, so a recycled row reports the item it now shows and not the one
        // it showed first.
        vh.provideCoupon.setOnClickListener(v -> {
            // Returns early when isFastClick reports a repeated tap.
            if (ClickUtils.isFastClick()) return;
            // Read at tap time, so setting the listener after rows are bound still takes effect.
            if (listener != null) {
                listener.onProvide(item.getMachineCardNo());
            }
        });
    }

    public void setListener(WaitProvideCouponHolder.ProvideCouponListener listener) {
        this.listener = listener;
    }

    static class ViewHolder extends BaseHolder {
        final TextView carNum;
        final TextView ownerName;
        final TextView provideCoupon;

        ViewHolder(View itemView) {
            super(itemView);
            carNum = itemView.findViewById(R.id.car_num);
            ownerName = itemView.findViewById(R.id.owner_name);
            provideCoupon = itemView.findViewById(R.id.provide_coupon);
        }
    }
}
