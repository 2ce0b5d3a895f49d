/*
 * Fills one row of an order list from a NewOrderInfor.DataBean.QueryResultBean and wires up the
 * row's taps. onCreateViewHolder wraps an inflated item_order layout in a ViewHolder, whose
 * constructor binds all its views through ButterKnife. onBindViewHolder then casts the holder and
 * the item and passes them to bindOrder. bindOrder first hides or resets the views a previous
 * order may have changed, then decides what to show from orderState (1, 2 or 3), payFlag,
 * stopWorkState, orderFlag, continueCarFlag, orderType and reserveFlag. Finally it attaches click
 * handlers that open order screens or call the two optional listeners stored on this item holder.
 */
package com.tortelix.soillalaemployer.core.view.fragment.order.holder;

import android.annotation.SuppressLint;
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
import com.tortelix.soillalaemployer.core.data.bean.NewOrderInfor;
import com.tortelix.soillalaemployer.core.view.activity.order.DriverListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ExceptionHandlingActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.PayRouteActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.OrderListSiteListAdapter;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import java.util.List;

public class OrderItemHolder extends BaseItemHolder {

    /**
     * The context given to the constructor, used for most activity launches, drawables and colors
     * below; several lambdas launch through mContext instead.
     */
    private Context context;
    /**
     * Optional. While it is null, tapping publish again does nothing beyond the fast-click check.
     */
    private OnPublishAgainListener publishListener;
    /**
     * Package-visible and set through setActionListener. Null means taps on stop-call-car and
     * stop-project are ignored.
     */
    OnStopActionListener actionListener;


