/*
 * Binds one order record to a row of the item_order list layout and wires the row's taps. The list
 * base class calls createHolder to build a ViewHolder whose views are looked up by id, and
 * bindViewHolder for each item, which casts it to NewOrderInfor.DataBean.QueryResultBean and hands
 * it to bindOrder. bindOrder fills the text fields, hides every status view, and then shows only
 * those that the order state, pay flag and stop-work state call for. Taps on the row open
 * OrderDetailActivity; in non-employer sessions, orders with pay flag 1 also get a pay button that
 * opens LoadingRecordActivity.
 */
package com.tortelix.soillalaemployer.core.view.activity.order.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.view.activity.order.LoadingRecordActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderDetailActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class PayOrderListHolder extends BaseItemHolder {
    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object o) {
        // The casts assume this holder only receives ViewHolder instances and QueryResultBean
        // items; any other type throws ClassCastException here.
        bindOrder((ViewHolder) viewHolder, (NewOrderInfor.DataBean.QueryResultBean) o);
    }

    @Override
    public BaseHolder createHolder(View view) {
        // Delegates to createViewHolder, whose ViewHolder constructor binds all views immediately.
        return  createViewHolder(view);
    }

    public PayOrderListHolder(Context c) {
        super(c);
    }

    public ViewHolder createViewHolder(View convertView) {
        return new ViewHolder(convertView);
    }
    /**
     * orderState 1, 2 and 3 each have a branch, while 0 and any other value leave every status
     * view hidden; payFlag 1 adds payment badges; stopWorkState 1 shows the stop badge instead of
     * the ongoing one. Example: state 2, payFlag 1, stopWorkState 0, payAmount "120" shows
     * statueRl, orderStatue, waitPayStatue, moneyHint and waitPay reading "120".
     */
    protected void bindOrder(@NonNull  ViewHolder holder,@NonNull  final NewOrderInfor.DataBean.QueryResultBean order) {

        // Returns without touching any view, so a reused row keeps the previous order's content
        // when order is null.
        if (order == null)
            return;
        // Only types "1" and "2" set an image; other or empty types leave whatever image the
        // reused view already had.
        if (!TextUtils.isEmpty(order.getOrderType())) {
            if (order.getOrderType().equals("1"))
                holder.orderType.setImageResource(R.mipmap.order_type_1);
            else if (order.getOrderType().equals("2"))
                holder.orderType.setImageResource(R.mipmap.order_type_2);
        }

        // Shows received over estimated machine counts, e.g. 3 received of 5 gives "3/5"; the
        // state 3 branch replaces this with the total count.
        holder.carInfor.setText(order.getReceivedMachineCount() + "/" + order.getEstimateMachineCount());
        holder.time.setText(order.getStartDate());
        holder.orderId.setText("订单号" + order.getOrderId());
        holder.startAddress.setText(order.getProjectName());
        holder.endAddress.setText(order.getSiteName());
        // All status views are hidden before the state branches because a recycled row may still
        // show the badges of the order it displayed last.
        holder.statueRl.setVisibility(View.GONE);
        holder.finishStatue.setVisibility(View.GONE);
        holder.waitPayStatue.setVisibility(View.GONE);
        holder.orderStatue.setVisibility(View.GONE);
        holder.stopStatue.setVisibility(View.GONE);
        holder.cancelStatue.setVisibility(View.GONE);
        holder.waitPay.setVisibility(View.GONE);
        holder.moneyHint.setVisibility(View.GONE);
        holder.finishStatue.setText("已完工");
        holder.publishAgain.setVisibility(View.GONE);
        holder.callCarHint.setVisibility(View.GONE);
        if (order.getOrderState() != 0) {
            if (2 == order.getOrderState()) {
                holder.carInfor.setText(order.getReceivedMachineCount() + "/" + order.getEstimateMachineCount());
                //订单进行中状态下
                if (1 == order.getPayFlag()) {
                    holder.statueRl.setVisibility(View.VISIBLE);
                    if (1 == order.getStopWorkState()) {
                        holder.stopStatue.setVisibility(View.VISIBLE);
                    } else {
                        holder.orderStatue.setVisibility(View.VISIBLE);
                    }
                    holder.waitPayStatue.setVisibility(View.VISIBLE);
                    // An empty or null pay amount hides both the amount and its hint label.
                    if (TextUtils.isEmpty(order.getPayAmount())){
                        holder.waitPay.setVisibility(View.GONE);
                        holder.moneyHint.setVisibility(View.GONE);
                    }else {
                        holder.moneyHint.setVisibility(View.VISIBLE);
                        holder.waitPay.setVisibility(View.VISIBLE);
                        holder.waitPay.setText(order.getPayAmount());
                    }
                } else {
                    holder.statueRl.setVisibility(View.GONE);
                    //设置停工状态
                    //0：继续施工，1：停工
                    if (order.getStopWorkState() == 1) {
                        holder.stopStatue.setVisibility(View.VISIBLE);
                    } else {
                        holder.orderStatue.setVisibility(View.VISIBLE);
                    }
                }
            } else if (3 == order.getOrderState()) {
                // For state 3 the count uses totalMachineCount, e.g. total 4 of estimate 5 gives
                // "4/5".
                holder.carInfor.setText(order.getTotalMachineCount() + "/" + order.getEstimateMachineCount());
                // With payFlag 1 the finished and waiting-pay badges are shown; otherwise
                // cancelStatue is reused with the literal "已完工" text.
                if (1 == order.getPayFlag()) {
                    holder.statueRl.setVisibility(View.VISIBLE);
                    holder.finishStatue.setVisibility(View.VISIBLE);
                    holder.waitPayStatue.setVisibility(View.VISIBLE);
                } else {
                    holder.statueRl.setVisibility(View.VISIBLE);
                    holder.cancelStatue.setVisibility(View.VISIBLE);
                    holder.cancelStatue.setText("已完工");
                    // The session role decides which action view is touched: employer sessions
                    // hide applyStop, others show publishAgain.
                    if (AppSession.sessionState == AppSession.roleEmployer) {
                        holder.applyStop.setVisibility(View.GONE);
                    } else {
                        holder.publishAgain.setVisibility(View.VISIBLE);
                    }
                }
                // Unlike state 2, the amount here does not depend on payFlag; it shows whenever
                // payAmount is non-empty.
                if (TextUtils.isEmpty(order.getPayAmount())){
                    holder.waitPay.setVisibility(View.GONE);
                    holder.moneyHint.setVisibility(View.GONE);
                }else {
                    holder.moneyHint.setVisibility(View.VISIBLE);
                    holder.waitPay.setVisibility(View.VISIBLE);
                    holder.waitPay.setText(order.getPayAmount());
                }
            } else if (order.getOrderState() == 1) {
                //订单取消
                holder.statueRl.setVisibility(View.VISIBLE);
                holder.cancelStatue.setVisibility(View.VISIBLE);
                holder.cancelStatue.setText("已取消");
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    holder.applyStop.setVisibility(View.GONE);
                } else {
                    holder.publishAgain.setVisibility(View.VISIBLE);
                }
            }
        }
        holder.publishAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
            }
        });

        // Each bind replaces the listener, and the anonymous class captures this call's order, so
        // a tap opens OrderDetailActivity for the order currently shown, passing its id under
        // "orderId".
        holder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                    Intent intent = new Intent(context, OrderDetailActivity.class);
                    intent.putExtra("orderId", order.getOrderId());
                    context.startActivity(intent);

            }
        });

        // Employer sessions return here, so this call sets neither toPay's visibility nor its
        // listener.
        if (AppSession.sessionState == AppSession.roleEmployer){
            return;
        }
        // payFlag 0 hides the pay button and 1 shows it; any other value leaves toPay as it was.
        if (order.getPayFlag() == 0) {
            holder.toPay.setVisibility(View.GONE);
        } else if (1 == order.getPayFlag()) {//去支付
            holder.toPay.setVisibility(View.VISIBLE);
            holder.toPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) return;
                    // Continues only when ViewUtils3.checkConfirm returns true for this context.
                    if (!ViewUtils3.checkConfirm(context)) return;
                    Intent intent = new Intent(context, LoadingRecordActivity.class);
                    // Start and end dates pass through DateUtils.formatDate before going into the
                    // extras, along with the order id and isToPay set to true.
                    intent.putExtra("startDate", DateUtils.formatDate(order.getStartDate()));
                    intent.putExtra("endDate", DateUtils.formatDate(order.getEndDate()));
                    intent.putExtra("orderId", order.getOrderId());
                    intent.putExtra("isToPay", true);
                    // flag is 0 for state 2 and 1 for state 3; for any other state the extra is
                    // left out.
                    if (order.getOrderState() == 2) {
                        intent.putExtra("flag", 0);
                    }else if (order.getOrderState() == 3){
                        intent.putExtra("flag", 1);
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the row's views; the fields are package-private so the binding class in this package
     * can assign and clear them.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.order_id)
        TextView orderId;
        @BindView(R.id.order_statue)
        TextView orderStatue;
        @BindView(R.id.wait_pay_statue)
        TextView waitPayStatue;
        @BindView(R.id.finish_statue)
        TextView finishStatue;
        @BindView(R.id.stop_statue)
        TextView stopStatue;
        @BindView(R.id.cancel_statue)
        TextView cancelStatue;
        @BindView(R.id.order_type)
        ImageView orderType;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.time_ll)
        RelativeLayout timeLl;
        @BindView(R.id.start_address)
        TextView startAddress;
        @BindView(R.id.end_address)
        TextView endAddress;
        @BindView(R.id.wait_pay)
        TextView waitPay;
        @BindView(R.id.car_statue)
        TextView carStatue;
        @BindView(R.id.publish_again)
        TextView publishAgain;
        @BindView(R.id.apply_stop)
        TextView applyStop;
        @BindView(R.id.to_pay)
        TextView toPay;
        @BindView(R.id.car_infor)
        TextView carInfor;
        @BindView(R.id.statue_rl)
        RelativeLayout statueRl;
        @BindView(R.id.root_ll)
        LinearLayout rootLl;
        @BindView(R.id.money_hint)
        TextView moneyHint;
        @BindView(R.id.call_car_hint)
        TextView callCarHint;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }


    }

    @Override
    public int getLayoutId() {
        // The inflated row must contain every id bound above, or creating the holder throws.
        return R.layout.item_order;
    }
}
