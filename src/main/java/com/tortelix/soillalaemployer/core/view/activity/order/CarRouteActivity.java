/*
 * Lists the trips one vehicle made on an order and lets the user pick the day in a calendar popup.
 * Intent extras fill the filter fields; onResume and pull-to-refresh reload the trip list, and the
 * observer fills the header from the first trip and adds the rows. Tapping the date opens the
 * calendar and asks for the per-day normal or abnormal marks, which the second observer hands to
 * CustomMonthView before refreshing the popup. Picking a day rewrites the date label and
 * currentStartDate, then reloads the list.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.TrackListBean;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.CarRouteHolder;
import com.tortelix.soillalaemployer.core.vm.LoadingRecordViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.tortelix.soillalaemployer.widget.calandar.PopCalendar;
import com.tortelix.soillalaemployer.widget.calandar.custom.CustomMonthView;
import com.haibin.calendarview.Calendar;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;

public class CarRouteActivity extends BaseListActivity<LoadingRecordViewModel> {

    /**
     * Overwritten in readIntentParams, where the extra defaults to 0, so this initial 1 does not
     * apply when the extra is missing.
     */
    private int accountMethod = 1;
    private int ownerId;
    private int projectId;
    private int abnormalType;// 是否异常  0否  1是
    private int machineId;
    private long orderId;
    private String orderNumber;

    private String currentStartDate;// 当前选择的起始日期
    private String currentEndDate;

    private String orderStartDate;// 订单起始时间
    private String orderEndDate;

    /**
     * Null until the calendar reports a start time; requestRouteByStartTime sends it as it is.
     */
    private String selectedStartTime;// 日历回传的起始时间

    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.car_num)
    TextView carNum;
    @BindView(R.id.owner_name)
    TextView ownerName;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.route)
    TextView route;

    /**
     * A new popup replaces this one on every showCalendar call.
     */
    PopCalendar calendarPopup;

    @Override
    protected MultiTypeAdapter createAdapter() {
        return AdapterFactory.getInstance().createCarRouteAdapter(context, new CarRouteHolder(context));
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("车辆趟数");

        // Runs before onResume, so the first list request already has the intent filters.
        readIntentParams(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, not only the first.
        requestRouteList();
    }

    private void readIntentParams(Intent intent) {
        machineId = intent.getIntExtra("machineId", 0);
        ownerId = intent.getIntExtra("ownerId", 0);
        projectId = intent.getIntExtra("projectId", 0);
        abnormalType = intent.getIntExtra("abnormalType", 0);
        orderId = intent.getLongExtra("orderId", 0);

        accountMethod = intent.getIntExtra("accountMethod", 0);
        currentStartDate = intent.getStringExtra("currentSelectStartDate");
        currentEndDate = intent.getStringExtra("currentSelectEndDate");

        orderStartDate = intent.getStringExtra("orderStartDate");
        orderEndDate = intent.getStringExtra("orderEndDate");

        // For accountMethod 1 the end date is sent as an empty string, so only the start date
        // carries a value.
        if (accountMethod == 1) {
            currentEndDate = "";
        }


        date.setText(currentStartDate);
        date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are dropped, so only one popup and one request go out.
                if(ClickUtils.isFastClick()) return;
                showCalendar();
                // The marks request goes out right after the popup opens and uses the last start
                // time the calendar reported.
                requestRouteByStartTime();
            }
        });
    }

    private void showCalendar() {
        calendarPopup = new PopCalendar(activity, new PopCalendar.CalendarSelectListener() {
            @Override
            public void onDateSelected(Calendar calendar) {
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                // Zero-pads to two digits: month 3 and day 12 give "03" and "12", so the label
                // reads year-03-12.
                String MM = month >= 10 ? month + "" : "0" + month;
                String DD = day >= 10 ? day + "" : "0" + day;
                date.setText(year + "-" + MM + "-" + DD);
                // requestRouteList reads currentStartDate, so it is taken from the label before
                // the reload.
                currentStartDate = date.getText().toString();

                //重新请求趟数列表
                requestRouteList();
            }

            @Override
            public void onStartTimeChanged(String startTime) {
                selectedStartTime = startTime;
                requestRouteByStartTime();
            }
        });

        calendarPopup.showAtDate(currentStartDate);
        // Refreshes the new popup only if it is already showing, so it draws with the current
        // marks.
        dismissCalendar();
    }

    private void requestRouteByStartTime() {
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("startTime", selectedStartTime);
        params.put("tenantryOrderId", orderId);
        // Any nonzero value becomes 1 and is stored back in the field, so later requestRouteList
        // calls send 1 as well; for example, 2 becomes 1.
        if (abnormalType != 0) {
            abnormalType = 1;
        }
        params.put("abnormalType", abnormalType);
        String token = AppSession.getCachedValue();
        // This request sends the order id under tenantryOrderId, while requestRouteList sends it
        // under orderId.
        viewModel.requestLoadErrorOrNormal(token, params);
    }

    private void requestRouteList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("machineId", machineId);
        params.put("abnormalType", abnormalType);
        params.put("startDate", currentStartDate);
        params.put("endDate", currentEndDate);
        String token = AppSession.getCachedValue();
        viewModel.requestTrackList(token, params);
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        requestRouteList();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        //趟数
        viewModel.getTrackList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object trackListBean) {
                handleTrackList((TrackListBean) trackListBean);
            }

            public void handleTrackList(@Nullable final TrackListBean dataBean) {

                // A null reply, missing data or an empty list all show zero trips and the empty
                // state; the header views keep their earlier values.
                if (dataBean == null || dataBean.getData() == null || dataBean.getData().getList() == null || dataBean.getData().getList().isEmpty()) {
                    route.setText("趟数：0趟");
                    showEmpty("暂无趟数记录");
                    return;
                }

                // Plate, owner and image come from the first trip only, while the count comes from
                // the data's total rather than the list size.
                carNum.setText("" + dataBean.getData().getList().get(0).getMachineCardNo());
                route.setText("趟数：" + dataBean.getData().getTotalRouteCount() + "趟");
                ownerName.setText("所属车主：" + dataBean.getData().getList().get(0).getOwnerName());
                // An empty image URL leaves the current image in place.
                if (!TextUtils.isEmpty(dataBean.getData().getList().get(0).getMachineImg())) {
                    ViewUtils3.loadCircleImage(img, dataBean.getData().getList().get(0).getMachineImg());
                }

                showList();
                addItems(dataBean.getData().getList());
            }

        });

        //日期的异常和正常状态
        viewModel.getLoadErrorOrNormal().observe(this, errorOrNormal -> {
            // Missing or empty marks are ignored, so the calendar keeps its previous marks.
            if (errorOrNormal == null || errorOrNormal.getData() == null || errorOrNormal.getData().size() <= 0) {
                return;
            }
            // The marks go through a static setter on CustomMonthView, and the popup is then
            // refreshed so it redraws with them.
            CustomMonthView.setData(errorOrNormal.getData());
            dismissCalendar();
        });
    }

    public void dismissCalendar() {
        // Refreshes only when the popup exists and is showing; otherwise the stored marks wait for
        // the next time it is shown.
        if (isCalendarShowing())
            calendarPopup.refresh();
    }

    private boolean isCalendarShowing(){
        return calendarPopup != null && calendarPopup.isShowing();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_car_route;
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }
}