    /**
     * Goes through createViewHolder, which is public and not final, so that is the one place to
     * change the holder type.
     */
    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public OrderItemHolder(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The casts assume this item holder receives only QueryResultBean items and its own
     * ViewHolder; any other pair throws ClassCastException here.
     */
    @Override
    @SuppressLint({"WrongConstant", "DefaultLocale", "SetTextI18n"})
    protected void onBindViewHolder(@android.support.annotation.NonNull RecyclerView.ViewHolder holder, @android.support.annotation.NonNull Object o) {

        bindOrder((OrderItemHolder.ViewHolder) holder, (NewOrderInfor.DataBean.QueryResultBean) o);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * A null order returns before any view is touched, so the row keeps showing whatever it was
     * last bound to.
     */
    @SuppressLint({"WrongConstant", "DefaultLocale", "SetTextI18n"})
    protected void bindOrder(@NonNull ViewHolder holder, @NonNull NewOrderInfor.DataBean.QueryResultBean order) {
        if (order == null){
            return;
        }
        // Shows received over estimated machines: 3 received of 5 estimated gives "3/5". State 3
        // below replaces this with total over estimated.
        holder.carInfor.setText(order.getReceivedMachineCount() + "/" + order.getEstimateMachineCount());
        holder.time.setText(order.getStartDate() + " 至 " + order.getEndDate());
        holder.orderId.setText(String.valueOf(order.getOrderId()));
        holder.startAddress.setText(order.getProjectName());
        // Holders are recycled between orders, so every view that some branch below shows is first
        // returned to a default here. Without this, a badge or hint from the previous order would
        // stay visible. The reset does not restore cancelStatue's text, background or color, so
        // each branch that shows it sets all three itself.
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
        holder.tvCheckTakeCarList.setVisibility(View.GONE);
        holder.callCarStop.setVisibility(View.GONE);
        holder.toConfirm.setVisibility(View.GONE);
        holder.tvOldOrderHint.setVisibility(View.GONE);
        holder.llStopProject.setVisibility(View.GONE);
        holder.rlCheckTakeCarList.setVisibility(View.GONE);
        // Drops the driver-list tap handler from the previous bind. It is attached again only when
        // the order reaches the orderType branch below.
        holder.rlCheckTakeCarList.setOnClickListener(null);
        holder.lineViewEnd.setVisibility(View.VISIBLE);
        holder.llWaitFreightDetail.setVisibility(View.VISIBLE);
        holder.llWaitRouteDetail.setVisibility(View.VISIBLE);
        holder.llWaitFreightRouteDetail.setVisibility(View.VISIBLE);
        // Both values are strings shown as they come from the bean; state 3 later parses the same
        // strings as numbers.
        holder.tvRouteNum.setText(order.getAbnormalRouteUnpaidCount());
        holder.tvFreightNum.setText(order.getPayAmount());
        List<NewOrderInfor.DataBean.QueryResultBean.SiteInfoVoListBean> siteInfoVoList = order.getSiteInfoVoList();
        // A new adapter, sized by the site count, is built on every bind. With a null or empty
        // list the site list is hidden, and its previous adapter stays attached but invisible.
        if (siteInfoVoList != null && siteInfoVoList.size() > 0) {
            OrderListSiteListAdapter siteListAdapter = new OrderListSiteListAdapter(context, siteInfoVoList.size());
            siteListAdapter.setNewData(siteInfoVoList);
            holder.rvOrderSiteList.setAdapter(siteListAdapter);
            holder.rvOrderSiteList.setVisibility(View.VISIBLE);
        } else {
            holder.rvOrderSiteList.setVisibility(View.GONE);
        }


        // In state 2 the badge is stopStatue plus the stop-project bar when stopWorkState is 1,
        // and orderStatue otherwise. payFlag 1 also shows the wait-pay badge and, when payAmount
        // is non-empty, the amount with its hint.
        if (2 == order.getOrderState()) {
            if (1 == order.getPayFlag()) {
                if (1 == order.getStopWorkState()) {
                    holder.stopStatue.setVisibility(View.VISIBLE);
                    holder.llStopProject.setVisibility(View.VISIBLE);
                } else {
                    holder.orderStatue.setVisibility(View.VISIBLE);
                }
                holder.waitPayStatue.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(order.getPayAmount())) {
                    holder.waitPay.setVisibility(View.GONE);
                    holder.moneyHint.setVisibility(View.GONE);
                } else {
                    holder.moneyHint.setVisibility(View.VISIBLE);
                    holder.waitPay.setVisibility(View.VISIBLE);
                    holder.waitPay.setText(order.getPayAmount());
                }
            } else {
                if (order.getStopWorkState() == 1){
                    holder.stopStatue.setVisibility(View.VISIBLE);
                    holder.llStopProject.setVisibility(View.VISIBLE);
                }else {
                    holder.orderStatue.setVisibility(View.VISIBLE);
                }
            }
            // orderFlag 2 marks an old order. The hint is shown, orderStatue is forced visible
            // even next to stopStatue, and the call-car bars below are skipped, so they stay
            // hidden from the reset.
            if (order.getOrderFlag() == 2) {
                //老订单提示
                holder.tvOldOrderHint.setVisibility(View.VISIBLE);
                holder.orderStatue.setVisibility(View.VISIBLE);
            } else {
                holder.lineViewEnd.setVisibility(View.VISIBLE);
                // continueCarFlag 1 means calling is still open. Otherwise the resume-calling bar
                // (继续要车) is shown unless work is already stopped.
                if (order.getContinueCarFlag() == 1) {
                    // While calling is open, the driver-list bar and hint appear only if work is
                    // not stopped; the hint text and icon are chosen next.
                    if (order.getStopWorkState() == 1) {
                        holder.rlCheckTakeCarList.setVisibility(View.GONE);
                    } else {
                        holder.rlCheckTakeCarList.setVisibility(View.VISIBLE);
                        holder.callCarHint.setVisibility(View.VISIBLE);
                    }
                    // An empty orderType leaves the hint with the text and icon it last had and
                    // the driver-list bar with no tap handler. Values other than "1" and "2" set
                    // no hint text but still attach the handler.
                    if (!TextUtils.isEmpty(order.getOrderType())) {
                        //预约
                        if (order.getOrderType().equals("1")) {
                            // With reserveFlag 2 and, for example, 2 received cars, the hint reads
                            // "已成功为您叫到2辆车," and the driver-list link shows; with none received,
                            // the reservation count is shown instead. Any other reserveFlag shows
                            // the reservation count when it is above 0, and otherwise the car icon
                            // with a waiting message.
                            if (order.getReserveFlag() == 2) {
                                // Passing nulls to setCompoundDrawables removes an icon that a
                                // recycled row may still carry.
                                holder.callCarHint.setCompoundDrawables(null,null,null,null);
                                if (order.getReceivedMachineCount() > 0) {
                                    holder.tvCheckTakeCarList.setVisibility(View.VISIBLE);
                                    String hint = String.format("已成功为您叫到%d辆车,", order.getReceivedMachineCount());
                                    holder.callCarHint.setText(hint);
                                } else {
                                    String hint = String.format("已有%d辆车预约订单，系统正在为您匹配中…", order.getReservationMachineCount());
                                    holder.callCarHint.setText(hint);
                                }
                            } else {
                                if (order.getReservationMachineCount() > 0) {
                                    holder.callCarHint.setCompoundDrawables(null,null,null,null);
                                    String s = "已有" + order.getReservationMachineCount() + "辆车预约订单…";
                                    holder.callCarHint.setText(s);
                                } else {

                                    Drawable right = mContext.getDrawable(R.mipmap.order_car);
                                    // The drawable is passed as the first argument, so the car
                                    // icon is drawn at the left of the hint text.
                                    holder.callCarHint.setCompoundDrawablesWithIntrinsicBounds(right,null,null,null);
                                    String s = "正在为您预约车辆…";
                                    holder.callCarHint.setText(s);
                                }
                            }
                        } else if (order.getOrderType().equals("2")) {
                            // For orderType "2", no received cars gives the car icon and a calling
                            // message. Otherwise the driver-list link shows, and the text is
                            // "车辆已叫满," when received equals estimated (for example 5 of 5), or the
                            // received count when it does not (for example 3 of 5).
                            if (order.getReceivedMachineCount() == 0) {

                                Drawable right = mContext.getDrawable(R.mipmap.order_car);
                                holder.callCarHint.setCompoundDrawablesWithIntrinsicBounds(right,null,null,null);
                                holder.callCarHint.setText("正在为您叫车中…");
                            } else {
                                holder.tvCheckTakeCarList.setVisibility(View.VISIBLE);
                                holder.callCarHint.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
                                if (order.getReceivedMachineCount() == order.getEstimateMachineCount()) {
                                    holder.callCarHint.setText("车辆已叫满,");
                                } else {
                                    String hint = String.format("已成功为您叫到%d辆车,", order.getReceivedMachineCount());
                                    holder.callCarHint.setText(hint);
                                }
                            }
                        }
                        // The handler captures this bind's order and is replaced on each bind.
                        // ClickUtils.isFastClick drops a tap that comes too soon after the
                        // previous one.
                        holder.rlCheckTakeCarList.setOnClickListener(view -> {
                            if (ClickUtils.isFastClick()) {
                                return;
                            }
                            Intent intent = new Intent(mContext, DriverListActivity.class);
                            intent.putExtra(DriverListActivity.ORDER_TYPE_KEY, DriverListActivity.TYPE_COMPLETED);
                            intent.putExtra("orderId", order.getOrderId());
                            mContext.startActivity(intent);
                        });
                    }
                } else {
                    // While calling is closed, the resume-calling bar appears only for orders that
                    // are not stopped, and the driver-list bar is hidden in both cases.
                    if (order.getStopWorkState() != 1) {
                        holder.callCarStop.setVisibility(View.VISIBLE);
                    }
                    holder.rlCheckTakeCarList.setVisibility(View.GONE);
                }
            }
        } else if (3 == order.getOrderState()) {
            // State 3 counts all machines, total over estimated.
            holder.carInfor.setText(order.getTotalMachineCount() + "/" + order.getEstimateMachineCount());
            // payAmount must be empty or numeric here. For example, "0" or "0.00" hides the
            // freight row, while "12.5" shows it.
            if (!TextUtils.isEmpty(order.getPayAmount()) && Double.parseDouble(order.getPayAmount()) != 0) {
                holder.llWaitFreightDetail.setVisibility(View.VISIBLE);
            } else {
                holder.llWaitFreightDetail.setVisibility(View.GONE);
            }

            // The unpaid abnormal-route count must be empty or an integer: "0" hides the route row
            // and "2" shows it.
            if (!TextUtils.isEmpty(order.getAbnormalRouteUnpaidCount()) && Integer.parseInt(order.getAbnormalRouteUnpaidCount()) != 0) {
                holder.llWaitRouteDetail.setVisibility(View.VISIBLE);
            } else {
                holder.llWaitRouteDetail.setVisibility(View.GONE);
            }
            // The end divider is hidden either way. payFlag 1 shows the finished and wait-pay
            // badges. Otherwise the cancel badge is reused with the finished text, a blue
            // background and white text.
            if (1 == order.getPayFlag()) {
                holder.lineViewEnd.setVisibility(View.GONE);
                holder.finishStatue.setVisibility(View.VISIBLE);
                holder.waitPayStatue.setVisibility(View.VISIBLE);

            } else {
                holder.lineViewEnd.setVisibility(View.GONE);
                holder.cancelStatue.setVisibility(View.VISIBLE);
                holder.cancelStatue.setText("已完工");
                holder.cancelStatue.setBackground(context.getDrawable(R.drawable.shape_55b6ff_26));
                holder.cancelStatue.setTextColor(ContextCompat.getColor(context,R.color.white));
            }
            // Follows the same amount rule as state 2: an empty payAmount hides both the amount
            // and its hint.
            if (TextUtils.isEmpty(order.getPayAmount())) {
                holder.waitPay.setVisibility(View.GONE);
                holder.moneyHint.setVisibility(View.GONE);
            } else {
                holder.moneyHint.setVisibility(View.VISIBLE);
                holder.waitPay.setVisibility(View.VISIBLE);
                holder.waitPay.setText(order.getPayAmount());
            }
        } else if (order.getOrderState() == 1) {
            //已取消
            holder.lineViewEnd.setVisibility(View.GONE);
            // Styles the shared cancel badge grey and hides the freight and route rows for
            // cancelled orders. Any other state keeps only the defaults set at the top.
            holder.cancelStatue.setVisibility(View.VISIBLE);
            holder.llWaitFreightRouteDetail.setVisibility(View.GONE);
            holder.cancelStatue.setText("已取消");
            holder.cancelStatue.setBackground(context.getDrawable(R.drawable.shape_d8d8d8_43));
            holder.cancelStatue.setTextColor(ContextCompat.getColor(context,R.color.color_999999));

        }
        // Employer sessions never see the freight and route rows, whatever the state branch chose.
        if (AppSession.sessionState == AppSession.roleEmployer){
            holder.llWaitFreightRouteDetail.setVisibility(View.GONE);
        }

        // The handlers below are set on every bind and capture the current order, so a tap always
        // acts on the order the row now shows.
        holder.publishAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())
                    return;
                if (publishListener != null) {
                    publishListener.onPublishAgain(order.getOrderId());
                }
            }
        });

        holder.toConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())
                    return;
                Intent intent = new Intent(context, OrderOnDetailActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                context.startActivity(intent);
            }
        });
        // In-progress orders (state 2) open OrderOnDetailActivity; every other state opens
        // OrderDetailActivity.
        holder.rootLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick())
                    return;
                Intent intent;
                if (2 == order.getOrderState()) {
                    intent = new Intent(context, OrderOnDetailActivity.class);
                } else {
                    intent = new Intent(context, OrderDetailActivity.class);
                }
                intent.putExtra("orderId", order.getOrderId());
                context.startActivity(intent);
            }
        });

        //停工通知接口
        holder.stopCallCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;
                if (actionListener != null) {
                    // The numeric order id is turned into a string before it is passed to the
                    // listener.
                    actionListener.onStopCallCar(order.getOrderId() + "");
                }
            }
        });

        holder.tvStopProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick())
                    return;
                if (actionListener != null) {
                    actionListener.onStopProject(order.getProjectId() );
                }
            }
        });
        // Unlike the other taps, these two rows launch their activities without the
        // ClickUtils.isFastClick check.
        holder.llWaitFreightDetail.setOnClickListener(v->{
                Intent intent = new Intent(mContext, PayRouteActivity.class);
                intent.putExtra("orderId", order.getOrderId());
                mContext.startActivity(intent);
        });
        holder.llWaitRouteDetail.setOnClickListener(v->{
            Intent intent = new Intent(mContext, ExceptionHandlingActivity.class);
            intent.putExtra("orderId", order.getOrderId());
            mContext.startActivity(intent);
        });
        // Everything below runs only for sessions whose role is not employer, so this method never
        // changes the pay button's visibility for employers. A payFlag other than 0 or 1 also
        // leaves it unchanged.
        if (AppSession.sessionState == AppSession.roleEmployer) return;
        if (order.getPayFlag() == 0) {
            holder.toPay.setVisibility(View.GONE);
        } else if (1 == order.getPayFlag()) {
            holder.toPay.setVisibility(View.VISIBLE);
            holder.toPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick())
                        return;
                    Intent intent = new Intent(context, PayRouteActivity.class);
                    intent.putExtra("orderId", order.getOrderId());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Replaces any earlier listener. Rows already bound pick up the new one too, because the
     * handlers read this field when tapped.
     */
    public void setPublishListener(OnPublishAgainListener publishListener) {
        this.publishListener = publishListener;
    }

    /**
     * Replaces any earlier listener. The handlers read the field when tapped, so already bound
     * rows use the new one.
     */
    public void setActionListener(OnStopActionListener actionListener) {
        this.actionListener = actionListener;
    }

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
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.time_ll)
        RelativeLayout timeLl;
        @BindView(R.id.start_address)
        TextView startAddress;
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
        @BindView(R.id.line_view_end)
        View lineViewEnd;
        /**
         * Bound to call_car_hint_ll. This is the bar shown when calling is closed, not the
         * stopCallCar button.
         */
        @BindView(R.id.call_car_hint_ll)
        LinearLayout callCarStop;
        @BindView(R.id.stop_call_car)
        TextView stopCallCar;
        @BindView(R.id.to_confirm)
        TextView toConfirm;
        @BindView(R.id.tv_check_take_car_list)
        AppCompatTextView tvCheckTakeCarList;
        @BindView(R.id.rl_check_take_car_list)
        RelativeLayout rlCheckTakeCarList;
        @BindView(R.id.rv_order_list_site_list)
        RecyclerView rvOrderSiteList;
        @BindView(R.id.tv_order_list_wait_route)
        TextView tvRouteNum;
        @BindView(R.id.tv_order_list_wait_freight)
        TextView tvFreightNum;
        @BindView(R.id.ll_wait_freight_detail)
        LinearLayout llWaitFreightDetail;
        @BindView(R.id.ll_wait_route_detail)
        LinearLayout llWaitRouteDetail;
        @BindView(R.id.ll_wait_freight_route_detail)
        LinearLayout llWaitFreightRouteDetail;
        @BindView(R.id.ll_stop_project_item_order)
        LinearLayout llStopProject;
        @BindView(R.id.tv_stop_project_item_order)
        TextView tvStopProject;
        @BindView(R.id.tv_old_order_hint)
        AppCompatTextView tvOldOrderHint;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the numeric order id when publish again is tapped.
     */
    public interface OnPublishAgainListener {
        void onPublishAgain(long orderId);
    }

    /**
     * onStopProject receives the project id from the stop-project bar; onStopCallCar receives the
     * order id, as a string, from the stop-call-car button.
     */
    public interface OnStopActionListener {
        void onStopProject(String projectId);
        void onStopCallCar(String orderId);
    }


    /**
     * Names the layout for this item. It must contain every id the ViewHolder binds, because each
     * binding is required and throws if its view is missing.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_order;
    }
}
