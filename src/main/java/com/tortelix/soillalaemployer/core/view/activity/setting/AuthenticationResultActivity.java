/*
 * Shows the outcome of a submitted verification. It is either a failure with its refusal reason
 * and a re-verify button, or a pending review with the button disabled. initView(Bundle) reads the
 * session's confirm type and the personal and company confirm statuses once, then the private
 * initView() fills texts and styles from them. onClick closes the screen on the back arrow and
 * reopens personal or company verification from the state button.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 认证结果
 */
public class AuthenticationResultActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_auth_result)
    TextView tvAuthResult;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_refuse_reason)
    TextView tvRefuseReason;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_state)
    TextView tvState;
    /**
     * Copied from the session when the view is set up; later session changes are not reflected
     * until the screen is rebuilt.
     */
    private int confirmType;
    private int personConfirmStatus;
    private int companyConfirmStatus;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        confirmType = AppSession.getPersonInfo().getConfirmType();
        personConfirmStatus = AppSession.getPersonInfo().getPersonConfirmStatus();
        companyConfirmStatus = AppSession.getPersonInfo().getCompanyConfirmStatus();
        initView();
    }

    private void initView() {
        // A status of 2 on either the personal or company side is shown as a failure. Any other
        // combination, for instance 0 and 1, falls through to the pending-review state.
        if(personConfirmStatus==2||companyConfirmStatus==2){
            tvAuthResult.setText("认证失败，请您重新认证…");
            tvHint.setText("失败原因");
            tvRefuseReason.setVisibility(View.VISIBLE);
            tvRefuseReason.setText(AppSession.getPersonInfo().getRefuseReason());
            tvMessage.setText("如有疑问请联系客服：400-000-0000");
            tvState.setText("重新认证");
            tvState.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
            tvState.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
            // Enabled only in the failure state, so the re-verify click in onClick can happen only
            // after a rejection.
            tvState.setEnabled(true);
        }else{
            tvAuthResult.setText("资料审核中，请您耐心等待…");
            tvHint.setText("友情提示");
            tvRefuseReason.setVisibility(View.GONE);
            tvMessage.setText("您的资料已提交审核，我们将在1-2个工作日内核对您的资料信息，请您耐心等待，如有疑问请联系客服：400-000-0000");
            tvState.setText("审核中…");
            tvState.setTextColor(ContextCompat.getColor(context,R.color.white));
            tvState.setBackgroundResource(R.drawable.shape_circle_72_color_d8d8d8);
            // A disabled view receives no clicks, so tv_state never reaches onClick while the
            // review is pending.
            tvState.setEnabled(false);
        }



    }

    @OnClick({R.id.iv_back, R.id.tv_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_state:
                // Only the session confirm type decides here: 1 opens personal real-name
                // verification, and any other value opens company verification.
                if(confirmType==1){
                    PhoneUtils.openRealNameAuth(context);
                }else {
                    PhoneUtils.openCompanyAuth(context);
                }
                break;
        }
    }
}
