/*
 * Drives two wheels supplied by the caller so they offer times from a given start hour and minute
 * up to 23:59, and reports every change to a listener. setup stores the start time and the wheels,
 * then builds parallel lists: zero-padded hours from startHour to 23, and for each hour a minute
 * list that begins at startMinute for the first hour and at 0 for the rest. Each wheel change, and
 * reset, calls dispatchSelection, which turns the current indices into a label, an "HH:mm" value
 * and today's midnight plus the offsets. setup must run before reset or dispatchSelection, since
 * both use the wheels and lists it sets.
 */
package com.tortelix.soillalaemployer.util.timepicker;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 时间滚轮显示,传入开始时间，显示到00:00
 */
public class TimeWheelPicker {

    Context context;
    WheelView hourWheel, minuteWheel;
    ArrayList<TimeItem> hours = new ArrayList<>();//一天的时间
    /**
     * Index i holds the minutes for hours.get(i), which is hour startHour + i.
     */
    ArrayList<ArrayList<TimeItem>> minutesByHour = new ArrayList<>();//一天的分钟数
    OnTimeSelectListener timeSelectListener;
    long dayMillis = 24 * 60 * 60 * 1000;//24小时

    /**
     * setup must pass an hour from 0 to 23, since a larger one leaves both lists empty and
     * setupWheels then fails on get(0).
     */
    int startHour=0;
    int startMinute=0;
    /**
     * Keeps the context only for resolving colours; nothing is bound until setup.
     */
    public TimeWheelPicker(Context context) {
        this.context = context;


    }
    /**
     * Calling it again rebuilds the lists and adapters for the new start. Example: 9 and 5 give
     * hours 09 to 23 and a first minute list of 05 to 59.
     */
    public void setup(int startHour,int startMinute,WheelView hourWheel,WheelView minuteWheel){
        this.startHour=startHour;
        this.startMinute=startMinute;
        this.hourWheel=hourWheel;
        this.minuteWheel=minuteWheel;
        setupWheels();
    }
    private void setupWheels() {
        hours = buildHours();
        minutesByHour = buildMinutesByHour();
        //hours
        hourWheel.setCyclic(false);
        hourWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333));
        hourWheel.setTextSize(18);
        //minutes
        minuteWheel.setCyclic(false);
        minuteWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333));
        minuteWheel.setTextSize(18);
        hourWheel.setAdapter(new TimeItemAdapter(hours));
        minuteWheel.setAdapter(new TimeItemAdapter(minutesByHour.get(0)));
        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The minute wheel is reset before dispatching, so the callback reports the new
                // hour with its first minute, such as "10时00分" with value "10:00".
                minuteWheel.setAdapter(new TimeItemAdapter(minutesByHour.get(index)));
                minuteWheel.setCurrentItem(0);
                dispatchSelection();
            }
        });
        minuteWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Minute changes are reported at once, so the listener always gets the latest
                // pick.
                dispatchSelection();
            }
        });
    }

    /**
     * Both wheels go back to their first entries, and the start time itself is reported, because
     * dispatchSelection then reads index 0 of hours and of minutesByHour.get(0).
     */
    public void reset() {
        hourWheel.setCurrentItem(0);
        minuteWheel.setCurrentItem(0);
        dispatchSelection();
    }

    /**
     * 将当前选中的时间回调给监听器
     */
    public void dispatchSelection() {
        // Nothing is reported until a listener is set, and the date part is today's midnight at
        // the time of the call.
        if (timeSelectListener != null) {
            String hourName = hours.get(hourWheel.getCurrentItem()).getLabel();
            String hourValue = hours.get(hourWheel.getCurrentItem()).getValue();
            long millis24 = hours.get(hourWheel.getCurrentItem()).getMillis();
            String minuteName = minutesByHour.get(hourWheel.getCurrentItem()).get(minuteWheel.getCurrentItem()).getLabel();
            String minuteValue = minutesByHour.get(hourWheel.getCurrentItem()).get(minuteWheel.getCurrentItem()).getValue();
            long millis0 = minutesByHour.get(hourWheel.getCurrentItem()).get(minuteWheel.getCurrentItem()).getMillis();
            // Example: hour 09 and minute 05 give midnight + 32,400,000 + 300,000, the name
            // "09时05分" and the value "09:05".
            long startTime = getTodayStartMillis() + millis24 + millis0;
            final String name = hourName + minuteName;
            final String value = hourValue + ":" + minuteValue;
            timeSelectListener.onTimeSelected(name, value, startTime);
        }
    }

    /**
     * Keeps today's date in the default time zone and zeroes the time fields and millis to get
     * local midnight.
     */
    public static long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * 获取24小时
     */
    private ArrayList<TimeItem> buildHours() {
        // Labels and values are padded to two digits, so 9 becomes "09时" and "09"; millis is the
        // offset from midnight.
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = startHour; i < 24; i++) {
            TimeItem item;
            if (i < 10) {
                item = new TimeItem("0" + i + "时");
                item.setValue("0" + i);
            } else {
                item = new TimeItem(i + "时");
                item.setValue(i + "");
            }
            item.setMillis(i * 60 * 60 * 1000);
            list.add(item);
        }
        return list;
    }

    /**
     * 获取分钟
     */
    private ArrayList<ArrayList<TimeItem>> buildMinutesByHour() {
        // One list per hour from startHour, matching buildHours index for index; only the first
        // list is cut at startMinute.
        ArrayList<ArrayList<TimeItem>> allList = new ArrayList<>();
        for (int i = startHour; i < 24; i++) {
            if (i == startHour) {
                allList.add(buildMinutesFromStart());
            } else {
                allList.add(buildAllMinutes());
            }
        }
        return allList;
    }

    /**
     * 获取从开始分钟起每分钟参数
     */
    private ArrayList<TimeItem> buildMinutesFromStart() {
        // Minutes from startMinute to 59, padded like the hours, with millis as the offset inside
        // the hour.
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = startMinute; i < 60; i++) {
            TimeItem item;
            if (i < 10) {
                item = new TimeItem("0" + i + "分");
                item.setValue("0" + i);
            } else {
                item = new TimeItem(i + "分");
                item.setValue(i + "");
            }
            item.setMillis(i * 1 * 60 * 1000);
            list.add(item);
        }
        return list;
    }

    /**
     * 获取分钟
     */
    private ArrayList<TimeItem> buildAllMinutes() {
        // All 60 minutes, padded to two digits, for every hour after the start hour.
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            TimeItem item;
            if (i < 10) {
                item = new TimeItem("0" + i + "分");
                item.setValue("0" + i);
            } else {
                item = new TimeItem(i + "分");
                item.setValue(i + "");
            }
            item.setMillis(i * 1 * 60 * 1000);
            list.add(item);
        }
        return list;
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(String name, String value, long millis);
    }

    /**
     * Gives a wheel each entry's label string; a new adapter replaces the minute wheel's adapter
     * whenever the hour changes.
     */
    @SuppressWarnings("rawtypes")
    class TimeItemAdapter implements WheelAdapter {
        ArrayList<TimeItem> items;

        TimeItemAdapter(ArrayList<TimeItem> items) {
            this.items = items;
        }

        @Override
        public int getItemsCount() {
            return items.size();
        }

        @Override
        public Object getItem(int index) {
            return items.get(index).getLabel();
        }

        @Override
        public int indexOf(Object o) {
            return items.indexOf(o);
        }
    }
}
