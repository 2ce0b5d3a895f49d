/*
 * Feeds an expandable list of trips that are awaiting payment. Each group is one QueryResultBean
 * in resultList, and its children are the ListBean entries of that bean. Group rows show the
 * vehicle, the amount, the trip count and a select toggle; child rows show one trip's amount,
 * times, site icon and abnormal-state hints. Selection is stored on the beans themselves. A group
 * toggle copies its state to each child, and a child toggle sets the group to selected only when
 * all its children are. Both then post EventMessage 1102 with the group position, and the hint
 * views open TravelingTrackActivity or ErrorActivity with the trip's route id.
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
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class ProjectWaitPayAdapter extends BaseExpandableListAdapter {
    /**
     * This list is held by reference, so selection flags set by the click handlers land in the
     * same objects the caller passed in.
     */
    List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean> resultList;
    private Context context;

    public ProjectWaitPayAdapter(Context context, List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean> resultList) {
        this.context = context;
        this.resultList = resultList;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as zero groups. The other accessors read resultList without this
        // check.
        return resultList == null ? 0 : resultList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each level is checked, so an index past the end, a null bean or a null child list all
        // report zero children instead of throwing.
        if (resultList != null) {
            if (resultList.size() > i) {
                ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean bean = resultList.get(i);
                if (bean != null) {
                    List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean.ListBean> list = bean.getList();
                    if (list != null) {
                        return list.size();
                    }
                }
            }
        }
        return 0;
    }

    @Override
    public Object getGroup(int i) {
        // There is no bounds or null check here, unlike getChildrenCount.
        return resultList.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return resultList.get(i).getList().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        // Every group and child returns id 0. This matches hasStableIds returning false, so the
        // list cannot match rows by id.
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

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A fresh row is inflated and bound on every call; convertView is never reused, so group
        // rows start from the layout's defaults each time.
        View inflate = View.inflate(context, R.layout.item_pay_route_parent, null);
        ParentHolder holder = new ParentHolder(inflate);
        inflate.setTag(holder);
        // The arrow image follows the expanded state, so it is set again each time the list
        // redraws a group.
        if (isExpanded) {
            holder.downImg.setImageResource(R.mipmap.up_img);
        } else {
            holder.downImg.setImageResource(R.mipmap.down_img);
        }
        ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean resultBean = resultList.get(groupPosition);
        holder.carNum.setText(resultBean.getMachineCardNo());
        holder.money.setText(resultBean.getFactAmount());
        // The trip count from the bean is shown with a unit suffix, so a routNum of 3 is shown as
        // "3" followed by that suffix.
        holder.route.setText(resultBean.getRoutNum() + "趟");
        // The avatar comes from the first child, so each group's list must hold at least one entry
        // or get(0) throws.
        ViewUtils3.loadCircleImage(holder.carImg, resultBean.getList().get(0).getMachineImg());
        holder.allSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick() reports a rapid repeat, the click is dropped, so
                // one tap cannot toggle twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The group flag is flipped first, and then every child copies it. For example, a
                // group with two of three children selected that is currently unselected becomes
                // selected, and all three children become selected.
                resultBean.setSelect(!resultBean.isSelect());
                List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean.ListBean> list = resultBean.getList();
                for (ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean.ListBean bean : list) {
                    bean.setSelect(resultBean.isSelect());
                }
                // The event carries only the group position under "position". A subscriber must
                // read the updated flags from the beans, and refreshing the list is left to it.
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", groupPosition);
                EventMessage eventMessage = new EventMessage(1102);
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);
            }
        });
        // This reflects the bean's flag, so a redraw after any toggle shows the current state.
        holder.allSelectImg.setSelected(resultBean.isSelect());
        // For the employer role the select toggle is hidden. The listener stays attached, but the
        // button cannot be tapped while it is GONE.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            holder.allSelectImg.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // The holder type comes from PayRouteAdapter, and the row layout is item_pay_route_child.
        // The tag set on a new view is read back when the view is recycled, so both branches yield
        // a holder for the same layout.
        PayRouteAdapter.ChildHolder holder;
        if (convertView != null) {
            holder = (PayRouteAdapter.ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_pay_route_child, null);
            holder = new PayRouteAdapter.ChildHolder(convertView);
            convertView.setTag(holder);
        }
        // Both positions index directly into the nested lists, so they must be in range for
        // resultList and its child list.
        ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean.ListBean listBean = resultList.get(groupPosition).getList().get(childPosition);
        holder.money.setText(listBean.getFactAmount());
        holder.carNum.setText(listBean.getMachineCardNo());
        holder.projectName.setText(listBean.getProjectName());
        holder.siteName.setText(listBean.getSiteName());
        Drawable drawable = null;
        // The site code picks the icon at the end of the site name: 1, 2 and 3 each map to a
        // mipmap. A null code or any other value leaves drawable null, and the call below then
        // removes any icon left over from a recycled row.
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
                default:
                    break;
            }
            // setCompoundDrawables draws with the drawable's own bounds, so bounds are set to its
            // minimum size; without them the icon would not show.
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            }
        }
        holder.siteName.setCompoundDrawables(null, null, drawable, null);
        // An empty or null time is replaced with a placeholder after the same label, so the row
        // never shows a bare label.
        if (!TextUtils.isEmpty(listBean.getStartTime())) {
            holder.startTime.setText("装土时间:" + listBean.getStartTime());
        } else {
            holder.startTime.setText("装土时间:无记录");
        }
        if (!TextUtils.isEmpty(listBean.getEndTime())) {
            holder.endTime.setText("倾倒时间:" + listBean.getEndTime());
        } else {
            holder.endTime.setText("倾倒时间:无记录");
        }
        // An abnormalStatus of 1 selects the first text of each pair below, for both the label
        // prefix and the hint above the amount; any other value selects the second.
        boolean isAgreement = listBean.getAbnormalStatus() == 1;
        String m = isAgreement?"单趟协商运输费":"单趟运输费";
       holder.moneyHint.setText(isAgreement?"单趟协商价格：":"单趟价格：");
        // The thanks string must parse as a number: an empty string skips this branch, but
        // non-numeric text makes Double.valueOf throw NumberFormatException.
        if (!TextUtils.isEmpty(listBean.getThanksAmountStr()) &&
                Double.valueOf(listBean.getThanksAmountStr()) != 0) {
            holder.llThanksMoney.setVisibility(View.VISIBLE);
            //实付金额
            BigDecimal factAmount = BigDecimal.valueOf(Double.valueOf(listBean.getFactAmount()));
            BigDecimal thanksAmountStr = BigDecimal.valueOf(Double.valueOf(listBean.getThanksAmountStr()));
            BigDecimal factMoney = null;
            factMoney = factAmount.add(thanksAmountStr);
            // The breakdown lines keep the per-trip amount and the thanks amount in their original
            // string form, while money shows the combined total.
            double doubleValue = factMoney.doubleValue();
            holder.money.setText(String.valueOf(doubleValue));
            holder.tvRouteMoney.setText(m + listBean.getFactAmount() + "元");
            holder.tvThanskMoney.setText("首趟感谢费:" + listBean.getThanksAmountStr() + "元");
        } else {
            // Without a thanks amount the breakdown block is hidden and money shows the per-trip
            // amount alone, which also resets a recycled row that showed a total before.
            holder.llThanksMoney.setVisibility(View.GONE);
            holder.money.setText(listBean.getFactAmount());
        }
        // The button state is read from the bean on each bind, because a recycled row may still
        // show another trip's selection.
        holder.allSelectImg.setSelected(listBean.isSelect());
        holder.allSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // After flipping this child, the group's flag is recomputed as "all children
                // selected". For example, with children [true, false, true], unselecting the first
                // gives false, and selecting the second instead gives true.
                listBean.setSelect(!listBean.isSelect());
                List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean.ListBean> list = resultList.get(groupPosition).getList();
                int size = list.size();
                // An empty list would leave this true, but a click can come only from a child that
                // exists, so the list has at least one entry here.
                boolean isSelect = true;
                for (int i = 0; i < size; i++) {
                    if (!list.get(i).isSelect()) {
                        isSelect = false;
                        break;
                    }
                }
                resultList.get(groupPosition).setSelect(isSelect);
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", groupPosition);
                EventMessage eventMessage = new EventMessage(1102);
                eventMessage.setParams(map);
                EventBus.getDefault().post(eventMessage);
            }
        });
        holder.projectName.setText(listBean.getProjectName());
        // The track link needs both the load time and the dump time. The abnormal types below can
        // hide it again, so this must run before them.
        if (TextUtils.isEmpty(listBean.getStartTime()) || TextUtils.isEmpty(listBean.getEndTime())) {
            holder.viewTrack.setVisibility(View.GONE);
        } else {
            holder.viewTrack.setVisibility(View.VISIBLE);
        }
        holder.siteName.setText(listBean.getSiteName());
        // The abnormal type drives the hints. Types 1, 2 and 4 show exceptionHint with a fixed
        // text and hide trackHint, and 4 also hides the track link. Type 3 shows a red trackHint
        // and hides both exceptionHint and the track link. Type 0 hides both hints. Any other
        // value changes neither hint, so a recycled row keeps the visibility set for its previous
        // trip.
        if (listBean.getAbnormalType() == 1) {
            holder.exceptionHint.setVisibility(View.VISIBLE);
            holder.exceptionHint.setText("施工地未打卡");
            holder.trackHint.setVisibility(View.GONE);
        } else if (listBean.getAbnormalType() == 2) {
            holder.exceptionHint.setVisibility(View.VISIBLE);
            holder.exceptionHint.setText("消纳场未打卡");
            holder.trackHint.setVisibility(View.GONE);
        } else if (listBean.getAbnormalType() == 3) {
            holder.exceptionHint.setVisibility(View.GONE);
            holder.trackHint.setVisibility(View.VISIBLE);
            holder.trackHint.setText("公里数异常");
            holder.trackHint.setTextColor(context.getResources().getColor(R.color.color_ff8380));
            holder.viewTrack.setVisibility(View.GONE);
        } else if (listBean.getAbnormalType() == 0) {
            holder.exceptionHint.setVisibility(View.GONE);
            holder.trackHint.setVisibility(View.GONE);
        } else if (listBean.getAbnormalType() == 4) { //消纳场超时未打卡
            holder.exceptionHint.setVisibility(View.VISIBLE);
            holder.exceptionHint.setText("消纳场超时未打卡");
            holder.trackHint.setVisibility(View.GONE);
            holder.viewTrack.setVisibility(View.GONE);
        }
        // The divider view is shown only below the last child of a group. Every other child hides
        // it, which also resets recycled rows.
        if (childPosition == resultList.get(groupPosition).getList().size() - 1) {
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }
        // This link and trackHint open the same track screen. The route id is passed as a string,
        // so a numeric id of 42 is sent as "42".
        holder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, TravelingTrackActivity.class);
                intent.putExtra("routeId", listBean.getRouteId() + "");
                context.startActivity(intent);
            }
        });
        holder.trackHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, TravelingTrackActivity.class);
                intent.putExtra("routeId", listBean.getRouteId() + "");
                context.startActivity(intent);
            }
        });
        holder.exceptionHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Type 0 rows hide this hint. The check still makes a stray click do nothing for
                // them.
                if (listBean.getAbnormalType() == 0) {
                    return;
                }
                // A trip that lacks either time opens ErrorActivity; a trip with both times opens
                // the track screen.
                if (TextUtils.isEmpty(listBean.getStartTime()) || TextUtils.isEmpty(listBean.getEndTime())) {
                    Intent intent = new Intent(context, ErrorActivity.class);
                    intent.putExtra("routeId", listBean.getRouteId() + "");
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, TravelingTrackActivity.class);
                    intent.putExtra("routeId", listBean.getRouteId() + "");
                    context.startActivity(intent);
                }
            }
        });
        // This only hides the button and never sets it visible again, so for other roles the
        // button keeps the layout's default visibility.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            holder.allSelectImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }


    /**
     * ParentHolder gets its group-row views through the generated ParentHolder binding. Its ids
     * must exist in item_pay_route_parent, the layout getGroupView inflates.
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

    /**
     * ChildHolder is bound through its generated binding and lists the same ids as that binding.
     * getChildView uses PayRouteAdapter's holder instead, which also holds the thanks-amount
     * views.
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

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
