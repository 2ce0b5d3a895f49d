/*
 * Sends a dismissal reason for one vehicle on an order. initView reads orderId and machineId from
 * the intent, defaulting each to 0, and connects the submit button. submit checks the reason,
 * shows loading, calls the fireMachine API with the cached session value and closes the page when
 * the callback delivers a result.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

/**
 * 解雇车辆（type 2）：填写解雇原因后提交，解雇订单 orderId 中的车辆 machineId，成功后关闭。
 */
public class AskForLeaveActivity extends AbsLifecycleActivity<CommonModel> {

    private long orderId;
    private int machineId;
    private EditText reasonEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_for_leave;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("解雇车辆");
        orderId = getIntent().getLongExtra("orderId", 0L);
        machineId = getIntent().getIntExtra("machineId", 0);
        reasonEt = findViewById(R.id.et_leave_reason);
        findViewById(R.id.tv_leave_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Rapid repeat taps return here, before validation or any request is made.
        if (ClickUtils.isFastClick()) return;
        // The reason is trimmed, so input made only of spaces counts as empty and shows the prompt
        // instead of being sent.
        String reason = reasonEt.getText().toString().trim();
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showShortToast("请填写解雇原因");
            return;
        }
        showLoading();
        // Loading is hidden and the page is closed only inside accept, so the page stays open
        // until a result comes back through this callback.
        viewModel.request(viewModel.getApiService().fireMachine(AppSession.getCachedValue(), orderId, machineId, reason),
                new ValueCallback<RequestResultBean>() {
                    @Override
                    public void accept(RequestResultBean result) {
                        hideLoading();
                        ToastUtils.showShortToast("已解雇");
                        finish();
                    }
                });
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}
