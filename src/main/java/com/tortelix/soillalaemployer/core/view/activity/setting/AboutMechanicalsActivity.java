/*
 * Shows the about screen: the installed version, a customer-service line that dials when tapped,
 * and links to the user agreement and privacy terms. The lifecycle entry initView(Bundle) sets up
 * the status bar and title, then hands off to the private initView(). That method chooses link
 * visibility by session role and fills the texts. The generated
 * AboutMechanicalsActivity_ViewBinding injects the bound views and routes agreement and privacy
 * clicks to onViewClicked.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

public class AboutMechanicalsActivity extends AbsLifecycleActivity {

    /**
     * Bound fields are package-private so the generated binding class in the same package can
     * assign them directly.
     */
    @BindView(R.id.log_icon)
    ImageView logIcon;
    @BindView(R.id.verson_name)
    TextView versonName;
    @BindView(R.id.service_call)
    TextView serviceCall;
    @BindView(R.id.user_agreement_rl)
    TextView userAgreementRl;
    @BindView(R.id.he_tv)
    TextView heTv;
    @BindView(R.id.privacy_rl)
    TextView privacyRl;
    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initStatusBar();
        setTitleText(getResources().getString(R.string.about_mechanicals));
        initView();
    }

    private void initView() {
        // Admin and employer sessions both hide the agreement link and heTv; every other
        // sessionState value shows them.
        if (AppSession.sessionState == AppSession.roleAdmin) {
            userAgreementRl.setVisibility(View.GONE);
            heTv.setVisibility(View.GONE);
        } else if (AppSession.sessionState == AppSession.roleEmployer) {
            userAgreementRl.setVisibility(View.GONE);
            heTv.setVisibility(View.GONE);
        } else {
            userAgreementRl.setVisibility(View.VISIBLE);
            heTv.setVisibility(View.VISIBLE);
        }
        PackageInfo packageInfo = DeviceUtils.getPackageInfo2(context);
        // When package info can't be read, the version view keeps whatever text the layout gives
        // it.
        if (packageInfo != null) {
            versonName.setText("土拉拉"+"\t\t"+"V" +packageInfo.versionName);
        }

        serviceCall.setText("客服电话："+"\t\t"+"400-000-0000");
        // The service line isn't in the @OnClick list, so its listener is attached here by hand
        // rather than by the binding class.
        serviceCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick drops rapid repeat taps, so one burst of tapping places at most one
                // dial request.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                PhoneUtils.callPhone(activity, "400-000-0000");
            }
        });
    }


    @OnClick({R.id.user_agreement_rl,R.id.privacy_rl})
    public void onViewClicked(View view) {
        // These two views already pass through the binding's debouncing listener; isFastClick adds
        // the app's own repeat-tap check on top of it.
        if(ClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case  R.id.privacy_rl:
                PhoneUtils.openPrivacyTerms(activity);
                break;
            case  R.id.user_agreement_rl:
                PhoneUtils.openUserAgreement(activity);
                break;

        }
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}
