/*
 * Renders one trip record of the daily route detail list as a RecyclerView item and opens
 * follow-up screens from it. The list framework calls getLayoutId to inflate the item, then
 * createHolder to wrap it in a ViewHolder that ButterKnife fills. It then calls onBindViewHolder,
 * which casts the item to the trip bean and passes it to bindData. bindData maps the bean's string
 * codes for site type, trip state, payment state, sub-type and price consultation onto texts,
 * colors, an icon and visibility. It also attaches a click handler that picks the target screen
 * from the sub-type, and the orderId given at construction is shared by every bound item.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class TodayRouteDetailHolder extends BaseItemHolder {

    /**
     * Order shared by all items this holder binds; it stays 0 with the one-argument constructor
     * and is sent only when the vehicle location screen opens.
     */
    private long orderId;

    public TodayRouteDetailHolder(Context context) {
        super(context);
    }

    public TodayRouteDetailHolder(Context context, long orderId) {
        super(context);
        this.orderId = orderId;
    }

    static class ViewHolder extends BaseHolder {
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
        @BindView(R.id.tv_consult_price)
        TextView tvConsultPrice;
        @BindView(R.id.tv_price_type)
        TextView tvPriceType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_thanks_money_tip)
        TextView tvThanksMoneyTip;
        @BindView(R.id.car_view)
        CardView carView;

        public ViewHolder(View view) {
            super(view);
            // Fills the annotated fields from view; bindData relies on this having run, since
            // otherwise every field is null.
            ButterKnife.bind(this, view);
        }
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Codes are matched as exact strings, so a value such as "01" or " 1" matches no case in any
     * of the switches below.
     */
    protected void bindData(@NonNull ViewHolder viewHolder, @NonNull
            TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean.JxcTodayRouteVosBean bean) {
        viewHolder.carNum.setText(bean.getMachineCardNo());
        viewHolder.projectName.setText(bean.getProjectName());
        viewHolder.siteName.setText(bean.getSiteName());
        Drawable drawable = null;
        // The site type only selects the icon; it is drawn to the right of the site name further
        // down.
        String siteType = bean.getSiteType();
        // Codes "1", "2" and "3" pick icon_site, icon_recycle_port and icon_back_port
        // respectively.
        switch (siteType) {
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
        // 运输路途车辆状态 1跑趟中 2正常趟数 3异常趟数
        switch (bean.getAbnormalType()) {
            case "1":
                viewHolder.tvRouteType.setText("跑趟中...");
                viewHolder.tvRouteType.setBackgroundResource(R.drawable.shape_55b6ff_26);
                break;
            case "2":
                viewHolder.tvRouteType.setText("正常趟数");
                viewHolder.tvRouteType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);

                break;
            case "3":
                viewHolder.tvRouteType.setText("异常趟数");
                viewHolder.tvRouteType.setBackgroundResource(R.drawable.shape_ff8380_26);

                break;
        }
        // 支付状态 1待核销 2未支付 3已支付 4异常 5待倾倒
        switch (bean.getPayState()) {
            case "1":
                viewHolder.tvState.setText("待核销");
                viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;

            case "2":
                viewHolder.tvState.setText("未支付");
                viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));

                break;
            case "3":
                viewHolder.tvState.setText("已支付");
                viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                break;
            case "4":
                viewHolder.tvState.setText("异常");
                viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
            case "5":
                viewHolder.tvState.setText("待倾倒");
                viewHolder.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
        }
        // abnormalTypeChild
        //1: 施工场地未打卡
        //2: 消纳场地未打卡
        //3: 公里数异常
        //4: 消纳场地超时未打卡
        //5: 查看车辆位置
        //6: 查看轨迹
        String abnormalTypeChild = bean.getAbnormalTypeChild();
        // -1 is the no-match value; it falls through the next switch without changing viewTrack.
        int abnormType = -1;
        switch (abnormalTypeChild) {
            case "1":
                abnormType = 1;
                break;
            case "2":
                abnormType = 2;
                break;
            case "3":
                abnormType = 3;
                break;
            case "4":
                abnormType = 4;
                break;
            case "5":
                abnormType = 5;
                break;
            case "6":
                abnormType = 6;
                break;
        }


        // Example: sub-type "5" gives abnormType 5, so viewTrack shows the vehicle-location text
        // in grey. The click handler below tests the string codes again rather than this int.
        switch (abnormType) {
            case 1:
                viewHolder.viewTrack.setText("施工场地未打卡");
                viewHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                viewHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case 2:
                viewHolder.viewTrack.setText("消纳场地未打卡");
                viewHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                viewHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case 3:
                viewHolder.viewTrack.setText("公里数异常");
                viewHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                viewHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case 4:
                viewHolder.viewTrack.setText("消纳场地超时未打卡");
                viewHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                viewHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case 5:
                viewHolder.viewTrack.setText("查看车辆位置");
                viewHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                viewHolder.viewTrack.setVisibility(View.VISIBLE);
                break;
            case 6:
                viewHolder.viewTrack.setText("查看轨迹");
                viewHolder.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                viewHolder.viewTrack.setVisibility(View.VISIBLE);

                break;
        }
        /*
         * consultPrice  2 显示未处理  3 显示处理中
         * */
        if ("2".equals(bean.getConsultPrice())) {
            viewHolder.tvConsultPrice.setText("未处理");
            viewHolder.tvConsultPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setVisibility(View.GONE);
            viewHolder.tvPriceType.setVisibility(View.GONE);
            viewHolder.tvThanksMoneyTip.setVisibility(View.GONE);
        } else if ("3".equals(bean.getConsultPrice())) {
            viewHolder.tvConsultPrice.setText("处理中");
            viewHolder.tvConsultPrice.setVisibility(View.VISIBLE);
            viewHolder.tvPrice.setVisibility(View.GONE);
            viewHolder.tvPriceType.setVisibility(View.GONE);
            viewHolder.tvThanksMoneyTip.setVisibility(View.GONE);
        } else {
            // No consultation in progress, so price visibility follows the trip state instead.
            viewHolder.tvConsultPrice.setVisibility(View.GONE);
            // Only a running trip (abnormalType "1") hides price and price type here. Other types
            // show them.
            if ("1".equals(bean.getAbnormalType())){
                viewHolder.tvPrice.setVisibility(View.GONE);
                viewHolder.tvPriceType.setVisibility(View.GONE);
            } else {
                viewHolder.tvPrice.setVisibility(View.VISIBLE);
                viewHolder.tvPriceType.setVisibility(View.VISIBLE);
            }
            // Example: thanksAmount "0" or "0.00" parses to 0 and hides the tip, while "5" shows
            // it; an empty or null value hides it without parsing.
            if (!TextUtils.isEmpty(bean.getThanksAmount())) {
                viewHolder.tvThanksMoneyTip.setVisibility(Double.parseDouble(bean.getThanksAmount()) != 0 ? View.VISIBLE : View.GONE);
            }else {
                viewHolder.tvThanksMoneyTip.setVisibility(View.GONE);
            }
        }
        // Set whatever the visibility chosen above; for example, a price of 30 becomes "30元".
        viewHolder.tvPrice.setText(bean.getPrice() + "元");

        // setCompoundDrawables draws nothing unless bounds are set, so the icon first gets its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        viewHolder.siteName.setCompoundDrawables(null, null, drawable, null);

        // An empty or null time shows the same label followed by a no-record text instead of the
        // time.
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            viewHolder.startTime.setText("装土时间:" + bean.getStartTime());
        } else {
            viewHolder.startTime.setText("装土时间:无记录");
        }
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            viewHolder.endTime.setText("倾倒时间:" + bean.getEndTime());
        } else {
            viewHolder.endTime.setText("倾倒时间:无记录");
        }
        // A new listener replaces the previous one on each bind, so a tap always acts on the bean
        // bound last to this view.
        viewHolder.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps that ClickUtils judges too close to the previous one.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent;
                // Sub-types 1, 2 and 4 open ErrorActivity, and 5 opens CarLocationActivity with
                // the shared orderId. Any other value, including 3, 6 and null, opens
                // TravelingTrackActivity.
                if ("1".equals(bean.getAbnormalTypeChild()) || "2".equals(bean.getAbnormalTypeChild()) || "4".equals(bean.getAbnormalTypeChild())) {
                    intent = new Intent(context, ErrorActivity.class);
                    // The route ID is turned into text by concatenation, so the receiving screen
                    // reads a String extra, not a number.
                    intent.putExtra("routeId", bean.getRouteId() + "");

                } else if ("5".equals(bean.getAbnormalTypeChild())) {
                    intent = new Intent(context, CarLocationActivity.class);
                    intent.putExtra("orderId", orderId);

                } else {
                    intent = new Intent(context, TravelingTrackActivity.class);
                    intent.putExtra("routeId", bean.getRouteId() + "");

                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public BaseHolder createHolder(View v) {
        return createViewHolder(v);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        bindData((ViewHolder) holder, (TodayStatisticsDetailBean.DataBean.JxcTodayRouteDetailVosBean.JxcTodayRouteVosBean) o);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_today_route_detail_child;
    }
}
