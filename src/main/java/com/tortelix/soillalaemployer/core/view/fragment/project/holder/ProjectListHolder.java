/*
 * Shows one project row with a check mark and a delete button, and reports taps to a
 * ProjectItemListener set by the owning list. Each bind sets the check state from isChecked and
 * installs both click handlers. A tap on the row reports onItemChecked with the position, and a
 * tap on delete reports onItemClick with the position and the bound item.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.ProjectListInfo;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;
import com.lorvinix.util.ClickUtils;

/**
 * 项目列表项：勾选框显示 isChecked，点击行回调 onItemChecked（选择该项目），点删除回调 onItemClick。
 * type 为列表用途，由宿主传入。
 */
public class ProjectListHolder extends BaseItemHolder {

    private final int type;
    /**
     * Null until setListener is called; taps before then do nothing.
     */
    private ProjectItemListener listener;

    public interface ProjectItemListener {
        void onItemChecked(int position);

        void onItemClick(int position, ProjectListInfo.DataBean.Result selectedItem);
    }

    public ProjectListHolder(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_project_list;
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return new BaseHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        ProjectListInfo.DataBean.Result item = (ProjectListInfo.DataBean.Result) data;
        ((ImageView) holder.itemView.findViewById(R.id.iv_project_check)).setSelected(item.isChecked);
        holder.itemView.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            if (listener != null) {
                // getAdapterPosition is read at tap time, so the position stays correct after
                // items above are inserted or removed. It is RecyclerView.NO_POSITION (-1) once
                // the row's item has been removed.
                listener.onItemChecked(holder.getAdapterPosition());
            }
        });
        holder.itemView.findViewById(R.id.tv_project_delete).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    public void setListener(ProjectItemListener listener) {
        this.listener = listener;
    }
}
