/*
 * Lets the user pick either a start and end day or a single month, then hands the choice back to
 * the calling screen as Intent extras. The dayMode flag decides which wheel setup runs and which
 * validation path confirmSelection takes. toggleSelectMode flips that flag and builds a fresh
 * WheelDatePicker over the same wheel views. In day mode, beginSelected decides whether a scrolled
 * date lands in the start text or the end text, so tapping a tab changes where output goes without
 * rebuilding the picker. The texts on screen are the only record of the selection:
 * confirmSelection reads them back, validates them, sets RESULT_OK and finishes.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.WheelDatePicker;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.util.ClickUtils;

import java.util.Calendar;

/**
 * 时间选择器页面
 * 支持按月选择和按日期范围选择两种模式
 * 选择完成后通过 Intent 将结果返回给上一页面
 */
@SuppressLint("WrongConstant")
public class DateChooseActivity extends BaseActivity {

    /**
     * 请求码
     */
    public static final int requestCode = 1002;

    // ==================== 视图绑定 ====================

    /** 按月/按日切换按钮 */
    @BindView(R.id.time_switch)
    TextView timeSwitch;

    /** 按月选择入口文本（显示当前选中的月份） */
    @BindView(R.id.time_picker_month)
    TextView timePickerMonth;

    /** 按月选择模式下的布局容器 */
    @BindView(R.id.time_picker_month_choose_linear)
    RelativeLayout timePickerMonthChooseLinear;

    /** 开始时间文本 */
    @BindView(R.id.time_picker_begin_txt)
    TextView timePickerBeginTxt;

    /** 开始时间下方的指示线 */
    @BindView(R.id.time_picker_begin_indicator)
    View timePickerBeginIndicator;

    /** 开始时间布局容器 */
    @BindView(R.id.time_picker_begin_linear)
    RelativeLayout timePickerBeginLinear;

    /** 结束时间文本 */
    @BindView(R.id.time_picker_end_txt)
    TextView timePickerEndTxt;

    /** 结束时间下方的指示线 */
    @BindView(R.id.time_picker_end_indicator)
    View timePickerEndIndicator;

    /** 结束时间布局容器 */
    @BindView(R.id.time_picker_end_linear)
    RelativeLayout timePickerEndLinear;

    /** 开始与结束时间之间的分隔文本 */
    @BindView(R.id.time_picker_center_txt)
    TextView timePickerCenterTxt;

    /** 按日选择模式下的布局容器 */
    @BindView(R.id.time_picker_day_choose_linear)
    RelativeLayout timePickerDayChooseLinear;

    /** 清除按钮 */
    @BindView(R.id.time_picker_delete_icon)
    ImageView timePickerDeleteIcon;

    /** 年份滚轮选择器 */
    @BindView(R.id.year_wheelview)
    WheelView yearWheelview;

    /** 月份滚轮选择器 */
    @BindView(R.id.month_wheelview)
    WheelView monthWheelview;

    /** 日期滚轮选择器 */
    @BindView(R.id.day_wheelview)
    WheelView dayWheelview;

    // ==================== 成员变量 ====================

    /** true = 按日选择模式, false = 按月选择模式 */
    private boolean dayMode = true;

    /** true = 当前编辑开始时间, false = 当前编辑结束时间 */
    boolean beginSelected = true;

    // ==================== 生命周期方法 ====================

