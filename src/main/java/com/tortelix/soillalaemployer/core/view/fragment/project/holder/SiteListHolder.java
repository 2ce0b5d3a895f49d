/*
 * Renders one project row of a multi-type RecyclerView list and wires up its taps.
 * onCreateViewHolder wraps the inflated item_site_list view in a ViewHolder whose fields
 * ButterKnife fills. onBindViewHolder casts the list item to
 * NewProjectListInfo.DataBean.QueryResultBean and hands both to bindItem. bindItem sets the name,
 * address, expiry notice, status badge and manager section from the bean. It then installs click
 * listeners that open manager or project-detail screens, or report a delete to the DeleteListener
 * set through setListener.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.manager.AddManagerActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.ManagerListActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.ManagerInfor1Adapter;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.HorizontalListView;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class SiteListHolder extends BaseItemHolder {

    /**
     * Context passed to the constructor; the startActivity calls in bindItem's listeners go
     * through this field.
     */
    private Context context;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        // Both casts throw ClassCastException if the adapter pairs this binder with another holder
        // type, or with items that are not QueryResultBean.
        bindItem((SiteListHolder.ViewHolder) holder, (NewProjectListInfo.DataBean.QueryResultBean) item);
    }

    @Override
    public BaseHolder onCreateViewHolder(View views) {
        return createViewHolder(views);
    }


    public SiteListHolder(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_site_list;
    }

    public SiteListHolder.ViewHolder createViewHolder(View view) {
        return new SiteListHolder.ViewHolder(view);
    }

    /**
     * Runs on every bind, including when a recycled row is reused for a different item. Each
     * listener is therefore set again and captures the current item.
     */
    protected void bindItem(@NonNull SiteListHolder.ViewHolder holder, @NonNull NewProjectListInfo.DataBean.QueryResultBean item) {

        if (item == null) {
            return;
        }
        holder.projectName.setText(item.getProjectName());
        holder.projectAddress.setText(item.getProjectAddress());

        // The expiry notice is shown only when getProjectExpiredMessage() is non-empty;
        // TextUtils.isEmpty treats null and "" alike, so either one hides the view.
        holder.tvExpiredRemind.setVisibility(TextUtils.isEmpty(item.getProjectExpiredMessage()) ? View.GONE : View.VISIBLE);
        holder.tvExpiredRemind.setText(item.getProjectExpiredMessage());
        holder.itemProjectDelete.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Reports the holder's position, as given by getPosition, together with the bound
            // item. The listener must have been set through setListener before any tap, because it
            // is called without a null check.
            listener.onDelete(getPosition(holder), item);
        });
        // Status badge: 0 shows 开工中 (in progress) in white, 1 shows 停工中 (stopped) in white, and 2
        // shows 已到期 (expired) in gray, each with its own background. Any other value leaves the
        // badge's text, color and background unchanged.
        if (item.getStopStatus() == 0) {
            holder.projectOrderType.setText("开工中");
            holder.projectOrderType.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.projectOrderType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
        } else if (item.getStopStatus() == 1) {
            holder.projectOrderType.setText("停工中");
            holder.projectOrderType.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_ffe8e7);
        } else if (item.getStopStatus() == 2) {
            holder.projectOrderType.setText("已到期");
            holder.projectOrderType.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            holder.projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
        }
        // When managers are present, the add-manager prompt is hidden and the count row is shown;
        // for example, a list of three managers sets numBindingsTv1 to "3". A null or empty list
        // shows only the add-manager prompt.
        if (item.getJxcManagerRefTenantryList() != null && item.getJxcManagerRefTenantryList().size() > 0) {
            holder.addManagerLl.setVisibility(View.GONE);
            holder.managerLl1.setVisibility(View.VISIBLE);
            holder.numBindingsTv1.setText("" + item.getJxcManagerRefTenantryList().size());

            // A new ManagerInfor1Adapter is attached on every bind, so the nested list shows this
            // item's managers.
            ManagerInfor1Adapter adapter = new ManagerInfor1Adapter(item.getJxcManagerRefTenantryList());
            holder.recyclerView.setAdapter(adapter);
        } else {
            holder.addManagerLl.setVisibility(View.VISIBLE);
            holder.managerLl.setVisibility(View.GONE);
            holder.managerLl1.setVisibility(View.GONE);
        }

        // managerLl and goManagerLl open the same manager list screen, passing the project id, the
        // project name and type 1.
        holder.managerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManagerListActivity.class);
                intent.putExtra("projectId", item.getId());
                intent.putExtra("projectName", item.getProjectName());
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        });
        holder.goManagerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ManagerListActivity.class);
                intent.putExtra("projectId", item.getId());
                intent.putExtra("projectName", item.getProjectName());
                intent.putExtra("type", 1);
                context.startActivity(intent);
            }
        });
        // Opens the add-manager screen with the same three extras; the prompt is visible only when
        // the project has no managers.
        holder.addManagerLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddManagerActivity.class);
                intent.putExtra("projectId", item.getId());
                intent.putExtra("projectName", item.getProjectName());
                intent.putExtra("type", 1);
                context.startActivity(intent);

            }
        });
        holder.imteLl.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            // Only showButton values 1 and 2 open the new project detail screen, and both pass
            // just the project id. Any other value makes the tap do nothing.
            if (item.getShowButton() == 1) {
                Intent intent= new Intent(context, NewProjectDetailActivity.class);
                intent.putExtra("projectId", item.getId());
                context.startActivity(intent);
            } else if (item.getShowButton() == 2) {
                Intent intent = new Intent(context, NewProjectDetailActivity.class);
                intent.putExtra("projectId", item.getId());
                context.startActivity(intent);
            }
        });

        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when ViewUtils3.checkConfirm returns false.
                if (!ViewUtils3.checkConfirm(mContext)) return;

                Intent intent = new Intent(mContext, ProjectDetailActivity.class);

                intent.putExtra("type", 103);
                // The whole bean goes into the intent, so QueryResultBean must be Serializable or
                // Parcelable for this putExtra overload to apply; type 103 travels alongside it.
                intent.putExtra("project_infor", item);
                PhoneUtils.startActivityOrClass(mContext, ProjectDetailActivity.class, intent);
            }
        });

    }

    /**
     * Row views looked up once per holder. The id in each annotation must exist in item_site_list,
     * because the binding treats every one as required.
     */
    static class ViewHolder extends BaseHolder {

        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.project_order_type)
        TextView projectOrderType;
        @BindView(R.id.project_address)
        TextView projectAddress;
        @BindView(R.id.add_manager_ll)
        LinearLayout addManagerLl;
        @BindView(R.id.num_bindings_tv_1)
        TextView numBindingsTv1;
        @BindView(R.id.go_manager_ll)
        LinearLayout goManagerLl;
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.manager_ll_1)
        LinearLayout managerLl1;
        @BindView(R.id.horizon_listview)
        HorizontalListView horizonListview;
        @BindView(R.id.num_bindings_tv)
        TextView numBindingsTv;
        @BindView(R.id.manager_ll)
        LinearLayout managerLl;
        @BindView(R.id.tv)
        TextView tv;
        @BindView(R.id.item_project_delete)
        RelativeLayout itemProjectDelete;
        @BindView(R.id.imte_ll)
        LinearLayout imteLl;
        @BindView(R.id.tv_expired_remind)
        TextView tvExpiredRemind;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public interface DeleteListener {
        /**
         * @param index       索引
         * @param projectInfo 项目
         */
        void onDelete(int index, NewProjectListInfo.DataBean.QueryResultBean projectInfo);
    }

    /**
     * Receives delete taps; it stays null until setListener is called.
     */
    private SiteListHolder.DeleteListener listener;

}
