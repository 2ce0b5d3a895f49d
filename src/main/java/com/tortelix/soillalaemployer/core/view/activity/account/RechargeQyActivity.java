/*
 * Shows a recharge screen where the user types an email and taps pay, or taps call to dial a fixed
 * number. Pay sends the email to AccountViewModel.loadQyInsert. The observer registered in
 * dataObserver receives the result and builds a QyInsertDialog. Confirming that dialog opens
 * RechargeQyInfoActivity and closes this screen, so the request, the observer and the dialog form
 * one chain.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.QyInsertBean;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.pop.QyInsertDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.HashMap;

public class RechargeQyActivity extends AbsLifecycleActivity<AccountViewModel> {

    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge_qy;
    }


    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // Nothing is fetched when the screen opens, so the content is shown at once instead of a
        // loading state.
        setTitleText("充值中心");
        loadManager.showContent();
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is raw-typed, so each value is cast to QyInsertBean. It runs every time the
        // view model publishes a new value while this activity is active.
        viewModel.getQyInsert().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                showInsertDialog((QyInsertBean) o);
            }

            // Confirming starts the info screen and then finishes this one, so pressing back from
            // the info screen does not return to the email form.
            public void showInsertDialog(@Nullable QyInsertBean bean) {
                new QyInsertDialog(context)
                        .setOnClick(new QyInsertDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                startActivity(new Intent(context, RechargeQyInfoActivity.class));
                                finish();
                            }
                        });
            }
        });
    }

    @OnClick({R.id.tv_call, R.id.tv_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_call:
                PhoneUtils.callPhone(activity, "400-000-0000");
                break;
            case R.id.tv_pay:
                // Empty input is ignored without any message. The only check is that the text
                // contains '@', so "a@b" is sent while "abc" triggers the toast.
                if (!TextUtils.isEmpty(et.getText().toString())) {
                    if (et.getText().toString().contains("@")) {
                        // The email is sent under the key "userEmail". The reply reaches
                        // showInsertDialog through the observer above, not through this method.
                        HashMap<String, Object> p = new HashMap<>();
                        p.put("userEmail", et.getText().toString());
                        viewModel.loadQyInsert(p);
                    } else {
                        ToastUtils.showLongToast("输入正确的邮箱");
                    }
                }
                break;
        }
    }
}
