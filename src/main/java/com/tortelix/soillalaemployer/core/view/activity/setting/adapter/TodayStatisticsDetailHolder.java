/*
 * Shows one trip of today's route statistics as a card in a recycler list. The BaseItemHolder
 * framework takes the row layout from getLayoutId and builds the holder through
 * onCreateViewHolder. It then calls onBindViewHolder, which casts the item and hands it to
 * bindData. bindData turns the record's string codes for site type, trip status, payment, anomaly
 * reason and price negotiation into text, colors, icons and visibility. It also sets a click
 * handler on the track button that opens one of three screens, using the context inherited from
 * the base class and the order id given at construction.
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
import com.tortelix.soillalaemployer.core.data.bean.TodayRouteDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.CarLocationActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * One item type for the trecyclerview list; it uses the Android context from BaseItemHolder and
 * keeps the order id used when the track button opens the car location screen.
 */
public class TodayStatisticsDetailHolder extends BaseItemHolder {
    public TodayStatisticsDetailHolder(Context context) {
        super(context);
    }

    /**
     * Order id passed as a long extra to CarLocationActivity; it stays 0 when the one-argument
     * constructor is used.
     */
    private long orderId;

    public TodayStatisticsDetailHolder(Context context, long orderId) {
        super(context);
        this.orderId = orderId;
    }

    /**
     * Every item given to this holder must be a JxcTodayRouteVosBean and every holder one made by
     * createViewHolder, or the casts throw ClassCastException.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        bindData((ViewHolder) holder, (TodayRouteDetailBean.DataBean.JxcTodayRouteVosBean) o);
    }


    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }


    /**
     * Used by onCreateViewHolder; the ViewHolder constructor binds all row views through
     * ButterKnife.
     */
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Writes one trip record into the row. Each code field switched on below must be non-null,
     * since switching on a null String throws NullPointerException. Codes outside the listed cases
     * leave the related view as it was.
     */
    protected void bindData(@NonNull ViewHolder head, @NonNull TodayRouteDetailBean.DataBean.JxcTodayRouteVosBean bean) {
        head.carNum.setText(bean.getMachineCardNo());
        head.projectName.setText(bean.getProjectName());
        head.siteName.setText(bean.getSiteName());

        // Only chosen here; its bounds are set and it is attached to siteName further down.
        Drawable drawable = null;
        // Site types 1, 2 and 3 each select an icon shown after the site name; any other value
        // leaves drawable null, which removes the icon.
        switch (bean.getSiteType()) {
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

        //根据不同异常类型显示颜色以及文本
        switch (bean.getAbnormalType()) {
            // Trip status label: 1 is still running, 2 is a normal trip and 3 an abnormal one;
            // each case sets both the text and the background.
            case "1":

                head.tvRouteType.setText("跑趟中...");
                head.tvRouteType.setBackgroundResource(R.drawable.shape_55b6ff_26);
                break;
            case "2":
                head.tvRouteType.setText("正常趟数");
                head.tvRouteType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
                break;
            case "3":
                head.tvRouteType.setText("异常趟数");
                head.tvRouteType.setBackgroundResource(R.drawable.shape_ff8380_26);
                break;
        }

        /**
         * 付款状态（1:待核销；2:未支付；3：已支付；4：异常；5：待倾倒）
         */
        switch (bean.getPayState()) {
            // Only the paid state 3 uses the neutral dark color; the other four states share the
            // orange highlight.
            case "1": {
                head.tvState.setText("待核销");
                head.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
            }
            case "2": {
                head.tvState.setText("未支付");
                head.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
            }
            case "3": {
                head.tvState.setText("已支付");
                head.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                break;
            }
            case "4": {
                head.tvState.setText("异常");
                head.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
            }
            case "5": {
                head.tvState.setText("待倾倒");
                head.tvState.setTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                break;
            }
        }

        //根据异常子类型设置查看按钮的文本和颜色
        switch (bean.getAbnormalTypeChild()) {
            // Children 1 to 4 are anomaly reasons shown in red; 5 and 6 are plain view links in
            // grey. The click handler below matches the same codes to pick its screen.
            case "1": {
                head.viewTrack.setText("施工场地未打卡");
                head.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                head.viewTrack.setVisibility(View.VISIBLE);
                break;
            }
            case "2": {
                head.viewTrack.setText("消纳场地未打卡");
                head.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                head.viewTrack.setVisibility(View.VISIBLE);
                break;
            }
            case "3": {
                head.viewTrack.setText("公里数异常");
                head.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                head.viewTrack.setVisibility(View.VISIBLE);
                break;
            }
            case "4": {
                head.viewTrack.setText("消纳场地超时未打卡");
                head.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_ff8380));
                head.viewTrack.setVisibility(View.VISIBLE);
                break;
            }
            case "5": {
                head.viewTrack.setText("查看车辆位置");
                head.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                head.viewTrack.setVisibility(View.VISIBLE);
                break;
            }
            case "6": {
                head.viewTrack.setText("查看轨迹");
                head.viewTrack.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
                head.viewTrack.setVisibility(View.VISIBLE);
                break;
            }
        }

