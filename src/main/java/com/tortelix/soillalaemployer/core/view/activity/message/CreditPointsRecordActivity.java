/*
 * Shows credit point records for one month inside a fragment and lets the user choose another
 * month. initView puts the current month in the header and places a CreditPointsFragment in the
 * content frame. When a month is picked in the dialog, the header is updated and the same string
 * is passed to that fragment through setScreenTime.
 */
package com.tortelix.soillalaemployer.core.view.activity.message;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.message.CreditPointsFragment;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.widget.pop.DateSelectDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

public class CreditPointsRecordActivity extends AbsLifecycleActivity {

    @BindView(R.id.filtrate_rl)
    RelativeLayout filtrateRl;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    @BindView(R.id.empty_show)
    LinearLayout emptyShow;
    @BindView(R.id.select_month)
    TextView select_month;

    private FragmentTransaction transaction;
    /**
     * Kept so the date listener can reach the fragment added in initView; it is null until
     * initView runs.
     */
    private CreditPointsFragment creditFragment;


    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_credit_points_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        setTitleText(getString(R.string.credit_points_record));

        ViewUtils2.setTextOrEmpty(select_month, DateUtils.getCurrentMonth());
        transaction = getSupportFragmentManager().beginTransaction();
        creditFragment = new CreditPointsFragment();
        Bundle b = new Bundle();
        // Passed to the fragment as an argument; this screen always sends false.
        b.putBoolean("isFromCredit", false);
        creditFragment.setArguments(b);
        // commit() is asynchronous, so the fragment may not yet be attached when initView returns.
        transaction.replace(R.id.fragment_content, creditFragment).commit();
    }

    @OnClick(R.id.filtrate_rl)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        String currentMonth = DateUtils.getCurrentMonth();
        // The dialog offers a range from a fixed earliest month up to the current one. The chosen
        // string is shown unchanged in the header and handed unchanged to the fragment.
        new DateSelectDialog(this, "2019-02", currentMonth).setOnSelectListener(new DateSelectDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String dateStr) {
                ViewUtils2.setTextOrEmpty(select_month, dateStr);
                creditFragment.setScreenTime(dateStr);
            }
        });
    }
}
