/*
 * Shows tenant-wide statistics and hosts a searchable project list. initView sets up the title
 * bar, adds a DataStatisticsListFragment to the container and requests statistics from the view
 * model; dataObserver copies each result into the summary views. Text typed into the search box is
 * debounced through searchRunnable and searchHandler before it reaches the fragment's
 * searchProject, and the cancel button clears both the box and the filter. An event bus message
 * with code 1104 requests the statistics again, and the pay row and route card open their detail
 * screens.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TenantryStatisticsBean;
import com.tortelix.soillalaemployer.core.view.fragment.settings.DataStatisticsListFragment;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.MoneyFormatter;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;

import www.linwg.org.lib.LCardView;

/**
 * 数据统计
 */
public class DataStatisticsActivity extends AbsLifecycleActivity<ProjectListViewModel> {
    @BindView(R.id.tv_project)
    TextView tvProject;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.cv_route_statistics)
    LCardView cvRouteStatistics;
    @BindView(R.id.project_total_num)
    TextView projectTotalNum;
    @BindView(R.id.vehicle_trips_total_num)
    TextView vehicleTripsTotalNum;
    @BindView(R.id.total_paid)
    TextView totalPaid;
    @BindView(R.id.total_tbpaid)
    TextView totalTbpaid;
    @BindView(R.id.tv_paid)
    TextView tvPaid;
    @BindView(R.id.tv_unpaid)
    TextView tvUnpaid;
    @BindView(R.id.tv_work_start)
    TextView tvWorkStart;
    @BindView(R.id.tv_work_stop)
    TextView tvWorkStop;
    @BindView(R.id.tv_expired)
    TextView tvExpired;
    @BindView(R.id.tv_normal_route)
    TextView tvNormalRoute;
    @BindView(R.id.tv_abnormal_route)
    TextView tvAbnormalRoute;
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.cancels_tv)
    TextView cancelsTv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Created once in initView; the click handler and searchHandler both check it for null before
     * use.
     */
    private DataStatisticsListFragment statisticsFragment;

    /**
     * The only what value searchHandler acts on; searchRunnable sends it, and any other message is
     * ignored.
     */
    private static final int MSG_SEARCH = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_statistics;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
      initTitleBar();
      setBackIcon(R.mipmap.back);
      setTitleBarColor(R.color.color_ffd800);
      setTitleText("统计");
        statisticsFragment = new DataStatisticsListFragment();
        addFragment(statisticsFragment, R.id.container);
        statisticsFragment.setRefreshAble(false);
        // The result is not returned here; it arrives later through the LiveData observed in
        // dataObserver.
        loadStatistics();

        // Caps the query at 50 characters.
        EditTextUtils.setMaxLength(searchEt, 50);
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Debounce: each change cancels the pending search and schedules a new one 300 ms
                // out. Typing "abc" quickly gives one search for "abc" 300 ms after the last key,
                // not three.
                searchHandler.removeCallbacks(searchRunnable);
                searchHandler.postDelayed(searchRunnable, 300);
                //光标移到末尾
                searchEt.setSelection(s.length());

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void loadStatistics(){
        // The argument is read from AppSession on every call, so a reload triggered by an event
        // uses whatever is cached at that moment.
        viewModel.requestTenantryStatistics(AppSession.getCachedValue());
    }

    @OnClick({R.id.ll_pay, R.id.cv_route_statistics, R.id.cancels_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay:
                openActivity(PayDetailActivity.class);
                break;
            case R.id.cv_route_statistics:
              openActivity(RouteDetailActivity.class);
                break;
            case R.id.cancels_tv:
                // Clearing the box fires onTextChanged and schedules a search, but handleMessage
                // drops empty keys, so the explicit searchProject("") below is what actually
                // resets the list filter.
                searchEt.setText("");
                if (statisticsFragment != null) {
                    statisticsFragment.searchProject("");
                }
                break;
        }
    }

    @Override
  protected void dataObserver() {
    super.dataObserver();
        //观察租户统计数据
        viewModel.getTenantryStatisticsData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                showStatistics((TenantryStatisticsBean) data);
            }

            // A null bean or null data leaves the previous values on screen. Counts are
            // concatenated with "" to become text. The headline totals go through
            // MoneyFormatter.formatAmount, while tvPaid and tvUnpaid show the raw amounts.
            public void showStatistics(@Nullable TenantryStatisticsBean bean) {
                if (bean != null && bean.getData() != null) {
                    ViewUtils2.setTextOrEmpty(projectTotalNum, bean.getData().getProjectNum() + "");
                    ViewUtils2.setTextOrEmpty(vehicleTripsTotalNum, bean.getData().getRouteNum() + "");
                    ViewUtils2.setTextOrEmpty(totalPaid, MoneyFormatter.formatAmount(bean.getData().getPaidAmount()));
                    ViewUtils2.setTextOrEmpty(totalTbpaid, MoneyFormatter.formatAmount(bean.getData().getNoPayAmount()));
                    ViewUtils2.setTextOrEmpty(tvProject, "共" + bean.getData().getProjectNum() + "个项目");
                    ViewUtils2.setTextOrEmpty(tvPaid, bean.getData().getPaidAmount());
                    ViewUtils2.setTextOrEmpty(tvUnpaid, bean.getData().getNoPayAmount());
                    ViewUtils2.setTextOrEmpty(tvWorkStart, bean.getData().getStartProjectNum() + "");
                    ViewUtils2.setTextOrEmpty(tvWorkStop, bean.getData().getStopProjectNum() + "");
                    ViewUtils2.setTextOrEmpty(tvExpired, bean.getData().getEndProjectNum() + "");
                    ViewUtils2.setTextOrEmpty(tvNormalRoute, bean.getData().getNormalRouteNum() + "");
                    ViewUtils2.setTextOrEmpty(tvAbnormalRoute, bean.getData().getAbnormalRouteNum() + "");
                }
            }
        });
    }

    @Override
    public void handleEvent(EventMessage message) {
        super.handleEvent(message);
        // A null message is ignored after the base class has seen it.
        if (message == null) {
            return;
        }
        switch (message.getCode()) {
            // Reloads the statistics when an event with this code arrives; other codes get no
            // handling here beyond the super call.
            case 1104:
                loadStatistics();
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returns true so the base activity enables event delivery to handleEvent.
        return true;
    }

    /**
     * 搜索的处理程序
     */
    private Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SEARCH) {
                String key = searchEt.getText().toString().trim();
                // Blank or whitespace-only input is skipped, leaving the current list filter in
                // place.
                if (!TextUtils.isEmpty(key) && statisticsFragment != null) {
                    statisticsFragment.searchProject(key);
                }
            }
        }
    };

    /**
     * 搜索
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            // Only forwards a MSG_SEARCH message; the check of the key and the search itself
            // happen in searchHandler.handleMessage.
            searchHandler.sendEmptyMessage(MSG_SEARCH);
        }
    };
}
