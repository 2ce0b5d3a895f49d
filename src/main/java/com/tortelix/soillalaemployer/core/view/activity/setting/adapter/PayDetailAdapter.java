/*
 * Feeds an expandable list: each group is one entry of `routeList`, and that entry's
 * `getProjectStatisticRouteDetailVos()` list supplies the group's children. `getGroupView` and
 * `getChildView` inflate a row only when no recycled view is offered, and keep a `ParentHolder` or
 * `ChildHolder` in the view's tag so later binds reuse it. Each bind resets every visibility,
 * colour and icon it may have changed, so a recycled row carries nothing over from its last item.
 * Tapping a child's track label opens one of two screens, passing the route id.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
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

/**
 * 支付明细
 */
public class PayDetailAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate rows, load drawables and colours, and start activities. The intents carry no
     * new-task flag, so this needs to be a context that can start an activity directly.
     */
    private Context context;
    /**
     * Only the value 1 selects the dark amount colour in group headers; any other value selects
     * the orange one.
     */
    private int colorMode;
    /**
     * The caller's list is stored by reference, not copied. A null list is allowed and yields an
     * empty adapter.
     */
    List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean> routeList;

    public PayDetailAdapter(Context context, List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean> mList,int colorMode) {
        this.context = context;
        routeList = mList;
        this.colorMode=colorMode;
    }

    @Override
    public int getGroupCount() {
        // A null list reports zero groups, so no other group method is asked for a position.
        return routeList == null ? 0 : routeList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 for a null list, a position past the end, a null group entry or a null child
        // list. For example, a group with a null list gives 0 children rather than failing.
        if (routeList != null&&routeList.size()>groupPosition) {
            RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean bean = routeList.get(groupPosition);
            if (bean!=null) {
                List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.ProjectStatisticRouteDetailVosBean> timeBucketActiveStatisticsVos = bean.getProjectStatisticRouteDetailVos();
                return timeBucketActiveStatisticsVos != null ? timeBucketActiveStatisticsVos.size() : 0;
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // No null or range check here; the list only asks for positions below `getGroupCount()`.
        return routeList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Like `getGroup`, assumes the position is within the non-null child list that
        // `getChildrenCount` counted.
        return routeList.get(groupPosition).getProjectStatisticRouteDetailVos().get(childPosition);
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver taps on child rows.
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildHolder holder;
        // A new row is inflated only when no recycled view is offered. Its holder goes into the
        // tag, so a recycled view is assumed to come from this same child layout, or the cast
        // below fails.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_route_detail_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }

        // The bean is final so the click listener created below can capture it. Each bind installs
        // a fresh listener, so a recycled row opens the route it now shows.
        final RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.ProjectStatisticRouteDetailVosBean bean = routeList.get(groupPosition).getProjectStatisticRouteDetailVos().get(childPosition);
        // Forced visible on every bind so recycled rows look the same.
        holder.llPrice.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.VISIBLE);
        holder.tvPrice.setText(bean.getPrice());
        holder.tvConsultCharge.setText(bean.getAmount()+"元");
        holder.tvThanksMoney.setText(bean.getThanksAmount()+"元");
        holder.carNum.setText(bean.getMachineCardNo());
        holder.projectName.setText(bean.getProjectName());
        // Hides the thanks row when the amount parses to zero, for example "0" or "0.00", and
        // shows it for "5". An empty or null amount hides it too. Text that is not a number makes
        // `parseDouble` throw.
        if (!TextUtils.isEmpty(bean.getThanksAmount())) {
            holder.llThanksMoney.setVisibility(Double.parseDouble(bean.getThanksAmount()) == 0d ? View.GONE : View.VISIBLE);
        }else {
            holder.llThanksMoney.setVisibility(View.GONE);
        }
        holder.siteName.setText(bean.getSiteName());
        // Stays null when the site type is null. Passing null below then removes any icon left
        // from a recycled row.
        Drawable drawable = null;
        if (bean.getSiteType()!=null) {
            // A site type matching neither of the two compared labels falls through to the third
            // icon.
            if ("消纳场".equals(bean.getSiteType())) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_site);
            } else if ("回收口".equals(bean.getSiteType())) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_back_port);
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.icon_recycle_port);
            }
            // `setCompoundDrawables` draws using the drawable's own bounds, so they are set to its
            // minimum size; without bounds the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        holder.siteName.setCompoundDrawables(null, null, drawable, null);
        // A null type, or a value outside 0–4, keeps the neutral label set here.
        holder.viewTrack.setText("查看轨迹");
        holder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        if (bean.getAbnormalType()!=null) {
            // Cases 1 to 4 switch to the red colour. Type 3 is still red, but the click handler
            // sends it to the track screen, not the error screen.
            switch (bean.getAbnormalType()) {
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
            }
        }
        // Null or empty times show the no-record text instead of a blank value.
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            holder.startTime.setText("装土时间:" + bean.getStartTime());
        } else {
            holder.startTime.setText("装土时间:无记录");
        }
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            holder.endTime.setText("倾倒时间:" + bean.getEndTime());
        } else {
            holder.endTime.setText("倾倒时间:无记录");
        }
        holder.viewTrack.setVisibility(View.VISIBLE);
        holder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without opening anything when `ClickUtils.isFastClick()` reports a
                // repeated tap.
                if (ClickUtils.isFastClick())
                    return;
                Intent intent;
                // getAbnormalType() may be null when clicked. Null and types 0 and 3 open the track
                // screen; every other type opens the error screen.
                if (bean.getAbnormalType() == null || bean.getAbnormalType() == 0 || bean.getAbnormalType() == 3) {
                    intent = new Intent(context, TravelingTrackActivity.class);
                } else {
                    intent = new Intent(context, ErrorActivity.class);
                }
                // Concatenating with an empty string turns the route id into a String extra,
                // whatever type `getRouteId()` returns.
                intent.putExtra("routeId", "" + bean.getRouteId());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0. `hasStableIds()` returns false, which tells the list not
        // to rely on these ids.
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
        final ParentHolder holder;
        // Same inflate-or-reuse pattern as the child rows, using the group layout and
        // `ParentHolder`.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_route_detail_parent, null);
            holder = new ParentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder= (ParentHolder) convertView.getTag();
        }
        // The arrow follows the current expansion state on every bind.
        if (isExpanded) {
            holder.ivDown.setImageResource(R.mipmap.up_img);
        } else {
            holder.ivDown.setImageResource(R.mipmap.down_img);
        }
        holder.tvProjectName.setText(routeList.get(groupPosition).getProjectName());
        holder.tvProjectAddress.setText(routeList.get(groupPosition).getProjectAddress());
        holder.tvCarNo.setText(routeList.get(groupPosition).getMachineCardNo());
        // Trip count and amount are shown with a unit suffix by plain concatenation.
        holder.tvTotalRoute.setText(routeList.get(groupPosition).getRouteNum() + "趟");
        holder.tvPayAmount.setText(routeList.get(groupPosition).getAmount() + "元");
        holder.tvPayAmount.setVisibility(View.VISIBLE);
        // The project section, address section, divider and pay label are hidden on every bind, so
        // this adapter never shows them.
        holder.llProject.setVisibility(View.GONE);
        holder.llProjectAddress.setVisibility(View.GONE);
        holder.line.setVisibility(View.GONE);
        holder.tvCarNo.setVisibility(View.VISIBLE);
        holder.tvPay.setVisibility(View.GONE);
        if(colorMode==1){
            holder.tvPayAmount.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        }else{
            holder.tvPayAmount.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
        }
        // 1 shows the working badge and 2 shows the stopped badge. Any other non-null value shows
        // expired; null clears the badge.
        if (routeList.get(groupPosition).getStopStatus() != null) {
            if (routeList.get(groupPosition).getStopStatus() == 1) {
                holder.tvProjectType.setText("开工中");
                holder.tvProjectType.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvProjectType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
            } else if (routeList.get(groupPosition).getStopStatus() == 2) {
                holder.tvProjectType.setText("停工中");
                holder.tvProjectType.setTextColor(ContextCompat.getColor(context, R.color.white));
                holder.tvProjectType.setBackgroundResource(R.drawable.shape_circle_29_color_ffe8e7);
            } else {
                holder.tvProjectType.setText("已到期");
                holder.tvProjectType.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                holder.tvProjectType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
            }
        } else {
            holder.tvProjectType.setText("");
            // Background resource 0 removes the badge background set by a previous bind of a
            // recycled row.
            holder.tvProjectType.setBackgroundResource(0);
        }
        return convertView;
    }

    /**
     * Holds one child row's views. The constructor's `ButterKnife.bind` fills each annotated field
     * through `PayDetailAdapter$ChildHolder_ViewBinding`. Some bound views, such as `trackHint`
     * and `confirmArrive`, are never set by this adapter.
     */
    static class ChildHolder {
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_consult_charge_tip)
        TextView tvConsultChargeTip;
        @BindView(R.id.tv_consult_charge)
        TextView tvConsultCharge;
        @BindView(R.id.tv_thanks_money_tip)
        TextView tvThanksMoneyTip;
        @BindView(R.id.tv_thanks_money)
        TextView tvThanksMoney;
        @BindView(R.id.ll_thanks_money)
        LinearLayout llThanksMoney;
        @BindView(R.id.line)
        View line;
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

        /**
         * Binding runs once per inflated row; the fields then keep pointing to that row's views
         * for as long as the view is recycled.
         */
        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one group header's views, filled by `ButterKnife.bind` through
     * `PayDetailAdapter$ParentHolder_ViewBinding` when the header is first inflated.
     */
    static class ParentHolder {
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
        @BindView(R.id.tv_total_text)
        TextView tvTotalText;
        @BindView(R.id.tv_total_route)
        TextView tvTotalRoute;
        @BindView(R.id.iv_down)
        ImageView ivDown;
        @BindView(R.id.ll_project)
        LinearLayout llProject;
        @BindView(R.id.tv_pay)
        TextView tvPay;
        @BindView(R.id.tv_pay_amount)
        TextView tvPayAmount;

        public ParentHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
