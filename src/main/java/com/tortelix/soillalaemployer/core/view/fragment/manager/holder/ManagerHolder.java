/*
 * Fills a manager row with name, phone and project from a DataBean and wires its delete button.
 * The owner supplies an OnDeleteClickListener, which receives the row's adapter position at tap
 * time together with the bound item.
 */
package com.tortelix.soillalaemployer.core.view.fragment.manager.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.ManagerListInfo;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 管理员列表项：姓名、账号、所管项目；删除按钮把行位置和该管理员交给 OnDeleteClickListener。
 */
public class ManagerHolder extends BaseItemHolder {

    /**
     * Null until set; taps on delete are then ignored.
     */
    private OnDeleteClickListener onDeleteClickListener;

    public interface OnDeleteClickListener {
        void onDelete(int position, ManagerListInfo.Data.DataBean data);
    }

    public ManagerHolder(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_manager;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        ManagerListInfo.Data.DataBean item = (ManagerListInfo.Data.DataBean) data;
        ((TextView) holder.itemView.findViewById(R.id.manager_name_tv)).setText(item.getTenManagerName());
        ((TextView) holder.itemView.findViewById(R.id.manager_phone_tv)).setText(item.getPhone());
        ((TextView) holder.itemView.findViewById(R.id.tv_on_duty)).setText(item.getProjectName());
        // Reattached on each bind, so the captured item is the one this row currently shows.
        holder.itemView.findViewById(R.id.delete_manager_tv).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            if (onDeleteClickListener != null) {
                // getAdapterPosition is read when tapped, so it follows moves made after binding.
                // It is RecyclerView.NO_POSITION (-1) if the row is being removed or the layout is
                // pending.
                onDeleteClickListener.onDelete(holder.getAdapterPosition(), item);
            }
        });
    }

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }
}
