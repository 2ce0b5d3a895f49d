/*
 * Displays one stop-work record per RecyclerView row using item_shutdown_record_list.
 * createViewHolder builds a ViewHolder that binds its views with ButterKnife. bindData casts the
 * item to StopworkRecordBean.DataBean.QueryResultBean and hands both to bindItem. bindItem picks
 * one style for the row at position 0 and another for every later row, then fills in the record's
 * creation, start and stop times.
 */
package com.tortelix.soillalaemployer.core.view.activity.project.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.StopworkRecordBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import www.linwg.org.lib.LCardView;

public class ShutdownRecordListHolder extends BaseItemHolder {

    public ShutdownRecordListHolder(Context context) {
        super(context);
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return createHolder(itemView);
    }


    @Override
    protected void bindData(@NonNull RecyclerView.ViewHolder holder, @NonNull Object using) {
        // Both casts assume this holder is registered only for StopworkRecordBean QueryResultBean
        // items. Any other item type throws ClassCastException here.
        bindItem((ViewHolder) holder, (StopworkRecordBean.DataBean.QueryResultBean) using);
    }


    @Override
    public int getLayoutId() {
        return R.layout.item_shutdown_record_list;
    }

    public ViewHolder createHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull StopworkRecordBean.DataBean.QueryResultBean item) {

        // Both branches restyle the same eight views: two backgrounds, five text colors and the
        // jiantouIv image. This way a recycled row never keeps its previous position's look. The
        // first row gets shape_circle_time_color and R.mipmap.jaintou, and each later row gets
        // shape_circle_29_color_eeeeee and R.mipmap.jaintou1.
        if (getPosition(holder) == 0) {
            holder.ll.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_time_color));
            holder.llE.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_time_color));
            holder.tvTitleTime.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvTgTime.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvTitleETime.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvSTime.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.tvETime.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.jiantouIv.setImageResource(R.mipmap.jaintou);
        } else {
            holder.ll.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_29_color_eeeeee));
            holder.llE.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_circle_29_color_eeeeee));
            holder.tvTitleTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvTgTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvTitleETime.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvSTime.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.tvETime.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.jiantouIv.setImageResource(R.mipmap.jaintou1);
        }
        // tvSTime and tvETime are recolored above and only filled here. tvTime gets text only and
        // keeps the color the layout gives it.
        holder.tvTime.setText(item.getCreateTime());
        holder.tvSTime.setText(item.getStartTime());
        holder.tvETime.setText(item.getStopTime());

    }

    /**
     * The fields are non-private so the binding class can assign and clear them directly. The
     * constructor's ButterKnife.bind call fills them as soon as the row view exists.
     */
    static class ViewHolder extends BaseHolder {

        @BindView(R.id.jiantou_iv)
        ImageView jiantouIv;
        @BindView(R.id.tv_title_time)
        TextView tvTitleTime;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_tg_time)
        TextView tvTgTime;
        @BindView(R.id.tv_s_time)
        TextView tvSTime;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_title_e_time)
        TextView tvTitleETime;
        @BindView(R.id.tv_e_time)
        TextView tvETime;
        @BindView(R.id.ll_e)
        LinearLayout llE;
        @BindView(R.id.root_ll)
        LCardView rootLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
