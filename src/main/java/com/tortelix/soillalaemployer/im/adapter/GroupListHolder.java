/*
 * Supplies group rows to a trecyclerview list. The base item holder inflates item_group through
 * getLayoutId, onCreateViewHolder wraps the view in a ViewHolder that binds tvName and iv, and
 * onBindViewHolder fills it from a GroupListBean.DataBean. A tap on the row passes that item to
 * the listener set through setOnListener.
 */
package com.tortelix.soillalaemployer.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.im.bean.GroupListBean;
import com.trecyclerview.holder.BaseHolder;

public class GroupListHolder extends com.trecyclerview.holder.BaseItemHolder {

    public GroupListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group;
    }

    @Override
    public BaseHolder onCreateViewHolder(View itemView) {
        return createViewHolder(itemView);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // The cast requires every item routed to this holder to be a GroupListBean.DataBean; any
        // other type throws ClassCastException here.
        bindItem((ViewHolder) holder, (GroupListBean.DataBean) item);

    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull GroupListBean.DataBean item) {
        holder.tvName.setText(item.getGroupName());
        Glide
                .with(mContext)
                .load(item.getGroupImg())
                .dontAnimate()
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop()))
                .into(holder.iv);
        // listener is read when the row is tapped, so setOnListener must run before the first tap.
        // The lambda captures this bind's item, and rebinding a recycled row replaces it with the
        // new one.
        holder.itemView.setOnClickListener(v -> {
            listener.onGroupClick(item);
        });
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv)
        ImageView iv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills tvName and iv from item_group's tv_name and iv.
            ButterKnife.bind(this, itemView);
        }
    }

    OnGroupClickListener listener;

    public void setOnListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    public interface OnGroupClickListener {
        void onGroupClick(GroupListBean.DataBean groupBean);
    }

}
