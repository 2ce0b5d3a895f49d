/*
 * Shows a wheel of numbered weeks from the given list, with the chosen week's start and end dates,
 * and reports the choice on confirm. initViews builds a label per week, selects the first and
 * shows its dates. The wheel listener then keeps selectedWeek and the date texts in step with the
 * wheel position. Either button dismisses, and confirm first passes selectedWeek to the listener.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.StringWheelAdapter;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.core.data.bean.WeekDate;

import java.util.ArrayList;
import java.util.List;

public class WeekSelectDialog extends BaseDialog {


    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confir;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.week_wheelview)
    WheelView weekWheelview;
    private Unbinder unbinder2;

    /**
     * One label per week, in the same order as weeks, so a wheel index picks both.
     */
    private ArrayList<String> weekLabels = new ArrayList<>();
    /**
     * WheelView选择监听器
     */
    private OnItemSelectedListener itemSelectedListener = new OnItemSelectedListener() {
        @Override
        public void onItemSelected(int index) {
            // Dashes in the stored dates are shown as slashes.
            selectedWeek = weeks.get(index);
            startDate.setText(selectedWeek.getStartDate().replace("-","/"));
            endDate.setText(selectedWeek.getEndDate().replace("-","/"));
        }
    };

    private StringWheelAdapter weekAdapter;
   
    private ArrayList<WeekDate> weeks;
    
    WeekDate selectedWeek;

    private OnWeekSelectListener selectListener;

    public WeekSelectDialog( Context context,List<WeekDate> weeks) {
        super(context);
        // The list must be an ArrayList, given the cast.
        this.weeks = (ArrayList<WeekDate>) weeks;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_week_select;
    }

    @Override
    protected void initViews() {
        if (null!=weeks&&!weeks.isEmpty()) {
            for(int i=0;i< weeks.size();i++) {
                // Labels count from 1, so the week at index 0 reads 第1周.
                weekLabels.add("第"+(i+1)+"周");
            }
        }
        setCanceledOnTouchOutside(false);
        weekAdapter = new StringWheelAdapter(weekLabels);

        weekWheelview.setAdapter(weekAdapter);
        // Non-cyclic, so the wheel stops at the first and last week.
        weekWheelview.setCyclic(false);
        weekWheelview.setOnItemSelectedListener(itemSelectedListener);
        weekWheelview.setCurrentItem(0);
        
        // weeks must hold at least one entry, as the first is read here without a check.
        startDate.setText(weeks.get(0).getStartDate().replace("-","/"));
        endDate.setText(weeks.get(0).getEndDate().replace("-","/"));
        
        // Default, so confirming without scrolling returns the first week.
        selectedWeek = weeks.get(0);
    }

    public void setOnWeekSelectListener(OnWeekSelectListener listener) {
        this.selectListener = listener;
    }

    @OnClick({R.id.cancel, R.id.confir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                break;
            case R.id.confir:
                if(selectListener != null) {
                    // Without a listener, confirm behaves like cancel.
                    selectListener.onWeekSelected(selectedWeek);
                }
                break;
        }
        dismiss();
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    public interface OnWeekSelectListener {
        void onWeekSelected(WeekDate week);
    }
}
