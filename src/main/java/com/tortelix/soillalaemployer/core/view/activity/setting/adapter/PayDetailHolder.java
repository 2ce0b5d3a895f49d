/*
 * Renders one row of a route-statistics payment list, showing project name, address, route count,
 * payment amount and a coloured project-status tag. The list calls onCreateViewHolder to build a
 * ViewHolder, whose constructor binds the row views. It then calls onBindViewHolder, which casts
 * the item to a QueryResultBean and passes it to bindData. payStatus belongs to this instance and
 * applies to every row it binds, so a change through setPayStatus only shows on rows bound
 * afterwards. A click on the route detail area passes the row's bean to the listener from
 * setOnItemClickListener, when one is set.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class PayDetailHolder extends BaseItemHolder {

    /**
     * A value of 1 means paid, and bindData treats any other value as pending.
     */
    private int payStatus;

    @Override
    public int getLayoutId() {
        return R.layout.item_route_detail_parent;
    }

    @Override
    protected void onBindViewHolder(@android.support.annotation.NonNull RecyclerView.ViewHolder viewHolder, @android.support.annotation.NonNull Object data) {
        // Both casts assume the list gives this holder only ViewHolder instances from
        // createViewHolder and QueryResultBean items. Anything else throws a ClassCastException.
        bindData((ViewHolder) viewHolder, (RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean) data);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public PayDetailHolder(Context context, int payStatus) {
        super(context);
        this.payStatus = payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindData(@android.support.annotation.NonNull ViewHolder vh, @android.support.annotation.NonNull RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean m) {
        vh.tvProjectName.setText(m.getProjectName());
        vh.tvProjectAddress.setText(m.getProjectAddress());
        // The route count gets the trip unit appended, so a count of 3 shows as 3趟.
        vh.tvTotalRoute.setText(m.getRouteNum() + "趟");
        vh.tvPayAmount.setText(m.getAmount());

        // Both pay views are made visible on every bind, so a reused row that had them hidden
        // shows them again.
        vh.tvPay.setVisibility(View.VISIBLE);
        vh.tvPayAmount.setVisibility(View.VISIBLE);

        // The label and amount colour depend only on the holder-wide payStatus and not on the
        // bean. A payStatus of 1 gives the paid label in color_333333. Any other value, such as 0,
        // gives the pending label in color_ff9402.
        if (this.payStatus == 1) { // 已支付
            vh.tvPay.setText("已支付:");
            vh.tvPayAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        } else {
            vh.tvPay.setText("待支付:");
            vh.tvPayAmount.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9402));
        }

        // With a null stopStatus the status tag is cleared, so a recycled row never keeps the
        // previous tag. 1 shows working, 2 shows stopped, and any other value shows expired.
        if (m.getStopStatus() != null) {
            if (m.getStopStatus() == 1) {
                vh.tvProjectType.setText("开工中");
                vh.tvProjectType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                vh.tvProjectType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
            } else if (m.getStopStatus() == 2) {
                vh.tvProjectType.setText("停工中");
                vh.tvProjectType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                vh.tvProjectType.setBackgroundResource(R.drawable.shape_circle_29_color_ffe8e7);
            } else {
                vh.tvProjectType.setText("已到期");
                vh.tvProjectType.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                vh.tvProjectType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
            }
        } else {
            vh.tvProjectType.setText("");
            // Resource id 0 removes the background, so the empty tag shows no shape.
            vh.tvProjectType.setBackgroundResource(0);
        }
        // A new listener is attached on each bind, so a click reports this row's bean m.
        // itemClickListener is read at click time, so a listener set after binding still receives
        // clicks.
        vh.llRouteDetail.setOnClickListener(view -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(m);
            }
        });
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.ll_route_detail)
        LinearLayout llRouteDetail;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_project_type)
        TextView tvProjectType;
        @BindView(R.id.tv_project_address)
        TextView tvProjectAddress;
        @BindView(R.id.ll_project_address)
        LinearLayout llProjectAddress;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.tv_total_route)
        TextView tvTotalRoute;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_pay_amount)
        TextView tvPayAmount;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.ll_project)
        LinearLayout llProject;
        @BindView(R.id.ll_statistics_by_project)
        LinearLayoutCompat ll_statistics_by_project;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Null until setOnItemClickListener is called, and clicks are dropped while it is null.
     */
    private ItemClickListener itemClickListener;

    public interface ItemClickListener {
        void onItemClick(RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean m);
    }

    /**
     * Passing null stops click forwarding for all rows, including rows that are already bound.
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }
}
