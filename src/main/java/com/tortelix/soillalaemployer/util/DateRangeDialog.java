package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.content.DialogInterface;

import com.tortelix.soillalaemployer.util.timepicker.DateTimePickerDialog;

import java.util.Calendar;

/**
 * 预约开工时间选择：今天起15天内的某天某时某分（10分钟一档）
 */
public class DateRangeDialog {
    private final Context context;
    private boolean selected;

    public DateRangeDialog(Context context) {
        this.context = context;
    }

    /**
     * 确定时回调选中的时间(yyyy-MM-dd HH:mm)与显示文字；未确定就关闭时回调cancelListener
     */
    public void show(final OnDateSelectListener selectListener, final OnCancelListener cancelListener) {
        selected = false;
        DateTimePickerDialog dialog = new DateTimePickerDialog(context);
        dialog.setOnTimeSelectListener(new DateTimePickerDialog.OnDateTimeSelectListener() {
            @Override
            public void onDateTimeSelected(String name, long millis) {
                selected = true;
                if (selectListener != null) {
                    Calendar picked = Calendar.getInstance();
                    picked.setTimeInMillis(millis);
                    // 距今天的天数、时、分
                    int dayOffset = (int) ((millis - DateUtils.dateToMillis(DateUtils.getCurrentDate())) / (24L * 60 * 60 * 1000));
                    selectListener.onDateSelected(DateUtils.formatMillis(millis, "yyyy-MM-dd HH:mm"), name,
                            dayOffset, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE));
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!selected && cancelListener != null) {
                    cancelListener.onCancel();
                }
            }
        });
        dialog.show();
    }

    public interface OnDateSelectListener {
        void onDateSelected(String date, String displayText, int day, int hour, int minute);
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
