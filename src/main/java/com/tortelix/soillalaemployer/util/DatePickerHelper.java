package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.b.b_2;
import com.bigkoo.pickerview.d.g_2;
import com.tortelix.soillalaemployer.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期选择器(年月日)：在start到end之间选择，结果为yyyy-MM-dd
 */
public class DatePickerHelper {
    private static DatePickerHelper instance;

    public static synchronized DatePickerHelper getInstance() {
        if (instance == null) {
            instance = new DatePickerHelper();
        }
        return instance;
    }

    private DatePickerHelper() {
    }

    public void show(Context context, Calendar start, Calendar end, CalendarSelectListener listener) {
        showDatePicker(context, "", start, end, listener);
    }

    public void showDatePicker(Context context, Calendar start, Calendar end, CalendarSelectListener listener) {
        showDatePicker(context, "", start, end, listener);
    }

    public void showDateTimePicker(Context context, String title, Calendar start, Calendar end, CalendarSelectListener listener) {
        showDatePicker(context, title, start, end, listener);
    }

    /**
     * @param title 选择器标题
     * @param start 最早可选日期，也是默认选中的日期
     * @param end   最晚可选日期
     */
    public void showDatePicker(Context context, String title, Calendar start, Calendar end, final CalendarSelectListener listener) {
        new b_2(context, new g_2() {
            @Override
            public void a(Date date, View v) {//选中事件回调
                if (listener != null) {
                    listener.onDateSelected(new SimpleDateFormat("yyyy-MM-dd").format(date), v);
                }
            }
        }).a(new boolean[]{true, true, true, false, false, false})
                .b("取消")
                .a("确定")
                .i(17)
                .h(16)
                .c(title == null ? "" : title)
                .c(false)
                .b(false)
                .a(1.5f)
                .f(ContextCompat.getColor(context, R.color.color_333333))
                .b(ContextCompat.getColor(context, R.color.color_fa8c16))
                .c(ContextCompat.getColor(context, R.color.color_999999))
                .e(ContextCompat.getColor(context, R.color.white))
                .d(ContextCompat.getColor(context, R.color.white))
                .a(start)
                .a(start, end)
                .a("年", "月", "日", "时", "分", "秒")
                .e(false)
                .a(false)
                .a()
                .d();
    }

    public interface CalendarSelectListener {
        void onDateSelected(String date, View view);
    }
}
