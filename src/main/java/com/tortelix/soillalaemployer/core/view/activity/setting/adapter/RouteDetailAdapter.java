/*
 * Supplies a two-level expandable list with route statistics. Each group is one QueryResultBean,
 * showing project name, address, machine card number, trip count and stop status. Its children are
 * the entries of that bean's getProjectStatisticRouteDetailVos list. Group and child rows are
 * inflated once and then reused through a ButterKnife-bound holder kept in the view's tag.
 * displayMode only changes the colour of the group trip total. Tapping a child's track label opens
 * either TravelingTrackActivity or ErrorActivity, passing the routeId.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.lorvinix.util.ClickUtils;

import java.util.List;

public class RouteDetailAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, resolve colours and drawables, and start activities. Starting an
     * activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails on Android, so an
     * Activity is expected here.
     */
    private Context context;
    /**
     * Held by the same reference the caller passed, not copied. Later changes to that list appear
     * once the list widget is told to refresh.
     */
    List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean> routes;
    /**
     * A value of 1 paints the trip total color_333333; any other value paints it color_ff9402.
     */
    private int displayMode;

    public RouteDetailAdapter(Context context, List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean> routes, int displayMode) {
        this.context = context;
        this.routes = routes;
        this.displayMode = displayMode;
    }

    /**
     * Does not refresh anything itself, so the new mode shows only when group rows are next bound.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups.
        return routes == null ? 0 : routes.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Out-of-range positions return 0 instead of throwing. For example, with 3 groups,
        // position 3 gives 0. A null bean or a null detail list also gives 0.
        if (routes != null && routes.size() > groupPosition) {
            RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean queryResultBean = routes.get(groupPosition);
            if (queryResultBean != null) {
                List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.ProjectStatisticRouteDetailVosBean> routeDetails = queryResultBean.getProjectStatisticRouteDetailVos();
                return routeDetails == null ? 0 : routeDetails.size();
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Indexes the list directly, so the caller must pass a position below getGroupCount.
        return routes.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The child position must be below getChildrenCount for that group.
        return routes.get(groupPosition).getProjectStatisticRouteDetailVos().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0, which matches hasStableIds returning false.
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder holder;
        // A new row is inflated without a parent and its holder is stored in the tag. A reused
        // convertView must be a group row from this adapter, or the cast below fails.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_route_detail_parent, null);
            holder = new ParentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }

        // The arrow icon follows the expansion state each time the row is bound.
        if (isExpanded) {
            holder.ivDown.setImageResource(R.mipmap.up_img);
        } else {
            holder.ivDown.setImageResource(R.mipmap.down_img);
        }
        holder.tvProjectName.setText(routes.get(groupPosition).getProjectName());
        holder.tvProjectAddress.setText(routes.get(groupPosition).getProjectAddress());
        holder.tvCarNo.setText(routes.get(groupPosition).getMachineCardNo());
        holder.tvTotalRoute.setText(routes.get(groupPosition).getRouteNum() + "趟");
        // Hidden on every bind, so rows from this adapter never show the per-project statistics
        // block.
        holder.ll_statistics_by_project.setVisibility(View.GONE);
        holder.tvCarNo.setVisibility(View.VISIBLE);
        // Example: displayMode 1 gives color_333333, while 0 or 2 give color_ff9402.
        holder.tvTotalRoute.setTextColor(ContextCompat.getColor(context, displayMode == 1 ? R.color.color_333333 : R.color.color_ff9402));

        // Status 1 and 2 get their own label and style, and any other non-null value gets the
        // third. A null status hides the label.
        if (routes.get(groupPosition).getStopStatus() != null) {
            // Visibility is restored here because the null branch below sets the label to
            // INVISIBLE, and a recycled row could still carry that state.
            holder.tvProjectType.setVisibility(View.VISIBLE);
            // The null check above keeps these Integer comparisons from throwing during unboxing.
            if (routes.get(groupPosition).getStopStatus() == 1) {
                holder.tvProjectType.setText("开工中");
                holder.tvProjectType.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvProjectType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
            } else if (routes.get(groupPosition).getStopStatus() == 2) {
                holder.tvProjectType.setText("停工中");
                holder.tvProjectType.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvProjectType.setBackgroundResource(R.drawable.shape_circle_29_color_ffe8e7);
            } else {
                holder.tvProjectType.setText("已到期");
                holder.tvProjectType.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                holder.tvProjectType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
            }
        } else {
            // INVISIBLE keeps the label's space, so the row layout does not shift when there is no
            // status.
            holder.tvProjectType.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_route_detail_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Final so the click listener below can capture this exact entry.
        final RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.ProjectStatisticRouteDetailVosBean child = routes.get(groupPosition).getProjectStatisticRouteDetailVos().get(childPosition);

        holder.carNum.setText(child.getMachineCardNo());
        holder.projectName.setText(child.getProjectName());
        holder.siteName.setText(child.getSiteName());
        // Stays null when siteType is null. Passing null below then removes any icon left on a
        // recycled row.
        Drawable drawable = null;
        if (child.getSiteType() != null) {
            if ("消纳场".equals(child.getSiteType())) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_site);
            } else if ("回收口".equals(child.getSiteType())) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_back_port);
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.icon_recycle_port);
            }
            // setCompoundDrawables draws only with explicit bounds, so the drawable is sized to
            // its minimum dimensions first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        holder.siteName.setCompoundDrawables(null, null, drawable, null);

        // Visibility is forced on every bind, whatever the layout or an earlier row set.
        holder.viewTrack.setVisibility(View.VISIBLE);
        // Types 0 to 4 set the label and colour: 0 uses the neutral grey, and 1 to 4 use the
        // warning colour. Any other value, including null, keeps the neutral label set here.
        holder.viewTrack.setText("查看轨迹");
        holder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        if (child.getAbnormalType() != null) {
            switch (child.getAbnormalType()) {
                case 0:
                    holder.viewTrack.setText("查看轨迹");
                    holder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                    break;
                case 1:
                    holder.viewTrack.setText("施工场地未打卡");
                    holder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                    break;
                case 2:
                    holder.viewTrack.setText("消纳场地未打卡");
                    holder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                    break;
                case 3:
                    holder.viewTrack.setText("公里数异常");
                    holder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                    break;
                case 4:
                    holder.viewTrack.setText("消纳场超时未打卡");
                    holder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                    break;
                default:
                    break;
            }
        }
        // TextUtils.isEmpty treats null and "" alike, so both show the no-record text.
        if (!TextUtils.isEmpty(child.getStartTime())) {
            holder.startTime.setText("装土时间:" + child.getStartTime());
        } else {
            holder.startTime.setText("装土时间:无记录");
        }
        if (!TextUtils.isEmpty(child.getEndTime())) {
            holder.endTime.setText("倾倒时间:" + child.getEndTime());
        } else {
            holder.endTime.setText("倾倒时间:无记录");
        }
        // A new listener is installed on every bind, so a recycled row opens the route of the
        // child it now shows, not the previous one.
        holder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick reports true, the tap is ignored and no activity is
                // started.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // normal and mileage-anomaly routes show the track, the other anomalies the error page
                Intent intent;
                // Example: type 3 opens TravelingTrackActivity and type 4 opens ErrorActivity.
                // null is tested first, so the later comparisons never unbox a null.
                if (child.getAbnormalType() == null || child.getAbnormalType() == 0 || child.getAbnormalType() == 3) {
                    intent = new Intent(context, TravelingTrackActivity.class);
                } else {
                    intent = new Intent(context, ErrorActivity.class);
                }
                // Both target activities receive the id as a String extra under the key routeId,
                // built by appending "".
                intent.putExtra("routeId", child.getRouteId() + "");
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child click handling.
        return true;
    }

    /**
     * Its fields are package-private because the generated ParentHolder_ViewBinding writes them
     * directly.
     */
    static class ParentHolder {
        @BindView(R.id.ll_statistics_by_project)
        LinearLayoutCompat ll_statistics_by_project;
        @BindView(R.id.tv_project_name)
        TextView tvProjectName;
        @BindView(R.id.tv_project_type)
        TextView tvProjectType;
        @BindView(R.id.tv_project_address)
        TextView tvProjectAddress;
        @BindView(R.id.ll_project_address)
        LinearLayout llProjectAddress;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.tv_total_route)
        TextView tvTotalRoute;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.ll_project)
        LinearLayout llProject;

        public ParentHolder(View view) {
            // Fails if the inflated group layout lacks any of the bound IDs.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for child rows. Its fields are filled and cleared by
     * RouteDetailAdapter$ChildHolder_ViewBinding.
     */
    static class ChildHolder {
        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.view_track)
        TextView viewTrack;
        @BindView(R.id.track_hint)
        TextView trackHint;
        @BindView(R.id.confirm_arrive)
        TextView confirmArrive;
        @BindView(R.id.exception_hint)
        TextView exceptionHint;
        @BindView(R.id.car_num_rl)
        RelativeLayout carNumRl;
        @BindView(R.id.line_ll)
        LinearLayout lineLl;
        @BindView(R.id.project_name)
        TextView projectName;
        @BindView(R.id.start_time)
        TextView startTime;
        @BindView(R.id.site_name)
        TextView siteName;
        @BindView(R.id.end_time)
        TextView endTime;
        @BindView(R.id.address_ll)
        LinearLayout addressLl;
        @BindView(R.id.car_view)
        CardView carView;

        public ChildHolder(View view) {
            // Throws if the child layout lacks any bound ID, so every annotated ID must exist in
            // item_route_detail_child.
            ButterKnife.bind(this, view);
        }
    }
}
