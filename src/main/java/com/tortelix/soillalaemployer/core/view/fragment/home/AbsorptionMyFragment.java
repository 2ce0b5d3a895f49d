/*
 * Drives the system settings screen. It titles the header, shows the app's cache size and routes
 * taps on six rows to account switching, sharing an invite link, cache clearing, feedback, the
 * about page and logout. The cache size is measured and cleared on worker threads, kept in
 * cacheSize and pushed to cacheTv on the main thread. clearCache reads that field to decide
 * whether there is anything to clear. Logout sends an unbind request through LoginViewModel after
 * confirmation, and the unbind-result observer from dataObserver also clears the login data and
 * the message cache when a result arrives.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.view.activity.account.AccountManagementaActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache;
import com.tortelix.soillalaemployer.core.view.activity.setting.AboutMechanicalsActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.FeedBackActivity;
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.session.ApiUrls;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheUtils;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.ShareUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.ShareDialog;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 个人
 */
public class AbsorptionMyFragment extends AbsLifecycleFragment<LoginViewModel> {
    @BindView(R.id.iv_base_title_left)
    ImageView ivBaseTitleLeft;
    @BindView(R.id.tv_base_title_left)
    TextView tvBaseTitleLeft;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_title_right)
    TextView tvBaseTitleRight;
    @BindView(R.id.iv_base_title_right)
    ImageView ivBaseTitleRight;
    @BindView(R.id.iv_base_title_right_another)
    ImageView ivBaseTitleRightAnother;
    @BindView(R.id.share_rl)
    RelativeLayout shareRl;
    @BindView(R.id.cache_tv)
    TextView cacheTv;
    @BindView(R.id.clear_cache_r)
    RelativeLayout clearCacheR;
    @BindView(R.id.feed_back_hint)
    TextView feedBackHint;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.about_rl)
    RelativeLayout aboutRl;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    //  缓存大小
    private String cacheSize;
    Unbinder unbinder;
    @BindView(R.id.switch_account_rl)
    RelativeLayout switchAccountRl;
    // 默认缓存大小
    private String defaultCacheSize = "0KB";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        HeaderStyler.applyHeaderStyle(homeTitleLl, true);
        tvBaseTitle.setText("系统设置");

        // 加载真实缓存大小
        loadCacheSize();
    }

    @OnClick({R.id.switch_account_rl, R.id.share_rl, R.id.clear_cache_r, R.id.feedback_rl, R.id.about_rl, R.id.login_out})
    public void onViewClicked(View view) {
        // Taps that ClickUtils.isFastClick flags are dropped here, on top of the debouncing
        // applied by the binding.
        if (ClickUtils.isFastClick()) return;

        // The binding routes all six rows to this one method, so dispatch is by id. An id not in
        // the switch does nothing.
        switch (view.getId()) {
            case R.id.switch_account_rl:
                openActivity(AccountManagementaActivity.class);
                break;
            case R.id.share_rl:
                // 分享
                shareApp();
                break;
            case R.id.clear_cache_r:
                clearCache();
                break;

            case R.id.feedback_rl:
                openActivity(FeedBackActivity.class);
                break;

            case R.id.about_rl:
                openActivity(AboutMechanicalsActivity.class);
                break;

            case R.id.login_out:
                // 弹窗 后退出
                showLogoutDialog();
                break;
        }
    }

    private void shareApp() {
        // The user's third id from UserSessionManager is appended directly to
        // inviteTenantryHtmlUrl, with no separator added here.
        String url=ApiUrls.inviteTenantryHtmlUrl+ UserSessionManager.getInstance.getThirdId(context);
        // The lambda receives the platform picked in the dialog and shares url there through
        // ShareUtils.shareIfInstalled, with an empty string as the last argument.
        new ShareDialog(activity, share_media -> {
            ShareUtils.shareIfInstalled(activity,url,share_media,"");
        });

    }

    /**
     * 清理缓存
     */
    private void clearCache() {

        // There is nothing to clear when the value is empty, which is its state after
        // clearCacheData, or when it equals defaultCacheSize. In either case only a toast is shown
        // and no dialog opens.
        cacheSize = ClickUtils.nullToEmpty(cacheSize);
        // 检查缓存是否为空或已清理
        if (TextUtils.isEmpty(cacheSize) || TextUtils.equals(cacheSize, defaultCacheSize)) {
            ToastUtils.showShortToast("当前没有可清理的缓存");
            return;
        }

        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.show();
        // The message embeds the size string exactly as loaded, for example 1.5MB. Confirming
        // starts clearCacheData, and cancelling leaves the cache untouched.
        dialog.setContent("清理缓存", "当前缓存为" + cacheSize + ",确定要清除吗？", false);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                clearCacheData();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * 加载真实的缓存大小
     */
    private void loadCacheSize() {
        // Measuring the cache can be slow, so it runs on a worker thread that writes cacheSize
        // there. The label is then set through runOnUiThread, because views may only change on the
        // main thread.
        new Thread(() -> {
            cacheSize = CacheUtils.getTotalCacheSize(activity);
            // 在主线程更新UI
            activity.runOnUiThread(() -> {
                // unbind may have nulled cacheTv before the worker finishes. This check keeps a
                // late result from touching a released view.
                if (cacheTv != null) {
                    cacheTv.setText(cacheSize);
                }
            });
        }).start();
    }


    /**
     * 清理缓存数据
     */
    private void clearCacheData() {
        // After clearing, the label shows defaultCacheSize and cacheSize becomes "". Either value
        // makes the next tap on the clear row show the nothing-to-clear toast.
        new Thread(() -> {
            CacheUtils.clearAllCache(activity);
            // 在主线程更新UI
            activity.runOnUiThread(() -> {
                ViewUtils2.setTextOrEmpty(cacheTv, defaultCacheSize);
                cacheSize = "";
            });
        }).start();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is tied to this fragment's lifecycle and never reads the returned BaseBean.
        // Any unbind result, null or not, clears the login data and the global message cache.
        viewModel.getUnbindResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean value) {
                handleResult(value);
            }

            public void handleResult(@Nullable BaseBean result) {
                // 清理登录信息
                AccountHelper.logout(activity);
                // 清理全局变量中的缓存
                MsgCache.getInstance().clearAll();
            }
        });
    }

    /**
     * 退出登录
     */
    private void logout() {
        showLoading();
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The request carries the stored user id and this device's id. The first argument to
        // unbindPhone is AppSession's cached value.
        paramsMap.put("userId", UserSessionManager.getInstance.getUserId(activity));
        paramsMap.put("deviceId", DeviceUtils.getDeviceId(activity));
        viewModel.unbindPhone(AppSession.getCachedValue(), paramsMap);
        // The local logout, jump to login, event 99 and finish run 500 ms after the request is
        // sent, whether or not the unbind result has arrived. loginOut only serves to post the
        // delayed task.
        loginOut.postDelayed(() -> {
            AccountHelper.logout(activity);
            MsgCache.getInstance().clearAll();
            CommonUtilsKt.jumpToLogin(activity);
            EventBus.getDefault().post(new EventMessage(99));


            //退出登录，finish当前页面
            activity.finish();
        }, 500);
    }

    /**
     * 显示退出登录确认弹窗
     */
    private void showLogoutDialog() {
        CommonHintDialog commonHintDialog = new CommonHintDialog(activity);
        commonHintDialog.setContent("提示", "确定退出登录", false);
        // Confirming runs logout. Cancelling closes the dialog with no other effect.
        commonHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                logout();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * The fragment takes no arguments, so no Bundle is set up before use.
     */
    public static AbsorptionMyFragment newInstance() {
        return new AbsorptionMyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_absorption_my;
    }

}
