/*
 * Item binder for a site coupon list. It provides the item layout id, creates the view holder for
 * an inflated item, and binds one query result per row. bindHolder receives the row data untyped
 * and casts it before bindItem copies site name, coupon number, order number, machine card number,
 * volume, soil type and check time into the views.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SiteCouponListBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class SiteCouponListHolder extends BaseItemHolder {
    public SiteCouponListHolder(Context context) {
        super(context);
    }

    @Override
    protected void bindHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object bean) {
        // Both casts throw ClassCastException if this binder gets a row of another bean or holder
        // type.
        bindItem((SiteCouponListHolder.ViewHolder) viewHolder, (SiteCouponListBean.DataBean.JxcSiteCouponVoListBean.QueryResultBean) bean);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id ViewHolder binds, or binding fails when the holder is
        // created.
        return R.layout.item_site_coupon;
    }

    @Override
    public BaseHolder createHolder(View view) {
        // Delegates to the typed factory, so the holder passed to bindHolder is always this
        // class's ViewHolder.
        return createViewHolder(view);
    }

    public SiteCouponListHolder.ViewHolder createViewHolder(View view) {
        return new SiteCouponListHolder.ViewHolder(view);
    }

    protected void bindItem(@NonNull SiteCouponListHolder.ViewHolder holder, @NonNull SiteCouponListBean.DataBean.JxcSiteCouponVoListBean.QueryResultBean bean) {
        holder.tvName.setText(bean.getSiteName());
        // Coupon number and order number are shown after their labels; the site name and card
        // number are shown bare.
        holder.tvCouponId.setText("券号：" + bean.getSiteCouponId() + "");
        holder.tvId.setText("订单编号：" + bean.getProjectOrderId());
        holder.tvCardNo.setText(bean.getMachineCardNo());
        // Example: capacity 12 shows "12方".
        holder.tvVolume.setText(bean.getCapacity() + "方");
        // 0 shows wet soil and 1 shows dry soil; other types leave the text as the recycled view
        // had it.
        switch (bean.getCouponType()) {
            case 0:
                holder.tvVolumeType.setText("湿土");
                break;
            case 1:
                holder.tvVolumeType.setText("干土");
                break;
            default:
                break;
        }
        holder.tvTime.setText(bean.getCheckTime());
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, before bindItem uses them.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_coupon_id)
        TextView tvCouponId;
        @BindView(R.id.tv_id)
        TextView tvId;
        @BindView(R.id.tv_card_no)
        TextView tvCardNo;
        @BindView(R.id.tv_volume)
        TextView tvVolume;
        @BindView(R.id.tv_volume_type)
        TextView tvVolumeType;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
