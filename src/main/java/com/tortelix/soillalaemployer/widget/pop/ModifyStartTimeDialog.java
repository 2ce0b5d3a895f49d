/*
 * Lets the user revise an order's date range and daily work hours in a bottom sheet pre-filled
 * from a ProjectOrderDetailBean.DataBean, and hands the edited values back through ModifyListener.
 * onViewClicked routes each tapped view to a picker, and the pickers write into the TextViews.
 * Those TextViews are the shared state: dates are held as yyyy-MM-dd strings and times as HH:mm
 * strings, and both are compared as plain strings. The end-time picker reads the start date and
 * the start time already shown, so a start time must be chosen first, and picking a new start date
 * clears both times.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderDetailBean;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ModifyStartTimeDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_work_start_time)
    TextView tvWorkStartTime;
    @BindView(R.id.tv_work_end_time)
    TextView tvWorkEndTime;
    @BindView(R.id.tv_modify)
    TextView tvModify;

    private ProjectOrderDetailBean.DataBean projectData;
    private ModifyListener listener;
    /**
     * This field is set only when a start time is picked in this dialog; the bean's pre-filled
     * value does not set it. While it is empty, showWorkEndPicker falls back to 01:00.
     */
    private String workStartValue = "";

    /**
     * show() runs inside the constructor, so callers receive a visible dialog and register the
     * listener afterwards. initViews dereferences projectData, so passing a null bean fails there.
     */
    public ModifyStartTimeDialog(@NonNull Context context, ProjectOrderDetailBean.DataBean projectData) {
        super(context);
        this.projectData = projectData;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_modify_start_time;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @Override
    protected void initViews() {
        tvStartDate.setText(projectData.getStartDate());
        tvEndDate.setText(projectData.getEndDate());
        tvWorkStartTime.setText(projectData.getReservStartDateStr());
        tvWorkEndTime.setText(projectData.getReservEndDateStr());
    }

    /**
     * 开始日期
     */
    private void showStartDatePicker() {
        // The two dates given to DateDialog are today and the same calendar day two years later,
        // both formatted as yyyy-MM-dd.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c1 = Calendar.getInstance();
        c1.set(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DATE));
        Calendar c2 = Calendar.getInstance();
        c2.set(c2.get(Calendar.YEAR)+2, c2.get(Calendar.MONTH), c2.get(Calendar.DATE));
        DateDialog s = new DateDialog(context, simpleDateFormat.format(c1.getTime()), simpleDateFormat.format(c2.getTime()));
        s.setTitle("请选择开始时间");
       s.setOnSelectListener(new DateDialog.OnDateSelectedListener() {
           @Override
           public void onDateSelected(String date) {
               // Zero-padded yyyy-MM-dd strings sort in date order, so a string compare is enough.
               // A start later than the current end is rejected with a toast, and nothing changes.
               if (tvEndDate.getText().toString().compareTo(date) < 0) {
                   ToastUtils.showShortToast("用车日期的开始时间不得晚于结束时间");
                   return;
               }
               // After a start date is accepted, both work times are emptied. The allowed start
               // time depends on whether the start date is today, and the end-time picker then
               // demands a new start time.
               tvStartDate.setText(date);
               //初始化工作时间
               tvWorkStartTime.setText("");
               tvWorkStartTime.setHint("请选择上班时间");
               tvWorkEndTime.setText("");
               tvWorkEndTime.setHint("请选择下班时间");
           }
       });
    }

    /**
     * 结束日期
     */
    private void showEndDatePicker() {
        String startDate = tvStartDate.getText().toString();
        // An empty start date means the tap does nothing.
        if (!TextUtils.isEmpty(startDate)) {
           String[] array = startDate.split("-");
           // The end-date range runs from the start date to the same month and day two years
           // later; the month and day are reused as the original text. Integer.parseInt throws if
           // the year part is not numeric.
           if (array.length > 2) {
               // The int addition happens before the string concatenation, so a year part of 1000
               // yields "1002", not "10002".
               String newStartYear = Integer.parseInt(array[0]) + 2 + "";
               String endDate = newStartYear + "-" + array[1] + "-" + array[2];
               DateDialog s = new DateDialog(context, startDate, endDate);
               s.setTitle("请选择结束时间");
               s.setOnSelectListener(new DateDialog.OnDateSelectedListener() {
                   @Override
                   public void onDateSelected(String date) {
                       tvEndDate.setText(date);
                   }
               });
           }
        }
    }

    /**
     * 工作开始时间
     */
    private void showWorkStartPicker() {
        String startDate = tvStartDate.getText().toString();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Calendar c1 = Calendar.getInstance();
        // Calendar is lenient by default, so an hour past 23 rolls over. For example, 22:30 gives
        // hour 24, which formats as 00:30.
        int hour = c1.get(Calendar.HOUR_OF_DAY) + 2;
        int minute = c1.get(Calendar.MINUTE);
        c1.set(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DATE), hour, minute);
        String currTime = simpleDateFormat.format(c1.getTime());
        TimeSlotndWorkDialog s;
        //开始日期晚于今天
        if (DateUtils.toMillis(startDate) - DateUtils.toMillis(DateUtils.getCurrentDate()) > 0) {
            s = new TimeSlotndWorkDialog(context, "00:00", "", startDate, startDate);
        } else {
            s = new TimeSlotndWorkDialog(context, currTime, "", startDate, startDate);
        }
        s.setTitle("请选择上班时间");
        s.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                // The check is skipped when no end time has been chosen. An equal start and end
                // passes, because only a negative compare is rejected.
                if (!TextUtils.isEmpty(tvWorkEndTime.getText().toString())
                    && tvWorkEndTime.getText().toString().compareTo(time) < 0) {
                    ToastUtils.showShortToast("开始时间不得晚于结束时间");
                    return;
                }
                tvWorkStartTime.setText(time);
                // Recording the pick here lets showWorkEndPicker base its time on this start time
                // instead of 01:00.
                workStartValue = time;
            }
        });
    }

    private void showWorkEndPicker() {
        String startDate = tvStartDate.getText().toString();
        String endDate = tvEndDate.getText().toString();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Calendar c1 = Calendar.getInstance();
        int hour = c1.get(Calendar.HOUR_OF_DAY) + 2;
        int minute = c1.get(Calendar.MINUTE);
        c1.set(c1.get(Calendar.YEAR), c1.get(Calendar.MONTH), c1.get(Calendar.DATE), hour, minute);
        String currTime = simpleDateFormat.format(c1.getTime());
        TimeSlotndWorkDialog s;
        //开始日期晚于今天
        if (DateUtils.toMillis(startDate) - DateUtils.toMillis(DateUtils.getCurrentDate()) > 0) {
            // 1 * 60 * 60 * 1000 is 3,600,000 ms, which is one hour.
            long longStart = DateUtils.parseDateTime(tvWorkStartTime.getText().toString()) + 1 * 60 * 60 * 1000;
            // Splitting "yyyy-MM-dd HH:mm" on the space leaves the HH:mm part at index 1.
            String[] minTimeParts = DateUtils.formatMillis(longStart, "yyyy-MM-dd HH:mm").split(" ");
            s = new TimeSlotndWorkDialog(context, !TextUtils.isEmpty(workStartValue) ? minTimeParts[1] : "01:00", "", startDate, endDate);
        } else {
            // For a start date of today or earlier, currTime is already two hours ahead, and one
            // more hour is added. So at 09:15 the picker receives 12:15.
            String currDateTime = DateUtils.getCurrentDate() +" "+currTime;
            long longStart = DateUtils.parseDateTime(currDateTime) + 1 * 60 * 60 * 1000;
            String minTime = DateUtils.formatMillis(longStart, "yyyy-MM-dd HH:mm").split(" ")[1];
            s = new TimeSlotndWorkDialog(context, minTime, "", startDate, endDate);
        }
        s.setTitle("请选择下班时间");
        s.setOnTimeSelectListener(new TimeSlotndWorkDialog.OnTimeSelectListener() {
            @Override
            public void onTimeSelected(String time) {
                tvWorkEndTime.setText(time);
            }
        });
    }

    /**
     * Every bound view lands here, and the switch on its id picks the action.
     */
    @OnClick({R.id.iv_close, R.id.tv_start_date, R.id.tv_end_date, R.id.tv_work_start_time, R.id.tv_work_end_time, R.id.tv_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_start_date:
                showStartDatePicker();
                break;
            case R.id.tv_end_date:
                showEndDatePicker();
                break;
            case R.id.tv_work_start_time:
                showWorkStartPicker();
                break;
            case R.id.tv_work_end_time:
                // The end-time picker needs a start time, so the tap is refused until one is set.
                if (TextUtils.isEmpty(tvWorkStartTime.getText().toString())) {
                    ToastUtils.showShortToast("请先选择上班时间");
                    return;
                }
                showWorkEndPicker();
                break;
            case R.id.tv_modify:
                // The dialog stays open after reporting. The listener receives the four displayed
                // strings and the bean's project id.
                if (listener != null) {
                    listener.onModify(tvStartDate.getText().toString(), tvEndDate.getText().toString(),
                        tvWorkStartTime.getText().toString(), tvWorkEndTime.getText().toString(), projectData.getProjectId());
                }
                break;
        }
    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnClickListener(ModifyListener l) {
        listener = l;
    }

    public interface ModifyListener {
        void onModify(String startDate, String endDate, String workStartTime, String workEndTime, int projId);
    }
}
