/*
 * Renders one row of the home schedule list from a WaitPayListOrderBean.DataBean.ListBean. The
 * list framework inflates item_schedule_detail and calls onCreateViewHolder, which wraps the view
 * in ViewHolder; its constructor binds the widgets through Butterknife and saves the reminder text
 * the layout starts with. onBindViewHolder casts the row data and passes it to bindScheduleItem.
 * That method resets shared views, then picks texts, visibilities and a button action from the
 * item type (1 exit request, 2 exception, 3 pending freight, 4 exception payment, 5 surcharge).
 * Last, it adds any thanks amount to the shown payment. Button taps start activities through the
 * constructor's context, except for type 1, whose taps go to the listener given to setListener.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean;
import com.tortelix.soillalaemployer.core.view.activity.home.AbnormalPendingPaymentActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ApplyAdditionalListOnActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ExceptionHandlingActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.PayRouteActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.adapter.ScheduleListAdapter;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import java.math.BigDecimal;

public class ScheduleListerHolder extends BaseItemHolder {


    /**
     * Receives button taps for type-1 rows only. It may stay null, and then those taps do nothing.
     */
    private ScheduleListAdapter.ActionListener listener;

    /**
     * Both casts are unchecked: holder must come from createViewHolder and data must be a
     * ListBean, or a ClassCastException is thrown here.
     */
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        bindScheduleItem((ViewHolder) holder, (WaitPayListOrderBean.DataBean.ListBean) data);
    }

    @Override
    public BaseHolder onCreateViewHolder(View v) {
        return createViewHolder(v);
    }

    /**
     * Used to load the button background drawables and to start every activity a row opens.
     */
    private Context context;

    public ScheduleListerHolder(Context context) {
        super(context);
        this.context = context;

    }

    /**
     * The view passed in must contain every id that ViewHolder binds, or Butterknife throws during
     * construction.
     */
    public ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    /**
     * Holds the bound widgets of one row. Its field names and types must match what
     * ScheduleListerHolder$ViewHolder_ViewBinding assigns.
     */
    static class ViewHolder extends BaseHolder {
        @BindView(R.id.view_order_detail)
        TextView viewOrderDetail;
        @BindView(R.id.schedule_project_name_tv)
        TextView scheduleProjectNameTv;
        @BindView(R.id.schedule_project_type_tv)
        TextView scheduleProjectTypeTv;
        @BindView(R.id.schedule_total_route_tv)
         TextView scheduleTotalRouteTv;
        @BindView(R.id.ll_total_route)
        LinearLayout llTotalRoute;
        @BindView(R.id.schedule_pay_reminder_tv)
        TextView schedulePayReminderTv;
        @BindView(R.id.schedule_project_content_tv)
        TextView scheduleProjectContentTv;
        @BindView(R.id.schedule_pay_amount_tv)
        TextView schedulePayAmountTv;
        @BindView(R.id.schedule_amount_tv)
        TextView scheduleAmountTv;
        @BindView(R.id.schedule_project_time_tv)
        TextView scheduleProjectTimeTv;
        @BindView(R.id.schedule_project_but_tv)
        TextView scheduleProjectButTv;
        @BindView(R.id.item_root_ll)
        LinearLayout itemRootLl;
        @BindView(R.id.tv_thanks_money_tip)
        AppCompatTextView tvThanksTip;
        /**
         * Reminder text as inflated from the layout. A type-5 bind overwrites the reminder view on
         * a recycled holder, so type 3 restores this saved value.
         */
        CharSequence payReminderDefault;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Must follow ButterKnife.bind, because schedulePayReminderTv is null until that call
            // assigns it.
            payReminderDefault = schedulePayReminderTv.getText();
        }
    }

    /**
     * A null item returns before anything is touched, so the row keeps the texts, visibilities and
     * listeners of the item it showed before.
     */
    protected void bindScheduleItem(@NonNull ViewHolder holder, @NonNull WaitPayListOrderBean.DataBean.ListBean t) {
        if (t == null) {
            return;
        }
        holder.scheduleProjectNameTv.setText(t.getProjectName());
        // The detail link opens OrderDetailActivity with the order id for every item type. It
        // returns early when ClickUtils.isFastClick reports a repeated tap, as every handler in
        // this file does.
        holder.viewOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                Intent i = new Intent(context, OrderDetailActivity.class);
                i.putExtra("orderId", t.getProjectOrderId());
                context.startActivity(i);
            }
        });
        // Sets the name a second time, with null mapped to an empty string, replacing the value
        // written above.
        holder.scheduleProjectNameTv.setText(emptyIfNull(t.getProjectName()));
        // Holders are recycled, so these views are reset on every bind. Each branch then turns on
        // what it needs. Other views keep whatever visibility an earlier bind gave them unless a
        // branch sets it.
        holder.scheduleProjectButTv.setBackground(context.getDrawable(R.drawable.shape_ffd800_43));
        // Clearing the listener first means two cases leave the button with no action: an item
        // type outside 1 to 5, and type 2 with an abnormal type outside 1 to 4.
        holder.scheduleProjectButTv.setOnClickListener(null);
        holder.scheduleProjectTypeTv.setVisibility(View.VISIBLE);
        holder.scheduleProjectContentTv.setVisibility(View.VISIBLE);
        holder.schedulePayAmountTv.setVisibility(View.GONE);
        holder.scheduleAmountTv.setVisibility(View.GONE);
        holder.llTotalRoute.setVisibility(View.GONE);
        // Exit request: the content line is the card number followed by the request text. The
        // button hands the whole item to listener rather than opening a screen.
        if (t.getItemType() == 1) {
            //退场申请
            holder.scheduleProjectTypeTv.setText("退场申请");
            holder.schedulePayReminderTv.setVisibility(View.GONE);
            holder.scheduleProjectContentTv.setText(emptyIfNull(t.getMachineCardNo()) + "申请退出订单");
            holder.scheduleProjectTimeTv.setText(emptyIfNull(t.getCreateTime()));
            holder.scheduleProjectButTv.setText("去处理");
            holder.scheduleProjectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) return;
                    if (listener != null) {
                        listener.onActionClick(t);
                    }
                }
            });
        } else if (t.getItemType() == 2) {
            //申请异常
            holder.scheduleProjectTypeTv.setText("申请异常");
            // The type and content views are set or filled and then hidden. The content text
            // written in the abnormal-type branches below therefore stays invisible for type 2.
            holder.scheduleProjectTypeTv.setVisibility(View.GONE);
            holder.schedulePayReminderTv.setVisibility(View.GONE);
            holder.scheduleProjectContentTv.setVisibility(View.GONE);
            holder.scheduleProjectTimeTv.setText(emptyIfNull(t.getCreateTime()));
            holder.scheduleProjectButTv.setText("异常处理");
            // The total-route row is made visible only here and for type 4. For every other type
            // it stays hidden by the reset above.
            holder.llTotalRoute.setVisibility(View.VISIBLE);
            holder.scheduleTotalRouteTv.setText(""+t.getTotalRoute());
            // Abnormal types 1 to 4 differ only in the content text. Each one opens
            // ExceptionHandlingActivity with the order id and flag set to true.
            if (t.getAbnormalType() == 1) {
                holder.scheduleProjectContentTv.setText(emptyIfNull(t.getMachineCardNo()) + "施工场地漏打卡");
                holder.scheduleProjectButTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) return;
                        Intent i = new Intent(context, ExceptionHandlingActivity.class);
                        i.putExtra("orderId", t.getProjectOrderId());
                        i.putExtra("flag", true);
                        context.startActivity(i);
                    }
                });
            } else if (t.getAbnormalType() == 2||t.getAbnormalType() == 4) {
                if (t.getAbnormalType() == 2) {
                    holder.scheduleProjectContentTv.setText(emptyIfNull(t.getMachineCardNo()) + "消纳场地漏打卡");
                }else{
                    holder.scheduleProjectContentTv.setText(emptyIfNull(t.getMachineCardNo()) + "消纳场超时未打卡");
                }
                holder.scheduleProjectButTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) return;
                        Intent i = new Intent(context, ExceptionHandlingActivity.class);
                        i.putExtra("orderId", t.getProjectOrderId());
                        i.putExtra("flag", true);
                        context.startActivity(i);
                    }
                });
            } else if (t.getAbnormalType() == 3) {
                holder.scheduleProjectContentTv.setText(emptyIfNull(t.getMachineCardNo()) + "公里数异常");
                holder.scheduleProjectButTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtils.isFastClick()) return;
                        Intent i = new Intent(context, ExceptionHandlingActivity.class);
                        i.putExtra("orderId", t.getProjectOrderId());
                        i.putExtra("flag", true);
                        context.startActivity(i);
                    }
                });
            }
        } else if (t.getItemType() == 3) {
            //    待支付
            holder.scheduleProjectTypeTv.setText("泥头车运费");
            // The reminder is shown and its layout default restored, because an earlier type-5
            // bind on this recycled holder may have replaced the text.
            holder.schedulePayReminderTv.setVisibility(View.VISIBLE);
            holder.schedulePayReminderTv.setText(holder.payReminderDefault);
            holder.schedulePayAmountTv.setVisibility(View.VISIBLE);
            holder.scheduleAmountTv.setVisibility(View.VISIBLE);
            holder.scheduleProjectContentTv.setText("待支付金额：");
            holder.schedulePayAmountTv.setText(emptyIfNull(t.getPayAmountStr()));
            String[] arr = emptyIfNull(t.getBillStartDate()).split(" ")[0].split("-");
            String day = arr.length >= 3 ? arr[0] + "年" + arr[1] + "月" + arr[2] + "日" : "";
            holder.scheduleProjectTimeTv.setText(t.getBillStartDate() + "至" + t.getBillEndDate());
            holder.scheduleProjectButTv.setText("去支付");
            // Payment types swap the default shape_ffd800_43 background set in the reset for
            // shape_ffd169_43.
            holder.scheduleProjectButTv.setBackground(context.getDrawable(R.drawable.shape_ffd169_43));
            holder.scheduleProjectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) return;
                    Intent i = new Intent(context, PayRouteActivity.class);
                    // PayRouteActivity receives isNeedSort set to true along with the order id.
                    i.putExtra("isNeedSort", true);
                    i.putExtra("orderId", t.getProjectOrderId());
                    context.startActivity(i);
                }
            });


        } else if (t.getItemType() == 4) {
            //异常待支付
            holder.scheduleProjectTypeTv.setText(emptyIfNull(t.getMachineCardNo()) + "异常工资支付");
            // The type label is built from the card number and then hidden. Only the content
            // label, amount, time and route row show for this type.
            holder.scheduleProjectTypeTv.setVisibility(View.GONE);
            holder.schedulePayReminderTv.setVisibility(View.GONE);
            holder.schedulePayAmountTv.setVisibility(View.VISIBLE);
            holder.scheduleAmountTv.setVisibility(View.VISIBLE);
            holder.schedulePayAmountTv.setText(emptyIfNull(t.getPayAmountStr()));
            holder.scheduleProjectContentTv.setText("协商金额：");
            holder.scheduleProjectTimeTv.setText(t.getBillStartDate() + "至" + t.getBillEndDate());
            holder.scheduleProjectButTv.setText("去支付");
            holder.llTotalRoute.setVisibility(View.VISIBLE);
            holder.scheduleTotalRouteTv.setText(""+t.getTotalRoute());
            holder.scheduleProjectButTv.setBackground(context.getDrawable(R.drawable.shape_ffd169_43));
            holder.scheduleProjectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) return;
                    // Opens AbnormalPendingPaymentActivity with the order id; no flag is passed,
                    // unlike the exception screen.
                    Intent i = new Intent(context, AbnormalPendingPaymentActivity.class);
                    i.putExtra("orderId", t.getProjectOrderId());
                    context.startActivity(i);
                }
            });
        } else if (t.getItemType() == 5) {
            //附加费申请
            holder.scheduleProjectTypeTv.setText("附加费申请");
            holder.schedulePayReminderTv.setVisibility(View.VISIBLE);
            // Overwrites the reminder view's text on this recycled holder; payReminderDefault is
            // what lets a later type-3 bind put the original back.
            holder.schedulePayReminderTv.setText("车主向您申请附加费，请尽快处理");
            holder.schedulePayAmountTv.setVisibility(View.VISIBLE);
            holder.scheduleAmountTv.setVisibility(View.VISIBLE);
            holder.scheduleProjectContentTv.setText("待支付金额：");
            holder.schedulePayAmountTv.setText(emptyIfNull(t.getPayAmountStr()));
            String[] arr = emptyIfNull(t.getCreateTime()).split(" ")[0].split("-");
            String day = arr.length >= 3 ? arr[0] + "年" + arr[1] + "月" + arr[2] + "日" : "";
            holder.scheduleProjectTimeTv.setText(t.getBillStartDate() + "至" + t.getBillEndDate());
            holder.scheduleProjectButTv.setText("去处理");
            holder.scheduleProjectButTv.setBackground(context.getDrawable(R.drawable.shape_ffd169_43));
            holder.scheduleProjectButTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick()) return;
                    Intent i = new Intent(context, ApplyAdditionalListOnActivity.class);
                    // This screen reads the order id under the key projectOrderId, while the other
                    // screens here use orderId.
                    i.putExtra("projectOrderId", t.getProjectOrderId());
                    context.startActivity(i);
                }
            });
        }
        // Runs after the type branch for every type, so it replaces the amount text set above. For
        // example, a thanks value of 12.5 with payAmountStr 100 shows 112.50. A non-numeric thanks
        // or pay string throws NumberFormatException from parseDouble or BigDecimal.
        if (
                !TextUtils.isEmpty(t.getThanksAmountStr()) && Double.parseDouble(t.getThanksAmountStr()) != 0) {
            // Type-2 rows keep the tip hidden even with a thanks amount. The summed amount is
            // still written into the hidden amount view.
            if (t.getItemType()==2){
                holder.tvThanksTip.setVisibility(View.GONE);
            }else{
                holder.tvThanksTip.setVisibility(View.VISIBLE);
            }
            // An empty pay amount counts as 0.00. BigDecimal adds the two exactly before
            // converting to double, and %.2f then rounds using the default locale, so the decimal
            // separator follows the device setting.
            String payStr = TextUtils.isEmpty(t.getPayAmountStr()) ? "0.00" : t.getPayAmountStr();
            double totalAmount = new BigDecimal(payStr).add(new BigDecimal(t.getThanksAmountStr())).doubleValue();
            holder.schedulePayAmountTv.setText(String.format("%.2f", totalAmount));
        } else {
            // Hidden explicitly because a recycled holder may still show the tip from an earlier
            // row.
            holder.tvThanksTip.setVisibility(View.GONE);
        }
    }

    /**
     * Maps both null and empty input to an empty string; any other string is returned unchanged.
     */
    private String emptyIfNull(String s) {
        if (!TextUtils.isEmpty(s)) return s;
        return "";
    }

    private String normalizeText(String text) {

        return DateUtils.format(text);
    }

    /**
     * Layout the list framework inflates for each row. It must contain every id that ViewHolder
     * binds.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_schedule_detail;
    }

    /**
     * Replaces any earlier listener. The click handlers read this field when tapped, so a change
     * also applies to rows already bound.
     */
    public void setListener(ScheduleListAdapter.ActionListener listener) {
        this.listener = listener;
    }

    public interface ItemActionListener {
        void onActionClick(WaitPayListOrderBean.DataBean.ListBean item);
    }
}
