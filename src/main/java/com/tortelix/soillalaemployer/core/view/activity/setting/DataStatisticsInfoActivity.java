/*
 * Shows statistics for one project, passed in the intent as a serialized QueryResultBean, with two
 * tabs of detail lists below them. initView reads the bean, fills the header through
 * fillProjectInfo and shows the tab chosen by newTabSelected. ensureFragment creates and adds each
 * tab's fragment the first time that tab is shown, and later switches only show or hide it. The
 * first tab's fragment reports its route count back through a listener. The date picked in
 * DateChooseActivity comes back through onActivityResult and is passed to that fragment's
 * filterByDate.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.TenantryProjectStatisticsBean;
import com.tortelix.soillalaemployer.core.view.activity.DateChooseActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderDetailActivity;
import com.tortelix.soillalaemployer.core.view.fragment.settings.DetailFrom1MechanicalFragment;
import com.tortelix.soillalaemployer.core.view.fragment.settings.DetailFromNewMechanicalFragment;
import com.tortelix.soillalaemployer.core.vm.ProjectListViewModel;
import com.tortelix.soillalaemployer.util.DateUtils;
import com.tortelix.soillalaemployer.util.MoneyFormatter;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 统计详情
 */
public class DataStatisticsInfoActivity extends AbsLifecycleActivity<ProjectListViewModel> {
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.project_order_type)
    TextView projectOrderType;
    @BindView(R.id.mechanical_already_picked)
    TextView mechanicalAlreadyPicked;
    @BindView(R.id.mechanical_number_trips)
    TextView mechanicalNumberTrips;
    @BindView(R.id.mechanical_paid)
    TextView mechanicalPaid;
    @BindView(R.id.mechanical_tbpaid)
    TextView mechanicalTbpaid;
    @BindView(R.id.tv_tab)
    TextView tvTab;
    @BindView(R.id.iv)
    View iv;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_tab_1)
    TextView tvTab1;
    @BindView(R.id.iv_1)
    View iv1;
    @BindView(R.id.ll_tab_1)
    LinearLayout llTab1;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.money_num_tv)
    TextView moneyNumTv;
    @BindView(R.id.count_num_tv)
    TextView countNumTv;
    @BindView(R.id.count_num)
    TextView countNum;
    @BindView(R.id.detail_from_frame_layout)
    FrameLayout detailFromFrameLayout;
    @BindView(R.id.detail_from_frame_rl)
    LinearLayout detailFromFrameRl;
    @BindView(R.id.select_month)
    TextView selectMonth;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_row_count)
    TextView tvRowCount;
    @BindView(R.id.detail_from1_frame_layout)
    FrameLayout detailFrom1FrameLayout;
    @BindView(R.id.detail_from1_frame_ll)
    LinearLayout detailFrom1FrameLl;

    /**
     * true selects the first tab and its new fragment, false the second; it starts true, so the
     * first tab's fragment is built during initView.
     */
    private boolean newTabSelected = true;
    private DetailFrom1MechanicalFragment oldMechanicalFragment;
    private DetailFromNewMechanicalFragment newMechanicalFragment;

    /**
     * fillProjectInfo, the order-detail click and both fragments' projectId argument all read this
     * bean, so it must be set in initView before any of them run.
     */
    private TenantryProjectStatisticsBean.DataBean.QueryResultBean queryResult;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_statistics_info;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
      initTitleBar();
        queryResult = (TenantryProjectStatisticsBean.DataBean.QueryResultBean) getIntent().getSerializableExtra("TenantryProjectStatisticsBean");
      setBackIcon(R.mipmap.back);
      setTitleBarColor(R.color.color_ffd800);
      setTitleText("统计详情");
        fillProjectInfo();
        showSelectedTab();
    }

    private void fillProjectInfo() {
        setText(projectName, queryResult.getProjectName());
        // Statuses 0, 1 and 2 each set their own label, text color and background; any other value
        // leaves the badge as laid out.
        if (queryResult.getProjectStatus() == 0) {
            projectOrderType.setText("开工中");
            projectOrderType.setTextColor(context.getResources().getColor(R.color.white));
            projectOrderType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
        } else if (queryResult.getProjectStatus() == 1) {
            projectOrderType.setText("停工中");
            projectOrderType.setTextColor(context.getResources().getColor(R.color.white));
            projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_ffe8e7);
        } else if (queryResult.getProjectStatus() == 2) {
            projectOrderType.setText("已到期");
            projectOrderType.setTextColor(context.getResources().getColor(R.color.color_999999));
            projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
        }

        // Shows two counts as a pair: 3 and 5 give "(3/5)辆". The trips line below pairs normal and
        // exception routes the same way.
        ViewUtils2.setTextOrEmpty(mechanicalAlreadyPicked,"(" + queryResult.getRouteMachineNum() + "/" + queryResult.getReceivingOrderMachineNum() + ")辆");
        ViewUtils2.setTextOrEmpty(mechanicalNumberTrips,"(" + queryResult.getNormalRoute() + "/" + queryResult.getExceptionRoute() + ")趟");
        ViewUtils2.setTextOrEmpty(mechanicalPaid, MoneyFormatter.formatAmount(queryResult.getPaidAmount()));
        ViewUtils2.setTextOrEmpty(mechanicalTbpaid,MoneyFormatter.formatAmount(queryResult.getNoPayAmount()));
        // Total trips is normal plus exception routes; 12 normal and 2 exception show 14 in
        // countNumTv.
        int total = queryResult.getNormalRoute() + queryResult.getExceptionRoute();
        ViewUtils2.setTextOrEmpty(countNumTv,total+"");
    }

    @OnClick({R.id.ll_tab, R.id.ll_tab_1, R.id.rl_search, R.id.tv_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tab:
                // The flag is set before showSelectedTab runs, because that method reads it to
                // pick which container and fragment to show.
                newTabSelected = true;
                tvTab.setTextColor(context.getResources().getColor(R.color.color_333333));
                iv.setVisibility(View.VISIBLE);
                tvTab1.setTextColor(context.getResources().getColor(R.color.color_999999));
                iv1.setVisibility(View.INVISIBLE);
                showSelectedTab();
                break;
            case R.id.ll_tab_1:
                newTabSelected = false;
                tvTab.setTextColor(context.getResources().getColor(R.color.color_999999));
                iv.setVisibility(View.INVISIBLE);
                tvTab1.setTextColor(context.getResources().getColor(R.color.color_333333));
                iv1.setVisibility(View.VISIBLE);
                showSelectedTab();
                break;
            case R.id.rl_search:
            case R.id.select_month:
                // Request code 1002 is the one onActivityResult accepts.
                startActivityForResult(new Intent(context, DateChooseActivity.class),1002);
                break;
            case R.id.tv_info:
                Intent intent=new Intent(context, OrderDetailActivity.class);
                // Opens the order detail for this project's order, passed under the key "orderId".
                intent.putExtra("orderId",queryResult.getProjectOrderId());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showSelectedTab() {
        // The two wrappers are always set to opposite visibility, so exactly one tab's area is
        // shown.
        setViewVisible(detailFrom1FrameLl, !newTabSelected);
        setViewVisible(detailFromFrameRl, newTabSelected);
        showSelectedFrame();
    }

    /**
     * The current date filter: startDate and endDate hold a range, and singleDate holds one value;
     * choosing one kind clears the other.
     */
    String startDate="";
    String endDate="";
    String singleDate="";
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request, a cancelled result or a missing intent leaves the filter unchanged.
        if (data != null && resultCode == RESULT_OK&&requestCode==1002) {
            String searchType=data.getStringExtra("searchType");
            String startDateStr=data.getStringExtra("startDate");
            String endDateStr=data.getStringExtra("endDate");
            // searchType is shifted by one, so a returned "0" takes the range case and "1" the
            // single-date case; other values change nothing.
            switch (Integer.valueOf(searchType)+1){
                case 1:
                    startDate=startDateStr;
                    endDate=endDateStr;
                    singleDate="";
                    selectMonth.setText(startDate + " 至 " + endDate);
                    // newMechanicalFragment exists by now because initView shows the first tab,
                    // which creates it.
                    newMechanicalFragment.filterByDate(startDate,endDate,singleDate);
                    break;
                case 2:
                    singleDate=startDateStr;
                    selectMonth.setText(singleDate);
                    startDate="";
                    endDate="";
                    newMechanicalFragment.filterByDate(startDate,endDate,singleDate);
                    break;
            }
        }
    }

    private void showSelectedFrame() {
        // The fragment is created before the visibility switch, so the container that becomes
        // visible already has its fragment added.
        ensureFragment();
        setViewVisible(detailFromFrameLayout, newTabSelected);
        setViewVisible(detailFrom1FrameLayout, !newTabSelected);
    }

    private void ensureFragment() {
        if (newTabSelected) {
            // Each fragment is built only once, so later tab switches toggle visibility without
            // creating or re-adding it.
            if (newMechanicalFragment == null) {
                // The first tab starts filtered to the current month as a single date, matching
                // the label shown.
                selectMonth.setText(DateUtils.getCurrentMonth());
                singleDate= DateUtils.getCurrentMonth();
                newMechanicalFragment = new DetailFromNewMechanicalFragment();
                // A route count of 0 hides ll; any other count shows it, with the total in
                // tvRowCount.
                newMechanicalFragment.setRouteListener(count -> {
                      tvRowCount.setText("总趟数(趟):  " + count);
                        if(count==0){
                            ll.setVisibility(View.GONE);
                        }else{
                            ll.setVisibility(View.VISIBLE);
                        }
                });
                Bundle bundle = new Bundle();
                // The fragment receives the project's id under "projectId" and does not read
                // queryResult directly.
                bundle.putInt("projectId", queryResult.getId());
                newMechanicalFragment.setArguments(bundle);
                addFragment(newMechanicalFragment, R.id.detail_from_frame_layout);
            }
        } else {
            if (oldMechanicalFragment == null) {
                oldMechanicalFragment = new DetailFrom1MechanicalFragment();
                // The second tab's fragment pushes its amount text into moneyNumTv whenever it
                // changes.
                oldMechanicalFragment.setMoneyListener(new DetailFrom1MechanicalFragment.MoneyListener() {
                    @Override
                    public void onMoneyChanged(String money) {
                        ViewUtils2.setTextOrEmpty(moneyNumTv,money);
                    }
                });
                Bundle bundle = new Bundle();
                bundle.putInt("projectId", queryResult.getId());
                oldMechanicalFragment.setArguments(bundle);
                addFragment(oldMechanicalFragment, R.id.detail_from1_frame_layout);
            }
        }
    }


}
