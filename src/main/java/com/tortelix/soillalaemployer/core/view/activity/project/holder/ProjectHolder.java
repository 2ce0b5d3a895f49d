/*
 * Shows one project per RecyclerView row using item_project_holder. The list library builds a
 * ViewHolder through createViewHolder and fills it through bindData, which casts the item to
 * NewProjectListInfo.DataBean.QueryResultBean and calls bindItem. bindItem writes the name and
 * address, toggles the tag label and sets a status badge. It also attaches click handlers that
 * pass the item to the OnProjectClickListener given through setOnClickListener.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class ProjectHolder extends BaseItemHolder {
    /**
     * One listener is shared by every row. It is read only when a click happens, so it must be set
     * before any row or action view is clicked.
     */
    OnProjectClickListener listener;

    public ProjectHolder(Context context) {
        super(context);
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {

        return createHolder(itemView);
    }

    @Override
    protected void bindData(@NonNull RecyclerView.ViewHolder holder,
                            @NonNull Object using) {
        bindItem((ViewHolder) holder, (NewProjectListInfo.DataBean.QueryResultBean) using);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_project_holder;
    }

    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }


    protected void bindItem(@NonNull ViewHolder holder, @NonNull NewProjectListInfo.DataBean.QueryResultBean item) {


        holder.tvName.setText(item.getProjectName());
        holder.tvAddress.setText(item.getProjectAddress());
        if (item.isTag()) {
            holder.tvTag.setVisibility(View.VISIBLE);
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        // The action view is hidden when the hosting Context's class name contains "New".
        // Otherwise its visibility is left as the layout or an earlier bind set it.
        if (context.getClass().getName().contains("New")) {
            holder.tv.setVisibility(View.GONE);
        }


        // Stop statuses 0, 1 and 2 each set the badge's text, text color and background together.
        // For example, status 2 gives color_999999 text on shape_circle_29_color_eeeeee. Any other
        // value changes none of the three.
        if (item.getStopStatus() == 0) {
            holder.projectOrderType.setText("开工中");
            holder.projectOrderType.setTextColor(context.getResources().getColor(R.color.white));
            holder.projectOrderType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
        } else if (item.getStopStatus() == 1) {
            holder.projectOrderType.setText("停工中");
            holder.projectOrderType.setTextColor(context.getResources().getColor(R.color.white));
            holder.projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_ffe8e7);
        } else if (item.getStopStatus() == 2) {
            holder.projectOrderType.setText("已到期");
            holder.projectOrderType.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
        }

        // New listeners are created on every bind, capture this item, and replace the previous
        // ones, so a recycled row reports the item it currently shows.
        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ClickUtils.isFastClick flags are dropped before they reach the
                // listener. The action view below applies the same check.
                if (ClickUtils.isFastClick()){
                    return;
                }
                listener.onItemClick(item);
            }
        });

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()){
                    return;
                }
                listener.onActionClick(item);
            }
        });


    }

    static class ViewHolder extends BaseHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.tv_tag)
        TextView tvTag;
        @BindView(R.id.project_order_type)
        TextView projectOrderType;
        @BindView(R.id.rl)
        RelativeLayout rl;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    public void setOnClickListener(OnProjectClickListener listener){
        this.listener=listener;
    }

    /**
     * onItemClick fires for the whole row area (rl) and onActionClick for the tv view. Both
     * receive the item bound to that row.
     */
    public interface OnProjectClickListener {

        void onItemClick(NewProjectListInfo.DataBean.QueryResultBean item);

        void onActionClick(NewProjectListInfo.DataBean.QueryResultBean item);

    }

}
