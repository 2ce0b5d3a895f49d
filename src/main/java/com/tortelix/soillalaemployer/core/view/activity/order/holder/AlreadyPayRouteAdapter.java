/*
 * Feeds an ExpandableListView with routes that are already paid. Each group is one
 * QueryResultBean: it shows the plate number, the amount, the trip count and an image taken from
 * the group's first trip. The children of a group are the ListBean trips returned by that group's
 * getList(). A child row shows the trip price, adding a first-trip thank-you fee when there is
 * one. It also shows the load and dump times, an icon for the site type, and hints for abnormal
 * trips. Taps on a child row open TravelingTrackActivity or ErrorActivity, each given the trip's
 * routeId. The adapter keeps the list reference it receives, so the caller must call
 * notifyDataSetChanged after changing that list.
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
import com.tortelix.soillalaemployer.core.data.bean.ProjectWaitPayData;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.lorvinix.util.ClickUtils;

import java.math.BigDecimal;
import java.util.List;

public class AlreadyPayRouteAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * The groups list may be null. The count methods then report zero, but getGroup, getChild and
     * the view methods index into it directly.
     */
    List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean> groups;

    public AlreadyPayRouteAdapter(Context context, List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean> groups) {
        this.context = context;
        this.groups = groups;
    }
    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getChildrenCount guards against a position out of range, a null group and a null trip
        // list. For example, with 2 groups, groupPosition 5 gives 0.
        if (groups != null && groups.size() > groupPosition) {
            ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean queryResultBean = groups.get(groupPosition);
            if (queryResultBean != null){
                 List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean.ListBean> list = queryResultBean.getList();
                return list != null ? list.size() : 0;
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // There is no bounds or null check here, so groupPosition must be a valid index into
        // groups.
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // The group at groupPosition must be non-null and its trip list must be non-null and hold
        // childPosition.
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0. With hasStableIds false, the list does not rely on these
        // ids to track rows.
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
         // A new row is inflated on every call and any recycled convertView is discarded, so the
         // tag set below is always on a new view.
         convertView = View.inflate(context, R.layout.item_pay_route_parent,null);
        ProjectWaitPayAdapter.ParentHolder parentHolder = new ProjectWaitPayAdapter.ParentHolder(convertView);
        convertView.setTag(parentHolder);
        // The arrow icon shows the current state: up when the group is expanded, down when it is
        // collapsed.
        if (isExpanded) {
            parentHolder.downImg.setImageResource(R.mipmap.up_img);
        } else {
            parentHolder.downImg.setImageResource(R.mipmap.down_img);
        }
        ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean queryResultBean = groups.get(groupPosition);
        parentHolder.carNum.setText(queryResultBean.getMachineCardNo());
        parentHolder.money.setText(queryResultBean.getFactAmount());
        parentHolder.route.setText(queryResultBean.getRoutNum() + "趟");
        // The vehicle image comes from the first trip, so each group's list needs at least one
        // element; with an empty list, get(0) throws IndexOutOfBoundsException.
        ViewUtils3.loadCircleImage(parentHolder.carImg, groups.get(groupPosition).getList().get(0).getMachineImg());
        parentHolder.allSelectImg.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder as its tag, so only a new row is inflated and
        // tagged. Because rows are reused, every view state below must be set again on each call.
        PayRouteAdapter.ChildHolder childHolder;
        if (convertView != null) {
            childHolder = (PayRouteAdapter.ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_pay_route_child, null);
            childHolder = new PayRouteAdapter.ChildHolder(convertView);
            convertView.setTag(childHolder);
        }

        // This is final so the click listeners created below capture this row's trip.
        final ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean.ListBean listBean = groups.get(groupPosition).getList().get(childPosition);

        // This text is only a first value: the thank-you branch below overwrites it.
        childHolder.money.setText(listBean.getFactAmount());
        childHolder.carNum.setText(listBean.getMachineCardNo());
        childHolder.projectName.setText(listBean.getProjectName());
        childHolder.siteName.setText(listBean.getSiteName());
        Drawable drawable = null;
        if (listBean != null && listBean.getWithOrWithoutSite() != null) {
            switch (listBean.getWithOrWithoutSite()) {
                case 1:
                    drawable = context.getResources().getDrawable(R.mipmap.icon_site);
                    break;
                case 2:
                    drawable = context.getResources().getDrawable(R.mipmap.icon_recycle_port);
                    break;
                case 3:
                    drawable = context.getResources().getDrawable(R.mipmap.icon_back_port);
                    break;
            }
            if (drawable != null) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds
                // are set to its own minimum size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }

        }
        childHolder.siteName.setCompoundDrawables(null,null,drawable,null);
        // An empty or null time shows a fixed "no record" label instead of a bare prefix.
        if (!TextUtils.isEmpty(listBean.getStartTime())) {
            childHolder.startTime.setText("装土时间:" + listBean.getStartTime());
        } else {
            childHolder.startTime.setText("装土时间:无记录");
        }
        if (!TextUtils.isEmpty(listBean.getEndTime())) {
            childHolder.endTime.setText("倾倒时间:" + listBean.getEndTime());
        } else {
            childHolder.endTime.setText("倾倒时间:无记录");
        }

        String s = "";

        // Any nonzero abnormalType switches to the negotiated-price label. It also sets the prefix
        // s that the fee breakdown below uses.
        if (listBean.getAbnormalType() != 0) {
            childHolder.moneyHint.setText("单趟协商价格：");
            s = "单趟协商运输费";
        } else {
            childHolder.moneyHint.setText("单趟价格：");
            s = "单趟运输费";
        }
        // The fee area appears only when thanksAmountStr is non-empty and parses to a value other
        // than zero. parseDouble throws on text that is not a number.
        if (!TextUtils.isEmpty(listBean.getThanksAmountStr()) && Double.parseDouble(listBean.getThanksAmountStr()) != 0) {
            childHolder.llThanksMoney.setVisibility(View.VISIBLE);

            // BigDecimal.valueOf(double) goes through the double's shortest decimal string, so the
            // sum stays exact at that level. For example, "0.1" plus "0.2" gives 0.3 instead of
            // 0.30000000000000004, and "120.5" plus "20" shows "140.5".
            BigDecimal bigDecimal = BigDecimal.valueOf(Double.valueOf(listBean.getFactAmount()));
            BigDecimal bigDecimal1 = BigDecimal.valueOf(Double.valueOf(listBean.getThanksAmountStr()));
            Double aDouble = bigDecimal.add(bigDecimal1).doubleValue();

            childHolder.money.setText(String.valueOf(aDouble));
            childHolder.tvRouteMoney.setText(s + listBean.getFactAmount() + "元");
            childHolder.tvThanskMoney.setText("首趟感谢费:" + listBean.getThanksAmountStr() + "元");

        } else {
            childHolder.llThanksMoney.setVisibility(View.GONE);
            childHolder.money.setText(listBean.getFactAmount());
        }
        childHolder.projectName.setText(listBean.getProjectName());
        childHolder.siteName.setText(listBean.getSiteName());
        // The track link needs both times, but abnormal types 3 and 4 below hide it anyway.
        if (TextUtils.isEmpty(listBean.getStartTime()) || TextUtils.isEmpty(listBean.getEndTime())) {
            childHolder.viewTrack.setVisibility(View.GONE);
        }else {
            childHolder.viewTrack.setVisibility(View.VISIBLE);
        }
        // abnormalType 1, 2 and 4 show a text in exceptionHint. Type 3 shows its text in red in
        // trackHint instead and hides the track link. Type 0 hides both hints. Any other value
        // leaves the hint views as the reused row last had them.
        if (listBean.getAbnormalType() == 1) {
            childHolder.exceptionHint.setVisibility(View.VISIBLE);
            childHolder.exceptionHint.setText("施工地未打卡");
            childHolder.trackHint.setVisibility(View.GONE);
        } else if (listBean.getAbnormalType() == 2) {
            childHolder.exceptionHint.setVisibility(View.VISIBLE);
            childHolder.exceptionHint.setText("消纳场未打卡");
            childHolder.trackHint.setVisibility(View.GONE);
        } else if (listBean.getAbnormalType() == 3) {
            childHolder.exceptionHint.setVisibility(View.GONE);
            childHolder.exceptionHint.setText("公里数异常");
            childHolder.trackHint.setVisibility(View.VISIBLE);
            childHolder.trackHint.setText("公里数异常");
            childHolder.trackHint.setTextColor(context.getResources().getColor(R.color.color_ff8380));
            childHolder.viewTrack.setVisibility(View.GONE);
        } else if (listBean.getAbnormalType() == 0) {
            childHolder.exceptionHint.setVisibility(View.GONE);
            childHolder.trackHint.setVisibility(View.GONE);
        }else if (listBean.getAbnormalType() == 4){
            childHolder.exceptionHint.setVisibility(View.VISIBLE);
            childHolder.exceptionHint.setText("消纳场超时未打卡");
            childHolder.trackHint.setVisibility(View.GONE);
            childHolder.viewTrack.setVisibility(View.GONE);
        }
        // The bottom spacer view is shown only under the last trip of each group.
        if(childPosition == groups.get(groupPosition).getList().size()-1){
            childHolder.view.setVisibility(View.VISIBLE);
        }else {
            childHolder.view.setVisibility(View.GONE);
        }
        // The listeners are set again on every bind so that a reused row opens the trip it is
        // showing now. ClickUtils.isFastClick() returning true drops the tap.
        childHolder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick()) return;
                Intent intent = new Intent(context, TravelingTrackActivity.class);
                // Appending the routeId to an empty string puts it in the extra as a String,
                // whatever type getRouteId returns.
                intent.putExtra("routeId", "" + listBean.getRouteId());
                context.startActivity(intent);
            }
        });
        childHolder.trackHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick()) return;
                Intent intent = new Intent(context, TravelingTrackActivity.class);
                intent.putExtra("routeId", "" + listBean.getRouteId());
                context.startActivity(intent);
            }
        });
        // For a normal trip (type 0), tapping the hint does nothing. For an abnormal trip, it
        // opens the track screen only when both times exist, and the error screen otherwise.
        childHolder.exceptionHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick()) return;
                if (listBean.getAbnormalType() == 0) {
                    return;
                }
                if (!TextUtils.isEmpty(listBean.getStartTime()) && !TextUtils.isEmpty(listBean.getEndTime())) {
                    Intent intent = new Intent(context, TravelingTrackActivity.class);
                    intent.putExtra("routeId", "" + listBean.getRouteId());
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, ErrorActivity.class);
                    intent.putExtra("routeId", "" + listBean.getRouteId());
                    context.startActivity(intent);
                }
            }
        });
        // The selection image is hidden on every child row, as it is on the group rows.
        childHolder.allSelectImg.setVisibility(View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list deliver child clicks.
        return true;
    }

    /**
     * Holder for a child row. ButterKnife.bind fills its fields through
     * AlreadyPayRouteAdapter$ChildHolder_ViewBinding, so every id listed here must exist in the
     * row layout.
     */
    static class ChildHolder {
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

        /**
         * bind throws if any required id is missing from view, so a holder never holds a null
         * field.
         */
        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for a group row. It is filled through
     * AlreadyPayRouteAdapter$ParentHolder_ViewBinding, and its fields match the ids in that
     * binding.
     */
    static class ParentHolder {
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

        public ParentHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
