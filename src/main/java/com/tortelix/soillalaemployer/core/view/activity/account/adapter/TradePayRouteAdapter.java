/*
 * Feeds an ExpandableListView with payment route data. Each group is one DataBean that sums up a
 * vehicle's trips and total amount, and each child is one route detail record under it. The
 * constructor keeps the caller's list by reference and reads it on every callback, so its current
 * contents decide the counts and the rows. getGroupView and getChildView recycle row views by
 * storing a ParentHolder or ChildHolder in the view tag, then rebind every shown value and
 * visibility. A child row's track label opens one of two screens, chosen by the record's abnormal
 * type, and passes along its route id.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.adapter;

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
import com.tortelix.soillalaemployer.core.data.bean.TradePayRouteBean;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.lorvinix.util.ClickUtils;

import java.util.List;

public class TradePayRouteAdapter extends BaseExpandableListAdapter {


    private Context context;
    /**
     * Package-private and may be null; a null list is reported as zero groups.
     */
    List<TradePayRouteBean.DataBean> routeList;


    /**
     * The context is used to inflate rows, resolve colours and drawables, and start activities.
     */
    public TradePayRouteAdapter(Context context, List<TradePayRouteBean.DataBean> routeList) {
        this.context = context;
        this.routeList = routeList;

    }

    @Override
    public int getGroupCount() {

        return routeList == null ? 0 : routeList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // Checks the list and the index before reading. A null list, a group past the end, a null
        // group or a null detail list each give zero children.
        if (routeList != null && routeList.size() > groupPosition) {
            TradePayRouteBean.DataBean dataBean = routeList.get(groupPosition);
            if (dataBean != null) {
                List<TradePayRouteBean.DataBean.ProjectStatisticRouteDetailVosBean> list = dataBean.getProjectStatisticRouteDetailVos();
                return list == null ? 0 : list.size();
            }

        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Indexes directly, with no null or range checks; the list view only asks for positions
        // inside the counts reported above.
        return routeList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return routeList.get(groupPosition).getProjectStatisticRouteDetailVos().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        // A null convertView means there is no recycled row: inflate the group layout and keep its
        // holder in the tag. Otherwise reuse the holder stored in the tag by that earlier
        // inflation.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_route_detail_parent, null);
            holder = new ParentHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ParentHolder) convertView.getTag();
        }

        // The arrow image follows the expanded state, so it flips whenever the group is opened or
        // closed and redrawn.
        if (isExpanded) {
            holder.ivDown.setImageResource(R.mipmap.up_img);
        } else {
            holder.ivDown.setImageResource(R.mipmap.down_img);
        }
        holder.tvCarNo.setText(routeList.get(groupPosition).getMachineCardNo());
        // Each value is joined to a fixed unit suffix by string concatenation, so a route count of
        // 5 shows as "5" followed by that suffix.
        holder.tvTotalRoute.setText(routeList.get(groupPosition).getRouteNum() + "趟");
        holder.tvPayAmount.setText(routeList.get(groupPosition).getAmount() + "元");

        // The project, address and divider parts of the shared group layout are hidden on every
        // bind, and the car number and amount are shown, so a recycled row cannot carry over
        // another state.
        holder.llProject.setVisibility(View.GONE);
        holder.llProjectAddress.setVisibility(View.GONE);
        holder.line.setVisibility(View.GONE);

        holder.tvCarNo.setVisibility(View.VISIBLE);

        // The pay label is hidden, and the amount is shown in the color_ff9402 resource colour.
        holder.tvPay.setVisibility(View.GONE);
        holder.tvPayAmount.setVisibility(View.VISIBLE);
        holder.tvPayAmount.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder holder;
        // Same recycling pattern as getGroupView, using the child layout and ChildHolder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_route_detail_child, null);
            holder = new ChildHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildHolder) convertView.getTag();
        }
        // Read without checks, relying on positions within getChildrenCount. It is final so the
        // click listener below can capture it.
        final TradePayRouteBean.DataBean.ProjectStatisticRouteDetailVosBean detailBean = routeList.get(groupPosition).getProjectStatisticRouteDetailVos().get(childPosition);
        // The price block and divider are forced visible on each bind.
        holder.llPrice.setVisibility(View.VISIBLE);
        holder.line.setVisibility(View.VISIBLE);

        holder.tvPrice.setText(detailBean.getPrice());
        holder.tvConsultCharge.setText(detailBean.getAmount() + "元");
        holder.tvThanksMoney.setText(detailBean.getThanksAmount() + "元");

        holder.carNum.setText(detailBean.getMachineCardNo());
        holder.projectName.setText(detailBean.getProjectName());
        // The thanks row shows only for a non-empty, non-zero amount. For example, "12.5" shows
        // it, while "0" or "0.00" hide it. An empty or null string hides it without parsing, and
        // text that is not a number makes Double.parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(detailBean.getThanksAmount())) {
            holder.llThanksMoney.setVisibility(Double.parseDouble(detailBean.getThanksAmount()) != 0 ? View.VISIBLE : View.GONE);
        } else {
            holder.llThanksMoney.setVisibility(View.GONE);
        }

        holder.siteName.setText(detailBean.getSiteName());
        // Stays null when the site type is null, so setCompoundDrawables below removes any icon
        // left on a recycled row.
        Drawable drawable = null;

        if (null != detailBean.getSiteType()) {
            // Two fixed site-type strings each pick a specific icon; any other non-null value gets
            // the third icon.
            if ("消纳场".equals(detailBean.getSiteType())) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_site);

            } else if ("回收口".equals(detailBean.getSiteType())) {
                drawable = context.getResources().getDrawable(R.mipmap.icon_back_port);
            } else {
                drawable = context.getResources().getDrawable(R.mipmap.icon_recycle_port);
            }
            // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
            // minimum size. Without this the icon would have empty bounds and not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        holder.siteName.setCompoundDrawables(null, null, drawable, null);

        // Reset to the default label and grey colour before the switch, so a recycled row keeps no
        // abnormal text when the type is null or unmatched.
        holder.viewTrack.setText("查看轨迹");
        holder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        // The null check must come first, because switching on a null Integer throws
        // NullPointerException while unboxing.
        if (null != detailBean.getAbnormalType()) {
            switch (detailBean.getAbnormalType()) {
                case 0:
                    holder.viewTrack.setText("查看轨迹");
                    holder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                    break;
                // Types 1 to 4 each set their own label in the warning colour. Type 0 and the
                // default case leave the normal label.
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


        // An empty or null time falls back to the no-record text after the same prefix.
        if (!TextUtils.isEmpty(detailBean.getStartTime())) {
            holder.startTime.setText("装土时间:" + detailBean.getStartTime());
        } else {
            holder.startTime.setText("装土时间:无记录");
        }
        if (!TextUtils.isEmpty(detailBean.getEndTime())) {
            holder.endTime.setText("倾倒时间:" + detailBean.getEndTime());
        } else {
            holder.endTime.setText("倾倒时间:无记录");
        }

        holder.viewTrack.setVisibility(View.VISIBLE);
        // A new listener is set on every bind, so a recycled row opens the record it now shows and
        // not the one it showed before.
        holder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns without navigating whenever ClickUtils.isFastClick() reports true.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent;
                // 异常类型为空、0（正常）和 3（公里数异常）查看轨迹，其余进入异常页
                if (detailBean.getAbnormalType() == null || detailBean.getAbnormalType() == 0 || detailBean.getAbnormalType() == 3) {
                    intent = new Intent(context, TravelingTrackActivity.class);
                } else {
                    intent = new Intent(context, ErrorActivity.class);
                }

                // The route id becomes a String through concatenation, so the target screen
                // receives a String extra under the key routeId.
                intent.putExtra("routeId", detailBean.getRouteId() + "");
                context.startActivity(intent);
            }
        });


        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the child row's views. ButterKnife.bind fills these fields through
     * TradePayRouteAdapter$ChildHolder_ViewBinding, so the fields must keep these names and stay
     * non-private.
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

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Group-row counterpart of ChildHolder, filled through
     * TradePayRouteAdapter$ParentHolder_ViewBinding.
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
