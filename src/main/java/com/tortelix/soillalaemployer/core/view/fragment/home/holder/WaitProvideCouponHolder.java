/*
 * Shows one vehicle waiting for a coupon, with its card number and owner name, and reports taps on
 * the provide button. The list framework inflates item_wait_provide, and onCreateViewHolder wraps
 * it in ViewHolder, which binds the widgets through Butterknife. onBindViewHolder then passes each
 * QueryResultBean to bindCoupon. A tap passes the card number to the listener set through
 * setListener, and is ignored while none is set.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProvideCouponInfor;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class WaitProvideCouponHolder extends BaseItemHolder {

    /**
     * 发放优惠券回调
     */
    public interface ProvideCouponListener {
        void onProvide(String carNum);
    }


    /**
     * Read when the button is tapped, so a listener set after rows are bound still receives their
     * taps.
     */
    private WaitProvideCouponHolder.ProvideCouponListener listener;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // Both casts are unchecked: data must be a QueryResultBean and holder must come from
        // createViewHolder.
        bindCoupon((WaitProvideCouponHolder.ViewHolder) holder, (ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean) data);
    }

    @Override
    public BaseHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    public WaitProvideCouponHolder(Context context) {
        super(context);

    }

    public WaitProvideCouponHolder.ViewHolder createViewHolder(View v) {
        return new WaitProvideCouponHolder.ViewHolder(v);
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.owner_name)
        TextView ownerName;
        @BindView(R.id.provide_coupon)
        TextView provideCoupon;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected void bindCoupon(@NonNull WaitProvideCouponHolder.ViewHolder holder,
                              @NonNull ProvideCouponInfor.DataBean.MachineListBean.QueryResultBean item) {
        // A null item leaves the row with the previous item's texts and click handler.
        if (item == null) {
            return;
        }
        holder.carNum.setText(item.getMachineCardNo());
        holder.ownerName.setText(item.getOwnerName());
        holder.provideCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets only this item's card number, not the whole bean.
                if (ClickUtils.isFastClick()) return;
                if (listener != null) {
                    listener.onProvide(item.getMachineCardNo());
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_wait_provide;
    }


    public void setListener(WaitProvideCouponHolder.ProvideCouponListener listener) {
        this.listener = listener;
    }
}
