/*
 * Links year, month and an optional day WheelView so that each wheel lists only values inside an
 * inclusive minimum-to-maximum range. The current choice is reported as yyyy-MM-dd or yyyy-MM.
 * setRange or setMonthRange must run before show or any scroll, because they store the wheels,
 * compute the bounds and fill the lists. Changing the year rebuilds the months, which rebuilds the
 * days, and each rebuild tries to keep the previous value. The years, months and days lists mirror
 * the adapters, so each wheel's current index indexes its own list.
 */
package com.tortelix.soillalaemployer.util;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.StringWheelAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * 年月日(或年月)滚轮联动：限定在最早、最晚日期之间，滚动时回调选中的日期
 * (yyyy-MM-dd)或月份(yyyy-MM)。
 */
public class WheelDatePicker {
    /**
     * dayWheel is null in year-month mode. That switches dispatchSelection to the month listener
     * and turns refreshDays into a no-op.
     */
    private WheelView yearWheel, monthWheel, dayWheel;
    /**
     * Bounds use 1-based months, unlike the 0-based Calendar.MONTH.
     */
    private int minYear, minMonth, minDay;
    private int maxYear, maxMonth, maxDay;
    /**
     * These hold the backing values for each wheel, in the same order as the adapter labels.
     */
    private final ArrayList<Integer> years = new ArrayList<>();
    private final ArrayList<Integer> months = new ArrayList<>();
    private final ArrayList<Integer> days = new ArrayList<>();
    private OnDateSelectListener dateSelectListener;
    private OnMonthSelectListener monthSelectListener;

