/*
 * Shows one order's route records that still await an abnormal payment and passes the payment data
 * to the rest of the screen. All loading goes through loadPendingPayments, which asks the view
 * model's API service for the order's records and then shows either an empty message or the list.
 * Whenever the response carries a route list, its data is also posted on the EventBus with code
 * 1073. Declaring an exception on a row opens the hosting AbnormalPendingPaymentActivity's pay
 * popup for that route alone. The list reloads on first visibility, retry, refresh, load-more, and
 * when an event with code 120 arrives.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;

import com.tortelix.soillalaemployer.base.BaseListFragment;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.AbnormalPendingPaymentBean;
import com.tortelix.soillalaemployer.core.view.activity.home.AbnormalPendingPaymentActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.holder.AbnormalPendingPaymentHolder;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.location.ActivityStackUtil;
import com.tortelix.soillalaemployer.util.pay.PaymentHelper;
import com.lorvinix.event.EventMessage;
import com.trecyclerview.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbnormalPendingPaymentFragment extends BaseListFragment<CommonModel> {

    PaymentHelper helper;
    /**
     * Stays 0 unless the arguments supply an "orderId" long.
     */
    private long orderId;

    private int projectId;
    private List<Long> routeIdList;
    private AbnormalPendingPaymentHolder pendingHolder;

    public AbnormalPendingPaymentFragment() {
        orderId = 0;
        projectId=0;
        helper = new PaymentHelper();
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
      pendingHolder=new AbnormalPendingPaymentHolder(getActivity());
      pendingHolder.setListener(new AbnormalPendingPaymentHolder.OnDeclareExceptionListener() {
            @Override
            public void onDeclareException(AbnormalPendingPaymentBean.DataBean.RouteListBean routeListBean) {
                // Paying from a row covers one route only, so the popup gets an empty first
                // argument, a one-element list with this row's route id, and the row's amount as a
                // Double; finishOnPaySuccess is set to false first.
                List<Long> list = new ArrayList<>();
                list.add(routeListBean.getRouteId());
                ((AbnormalPendingPaymentActivity) activity).finishOnPaySuccess = false;
                ((AbnormalPendingPaymentActivity) activity).showPayPopWindow("", list, Double.valueOf(routeListBean.getAmount()));
            }
        });
        return AdapterFactory.getInstance().createAbnormalPaymentAdapter(context,pendingHolder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    @Override
    public void initData(Bundle arguments) {
        // getLong returns 0 when the key is absent, which leaves the default order id unchanged.
        if (getArguments() != null) {
            orderId = getArguments().getLong("orderId");
        }
        super.initData(arguments);
        registerEventBus();
    }

    public void loadPendingPayments(boolean isRefresh) {
        // Only first-visible and retry loads show the loading view; refresh and load-more keep the
        // current content on screen while the request runs.
        if (isRefresh) {
            showLoading();
        }
        viewModel.request(viewModel.getApiService().selectAbnormalRouteRecordList(
                AppSession.getCachedValue(), orderId), (ValueCallback<AbnormalPendingPaymentBean>) bean -> {
            // A missing body, missing data or missing route list all count as nothing to pay; the
            // message says there is no abnormal pending-payment information.
            if (bean == null || bean.getData() == null || bean.getData().getRouteList() == null) {
                showEmptyText("没有异常待支付信息");
            } else {
                routeIdList = bean.getData().getRouteIdList();
                projectId=bean.getData().getProjectId();
                // Posted before the size check, so subscribers get the data even when the route
                // list is empty.
                postPaymentData(bean.getData());
                if (bean.getData().getRouteList().size() > 0) {
                    showList();
                    updateList(bean.getData().getRouteList());
                } else {
                    showEmptyText("没有异常待支付信息");
                }
            }
        });
    }

    /**
     * 通过事件发送支付参数
     */
    private void postPaymentData(AbnormalPendingPaymentBean.DataBean  dataBean) {
        // Subscribers must read the bean under the key "AbnormalPendingPaymentBean" from an event
        // with code 1073 on the default EventBus.
        EventMessage eventMessage=new EventMessage(1073);
        HashMap<String,Object> params=new HashMap<>();
        params.put("AbnormalPendingPaymentBean",dataBean);
        eventMessage.setParams(params);
        EventBus.getDefault().post(eventMessage);
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadPendingPayments(true);
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        loadPendingPayments(true);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadPendingPayments(false);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Load-more sends the same full request as a refresh, with no page argument.
        loadPendingPayments(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a dim flag left set on the window is cleared whenever this
        // screen returns.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }
    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) {
            return;
        }
        // Only code 120 triggers a reload, and that reload shows the loading view; all other codes
        // are ignored.
        if(eventMessage.getCode()== 120){
             loadPendingPayments(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackUtil.clear();
    }

    private void noOp() {}
}
