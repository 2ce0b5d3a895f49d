/*
 * Introduces the employer verification flow and chooses between a personal and a company path.
 * initView(Bundle) reads a confirmType extra from the launching intent and the confirm type stored
 * in the session. The private initView() then sets the licence views and texts from them, and
 * onClick uses the same test to open either real-name or company verification. Both values are
 * read once, when the view is set up.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.base.AbsLifecycleActivity;

public class AuthenticationHomeActivity extends AbsLifecycleActivity<CommonModel> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_licence)
    TextView tvLicence;
    @BindView(R.id.ll_licence)
    LinearLayout llLicence;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    /**
     * confirmType extra from the launching intent; 0 when the extra is absent.
     */
    private int intentConfirmType;
    private int confirmType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        intentConfirmType = getIntent().getIntExtra("confirmType",0);
        confirmType = AppSession.getPersonInfo().getConfirmType();
        initView();
    }

    private void initView() {
        // Either source being 1 selects the personal path. For example, extra 0 with session type
        // 1 still shows the personal texts; the company layout appears only when neither value is
        // 1.
        if(intentConfirmType==1||confirmType==1){
            tvLicence.setVisibility(View.VISIBLE);
            llLicence.setVisibility(View.GONE);
            tvOne.setText("上传个人身份证并提交审核。");
            tvAuthentication.setText("立即认证成为土拉拉个人雇主");
        }else{
            tvLicence.setVisibility(View.GONE);
            llLicence.setVisibility(View.VISIBLE);
            tvOne.setText("上传企业营业执照、企业开户许可证、法人身份证并提交审核。");
            tvAuthentication.setText("立即认证成为土拉拉企业雇主");
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_authentication})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_authentication:
                // Must stay the same test as in initView, so the screen's wording and the flow it
                // opens agree.
                if(intentConfirmType==1||confirmType==1){
                    PhoneUtils.openRealNameAuth(context);
                }else {
                    PhoneUtils.openCompanyAuth(context);
                }

                break;
        }
    }
}
