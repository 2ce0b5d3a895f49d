/*
 * A bottom-anchored dialog with a non-cyclic wheel of four fixed time ranges. Submit reports the
 * wheel's current index to the listener, and cancel just closes. The constructor fills the content
 * and the wheel through initView and initTimes, then sizes the window to full width and 30 percent
 * of the screen height. The listener receives a position, not the text, so callers map 0 to 3 onto
 * the ranges in the order initTimes adds them.
 */
package com.tortelix.soillalaemployer.widget.pop;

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
import com.tortelix.soillalaemployer.core.data.bean.TimeBean;
import com.tortelix.soillalaemployer.util.ScreenUtils;

import java.util.ArrayList;

/**
 * @description 按时间筛选的滚轮选择弹窗
 **/
public class SortTimeDialog extends Dialog implements View.OnClickListener {
    Context context;
    WheelView wheelView;
    View cancelButton, submitButton;
    OnTimeSelectListener listener;
     TextView nameView;

    /**
     * Wheel entries in display order; an entry's index here is the number passed to
     * onTimeSelected.
     */
    ArrayList<TimeBean> times = new ArrayList<>();

    public SortTimeDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        initView(context);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height is 30 percent of the screen; for example, a 2000-pixel screen gives a 600-pixel
        // dialog.
        params.height = (int) (ScreenUtils.getScreenHeight(context) * 0.3);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(params);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sort_time, null);
        setContentView(view);
        // Looking views up on the dialog works only because setContentView ran just before.
        submitButton = findViewById(R.id.btn_submit);
        cancelButton = findViewById(R.id.btn_cancel);
        nameView=(TextView)findViewById(R.id.tv_name);
        wheelView = (WheelView) findViewById(R.id.wv1);
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // initTimes configures wheelView, so it must run after the view lookups.
        initTimes();
    }

    private void initTimes() {
        TimeBean timez = new TimeBean("今天");
        times.add(timez);
        TimeBean time3 = new TimeBean("近3天");
        times.add(time3);
        TimeBean time7 = new TimeBean("近7天");
        times.add(time7);
        TimeBean timeX = new TimeBean("全部");
        times.add(timeX);
        wheelView.setCyclic(false);
        wheelView.setTextColorCenter(ContextCompat.getColor(context, R.color.color_333333));
        wheelView.setTextSize(16.0f);
        wheelView.setAdapter(new WheelTimeAdapter(times));
        // The selection callback does nothing; the chosen item is read with getCurrentItem when
        // submit is tapped.
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_submit:
                if (listener != null) {
                    // Reports the wheel position; for example, 3 means the fourth entry added in
                    // initTimes.
                    listener.onTimeSelected(wheelView.getCurrentItem());
                }
                dismiss();
                break;
        }
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Adapts the TimeBean list to the wheel, which draws the string returned by getTime for each
     * position.
     */
    class WheelTimeAdapter implements WheelAdapter {
        ArrayList<TimeBean> times;

        WheelTimeAdapter(ArrayList<TimeBean> times) {
            this.times = times;
        }

        @Override
        public int getItemsCount() {
            return this.times.size();
        }

        @Override
        public Object getItem(int i) {
            return times.get(i).getTime();
        }

        @Override
        public int indexOf(Object o) {
            return times.indexOf(o);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelected(int index);
    }
}