    /**
     * 初始化页面视图和数据
     * 设置标题栏、默认按日选择模式、初始化日期选择器
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // initView leaves the end text empty, so the user must pick an end date before the 完成
        // button can succeed.
        statusBar.init();
        setTitleBarColor(ContextCompat.getColor(context, R.color.color_108EE9_100));
        setTitleText("选择时间");
        setTitleRightText("完成");

        // 标题栏"完成"按钮点击，确认选择并返回结果
        setTitleRightListener(v -> {
            // Drops taps that ClickUtils reports as coming too soon after a previous one, so one
            // press cannot validate and finish twice.
            if (ClickUtils.isFastClick()) {
                return;
            }
            // confirmSelection may show a toast and return without finishing, so the page stays
            // open until every check passes.
            confirmSelection();
        });

        // 默认为按日选择模式
        setupDayPicker();

        // 默认高亮"开始时间"标签
        highlightTab(beginSelected);

        // 开始时间默认为当前日期
        ViewUtils2.setText(timePickerBeginTxt, DateUtils.getCurrentDate());
    }

    // ==================== 模式切换 ====================

    /**
     * 切换按日/按月选择模式
     * 更新 UI 显示并重新初始化对应的滚轮选择器
     */
    private void toggleSelectMode() {
        // The flag is flipped first so the branch below sets up the new mode. Each call builds a
        // new WheelDatePicker over the same wheel views, which replaces the previous range and
        // listener.
        dayMode = !dayMode;
        if (dayMode) {
            // 切换到按日模式
            timeSwitch.setText("按日选择");
            ViewUtils2.setVisible(yearWheelview, true);
            ViewUtils2.setVisible(monthWheelview, true);
            ViewUtils2.setVisible(dayWheelview, true);
            ViewUtils2.setVisible(timePickerDayChooseLinear, true);
            ViewUtils2.setVisible(timePickerMonthChooseLinear, false);
            setupDayPicker();
        } else {
            // 切换到按月模式
            timeSwitch.setText("按月选择");
            // 如果月份文字为空，填充当前月份
            if (TextUtils.isEmpty(ViewUtils2.getText(timePickerMonth))) {
                // Seeds the month text so confirmSelection has a value even if the user never
                // scrolls. A month chosen earlier is kept as it is.
                ViewUtils2.setText(timePickerMonth, DateUtils.getCurrentMonth());
            }
            ViewUtils2.setVisible(timePickerDayChooseLinear, false);
            ViewUtils2.setVisible(timePickerMonthChooseLinear, true);
            // 按月模式：隐藏日期滚轮，只展示年份和月份
            ViewUtils2.setVisible(dayWheelview, false);
            ViewUtils2.setVisible(yearWheelview, true);
            ViewUtils2.setVisible(monthWheelview, true);
            setupMonthPicker();
        }
    }

    // ==================== 点击事件处理 ====================

