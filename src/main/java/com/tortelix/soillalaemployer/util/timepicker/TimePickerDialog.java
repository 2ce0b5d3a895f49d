/*
 * Shows a dialog at the bottom of the screen with hour and minute wheels that offer times from a
 * given start time to 23:59 today, and reports the label, an hour:minute value string and the
 * epoch millis of the pick. The constructor parses the start time, and initWheels then builds two
 * parallel lists: hours from startHour to 23, and for each hour a minute list that starts at
 * startMinute for the first hour and at 0 for the rest. Choosing an hour swaps in its minute list,
 * and submit adds both offsets to today's midnight.
 */
package com.tortelix.soillalaemployer.util.timepicker;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class TimePickerDialog extends Dialog implements View.OnClickListener {
    Context context;

    WheelView hourWheel, minuteWheel;
    View submitButton, cancelButton;
    TextView titleView;
    /**
     * Index i is clock hour startHour + i, with a two-digit value and its offset from midnight in
     * millis.
     */
    ArrayList<TimeItem> hours = new ArrayList<>();//一天的时间
    /**
     * Index i holds the minutes for hours.get(i), so both lists must keep the same length and
     * order.
     */
    ArrayList<ArrayList<TimeItem>> minutesByHour = new ArrayList<>();//一天的分钟数
    OnTimeSelectListener timeSelectListener;
    long dayMillis = 24 * 60 * 60 * 1000;//24小时
    /**
     * Both stay 0, so the wheels cover the whole day, when the time string is empty or null. A
     * startHour above 23 leaves minutesByHour empty, and initWheels then throws on get(0).
     */
    int startHour = 0;
    int startMinute = 0;

    /**
     * timeStr must hold an integer hour and minute around a colon, such as "9:30"; other text
     * makes parseInt throw, and a missing colon fails on strings[1]. Parsing comes before initView
     * because the wheel lists are built from the start time. The window then takes 28% of the
     * screen height.
     */
    public TimePickerDialog(@NonNull Context context, String timeStr) {
        super(context, R.style.DialogTheme);
        this.context = context;
        if (!TextUtils.isEmpty(timeStr)) {
            String[] strings = timeStr.split(":");
            startHour = Integer.parseInt(strings[0]);
            startMinute = Integer.parseInt(strings[1]);
        }
        initView(context);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = (int) (ScreenUtils.getScreenHeight(context) * 0.28);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(lp);
    }

    private void initView(Context context1) {
        // Binds the title, buttons and both wheels before initWheels, which needs the wheel
        // fields.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_module_time, null);
        setContentView(view);
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        titleView = (TextView) findViewById(R.id.tv_name);

        hourWheel = (WheelView) findViewById(R.id.wv1);
        minuteWheel = (WheelView) findViewById(R.id.wv2);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        initWheels();
    }

    /**
     * Writes into the layout's own title view, not the window title.
     */
    public void setTitleText(String namee) {
        titleView.setText(namee);
    }

    private void initWheels() {
        // Example for "9:30": hours 9 to 23 (15 entries) and fifteen minute lists, the first 30 to
        // 59 and the others 0 to 59, so 9:30 is the earliest pick.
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
        // The minute wheel starts on the first hour's list, the one cut at startMinute.
        minuteWheel.setAdapter(new TimeItemAdapter(minutesByHour.get(0)));

        hourWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Choosing an hour shows its own minute list and returns the minute wheel to its
                // first entry.
                minuteWheel.setAdapter(new TimeItemAdapter(minutesByHour.get(index)));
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
                    // Hour and minute are read at the same hour index, which works because hours
                    // and minutesByHour are built in step.
                    String hourName = hours.get(hourWheel.getCurrentItem()).getLabel();
                    String hourValue = hours.get(hourWheel.getCurrentItem()).getValue();
                    long millis24 = hours.get(hourWheel.getCurrentItem()).getMillis();
                    String minuteName = minutesByHour.get(hourWheel.getCurrentItem()).get(minuteWheel.getCurrentItem()).getLabel();
                    String minuteValue = minutesByHour.get(hourWheel.getCurrentItem()).get(minuteWheel.getCurrentItem()).getValue();
                    long millis0 = minutesByHour.get(hourWheel.getCurrentItem()).get(minuteWheel.getCurrentItem()).getMillis();
                    // The moment is today's local midnight plus both offsets, taken when submit is
                    // pressed, so 14 h 5 min gives midnight + 50,400,000 + 300,000.
                    long startTime = getTodayStartMillis() + millis24 + millis0;
                    // The label joins the hour and minute labels, such as "14时5分", and the value
                    // joins the two value strings with a colon.
                    final String name = hourName + minuteName;
                    final String value = hourValue + ":" + minuteValue;
                    timeSelectListener.onTimeSelected(name, value, startTime);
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
        int hour = getCurrentHour();
        if (hour==23&&getCurrentMinute()>35){
            hour=0;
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
        // Hour values are padded to two digits, "09" for 9, while the labels are not, as in "9时".
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = startHour; i < 24; i++) {
            TimeItem item = new TimeItem(i + "时");
            if (i<10){
                item.setValue("0" + i);
            }else {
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
        // One list per hour over the same range as buildHours keeps the indices aligned; only the
        // list for startHour is cut at startMinute.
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
     * 获取分钟
     */
    private ArrayList<ArrayList<TimeItem>> buildMinutesByHourFromNow() {
        int hour = getCurrentHour();

        if (hour==23&&getCurrentMinute()>45){
            hour=0;
        }else if (getCurrentMinute()>45){
            hour = hour + 1;
        }
        int hourSize = 24 - hour ;
        ArrayList<ArrayList<TimeItem>> allList = new ArrayList<>();
        for (int i = 0; i < hourSize; i++) {
            if (i == 0) {
                allList.add(buildTenMinuteSteps());
            } else {
                allList.add(buildMinutesFromStart());
            }
        }
        return allList;
    }

    /**
     * 获取从开始分钟起每分钟参数
     */
    private ArrayList<TimeItem> buildMinutesFromStart() {
        // Minutes from startMinute to 59; millis is the minute's offset inside the hour, so 30
        // gives 1,800,000.
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = startMinute; i < 60; i++) {
            TimeItem item;
            if (i < 10) {
                item = new TimeItem(i + "分");
                item.setValue(i+"");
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
        // All 60 minutes, used for every hour after the start hour.
        ArrayList<TimeItem> list = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            TimeItem item;
            if (i < 10) {
                item = new TimeItem(i + "分");
                item.setValue(i+"");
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
     * 获取10分钟
     */
    private ArrayList<TimeItem> buildTenMinuteSteps() {
        // 分钟大于55或不超过5时从20分开始
        int count = 2;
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

    private int getCurrentMinute() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.MINUTE);
    }

    private int getCurrentHour() {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Only onClick reads the listener, and while it is null submit just dismisses.
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * Local midnight of the current day in the default time zone, recomputed at each submit.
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

    /**
     * name is the joined label, value the hour:minute string, and millis the chosen moment today.
     */
    public interface OnTimeSelectListener {
        void onTimeSelected(String name, String value, long millis);
    }


    /**
     * Gives the wheel each entry's label string and is replaced whenever the hour changes.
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
