/*
 * Shows a project's already-paid routes: initView reads projectId from the launching intent,
 * attaches an expandable list to an adapter over payRouteList, then asks OrderViewModel to load
 * data. dataObserver fills the money text and the list from the LiveData result. payRouteList is
 * shared with the adapter, so each update changes it in place and calls notifyDataSetChanged
 * instead of replacing it. The month and day tabs only restyle themselves and trigger no reload,
 * and onRetry repeats the same request.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectWaitPayData;
import com.tortelix.soillalaemployer.core.view.activity.order.holder.AlreadyPayRouteAdapter;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 已支付趟数
 */
public class AlreadyPayRouteActivity extends AbsLifecycleActivity<OrderViewModel> {


    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.money_hint)
    TextView moneyHint;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.hint)
    TextView hint;
    @BindView(R.id.expandable_lv)
    ExpandableListView expandableLv;
    @BindView(R.id.empty_icon)
    ImageView emptyIcon;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.month_tv)
    TextView monthTv;
    @BindView(R.id.month_hint)
    View monthHint;
    @BindView(R.id.month_rl)
    RelativeLayout monthRl;
    @BindView(R.id.day_tv)
    TextView dayTv;
    @BindView(R.id.day_hint)
    View dayHint;
    @BindView(R.id.day_rl)
    RelativeLayout dayRl;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.root_rl)
    RelativeLayout rootRl;

    /**
     * Backing list handed to the adapter by reference; the observer clears and refills this same
     * instance so the adapter sees the new rows.
     */
    List<ProjectWaitPayData.DataBean.PageViewDatatableBean.QueryResultBean> payRouteList;
    AlreadyPayRouteAdapter adapter;
    @BindView(R.id.tv_base_title_right)
    TextView tvBaseTitleRight;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    /**
     * Project to query; 0 when the intent carries no projectId extra.
     */
    private int projectId;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_already_pay_route;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);

        initTitleBar();
        setTitleText("\u5df2\u652f\u4ed8\u8d9f\u6570");
        // Defaults to 0 if the extra is absent, and that 0 is still sent in the request.
        projectId = +this.getIntent().getIntExtra("projectId", 0);

        // The list must exist before the adapter is built, since the adapter keeps this reference.
        payRouteList = new ArrayList<>();
        adapter = new AlreadyPayRouteAdapter(context, payRouteList);
        //设置Adapter
        expandableLv.setAdapter(adapter);

        // The request is issued after the adapter is attached, so the first result can be shown
        // straight away.
        loadRouteData();
    }

    @OnClick({R.id.month_rl, R.id.day_rl})
    public void onViewClicked(View view) {

        // Drops clicks that isFastClick reports as too close to the previous one.
        if (ClickUtils.isFastClick()) return;
        // Each branch highlights the tapped tab with darker text and a visible indicator, and dims
        // the other; no data is reloaded.
        switch (view.getId()) {
            case R.id.month_rl:
                monthTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                monthHint.setVisibility(View.VISIBLE);

                dayTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                dayHint.setVisibility(View.GONE);

                break;
            case R.id.day_rl:
                dayTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                dayHint.setVisibility(View.VISIBLE);

                monthTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                monthHint.setVisibility(View.GONE);

                break;

        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();

        // A null response, or one without data, is ignored and leaves the previous money text and
        // list as they were.
        viewModel.getProjectWaitPay().observe(this, data -> {
            if (data != null && data.getData() != null) {
                money.setText(data.getData().getPayMoney());

                // A non-empty result shows the list; a null or empty one shows the empty state and
                // hides the pay area.
                if (data.getData().getPageViewDatatable().getQueryResult() != null && !data.getData().getPageViewDatatable().getQueryResult().isEmpty()) {
                    emptyLl.setVisibility(View.GONE);
                    expandableLv.setVisibility(View.VISIBLE);
                    // The pay area is hidden for the employer role and shown for any other session
                    // state.
                    if (AppSession.sessionState == AppSession.roleEmployer){
                        payRl.setVisibility(View.GONE);
                    }else {
                        payRl.setVisibility(View.VISIBLE);
                    }
                    // Clear then addAll replaces the rows in place; for example, 5 old rows and 3
                    // new ones leave exactly 3.
                    payRouteList.clear();
                    payRouteList.addAll(data.getData().getPageViewDatatable().getQueryResult());
                    adapter.notifyDataSetChanged();
                } else {
                    emptyLl.setVisibility(View.VISIBLE);
                    expandableLv.setVisibility(View.GONE);
                    payRl.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 加载路线数据
     */
    private void loadRouteData() {
        // Request parameters are the project id and a flag fixed at 2, sent along with the cached
        // session value.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("projectId", projectId);
        hashMap.put("flag", 2);
        viewModel.loadProjectWaitPay(AppSession.getCachedValue(), hashMap);
    }


    /**
     * Retry re-sends the same request with the stored projectId.
     */
    @Override
    protected void onRetry() {
        super.onRetry();
        loadRouteData();
    }

}
