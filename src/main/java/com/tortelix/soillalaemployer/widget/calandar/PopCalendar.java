/*
 * Builds itself and shows from the constructor at the bottom of the activity's decor view,
 * scrolled to today. Every change of the displayed month goes through onMonthShown, which rewrites
 * the static header text and asks the host for that month's data through onStartTimeChanged. The
 * host then calls refresh to redraw. A day tap that the calendar reports as a click dismisses the
 * popup before onDateSelected.
 */
package com.tortelix.soillalaemployer.widget.calandar;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.calandar.custom.CustomMonthView;
import com.tortelix.soillalaemployer.widget.calandar.custom.CustomWeekBar;

import java.util.Locale;

/**
 * 底部弹出的月历（CustomMonthView 画每天的趟次标记）：创建即显示当前日期所在月份。
 * 每次显示的月份变化（打开、上一月、下一月、showAtDate）都回调 onStartTimeChanged("yyyy-MM-01")，
 * 宿主据此请求该月的标记数据，数据到达后调用 refresh 重画；点某一天回调 onDateSelected 并关闭。
 * 头部的"yyyy年MM月"也由 getDateText 提供。
 */
public class PopCalendar extends PopupWindow {

    /**
     * Static, so all instances share it and it holds the last month any of them showed; it is ""
     * until the first instance is built.
     */
    private static String dateText = "";

    private final Activity activity;
    private final CalendarSelectListener listener;
    private final CalendarView calendarView;
    private final TextView dateTv;

    public interface CalendarSelectListener {
        void onDateSelected(Calendar calendar);

        void onStartTimeChanged(String startTime);
    }

    public PopCalendar(Context context, CalendarSelectListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_calendar, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The context must be an Activity, because it is cast here and its window is used as the
        // anchor for showing.
        this.activity = (Activity) context;
        this.listener = listener;
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        View contentView = getContentView();
        dateTv = contentView.findViewById(R.id.tv_calendar_date);
        calendarView = contentView.findViewById(R.id.calendar_view);
        calendarView.setWeekBar(CustomWeekBar.class);
        calendarView.setMonthView(CustomMonthView.class);
        calendarView.setOnCalendarSelectListener((calendar, isClick) -> {
            // Scrolling to a date also fires this listener, but only user taps, where isClick is
            // true, select a day and close.
            if (!isClick) {
                return;
            }
            dismiss();
            listener.onDateSelected(calendar);
        });
        contentView.findViewById(R.id.iv_calendar_pre).setOnClickListener(v -> {
            calendarView.scrollToPre();
            onMonthShown();
        });
        contentView.findViewById(R.id.iv_calendar_next).setOnClickListener(v -> {
            calendarView.scrollToNext();
            onMonthShown();
        });
        java.util.Calendar today = java.util.Calendar.getInstance();
        // java.util.Calendar months start at 0, so March is 2, and the +1 gives the 1-based 3 that
        // the calendar view takes.
        calendarView.scrollToCalendar(today.get(java.util.Calendar.YEAR), today.get(java.util.Calendar.MONTH) + 1,
                today.get(java.util.Calendar.DAY_OF_MONTH));
        // This calls the listener during construction, before the caller holds the new object, so
        // the listener must already be usable.
        onMonthShown();
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * @param date yyyy-MM-dd；为空时保持当前显示
     */
    public void showAtDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            // "2024-03-15" splits into 2024, 3 and 15; a string without three dash-separated
            // numbers throws here.
            String[] parts = date.split("-");
            calendarView.scrollToCalendar(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
            onMonthShown();
        }
        // Also re-opens a dismissed popup, so the same instance can be shown again.
        if (!isShowing()) {
            showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 标记数据更新后重画月历
     */
    public void refresh() {
        calendarView.update();
    }

    private void onMonthShown() {
        int year = calendarView.getCurYear();
        int month = calendarView.getCurMonth();
        dateText = year + "年" + formatNumber(month) + "月";
        dateTv.setText(dateText);
        // Always the first day of the month, for example year 2024 and month 3 give "2024-03-01".
        listener.onStartTimeChanged(year + "-" + formatNumber(month) + "-01");
    }

    /**
     * 当前显示的年月，如"2024年03月"
     */
    public static String getDateText() {
        return dateText;
    }

    /**
     * 两位数字，如 3 -> "03"
     */
    public static String formatNumber(int num) {
        // The locale is fixed, so the digits do not depend on the device locale; 12 stays "12".
        return String.format(Locale.CHINA, "%02d", num);
    }
}
