/*
 * Hosts the employer home screen: four fragments share one container and are switched by hiding
 * and showing them as bottom tabs are chosen. On creation it requests runtime permissions, builds
 * the fragments and tabs, shows the first tab and asks the view model for an app version check.
 * Data loading is chained through HomeViewModel's LiveData observers: the profile result is saved
 * and connects the instant-messaging session, then the opened-city list is loaded if it is not
 * cached, and caching that list in turn triggers a whole-city load if that is not cached. The
 * steps share state through CacheHelper keys, the static guideStatus and AppSession. Event-bus
 * codes switch tabs, reload data or run a full logout to the login screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.builder.UIData;
import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.ViewPagerAdapter;
import com.tortelix.soillalaemployer.core.data.bean.AppUpdateInfor;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.WholeCityBean;
import com.tortelix.soillalaemployer.core.view.activity.login.GuideLoginActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache;
import com.tortelix.soillalaemployer.core.view.activity.order.ConfirmPreOrderActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.HomeAddFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.InformationHomeFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.MineFragment;
import com.tortelix.soillalaemployer.core.view.fragment.marketplace.MarketplaceFragment;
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
import com.tortelix.soillalaemployer.widget.pop.NewGuideDialog;
import com.tortelix.soillalaemployer.widget.pop.UpdateAppDialog;
import com.tortelix.soillalaemployer.widget.pop.UpdateDialog;
import com.tortelix.soillalaemployer.widget.pop.UpdateFailDialog;
import com.tortelix.soillalaemployer.widget.pop.UpdateLoadingDialog;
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

/**
 * 首页面
 */
public class HomePageActivity extends AbsLifecycleActivity<HomeViewModel> {

    @BindView(R.id.main_TabLayout)
    TabLayout mainTabLayout;
    /**
     * Static, so every instance reads the same value; it stays -1 until savePersonInfo copies the
     * profile's confirmStatus into it.
     */
    public static int guideStatus = -1;
    protected ViewPagerAdapter viewPagerAdapter;
    private List<BaseFragment> fragments;
    /**
     * Set to false in onResume once ApkInstaller reports the required permissions held; nothing in
     * this class sets it back to true.
     */
    private boolean needPermissionCheck = true;//判断是否检查权限
    /**
     * Keeps the new-user guide dialog to one showing per activity instance, because the profile
     * observer fires again on every reload (each resume and each selection of tab 0).
     */
    private boolean guideShown = false;

