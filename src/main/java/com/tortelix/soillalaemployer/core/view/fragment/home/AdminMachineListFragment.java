/*
 * Shows the admin vehicle list. It hosts a MachineListFragment child, lets the user pick one day
 * or a date range in DateChooseActivity and passes that choice to the child, and fills the summary
 * counters from event 1091. tvTime both shows the current selection and opens the date picker.
 * onActivityResult keeps the three date fields consistent before forwarding them.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.DateChooseActivity;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.lorvinix.event.EventMessage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * 超级管理员
 * 车辆列表
 */
public class AdminMachineListFragment extends AbsLifecycleFragment<HomeViewModel> {
    @BindView(R.id.left_hint)
    TextView leftHint;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    FrameLayout content;
    /**
     * Created and added to R.id.content in initView. onActivityResult calls setSearchParams on it
     * after every accepted date choice.
     */
    MachineListFragment machineListFragment;
    @BindView(R.id.left_count_tv)
    TextView leftCountTv;
    @BindView(R.id.today_provide_check)
    TextView todayProvideCheck;
    @BindView(R.id.today_provide_dumping)
    TextView todayProvideDumping;
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * Only one date mode is active at a time: a single-day choice empties startDate and endDate,
     * and a range choice empties singleDate. All three are always passed together to
     * setSearchParams.
     */
    String singleDate = "";
    String startDate = "";
    String endDate = "";

    public static AdminMachineListFragment newInstance() {
        return new AdminMachineListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_admin_machine_list;
    }

    /**
     * Creates the MachineListFragment child in R.id.content and labels tv_time with the month it lists.
     * The date later chosen in DateChooseActivity is passed to the child as search parameters.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setStateView(root);
        showContent();

        machineListFragment = new MachineListFragment();
        addFragment(machineListFragment, R.id.content);
        tvTime.setText(DateUtils.getCurrentMonth());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

    }

    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        // Taps rejected by ClickUtils.isFastClick start no picker.
        if (ClickUtils.isFastClick()) {
            return;
        }
        Intent intent = new Intent(activity, DateChooseActivity.class);
        // Request code 1002 is the one onActivityResult matches to read the chosen dates.
        startActivityForResult(intent, 1002);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled picker, or a result without an Intent, changes
        // nothing.
        if (data == null || resultCode != -1) {
            return;
        }
        switch (requestCode) {
            case 1002:
                String searchType = data.getStringExtra("searchType");
                String tempStartDate = data.getStringExtra("startDate");
                String tempEndDate = data.getStringExtra("endDate");
                // searchType is parsed as an integer and shifted by one. "0" reaches case 1, a
                // range shown as start, 至, newline, end. "1" reaches case 2, a single day. Any
                // other number falls through with no change. A missing or non-numeric value throws
                // NumberFormatException.
                switch (Integer.valueOf(searchType)+1) {
                    case 1:
                        startDate = tempStartDate;
                        endDate = tempEndDate;
                        tvTime.setText(startDate + "至\n" + endDate);
                        singleDate="";
                        machineListFragment.setSearchParams(singleDate,startDate,endDate);
                        break;
                    case 2:
                        singleDate = tempStartDate;
                        tvTime.setText(singleDate);
                        startDate = "";
                        endDate = "";
                        machineListFragment.setSearchParams(singleDate,startDate,endDate);
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage tEvent) {
        if (tEvent == null) {
            return;
        }
        // Event 1091 carries the summary counts. Each key read below must hold an Integer, because
        // the casts unbox them and a missing key throws NullPointerException.
        if (tEvent.getCode() == 1091) {
            HashMap<String, Object> params = tEvent.getParams();
            if (params != null) {
                int leftCount = (int) params.get("leftCount");
                int todayProvide = (int) params.get("toDayProvide");
                int todayProvideCheckInt = (int) params.get("todayProvideCheck");
                int todayProvideDumpingInt = (int) params.get("todayProvideDumping");

                leftCountTv.setText(leftCount + "");
                todayProvideCheck.setText(String.valueOf(todayProvideCheckInt));
                todayProvideDumping.setText(String.valueOf(todayProvideDumpingInt));
                // Counts under 50, e.g. 49, turn both the count and its label to color_ff9402.
                // Counts of 50 and above use color_333333, so the colour is set again on every
                // event.
                if (leftCount < 50) {
                    leftCountTv.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9402));
                    leftHint.setTextColor(ContextCompat.getColor(activity, R.color.color_ff9402));
                } else {
                    leftCountTv.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                    leftHint.setTextColor(ContextCompat.getColor(activity, R.color.color_333333));
                }
            }
        }
    }
}