    /**
     * @param minDate 最早日期yyyy-MM-dd，也是初始选中的日期
     * @param maxDate 最晚日期yyyy-MM-dd，为空时为最早日期两年后
     */
    public void setRange(String minDate, String maxDate, WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        this.dayWheel = dayWheel;
        // Bounds must be set before refreshYears, which iterates minYear to maxYear.
        setBounds(minDate, maxDate);
        initWheel(yearWheel);
        initWheel(monthWheel);
        initWheel(dayWheel);
        // Item listeners are attached only after this fill, so the initial fill goes through no
        // OnItemSelectedListener.
        refreshYears();
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // A year change can narrow the month range, for example on reaching maxYear.
                // refreshMonths also rebuilds days before the new date is dispatched.
                refreshMonths();
                dispatchSelection();
            }
        });
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // refreshDays keeps the old day when it still exists. For example, day 31 moving
                // from month 1 to month 2 is not found, so the wheel falls back to the first
                // listed day.
                refreshDays();
                dispatchSelection();
            }
        });
        dayWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                dispatchSelection();
            }
        });
    }

    /**
     * setup, initDateWheels and bindWheels only forward to setRange.
     */
    public void setup(String minDate, String maxDate, WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        setRange(minDate, maxDate, yearWheel, monthWheel, dayWheel);
    }

    public void initDateWheels(String minDate, String maxDate, WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        setRange(minDate, maxDate, yearWheel, monthWheel, dayWheel);
    }

    public void bindWheels(String minDate, String maxDate, WheelView yearWheel, WheelView monthWheel, WheelView dayWheel) {
        setRange(minDate, maxDate, yearWheel, monthWheel, dayWheel);
    }

    /**
     * 年月两级
     *
     * @param minMonth 最早月份yyyy-MM，也是初始选中的月份
     * @param maxMonth 最晚月份yyyy-MM
     */
    public void setMonthRange(String minMonth, String maxMonth, WheelView yearWheel, WheelView monthWheel) {
        this.yearWheel = yearWheel;
        this.monthWheel = monthWheel;
        // Clearing dayWheel puts this instance in year-month mode, even if it was used for full
        // dates before.
        this.dayWheel = null;
        // The day part of a yyyy-MM bound is taken as 1. An empty maximum still defaults to two
        // years after the minimum.
        setBounds(minMonth, maxMonth);
        initWheel(yearWheel);
        initWheel(monthWheel);
        refreshYears();
        yearWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                refreshMonths();
                dispatchSelection();
            }
        });
        monthWheel.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                dispatchSelection();
            }
        });
    }

    public void initMonthWheels(String minMonth, String maxMonth, WheelView yearWheel, WheelView monthWheel) {
        // Only forwards to setMonthRange.
        setMonthRange(minMonth, maxMonth, yearWheel, monthWheel);
    }

    /**
     * 各滚轮回到最早日期，每设置一个滚轮回调一次选中的日期
     */
    public void show() {
        // Does nothing until a range method has stored the wheels.
        if (yearWheel == null) {
            return;
        }
        // Each wheel is reset and then dispatched, so listeners get two or three callbacks, the
        // last one carrying the minimum date.
        yearWheel.setCurrentItem(0);
        refreshMonths();
        dispatchSelection();
        // refreshMonths may have kept an earlier month, so the month wheel is reset explicitly and
        // the days are rebuilt for it.
        monthWheel.setCurrentItem(0);
        refreshDays();
        dispatchSelection();
        if (dayWheel != null) {
            dayWheel.setCurrentItem(0);
            dispatchSelection();
        }
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.dateSelectListener = listener;
    }

    public void setOnMonthSelectListener(OnMonthSelectListener listener) {
        this.monthSelectListener = listener;
    }

    private void setBounds(String minDate, String maxDate) {
        // Emptying these lists makes the next refresh start from the range's first month and day
        // instead of a stale selection.
        months.clear();
        days.clear();
        Calendar min = parse(minDate);
        if (min == null) {
            // An empty or unparseable minimum uses the current date as both the lower bound and
            // the initial selection.
            min = Calendar.getInstance();
        }
        Calendar max = parse(maxDate);
        if (max == null) {
            // The default maximum is the same month and day two years after the minimum.
            max = (Calendar) min.clone();
            max.add(Calendar.YEAR, 2);
        }
        // A maximum earlier than the minimum collapses the range to the single minimum date.
        if (max.before(min)) {
            max = (Calendar) min.clone();
        }
        minYear = min.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 stores 1 to 12.
        minMonth = min.get(Calendar.MONTH) + 1;
        minDay = min.get(Calendar.DAY_OF_MONTH);
        maxYear = max.get(Calendar.YEAR);
        maxMonth = max.get(Calendar.MONTH) + 1;
        maxDay = max.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * yyyy-MM-dd 或 yyyy-MM（日取1）
     */
    private static Calendar parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        // Everything after the first space is dropped, so "yyyy-MM-dd HH:mm" parses as its date
        // part. Other separators make parseInt fail, and the method returns null.
        String[] parts = date.trim().split(" ")[0].split("-");
        try {
            int year = Integer.parseInt(parts[0]);
            int month = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            int day = parts.length > 2 ? Integer.parseInt(parts[2]) : 1;
            Calendar calendar = Calendar.getInstance();
            // clear() drops the time of day, so only date fields affect the before() comparison in
            // setBounds.
            calendar.clear();
            // Calendar is lenient by default, so month 13 or day 32 rolls into the next year or
            // month instead of failing.
            calendar.set(year, month - 1, day);
            return calendar;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void initWheel(WheelView wheel) {
        wheel.setCyclic(false);
        wheel.setTextColorCenter(ContextCompat.getColor(wheel.getContext(), R.color.color_333333));
        wheel.setTextSize(16);
    }

    private void refreshYears() {
        years.clear();
        for (int y = minYear; y <= maxYear; y++) {
            years.add(y);
        }
        // Labels are each number followed by its unit character; for example, month 5 shows as
        // "5月".
        yearWheel.setAdapter(new StringWheelAdapter(labels(years, "年")));
        // Selects minYear. refreshMonths then starts at the first month, because setBounds emptied
        // the months list.
        yearWheel.setCurrentItem(0);
        refreshMonths();
    }

    private void refreshMonths() {
        int year = years.get(yearWheel.getCurrentItem());
        // Only the first and last years are trimmed. For example, with minMonth 10 and maxMonth 3
        // of the next year, the first year lists 10 to 12 and the second lists 1 to 3.
        int first = year == minYear ? minMonth : 1;
        int last = year == maxYear ? maxMonth : 12;
        // The previous month value is remembered, with the index clamped in case the wheel index
        // is past the end of the old list.
        int old = months.isEmpty() ? first : months.get(Math.min(monthWheel.getCurrentItem(), months.size() - 1));
        months.clear();
        for (int m = first; m <= last; m++) {
            months.add(m);
        }
        monthWheel.setAdapter(new StringWheelAdapter(labels(months, "月")));
        // indexOf gives -1 when the old value is outside the new range, and max turns that into
        // the first entry.
        monthWheel.setCurrentItem(Math.max(0, months.indexOf(old)));
        // The month contents changed, so the days must be rebuilt against them.
        refreshDays();
    }

    private void refreshDays() {
        if (dayWheel == null) {
            return;
        }
        int year = years.get(yearWheel.getCurrentItem());
        int month = months.get(monthWheel.getCurrentItem());
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 avoids lenient rollover while the month length is measured; getActualMaximum then
        // gives 28 or 29 for month 2, depending on the year.
        calendar.set(year, month - 1, 1);
        int first = (year == minYear && month == minMonth) ? minDay : 1;
        // Only the first and last months of the whole range are trimmed to minDay and maxDay;
        // every other month lists all of its days.
        int last = (year == maxYear && month == maxMonth) ? maxDay : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The old day is remembered and clamped here the same way as the month above.
        int old = days.isEmpty() ? first : days.get(Math.min(dayWheel.getCurrentItem(), days.size() - 1));
        days.clear();
        for (int d = first; d <= last; d++) {
            days.add(d);
        }
        dayWheel.setAdapter(new StringWheelAdapter(labels(days, "日")));
        dayWheel.setCurrentItem(Math.max(0, days.indexOf(old)));
    }

    private static ArrayList<String> labels(ArrayList<Integer> values, String unit) {
        ArrayList<String> list = new ArrayList<>();
        for (Integer value : values) {
            list.add(value + unit);
        }
        return list;
    }

    private void dispatchSelection() {
        // Indexes stay in range because every adapter is built from the same list it is read back
        // from.
        int year = years.get(yearWheel.getCurrentItem());
        int month = months.get(monthWheel.getCurrentItem());
        if (dayWheel == null) {
            if (monthSelectListener != null) {
                // Locale.CHINA keeps the digits ASCII, and %02d pads the month; for example, 5
                // becomes "05".
                monthSelectListener.onMonthSelected(String.format(Locale.CHINA, "%d-%02d", year, month));
            }
            return;
        }
        // In date mode only the date listener is called; any month listener is ignored.
        int day = days.get(dayWheel.getCurrentItem());
        if (dateSelectListener != null) {
            dateSelectListener.onDateSelected(String.format(Locale.CHINA, "%d-%02d-%02d", year, month, day));
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(String date);
    }

    public interface OnMonthSelectListener {
        void onMonthSelected(String month);
    }
}