    /**
     * These four values are passed together to UpdateAppDialog by showUpdateDialog.
     */
    private String updateTitle;
    private String updateDescription;
    private String updateUrl;
    private int updateType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        checkPermissions();
        // On restore, the FragmentManager has already re-attached the old fragments, and
        // initFragments picks them up by tag, so both branches can use the same build path without
        // adding duplicates.
        if (savedInstanceState == null) {
            initFragments();
            initTabs();
            showFragment(0);
        } else {
            AppSession.getCachedValue();
            initFragments();
            initTabs();
            showFragment(0);
        }
        // Runs after the tabs exist; the server's answer comes back through the getAppUpdate
        // observer in dataObserver.
        checkAppVersion();
    }

    @Override
    protected void showState(@Nullable Class<? extends com.tqzhang.stateview.state.PageState> statusView, @Nullable Object strategy) {

    }

    @Override
    protected void showError(String msg) {

    }

    @Override
    protected boolean isStateViewEnabled() {
        return false;
    }

    /**
     * The list order is the tab order, because showFragment uses the tab position as its index: 0
     * home, 1 marketplace, 2 information, 3 mine (event 1106 selects index 3 for the mine tab).
     * Reusing a fragment found by tag keeps a restored copy and a new copy from overlapping in the
     * container.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        // HomeAddFragment is stored under the tag "CarFragment". Keep this in sync with
        // showFragment.
        HomeAddFragment carFragment = (HomeAddFragment) fm.findFragmentByTag("CarFragment");
        if ( carFragment!= null) {
            fragments.add(carFragment);
        } else {
            fragments.add(HomeAddFragment.newInstance());
        }
        MarketplaceFragment marketplaceFragment = (MarketplaceFragment) fm.findFragmentByTag("MarketplaceFragment");
        if (marketplaceFragment != null) {
            fragments.add(marketplaceFragment);
        } else {
            fragments.add(MarketplaceFragment.newInstance());
        }
        InformationHomeFragment informationHomeFragment = (InformationHomeFragment) fm.findFragmentByTag("InformationHomeFragment");
        if (informationHomeFragment != null) {
            fragments.add(informationHomeFragment);
        } else {
            fragments.add(InformationHomeFragment.newInstance());
        }
        MineFragment mineFragment = (MineFragment) fm.findFragmentByTag("MineFragment");
        if (mineFragment != null) {
            fragments.add(mineFragment);
        } else {
            fragments.add(MineFragment.newInstance());
        }
    }

    /**
     * Hides every added fragment, then adds the chosen one under its lookup tag on its first
     * display and shows it. commitAllowingStateLoss lets a tab switch after the state is saved go
     * through without throwing. executePendingTransactions applies the change at once, so isAdded
     * is already true on the next call and quick switching cannot add a fragment twice.
     */
    private synchronized void showFragment(int index) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // 隐藏所有已添加的Fragment
        for (BaseFragment fragment : fragments) {
            if (fragment != null && fragment.isAdded()) {
                ft.hide(fragment);
            }
        }
        // index must be 0 to 3; a value outside the list throws from get before the null check.
        BaseFragment fragment = fragments.get(index);
        if (fragment == null) return;
        if (!fragment.isAdded()) {
            // The fallback tag applies only to types other than the four listed, and initFragments
            // never looks it up.
            String tag = "BaseFragment";
            if (fragment instanceof HomeAddFragment) {
                tag = "CarFragment";
            } else if (fragment instanceof MarketplaceFragment) {
                tag = "MarketplaceFragment";
            } else if (fragment instanceof InformationHomeFragment) {
                tag = "InformationHomeFragment";
            } else if (fragment instanceof MineFragment) {
                tag = "MineFragment";
            }
            ft.add(R.id.content_fragment, fragment, tag);
        }
        ft.show(fragment);
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    private void initTabs() {
        // Clearing first keeps a second build from duplicating the tabs.
        mainTabLayout.removeAllTabs();
        // homeTitles and homeIconsA are read by the same index, so the icon array must be at least
        // as long as the title array.
        for (int i = 0; i < AppConstants.homeTitles.length; i++) {
            View tabView = LayoutInflater.from(this).inflate(R.layout.navitab_layout, null);
            TextView textView = tabView.findViewById(R.id.navi_txt);
            textView.setText(AppConstants.homeTitles[i]);
            ImageView imageView = tabView.findViewById(R.id.navi_icon);
            imageView.setImageResource(AppConstants.homeIconsA[i]);
            // TabLayout selects the first tab it receives. That happens before the listener below
            // is attached, so no callback fires for it, which is why initView calls
            // showFragment(0) itself.
            mainTabLayout.addTab(mainTabLayout.newTab().setCustomView(tabView));
        }
        mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting the home tab refreshes the profile each time; a reselect reaches
                // onTabReselected, which does nothing.
                if (tab.getPosition() == 0) {
                    loadUserInfo();
                }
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

    private void checkPermissions() {
        requestPermissions();
    }

    /**
     * Moving the task to the back keeps this activity and its fragments alive, so the user returns
     * to the same tab.
     */
    @Override
    public void onBackPressed() {
        // 返回按钮时，退到后台
        moveTaskToBack(true);
    }

    /**
     * 申请权限
     */
    private void requestPermissions() {
        String[] permissions = new String[]{
                ApkInstaller.READ_EXTERNAL_STORAGE,
                ApkInstaller.WRITE_EXTERNAL_STORAGE,
                ApkInstaller.READ_PHONE_STATE,
                ApkInstaller.CAMERA,
                ApkInstaller.ACCESS_FINE_LOCATION,
                ApkInstaller.ACCESS_COARSE_LOCATION
        };
        // Below Android M these permissions are granted at install time, so a request is made only
        // on M and above and only while one of them is missing; the answer arrives in
        // onRequestPermissionsResult with code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ApkInstaller.hasPermissions(activity, permissions)) {
            //手动动态申请权限
            ApkInstaller.requestPermissions(activity, permissions, 1001);
        }
    }

    private void requestInstallPermission() {
        // From Android O the right to install packages is granted per app in a settings screen;
        // below O nothing is opened here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApkInstaller.openInstallPermissionSetting(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 50 with its first permission denied produces the toast; any other
        // code, 1001 included, goes straight to super.
        if (requestCode == 50 && grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            // 未同意授权
            ToastUtils.showShortToast("识别车牌号权限缺失，暂时无法使用该功能。如要使用此功能，请开启权限");
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1005 is the return from the install-permission settings: the right is checked
        // again, and the APK is installed only if it was granted.
        if (requestCode == 1005) {
            if (canInstallApps() == false) {
                showInstallHint();
            } else {
                ApkInstallUtil.installApk(context);
            }
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) return;
        // Each code selects one action: a tab change, a data reload, finishing the activity,
        // starting an order screen or a full logout.
        switch (event.getCode()) {
            case 1053:
                // Selecting tab 0 also triggers loadUserInfo through the tab listener if another
                // tab was active, so in that case the profile may be requested twice.
                mainTabLayout.getTabAt(0).select();
                loadUserInfo();
                break;
            case 132:
                loadUserInfo();
                break;
            case 133:
                viewModel.loadOpenedCityList(AppSession.getCachedValue());
                break;
            case 1098:
                finish();
                break;
            case 1141:
            // Both codes take the same logout path. The version dialog is cancelled first so it
            // does not stay up, then the IM session, the account and the message cache are
            // cleared, and every activity on the stack is finished.
            case 114:
                if (versionDialog != null) {
                    versionDialog.clickCancel();
                }
                RongIM.getInstance().logout();
                AccountHelper.logout(context);
                MsgCache.getInstance().clearAll();
                ActivityStack.getInstance().finishAll();
                // When the app is in the background no login screen is started.
                if (App.getInstance().isInForeground()) {
                    GuideLoginActivity.launcher.start(this, true);
                }
                break;
            case 1106:
                //切换到我的
                mainTabLayout.getTabAt(3).select();
                break;
            case 1095:
                requestCityList();
                break;
            case 99:
                finish();
                break;
            case 80:
                AccountHelper.loadUserInfo(this);
                loadUserInfo();
                break;
            case 180:
                Intent intent = new Intent(activity, ConfirmPreOrderActivity.class);
                // The event must carry a String under "data"; any other type makes this cast
                // throw.
                intent.putExtra("data", (String) event.getParams().get("data"));
                startActivity(intent);
                break;

        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * When the cached session value is empty, the opened-city list is loaded instead of the
     * profile; otherwise the profile is requested with that value.
     */
    private void loadUserInfo() {
        if (TextUtils.isEmpty(AppSession.getCachedValue())) {
            requestUserInfo();
        } else {
            viewModel.loadPersonInfor(AppSession.getCachedValue());
        }
    }


    /**
     * Despite its name, this only asks for the opened-city list, whose observer then caches it and
     * calls requestCityList.
     */
    private void requestUserInfo() {
        viewModel.loadOpenedCityList(AppSession.getCachedValue());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Runs for each profile result. It connects IM, saves the profile, makes sure the city
        // lists get loaded and may show the guide dialog. A result with null data is ignored.
        viewModel.getPersonInfor().observe(this, (Observer<PersonInfor>) personInfor -> {
            if (personInfor.getData() != null) {
                // The IM connection is skipped only when BASE_URL equals one fixed test address.
                if (!ApiUrlConfig.BASE_URL.equals("https://test.api.example/")) {
                    connectRongIM(UserSessionManager.getInstance.getRongToken(this), personInfor.getData());
                }
                // The profile is saved before the city loading and the guide check, so the
                // confirmStatus copy is already updated when they run.
                savePersonInfo(personInfor);
                // The opened-city observer caches the list under this key. When the cache is
                // missing, a load is started, and that load then triggers requestCityList; an
                // opened-city list cached by another home still leaves the whole-city list to load.
                GetOpenedCityListBean bean = (GetOpenedCityListBean) CacheHelper.get(activity).getAsObject("opened_city_list");
                if (bean == null) {
                    //如果没有缓存，直接获取
                    requestUserInfo();
                } else {
                    requestCityList();
                }
                try {
                    // The guide shows when the person or company confirm status is 1, it has not
                    // yet shown in this instance and the stored isGuide flag is 0. For example,
                    // person 1, company 0 and isGuide 0 show it, while isGuide 1 suppresses it.
                    // Any exception in this block is swallowed so the observer keeps working.
                    if ((personInfor.getData().getPersonConfirmStatus() == 1 || personInfor.getData().getCompanyConfirmStatus() == 1) && !this.guideShown) {
                        if (UserSessionManager.getInstance.isGuide(activity) == 0) {
                            NewGuideDialog newGuideDialog = new NewGuideDialog(this.activity);
                            newGuideDialog.setOnClick(new NewGuideDialog.OnActionListener() {
                                @Override
                                public void onAction() {
                                    // The dialog's action sends isGuide=1 to the server; the
                                    // updateSiteResult observer then stores the local flag, so
                                    // later launches skip the guide.
                                    submitGuideStatus();
                                }
                            });
                            newGuideDialog.show();
                            this.guideShown = true;
                        }
                    }
                } catch (Exception e) {
                }
            }

        });
        // Only a result with non-null data is cached under "opened_city_list", and only then is
        // the whole-city list checked.
        viewModel.getOpenedCityList().observe(this, (Observer<GetOpenedCityListBean>) getOpenedCityListBean -> {
            CacheHelper cacheHelper = CacheHelper.get(activity);
            if (getOpenedCityListBean != null) {
                if (getOpenedCityListBean != null && getOpenedCityListBean.getData() != null) {
                    cacheHelper.put("opened_city_list", getOpenedCityListBean);
                    requestCityList();
                }
            }
        });
        // Caching under "city_list" is what stops requestCityList from loading the whole-city list
        // again.
        viewModel.getWholeCity().observe(this, (Observer<WholeCityBean>) wholeCityBean -> {

            if (wholeCityBean.getData() != null) {
                CacheHelper cacheHelper = CacheHelper.get(activity);
                cacheHelper.put("city_list", wholeCityBean);
            }
        });
        // A result with null data shows nothing.
        viewModel.getAppUpdate().observe(this, appUpdateInfor -> {
            if (appUpdateInfor.getData() != null) {
                showAppUpdate(appUpdateInfor.getData());
            }
        });
        // The local guide flag is set to 1 whenever a result arrives, whatever it contains.
        viewModel.getUpdateSiteResult().observe(this, baseBeans -> {
            //更新引导状态
            UserSessionManager.getInstance.setIsGuide(activity, 1);
        });

    }

    /**
     * Set only when the version library asks for its custom dialog; the logout events use it to
     * cancel that dialog.
     */
    UpdateDialog versionDialog;

    private void showAppUpdate(AppUpdateInfor.DataBean dataBean) {
        // Any non-zero needUpdate starts the download flow. downloadOnly skips the library's own
        // version request and uses the URL from this response.
        if (dataBean.getNeedUpdate() != 0) {
            com.allenliu.versionchecklib.v2.builder.DownloadBuilder builder = com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance().downloadOnly(UIData.create().setContent("亲，发现新版本，请前往下载最新版本").setTitle("温馨提示").setDownloadUrl(dataBean.getDownloadUrl()));
            builder.setCustomVersionDialogListener(new com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener() {
                @Override
                public Dialog getCustomVersionDialog(Context context, UIData uiData) {
                    versionDialog = new UpdateDialog(context, dataBean);
                    return versionDialog;
                }
            });
            builder.setCustomDownloadingDialogListener(new com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener() {
                @Override
                public Dialog getCustomDownloadingDialog(Context context, int i, UIData uiData) {
                    return new UpdateLoadingDialog(context);
                }

                @Override
                public void updateUI(Dialog dialog, int progress, UIData uiData) {
                    // The loading dialog must contain tv_title and progressBar. A progress of 42,
                    // for example, fills the bar to 42 and shows "42%".
                    TextView textView = dialog.findViewById(R.id.tv_title);
                    ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
                    progressBar.setProgress(progress);
                    textView.setText(progress + "%");
                }
            });
            builder.setCustomDownloadFailedListener(new com.allenliu.versionchecklib.v2.callback.CustomDownloadFailedListener() {
                @Override
                public Dialog getCustomDownloadFailed(Context context, UIData uiData) {
                    return new UpdateFailDialog(context);
                }
            });
            // Forces a new download even if a file from an earlier attempt exists.
            builder.setForceRedownload(true);
            builder.executeMission(this.context);

        }
    }

    /**
     * Sends {"isGuide": 1} with the cached session value; the reply is handled by the
     * updateSiteResult observer.
     */
    private void submitGuideStatus() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("isGuide", 1);
        viewModel.updateSiteSetting(AppSession.getCachedValue(), params);
    }

    /**
     * Sends versionName (a null name becomes the text "null"), appClient 2 and isTest 0.
     * phoneVersion is formed as "Android-" plus the OS version, e.g. "Android-9".
     */
    public void checkAppVersion() {
        PackageInfo packageInfo = DeviceUtils.getPackageInfo2(this);
        String versionName = packageInfo.versionName;
        String version = "" + versionName;
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", version);
        map.put("appClient", 2);
        map.put("isTest", 0);
        String phoneVersion = "Android-" + DeviceUtils.getOsVersion();
        // phoneModel comes from DeviceUtils.getDeviceName. The session is read from the
        // AppSession.cachedValue field, not from getCachedValue.
        String phoneModule = DeviceUtils.getDeviceName();
        map.put("phoneVersion", phoneVersion);
        map.put("phoneModel", phoneModule);
        viewModel.checkAppUpdate(AppSession.cachedValue, map);
    }

    /**
     * The whole-city list is loaded only when nothing is cached under "city_list", so it is
     * fetched once while that cache lasts; the fixed argument is passed unchanged to
     * loadWholeCity.
     */
    private void requestCityList() {
        CacheHelper cacheHelper = CacheHelper.get(activity);
        WholeCityBean wholeCityBean = (WholeCityBean) cacheHelper.getAsObject("city_list");
        if (wholeCityBean == null) {
            if (wholeCityBean == null) {
                viewModel.loadWholeCity("100000");
            }
        }
    }

    /**
     * Stores the whole response as text under the preference key "personInfo" and its data entity
     * in CacheHelper. It copies confirmStatus into the static guideStatus and into AppSession only
     * when that data is present.
     */
    private void savePersonInfo(PersonInfor forEmployerBeanIn) {
        PreferenceUtils.putString(context, "personInfo", forEmployerBeanIn.toString());
        PersonInfor.DataEntity perData = forEmployerBeanIn.getData();
        CacheHelper cacheHelper = CacheHelper.get(activity);
        // This put runs before the null check, so a null data entity is also written under this
        // key.
        cacheHelper.put("person_nforv_user_bean", perData);
        if (perData != null) {
            guideStatus = perData.getConfirmStatus();
            AppSession.confirmStatus = guideStatus;
        }
    }

    private void checkDataDirectory() {
        if (!ViewUtils3.checkConfirm(context)) {
            return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PermissionDialogs.checkNotificationPermission(this);

        if (ApkInstaller.hasRequiredPermissions(context)) {
            //已经授权
            needPermissionCheck = false;
        } else {
            //未授权
            PermissionDialogs.checkNotificationPermission(context);
        }
        // Each resume reloads the profile, which runs the whole observer chain again: IM connect,
        // city checks and the guide check.
        loadUserInfo();
    }

    /**
     * An empty token sends the user to login and finishes without connecting. Every failure path
     * below clears the message cache, logs out, finishes all activities and opens login on the UI
     * thread, because the IM callbacks may arrive on another thread.
     */
    private void connectRongIM(String token, PersonInfor.DataEntity data) {
        if (TextUtils.isEmpty(token)) {
            CommonUtilsKt.jumpToLogin(activity);
            finish();
            return;
        }
        RongIM.connect(token, new RongIMClient.ConnectCallbackEx() {
            @Override
            public void onSuccess(String s) {
                try {
                    if (RongIM.getInstance() != null) {
                        // Builds the IM user from the id (as text), the real name and the head
                        // image URI. An exception here, for example from Uri.parse on a null image
                        // path, is caught below.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.getUserId() + "", data.getRealName(), Uri.parse(data.getHeadImg())));
                    }
                } catch (Exception ex) {
                    MobclickAgent.reportError(context, "im 初始化用户失败" + ex);
                    runOnUiThread(new Runnable() {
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
            public void onError(RongIMClient.ErrorCode errorCode) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A redirect or a too-frequent-connect error leaves the session untouched;
                        // every other error code forces a logout.
                        if (errorCode == RongIMClient.ErrorCode.RC_CONN_REDIRECTED || errorCode == RongIMClient.ErrorCode.RC_CONN_OVERFREQUENCY) {

                        } else {
                            MobclickAgent.reportError(context, "im 初始化用户失败" + errorCode.toString());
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
            public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

            }

            @Override
            public void onTokenIncorrect() {
                runOnUiThread(new Runnable() {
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
        // Emptying and dropping the list releases the fragment references held by this instance.
        if (fragments != null && !fragments.isEmpty()) {
            fragments.clear();
            fragments = null;
        }
        super.onDestroy();
        // The Glide manager is taken from the application context, so its requests are paused
        // beyond this screen.
        com.bumptech.glide.Glide.with(getApplicationContext()).pauseRequests();
    }

    private void buildVersionParams() {
        PackageInfo packageInfo = DeviceUtils.getPackageInfo2(this);
        int versionCode = packageInfo.versionCode;
        String version = "" + versionCode;

        HashMap<String, Object> map = new HashMap<>();
        map.put("version", version);
        map.put("appClient", 2);
        map.put("isTest", 0);

    }

    private void showUpdateDialog() {
        // After the dialog returns a result, the install hint is prepared only if installing
        // packages is not allowed.
        UpdateAppDialog dialog = new UpdateAppDialog(this, new UpdateAppDialog.DialogListener() {
            @Override
            public void onResult(int type) {

                if (!canInstallApps()) {
                    showInstallHint();
                }
            }
        });
        dialog.showUpdateInfo(updateDescription, updateType, updateTitle, updateUrl);
    }

    private CommonHintDialog installHintDialog;

    /**
     * Builds the hint dialog. Confirm opens the install-source settings through
     * requestInstallPermission (Android O and above only); cancel does nothing.
     */
    private void showInstallHint() {
        installHintDialog = new CommonHintDialog(context);
        installHintDialog.setContent("请开启安装应用权限！");
        ViewUtils3.logDebug("install", "请开启安装应用权限" + "");
        installHintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                requestInstallPermission();
            }

            @Override
            public void onCancel() {

            }

        });
    }

    /**
     * Below Android O there is no per-app install permission, so true is returned; from O on, the
     * PackageManager check decides.
     */
    private boolean canInstallApps() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return true;
        }
        return context.getPackageManager().canRequestPackageInstalls();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