    /**
     * 统一点击事件分发
     *
     * @param view 被点击的视图
     */
    @OnClick({R.id.time_switch, R.id.time_picker_month, R.id.time_picker_begin_txt, R.id.time_picker_end_txt, R.id.time_picker_delete_icon})
    public void onClick(View view) {
        // This guard runs on top of the debouncing listener that the binding class attaches before
        // forwarding clicks here.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.time_switch:
                // 切换按日/按月模式
                toggleSelectMode();
                break;

            case R.id.time_picker_delete_icon:
                // 清除当前选择的日期
                clearDate();
                break;

            case R.id.time_picker_begin_txt:
                // 切换为编辑"开始时间"
                showWheelViews();
                // The day-picker listener reads beginSelected on each selection, so setting it
                // here sends the next scrolled date to the start text without rebuilding the
                // picker.
                beginSelected = true;
                highlightTab(beginSelected);
                break;

            case R.id.time_picker_month:
                // 显示年份和月份选择器
                showMonthPicker();
                break;

            case R.id.time_picker_end_txt:
                // 切换为编辑"结束时间"
                showWheelViews();
                beginSelected = false;
                highlightTab(beginSelected);
                break;
        }
    }

    // ==================== UI 辅助方法 ====================

    /**
     * 显示年份和月份两个滚轮选择器
     */
    private void showMonthPicker() {
        // Only restores wheels that were set to GONE. The day wheel's visibility is left
        // untouched.
        if (yearWheelview.getVisibility() == View.GONE) {
            yearWheelview.setVisibility(View.VISIBLE);
        }
        if (monthWheelview.getVisibility() == View.GONE) {
            monthWheelview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 显示年份、月份、日期三个滚轮选择器
     */
    private void showWheelViews() {
        if (yearWheelview.getVisibility() == View.GONE) {
            ViewUtils2.setVisible(yearWheelview, true);
        }
        if (monthWheelview.getVisibility() == View.GONE) {
            ViewUtils2.setVisible(monthWheelview, true);
        }
        if (dayWheelview.getVisibility() == View.GONE) {
            ViewUtils2.setVisible(dayWheelview, true);
        }
    }

    /**
     * 清除日期选择
     * 按日模式下：同时清空开始和结束时间
     * 按月模式下：只清空月份文字
     */
    private void clearDate() {
        // After clearing, the wheels stay hidden until the user taps the begin, end or month text,
        // whose handlers make them visible again.
        if (dayMode) {
            ViewUtils2.setVisible(yearWheelview, false);
            ViewUtils2.setVisible(monthWheelview, false);
            ViewUtils2.setVisible(dayWheelview, false);
            ViewUtils2.setText(timePickerBeginTxt, "");
            ViewUtils2.setText(timePickerEndTxt, "");
        } else {
            ViewUtils2.setVisible(yearWheelview, false);
            ViewUtils2.setVisible(monthWheelview, false);
            ViewUtils2.setText(timePickerMonth, "");
        }
    }

    /**
     * 高亮显示当前正在编辑的时间标签
     * 被选中的标签文字为黄色，另一个为默认灰色
     *
     * @param beginSelected true = 当前编辑开始时间, false = 当前编辑结束时间
     */
    private void highlightTab(boolean beginSelected) {
        // The parameter shadows the field of the same name, and the colours follow the argument
        // only. The end indicator swaps the ternary branches instead of negating the flag, which
        // gives the same result as the end-text line above it.
        timePickerBeginTxt.setTextColor(getResColor(beginSelected ? R.color.color_ffd169 : R.color.color_b8c1d3));
        timePickerBeginIndicator.setBackgroundColor(getResColor(beginSelected ? R.color.color_ffd169 : R.color.color_CCCCCC_100));
        timePickerEndTxt.setTextColor(getResColor(!beginSelected ? R.color.color_ffd169 : R.color.color_b8c1d3));
        timePickerEndIndicator.setBackgroundColor(getResColor(beginSelected ? R.color.color_CCCCCC_100 : R.color.color_ffd169));
    }

    // ==================== 日期选择器初始化 ====================

    /**
     * 初始化按日选择模式的滚轮选择器
     * 可选范围为两年前的 1 月 1 日至当前日期
     */
    private void setupDayPicker() {
        // 获取当前日期信息
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so one is added before the two-digit padding. For example,
        // March gives 3, which becomes "03".
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        String monthStr = month >= 10 ? month + "" : "0" + month;
        String dayStr = day >= 10 ? day + "" : "0" + day;
        // 格式化为 yyyy-MM-dd
        String currentDay = year + "-" + monthStr + "-" + dayStr;

        // 计算往前6个月的日期
        int endMonth = month - 6;
        today.set(year, endMonth, day);
        int endYear = today.get(Calendar.YEAR);
        int endMonthNum = today.get(Calendar.MONTH) + 1;
        int endDay = today.get(Calendar.DAY_OF_MONTH);
        String endMonthStr = endMonthNum >= 10 ? endMonthNum + "" : "0" + endMonthNum;
        String endDayStr = endDay >= 10 ? endDay + "" : "0" + endDay;
        currentDay = endYear + "-" + endMonthStr + "-" + endDayStr;

        // 计算选择器的最小可选日期（往前2年）
        Calendar minCalendar = Calendar.getInstance();
        // The lower bound is 1 January of two years before the current year, whatever today's
        // month is: in year Y it is Y-2, January 1. Calendar.set leaves the time-of-day fields as
        // they were.
        int minYear = minCalendar.get(Calendar.YEAR) - 2;
        minCalendar.set(minYear, 0, 1);

        WheelDatePicker picker = new WheelDatePicker();
        // The upper bound is today, so no future date can be picked for either the start or the
        // end.
        picker.setRange(DateUtils.formatDate(minCalendar), DateUtils.getCurrentDate(), yearWheelview, monthWheelview, dayWheelview);
        picker.setOnDateSelectListener(new WheelDatePicker.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                // beginSelected is read when each date arrives, not when the listener is created.
                if (beginSelected) {
                    // 当前编辑开始时间，更新开始时间文本
                    ViewUtils2.setText(timePickerBeginTxt, date);
                } else {
                    // 当前编辑结束时间，更新结束时间文本
                    ViewUtils2.setText(timePickerEndTxt, date);
                }
            }
        });
    }

    /**
     * 初始化按月选择模式的滚轮选择器
     * 可选范围为往前 25 个月至当前月份
     */
    private void setupMonthPicker() {
        // 获取当前日期信息
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        String monthStr = month >= 10 ? month + "" : "0" + month;
        // yearMonth is the upper end of the month range, using the same zero padding, for example
        // "Y-03".
        String yearMonth = year + "-" + monthStr;

        // 计算往前25个月的日期作为选择器起始范围
        int startMonth = month - 25;
        // The one-based month is passed as Calendar's zero-based month index, so month - 25 equals
        // the current index minus 24, and lenient Calendar carries the negative value into earlier
        // years. For example, in March of year Y, month is 3 and the index is -22, which
        // normalises to index 2 of year Y-2, giving "(Y-2)-03". On 29 February that day does not
        // exist two years back, so it rolls into March.
        today.set(year, startMonth, day);
        int startYear = today.get(Calendar.YEAR);
        int startMonthNum = today.get(Calendar.MONTH) + 1;
        String startMonthStr = startMonthNum >= 10 ? startMonthNum + "" : "0" + startMonthNum;
        String startYearMonth = startYear + "-" + startMonthStr;

        WheelDatePicker picker = new WheelDatePicker();
        picker.setMonthRange(startYearMonth, yearMonth, yearWheelview, monthWheelview);
        picker.setOnMonthSelectListener(new WheelDatePicker.OnMonthSelectListener() {
            @Override
            public void onMonthSelected(String month) {
                // Only the month text changes, and confirmSelection later reads it back unchanged
                // as startDate.
                ViewUtils2.setText(timePickerMonth, month);
            }
        });
    }

    // ==================== 确认选择 ====================

    /**
     * 确认选择并将结果返回给上一页面
     * 按日模式：校验开始时间和结束时间均已填写，且开始时间不晚于结束时间
     * 按月模式：校验月份已选择
     * 结果通过 Intent 的 extra 字段传递：
     *   searchType: "0" = 按日, "1" = 按月
     *   startDate: 开始时间/月份
     *   endDate: 结束时间（按月模式为空字符串）
     */
    private void confirmSelection() {
        if (dayMode) {
            // 按日模式校验
            String beginDate = timePickerBeginTxt.getText().toString().trim();
            String endDate = timePickerEndTxt.getText().toString().trim();
            if (TextUtils.isEmpty(beginDate)) {
                ToastUtils.showShortToast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(endDate)) {
                ToastUtils.showShortToast("请选择结束时间");
                return;
            }
            // String comparison orders dates correctly only when both values share one
            // fixed-width, zero-padded format. Equal start and end dates pass this check.
            if (beginDate.compareTo(endDate) > 0) {
                ToastUtils.showShortToast("开始时间不能晚于结束时间");
                return;
            }
            Intent intent = new Intent();
            // searchType "0" 表示按日选择
            intent.putExtra("searchType", "0");
            intent.putExtra("startDate", beginDate);
            intent.putExtra("endDate", endDate);
            // The caller receives these extras in onActivityResult together with RESULT_OK.
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // 按月模式校验
            String month = timePickerMonth.getText().toString().trim();
            if (TextUtils.isEmpty(month)) {
                ToastUtils.showShortToast("请选择月份");
                return;
            }
            Intent intent = new Intent();
            // searchType "1" 表示按月选择，endDate 为空
            intent.putExtra("searchType", "1");
            // In month mode the chosen month travels in startDate, and endDate is sent as an empty
            // string so the key is always present.
            intent.putExtra("startDate", month);
            intent.putExtra("endDate", "");
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    // ==================== 基类方法重写 ====================

    /**
     * 启用标题栏
     */
    @Override
    protected boolean hasTitleBar() {
        // Tells the base class to show its title bar, which initView then colours and uses for the
        // confirm listener on its right-hand text.
        return true;
    }

    /**
     * 返回布局 id
     *
     * @return 布局 id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_time_picker_layout;
    }
}
