/*
 * Supplies the system-message row layout and a plain BaseHolder to the multi-type list; binding
 * writes nothing, so each row shows the layout exactly as inflated.
 */
package com.tortelix.soillalaemployer.core.view.fragment.message.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 系统消息列表项（item_sys_message）。
 */
public class SysMessageItemHolder extends BaseItemHolder {

    public SysMessageItemHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // Whatever item_sys_message contains is what every system-message row displays.
        return R.layout.item_sys_message;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        // No views are cached here because binding never touches them.
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // SysMessage declares no fields yet, so the row has nothing to fill in.
    }
}
