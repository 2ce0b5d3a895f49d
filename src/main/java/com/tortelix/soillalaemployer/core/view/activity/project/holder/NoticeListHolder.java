/*
 * Displays one notice record per RecyclerView row using item_notice_list. The list library calls
 * createViewHolder to build a ViewHolder, which binds its views through ButterKnife. It then calls
 * bindData, which casts the item to FindByPageBean.DataBean.QueryResultBean and forwards both to
 * bindItem. bindItem styles the row at position 0 differently from all later rows, then copies the
 * record's creation time, work and off dates, and work and off times into text views.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.FindByPageBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import www.linwg.org.lib.LCardView;

public class NoticeListHolder extends BaseItemHolder {

    public NoticeListHolder(Context context) {
        super(context);
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return createHolder(itemView);
    }


    @Override
    protected void bindData(@NonNull RecyclerView.ViewHolder holder, @NonNull Object using) {
        // Both casts assume this holder is registered only for QueryResultBean items. Any other
        // item type throws ClassCastException here.
        bindItem((ViewHolder) holder, (FindByPageBean.DataBean.QueryResultBean) using);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_notice_list;
    }

    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull FindByPageBean.DataBean.QueryResultBean item) {

        // Both branches restyle the same seven views, so a recycled row always takes the look of
        // its current position. For example, a view first bound at position 0 and later reused at
        // position 3 is switched to the shape_circle_72_color_d8d8d8 backgrounds and color_999999
        // text.
        if (getPosition(holder)==0) {
            holder.ll.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_72_color_ffd169));
            holder.llE.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_72_color_ffd169));
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvTitleSWTime.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvTitleEWTime.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvSWTime.setTextColor(context.getResources().getColor(R.color.color_666666_100));
            holder.tvEWTime.setTextColor(context.getResources().getColor(R.color.color_666666_100));
        } else {
            holder.ll.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_72_color_d8d8d8));
            holder.llE.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_72_color_d8d8d8));
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvTitleSWTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvTitleEWTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvSWTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvEWTime.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
        // Text is filled the same way whatever the position. tvTime, tvSTime and tvETime are never
        // recolored in this method, so they keep the colors the layout gives them.
        holder.tvTime.setText(item.getCreateTime());
        holder.tvSTime.setText(item.getWorkDate());
        holder.tvETime.setText(item.getOffDate());
        holder.tvSWTime.setText(item.getWorkTime());
        holder.tvEWTime.setText(item.getOffTime());

    }

    /**
     * The views are filled by ButterKnife.bind in the constructor. The fields are non-private
     * because the binding class assigns and clears them directly.
     */
    static class ViewHolder extends BaseHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_s_time)
        TextView tvSTime;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_e_time)
        TextView tvETime;
        @BindView(R.id.ll_e)
        LinearLayout llE;
        @BindView(R.id.tv_title_s_w_time)
        TextView tvTitleSWTime;
        @BindView(R.id.tv_s_w_time)
        TextView tvSWTime;
        @BindView(R.id.tv_title_e_w_time)
        TextView tvTitleEWTime;
        @BindView(R.id.tv_e_w_time)
        TextView tvEWTime;
        @BindView(R.id.root_ll)
        LCardView rootLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
