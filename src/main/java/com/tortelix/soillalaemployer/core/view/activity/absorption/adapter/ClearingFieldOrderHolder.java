/*
 * Renders one row of a clearing-order list: site name, order status label, ticket count, total
 * amount, creation time and an expired marker. onBindViewHolder casts the framework's holder and
 * item and hands them to bindOrderData. bindOrderData styles the status by isExpire and orderFlag
 * and installs a click handler. That handler forwards the order to the registered listener unless
 * ClickUtils reports a fast click.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ClearingFieldOrderBean;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class ClearingFieldOrderHolder extends BaseItemHolder {

    private Context context;
    private OnOrderSelectListener listener;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, @NonNull Object o) {
        bindOrderData((ViewHolder) baseViewHolder, (ClearingFieldOrderBean.DataBean.QueryResultBean) o);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public ClearingFieldOrderHolder(Context context) {
        super(context);
        this.context = context;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindOrderData(@NonNull ViewHolder holder, @NonNull ClearingFieldOrderBean.DataBean.QueryResultBean orderBean) {
        if (null == orderBean) {
            return;
        }
        holder.itemClearingNameTv.setText(orderBean.getSiteName());

        // isExpire 1 shows the expired marker and greys every status. isExpire 2 hides the marker
        // and colors the status by orderFlag. Any other value touches neither, so the reused row
        // keeps its previous status and marker.
        if (orderBean.getIsExpire() == 1) {
            // Here orderFlag 0, 1 and 2 only choose the label text, since the color is grey for
            // all three; any other flag keeps the old label.
            if (orderBean.getOrderFlag() == 0) {
                holder.dueOutStampsTv.setText("待发券");
                holder.dueOutStampsTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else if (orderBean.getOrderFlag() == 1) {
                holder.dueOutStampsTv.setText("已发券");
                holder.dueOutStampsTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            } else if (orderBean.getOrderFlag() == 2) {
                holder.dueOutStampsTv.setText("已取消");
                holder.dueOutStampsTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            holder.expiredIv.setVisibility(View.VISIBLE);

        } else if (orderBean.getIsExpire() == 2) {
            // For current orders, flag 0 gets color_ff9402, flag 1 gets color_55b6ff and flag 2
            // grey.
            if (orderBean.getOrderFlag() == 0) {
                holder.dueOutStampsTv.setText("待发券");
                holder.dueOutStampsTv.setTextColor(mContext.getResources().getColor(R.color.color_ff9402));
            } else if (orderBean.getOrderFlag() == 1) {
                holder.dueOutStampsTv.setText("已发券");
                holder.dueOutStampsTv.setTextColor(mContext.getResources().getColor(R.color.color_55b6ff));
            } else if (orderBean.getOrderFlag() == 2) {
                holder.dueOutStampsTv.setText("已取消");
                holder.dueOutStampsTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            }
            holder.expiredIv.setVisibility(View.GONE);

        }
        // The count and amount are joined into text, so a total of 5 shows as 共5张 and an amount of
        // 120 as ¥120.
        holder.itemClearingNumTv.setText("共" + orderBean.getTotalNum() + "张");
        holder.itemClearingMoneyTv.setText("¥" + orderBean.getTotalAmount());
        if (orderBean.getCreateTime() != null) {
            // show the time only up to the minutes
            String[] s = orderBean.getCreateTime().split("\\:");
            // For a time such as 08:30:15, the split gives 08, 30 and 15, and the first two are
            // rejoined as 08:30; the string must contain at least one colon.
            holder.itemClearingTimeTv.setText(s[0] + ":" + s[1]);
        } else {
            // Clears the time so a reused row does not show the previous order's time.
            holder.itemClearingTimeTv.setText("");
        }
        holder.itemClearingLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click that ClickUtils.isFastClick flags is dropped before the listener is
                // consulted.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onOrderSelected(orderBean);
                }
            }
        });

    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.item_clearing_name_tv)
        TextView itemClearingNameTv;
        @BindView(R.id.due_out_stamps_tv)
        TextView dueOutStampsTv;
        @BindView(R.id.item_clearing_num_tv)
        TextView itemClearingNumTv;
        @BindView(R.id.item_clearing_money_tv)
        TextView itemClearingMoneyTv;
        @BindView(R.id.item_clearing_time_tv)
        TextView itemClearingTimeTv;
        @BindView(R.id.item_clearing_ll)
        LinearLayout itemClearingLl;
        @BindView(R.id.expired_iv)
        ImageView expiredIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnOrderSelectListener {
        void onOrderSelected(ClearingFieldOrderBean.DataBean.QueryResultBean orderBean);
    }

    /**
     * The listener is read only when a row is clicked, so it can be set after rows are shown;
     * while it is null, clicks are ignored.
     */
    public void setOnOrderSelectListener(OnOrderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        // Row layout; it must contain every id the ViewHolder binds.
        return R.layout.item_clearing_field_order_list;
    }
}
