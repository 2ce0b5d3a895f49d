/*
 * Holds the views of one schedule list item. It looks them up once in the constructor and exposes
 * them as public fields, so whoever creates the holder can fill them directly. Unlike the
 * ButterKnife holders, no view here is required: findViewById returns null for an id missing from
 * the layout, and that null lands in the field.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

public class ScheduleDetailHolder extends RecyclerView.ViewHolder {

    private Context context;
    /**
     * All eleven text views and the two layouts are assigned once in the constructor and never
     * reassigned in this class.
     */
    public TextView amount, payReminder, payAmount, orderDetail, projectType, projectName, projectTime, projectButton, projectContent, totalRoute,
            thanksMoneyTip;
    public LinearLayout totalRouteLayout;

    public LinearLayout itemRootLayout;

    public ScheduleDetailHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;

        projectName = itemView.findViewById(R.id.schedule_project_name_tv);
        projectType = itemView.findViewById(R.id.schedule_project_type_tv);
        payReminder = itemView.findViewById(R.id.schedule_pay_reminder_tv);
        projectTime = itemView.findViewById(R.id.schedule_project_time_tv);
        projectContent = itemView.findViewById(R.id.schedule_project_content_tv);
        projectButton = itemView.findViewById(R.id.schedule_project_but_tv);
        orderDetail = itemView.findViewById(R.id.view_order_detail);
        amount = itemView.findViewById(R.id.schedule_amount_tv);
        payAmount = itemView.findViewById(R.id.schedule_pay_amount_tv);
        totalRouteLayout = itemView.findViewById(R.id.ll_total_route);
        totalRoute = itemView.findViewById(R.id.schedule_total_route_tv);
        itemRootLayout = itemView.findViewById(R.id.item_root_ll);
        thanksMoneyTip = itemView.findViewById(R.id.tv_thanks_money_tip);
    }
}
