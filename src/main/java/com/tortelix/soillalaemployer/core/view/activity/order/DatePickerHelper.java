/*
 * Offers two static entry points that check the incoming time strings and then hand off to a
 * picker, passing the chosen value to a caller-supplied listener. The day path converts both
 * strings to Calendar values and delegates to the util-package DatePickerHelper singleton. The
 * week path builds a WeekDate list with DateUtils.getWeekDates and hands it to a WeekSelectDialog.
 * Both skip the listener call when the listener is null.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.tortelix.soillalaemployer.core.data.bean.WeekDate;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.widget.pop.WeekSelectDialog;

import java.util.Calendar;
import java.util.List;

/**
 * <p>Describe: 日期/周选择器工具类</p>
 */

public class DatePickerHelper {

    public static void showDatePicker(final Activity activity, String startTime, String firstTime,
                                      final DateSelectListener listener) {
        // Only startTime is checked here. A null, empty or shorter-than-ten-character value
        // returns silently, so the listener is never called.
        if (TextUtils.isEmpty(startTime) || startTime.length() < 10) {
            return;
        }
        Calendar cStartTime = DateUtils.toCalendar(startTime);
        Calendar cFirstTime = DateUtils.toCalendar(firstTime);
        // The util helper reports a String plus the clicked View. The View is dropped, so callers
        // only receive the date string.
        com.tortelix.soillalaemployer.util.DatePickerHelper.getInstance().showDatePicker(activity,cStartTime,cFirstTime,new com.tortelix.soillalaemployer.util.DatePickerHelper.CalendarSelectListener(){

            @Override
            public void onDateSelected(String date, View view) {

                if ((null != listener)) {
                    listener.onDateSelected(date);
                }
            }
        });
    }

    public static void showWeekPicker(Activity activity, String startTime, String firstTime, final WeekSelectListener listener) {
        if (TextUtils.isEmpty(startTime) || startTime.length() < 10) {
            return;
        }
        // Both strings must have at least ten characters because both are cut with substring(0,10)
        // below. For example, a 16-character time string keeps only its first 10 characters.
        if (TextUtils.isEmpty(firstTime) || firstTime.length() < 10) {
            return;
        }
        List<WeekDate> weekList = DateUtils.getWeekDates(startTime.substring(0,10), firstTime.substring(0,10));
        // A null or empty week list returns early, so no dialog is built with nothing to choose.
        if (null == weekList || weekList.isEmpty()) {
            return;
        }
        WeekSelectDialog weekSelectDialog = new WeekSelectDialog(activity, weekList);
        weekSelectDialog.setOnWeekSelectListener(new WeekSelectDialog.OnWeekSelectListener() {
            @Override
            public void onWeekSelected(WeekDate weekDate) {
                if ((null != listener)) {
                    listener.onWeekSelected(weekDate);
                }
            }
        });
    }

    public interface DateSelectListener {
        void onDateSelected(String date);
    }

    public interface WeekSelectListener {
        void onWeekSelected(WeekDate weekDate);
    }
}
