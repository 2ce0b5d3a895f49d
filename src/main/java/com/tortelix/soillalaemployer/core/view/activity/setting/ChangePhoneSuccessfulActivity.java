/*
 * Shown after a phone change, with no title bar. Tapping back sends an unbind request with the
 * user id and device id, then 500 ms later logs out locally and moves to login. An observer on the
 * unbind result runs the same local cleanup whenever a result arrives. Because both paths call
 * clearLocalSession, the cleanup can run twice and must stay safe to repeat.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache;
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * @description: （切换账号 更换手机号）
 */
public class ChangePhoneSuccessfulActivity extends AbsLifecycleActivity<LoginViewModel> {

    @BindView(R.id.cash_out_iv)
    ImageView cashOutIv;
    @BindView(R.id.cash_out_tv)
    TextView cashOutTv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.root_ll)
    LinearLayout rootLl;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        statusBar.init();
        // With hasTitleBar false, the root layout is passed to setStatusHeight.
        setStatusHeight(rootLl);
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getUnbindResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The Observer is raw, so the value is cast to BaseBean. Its contents are not
                // read.
                onUnbound((BaseBean)o);
            }

            public void onUnbound(@Nullable BaseBean bean){
                // Any emitted result, success or not, triggers the local cleanup.
                clearLocalSession();
            }
        });
    }

    /**
     * Steps: IM logout, account logout, clearing the message cache, then removing the
     * "publish_map_infor_bean" cache entry. Anything else kept for the session must be added here.
     */
    private void clearLocalSession() {
        RongIM.getInstance().logout();
        AccountHelper.logout(activity);
        MsgCache.getInstance().clearAll();
        // 清理缓存中的信息
        CacheHelper.getInstance(context).remove("publish_map_infor_bean");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone_success;
    }

    @OnClick(R.id.back_tv)
    public void onViewClicked() {
        // A tap that ClickUtils.isFastClick flags is ignored, so the unbind request and the
        // delayed logout are not queued twice.
        if(ClickUtils.isFastClick()) return;
        logoutAndFinish();
    }

    private void logoutAndFinish(){
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        // userId comes from UserSessionManager and deviceId from DeviceUtils. Both are read before
        // the session is cleared.
        params.put("userId", UserSessionManager.getInstance.getUserId(context));
        params.put("deviceId", DeviceUtils.getDeviceId(activity));

        // The request carries the session's cached value alongside the params, and its reply
        // arrives through getUnbindResult.
        viewModel.unbindPhone(AppSession.getCachedValue(), params);

        // Navigation does not wait for the unbind result. After 500 ms it logs out locally, opens
        // login, posts EventMessage(99) and finishes, whatever the response.
        backTv.postDelayed(() -> {
            clearLocalSession();
            CommonUtilsKt.jumpToLogin(context);
            EventBus.getDefault().post(new EventMessage(99));
            // The login screen is started before finish(), so this screen closes after the
            // navigation.
            finish();
        },500L);
    }
}
