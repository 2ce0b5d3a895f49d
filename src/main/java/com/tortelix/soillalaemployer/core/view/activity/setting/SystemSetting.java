/*
 * Runs the settings screen: cache size, cache clearing, sharing, feedback, password and payment
 * settings, policy pages and logout. Cache size is computed on a worker thread and kept in
 * `cacheSize`, which `confirmClearCache` reads to decide between a toast and a confirmation
 * dialog. Logout goes from a confirm dialog to `logout2`, which sends an unbind request and
 * schedules a delayed exit. The local session clear can be started both by the delayed exit and by
 * the unbind-result observer, and `localLogoutDone` lets it run only once. Share results and
 * lifecycle events are forwarded to the Umeng share API.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache;
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.session.ApiUrls;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.CacheUtils;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ShareUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.ShareDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class SystemSetting extends AbsLifecycleActivity<LoginViewModel> {

    @BindView(R.id.modify_pwd_rl)
    RelativeLayout modifyPwdRl;

    @BindView(R.id.about_rl)
    RelativeLayout aboutRl;
    @BindView(R.id.cache_tv)
    TextView cacheTv;
    @BindView(R.id.clear_cache_r)
    RelativeLayout clearCacheR;
    @BindView(R.id.service_rl)
    RelativeLayout serviceRl;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.share_rl)
    RelativeLayout shareRl;
    @BindView(R.id.pay_rl)
    RelativeLayout payRl;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.feed_back_hint)
    TextView feed_back_hint;
    @BindView(R.id.privacy_rl)
    RelativeLayout privacyRl;
    @BindView(R.id.admine_share_rl)
    RelativeLayout admineShareRl;

    /**
     * Last known cache size text, written by the loader thread and read by `confirmClearCache`. It
     * is null until the first load finishes.
     */
    private String cacheSize;

    /**
     * Compared against `cacheSize` to mean nothing to clear, and shown in `cacheTv` after a clear.
     */
    private String emptyCacheSize = "0KB";

    /**
     * Set by the first `clearLocalSession` call, so the observer and the delayed logout never both
     * perform the logout steps.
     */
    private boolean localLogoutDone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sys_seting;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText(getString(R.string.sys_setting));
        loadCacheSize();

        // For the employer role, the password, payment, service and privacy rows are hidden and
        // the admin share row is shown. Other roles keep the layout's default visibility.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            ViewUtils2.setViewVisible(modifyPwdRl,false);
            ViewUtils2.setViewVisible(payRl,false);
            ViewUtils2.setViewVisible(serviceRl,false);
            ViewUtils2.setViewVisible(privacyRl,false);
            ViewUtils2.setViewVisible(admineShareRl,true);
        }
    }

    @OnClick({R.id.about_rl, R.id.clear_cache_r, R.id.service_rl, R.id.login_out, R.id.share_rl, R.id.pay_rl, R.id.feedback_rl, R.id.modify_pwd_rl, R.id.privacy_rl, R.id.admine_share_rl})
    public void onViewClicked(View view) {
        // Drops a click that comes too soon after the previous one, before any branch runs.
        if (ClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.about_rl:
                openActivity(AboutMechanicalsActivity.class);
                break;
            case R.id.clear_cache_r:
                confirmClearCache();
                break;
            case R.id.service_rl:
                PhoneUtils.openServiceDesc(activity);
                break;
            case R.id.login_out:
                showLogoutDialog();
                break;
            case R.id.share_rl:
                shareApp();
                break;

            case R.id.admine_share_rl:
                shareApp();
                break;

            case R.id.feedback_rl:
                openActivity(FeedBackActivity.class);
                break;

            case R.id.modify_pwd_rl:
                // An empty session value means no login. The user is sent to login and this screen
                // closes instead of opening the password page.
                String ssid = AppSession.getCachedValue();
                if (TextUtils.isEmpty(ssid)) {
                    ToastUtils.showShortToast("请先登录");
                    CommonUtilsKt.jumpToLogin(activity);
                    activity.finish();
                } else {
                    openActivity(ModifyPwdActivity.class);
                }
                break;

            case R.id.privacy_rl:
                PhoneUtils.openPrivacyTerms(activity);
                break;

            case R.id.pay_rl:
                String ssid2 = AppSession.getCachedValue();
                if (TextUtils.isEmpty(ssid2)) {
                    ToastUtils.showShortToast("请先登录");
                    CommonUtilsKt.jumpToLogin(activity);
                    activity.finish();
                } else {
                    // Even with a session, the payment settings open only when
                    // `ViewUtils3.checkConfirm` returns true.
                    if (ViewUtils3.checkConfirm(context)) {
                        openActivity(PaySettingActivity.class);
                    }
                }
                break;

            default:
                break;
        }
    }

    private void shareApp() {
        // The invite URL is the fixed base with the user's third-party id appended directly, with
        // no separator.
        String url = ApiUrls.inviteTenantryHtmlUrl + UserSessionManager.getInstance.getThirdId(activity);
        // The dialog calls back with the chosen media, and `shareIfInstalled` receives the same
        // URL for every choice.
        new ShareDialog(this, media -> ShareUtils.shareIfInstalled(activity, url, media, ""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results to the Umeng share API so a share that returns through
        // `onActivityResult` can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        UMShareAPI.get(this).onSaveInstanceState(savedInstanceState);
    }

    private void loadCacheSize() {
        // The size is computed off the UI thread, and only the text update is posted back. The
        // null check covers views already unbound when the thread finishes.
        new Thread(() -> {
            cacheSize = CacheUtils.getTotalCacheSize(SystemSetting.this);
            runOnUiThread(() -> {
                if (cacheTv != null) {
                    cacheTv.setText(cacheSize);
                }
            });
        }).start();
    }

    private void clearCache() {
        new Thread(() -> {
            CacheUtils.clearAllCache(SystemSetting.this);
            runOnUiThread(() -> {
                // After clearing, the display reads "0KB" and `cacheSize` becomes empty, so a
                // second tap on clear cache shows the nothing-to-clear toast.
                ViewUtils2.setTextOrEmpty(cacheTv, emptyCacheSize);
                cacheSize = "";
            });
        }).start();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The local logout steps (RongIM, account, message cache, stored map data) run when an
        // unbind result is emitted, or before this screen finishes, whichever comes first.
        viewModel.getUnbindResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean o) {
                clearLocalSession();
            }
        });
    }

    private void clearLocalSession() {
        // Returns on the second call, whether the unbind result or the delayed logout arrives
        // first.
        if (localLogoutDone)
            return;
        localLogoutDone = true;
        // 退出引信账号
        RongIM.getInstance().logout();
        AccountHelper.logout(SystemSetting.this.context);
        MsgCache.getInstance().clearAll();
        CacheHelper.get(activity).remove("publish_map_infor_bean");//退出登录清空地图缓存
    }

    private void logout2() {
        showLoading();
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", UserSessionManager.getInstance.getUserId(activity));
        map.put("deviceId", DeviceUtils.getDeviceId(context));
        viewModel.unbindPhone(AppSession.getCachedValue(), map);
        // The exit runs 500 ms later whether or not the unbind call has answered, so logout still
        // completes if no result is emitted. Its call to `clearLocalSession` is skipped if the
        // observer already ran it.
        loginOut.postDelayed(() -> {
            clearLocalSession();
            CommonUtilsKt.jumpToLogin(activity);
            // Posts `EventMessage(99)` on the default EventBus after the login screen has been
            // started and before this one finishes.
            EventBus.getDefault().post(new EventMessage(99));
            finish();
        }, 500);
    }

    private void showLogoutDialog() {
        CommonHintDialog dialog = new CommonHintDialog(this);
        dialog.setContent("提示", "确定退出登录", false);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Confirming the dialog starts `logout2`; cancelling does nothing.
                logout2();
            }
        });
    }

    private void confirmClearCache() {
        // `nullToEmpty` turns a size that has not loaded yet into "", which then counts as nothing
        // to clear. For example, "0KB" gives the toast, while "2.3MB" opens the dialog.
        cacheSize = ClickUtils.nullToEmpty(cacheSize);
        if (TextUtils.isEmpty(cacheSize) || TextUtils.equals(cacheSize, emptyCacheSize)) {
            ToastUtils.showShortToast("当前没有可清理的缓存");
        } else {
            CommonHintDialog dialog = new CommonHintDialog(context);
            // The dialog is shown before its content and listener are set. Confirming it starts
            // the background clear in `clearCache`.
            dialog.show();
            dialog.setContent("清理缓存", "当前缓存为" + cacheSize + ",确定要清除吗？", false);
            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    clearCache();
                }

            });
        }
    }
}
