/*
 * Binds one message from FindMsgBean into a row with title, content, time and an unread dot,
 * looking up each view on every bind through a plain BaseHolder. The message type is given once
 * per holder at construction, and the rows carry no click handling.
 */
package com.tortelix.soillalaemployer.core.view.fragment.message.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.FindMsgBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 某一类消息（msgType）的列表项：标题、内容、时间，未读（readed 为 0）时显示红点。
 */
public class OrderMsgHolder extends BaseItemHolder {

    private final int msgType;

    public OrderMsgHolder(Context context, int msgType) {
        super(context);
        this.msgType = msgType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_order_msg;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        FindMsgBean.DataBean.QueryResultBean item = (FindMsgBean.DataBean.QueryResultBean) data;
        ((TextView) holder.itemView.findViewById(R.id.tv_order_msg_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_order_msg_content)).setText(item.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_order_msg_time)).setText(item.getCreateTime());
        // Only a readed value of exactly 0 shows the dot, while 1 or any other number hides it.
        // Since visibility is written on every bind, a recycled row never keeps a stale dot.
        holder.itemView.findViewById(R.id.iv_order_msg_dot).setVisibility(item.getReaded() == 0 ? View.VISIBLE : View.GONE);
    }
}
