/*
 * Displays one row of a route statistics list from a QueryResultBean. getLayoutId supplies the row
 * layout and onCreateViewHolder wraps it in a ViewHolder whose fields ButterKnife fills. bindItem
 * writes the project name, address and route count, then picks the count colour from displayMode
 * and the status label from the stop status. Taps on the row container are passed to the listener
 * set through setOnItemClickListener. That listener is read at tap time, so it can be set before
 * or after rows are bound.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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

public class RouteDetailHolder extends BaseItemHolder {
    // 1 draws the route count in dark grey, any other value in orange
    private int displayMode;

    /**
     * displayMode is fixed when the holder is created and applies to every row it binds.
     */
    public RouteDetailHolder(Context context, int displayMode) {
        super(context);
        this.displayMode = displayMode;

    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Field names and ids must stay in step with the generated binding class, which assigns these
     * fields directly.
     */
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
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.ll_project)
        LinearLayout llProject;
        @BindView(R.id.ll_statistics_by_project)
        LinearLayoutCompat ll_statistics_by_project;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the binding class. The Unbinder it returns is not
            // kept.
            ButterKnife.bind(this, itemView);
        }
    }


    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The holder must come from onCreateViewHolder and the item must be a QueryResultBean; any
        // other type fails with ClassCastException.
        bindItem((ViewHolder) holder, (RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean) item);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean item) {
        holder.tvProjectName.setText(item.getProjectName());
        holder.tvProjectAddress.setText(item.getProjectAddress());
        // The count gets a unit suffix, so a route number of 12 is shown as "12趟".
        holder.tvTotalRoute.setText(item.getRouteNum() + "趟");
        // Both branches set a colour, so a recycled row never keeps the colour from a previous
        // item.
        if(displayMode==1){
            holder.tvTotalRoute.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        }else{
            holder.tvTotalRoute.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9402));
        }


        // A null stop status clears the label's text and background, so a recycled row shows no
        // previous state.
        if (item.getStopStatus() != null) {
            // Status 1 and 2 get their own label and style; any other non-null value, such as 0 or
            // 3, falls to the grey expired label.
            if (item.getStopStatus() == 1) {
                holder.tvProjectType.setText("开工中");
                holder.tvProjectType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tvProjectType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
            } else if (item.getStopStatus() == 2) {
                holder.tvProjectType.setText("停工中");
                holder.tvProjectType.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.tvProjectType.setBackgroundResource(R.drawable.shape_circle_29_color_ffe8e7);
            } else {
                holder.tvProjectType.setText("已到期");
                holder.tvProjectType.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                holder.tvProjectType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
            }
        } else {
            holder.tvProjectType.setText("");
            holder.tvProjectType.setBackgroundResource(0);
        }

        // A new listener is attached on every bind, replacing the one from the row's previous
        // item, so a tap always reports the item shown now.
        holder.llRouteDetail.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item);
            }
        });

    }


    public interface ItemClickListener {
        void onItemClick(RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean  bean);
    }

    /**
     * Stays null until set, and taps are ignored while it is null.
     */
    private ItemClickListener listener;

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that the ViewHolder binds, or binding fails when the
        // row is created.
        return R.layout.item_route_detail_parent;
    }


}
