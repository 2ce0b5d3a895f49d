/*
 * Renders one expired site in the site list. onBindViewHolder hands each bean to bindSiteItem,
 * which sets the name and address and restyles the status label as expired. It also hides the
 * divider and the bottom bar, and makes the row open NewProjectDetailActivity for the bean's id.
 * All of this styling is set in code on every bind.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 工地列表已到期状态holder
 */
public class ExpireSiteListHolder extends BaseItemHolder {

    /**
     * Used to build and start the detail intent. The label color instead reads resources through
     * the base class's mContext.
     */
    private Context context;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        // The casts require a QueryResultBean and a holder built by createViewHolder.
        bindSiteItem((ViewHolder) viewHolder, (NewProjectListInfo.DataBean.QueryResultBean) data);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.project_order_type)
        TextView projectOrderType;
        @BindView(R.id.project_address)
        TextView projectAddress;
        @BindView(R.id.line_expire_site_list)
        View line;
        @BindView(R.id.manager_ll_1)
        LinearLayout linearLayoutBottom;
        @BindView(R.id.ll_site_project_address)
        LinearLayout llSiteAddress;
        @BindView(R.id.imte_ll)
        LinearLayout imteLl;

        public ViewHolder(View view) {
            super(view);
            // 绑定 View
            ButterKnife.bind(this, view);
        }
    }


    /**
     * 构造
     */
    public ExpireSiteListHolder(Context context) {
        super(context);
        this.context = context;
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_site_list;
    }

    protected void bindSiteItem(@NonNull ViewHolder holder, @NonNull NewProjectListInfo.DataBean.QueryResultBean bean) {
        // A null bean leaves the row showing whatever it was last bound to.
        if (bean == null) return;
        holder.projectName.setText(bean.getProjectName());
        holder.projectAddress.setText(bean.getProjectAddress());
        holder.projectOrderType.setText("已到期");
        holder.projectOrderType.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        holder.projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
        holder.line.setVisibility(View.GONE);
        holder.linearLayoutBottom.setVisibility(View.GONE);
        // setPadding takes pixels, so the bottom padding of 29 is not scaled by screen density.
        holder.llSiteAddress.setPadding(0, 0, 0, 29);

        // The listener is replaced on each bind, so the lambda always reads the bean of the
        // current row.
        holder.imteLl.setOnClickListener(view -> {
            // The click is dropped when ClickUtils.isFastClick() returns true.
            if (ClickUtils.isFastClick()) return;
            // Show-button values 1 and 2 both open the same detail screen with projectId. Any
            // other value makes the tap do nothing.
            if (bean.getShowButton() == 1) {
                Intent intent = new Intent(context, NewProjectDetailActivity.class);
                intent.putExtra("projectId", bean.getId());
                context.startActivity(intent);
            } else if (bean.getShowButton() == 2) {
                Intent intent = new Intent(context, NewProjectDetailActivity.class);
                intent.putExtra("projectId", bean.getId());
                context.startActivity(intent);
            }

        });

    }
}