        // Consult-price codes 2 and 3 show the negotiation status instead of the price block. Any
        // other value, including null, shows the price unless the trip is still running (abnormal
        // type 1).
        if ("2".equals(bean.getConsultPrice())) {
            head.tvConsultPrice.setText("未处理");

            head.tvConsultPrice.setVisibility(View.VISIBLE);
            head.tvPrice.setVisibility(View.GONE);
            head.tvPriceType.setVisibility(View.GONE);
            head.tvThanksMoneyTip.setVisibility(View.GONE);
        } else if ("3".equals(bean.getConsultPrice())) {
            head.tvConsultPrice.setText("处理中");

            head.tvConsultPrice.setVisibility(View.VISIBLE);
            head.tvPrice.setVisibility(View.GONE);
            head.tvPriceType.setVisibility(View.GONE);
            head.tvThanksMoneyTip.setVisibility(View.GONE);
        } else {
            head.tvConsultPrice.setVisibility(View.GONE);

            if ("1".equals(bean.getAbnormalType()) ) {
                head.tvPrice.setVisibility(View.GONE);
                head.tvPriceType.setVisibility(View.GONE);
            } else {
                head.tvPrice.setVisibility(View.VISIBLE);
                head.tvPriceType.setVisibility(View.VISIBLE);
            }
            // 感谢费不为0时展示
            if (!TextUtils.isEmpty(bean.getThanksAmount())) {
                head.tvThanksMoneyTip.setVisibility(
                        Double.parseDouble(bean.getThanksAmount()) != 0 ? View.VISIBLE : View.GONE);
            }else{
                head.tvThanksMoneyTip.setVisibility(View.GONE);
            }
        }

        // The label is set only for pay states 2 and 3; abnormal trips get the negotiated-price
        // label, all others the plain amount label.
        if ("2".equals(bean.getPayState()) || "3".equals(bean.getPayState())) {//支付状态
            if ("3".equals(bean.getAbnormalType())) {//异常趟数
                head.tvPriceType.setText("协商价:");
            } else {
                head.tvPriceType.setText("金额:");
            }
        }
        // Appends the yuan unit, so a price of 12.5 is shown as 12.5元.
        head.tvPrice.setText(bean.getPrice() + "元");

        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size; passing a null drawable clears the end icon.
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        head.siteName.setCompoundDrawables(null, null, drawable, null);
        // Empty or null times fall back to the no-record text, so both branches always overwrite
        // the label.
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            head.startTime.setText("装土时间:" + bean.getStartTime());
        } else {
            head.startTime.setText("装土时间:无记录");
        }
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            head.endTime.setText("倾倒时间:" + bean.getEndTime());
        } else {
            head.endTime.setText("倾倒时间:无记录");
        }

        // A new listener is set on every bind and captures this bean, so a recycled row opens the
        // screen for the trip it now shows.
        head.viewTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drops rapid repeated taps so the screen is not opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = null;
                // Children 1, 2 and 4 open the error screen, and 5 opens the car location screen
                // with the order id. Every other value, 3 and 6 included, opens the track screen.
                // Route ids are sent as strings by concatenating with an empty string.
                if ("1".equals(bean.getAbnormalTypeChild())||"2".equals(bean.getAbnormalTypeChild())||"4".equals(bean.getAbnormalTypeChild())) {
                    intent = new Intent(context, ErrorActivity.class);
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


    /**
     * This layout must contain every id bound in ViewHolder, or binding fails when a row is
     * created.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_today_route_detail_child;
    }


    /**
     * The fields are package-private so the binding class in this package can assign them.
     */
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


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
