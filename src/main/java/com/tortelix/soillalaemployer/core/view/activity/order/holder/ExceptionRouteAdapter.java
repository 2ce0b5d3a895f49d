/*
 * Supplies an expandable list of route records. Each group is one ListBean from routeList, and its
 * children are that bean's DataList entries. The counts come from list sizes, while getGroupView
 * and getChildView read the same list by position, fill a ButterKnife-bound ParentHolder or
 * ChildHolder, and choose texts, icons and visibilities from each record's fields. Row clicks open
 * TravelingTrackActivity or ErrorActivity with the route id as an extra, or toggle selection flags
 * and post an EventBus event. Comparing AppSession.sessionState with AppSession.roleEmployer
 * decides whether the select images are hidden and whether the apply button navigates.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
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
import com.tortelix.soillalaemployer.core.data.bean.LoadRouteDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

public class ExceptionRouteAdapter extends BaseExpandableListAdapter {

    /**
     * Held as passed in and read on every call, so changes the caller makes show up the next time
     * rows are drawn. getGroupCount and getChildrenCount treat a null list as empty.
     */
    List<LoadRouteDetailBean.DataBean.ListBean> routeList;
    /**
     * Used to inflate rows, read resources and start the track and error activities.
     */
    private Context context;

    public ExceptionRouteAdapter(Context context, List<LoadRouteDetailBean.DataBean.ListBean> routeList) {
        this.context = context;
        this.routeList = routeList;
    }


    @Override
    public int getGroupCount() {
        return routeList == null ? 0 : routeList.size();
    }

    /**
     * Returns 0 rather than throwing for a null list, a position past its end, a null bean or a
     * null DataList. For example, a list of 2 groups asked for position 5 yields 0.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        if (routeList != null) {
            if (routeList.size() > groupPosition) {
                LoadRouteDetailBean.DataBean.ListBean listBean = routeList.get(groupPosition);
                if (listBean != null) {
                    List<LoadRouteDetailBean.DataBean.ListBean.DataListBean> dataList = listBean.getDataList();
                    return dataList == null ? 0 : dataList.size();
                }
            }
        }
        return 0;
    }

    /**
     * Unlike the counts, getGroup and getChild do no checks, so a null list or an out-of-range
     * position throws.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return routeList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return routeList.get(groupPosition).getDataList().get(childPosition);
    }

    /**
     * Every group and child id is 0, so no id can identify a row, and hasStableIds reports false
     * to match.
     */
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder parentHolder;
        // A new group view is inflated every time, the recycled one is not reused
        convertView = View.inflate(context, R.layout.item_pay_route_parent, null);
        // Because a fresh row is inflated on each call, a new ParentHolder is bound every time.
        // The tag is set here, but this method does not read it back.
        parentHolder = new ParentHolder(convertView);
        convertView.setTag(parentHolder);

        // The arrow image follows the expanded state: up while the group is open, down while it is
        // closed.
        if (isExpanded) {
            parentHolder.downImg.setImageResource(R.mipmap.up_img);
        } else {
            parentHolder.downImg.setImageResource(R.mipmap.down_img);
        }
        final LoadRouteDetailBean.DataBean.ListBean listBean = routeList.get(groupPosition);
        parentHolder.carNum.setText(listBean.getMachineCardNo());
        parentHolder.date.setText(listBean.getRouteDate());
        parentHolder.money.setText(listBean.getTotalAmount());
        // Appends 趟 to the trip count, so a count of 3 shows as 3趟.
        parentHolder.route.setText(listBean.getTotalRouteCount() + "趟");
        // Hidden for every group at this point, whatever the session role.
        parentHolder.allSelectImg.setVisibility(View.GONE);
        // The first child's image stands for the whole group. A group with no entries loads no
        // image.
        if (listBean.getDataList() != null && !listBean.getDataList().isEmpty()) {
            ViewUtils3.loadCircleImage(parentHolder.carImg,
                    listBean.getDataList().get(0).getMachineImg());
        }
        // Flips the group's select flag and copies the new value onto each child entry, so the
        // group and its children agree after a click. Fast repeat clicks are dropped by
        // ClickUtils.isFastClick. The group position goes into the event parameters under the key
        // position, with event code 1102.
        parentHolder.allSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                listBean.setSelect(!listBean.isSelect());
                for (LoadRouteDetailBean.DataBean.ListBean.DataListBean dataListBean : listBean.getDataList()) {
                    dataListBean.setSelect(listBean.isSelect());
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("position", groupPosition);
                EventMessage eventMessage = new EventMessage(1102);
                eventMessage.setParams(map);
                // Posted on EventBus's default instance. This adapter does not redraw itself here,
                // so any refresh depends on whatever subscribes to the event.
                org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
            }
        });

        // Reflects the stored flag, so after a redraw the image shows whether the group is
        // currently selected.
        parentHolder.allSelectImg.setSelected(listBean.isSelect());
        if (AppSession.sessionState == AppSession.roleEmployer) {
            parentHolder.allSelectImg.setVisibility(View.GONE);
        }
        return convertView;
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
        final ChildHolder childHolder;
        if (convertView != null) {
            childHolder = (ChildHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_exception_route_child, null);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        }
        // Indexes without bounds or null checks, so the positions must agree with the counts
        // reported above.
        final LoadRouteDetailBean.DataBean.ListBean.DataListBean child = routeList.get(groupPosition).getDataList().get(childPosition);

        childHolder.exceptionHintTv.setVisibility(View.VISIBLE);

        childHolder.carNum.setText(child.getMachineCardNo());
        childHolder.projectName.setText(child.getProjectName());
        childHolder.siteName.setText(child.getSiteName());

        //消纳场：1   回收场：2   停靠点：3
        Drawable areaIcon = null;
        // withOrWithoutSite picks the icon at the end of the site name: 1 gives icon_site, 2 gives
        // icon_recycle_port and 3 gives icon_back_port. Any other value, or null, leaves areaIcon
        // null, which clears an icon left on a recycled row.
        if (child != null && child.getWithOrWithoutSite() != null) {
            switch (child.getWithOrWithoutSite()) {
                case 1:
                    areaIcon = context.getResources().getDrawable(R.mipmap.icon_site);
                    break;
                case 2:
                    areaIcon = context.getResources().getDrawable(R.mipmap.icon_recycle_port);
                    break;
                case 3:
                    areaIcon = context.getResources().getDrawable(R.mipmap.icon_back_port);
                    break;
            }
            if (areaIcon != null) {
                // setCompoundDrawables draws nothing unless the drawable has bounds, so the icon
                // is sized to its own minimum width and height.
                areaIcon.setBounds(0, 0, areaIcon.getMinimumWidth(), areaIcon.getMinimumHeight());
            }
        }
        childHolder.siteName.setCompoundDrawables(null, null, areaIcon, null);

        // A missing start or end time shows the 无记录 placeholder after the label instead of leaving
        // the text empty.
        if (!TextUtils.isEmpty(child.getStartTime())) {
            childHolder.startTime.setText("装土时间:" + child.getStartTime());
        } else {
            childHolder.startTime.setText("装土时间:无记录");
        }
        if (!TextUtils.isEmpty(child.getEndTime())) {
            childHolder.endTime.setText("倾倒时间:" + child.getEndTime());
        } else {
            childHolder.endTime.setText("倾倒时间:无记录");
        }
        // Only the last child of its group shows the view element. With 4 children, position 3
        // shows it and positions 0 to 2 hide it.
        if (childPosition == routeList.get(groupPosition).getDataList().size() - 1) {
            childHolder.view.setVisibility(View.VISIBLE);
        } else {
            childHolder.view.setVisibility(View.GONE);
        }

        // Opens the track screen for this child's route. Concatenating the id with an empty string
        // passes routeId as text.
        childHolder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, TravelingTrackActivity.class);
                intent.putExtra("routeId", child.getRouteId() + "");
                context.startActivity(intent);
            }
        });
        // Reset first so a recycled row does not keep the discuss-price row visible; only state 3
        // turns it back on below.
        childHolder.disscussPriceRl.setVisibility(View.GONE);
        //判断是否有首趟感谢费
        if (!TextUtils.isEmpty(child.getThanksAmountStr()) && Double.valueOf(child.getThanksAmountStr()) != 0) {
            childHolder.llThanksMoney.setVisibility(View.VISIBLE);
            BigDecimal factAm = new BigDecimal(Double.valueOf(child.getFactAmount()));
            BigDecimal thanksAm = new BigDecimal(Double.valueOf(child.getThanksAmountStr()));
            // Both strings are parsed to double, added as BigDecimal and rounded half-up to two
            // places. For example, factAmount 120.5 and thanks 30 give 150.5, shown as 150.5
            // because doubleValue drops trailing zeros.
            Double sumAmount = factAm.add(thanksAm).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            childHolder.money.setText(String.valueOf(sumAmount));
            childHolder.tvRouteMoney.setText("单趟协商运输费" + child.getFactAmount() + "");
            childHolder.tvThanskMoney.setText("首趟感谢费" + child.getThanksAmountStr() + "");
        } else {
            childHolder.llThanksMoney.setVisibility(View.GONE);
            // Without a thanks amount, the fact amount string is shown exactly as received,
            // unparsed.
            childHolder.money.setText(child.getFactAmount());
        }
        // The state checks run in this order because the else branch hides exceptionHintTv, so the
        // state 5 check must come after it to show 已申报 again. State 4 also hides the thanks
        // breakdown, while money keeps the summed figure set above.
        if (child.getState() == 4) {
            childHolder.applyException.setVisibility(View.VISIBLE);
            childHolder.exceptionHintTv.setVisibility(View.VISIBLE);
            childHolder.exceptionHintTv.setText(context.getText(R.string.str_exception_please_deal_now));
            childHolder.llThanksMoney.setVisibility(View.GONE);
        } else {
            childHolder.exceptionHintTv.setVisibility(View.GONE);
            childHolder.applyException.setVisibility(View.GONE);
        }
        if (child.getState() == 5) {
            childHolder.exceptionHintTv.setVisibility(View.VISIBLE);
            childHolder.exceptionHintTv.setText("已申报");
        }
        if (child.getState() == 3) {
            childHolder.disscussPriceRl.setVisibility(View.VISIBLE);
        }
        // Employer sessions only get a toast. Otherwise abnormal types 1, 2 and 4 open
        // ErrorActivity, and every other type, including 0 and 3, opens the track screen; both
        // pass the route id.
        childHolder.applyException.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    ToastUtils.showShortToast("请联系雇主执行该操作");
                } else {
                    if (child.getAbnormalType() == 2||child.getAbnormalType() == 1||child.getAbnormalType() == 4) {
                        Intent intent = new Intent(context, ErrorActivity.class);
                        intent.putExtra("routeId", child.getRouteId() + "");
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, TravelingTrackActivity.class);
                        intent.putExtra("routeId", child.getRouteId() + "");
                        context.startActivity(intent);
                    }
                }
            }
        });
        // The track hint is made visible only for abnormal type 3 below, so this tap normally
        // comes from that case.
        childHolder.trackHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, TravelingTrackActivity.class);
                intent.putExtra("routeId", child.getRouteId() + "");
                context.startActivity(intent);
            }
        });
        // Opens ErrorActivity without the role check that applyException makes.
        childHolder.exceptionHint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(context, ErrorActivity.class);
                intent.putExtra("routeId", child.getRouteId() + "");
                context.startActivity(intent);
            }
        });

        // The track link needs both times. Abnormal types 3 and 4 below hide it again, so this
        // check must run before that block.
        if (!TextUtils.isEmpty(child.getStartTime()) && !TextUtils.isEmpty(child.getEndTime())) {
            childHolder.viewTrack.setVisibility(View.VISIBLE);
        } else {
            childHolder.viewTrack.setVisibility(View.GONE);
        }

        //1-施工地未打卡，2-消纳场未打卡，3-公里数异常，4-消纳场超时未打卡
        if (child.getAbnormalType() == 1) {
            childHolder.exceptionHint.setVisibility(View.VISIBLE);
            childHolder.exceptionHint.setText("施工地未打卡");
            childHolder.trackHint.setVisibility(View.GONE);
        } else if (child.getAbnormalType() == 2) {
            childHolder.exceptionHint.setVisibility(View.VISIBLE);
            childHolder.exceptionHint.setText("消纳场未打卡");
            childHolder.trackHint.setVisibility(View.GONE);
        } else if (child.getAbnormalType() == 3) {
            // For type 3 the visible message moves to trackHint, tinted with color_ff8380, while
            // exceptionHint stays hidden.
            childHolder.exceptionHint.setVisibility(View.GONE);
            childHolder.exceptionHint.setText("公里数异常");
            childHolder.trackHint.setVisibility(View.VISIBLE);
            childHolder.trackHint.setText("公里数异常");
            childHolder.trackHint.setTextColor(context.getResources().getColor(R.color.color_ff8380));
            childHolder.viewTrack.setVisibility(View.GONE);
        }else if (child.getAbnormalType() == 0) {
            childHolder.exceptionHint.setVisibility(View.GONE);
            childHolder.trackHint.setVisibility(View.GONE);
        }else if (child.getAbnormalType() == 4) {
            childHolder.exceptionHint.setVisibility(View.VISIBLE);
            childHolder.exceptionHint.setText("消纳场超时未打卡");
            childHolder.trackHint.setVisibility(View.GONE);
            childHolder.viewTrack.setVisibility(View.GONE);
        }
        // Only the employer role forces the select image hidden. For other roles its visibility
        // stays as the layout or a previous bind left it.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            childHolder.allSelectImg.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Every child reports itself as selectable, so the list delivers child clicks.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holder for a group row. The constructor binds its fields through ButterKnife, which requires
     * the row to hold every listed id.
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
     * Holder for a child row, tagged on the row so that recycled views reuse it. ButterKnife fills
     * all of its fields in the constructor.
     */
    static class ChildHolder {
        @BindView(R.id.top_rl)
        RelativeLayout topRl;
        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.exception_hint)
        TextView exceptionHint;
        @BindView(R.id.view_track)
        TextView viewTrack;
        @BindView(R.id.track_hint)
        TextView trackHint;
        @BindView(R.id.confirm_arrive)
        TextView confirmArrive;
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
        @BindView(R.id.view)
        View view;
        @BindView(R.id.apply_exception)
        TextView applyException;

        @BindView(R.id.money_hint)
        TextView moneyHint;
        @BindView(R.id.exception_hint_tv)
        TextView exceptionHintTv;
        @BindView(R.id.disscuss_price_hint)
        TextView disscussPriceHint;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.money_unit_hint)
        TextView moneyUnitHint;
        @BindView(R.id.disscuss_price_rl)
        RelativeLayout disscussPriceRl;
        @BindView(R.id.all_select_img)
        ImageView allSelectImg;
        @BindView(R.id.ll_thanks_money)
        LinearLayout llThanksMoney;
        @BindView(R.id.tv_route_money)
        AppCompatTextView tvRouteMoney;
        @BindView(R.id.tv_thanks_money)
        AppCompatTextView tvThanskMoney;

        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
