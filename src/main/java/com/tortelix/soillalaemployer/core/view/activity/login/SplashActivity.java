/*
 * Shows a splash screen and asks for agreement to the privacy terms when none is recorded. After a
 * delay it picks the next screen from cached session data. navigateNext chooses among the login
 * screen, the guide and three home pages, then always closes the splash. The shared handler and
 * navigateRunnable let onDestroy cancel a pending navigation.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AppGuideActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.AgreementDialog;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.base.BaseActivity;

/**
 * 闪屏页面
 */
public class SplashActivity extends BaseActivity {

    /**
     * Created in initView and nulled in onDestroy. Only the 3000 ms navigation is posted on it.
     */
    private Handler handler;
    private Runnable navigateRunnable = new Runnable() {
        @Override
        public void run() {
            navigateNext();
        }
    };
    @Override
    public void initView(Bundle savedInstanceState) {
        statusBar.init();
        handler = new Handler();
        // An agreement index of 0 shows the agreement dialog after 500 ms. Navigation is then
        // scheduled only when the user agrees. Disagreeing shows a toast and leaves the user on
        // the splash.
        if (UserSessionManager.getInstance.getAgreementIndex(activity) == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    new AgreementDialog(activity).setOnClick(new AgreementDialog.AgreementListener() {
                        @Override
                        public void onAgree() {
                            handler.postDelayed(navigateRunnable, 3000);
                        }

                        @Override
                        public void onDisagree() {
                            ToastUtils.showAgreementToast(activity,"请同意隐私内容，否则我们将\n停止为您提供服务");
                        }
                    });
                }
            }, 500);
        } else {
            handler.postDelayed(navigateRunnable, 3000);
        }
    }

    private void navigateNext() {
        AccountHelper.loadUserInfo(this);
        int userRoleType = UserSessionManager.getInstance.getUserRoleType(this);
        // A non-empty cached value counts as an existing session. Even then, a password flag of 0
        // or a role type of 0 sends the user to login.
        if (!TextUtils.isEmpty(AppSession.getCachedValue())) {
            if (UserSessionManager.getInstance.getIsPswEmpty(this) == 0) {
                //检测到存在原缓存数据 但是密码缺失的问题 需要强制重新登录
                CommonUtilsKt.jumpToLogin(activity);
            }else {
                if (userRoleType == 0) {
                    CommonUtilsKt.jumpToLogin(activity);
                }else if (AppSession.sessionState== AppSession.pendingState) {
                         openActivity(HomePageActivity.class);
                }
                else if (AppSession.sessionState== AppSession.roleEmployer) {
                         openActivity(AdminHomePageActivity.class);
                }
                else if (AppSession.sessionState== AppSession.roleAdmin) {
                         openActivity(AbsorptionHomePageActivity.class);
                }
                }
        } else {
            // Without a session, users who have not tapped the experience entry see the guide
            // first, and everyone else goes to login.
            if (!UserSessionManager.getInstance.isClickExperience(this)) {
                openActivity(AppGuideActivity.class);
            } else {
                CommonUtilsKt.jumpToLogin(activity);
            }
        }
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(handler!=null) {
            // Removing the pending runnable stops navigateNext from opening a screen after the
            // splash is gone.
            handler.removeCallbacks(navigateRunnable);
            handler=null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
