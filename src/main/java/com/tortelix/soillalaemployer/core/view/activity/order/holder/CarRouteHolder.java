/*
 * Fills one route-record row from a TrackListBean.DataBean.ListBean. The list framework takes the
 * layout from getLayoutId, wraps the inflated view through getViewHolder, and calls
 * onBindViewHolder, which hands the cast bean to bindData. bindData first resets the views that
 * its branches toggle. It then fills in the plate number, project, site and the two times, picks a
 * site icon, and shows an abnormal-type hint. Finally it sets the payment status and amount from
 * the abnormal type, state and pay state. Tapping view-track on a normal record, or the row on an
 * abnormal one, opens TravelingTrackActivity or ErrorActivity with the route id as a string extra.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TrackListBean;
import com.tortelix.soillalaemployer.core.view.activity.ErrorActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.TravelingTrackActivity;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class CarRouteHolder extends BaseItemHolder {

    public CarRouteHolder(Context context) {
        super(context);
    }

    public CarRouteHolder.ViewHolder createViewHolder(View view) {
        return new CarRouteHolder.ViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        // A cast failure here means an item of another bean type was routed to this holder.
        bindData((CarRouteHolder.ViewHolder) holder, (TrackListBean.DataBean.ListBean) o);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_route_record;
    }

    @Override
    public BaseHolder getViewHolder(View view) {
        return createViewHolder(view);
    }

    protected void bindData(@NonNull CarRouteHolder.ViewHolder holder, @NonNull final TrackListBean.DataBean.ListBean bean) {

        int state = bean.getState();
        int payState = bean.getPayState();
        // The amount is turned into text once here. The money labels and the zero test in the
        // abnormal branch use this string.
        String factAmount = ClickUtils.nullToEmpty("" + bean.getFactAmount());
        holder.carNum.setText(bean.getMachineCardNo());
        // Holder views are reused across rows, so everything the branches below may show or hide
        // is reset first. Without this reset, a reused row could keep another record's hint,
        // button, status label or thanks tip.
        holder.confirmArrive.setVisibility(View.GONE);
        holder.exceptionHint.setVisibility(View.GONE);
        holder.viewTrack.setVisibility(View.GONE);
        holder.applying.setVisibility(View.GONE);
        holder.moneyLl.setVisibility(View.VISIBLE);
        holder.tvThanksTip.setVisibility(View.GONE);
        // The hint color is reset for the same reason before an abnormal-type hint may be shown.
        holder.exceptionHint.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8380));
        // A missing start or end time shows a no-record label instead of an empty value. The same
        // two times later decide whether a track can be opened.
        if (!TextUtils.isEmpty(bean.getStartTime()))
            holder.startTime.setText("装土时间:" + bean.getStartTime());
        else
            holder.startTime.setText("装土时间:无记录");

        holder.projectName.setText(bean.getProjectName());
        if (!TextUtils.isEmpty(bean.getEndTime()))
            holder.endTime.setText("倾倒时间:" + bean.getEndTime());
        else
            holder.endTime.setText("倾倒时间:无记录");
        holder.siteName.setText(bean.getSiteName());

        // Stays null for a null site type or any value outside 1 to 3, so the setCompoundDrawables
        // call below clears any icon left from a previous row.
        Drawable drawable = null;
        if (null != bean && null != bean.getWithOrWithoutSite()) {
            switch (bean.getWithOrWithoutSite()) {
                case 1:// 有场地
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_site);
                    break;
                case 2:// 消纳场
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_recycle_port);
                    break;
                case 3:// 回填场
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_back_port);
                    break;
                default:
                    break;
            }
            if (drawable != null) {
                // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized
                // to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                        .getMinimumHeight());
            }
        }
        holder.siteName.setCompoundDrawables(null, null, drawable, null);

        // Abnormal types 1 to 4 each show a fixed hint. Type 0 or any other value leaves the hint
        // hidden from the reset above.
        if (bean.getAbnormalType() == 1) {
            holder.exceptionHint.setVisibility(View.VISIBLE);
            holder.exceptionHint.setText("施工地未打卡");
        } else if (bean.getAbnormalType() == 2) {
            holder.exceptionHint.setVisibility(View.VISIBLE);
            holder.exceptionHint.setText("消纳场未打卡");
        } else if (bean.getAbnormalType() == 3) {
            holder.exceptionHint.setVisibility(View.VISIBLE);
            holder.exceptionHint.setText("公里数异常");
        } else if (bean.getAbnormalType() != 0 && bean.getAbnormalType() == 4) {
            holder.exceptionHint.setVisibility(View.VISIBLE);
            holder.exceptionHint.setText("消纳场超时未打卡");
        }

        // The track button appears only for a normal record (type 0) that has both times;
        // otherwise it stays hidden from the reset.
        if (bean.getAbnormalType() == 0 && !TextUtils.isEmpty(bean.getStartTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
            holder.viewTrack.setVisibility(View.VISIBLE);
            holder.viewTrack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // startTrackActivity checks both times again before launching.
                    startTrackActivity(bean);
                }
            });
        }


        // Normal records show the plain amount with its pay status. Abnormal records go through
        // the state and negotiated-price logic in the else branch.
        if (bean.getAbnormalType() == 0) {
            // Pay states 2 and 3 both count as paid, and 1 as unpaid. Any other value blanks the
            // status, label and amount while the amount row stays visible.
            if (payState == 2 || payState == 3) {
                holder.statue.setText("已支付");
                holder.moneyHint.setText("金额:");
                holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                holder.money.setText("" + factAmount + "元");
            } else if (payState == 1) {
                holder.statue.setText("未支付");
                holder.moneyHint.setText("金额:");
                holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9402));
                holder.money.setText("" + factAmount + "元");
            } else {
                holder.statue.setText("");
                holder.moneyHint.setText("");
                holder.money.setText("");
            }
        } else {
            // State 4 (not yet handled) and state 5 (being handled) show the abnormal status with
            // an applying label and hide the amount row.
            if (state == 4) {
                holder.statue.setText("异常");
                holder.applying.setVisibility(View.VISIBLE);
                holder.applying.setText("未处理");
                holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8380));
                holder.moneyLl.setVisibility(View.GONE);
            } else if (state == 5) {
                holder.statue.setText("异常");
                holder.applying.setVisibility(View.VISIBLE);
                holder.applying.setText("处理中");
                holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff8380));
                holder.moneyLl.setVisibility(View.GONE);
            } else if ((TextUtils.isEmpty(bean.getThanksAmountStr()) || Double.parseDouble(bean.getThanksAmountStr()) == 0) && Double.parseDouble(factAmount) == 0) {
                holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9402));
                holder.statue.setText("协商金额为0元，仅做记账处理");
                holder.moneyLl.setVisibility(View.GONE);
            } else {
                // Here paid means pay state 2 or 3, and every other pay state, including 0, reads
                // as unpaid, unlike the normal branch above.
                if (payState == 2 || payState == 3) {
                    holder.statue.setText("已支付");
                    holder.moneyHint.setText("协商价:");
                    holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                } else {
                    holder.statue.setText("未支付");
                    holder.moneyHint.setText("协商价:");
                    holder.statue.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff9402));
                }
                // An empty or zero thanks amount shows the amount alone; otherwise the tip is
                // shown and the two amounts are added.
                if (TextUtils.isEmpty(bean.getThanksAmountStr()) || Double.parseDouble(bean.getThanksAmountStr()) == 0) {
                    holder.tvThanksTip.setVisibility(View.GONE);
                    holder.money.setText("" + factAmount + "元");
                } else {
                    holder.tvThanksTip.setVisibility(View.VISIBLE);
                    // Each BigDecimal holds the exact binary value of its double, so the sum is
                    // only as exact as those doubles.
                    double sum = new BigDecimal(Double.valueOf(factAmount)).add(new BigDecimal(Double.valueOf(bean.getThanksAmountStr()))).doubleValue();
                    // The pattern rounds to two places and keeps at least one integer digit; for
                    // example, 80 + 0.5 gives "80.50".
                    String highPrice = new DecimalFormat("#0.00").format(sum);
                    holder.money.setText("" + highPrice + "元");
                }
            }
        }
        // This runs after every branch above. So whenever the thanks amount is non-empty and
        // non-zero, it shows the tip and replaces the money text with the sum formatted to two
        // decimals, for example 120 + 15.5 gives "135.50元".
        if (!TextUtils.isEmpty(bean.getThanksAmountStr()) && Double.valueOf(bean.getThanksAmountStr()) != 0.0) {
            holder.tvThanksTip.setVisibility(View.VISIBLE);
            double sum = new BigDecimal(Double.valueOf(bean.getFactAmount())).add(new BigDecimal(Double.valueOf(bean.getThanksAmountStr()))).doubleValue();
            holder.money.setText(new DecimalFormat("#0.00").format(sum) + "元");
        } else {
            holder.tvThanksTip.setVisibility(View.GONE);
        }

        // The listener is attached again on every bind, so it always refers to this row's bean.
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Row taps on normal records do nothing; those records reach their track through
                // the view-track button instead.
                if (bean.getAbnormalType() == 0) {
                    return;
                }
                // An abnormal record with both times goes to the track screen, and one missing
                // either time goes to the error screen. Both screens receive the route id as a
                // string under "routeId".
                if (!TextUtils.isEmpty(bean.getStartTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
                    Intent intent = new Intent(mContext, TravelingTrackActivity.class);
                    intent.putExtra("routeId", "" + bean.getRouteId());
                    mContext.startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, ErrorActivity.class);
                    intent.putExtra("routeId", "" + bean.getRouteId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    /**
     * ButterKnife.bind fills these fields in the constructor. Every field must keep a type
     * compatible with its view in item_route_record.
     */
    static class ViewHolder extends BaseHolder {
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
        @BindView(R.id.line)
        View line;
        @BindView(R.id.statue_hint)
        TextView statueHint;
        @BindView(R.id.statue)
        TextView statue;
        @BindView(R.id.money_hint)
        TextView moneyHint;
        @BindView(R.id.money)
        TextView money;
        @BindView(R.id.driver_name)
        TextView driverName;
        @BindView(R.id.money_ll)
        LinearLayout moneyLl;
        @BindView(R.id.applying)
        TextView applying;
        @BindView(R.id.root_rl)
        RelativeLayout rootRl;
        @BindView(R.id.tv_thanks_money_tip)
        AppCompatTextView tvThanksTip;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Does nothing when either time is empty, so a tap cannot open a track unless both times were
     * recorded.
     */
    private void startTrackActivity(TrackListBean.DataBean.ListBean bean) {
        if (!TextUtils.isEmpty(bean.getStartTime()) && !TextUtils.isEmpty(bean.getEndTime())) {
            Intent intent = new Intent(mContext, TravelingTrackActivity.class);
            intent.putExtra("routeId", "" + bean.getRouteId());
            mContext.startActivity(intent);
        }
    }


}
