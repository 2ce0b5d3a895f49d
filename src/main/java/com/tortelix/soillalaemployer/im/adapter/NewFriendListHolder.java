/*
 * Binds friend-request rows for a trecyclerview list. item_new_friend is inflated for each row,
 * the ViewHolder binds four views, and bindItem fills them from an AgreeListBean.DataBean. The
 * status code sets tvAdd's label and style, and the optional message shows or hides tvMsg. Taps go
 * to the listener set through setOnTvListener: a tap on tvAdd only when the status is 11, a tap on
 * the row every time.
 */
package com.tortelix.soillalaemployer.im.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;
import com.trecyclerview.holder.BaseHolder;

public class NewFriendListHolder extends com.trecyclerview.holder.BaseItemHolder {

    public NewFriendListHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_new_friend;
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
        // Items routed here must be AgreeListBean.DataBean, or the cast throws ClassCastException.
        bindItem((ViewHolder) holder, (AgreeListBean.DataBean) item);
    }

    protected void bindItem(@NonNull ViewHolder holder, @NonNull AgreeListBean.DataBean item) {
        holder.tvName.setText(item.getUserName());
        Glide
                .with(mContext)
                .load(item.getUserHeadImg())
                .dontAnimate()
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop()))
                .into(holder.iv);
        // Only 10, 11, 20 and 21 have cases. Any other status leaves tvAdd's text, colour and
        // background as the recycled row last had them. Status 11 alone gets the filled drawable
        // and the 同意 (agree) label; 10, 20 and 21 show plain text on white.
        switch (item.getStatus()) {
            case 10:
                holder.tvAdd.setText("待审核");
                holder.tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.color_55b6ff));
                holder.tvAdd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 11:
                holder.tvAdd.setText("同意");
                holder.tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.color_3c4161));
                holder.tvAdd.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
                break;
            case 20:
                holder.tvAdd.setText("已同意");
                holder.tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                holder.tvAdd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
            case 21:
                holder.tvAdd.setText("已忽略");
                holder.tvAdd.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                holder.tvAdd.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                break;
        }

        // TextUtils.isEmpty treats both null and "" as empty, so either one hides tvMsg with GONE
        // and the row closes up. VISIBLE is set again because a recycled row may have been hidden.
        if (!TextUtils.isEmpty(item.getMessageX())) {
            holder.tvMsg.setVisibility(View.VISIBLE);
            holder.tvMsg.setText(item.getMessageX());
        } else {
            holder.tvMsg.setVisibility(View.GONE);
        }

        // The status is read again when tvAdd is tapped, not when the row is bound. With status 11
        // the tap reaches onAgreeClick; with 10, 20, 21 or any other value it does nothing.
        holder.tvAdd.setOnClickListener(v -> {
            switch (item.getStatus()) {
                case 11:
                    listener.onAgreeClick(item);
                    break;
            }
        });
        // Taps on the row outside tvAdd reach onItemClick whatever the status. listener must be
        // set before either handler runs.
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listener.onItemClick(item);
            }
        });
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_msg)
        TextView tvMsg;
        @BindView(R.id.tv_add)
        TextView tvAdd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set through setOnTvListener and read inside both click handlers.
     */
    OnFriendActionListener listener;

    public void setOnTvListener(OnFriendActionListener listener) {
        this.listener = listener;
    }

    public interface OnFriendActionListener {
        void onAgreeClick(AgreeListBean.DataBean dataBean);

        void onItemClick(AgreeListBean.DataBean dataBean);
    }

}
