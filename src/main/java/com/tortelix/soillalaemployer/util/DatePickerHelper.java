package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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
        new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (listener != null) {
                    listener.onDateSelected(new SimpleDateFormat("yyyy-MM-dd").format(date), v);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(17)
                .setContentTextSize(16)
                .setTitleText(title == null ? "" : title)
                .setOutSideCancelable(false)
                .isCyclic(false)
                .setLineSpacingMultiplier(1.5f)
                .setTitleColor(ContextCompat.getColor(context, R.color.color_333333))
                .setSubmitColor(ContextCompat.getColor(context, R.color.color_fa8c16))
                .setCancelColor(ContextCompat.getColor(context, R.color.color_999999))
                .setTitleBgColor(ContextCompat.getColor(context, R.color.white))
                .setBgColor(ContextCompat.getColor(context, R.color.white))
                .setDate(start)
                .setRangDate(start, end)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(false)
                .build()
                .show();
    }

    public interface CalendarSelectListener {
        void onDateSelected(String date, View view);
    }
}
