/*
 * Fills one order row of the admin home list and wires its two click actions. onCreateViewHolder
 * makes a ViewHolder that binds its widgets at construction; onBindViewHolder casts and passes
 * both objects to bindQueryResult, which sets the texts through ViewUtils3.setTextSafe and
 * attaches fresh click listeners that capture the current order. Tapping the card opens the order
 * detail screen; tapping the pay button opens the loading-record screen after a confirmation
 * check.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.view.activity.order.LoadingRecordActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import www.linwg.org.lib.LCardView;

/**
 * Binds one order row of the admin home list, which is a QueryResultBean. onBindViewHolder casts
 * to that type and to this ViewHolder.
 */
public class AdminHomeListHolder extends BaseItemHolder {



    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder h, @NonNull Object d) {
        bindQueryResult((ViewHolder) h, (NewOrderInfor.DataBean.QueryResultBean) d);
    }

    @Override
    public BaseHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    public AdminHomeListHolder(Context context) {
        super(context);
    }

    /**
     * Returns the concrete ViewHolder type so bindQueryResult can use its fields without casting.
     */
    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    protected void bindQueryResult(@NonNull ViewHolder holder, @NonNull final NewOrderInfor.DataBean.QueryResultBean queryResult) {
        // Order type "1" or an empty type shows the first icon and "2" the second; any other value
        // leaves whatever icon the recycled row already had.
        if (!TextUtils.isEmpty(queryResult.getOrderType())) {
            if (queryResult.getOrderType().equals("1")) {
                holder.orderTypeIv.setImageResource(R.mipmap.order_type_1);
            } else if (queryResult.getOrderType().equals("2")) {
                holder.orderTypeIv.setImageResource(R.mipmap.order_type_2);
            }
        } else {
            holder.orderTypeIv.setImageResource(R.mipmap.order_type_1);
        }
        setText(holder.orderId,"订单号:" + queryResult.getOrderId());
        //时间
        setText(holder.time,queryResult.getStartDate());
        setText(holder.endAddress, queryResult.getSiteName());
        setText(holder.projectNameTv, queryResult.getProjectName());
        // Trip and vehicle counts are joined as text; for example, estimate 5 and complete 3 give
        // "5趟" and "5/3趟".
        setText(holder.typeTv1, queryResult.getEstimateTransportTimes() + "趟");
        setText(holder.typeTv2, queryResult.getEstimateTransportTimes() + "/" + queryResult.getCompleteTransportTimes() + "趟");
        setText(holder.typeTv3, queryResult.getTodayMachineCount() + "车");
        setText(holder.typeTv4, queryResult.getTodayMachineCount() + "/" + queryResult.getTodayCompleteTransportTimes() + "车");
        // When ClickUtils.nullToEmpty yields empty text for the total, the fixed "¥0.00" is shown instead.
        if (!TextUtils.isEmpty(ClickUtils.nullToEmpty(queryResult.getTotalMoney()))) {
            setText(holder.orderAmountTv,"¥" + ClickUtils.nullToEmpty(queryResult.getTotalMoney()));
        } else {
            setText(holder.orderAmountTv,"¥0.00");
        }
        //--- 放款标示
        if (queryResult.getPayFlag() == 0) {

            holder.statueRl.setVisibility(View.GONE);
        } else if (queryResult.getPayFlag() == 1) {

            holder.statueRl.setVisibility(View.VISIBLE);
        }
        // The check runs on ClickUtils.nullToEmpty of the pay amount, but the raw getPayAmount text is displayed.
        // Empty text shows "0".
        if (!TextUtils.isEmpty(ClickUtils.nullToEmpty(queryResult.getPayAmount()))) {
            setText(holder.waitPay,queryResult.getPayAmount());
        } else {
            setText(holder.waitPay,"0");
        }
        // Each bind replaces the listener, so the click always uses the order shown in this row;
        // rapid repeat taps are dropped.
        holder.actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //跳转到订单详情
                Intent intent = new Intent(mContext, OrderOnDetailActivity.class);
                intent.putExtra("orderId", queryResult.getOrderId());
                mContext.startActivity(intent);
            }
        });
        holder.toPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons check ClickUtils.isFastClick before doing anything else.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // The loading-record screen opens only when ViewUtils3.checkConfirm(mContext) passes.
                if(!ViewUtils3.checkConfirm(mContext)){
                    return;
                }
                //去装卸车记录
                Intent intent = new Intent(mContext, LoadingRecordActivity.class);
                // Start and end dates are reformatted with DateUtils.formatDate before being
                // passed on.
                intent.putExtra("startDate", DateUtils.formatDate(queryResult.getStartDate()));
                intent.putExtra("endDate", DateUtils.formatDate(queryResult.getEndDate()));
                intent.putExtra("orderId", queryResult.getOrderId());
                // The flag extra is 0 for order state 2, and 1 for state 3 when payFlag is 0; in
                // any other case no flag is added, so the receiving screen gets only orderId and
                // the dates.
                if (queryResult.getOrderState() == 2) {
                    intent.putExtra("flag", 0);
                }else if(queryResult.getOrderState() == 3 && queryResult.getPayFlag()==0) {
                    intent.putExtra("flag", 1);
                }
                mContext.startActivity(intent);
            }
        });

    }

    /**
     * An inner class, so each instance holds a reference to the enclosing AdminHomeListHolder;
     * ButterKnife.bind fills its fields in the constructor.
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.order_type_iv)
        ImageView orderTypeIv;
        @BindView(R.id.order_id)
        TextView orderId;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.end_address)
        TextView endAddress;
        @BindView(R.id.project_name_tv)
        TextView projectNameTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.type_tv1)
        TextView typeTv1;
        @BindView(R.id.type_tv2)
        TextView typeTv2;
        @BindView(R.id.type_tv3)
        TextView typeTv3;
        @BindView(R.id.type_tv4)
        TextView typeTv4;
        @BindView(R.id.to_pay)
        TextView toPay;
        @BindView(R.id.wait_pay)
        TextView waitPay;
        @BindView(R.id.statue_rl)
        RelativeLayout statueRl;
        @BindView(R.id.action_view)
        LCardView actionView;
        @BindView(R.id.order_amount_tv)
        TextView orderAmountTv;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    @Override
    public int getLayoutId() {
        // The item layout must provide every id bound in ViewHolder, including the LCardView used
        // as the click target.
        return R.layout.item_car_project;
    }

    /**
     * All row texts go through ViewUtils3.setTextSafe rather than TextView.setText.
     */
    private void setText(TextView tv, String b) {
        ViewUtils3.setTextSafe(tv,b);
    }
}
