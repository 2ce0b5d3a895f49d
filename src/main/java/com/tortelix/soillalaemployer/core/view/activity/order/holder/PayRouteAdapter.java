/*
 * Feeds an expandable list of route groups, each holding a list of trips, and lets the user tick
 * trips for selection. Each group row shows the machine card number, date, total amount and route
 * count, with an expand arrow; each child row shows one trip's sites, times and fare. Group and
 * child ticks share the selection flags stored on the bean objects in routeList: ticking a group
 * sets every child to the group's state, and ticking a child recomputes whether the group is fully
 * ticked. Both clicks post EventMessage 1102 with the group position on the default EventBus.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.LoadRouteDetailBean;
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

public class PayRouteAdapter extends BaseExpandableListAdapter {
    /**
     * Used to inflate rows, read drawables and start the track activity.
     */
    private Context context;
    /**
     * This is the caller's own list rather than a copy, so selection toggles write straight into
     * its beans. It may be null, which getGroupCount reads as zero groups.
     */
    List<LoadRouteDetailBean.DataBean.ListBean> routeList;

    public PayRouteAdapter(Context context, List<LoadRouteDetailBean.DataBean.ListBean> routeList) {
        this.context = context;
        this.routeList = routeList;
    }

    @Override
    public int getGroupCount() {
        return routeList == null ? 0 : routeList.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Returns 0 for a null list, a position past the end, a null group bean or a null
        // dataList, so a missing group reports no children instead of throwing.
        int childrenCount = 0;
        if (routeList != null && routeList.size() > groupPosition) {
            LoadRouteDetailBean.DataBean.ListBean listBeans = routeList.get(groupPosition);
            if (listBeans != null) {
                List<LoadRouteDetailBean.DataBean.ListBean.DataListBean> dataList = listBeans.getDataList();
                childrenCount = dataList != null ? dataList.size() : 0;
            }

        }
        return childrenCount;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Unlike getChildrenCount, getGroup and getChild do no checks: positions must be in range,
        // and for getChild the group's dataList must be non-null.
        return routeList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return routeList.get(groupPosition).getDataList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child id is 0. hasStableIds returns false, so the list does not treat
        // these ids as stable identities.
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
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        // A new row is inflated on each call and its holder is stored as the tag; the passed
        // convertView is not read.
        convertView = View.inflate(context, R.layout.item_pay_route_parent, null);
        ParentHolder parentHolder = new ParentHolder(convertView);
        convertView.setTag(parentHolder);
        // The arrow follows the expand state: the up image when expanded, the down image when
        // collapsed.
        if (isExpanded) {
            parentHolder.downImg.setImageResource(R.mipmap.up_img);
        } else {
            parentHolder.downImg.setImageResource(R.mipmap.down_img);
        }
        final LoadRouteDetailBean.DataBean.ListBean listBean = routeList.get(groupPosition);
        parentHolder.carNum.setText(listBean.getMachineCardNo());
        parentHolder.date.setText(listBean.getRouteDate());
        parentHolder.money.setText(listBean.getTotalAmount());
        // The route count is shown with a fixed text suffix appended.
        parentHolder.route.setText(listBean.getTotalRouteCount() + "趟");
        // The avatar comes from the first child's machine image. A group with no child loads no
        // image.
        if (listBean.getDataList() != null && !listBean.getDataList().isEmpty()) {
            ViewUtils3.loadCircleImage(parentHolder.carImg, listBean.getDataList().get(0).getMachineImg());
        }
        // The listener is skipped when ClickUtils.isFastClick() returns true. Otherwise it flips
        // the group flag and copies the new value to every child. Example: a group of three
        // children with one ticked is unticked, so it becomes ticked and all three children become
        // ticked. A null dataList only flips the group flag.
        parentHolder.allSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                listBean.setSelect(!listBean.isSelect());
                List<LoadRouteDetailBean.DataBean.ListBean.DataListBean> dataList = listBean.getDataList();
                if (dataList != null) {
                    for (LoadRouteDetailBean.DataBean.ListBean.DataListBean dataListBean : dataList) {
                        dataListBean.setSelect(listBean.isSelect());
                    }
                }
                // notify that the selection of this group changed
                HashMap hashMap = new HashMap();
                hashMap.put("position", groupPosition);
                // The message carries only the group position, under the key "position"; the
                // selection itself lives on the shared beans.
                EventMessage eventMessage = new EventMessage(1102);
                eventMessage.setParams(hashMap);
                EventBus.getDefault().post(eventMessage);
            }
        });
        // The tick is set from the stored flag each time the row is drawn, so a redraw shows the
        // current selection.
        parentHolder.allSelectImg.setSelected(listBean.isSelect());
        // Employer sessions get no tick box on group rows.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            parentHolder.allSelectImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        // The ChildHolder from convertView's tag is reused when a row is passed in. A reused row
        // still shows the previous child's values, so the views below are rewritten on each call.
        if (convertView != null) {
            childHolder = (ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_pay_route_child, null);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        }
        final LoadRouteDetailBean.DataBean.ListBean.DataListBean child = routeList.get(groupPosition).getDataList().get(childPosition);
        childHolder.carNum.setText(child.getMachineCardNo());
        childHolder.projectName.setText(child.getProjectName());
        childHolder.siteName.setText(child.getSiteName());
        // dsf stays null when the site type is null or any other value, which clears the end
        // icon. Types 1, 2 and 3 each pick an icon.
        Drawable dsf = null;
        if (child != null && child.getWithOrWithoutSite() != null) {
            int withOrWithoutSite = child.getWithOrWithoutSite();
            switch (withOrWithoutSite) {
                case 1:
                    dsf = context.getResources().getDrawable(R.mipmap.icon_site);
                    break;
                case 2:
                    dsf = context.getResources().getDrawable(R.mipmap.icon_recycle_port);
                    break;
                case 3:
                    dsf = context.getResources().getDrawable(R.mipmap.icon_back_port);
                    break;
            }
            if (dsf != null) {
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to the drawable's minimum size.
                dsf.setBounds(0, 0, dsf.getMinimumWidth(), dsf.getMinimumHeight());
            }
        }

        childHolder.siteName.setCompoundDrawables(null, null, dsf, null);
        // A missing start or end time shows the no-record text instead of a labelled time.
        boolean b = !TextUtils.isEmpty(child.getStartTime());
        if (b) {
            childHolder.startTime.setText("装土时间:" + child.getStartTime());
        } else {
            childHolder.startTime.setText("无记录");
        }
        if (!TextUtils.isEmpty(child.getEndTime())) {

            childHolder.endTime.setText("倾倒时间:" + child.getEndTime());
        } else {
            childHolder.endTime.setText("无记录");
        }
        childHolder.allSelectImg.setSelected(child.isSelect());
        String price, money;
        // A non-zero abnormal type switches both the price label and the fare prefix to their
        // negotiated wording.
        if (child.getAbnormalType() != 0) {
            price = "单趟协商价格：";
            money = "单趟协商运输费";
        } else {
            price = "单趟价格：";
            money = "单趟运输费";
        }
        childHolder.moneyHint.setText(price);
        // The thanks row appears only when getThanksAmountStr is non-empty and parses to a
        // non-zero number. In this branch both that string and getFactAmount must parse as
        // doubles, or Double.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(child.getThanksAmountStr()) && Double.valueOf(child.getThanksAmountStr()) != 0d) {
            childHolder.llThanksMoney.setVisibility(View.VISIBLE);
            // BigDecimal.valueOf(double) uses the shortest decimal form of each value, and the sum
            // is turned back into a double. The output therefore follows double formatting.
            BigDecimal bigDecimal1 = BigDecimal.valueOf(Double.valueOf(child.getFactAmount()));
            BigDecimal bigDecimal2 = BigDecimal.valueOf(Double.valueOf(child.getThanksAmountStr()));
            bigDecimal1 = bigDecimal1.add(bigDecimal2);
            // Example: a fact amount of "10" and a thanks amount of "2" give 10.0 + 2.0 = 12.0,
            // shown as "12.0", while the fare line keeps the raw "10".
            double sunMoney = bigDecimal1.doubleValue();
            childHolder.money.setText(String.valueOf(sunMoney));
            childHolder.tvRouteMoney.setText(money + child.getFactAmount() + "元");
            childHolder.tvThanskMoney.setText("首趟感谢费:" + child.getThanksAmountStr() + "元");
        } else {
            childHolder.llThanksMoney.setVisibility(View.GONE);
            // Without a thanks amount, the fare string is shown as received, with no parsing.
            childHolder.money.setText(child.getFactAmount());
        }

        // The listener is skipped when ClickUtils.isFastClick() returns true. Otherwise it flips
        // this child's flag, then sets the group flag to true only if every child in the group is
        // ticked; the scan stops at the first unticked child. Example: children ticked, unticked
        // and ticked after the toggle make the group unticked.
        childHolder.allSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                child.setSelect(!child.isSelect());
                List<LoadRouteDetailBean.DataBean.ListBean.DataListBean> dataList = routeList.get(groupPosition).getDataList();
                boolean isAllSelect = true;
                for (int i = 0; i < dataList.size(); i++) {
                    boolean select = dataList.get(i).isSelect();
                    if (!select) {
                        isAllSelect = false;
                        break;
                    }
                }
                routeList.get(groupPosition).setSelect(isAllSelect);
                HashMap hashMap = new HashMap();
                hashMap.put("position", groupPosition);
                EventMessage eventMessage = new EventMessage(1102);
                eventMessage.setParams(hashMap);
                EventBus.getDefault().post(eventMessage);
            }
        });
        // The divider view shows only under the last child of the group. With three children, only
        // position 2 shows it.
        if (childPosition == routeList.get(groupPosition).getDataList().size() - 1) {
            childHolder.view.setVisibility(View.VISIBLE);
        } else {
            childHolder.view.setVisibility(View.GONE);
        }
        // The track link needs both a start time and an end time.
        if (TextUtils.isEmpty(child.getStartTime()) || TextUtils.isEmpty(child.getEndTime())) {
            childHolder.viewTrack.setVisibility(View.GONE);
        } else {
            childHolder.viewTrack.setVisibility(View.VISIBLE);
        }
        childHolder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                Intent intent = new Intent(context, TravelingTrackActivity.class);
                // The route id is passed as a String extra, built by concatenation with an empty
                // string.
                intent.putExtra("routeId", "" + child.getRouteId());
                context.startActivity(intent);
            }
        });
        // Employer sessions get no tick box on child rows.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            childHolder.allSelectImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row counts as selectable.
        return true;
    }

    /**
     * View fields of one group row. ButterKnife.bind fills them through
     * PayRouteAdapter$ParentHolder_ViewBinding, which throws if the layout lacks any of the listed
     * ids.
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
     * View fields of one child row. They are filled through
     * PayRouteAdapter$ChildHolder_ViewBinding, and the holder is kept as the row's tag for reuse.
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
        @BindView(R.id.ll_thanks_money)
        LinearLayout llThanksMoney;
        @BindView(R.id.tv_thanks_money)
        AppCompatTextView tvThanskMoney;
        @BindView(R.id.tv_route_money)
        AppCompatTextView tvRouteMoney;

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
