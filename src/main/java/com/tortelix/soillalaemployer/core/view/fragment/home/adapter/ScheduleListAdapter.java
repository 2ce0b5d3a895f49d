/*
 * Feeds a RecyclerView with a schedule of pending tasks (exit requests, abnormal clock-in cases,
 * payments and surcharge requests) taken from a list of ListBean, followed by one load-more footer
 * row. getItemViewType decides for each row whether it opens a new group (header) or continues the
 * group above (detail), and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * sends both kinds through bindDetailItem, and bindTypeItem also fills in the group label.
 * Depending on the task type, the action button either calls the registered ActionListener or
 * starts an activity with the order id. setItems, prependItems and appendItems change the list
 * without notifying, so the caller must trigger a refresh; setFooterState does this itself.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.WaitPayListOrderBean.DataBean.ListBean;
import com.tortelix.soillalaemployer.core.view.activity.home.AbnormalPendingPaymentActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ApplyAdditionalListOnActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ExceptionHandlingActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.PayRouteActivity;
import com.tortelix.soillalaemployer.core.view.fragment.account.holder.FooterViewHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.ScheduleDetailHolder;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.ScheduleTypeHolder;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.pop.PayPopWindow;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * 日程表适配器
 */
public class ScheduleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    /**
     * A detail row continues the group of the row above it, a header row starts a new group and
     * shows its label, and the footer is always the last row.
     */
    public final static int VIEW_TYPE_DETAIL = 0;
    public final static int VIEW_TYPE_HEADER = 1;
    public final static int VIEW_TYPE_FOOTER = 2;

    /**
     * setFooterState takes a plain int, and these constants are private, so callers must pass the
     * same numbers (0 hidden, 1 loading, 2 no more).
     */
    private final static int FOOTER_HIDDEN   = 0;
    private final static int FOOTER_LOADING  = 1;
    private final static int FOOTER_NO_MORE  = 2;

    /**
     * These are computed as int products before widening to long; a day is 86,400,000, which still
     * fits in int range.
     */
    private final static long MINUTE_MILLIS  = 1000 * 60;
    private final static long HOUR_MILLIS    = 1000 * 60 * 60;
    private final static long DAY_MILLIS     = 1000 * 60 * 60 * 24;

    private Context             context;
    private LayoutInflater      inflater;

    /**
     * Read only when the footer row is bound, so a change needs a rebind, which setFooterState
     * triggers.
     */
    private int                 footerState = FOOTER_HIDDEN;

    /**
     * Each item maps to exactly one row at the same index, whether that row is a header or a
     * detail; the footer sits one past the last item.
     */
    private List<ListBean> items;

    /**
     * May be null; the exit-request button checks it before calling.
     */
    private ActionListener      listener;
    /**
     * Set by showPayPopup from the bean's amount string and passed to PayPopWindow; if parsing
     * fails it keeps its previous value, 0 at first.
     */
    double payAmount=0;

    /**
     * Only exit-request rows (item type 1) hand their button click to the host through this
     * callback; the other types start activities themselves.
     */
    public interface ActionListener {
        void onActionClick(ListBean bean);
    }

    /**
     * The same context also starts every activity launched from a row.
     */
    public ScheduleListAdapter(Context context, List<ListBean> items) {
        super();
        this.context    = context;
        this.items      = items;
        this.inflater   = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference only, so the caller must call a notify method afterwards.
     */
    public void setItems(List<ListBean> items){
        this.items=items;
    }

    /**
     * Ids equal positions, so an item's id changes when rows are prepended before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns these three values, so the final null is reached only for a
        // type produced elsewhere.
        if (viewType == VIEW_TYPE_DETAIL) {
            View view = inflater.inflate(R.layout.item_schedule_detail, parent, false);
            return new ScheduleDetailHolder(context, view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = inflater.inflate(R.layout.item_schedule_type, parent, false);
            return new ScheduleTypeHolder(context, view);
        } else if (viewType == VIEW_TYPE_FOOTER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_footview_layout, parent, false);
            return new FooterViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder class rather than the view type; a header shows the same task
        // fields as a detail plus a group label.
        if(holder instanceof ScheduleTypeHolder){
            bindTypeItem(items.get(position), (ScheduleTypeHolder)holder);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // Loading shows the text "loading more" with a spinner; no-more clears the text and
            // spinner and then hides the whole layout, as hidden does.
            switch (footerState) {
                case FOOTER_HIDDEN:
                    viewHolder.loadLayout.setVisibility(View.GONE);
                    break;
                case FOOTER_LOADING:
                    viewHolder.loadLayout.setVisibility(View.VISIBLE);
                    viewHolder.loadTextView.setText("正加载更多...");
                    viewHolder.loadProgressBar.setVisibility(View.VISIBLE);
                    break;
                case FOOTER_NO_MORE:
                    viewHolder.loadLayout.setVisibility(View.GONE);
                    viewHolder.loadProgressBar.setVisibility(View.GONE);
                    viewHolder.loadTextView.setText("");
                    break;
            }
        } else {
            // Headers are items themselves, not inserted rows, so the position indexes the list
            // directly.
            final ListBean bean=items.get(position);
            bindDetailItem(bean,
                    ((ScheduleDetailHolder)holder).orderDetail,
                    ((ScheduleDetailHolder)holder).projectName,
                    ((ScheduleDetailHolder)holder).projectType,
                    ((ScheduleDetailHolder)holder).payReminder,
                    ((ScheduleDetailHolder)holder).projectTime,
                    ((ScheduleDetailHolder)holder).projectContent,
                    ((ScheduleDetailHolder)holder).payAmount,
                    ((ScheduleDetailHolder)holder).amount,
                    ((ScheduleDetailHolder)holder).projectButton,
                    ((ScheduleDetailHolder)holder).totalRoute,
                    ((ScheduleDetailHolder)holder).totalRouteLayout,
                    ((ScheduleDetailHolder)holder).itemRootLayout,
                    ((ScheduleDetailHolder)holder).thanksMoneyTip
                    );
        }
    }

    /**
     * Receives the views one by one so that header and detail holders can share it. It first
     * resets what a recycled view may carry over from another type (button background and
     * listener, amount visibility), then branches on item type 1 to 5, and finally totals the
     * amounts for the payment types 3, 4 and 5.
     */
    private void bindDetailItem(final ListBean bean, TextView orderDetail, TextView projectName,
                                TextView projectType, TextView payReminder, TextView projectTime,
                                TextView projectContent, TextView payAmount, TextView amount,
                                TextView projectButton, TextView totalRoute, LinearLayout totalRouteLayout, LinearLayout itemRootLayout,
                                TextView thanksMoneyTip) {
        // The order-detail link behaves the same for every item type, and the fast-click guard
        // drops repeated taps.
        orderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ClickUtils.isFastClick()){
                    return;
                }
                Intent intent=new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId",bean.getProjectOrderId());
                context.startActivity(intent);
            }
        });
        projectName.setText(nonEmpty(bean.getProjectName()));
        // If no branch below sets a listener (an item type outside 1 to 5, or type 2 with an
        // abnormal type outside 1 to 4), this reset leaves the button inert.
        projectButton.setBackground(context.getDrawable(R.drawable.shape_ffd800_43));
        projectButton.setOnClickListener(null);
        payAmount.setVisibility(View.GONE);
        amount.setVisibility(View.GONE);
        projectType.setVisibility(View.VISIBLE);
        projectContent.setVisibility(View.VISIBLE);
        //退场处理
        if(bean.getItemType()==1) {
            projectType.setText("退场申请");
            payReminder.setVisibility(View.GONE);
            // A missing machine card number gives just the fixed suffix, because nonEmpty turns
            // null into an empty string.
            projectContent.setText(nonEmpty(bean.getMachineCardNo())+"申请退出订单");
            projectTime.setText(nonEmpty(bean.getCreateTime()));
            projectButton.setText("去处理");
            totalRouteLayout.setVisibility(View.GONE);
            // The host decides how an exit request is handled; nothing is started here.
            projectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    if(listener != null){
                        listener.onActionClick(bean);
                    }
                }
            });
        } else if(bean.getItemType()==2) {//异常处理
            projectType.setText("申请异常");
            projectType.setVisibility(View.GONE);
            payReminder.setVisibility(View.GONE);
            projectContent.setVisibility(View.GONE);
            projectTime.setText(nonEmpty(bean.getCreateTime()));
            projectButton.setText("异常处理");
            totalRouteLayout.setVisibility(View.VISIBLE);
            // Concatenating with an empty string turns the route total into text, whatever its
            // numeric type.
            totalRoute.setText(bean.getTotalRoute()+"");
            //1:施工场地漏打卡 2:消纳场地漏打卡 3:公里数异常 4:消纳场超时未打卡
            if(bean.getAbnormalType()==1){
                projectContent.setText(nonEmpty(bean.getMachineCardNo())+"施工场地漏打卡");
                projectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastClick()){
                            return;
                        }
                        Intent intent=new Intent(context, ExceptionHandlingActivity.class);
                        intent.putExtra("orderId",bean.getProjectOrderId());
                        intent.putExtra("flag",true);
                        context.startActivity(intent);
                    }
                });
            }else if(bean.getAbnormalType()==2) {
                projectContent.setText(nonEmpty(bean.getMachineCardNo())+"消纳场地漏打卡");
                projectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastClick()){
                            return;
                        }
                        Intent intent=new Intent(context, ExceptionHandlingActivity.class);
                        intent.putExtra("orderId",bean.getProjectOrderId());
                        intent.putExtra("flag",true);
                        context.startActivity(intent);
                    }
                });
            } else if(bean.getAbnormalType()==4) {
                projectContent.setText(nonEmpty(bean.getMachineCardNo())+"消纳场超时未打卡");
                projectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastClick()){
                            return;
                        }
                        Intent intent=new Intent(context, ExceptionHandlingActivity.class);
                        intent.putExtra("orderId",bean.getProjectOrderId());
                        intent.putExtra("flag",true);
                        context.startActivity(intent);
                    }
                });
            } else if(bean.getAbnormalType()==3) {
                projectContent.setText(nonEmpty(bean.getMachineCardNo())+"公里数异常");
                projectButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastClick()){
                            return;
                        }
                        Intent intent=new Intent(context, ExceptionHandlingActivity.class);
                        intent.putExtra("orderId",bean.getProjectOrderId());
                        intent.putExtra("flag",true);
                        context.startActivity(intent);
                    }
                });
            }
        } else if(bean.getItemType()==3) {//泥头车运费
            // Freight payment shows the billing period as the start date, the character for "to",
            // then the end date.
            projectType.setText("泥头车运费");
            payReminder.setVisibility(View.VISIBLE);
            payReminder.setText("泥头车运费待支付，请尽快支付");
            totalRouteLayout.setVisibility(View.GONE);
            payAmount.setVisibility(View.VISIBLE);
            amount.setVisibility(View.VISIBLE);
            projectContent.setVisibility(View.VISIBLE);
            projectContent.setText("待支付金额：");
            String[] endTime=nonEmpty(bean.getBillStartDate()).split(" ");
            String[] splitDate=endTime[0].split("-");
            String endStr=splitDate.length<3?"":splitDate[0]+"年"+splitDate[1]+"月"+splitDate[2]+"日";
            // String concatenation prints "null" for a missing bill date, unlike the nonEmpty
            // fields.
            projectTime.setText(bean.getBillStartDate()+"至"+bean.getBillEndDate());
            projectButton.setText("去支付");
            projectButton.setBackground(context.getDrawable(R.drawable.shape_ffd169_43));
            projectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    // The payment screen is opened with isNeedSort set to true, next to the order
                    // id.
                    Intent intent=new Intent(context, PayRouteActivity.class);
                    intent.putExtra("isNeedSort",true);
                    intent.putExtra("orderId",bean.getProjectOrderId());
                    context.startActivity(intent);
                }
            });
        } else if(bean.getItemType()==4) {//异常待支付
            // The label built here is hidden on the next line; the row shows the route total and
            // the negotiated amount instead.
            projectType.setText(nonEmpty(bean.getMachineCardNo())+"异常工资支付");
            projectType.setVisibility(View.GONE);
            payReminder.setVisibility(View.GONE);
            totalRouteLayout.setVisibility(View.VISIBLE);
            totalRoute.setText(bean.getTotalRoute()+"");
            projectContent.setVisibility(View.VISIBLE);
            payAmount.setVisibility(View.VISIBLE);
            amount.setVisibility(View.VISIBLE);
            projectContent.setText("协商金额：");
            projectTime.setText(bean.getBillStartDate()+"至"+bean.getBillEndDate());
            projectButton.setText("去支付");
            projectButton.setBackground(context.getDrawable(R.drawable.shape_ffd169_43));
            projectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    // Abnormal payments take only the order id.
                    Intent intent=new Intent(context, AbnormalPendingPaymentActivity.class);
                    intent.putExtra("orderId",bean.getProjectOrderId());
                    context.startActivity(intent);
                }
            });
        } else if(bean.getItemType()==5) {//附加费申请
            // The surcharge request displays the bill period as well, even though its other split
            // works on the creation time.
            projectType.setText("附加费申请");
            payReminder.setVisibility(View.VISIBLE);
            payReminder.setText("车主向您申请附加费，请尽快处理");
            totalRouteLayout.setVisibility(View.GONE);
            payAmount.setVisibility(View.VISIBLE);
            amount.setVisibility(View.VISIBLE);
            projectContent.setVisibility(View.VISIBLE);
            projectContent.setText("待支付金额：");
            String[] endTime=nonEmpty(bean.getCreateTime()).split(" ");
            String[] splitDate=endTime[0].split("-");
            String endStr=splitDate.length<3?"":splitDate[0]+"年"+splitDate[1]+"月"+splitDate[2]+"日";
            projectTime.setText(bean.getBillStartDate()+"至"+bean.getBillEndDate());
            projectButton.setText("去处理");
            projectButton.setBackground(context.getDrawable(R.drawable.shape_ffd169_43));
            projectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(ClickUtils.isFastClick()){
                        return;
                    }
                    Intent intent=new Intent(context, ApplyAdditionalListOnActivity.class);
                    // This screen reads the key "projectOrderId", unlike the "orderId" key used by
                    // the other activities.
                    intent.putExtra("projectOrderId",bean.getProjectOrderId());
                    context.startActivity(intent);
                }
            });
        }
        // The shown amount is the pay amount plus the thanks amount, with each empty string
        // counted as 0.00. For example, "120.5" and "10" give 130.50, and "10" is also shown as a
        // tip. A non-numeric string makes BigDecimal or parseDouble throw NumberFormatException
        // during binding.
        if(bean.getItemType() == 3 || bean.getItemType() == 4 || bean.getItemType() == 5) {
            String str1 = TextUtils.isEmpty(bean.getPayAmountStr()) ? "0.00" : bean.getPayAmountStr();
            String str2 = TextUtils.isEmpty(bean.getThanksAmountStr()) ? "0.00" : bean.getThanksAmountStr();
            if (TextUtils.isEmpty(bean.getThanksAmountStr())) {
                thanksMoneyTip.setVisibility(View.GONE);
            } else {
                // The tip appears only when a thanks amount is present and parses to a nonzero
                // value, so "0.00" hides it.
                thanksMoneyTip.setVisibility(Double.parseDouble(bean.getThanksAmountStr()) ==0?View.GONE:View.VISIBLE);
            }
            BigDecimal b1 = new BigDecimal(str1);
            BigDecimal b2 = new BigDecimal(str2);
            double s1 = b1.add(b2).doubleValue();
            // String.format uses the default locale, so some locales print a comma as the decimal
            // separator.
            payAmount.setText(String.format("%.2f", s1));
        } else {
            // Non-payment rows always hide the tip, so a recycled payment view does not leak it.
            thanksMoneyTip.setVisibility(View.GONE);
        }
    }

    /**
     * First fills the same fields as a detail row, then sets the group label; types 3 and 5 share
     * the label "to pay", which matches getItemViewType counting 5 as 3.
     */
    private void bindTypeItem(final ListBean bean, ScheduleTypeHolder holder) {
        bindDetailItem(bean, holder.orderDetail, holder.projectName,
                holder.projectType, holder.payReminder, holder.projectTime,
                holder.projectContent, holder.payAmount, holder.amount,
                holder.projectButton, holder.totalRoute, holder.totalRouteLayout, holder.itemRootLayout,
                holder.thanksMoneyTip);
        if(bean.getItemType()==1) {
            holder.typeTv.setText("退场申请");
        } else if(bean.getItemType()==2) {
            holder.typeTv.setText("异常处理");
        } else if(bean.getItemType()==3 || bean.getItemType()==5) {
            holder.typeTv.setText("待支付");
        } else if(bean.getItemType() == 4) {
            holder.typeTv.setText("异常待支付");
        }
    }

    /**
     * Maps null as well as "" to "", so the text setters never receive null from these fields.
     */
    private String nonEmpty(String origin){
        return TextUtils.isEmpty(origin) ? "" : origin;
    }


    /**
     * Delegates date formatting entirely to DateUtils.formatDate.
     */
    private String formatText(String oldStr){
        return DateUtils.formatDate(oldStr);
    }

    /**
     * Builds the payment parameters from the bean and shows PayPopWindow; choosing a pay way posts
     * an EventMessage with code 121 on the default EventBus, and the subscribers perform the
     * payment.
     */
    private void showPayPopup(ListBean bean) {
        DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        // The 0.00 pattern also rounds, using HALF_EVEN by default, so 3.456 becomes 3.46; this
        // line runs outside the try below, so a null or non-numeric amount throws here.
        final String priceStr = decimalFormat.format(Double.valueOf(bean.getPayAmountStr()));//格式化
        try {
            payAmount = new Double(bean.getPayAmountStr());
        }catch (Exception ex){
            ViewUtils3.logDebug("parseInt",ex.toString());
        }
        // tradeMount carries the two-decimal string, while toUserId and both dates are sent empty.
        final HashMap<String,Object> params = new HashMap();
        params.put("tradeType","0");
        params.put("tradeMount",priceStr);
        params.put("toUserId","");
        params.put("client",1);
        params.put("startDate","");
        params.put("endDate","");
        params.put("childId",bean.getOwnerOrderId());
        params.put("orderId",bean.getProjectOrderId());
        params.put("routeId",bean.getRouteId());

        // The selected position is not added to params; subscribers get only the captured map.
        new PayPopWindow(EditTextUtils.getActivity(context), payAmount).setPayListener(new PayPopWindow.PayListener() {
            @Override
            public void onPayWaySelected(int position) {
                EventMessage event = new EventMessage(121);
                event.setParams(params);
                EventBus.getDefault().post(event);
            }
        });
    }

    /**
     * Replaces any previous listener; passing null stops exit-request buttons from reacting.
     */
    public void setActionListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still has one row.
        return items.size() + 1;
    }

    /**
     * Position 0 is a header unless the list is empty, and the last position is always the footer. Every other row
     * gets a header only when its group differs from the row above, with type 5 counted as type 3.
     * Example: item types [1, 1, 3, 5, 4] give header, detail, header, detail, header.
     */
    @Override
    public int getItemViewType(int position) {
        if(position==0 && !items.isEmpty()){
            return VIEW_TYPE_HEADER;//和列表内容一致
        }else if(position+1==getItemCount()){
            return VIEW_TYPE_FOOTER;
        }else{
            // Both this row's type and the previous row's type are normalized with 5 counted as 3,
            // so a 3 after a 5 stays in the same group; equal normalized types give a detail row.
            int typeKey;
            if (items.get(position).getItemType()==5) {
                typeKey = 3;
            } else {
                typeKey = items.get(position).getItemType();
            }
            int currentPosition;
            if (items.get(position-1).getItemType()==5) {
                currentPosition = 3;
            } else {
                currentPosition = items.get(position-1).getItemType();
            }
            if(currentPosition==typeKey){
                return VIEW_TYPE_DETAIL;
            }else{
                return VIEW_TYPE_HEADER;
            }
        }
    }

    /**
     * The only mutator here that notifies, and it rebinds every row.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyDataSetChanged();
    }

    public void prependItems(List<ListBean> newItemList) {
        // Because header and detail depend on the row above, the first old item may switch between
        // the two after a prepend, so a full refresh is needed.
        items.addAll(0, newItemList);
    }

    public void appendItems(List<ListBean> newItemList) {
        // Does not notify; the caller must refresh, for example through setFooterState.
        items.addAll(newItemList);
    }
}
