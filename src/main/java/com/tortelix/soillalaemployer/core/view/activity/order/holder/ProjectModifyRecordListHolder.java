/*
 * Supplies the layout, view holder and binding for one row in a list of modification records. The
 * BaseItemHolder overrides return the layout id and wrap an inflated view in a ViewHolder.
 * onBindViewHolder then casts each data object and hands it to bindRecord, which fills the row's
 * three texts. Tapping a row opens the record's detail screen with the record's id.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ModifyRecordListBean;
import com.tortelix.soillalaemployer.core.view.activity.order.ProjectModifyRecordDetailActivity;
import com.trecyclerview.holder.BaseHolder;

public class ProjectModifyRecordListHolder extends com.trecyclerview.holder.BaseItemHolder {
    public ProjectModifyRecordListHolder(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        // data must be a QueryResultBean and holder must be the ViewHolder made below, or the
        // casts throw ClassCastException.
        bindRecord((ProjectModifyRecordListHolder.ViewHolder) holder, (ModifyRecordListBean.DataBean.ListBean.QueryResultBean) data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_modify_list;
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public ProjectModifyRecordListHolder.ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }


    /**
     * ButterKnife fills the three fields through
     * ProjectModifyRecordListHolder$ViewHolder_ViewBinding, after the base holder has been built
     * from the same view.
     */
    static

    class ViewHolder extends BaseHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_time_new)
        TextView tvTimeNew;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    protected void bindRecord(@NonNull final ViewHolder holder, @NonNull final ModifyRecordListBean.DataBean.ListBean.QueryResultBean record) {
        // Puts the name, the role in full-width parentheses and the phone on one line. Because of
        // string concatenation, a null getter shows as the text "null".
        holder.tvName.setText(record.getModifyUserName() + "（" + record.getRoleName() + "） " + record.getModifyUserPhone());
        // The period is the start and end times joined by a dash.
        holder.tvTime.setText(record.getStartTime() + "—" + record.getEndTime());
        holder.tvTimeNew.setText(record.getModifyTime());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext comes from the base holder, and the record id goes in the "id" extra.
                mContext.startActivity(new Intent(mContext, ProjectModifyRecordDetailActivity.class).putExtra("id", record.getId()));
            }
        });
    }
}
