/*
 * Shows coupon types as RecyclerView cards with soil type, capacity, price per sheet and expiry
 * date. Each card is inflated from one item layout, and MyViewHolder gets its views through
 * ButterKnife. onBindViewHolder rewrites the texts by position, so recycled cards show the new
 * entry.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.PurchaseCouponsBean;

import java.util.List;

public class SelectiveTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PurchaseCouponsBean.DataBean.JxcSiteCouponTypeListBean> couponTypes;

    public SelectiveTypeAdapter(Context context, List<PurchaseCouponsBean.DataBean.JxcSiteCouponTypeListBean> couponTypes) {
        this.context = context;
        this.couponTypes = couponTypes;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent gives RecyclerView layout params, and attachToRoot is false
        // because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_soil_ticker_title, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // onCreateViewHolder only makes MyViewHolder, so this cast always holds.
        MyViewHolder holder= (MyViewHolder) viewHolder;
        // 1 shows dry soil and 0 shows wet soil; any other value leaves the text as the recycled
        // holder had it.
        if (couponTypes.get(i).getCouponType()==1){
            holder.specsTypeTv.setText("干土");
        }else if (couponTypes.get(i).getCouponType()==0){
            holder.specsTypeTv.setText("湿土");
        }
        holder.capacityTv.setText(couponTypes.get(i).getCapacity()+"方");
        // Example: capacity 10 and price 15 show "10方" and "15元/张".
        holder.specsTv.setText(couponTypes.get(i).getPrice()+"元/张");
        // The expiry line is written only for a non-empty end date. Otherwise the view is
        // cleared.
        if (!TextUtils.isEmpty(couponTypes.get(i).getEndDate()) && couponTypes.get(i).getEndDate() != null) {
            holder.periodValidityTv.setText("有效期至 " + couponTypes.get(i).getEndDate());
        } else {
            holder.periodValidityTv.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list is shown as no items.
        return couponTypes == null ? 0 : couponTypes.size();
    }

    @Override
    public long getItemId(int i) {
        // RecyclerView uses this id only if setHasStableIds(true) is called.
        return i;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.capacity_tv)
        TextView capacityTv;
        /**
         * 湿土/干土
         */
        @BindView(R.id.specs_type_tv)
        TextView specsTypeTv;
        /**
         * 单价 元/张
         */
        @BindView(R.id.specs_tv)
        TextView specsTv;
        /**
         * 有效期
         */
        @BindView(R.id.period_validity_tv)
        TextView periodValidityTv;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
