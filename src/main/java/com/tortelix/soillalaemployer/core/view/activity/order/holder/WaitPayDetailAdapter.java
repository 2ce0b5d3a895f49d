/*
 * Drives an expandable list of route statistics, where each group is a QueryResultBean for one
 * machine and its children are that bean's ProjectStatisticRouteDetailVosBean trips. Group rows
 * show the card number, amount, trip count and an expand arrow. Child rows show each trip's
 * amount, site, load and dump times and any abnormal state, with links to a track or error screen.
 * Selection is stored in the beans themselves: a group tap copies the group's new flag to all its
 * children, and a child tap recomputes the group flag from its children. Both taps post an
 * EventBus message with code 1102 carrying the group position.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean;
import com.tortelix.soillalaemployer.core.data.bean.RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.ProjectStatisticRouteDetailVosBean;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class WaitPayDetailAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * The caller's list is kept as given rather than copied. Rows read the beans from it, and the
     * click handlers write select flags back into those same beans.
     */
    List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean> queryResults;

    public WaitPayDetailAdapter(Context context, List<RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean> queryResults) {
        this.context=context;
        this.queryResults=queryResults;
    }

    @Override
    public int getGroupCount() {

        return queryResults == null ? 0 : queryResults.size();
    }

    @Override
    public int getChildrenCount(final int i) {
        // These checks let the widget ask about any group index. An out-of-range index, a null
        // group bean or a null child list all count as zero children.
        if (queryResults != null && queryResults.size() > i) {
            QueryResultBean queryResultBean = queryResults.get(i);
            if (queryResultBean != null) {
                List<ProjectStatisticRouteDetailVosBean> projectStatisticRouteDetailVos = queryResultBean.getProjectStatisticRouteDetailVos();
                return projectStatisticRouteDetailVos == null ? 0 : projectStatisticRouteDetailVos.size();
            }

        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return queryResults.get(groupPosition);
    }

    @Override
    public Object getChild(int i, int i1) {
        // Unlike getChildrenCount, this indexes without any checks and assumes the child list is
        // non-null.
        return queryResults.get(i).getProjectStatisticRouteDetailVos().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Every group and child id is 0 and hasStableIds returns false, so the widget cannot track
        // rows by id across data changes.
        return 0;
    }

    @Override
    public long getChildId(int i, int i1) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    static class ParentHolder {
        public ParentHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.all_select_img)
        ImageView allSelectImg;
        @BindView(R.id.car_img)
        CircleImageView carImg;
        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.money_hint)
        TextView moneyHint;
        @BindView(R.id.date)
        TextView date;
        @BindView(R.id.route)
        TextView route;
        @BindView(R.id.down_img)
        ImageView downImg;
    }

    static class ChildHolder {
        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @BindView(R.id.all_select_img)
        ImageView allSelectImg;
        @BindView(R.id.money_hint)
        TextView moneyHint;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.money_unit_hint)
        TextView moneyUnitHint;
        @BindView(R.id.top_rl)
        RelativeLayout topRl;
        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.confirm_arrive)
        TextView confirmArrive;
        @BindView(R.id.view_track)
        TextView viewTrack;
        @BindView(R.id.track_hint)
        TextView trackHint;
        @BindView(R.id.exception_hint)
        TextView exceptionHint;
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
        @BindView(R.id.view)
        View view;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder holder;
        // A recycled view already carries its ParentHolder in the tag; only a newly inflated view
        // creates one and stores it there.
        if (convertView != null) {
            holder = (ParentHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_pay_route_parent, null);
            holder = new ParentHolder(convertView);
            convertView.setTag(holder);
        }
        // Both branches set the arrow icon, because a recycled view would otherwise keep the icon
        // left by the previous group.
        if (isExpanded) {
            holder.downImg.setImageResource(R.mipmap.up_img);
        }
        else {
            holder.downImg.setImageResource(R.mipmap.down_img);
        }
        final QueryResultBean queryResultBean = queryResults.get(groupPosition);
        holder.carNum.setText(queryResultBean.getMachineCardNo());
        holder.carNum.setBackgroundResource(R.mipmap.icon_car_number_selected);
        holder.money.setText(queryResultBean.getAmount());
        holder.route.setText(queryResultBean.getRouteNum() + "趟");
        holder.carImg.setVisibility(View.GONE);
        // A new listener is attached on every bind so it captures the current group's bean and
        // position, not those of the group the view was first built for.
        holder.allSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the group flag and copies it to every child, so one tap selects or clears
                // the whole group. For example, an unselected group with 3 children, 1 of them
                // selected, ends with all 3 children selected.
                queryResultBean.setSelect(!queryResultBean.isSelect());
                if (queryResultBean.getProjectStatisticRouteDetailVos() != null) {
                    for (ProjectStatisticRouteDetailVosBean projectStatisticRouteDetailVosBean : queryResultBean.getProjectStatisticRouteDetailVos()) {
                        projectStatisticRouteDetailVosBean.setSelect(queryResultBean.isSelect());
                    }
                }
                // Nothing here calls notifyDataSetChanged, so the new flags appear only once the
                // list is redrawn. The posted message carries nothing but the group position.
                HashMap<String,Object> map = new HashMap<>();
                map.put("position",groupPosition);
                EventMessage eventMessage = new EventMessage(1102);
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);
            }
        });
        holder.allSelectImg.setSelected(queryResultBean.isSelect());
        // In an employer session the group's selection image is hidden.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            holder.allSelectImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows are bound through PayRouteAdapter.ChildHolder, which also exposes the
        // thanks-fee views used below.
        PayRouteAdapter.ChildHolder childHolder;
        if (convertView != null) {
            childHolder = (PayRouteAdapter.ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_pay_route_child, null);
            childHolder = new PayRouteAdapter.ChildHolder(convertView);
            convertView.setTag(childHolder);
        }
        // This indexes straight into the child list. The widget asks only for positions below
        // getChildrenCount, which already confirmed the list is non-null.
        final RouteStatisticsDetailBean.DataBean.ListDataBean.QueryResultBean.ProjectStatisticRouteDetailVosBean childBean = queryResults.get(groupPosition).getProjectStatisticRouteDetailVos().get(childPosition);
        childHolder.money.setText(childBean.getAmount());
        childHolder.carNum.setText(childBean.getMachineCardNo());
        childHolder.projectName.setText(childBean.getProjectName());
        childHolder.siteName.setText(childBean.getSiteName());
        Drawable drawable;
        // The site type picks the trailing icon: the first two type strings each have their own
        // icon, any other non-null type gets a third, and a null type clears the icon. setBounds
        // is needed because setCompoundDrawables draws only drawables whose bounds are already
        // set.
        if (childBean.getSiteType() != null) {
            if ("消纳场".equals(childBean.getSiteType())) {
                drawable=context.getResources().getDrawable(R.mipmap.icon_site);
            } else if ("回收口".equals(childBean.getSiteType())) {
                drawable=context.getResources().getDrawable(R.mipmap.icon_back_port);
            } else {
                drawable=context.getResources().getDrawable(R.mipmap.icon_recycle_port);
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }else{
            drawable=null;
        }
        childHolder.siteName.setCompoundDrawables(null, null, drawable, null);
        // A null or empty time falls back to a fixed no-record label that uses the same prefix.
        if (!TextUtils.isEmpty(childBean.getStartTime())) {
            childHolder.startTime.setText("装土时间:" + childBean.getStartTime());
        } else {
            childHolder.startTime.setText("装土时间:无记录");
        }

        if (!TextUtils.isEmpty(childBean.getEndTime())) {
            childHolder.endTime.setText("倾倒时间:" + childBean.getEndTime());
        } else {
            childHolder.endTime.setText("倾倒时间:无记录");
        }

        String moneyHint;
        // An abnormalStatus of 1 switches both the price label and the fee wording used in the
        // thanks-fee breakdown. The value is unboxed here, so it must be non-null.
        if (childBean.getAbnormalStatus().intValue() == 1) {
            childHolder.moneyHint.setText("单趟协商价格：");
            moneyHint="单趟协商运输费";
        } else {
            childHolder.moneyHint.setText("单趟价格：");
            moneyHint="单趟运输费";
        }



        // A non-zero thanks fee makes the shown amount equal to the trip amount plus the fee,
        // added through BigDecimal. For example, amount "35.5" and fee "10" show 45.5, and the
        // breakdown lines list 35.5元 and 10元 separately. Both strings must parse as doubles. A
        // zero or empty fee hides the breakdown and shows the raw amount string instead.
        if(!TextUtils.isEmpty(childBean.getThanksAmount())&&Double.valueOf(childBean.getThanksAmount())!=0d) {
            childHolder.llThanksMoney.setVisibility(View.VISIBLE);

            Double money=BigDecimal.valueOf(Double.valueOf(childBean.getAmount())).add(BigDecimal.valueOf(Double.valueOf(childBean.getThanksAmount()))).doubleValue();

            childHolder.money.setText(String.valueOf(money));
            childHolder.tvRouteMoney.setText(moneyHint+childBean.getAmount()+"元");
            childHolder.tvThanskMoney.setText("首趟感谢费:"+childBean.getThanksAmount()+"元");
        }else{
            childHolder.llThanksMoney.setVisibility(View.GONE);
            childHolder.money.setText(childBean.getAmount());
        }
        childHolder.allSelectImg.setSelected(childBean.isSelect());
        childHolder.allSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this child's flag, then marks the group selected only if every child is
                // now selected. For example, with 3 children and 2 of them selected, selecting the
                // third marks the group; clearing any one child clears the group.
                childBean.setSelect(!childBean.isSelect());
                List<ProjectStatisticRouteDetailVosBean> projectStatisticRouteDetailVos = queryResults.get(groupPosition).getProjectStatisticRouteDetailVos();
                boolean isPanent = true;
                for (int i = 0; i < projectStatisticRouteDetailVos.size(); i++) {
                    if (!projectStatisticRouteDetailVos.get(i).isSelect()) {
                        isPanent = false;
                        break;
                    }
                }
                queryResults.get(groupPosition).setSelect(isPanent);
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", groupPosition);
                EventMessage message = new EventMessage(1102);
                message.setParams(map);
                EventBus.getDefault().post(message);
            }
        });
        childHolder.projectName.setText(childBean.getProjectName());
        // The track link needs both times to be present; the abnormal-type branches below may hide
        // it again.
        if (!TextUtils.isEmpty(childBean.getStartTime()) && !TextUtils.isEmpty(childBean.getEndTime())) {
            childHolder.viewTrack.setVisibility(View.VISIBLE);
        } else {
            childHolder.viewTrack.setVisibility(View.GONE);
        }
        childHolder.siteName.setText(childBean.getSiteName());
        // abnormalType values 1, 2 and 4 show an exception label, 3 shows a red mileage warning
        // and hides the track link, and 0 hides both hints. Any other value leaves these views as
        // the recycled row had them.
        if (childBean.getAbnormalType().intValue() == 1) {
            childHolder.exceptionHint.setVisibility(View.VISIBLE);
            childHolder.exceptionHint.setText("施工地未打卡");
            childHolder.trackHint.setVisibility(View.GONE);
        } else if (childBean.getAbnormalType().intValue() == 2) {
            childHolder.exceptionHint.setVisibility(View.VISIBLE);
            childHolder.exceptionHint.setText("消纳场未打卡");
            childHolder.trackHint.setVisibility(View.GONE);
        } else if (childBean.getAbnormalType().intValue() == 3) {
            childHolder.exceptionHint.setVisibility(View.GONE);
            childHolder.trackHint.setVisibility(View.VISIBLE);
            childHolder.trackHint.setText("公里数异常");
            childHolder.trackHint.setTextColor(context.getResources().getColor(R.color.color_ff8380));
            childHolder.viewTrack.setVisibility(View.GONE);
        } else if (childBean.getAbnormalType().intValue() == 0) {
            childHolder.exceptionHint.setVisibility(View.GONE);
            childHolder.trackHint.setVisibility(View.GONE);
        } else if (childBean.getAbnormalType().intValue() == 4) {
            childHolder.exceptionHint.setVisibility(View.VISIBLE);
            childHolder.exceptionHint.setText("消纳场超时未打卡");
            childHolder.trackHint.setVisibility(View.GONE);
            childHolder.viewTrack.setVisibility(View.GONE);
        }
        // The bottom divider shows only under the last child of a group.
        if (childPosition == queryResults.get(groupPosition).getProjectStatisticRouteDetailVos().size() - 1) {
            childHolder.view.setVisibility(View.VISIBLE);
        } else {
            childHolder.view.setVisibility(View.GONE);
        }
        childHolder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early whenever ClickUtils.isFastClick reports true, before any screen is
                // started.
                if (ClickUtils.isFastClick()) return;
                Intent intent = new Intent(context, TravelingTrackActivity.class);
                intent.putExtra("routeId", childBean.getRouteId() + "");
                context.startActivity(intent);
            }
        });
        childHolder.trackHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                Intent intent = new Intent(context, TravelingTrackActivity.class);
                intent.putExtra("routeId", childBean.getRouteId() + "");
                context.startActivity(intent);
            }
        });
        childHolder.exceptionHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                // A tap on a type-0 row does nothing. Otherwise the track screen opens when both
                // times are present, and ErrorActivity opens with the same routeId extra when
                // either time is missing.
                if (childBean.getAbnormalType().intValue() == 0) return;
                if (!TextUtils.isEmpty(childBean.getStartTime()) && !TextUtils.isEmpty(childBean.getEndTime())) {
                    Intent intent = new Intent(context, TravelingTrackActivity.class);
                    intent.putExtra("routeId", childBean.getRouteId() + "");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ErrorActivity.class);
                    intent.putExtra("routeId", childBean.getRouteId() + "");
                    context.startActivity(intent);
                }
            }
        });
        // In an employer session the child's selection image is hidden too.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            childHolder.allSelectImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Returning true for every child lets the widget deliver child clicks.
        return true;
    }
}
