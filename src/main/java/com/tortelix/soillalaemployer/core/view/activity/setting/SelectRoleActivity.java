/*
 * Lets the user choose between personal and enterprise identity verification and submits the
 * choice. Tapping either option records confirmType, marks that option selected and enables the
 * confirm button. Confirming sends confirmType with the cached session value through the view
 * model. When a verify result is posted, the screen opens AuthenticationHomeActivity with the same
 * confirmType and closes itself.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * 选择角色信息填写 页面
 */
public class SelectRoleActivity extends AbsLifecycleActivity<PersonInforViewModel> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_enterprise)
    ImageView ivEnterprise;
    @BindView(R.id.ll_enterprise)
    LinearLayout llEnterprise;
    @BindView(R.id.iv_personal)
    ImageView ivPersonal;
    @BindView(R.id.ll_personal)
    LinearLayout llPersonal;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * 0 means no choice has been made yet, and the option taps set it to 1 or 2. It is read both
     * when submitting and when opening the next screen.
     */
    private int confirmType = 0;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        // Stays disabled until an option is tapped, which keeps a confirmType of 0 from being
        // submitted.
        tvSure.setEnabled(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_role;
    }

    private void submitRole() {
        HashMap<String, Object> params = new HashMap<>();
        //认证类型（1 个人 2 企业）
        params.put("confirmType", confirmType);
        viewModel.verifyIdentity(AppSession.getCachedValue(), params);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each value posted to the verify result opens the next screen. confirmType is read when
        // the value arrives, so it is the last option chosen.
        viewModel.getVerifyResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object value) {
                navigateToHome((BaseBean) value);
            }

            public void navigateToHome(@Nullable BaseBean data) {
                Intent intent = new Intent(activity, AuthenticationHomeActivity.class);
                intent.putExtra("confirmType", confirmType);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back from the
                // home screen does not return here.
                finish();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll_enterprise, R.id.ll_personal, R.id.tv_sure})
    public void onClick(View view) {
        // Taps that ClickUtils reports as too fast are dropped before any branch runs.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_enterprise:
                // Choosing enterprise sets type 2, swaps the two check icons and restyles confirm
                // as active. The personal branch mirrors this with type 1, and switching between
                // options simply overwrites the earlier choice.
                confirmType = 2;
                tvSure.setEnabled(true);
                ivEnterprise.setImageResource(R.mipmap.icon_selected);
                ivPersonal.setImageResource(R.mipmap.icon_unselected);
                tvSure.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                tvSure.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
                break;
            case R.id.ll_personal:
                confirmType = 1;
                tvSure.setEnabled(true);
                ivEnterprise.setImageResource(R.mipmap.icon_unselected);
                ivPersonal.setImageResource(R.mipmap.icon_selected);
                tvSure.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
                tvSure.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
                break;
            case R.id.tv_sure:
                submitRole();
                break;
            default:
                break;
        }
    }
}
