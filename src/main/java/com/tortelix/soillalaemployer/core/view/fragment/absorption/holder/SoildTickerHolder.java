/*
 * Renders one coupon entry of a RecyclerView list. The base item holder inflates item_solid_ticker
 * and builds the nested ViewHolder through getViewHolder. onBindViewHolder then casts each item to
 * a coupon bean, and bindCouponItem fills in the views. A cardMode flag fixed at construction
 * decides which coupon flag values get styled: flags 2 and 3 in card mode, and flags 0 and 1
 * otherwise. Each of those flags chooses a background image and whether the vehicle line shows.
 */
package com.tortelix.soillalaemployer.core.view.fragment.absorption.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.SoilTickerListBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 消纳卡卷
 */
public class SoildTickerHolder extends BaseItemHolder {

    /**
     * Set only by the constructor, so every item bound by one holder takes the same branch of
     * bindCouponItem.
     */
    private boolean cardMode = false;
    public SoildTickerHolder(Context context,boolean cardMode) {
        super(context);
        this.cardMode = cardMode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_solid_ticker;
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        ViewHolder mViewHolder = (ViewHolder) viewHolder;
        // The cast assumes only QueryResultBean items reach this holder; any other item type
        // throws ClassCastException here.
        SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean coupon = (SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean) data;
        bindCouponItem(mViewHolder, coupon);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public BaseHolder getViewHolder(View itemView) {
        return createViewHolder(itemView);
    }


    protected void bindCouponItem(@NonNull SoildTickerHolder.ViewHolder viewHolder, @NonNull SoilTickerListBean.DataBean.SiteCouponListBean.QueryResultBean data) {
        // In card mode only flags 2 and 3 are styled: flag 2 shows the vehicle line with the
        // machine card number, and flag 3 hides it.
        if (cardMode) {
            if (data.getCouponFlag()==2) {
                viewHolder.rootLl.setBackgroundResource(R.mipmap.icon_soild_ticker_yhx);
                viewHolder.vaildTime.setVisibility(View.VISIBLE);
                viewHolder.vaildTime.setText("配卡车辆："+data.getMachineCardNo());
            } else if (data.getCouponFlag()==3) {
                viewHolder.rootLl.setBackgroundResource(R.mipmap.icon_soild_ticker_ytk);
                viewHolder.vaildTime.setVisibility(View.GONE);
            }
        }else{
            // Outside card mode, flag 0 hides the vehicle line and flag 1 shows it with the
            // machine card number, each with its own background.
            if(data.getCouponFlag()==0){
                viewHolder.rootLl.setBackgroundResource(R.mipmap.icon_soild_ticker);
                viewHolder.vaildTime.setVisibility(View.GONE);
            }else if(data.getCouponFlag()==1){
                viewHolder.rootLl.setBackgroundResource(R.mipmap.icon_soild_ticker_dhx);
                viewHolder.vaildTime.setVisibility(View.VISIBLE);
                viewHolder.vaildTime.setText("配卡车辆："+data.getMachineCardNo());
            }

        }
        // Appending an empty string turns the id into a String, so setText receives a
        // CharSequence.
        viewHolder.elcetronTickerHint.setText(data.getId() + "");
        // For a capacity of 10 the rule line reads 规则：10方/车使用.
        viewHolder.rule.setText("规则：" + data.getCapacity() + "方/车使用");
    }


    /**
     * Holds the four views of one item; the fields are package-visible so the binding class can
     * assign them directly.
     */
    class ViewHolder extends BaseHolder {

        @BindView(R.id.elcetron_ticker_hint)
        TextView elcetronTickerHint;
        @BindView(R.id.rule)
        TextView rule;
        @BindView(R.id.vaild_time)
        TextView vaildTime;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;


        public ViewHolder(View itemView) {
            super(itemView);

            // ButterKnife.bind fills the @BindView fields through
            // SoildTickerHolder$ViewHolder_ViewBinding, so the views can be used only after this
            // call.
            ButterKnife.bind(this, itemView);

        }
    }
}
