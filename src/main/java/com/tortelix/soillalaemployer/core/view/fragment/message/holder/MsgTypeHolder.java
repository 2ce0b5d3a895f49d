/*
 * Shows one message category as a row and reports taps to a listener. The owning fragment sets a
 * MenuClickListener through setMenuClickListener. Each bind fills the title, time and new-message
 * dot from a MsgTypeBean and installs a click handler that hands that category's type to the
 * listener.
 */
package com.tortelix.soillalaemployer.core.view.fragment.message.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.MsgTypeBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 消息分类列表项：分类名称、最新时间、有新消息时显示红点；点击把分类类型交给 MenuClickListener。
 */
public class MsgTypeHolder extends BaseItemHolder {

    /**
     * Stays null until setMenuClickListener is called; taps made before then do nothing.
     */
    private MenuClickListener menuClickListener;

    public interface MenuClickListener {
        void onMenuItemClick(int msgType);
    }

    public MsgTypeHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_msg_type;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        MsgTypeBean item = (MsgTypeBean) data;
        ((TextView) holder.itemView.findViewById(R.id.tv_msg_type_title)).setText(item.getTitle());
        ((TextView) holder.itemView.findViewById(R.id.tv_msg_type_time)).setText(item.getTime());
        // Set on every bind, so a recycled row never keeps the previous category's dot; GONE also
        // frees the dot's space.
        holder.itemView.findViewById(R.id.iv_msg_type_dot).setVisibility(item.isHasNewMsg() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            // The field is read when the tap happens, so a listener set after binding still
            // receives taps on rows already shown.
            if (menuClickListener != null) {
                menuClickListener.onMenuItemClick(item.getType());
            }
        });
    }

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }
}
