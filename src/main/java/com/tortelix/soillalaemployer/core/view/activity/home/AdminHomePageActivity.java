/*
 * Runs the admin home screen: four fragments switched by a bottom tab bar, plus the session,
 * city-list and chat-connection work around them. initView builds the fragment list, reusing any
 * instance the FragmentManager restored under the same tag, then fills the tabs and shows page 0;
 * after that, tab selection drives showFragment. Every onResume calls refreshLoginState, which
 * asks the HomeViewModel for person info. The observers in dataObserver then connect to RongIM,
 * save the user data, and chain fetches of the opened-city list and the whole-city list into
 * CacheHelper. handleEvent reacts to event-bus codes by reloading, finishing or logging out.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.ViewPagerAdapter;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.WholeCityBean;
import com.tortelix.soillalaemployer.core.view.activity.login.GuideLoginActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache;
import com.tortelix.soillalaemployer.core.view.fragment.absorption.AbsorptionFieldFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.AdminMachineListFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.AdminMineFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.AdminNewFragment;
import com.tortelix.soillalaemployer.core.view.fragment.order.OrderFragment;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ApkInstaller;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.PermissionDialogs;
import com.tortelix.soillalaemployer.util.PreferenceUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.util.update.ApkInstallUtil;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.UpdateAppDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.config.ApiUrlConfig;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ActivityStack;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdminHomePageActivity extends AbsLifecycleActivity<HomeViewModel> {
    protected ViewPagerAdapter pagerAdapter;
    private List<BaseFragment> fragments;
    /**
     * Filled by AdminHomePageActivity_ViewBinding from R.id.main_TabLayout and set back to null by
     * its unbind.
     */
    @BindView(R.id.main_TabLayout)
    TabLayout mainTabLayout;
    /**
     * 实名认证状态
     */
    public static int confirmStatus = -1;

    /**
     * Replaced with a new dialog each time showInstallPermissionHint runs.
     */
    private CommonHintDialog hintDialog;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setupPermissions();
        // Both branches run the same three steps. Restored fragments are picked up inside
        // initFragments through findFragmentByTag, so reuse after a restore happens whichever
        // branch is taken.
        if (savedInstanceState == null) {
            initFragments();
            initTabs();
            showFragment(0);
        } else {
            String token = AppSession.getCachedValue();

            initFragments();
            initTabs();
            showFragment(0);
        }
    }


    /**
     * The order of the adds fixes the tab index: 0 AdminNewFragment, 1 OrderFragment, 2
     * AdminMachineListFragment, 3 AdminMineFragment. Each tag looked up here must equal the tag
     * showFragment adds that type under, or a restored fragment is missed and a second copy gets
     * added to the container.
     */
    private void initFragments() {

        fragments = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        AdminNewFragment homeFragment = (AdminNewFragment) fm.findFragmentByTag("AdminNewFragment");
        if (homeFragment != null) {
            fragments.add(homeFragment);
        } else {
            fragments.add(AdminNewFragment.newInstance());
        }
        OrderFragment fragmentAdmin = (OrderFragment) fm.findFragmentByTag("OrderFragment");
        if (fragmentAdmin != null) {
            fragments.add(fragmentAdmin);
        } else {
            fragments.add(OrderFragment.newInstance());
        }

        AdminMachineListFragment fragment = (AdminMachineListFragment) fm.findFragmentByTag("AdminMachineListFragment");
        if (fragment != null) {
            fragments.add(fragment);
        } else {
            fragments.add(AdminMachineListFragment.newInstance());
        }

        AdminMineFragment mineFragment = (AdminMineFragment) fm.findFragmentByTag("AdminMineFragment");
        if (mineFragment != null) {
            fragments.add(mineFragment);
        } else
            fragments.add(AdminMineFragment.newInstance());
    }

    /**
     * Hides every added fragment, adds the chosen one on first use, then shows it. For example,
     * the first tap on tab 2 hides page 0 and adds AdminMachineListFragment under tag
     * "AdminMachineListFragment". index must be below fragments.size(), and the list must not have
     * been cleared by onDestroy.
     */
    private synchronized void showFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        for (BaseFragment fr : fragments) {
            if (fr != null && fr.isAdded()) {
                transaction.hide(fr);
            }
        }
        BaseFragment fragment = fragments.get(index);
        if (fragment == null) return;
        if (!fragment.isAdded()) {
            // Types not matched below fall back to the tag "BaseFragment", which initFragments
            // never looks up.
            String tag = "BaseFragment";
            if (fragment instanceof AdminNewFragment) {
                tag = "AdminNewFragment";
            } else if (fragment instanceof AbsorptionFieldFragment) {
                tag = "AbsorptionFieldFragment";
            } else if (fragment instanceof AdminMachineListFragment) {
                tag = "AdminMachineListFragment";
            } else if (fragment instanceof OrderFragment) {
                tag = "OrderFragment";
            } else if (fragment instanceof AdminMineFragment) {
                tag = "AdminMineFragment";
            }
            transaction.add(R.id.content_fragment, fragment, tag);
        }
        transaction.show(fragment);
        // commitAllowingStateLoss avoids the exception a plain commit throws after
        // onSaveInstanceState. executePendingTransactions runs the add at once, so isAdded is
        // already true on the next call.
        transaction.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    private void initTabs() {
        // Clearing first keeps a repeated call from appending a second row of tabs.
        mainTabLayout.removeAllTabs();
        // Tab i takes orderTitles[i] and homeIconsB[i], and its position is used directly as the
        // fragments index. Both arrays must follow initFragments' order, and homeIconsB must be at
        // least as long as orderTitles.
        for (int i = 0; i < AppConstants.orderTitles.length; i++) {
            View v = LayoutInflater.from(this).inflate(R.layout.navitab_layout, null);
            TextView textView = v.findViewById(R.id.navi_txt);
            textView.setText(AppConstants.orderTitles[i]);
            ImageView imageView = v.findViewById(R.id.navi_icon);
            imageView.setImageResource(AppConstants.homeIconsB[i]);
            mainTabLayout.addTab(mainTabLayout.newTab().setCustomView(v));
        }
        // The listener is attached after the tabs are added, so TabLayout's automatic selection of
        // the first tab does not reach showFragment; initView's showFragment(0) shows that page
        // instead. Reselecting the current tab does nothing.
        mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showFragment(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    /**
     * android 6.0 以上需要动态申请权限
     */
    private void setupPermissions() {
        requestPermissions();
    }

    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.state.PageState> stateView, Object extra) {

    }

    @Override
    protected void showError(String errorMsg) {

    }

    protected boolean isLoginRequired() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Sends the whole task to the background instead of finishing, so this activity and its
        // fragments stay alive.
        moveTaskToBack(true);
    }

    private void requestPermissions() {
        String[] permissions = new String[]{
                ApkInstaller.CAMERA,
                ApkInstaller.READ_PHONE_STATE,
                ApkInstaller.ACCESS_FINE_LOCATION,
                ApkInstaller.ACCESS_COARSE_LOCATION,
                ApkInstaller.WRITE_EXTERNAL_STORAGE,
                ApkInstaller.READ_EXTERNAL_STORAGE,
        };

        // The request is made only on API 23+ and only when at least one listed permission is
        // missing, using request code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ApkInstaller.hasPermissions(activity, permissions)) {
            ApkInstaller.requestPermissions(activity, permissions, 1001);
        }
    }

    private void openInstallSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApkInstaller.openInstallPermissionSettings(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 50 gets a toast here, and only when the first permission in the result
        // was not granted (PERMISSION_GRANTED is 0). Every code, including 1001, still goes to
        // super.
        if (requestCode == 50) {
            if (grantResults.length > 0 && grantResults[0] != 0) {
                ToastUtils.showShortToast("识别车牌号权限缺失，暂时无法使用该功能。如要使用此功能，请开启权限");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 1005 the install permission is checked again: if allowed, the APK install
        // starts; if not, the hint dialog is built again.
        if (requestCode == 1005) {
            if (!canInstallPackages()) {
                showInstallPermissionHint();
            } else
                ApkInstallUtil.installApk(context);
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) return;
        // Code 80 reloads account info and re-checks login; 99 and 1098 finish this activity; 132
        // re-checks login; 133 fetches the opened-city list again.
        switch (event.getCode()) {
            case 80:
                AccountHelper.loadUserInfo(this);
                refreshLoginState();

                break;
            case 99:
                finish();
                break;
            case 1098:
                finish();
                break;

            case 132:
                refreshLoginState();
                break;
            case 133:
                viewModel.loadOpenedCityList(AppSession.getCachedValue());
                break;
            case 114:
            // Both codes log out of RongIM and the account and close every activity in the stack.
            // The login guide is opened only while the app is in the foreground.
            case 1141:
                RongIM.getInstance().logout();
                AccountHelper.logout(this.context);
                ActivityStack.getInstance().finishAll();
                if (App.getInstance().isForeground()) {
                    GuideLoginActivity.launcher.start(this, true);
                }
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    private void refreshLoginState() {
        // With an empty or null cached value, the person request is skipped and only the
        // opened-city list is requested. Otherwise person info is loaded, and its observer
        // continues the chain.
        if (TextUtils.isEmpty(AppSession.getCachedValue())) {
            goToLogin();
            return;
        }
        viewModel.loadPersonInfor(AppSession.getCachedValue());
    }

    private void goToLogin() {
        viewModel.loadOpenedCityList(AppSession.getCachedValue());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getPersonInfor().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The emitted value must be a non-null PersonInfor, because getData() is called on
                // it without a check.
                PersonInfor infor = (PersonInfor) o;
                if (infor.getData() != null) {
                    // The RongIM connection is skipped when BASE_URL equals the literal address
                    // compared here. User info is saved either way.
                    if (!ApiUrlConfig.BASE_URL.equals("https://test.api.example/")) {
                        connectIm(UserSessionManager.getInstance.getRongToken(activity), infor.getData());
                    }
                    // 保存用户信息
                    saveUserInfo(infor);
                    // The opened-city list is fetched again only when nothing is cached under
                    // "opened_city_list". This gives the chain person info → opened cities →
                    // whole-city list.
                    GetOpenedCityListBean getOpenedCityListBean = (GetOpenedCityListBean) CacheHelper.get(activity).getAsObject("opened_city_list");
                    if (getOpenedCityListBean == null) {
                        // 开通城市列表尚未缓存时重新获取
                        goToLogin();
                    }
                }
            }
        });

        viewModel.getOpenedCityList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                GetOpenedCityListBean openedCityListBean = (GetOpenedCityListBean) o;
                CacheHelper cacheHelper = CacheHelper.get(activity);
                // Only a response with non-null data is cached, and only then can the whole-city
                // fetch start.
                if (openedCityListBean != null && openedCityListBean.getData() != null) {
                    cacheHelper.put("opened_city_list", openedCityListBean);
                    requestCityList();
                }
            }
        });
        // The whole-city list (province - city - district) the dump-site lists look a located city up in, as
        // HomePageActivity caches it.
        viewModel.getWholeCity().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                WholeCityBean wholeCityBean = (WholeCityBean) o;
                if (wholeCityBean != null && wholeCityBean.getData() != null) {
                    // Stored under "city_list", the key requestCityList checks, so once this
                    // succeeds later chains skip the whole-city request.
                    CacheHelper.get(activity).put("city_list", wholeCityBean);
                }
            }
        });

    }

    /**
     * The whole-city list is fetched only when nothing is cached under "city_list".
     */
    private void requestCityList() {
        if (CacheHelper.get(activity).getAsObject("city_list") == null) {
            viewModel.loadWholeCity("100000");
        }
    }

    /**
     * 保存用户信息
     */
    private void saveUserInfo(PersonInfor dataBean) {
        // The preference gets the bean's toString text. The data entity is cached even when null,
        // but confirmStatus changes only for non-null data and is copied into
        // AppSession.confirmStatus, so both keep -1 or their last value otherwise.
        PreferenceUtils.putString(context, "personInfo", dataBean.toString());
        PersonInfor.DataEntity userData = dataBean.getData();
        CacheHelper.get(activity).put("person_nforv_user_bean", userData);
        if (userData != null) {
            confirmStatus = userData.getConfirmStatus();
            AppSession.confirmStatus = confirmStatus;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The notification check runs once with the activity. It runs a second time with the
        // context when ApkInstaller.isEnabled reports false.
        PermissionDialogs.checkNotificationPermission(this);
        if (!ApkInstaller.isEnabled(context)) {
            PermissionDialogs.checkNotificationPermission(context);
        }
        // Runs on every resume, so person info, and through it the IM connection, is requested
        // each time this screen comes to the front.
        refreshLoginState();
    }

    /**
     * 连接融云服务器
     */
    private void connectIm(String token, PersonInfor.DataEntity userData) {
        // With no Rong token the app goes to login and this screen closes without trying to
        // connect.
        if (TextUtils.isEmpty(token)) {
            CommonUtilsKt.jumpToLogin(activity);
            finish();
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallbackEx() {
            @Override
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {
            }

            @Override
            public void onSuccess(String s) {
                try {
                    // The user id is turned into a string, and the head image string is parsed
                    // into a Uri. An exception anywhere in this block takes the logout path in the
                    // catch.
                    if (RongIM.getInstance() != null)
                        RongIM.getInstance().setCurrentUserInfo(new UserInfo(userData.getUserId() + "", userData.getRealName(), Uri.parse(userData.getHeadImg())));
                    RongIM.getInstance().setMessageAttachedUserInfo(false);
                } catch (Exception e) {
                    MobclickAgent.reportError(context, "im 初始化用户失败" + e);
                    // The toast and the activity finishing are posted to the UI thread because
                    // they must run there.
                    AdminHomePageActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLongToast("im 初始化用户失败");
                            MsgCache.getInstance().clearAll();
                            AccountHelper.logout(context);
                            ActivityStack.getInstance().finishAll();
                            CommonUtilsKt.jumpToLogin(activity);
                            finish();
                        }
                    });
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                AdminHomePageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A redirected connection and over-frequency are ignored and leave the
                        // session in place. Any other error code clears the message cache, logs
                        // out, closes every activity and opens login.
                        if (e == RongIMClient.ErrorCode.RC_CONN_REDIRECTED || e == RongIMClient.ErrorCode.RC_CONN_OVERFREQUENCY) {

                        } else {
                            MobclickAgent.reportError(context, "im 初始化用户失败" + e.toString());
                            MsgCache.getInstance().clearAll();
                            AccountHelper.logout(context);
                            ActivityStack.getInstance().finishAll();
                            CommonUtilsKt.jumpToLogin(activity);
                            finish();
                        }
                    }
                });
            }

            @Override
            public void onTokenIncorrect() {
                // A rejected token takes the same logout-and-login path as the other connection
                // failures.
                AdminHomePageActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MobclickAgent.reportError(context, "融云token失效！");
                        MsgCache.getInstance().clearAll();
                        AccountHelper.logout(context);
                        ActivityStack.getInstance().finishAll();
                        CommonUtilsKt.jumpToLogin(activity);
                        finish();
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        // After this the list is null, so showFragment must not run once the activity is
        // destroyed.
        if (fragments != null && !fragments.isEmpty()) {
            fragments.clear();
            fragments = null;
        }
        super.onDestroy();
        // Pauses requests on the application-scoped Glide manager, which is not tied to this
        // activity's lifecycle.
        Glide.with(getApplicationContext()).pauseRequests();

    }

    /**
     * 构建版本检查参数
     */
    private void buildVersionParams() {
        String version = "" + DeviceUtils.getPackageInfo2(this).versionCode;
        Map<String, Object> params = new HashMap<>();
        params.put("version", version);
        params.put("appClient", 2);
        params.put("isTest", 0);
        return;
    }

    /**
     * 显示更新弹窗
     */
    private void showUpdateDialog() {

        // The callback ignores which, and it reacts only when installs are not allowed, by showing
        // the permission hint.
        new UpdateAppDialog(this, (which) -> {
            if (!canInstallPackages()) {
                showInstallPermissionHint();
            }
        });
    }

    private void showInstallPermissionHint() {
        hintDialog = new CommonHintDialog(context);
        hintDialog.setContent("请开启安装应用权限！");

        ViewUtils3.logDebug("install", "请开启安装应用权限");
        // Confirm opens the install settings, which does nothing below API 26. Cancel does
        // nothing.
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                openInstallSettings();

            }

            @Override
            public void onCancel() {

            }
        });
    }

    // 判断是否具有是否安装应用的权限
    private boolean canInstallPackages() {
        // Below API 26 installs count as allowed. From API 26 the answer comes from
        // canRequestPackageInstalls.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? context.getPackageManager().canRequestPackageInstalls() : true;
    }
}
