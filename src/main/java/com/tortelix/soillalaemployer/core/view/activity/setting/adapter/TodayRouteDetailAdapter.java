/*
 * Feeds an expandable list where each group is one vehicle's summary for the day and each child is
 * one of that vehicle's trips, both read straight from the routeDetails list passed in. Group and
 * child rows reuse inflated views by keeping a holder in the view's tag, so each bind has to
 * overwrite what the previous item left on screen. Child rows turn the trip's string codes into
 * labels, colours and an icon, and wire a link that opens an error, vehicle-location or track
 * screen. The list is kept by reference, so changes to it show after the list view refreshes.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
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
import com.tortelix.soillalaemployer.core.data.bean.TodayStatisticsDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.CarLocationActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.lorvinix.util.ClickUtils;

import java.util.List;

public class TodayRouteDetailAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean> routeDetails;
    /**
     * Only read when a trip's abnormalTypeChild is "5", where it is passed to the vehicle-location
     * screen.
     */
    private long orderId;

    /**
     * Leaves orderId at its default 0, which the vehicle-location link would then pass on.
     */
    public TodayRouteDetailAdapter(Context context, List<TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean> routeDetails) {
        this.context = context;
        this.routeDetails = routeDetails;
    }

    public TodayRouteDetailAdapter(Context context, List<TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean> routeDetails, long orderId) {
        this.context = context;
        this.routeDetails = routeDetails;
        this.orderId=orderId;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as empty, so the list shows nothing instead of failing.
        return routeDetails == null ? 0 : routeDetails.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range position, a null group entry and a null trip list all give zero
        // children. Example: with 2 groups, groupPosition 5 returns 0.
        if (routeDetails != null && routeDetails.size() > groupPosition) {
            TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean detailVosBean = routeDetails.get(groupPosition);
            if (detailVosBean == null) {
                return 0;
            }
            List<TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean.JxcTodayRouteVosBean> jxcTodayRouteVos = detailVosBean.getJxcTodayRouteVos();
            return jxcTodayRouteVos == null ? 0 : jxcTodayRouteVos.size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Precondition: groupPosition is below getGroupCount(); there is no range or null check
        // here.
        return routeDetails.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Requires the group's trip list to be non-null and childPosition below the size that
        // getChildrenCount reports.
        return routeDetails.get(groupPosition).getJxcTodayRouteVos().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // All ids are 0; because hasStableIds returns false, the list does not use ids to track
        // rows across data changes.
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
        ParentHolder parentHolder;
        if (convertView == null) {
            // Inflated without a parent. The holder binds its views once and is cached in the tag,
            // so a reused view skips the lookups.
            convertView = View.inflate(context, R.layout.item_today_route_detail_parent, null);
            parentHolder = new ParentHolder(convertView);
            convertView.setTag(parentHolder);
        } else {
            parentHolder = (ParentHolder) convertView.getTag();
        }
        // Up arrow when expanded, down when collapsed. Both branches set the image because the
        // view may be recycled from a group in the other state.
        if (isExpanded) {
            parentHolder.ivDown.setImageResource(R.mipmap.up_img);
        } else {
            parentHolder.ivDown.setImageResource(R.mipmap.down_img);
        }
        // A group with no trips hides its whole content. Both branches set visibility, so a reused
        // view never keeps the previous group's state. A null trip list counts as no trips.
        if (routeDetails.get(groupPosition).getJxcTodayRouteVos() != null
                && !routeDetails.get(groupPosition).getJxcTodayRouteVos().isEmpty()) {
            parentHolder.tvCarNo.setText(routeDetails.get(groupPosition).getMachineCarNo());
            // The count and price are concatenated as they are with a unit suffix and no number
            // formatting. Example: routeCount 3 and price 120 show "3趟" and "120元".
            parentHolder.tvRoute.setText(routeDetails.get(groupPosition).getRouteCount()+"趟");
            parentHolder.tvAmount.setText(routeDetails.get(groupPosition).getPrice()+"元");
            parentHolder.llParent.setVisibility(View.VISIBLE);
        } else {
            parentHolder.llParent.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildHolder childHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_today_route_detail_child, null);
            childHolder = new ChildHolder(convertView);
            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildHolder) convertView.getTag();
        }

        // Fetches the trip directly, with the same preconditions as getChild.
        final TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean.JxcTodayRouteVosBean routeVo = routeDetails.get(groupPosition).getJxcTodayRouteVos().get(childPosition);

        childHolder.carNum.setText(routeVo.getMachineCardNo());
        childHolder.projectName.setText(routeVo.getProjectName());
        childHolder.siteName.setText(routeVo.getSiteName());

        Drawable drawable = null;
        // siteType picks the icon drawn at the end of siteName. Any other value leaves drawable
        // null, which removes the icon further down.
        switch (routeVo.getSiteType()) {
            case "1":
                drawable = context.getResources().getDrawable(R.mipmap.icon_site);
                break;
            case "2":
                drawable = context.getResources().getDrawable(R.mipmap.icon_recycle_port);
                break;
            case "3":
                drawable = context.getResources().getDrawable(R.mipmap.icon_back_port);
                break;
        }
        // Trip status badge: both text and background come from the abnormalType code.
        switch (routeVo.getAbnormalType()) {//1 跑趟中 2 正常趟数 3 异常
            case "1":
                childHolder.tvRouteType.setText("跑趟中");
                childHolder.tvRouteType.setBackgroundResource(R.drawable.shape_55b6ff_26);
                break;
            case "2":
                childHolder.tvRouteType.setText("正常趟数");
                childHolder.tvRouteType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
                break;
            case "3":
                childHolder.tvRouteType.setText("异常趟数");
                childHolder.tvRouteType.setBackgroundResource(R.drawable.shape_ff8380_26);
                break;
        }
        // Payment state: only "3" uses the neutral text colour; the other codes share the
        // highlight colour.
        switch (routeVo.getPayState()) {//1 待核销 2 未支付 3 已支付 4 异常 5 待倾倒
            case "1":
                childHolder.tvState.setText("待核销");
                childHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
            case "2":
                childHolder.tvState.setText("未支付");
                childHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
            case "3":
                childHolder.tvState.setText("已支付");
                childHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                break;
            case "4":
                childHolder.tvState.setText("异常");
                childHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
            case "5":
                childHolder.tvState.setText("待倾倒");
                childHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
        }

        // abnormalTypeChild sets the link text. Codes 1 to 4 use the alert colour, and 5 and 6 use
        // the neutral colour. The same code picks the target screen in the click listener below,
        // so the two mappings must change together.
        switch (routeVo.getAbnormalTypeChild()) {
            case "1":
                childHolder.viewTrack.setText("施工场地未打卡");
                childHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                childHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case "2":
                childHolder.viewTrack.setText("消纳场地未打卡");
                childHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                childHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case "3":
                childHolder.viewTrack.setText("公里数异常");
                childHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                childHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case "4":
                childHolder.viewTrack.setText("消纳场超时未打卡");
                childHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                childHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case "5":
                childHolder.viewTrack.setText("查看车辆位置");
                childHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                childHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case "6":
                childHolder.viewTrack.setText("查看轨迹");
                childHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                childHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
        }

        // A consult-price state of "2" or "3" replaces the whole price block with that status
        // text. Any other value shows the normal price block instead.
        if ("2".equals(routeVo.getConsultPrice())) {//2 未处理 3 处理中
            childHolder.tvConsultPrice.setText("未处理");
            childHolder.tvConsultPrice.setVisibility(View.VISIBLE);
            childHolder.tvPrice.setVisibility(View.GONE);
            childHolder.tvPriceType.setVisibility(View.GONE);
            childHolder.tvThanksMoneyTip.setVisibility(View.GONE);
        } else if ("3".equals(routeVo.getConsultPrice())) {
            childHolder.tvConsultPrice.setText("处理中");
            childHolder.tvConsultPrice.setVisibility(View.VISIBLE);
            childHolder.tvPrice.setVisibility(View.GONE);
            childHolder.tvPriceType.setVisibility(View.GONE);
            childHolder.tvThanksMoneyTip.setVisibility(View.GONE);
        } else {
            childHolder.tvConsultPrice.setVisibility(View.GONE);
            // A trip still under way (abnormalType "1") hides the price and its label.
            if ("1".equals(routeVo.getAbnormalType())){
                childHolder.tvPrice.setVisibility(View.GONE);
                childHolder.tvPriceType.setVisibility(View.GONE);
            }else {
                childHolder.tvPrice.setVisibility(View.VISIBLE);
                childHolder.tvPriceType.setVisibility(View.VISIBLE);
            }
            // The tip shows only when thanksAmount is non-empty and parses to a non-zero number.
            // Example: "0.00" parses to 0 and hides it, while "5" shows it.
            if (!TextUtils.isEmpty(routeVo.getThanksAmount()))
            childHolder.tvThanksMoneyTip.setVisibility(Double.parseDouble(routeVo.getThanksAmount()) == 0 ? View.GONE : View.VISIBLE);
            else
                childHolder.tvThanksMoneyTip.setVisibility(View.GONE);
        }
        // Set on every path, even when the view is hidden, so the text is current whenever the
        // view becomes visible.
        childHolder.tvPrice.setText(routeVo.getPrice() + "元");

        if (drawable != null) {
            // setCompoundDrawables draws nothing without bounds; the minimum size draws the icon
            // at its natural size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // Called even when drawable is null, so a recycled row drops the previous trip's icon.
        childHolder.siteName.setCompoundDrawables(null, null, drawable, null);

        // An empty or null time shows a no-record text instead of the bare prefix.
        if (!TextUtils.isEmpty(routeVo.getStartTime())) {
            childHolder.startTime.setText("装土时间:" + routeVo.getStartTime());
        } else {
            childHolder.startTime.setText("装土时间:无记录");
        }
        if (!TextUtils.isEmpty(routeVo.getEndTime())) {
            childHolder.endTime.setText("倾倒时间:" + routeVo.getEndTime());
        } else {
            childHolder.endTime.setText("倾倒时间:无记录");
        }
        // A new listener is set on each bind, so the captured routeVo matches the trip now shown
        // in this recycled view.
        childHolder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that ClickUtils reports as too fast are ignored, so a double tap does not
                // open the screen twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent;
                // Codes 1, 2 and 4 open the error screen, 5 opens the vehicle location with
                // orderId, and every other code, including 3 and 6, opens the track screen. The
                // error and track screens get routeId as a string.
                if ("1".equals(routeVo.getAbnormalTypeChild()) || "2".equals(routeVo.getAbnormalTypeChild()) ||
                        "4".equals(routeVo.getAbnormalTypeChild())) {
                    intent = new Intent(context, ErrorActivity.class);
                    intent.putExtra("routeId", routeVo.getRouteId() + "");
                } else if ("5".equals(routeVo.getAbnormalTypeChild())) {
                    intent = new Intent(context, CarLocationActivity.class);
                    intent.putExtra("orderId",orderId);
                } else {
                    intent = new Intent(context, TravelingTrackActivity.class);
                    intent.putExtra("routeId", routeVo.getRouteId() + "");
                }
                // No new-task flag is added, so this relies on context being an Activity.
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report themselves selectable, so the list can deliver clicks on them.
        return true;
    }


    /**
     * Header-row views, filled from the ids in the annotations. getGroupView keeps one holder per
     * recycled view in its tag.
     */
    static class ParentHolder {
        @BindView(R.id.ll_parent)
        LinearLayout llParent;
        @BindView(R.id.tv_car_no)
        TextView tvCarNo;
        @BindView(R.id.tv_route)
        TextView tvRoute;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.iv_down)
        ImageView ivDown;

        public ParentHolder(View view) {
            // Binds through the matching ViewBinding class, which throws at once if the layout
            // lacks any annotated id.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Trip-row views. Every annotated id must exist in the child layout, or binding throws when
     * the row is first inflated.
     */
    static class ChildHolder {
        @BindView(R.id.car_num)
        TextView carNum;
        @BindView(R.id.tv_route_type)
        TextView tvRouteType;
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
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_thanks_money_tip)
        TextView tvThanksMoneyTip;
        @BindView(R.id.tv_consult_price)
        TextView tvConsultPrice;

        /**
         * Same binding rule as ParentHolder: every field is filled here or construction fails.
         */
        public ChildHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
