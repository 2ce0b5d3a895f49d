/*
 * Shows a dialog at the bottom of the screen with three linked wheels for day, hour and minute,
 * offering ten-minute start times over the next two weeks, and reports the label and epoch millis
 * of the pick. initWheels builds three parallel lists up front: the days, the hours for each day,
 * and the minute lists for each day and hour, so a day index and then an hour index find the
 * matching entry in each. Today's hours and minutes begin at the next open slot, while later days
 * offer all 24 hours and the minutes 0 to 50. Changing the day swaps in that day's hours and
 * minutes, changing the hour swaps the minutes, and submit adds the three offsets.
 */
package com.tortelix.soillalaemployer.util.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class DateTimePickerDialog extends Dialog implements View.OnClickListener {
    Context context;

    WheelView dayWheel, hourWheel, minuteWheel;
    View submitButton, cancelButton;
    TextView titleView;
    /**
     * Each entry holds the local midnight of its day in millis, labelled "今天" for today and
     * month/day for the rest.
     */
    ArrayList<TimeItem> days = new ArrayList<>();//天信息
    /**
     * Index d holds the hours offered for days.get(d); each hour's millis is its offset from
     * midnight, so 14 h gives 50,400,000.
     */
    ArrayList<ArrayList<TimeItem>> hoursByDay = new ArrayList<>();//天小时数
    /**
     * Index [d][h] holds the minute choices for the h-th entry of hoursByDay.get(d), not for clock
     * hour h; each minute's millis is its offset inside the hour, so 40 min gives 2,400,000.
     */
    ArrayList<ArrayList<ArrayList<TimeItem>>> minutesByDayHour = new ArrayList<>();
    /**
     * Set through setOnTimeSelectListener; while it is null, submit only dismisses.
     */
    OnDateTimeSelectListener timeSelectListener;
    /**
     * A fixed 86,400,000 ms step; each later day is today's midnight plus a whole multiple of it.
     */
    long dayMillis = 24 * 60 * 60 * 1000;//24小时

    /**
     * All wheel data is built here from the clock, so the times offered reflect the moment of
     * construction, not of show(). The window then spans the full width, sits at the bottom, takes
     * 30% of the screen height, and closes on an outside tap.
     */
    public DateTimePickerDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView(context);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.3);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(lp);

    }

    /**
     * The wheel and button fields must be bound before initWheels, which configures the wheels and
     * attaches listeners to them.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time, null);
        setContentView(view);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        titleView = (TextView) findViewById(R.id.tv_name);
        dayWheel = (WheelView) findViewById(R.id.wv1);
        hourWheel = (WheelView) findViewById(R.id.wv2);
        minuteWheel = (WheelView) findViewById(R.id.wv3);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        initWheels();
    }

    /**
     * Keeps today's year, month and day in the default time zone and zeroes the time fields and
     * millis, giving the local midnight that every day entry is offset from.
     */
    public long getTodayStartMillis() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.set(year, month, day, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private void initWheels() {
        // Today and tomorrow are built apart from the loop because only today's hour and minute
        // lists depend on the current time.
        TimeItem today = new TimeItem("今天");
        long todayMillis = getTodayStartMillis();
        today.setMillis(todayMillis);
        days.add(today);
        TimeItem tomorrow = new TimeItem(DateUtils.formatTime(today.getMillis() + dayMillis, "MM月dd日"));
        tomorrow.setMillis(today.getMillis() + dayMillis);
        days.add(tomorrow);


        // Example at 14:20: today's hours are 14 to 23 (10 entries), while tomorrow gets the full
        // 0 to 23.
        ArrayList<TimeItem> todayHours = buildHoursFromNow();
        ArrayList<TimeItem> tomorrowHours = buildHours();
        hoursByDay.add(todayHours);
        hoursByDay.add(tomorrowHours);

        // At 14:20 this gives ten minute lists, the first holding only 40 and 50 and the others 0
        // to 50, so 14:40 is the earliest choice today.
        ArrayList<ArrayList<TimeItem>> todayMinutes = buildMinutesByHourFromNow();
        ArrayList<ArrayList<TimeItem>> tomorrowMinutes = buildMinuteListsForHours();
        minutesByDayHour.add(todayMinutes);
        minutesByDayHour.add(tomorrowMinutes);
        // Days at offsets 2 to 14 give 15 days in all, or 14 when today is dropped below. All three
        // lists must grow together to keep their indices aligned.
        for (int i = 0; i < 13; i++) {
            TimeItem item = new TimeItem(DateUtils.formatTime(today.getMillis() + dayMillis * (i + 2), "MM月dd日"));
            item.setMillis(today.getMillis() + dayMillis * (i + 2));
            days.add(item);
            ArrayList<TimeItem> hours = buildHours();
            hoursByDay.add(hours);
            ArrayList<ArrayList<TimeItem>> minutes = buildMinuteListsForHours();
            minutesByDayHour.add(minutes);
        }
        // After 23:35 today has no slot left, so the first day offered is tomorrow.
        if (todayHours.isEmpty()) {
            // The same index is removed from all three lists, so the new day 0 still lines up with
            // its hours and minutes.
            days.remove(0);
            hoursByDay.remove(0);
            minutesByDayHour.remove(0);
        }

        //day


        dayWheel.setCyclic(false);
        dayWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.black));
        dayWheel.setTextSize(16);

        hourWheel.setCyclic(false);
        hourWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.black));
        hourWheel.setTextSize(16);
        //minutes
        minuteWheel.setCyclic(false);
        minuteWheel.setTextColorCenter(ContextCompat.getColor(context, R.color.black));
        minuteWheel.setTextSize(16);

        // The wheels start on day 0, its first hour and that hour's minutes, which are the indices
        // onClick reads if nothing is moved.
        dayWheel.setAdapter(new TimeItemAdapter(days));
        hourWheel.setAdapter(new TimeItemAdapter(hoursByDay.get(0)));
        minuteWheel.setAdapter(new TimeItemAdapter(minutesByDayHour.get(0).get(0)));
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A new day resets the hour wheel to 0, so the minute list below is taken for that
                // day's first hour.
                hourWheel.setAdapter(new TimeItemAdapter(hoursByDay.get(index)));
                hourWheel.setCurrentItem(0);
                minuteWheel.setAdapter(new TimeItemAdapter(minutesByDayHour.get(index).get(hourWheel.getCurrentItem())));
                minuteWheel.setCurrentItem(0);
            }
        });

        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The minute list is also looked up by day, because the same hour index means hour
                // 14 today in the example above but hour 0 on later days.
                minuteWheel.setAdapter(new TimeItemAdapter(minutesByDayHour.get(dayWheel.getCurrentItem()).get(index)));
                minuteWheel.setCurrentItem(0);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_submit:
                if (timeSelectListener != null) {
                    // All lookups use the wheels' current indices into the parallel lists, whose
                    // adapters were built from those same lists.
                    String dayName = days.get(dayWheel.getCurrentItem()).getLabel();
                    long dayStart = days.get(dayWheel.getCurrentItem()).getMillis();

                    String hourName = hoursByDay.get(dayWheel.getCurrentItem()).get(hourWheel.getCurrentItem()).getLabel();
                    long hourStart = hoursByDay.get(dayWheel.getCurrentItem()).get(hourWheel.getCurrentItem()).getMillis();

                    String minuteName = minutesByDayHour.get(dayWheel.getCurrentItem()).get(hourWheel.getCurrentItem()).get(minuteWheel.getCurrentItem()).getLabel();
                    long minuteStart = minutesByDayHour.get(dayWheel.getCurrentItem()).get(hourWheel.getCurrentItem()).get(minuteWheel.getCurrentItem()).getMillis();

                    // The pick is the day's midnight plus the hour and minute offsets: tomorrow at
                    // 9 h 30 min is tomorrow's midnight + 32,400,000 + 1,800,000.
                    long startTime = dayStart + hourStart + minuteStart;
                    // The day name and time are joined with two spaces, for example "今天  14时40分".
                    final String name = dayName + "  " + hourName + minuteName;
                    timeSelectListener.onDateTimeSelected(name, startTime);
                }
                // Dismisses whether or not a listener was set.
                dismiss();
                break;
        }
    }

    /**
     * 获取24小时，从现在开始
     */
    private ArrayList<TimeItem> buildHoursFromNow() {
        // After minute 35 the list starts at the next hour; at 23:36 or later the hour becomes 24
        // and the list is empty, which initWheels uses to drop today. Example: 14:50 gives hours
        // 15 to 23.
        int hour = getCurrentHour();
        if (hour==23&&getCurrentMinute()>35){
            hour=24;
        }else if (hour<23&&getCurrentMinute()>35){
            hour = hour + 1;
        }
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = hour; i < 24; i++) {
            TimeItem item = new TimeItem(i + "时");
            item.setMillis(i * 60 * 60 * 1000);
            list.add(item);
        }
        return list;
    }

    /**
     * 获取24小时
     */
    private ArrayList<TimeItem> buildHours() {
        // Every day after today offers all hours 0 to 23 in order.
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            TimeItem item = new TimeItem(i + "时");
            item.setMillis(i * 60 * 60 * 1000);
            list.add(item);
        }
        return list;
    }

    /**
     * 获取分钟
     */
    private ArrayList<ArrayList<TimeItem>> buildMinuteListsForHours() {
        // Builds a fresh 0 to 50 list for each of the 24 hours, index for index with buildHours.
        ArrayList<ArrayList<TimeItem>> allList = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            allList.add(buildTenMinuteSteps());
        }
        return allList;
    }

    /**
     * 获取分钟
     */
    private ArrayList<ArrayList<TimeItem>> buildMinutesByHourFromNow() {
        // hourSize is the number of hours left today, and only the first of them gets the
        // clock-limited minute list. At 23:36 or later the hour becomes 24, and the result is
        // empty.
        int hour = getCurrentHour();

        if (hour==23&&getCurrentMinute()>35){
            hour=24;
        }else if (getCurrentMinute()>45){
            hour = hour + 1;
        }
        int hourSize = 24 - hour ;
        ArrayList<ArrayList<TimeItem>> allList = new ArrayList<>();
        for (int i = 0; i < hourSize; i++) {
            if (i == 0) {
                allList.add(buildTenMinuteStepsFromNow());
            } else {
                allList.add(buildTenMinuteSteps());
            }
        }
        return allList;

    }

    /**
     * 获取10分钟
     */
    private ArrayList<TimeItem> buildTenMinuteSteps() {
        // Six entries, 0 to 50 in steps of ten, each with millis as its offset inside the hour.
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            TimeItem item = new TimeItem(i * 10 + "分");
            item.setMillis(i * 10 * 60 * 1000);
            list.add(item);
        }
        return list;
    }

    /**
     * 获取10分钟
     */
    private ArrayList<TimeItem> buildTenMinuteStepsFromNow() {
        // 分钟大于55或不超过5时从20分开始
        int count = 2;
        // count is the index of the first ten-minute slot kept, chosen from the current minute: 10
        // keeps 30 to 50, 20 keeps 40 and 50, 30 keeps only 50, 40 keeps 0 to 50 and 50 keeps 10
        // to 50.
        int minute=getCurrentMinute();
        if (minute>35&&minute<=45){
            count = 0;
        }else if (minute>45&&minute<=55){
            count = 1;
        }else if (minute>5&&minute<=15){
            count = 3;
        }else if (minute>15&&minute<=25){
            count = 4;
        }else if (minute>25&&minute<=35){
            count = 5;
        }
        if (getCurrentHour()>23 && minute > 35){
            count = 5;
        }
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = count; i < 6; i++) {
            TimeItem item = new TimeItem(i * 10 + "分");
            item.setMillis(i * 10 * 60 * 1000);
            list.add(item);
        }
        return list;
    }

    /**
     * Each call reads the clock anew, so two calls within one method can see different minutes if
     * the minute turns in between.
     */
    private int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    private int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Only onClick reads the listener, so it can be set at any time before submit.
     */
    public void setOnTimeSelectListener(OnDateTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Receives the combined label and the chosen moment as epoch millis.
     */
    public interface OnDateTimeSelectListener {
        void onDateTimeSelected(String name, long millis);
    }


    /**
     * Wraps one list for a WheelView, which shows getItem's label string; a new adapter is made
     * each time the day or hour changes.
     */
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
