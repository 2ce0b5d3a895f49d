/*
 * Fills a list of coupon types for a confirmation screen, one row per entry, showing price per
 * sheet, volume per coupon and count. A row whose coupon type differs from the row above, and the
 * first row, uses a layout with a type heading (wet or dry soil). Other rows use a plain detail
 * layout. Because only adjacent entries are compared, headings group rows only when the list
 * arrives ordered by coupon type.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.SiteCouponTypeListBean;
import com.tortelix.soillalaemployer.util.AdapterViewHolder;

import java.util.List;

/**
 * 确认券列表适配器
 */
public class ConfirmCouponAdapter extends BaseAdapter {

    /**
     * TYPE_DETAIL marks a row that continues the coupon type of the row above, and TYPE_TYPE marks
     * a row that starts a new group. ListView needs both values within 0..getViewTypeCount()-1.
     */
    private static final int TYPE_DETAIL = 0;
    private static final int TYPE_TYPE = 1;
    private Context context;
    private List<SiteCouponTypeListBean> couponTypes;

    public ConfirmCouponAdapter(Context context, List<SiteCouponTypeListBean> couponTypes) {
        this.context = context;
        this.couponTypes = couponTypes;
    }

    @Override
    public int getCount() {
        // A null list is shown as an empty list rather than failing.
        return couponTypes == null ? 0 : couponTypes.size();
    }

    @Override
    public Object getItem(int position) {
        // ListView only asks for positions below getCount, so the list is non-null whenever this
        // runs.
        return couponTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two pools of recycled rows, one per layout, so a heading row is never handed back as a
        // detail row's convertView.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The first row has nothing above it, so it always opens a group with a heading.
        if (position == 0)
            return TYPE_TYPE;
        else {
            // Example: types [0,0,1] give TYPE_TYPE, TYPE_DETAIL, TYPE_TYPE. An unordered [0,1,0]
            // gives three headings.
            return couponTypes.get(position).getCouponType() == couponTypes.get(position - 1).getCouponType() ? TYPE_DETAIL : TYPE_TYPE;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdapterViewHolder viewHolder;
        // The layout chosen here matches the view type, so the convertView passed to
        // AdapterViewHolder.get comes from the pool of the same layout.
        switch (getItemViewType(position)) {
            case TYPE_TYPE:
                viewHolder = AdapterViewHolder.get(convertView, parent.getContext(), R.layout.adapter_confirm_card_ticke_type);
                // A fresh holder is made on every call, and its fields only record the views found
                // through viewHolder for the bind call.
                ConfirmTypeHolder holder = new ConfirmTypeHolder();
                bindType(couponTypes.get(position), holder, viewHolder);
                break;
            case TYPE_DETAIL:
                viewHolder = AdapterViewHolder.get(convertView, parent.getContext(), R.layout.adapter_confirm_card_ticke_detail);
                ConfirmDetailHolder detailHolder = new ConfirmDetailHolder();
                bindDetail(couponTypes.get(position), detailHolder, viewHolder);
                break;
            default:
                // getItemViewType returns only the two constants, so this branch is not taken.
                viewHolder = null;
                break;
        }
        return viewHolder.convertView;
    }

    /**
     * Example: price 20, capacity 10, num 3 show "¥20元/张", "10方/券" and "*3张".
     */
    private void bindDetail(SiteCouponTypeListBean couponType, ConfirmDetailHolder holder, AdapterViewHolder viewHolder) {
        holder.univalentTv = viewHolder.findView(R.id.adapter_card_ticke_univalent_tv, TextView.class);
        holder.univalentTv.setText("¥"+couponType.getPrice()+"元/张");
        holder.specsTv = viewHolder.findView(R.id.adapter_card_ticke_specs_tv, TextView.class);
        holder.specsTv.setText(couponType.getCapacity() + "方/券");
        holder.countTv = viewHolder.findView(R.id.adapter_card_ticke_count_tv, TextView.class);
        holder.countTv.setText("*" + couponType.getNum() + "张");
    }

    /**
     * Coupon type 0 labels the heading wet soil and 1 labels it dry soil. Any other value leaves
     * the label as the layout or recycled view had it. The same three detail texts follow.
     */
    private void bindType(SiteCouponTypeListBean couponType, ConfirmTypeHolder holder, AdapterViewHolder viewHolder) {
        holder.typeTv = viewHolder.findView(R.id.item_card_ticke_type_tv, TextView.class);
        if (couponType.getCouponType() == 0) {
            holder.typeTv.setText("湿土券");
        } else if (couponType.getCouponType() == 1) {
            holder.typeTv.setText("干土券");
        }
        holder.univalentTv3 = viewHolder.findView(R.id.adapter_card_ticke_univalent_tv, TextView.class);
        holder.univalentTv3.setText("¥"+couponType.getPrice()+"元/张");
        holder.specsTv3 = viewHolder.findView(R.id.adapter_card_ticke_specs_tv, TextView.class);
        holder.specsTv3.setText(couponType.getCapacity() + "方/券");
        holder.countTv2 = viewHolder.findView(R.id.adapter_card_ticke_count_tv, TextView.class);
        holder.countTv2.setText("*" + couponType.getNum() + "张");
    }

    /**
     * bindType fills only these fields; the inherited detail fields stay unset for heading rows.
     */
    static class ConfirmTypeHolder extends ConfirmDetailHolder {
        TextView typeTv;
        TextView univalentTv3;
        TextView specsTv3;
        LinearLayout rootLl3;
        TextView countTv2;
    }

    static class ConfirmDetailHolder {
        TextView univalentTv;
        TextView specsTv;
        LinearLayout rootLl;
        TextView countTv;
    }

}
