/*
 * Binds one of the user's own listings and turns taps on its three buttons into action codes: 1
 * for edit, 2 for the status toggle and 3 for delete. Those codes reach the OnActionListener given
 * to init. The owner sets marketMode and calls init before rows are bound. Every tap passes
 * through a single onAction method, which drops fast clicks and ignores taps while no listener is
 * set.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.NewMechanicalBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 我发布的货源列表项（releaseType 为发布类型）：标题、机械类型、发布时间；编辑(1)、下架/上架(2)、删除(3) 三个操作，把操作码和该货源交给
 * OnActionListener。marketMode 为 true（在售列表）时状态按钮为"下架"，否则为"上架"。
 */
public class SoldOutHolder extends BaseItemHolder {

    /**
     * Read on every bind to choose the status button's text. A change only reaches rows that are
     * bound again afterwards.
     */
    public boolean marketMode;
    private int releaseType;
    private OnActionListener onActionListener;

    /**
     * Gets the action code (1, 2 or 3) and the listing of the tapped row, so one callback serves
     * all three buttons.
     */
    public interface OnActionListener {
        void onAction(int action, NewMechanicalBean bean);
    }

    public SoldOutHolder(Context context) {
        super(context);
    }

    /**
     * Stores the listener that onAction forwards to. Until this is called, taps on the buttons do
     * nothing.
     */
    public void init(int releaseType, OnActionListener onActionListener) {
        this.releaseType = releaseType;
        this.onActionListener = onActionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_sold_out;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        NewMechanicalBean item = (NewMechanicalBean) data;
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_sold_out_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.tv_sold_out_type)).setText(item.getMachineTypeName());
        ((TextView) row.findViewById(R.id.tv_sold_out_time)).setText(item.getCreateTime());
        ((TextView) row.findViewById(R.id.tv_sold_out_status)).setText(marketMode ? "下架" : "上架");
        // All three listeners are set again on each bind with this bind's item, so a recycled row
        // reports the listing it currently shows.
        row.findViewById(R.id.tv_sold_out_edit).setOnClickListener(v -> onAction(1, item));
        row.findViewById(R.id.tv_sold_out_status).setOnClickListener(v -> onAction(2, item));
        row.findViewById(R.id.tv_sold_out_delete).setOnClickListener(v -> onAction(3, item));
    }

    /**
     * The fast-click check comes first and applies to all three buttons together. The null check
     * means taps made before init are ignored rather than failing.
     */
    private void onAction(int action, NewMechanicalBean item) {
        if (ClickUtils.isFastClick()) return;
        if (onActionListener != null) {
            onActionListener.onAction(action, item);
        }
    }
}
