/*
 * Shows one of two project-order notices, picked by the int extra "m" and filled from the order
 * passed as the serializable extra "bean". Case 1 (the project is past its start-of-work time)
 * reveals the ll block; case 2 (the project is about to expire) reveals the tvXiuGai button.
 * Clicks either open the project detail screen or send one of two requests through OrderViewModel.
 * dataObserver watches both request results, toasts the returned message and closes the screen.
 * orderBean is set in initView and read by every click handler, so the click handlers depend on
 * initView having run.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.annotation.SuppressLint;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderListBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.tortelix.soillalaemployer.core.vm.OrderViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.HashMap;
import java.util.Map;

public class HomeMessageDisplayActivity extends AbsLifecycleActivity<OrderViewModel> {
    @BindView(R.id.tv_time_title)
    TextView tvTimeTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_text_info)
    TextView tvTextInfo;
    @BindView(R.id.tv_xiu_gai)
    TextView tvXiuGai;
    @BindView(R.id.tv_deng)
    TextView tvDeng;
    @BindView(R.id.tv_che)
    TextView tvChe;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Order passed in by the caller, read from the "bean" extra. Every switch case and every click
     * dereferences it, so callers must supply that extra.
     */
    ProjectOrderListBean.DataBean orderBean;

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Switches the base loading manager straight to content, because the notice is built from
        // intent data and needs no fetch here.
        loadManager.showContent();
        orderBean = (ProjectOrderListBean.DataBean) getIntent().getSerializableExtra("bean");
        // Defaults to 0 when the extra is absent. Any value other than 1 or 2 matches no case, so
        // the layout keeps its default texts and visibility.
        int m = getIntent().getIntExtra("m", 0);
        switch (m) {
            case 1:
                setTitleText("项目已过上班时间");
                // Only this branch makes ll visible; the edit button stays in its layout state.
                ll.setVisibility(View.VISIBLE);
                tvTimeTitle.setText("上班时间节点：");
                // The time shown depends on the branch: the daily start clock here, and the
                // project maturity time in case 2.
                tvTime.setText(orderBean.getWorkStartClock());
                tvText.setText("项目上班时间节点取自您设置的上下班时间中的上班时间");
                iv.setImageResource(R.mipmap.h_b_bg);
                tvTextInfo.setText("您可操作继续等待，系统将持续为您指派车辆，直至车辆叫满为止。\n" +
                        "您还可以停止叫车，停止后系统将不再为您继续派车，若您想要继续要车可前往订单详情中点击“继续要车”，重新开启系统派车模式。");
                break;
            case 2:
                setTitleText("项目即将到期");
                // Only case 2 reveals the edit button, which is the only path to the project
                // detail screen.
                tvXiuGai.setVisibility(View.VISIBLE);
                tvTimeTitle.setText("项目到期时间节点：");
                tvTime.setText(orderBean.getProjectMaturityTime());
                tvText.setText("项目到期节点取自您设置的施工周期的结束时间和上下班通知的每日下班时间");
                iv.setImageResource(R.mipmap.h_a_bg);
                tvTextInfo.setText("若你超过时间节点为成功修改，系统会将您的项目订单自动结束，为你保障您项目的正常进度，请您及时修改施工周期。");
                break;
        }
    }

    @OnClick({R.id.tv_xiu_gai, R.id.tv_deng, R.id.tv_che})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xiu_gai:
                NewProjectListInfo.DataBean.QueryResultBean bean = new NewProjectListInfo.DataBean.QueryResultBean();
                bean.setId(orderBean.getProjectId());
                // Opens the detail screen with just the projectId extra. finish() then removes
                // this notice from the back stack.
                Intent intent = new Intent(context, NewProjectDetailActivity.class);
                intent.putExtra("projectId", orderBean.getProjectId());
                startActivity(intent);
                finish();
                break;
            case R.id.tv_deng:
                // Sends the order id through loadBaseResult. The reply arrives in the
                // getBaseResult observer, which closes this screen.
                endProjectOrder(orderBean.getProjectOrderId());
                break;
            case R.id.tv_che:
                // Passes the cached session value, the order id and the project id. The reply
                // arrives in the getMachineStatusResult observer.
                viewModel.updateMachineStatus(AppSession.getCachedValue(), orderBean.getProjectOrderId(), orderBean.getProjectId());
                break;
        }
    }

    /**
     * Builds a single-entry parameter map; for example, id 42 becomes {projectOrderId=42}.
     */
    private void endProjectOrder(long projectOrderId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("projectOrderId", projectOrderId);
        viewModel.loadBaseResult(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Both observers are tied to this activity's lifecycle, and both toast the message and
        // finish. Whichever request completes first closes the screen.
        viewModel.getMachineStatusResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The raw Observer receives Object, so it is cast to the type this LiveData is
                // expected to carry.
                RequestResultBean result = (RequestResultBean) o;
                showRequestResult(result);
            }

            public void showRequestResult(@Nullable RequestResultBean result) {
                ToastUtils.showLongToast(result.message);
                finish();
            }
        });
        viewModel.getBaseResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The same pattern applies to the base result, cast to BaseBean instead.
                BaseBean result = (BaseBean) o;
                showBaseResult(result);
            }

            public void showBaseResult(@Nullable BaseBean result) {
                ToastUtils.showLongToast(result.message);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Supplies the layout that holds every view bound above.
        return R.layout.activity_home_message_display;
    }

    @Override
    protected boolean hasTitleBar() {
        // Asks the base activity for a title bar, which setTitleText writes into.
        return true;
    }
}
