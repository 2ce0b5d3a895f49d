/*
 * Renders one project in a selectable project list and routes its three touch targets. A tap on
 * the whole item goes to the listener's onItemClick, the delete text goes to onDeleteItem, and the
 * edit area opens ProjectDetailActivity. The list framework calls onCreateViewHolder with an
 * inflated item_project_choose_list view, then calls onBindViewHolder with each data object.
 * bindProjectItem turns that object into text, a visibility choice taken from displayMode, and
 * freshly attached click handlers. The listener is shared by all rows and is set after
 * construction through setListener.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 项目选择列表holder
 */
public class ChooseProjectListHolder extends BaseItemHolder {
    /**
     * 显示展示状态
     */
    private int displayMode;
    /**
     * Item clicks skip the call when this is null. The delete handler calls it directly, so it
     * must be set before rows are shown.
     */
    private ProjectChooseListener listener;
    private Context context;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
        // data must be a QueryResultBean and viewHolder one made by createViewHolder, or the casts
        // throw.
        bindProjectItem((ViewHolder) viewHolder, (NewProjectListInfo.DataBean.QueryResultBean) data);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    /**
     * Its annotated fields are filled by ChooseProjectListHolder$ViewHolder_ViewBinding when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.project_address)
        TextView projectAddress;
        @BindView(R.id.project_date)
        TextView projectDate;
        @BindView(R.id.project_yzg)
        ImageView projectYzg;
        @BindView(R.id.edit_rl)
        RelativeLayout editRl;
        @BindView(R.id.project_item_ll)
        LinearLayout projectItemLl;
        @BindView(R.id.item_project_delete)
        TextView itemProjectDelete;


        public ViewHolder(View view) {
            super(view);
            // 绑定 View
            ButterKnife.bind(this, view);
        }
    }

    public interface ProjectChooseListener {

        /**
         * 点击列表子条目
         *
         * @param bean 工地信息
         */
        void onItemClick(NewProjectListInfo.DataBean.QueryResultBean bean);

        /**
         * 删除子条目
         * @param pos 当前索引位置
         * @param bean 工地信息
         */
        void onDeleteItem(int pos, NewProjectListInfo.DataBean.QueryResultBean bean);


    }


    /**
     * 构造
     */
    public ChooseProjectListHolder(Context context, int displayMode) {
        super(context);
        this.context = context;
        // 0 hides the projectYzg icon and 1 shows it when a row is bound.
        this.displayMode = displayMode;
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_project_choose_list;
    }

    protected void bindProjectItem(@NonNull ViewHolder holder, @NonNull NewProjectListInfo.DataBean.QueryResultBean bean) {
        // A null bean returns before any view or listener is touched, so a recycled row keeps the
        // previous item's content.
        if (bean == null) return;
        holder.projectName.setText(bean.getProjectName());
        holder.projectAddress.setText(bean.getProjectAddress());
        // Start and end values a and b show as a至b.
        holder.projectDate.setText(bean.getStartDate() + "至" + bean.getEndDate());

        // Modes other than 0 and 1 leave the icon's visibility as the recycled view last had it.
        if (displayMode == 0) {
            holder.projectYzg.setVisibility(View.GONE);
        } else if (displayMode == 1) {
            holder.projectYzg.setVisibility(View.VISIBLE);
        }
        // Listeners are attached on every bind and replace the previous ones, so each closure
        // captures the bean currently shown in this row.
        holder.projectItemLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is dropped when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (listener != null) {
                    listener.onItemClick(bean);
                }
            }
        });
        // getPosition(holder) is evaluated when the tap happens, not when the row is bound.
        holder.itemProjectDelete.setOnClickListener(v -> listener.onDeleteItem(getPosition(holder), bean));
        holder.editRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Navigation is dropped when ViewUtils3.checkConfirm(mContext) returns false.
                if (!ViewUtils3.checkConfirm(mContext)) {
                    return;
                }
                Intent intent = new Intent(mContext, ProjectDetailActivity.class);
                // ProjectDetailActivity receives type 103 and the whole bean under the key
                // project_infor.
                intent.putExtra("type", 103);
                intent.putExtra("project_infor", bean);
                PhoneUtils.startActivityOrClass(context, ProjectDetailActivity.class, intent);
            }
        });
    }

    public void setListener(ProjectChooseListener listener) {
        this.listener = listener;
    }
}
