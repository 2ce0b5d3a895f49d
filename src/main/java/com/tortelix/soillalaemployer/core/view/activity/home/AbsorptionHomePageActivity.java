/*
 * Hosts a three-tab home screen. Each tab is backed by one fragment that is shown while the others
 * are hidden. On creation it requests runtime permissions, builds the fragment list (reusing
 * fragments found by tag), builds the tabs and selects tab 0. Each resume checks notification and
 * install permissions and reloads person info. The data observers cache the opened-city list and
 * person info when they arrive. handleEvent finishes the screen or logs the user out depending on
 * the event code.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.arch.lifecycle.Observer;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.minovel.plate.PlateScanActivity;
import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.view.activity.login.GuideLoginActivity;
import com.tortelix.soillalaemployer.core.view.fragment.home.AbsorptionHomeNewFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.AdminMineFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.ScanningRecordHomeFragment;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.ApkInstaller;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.PermissionDialogs;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.util.update.ApkInstallUtil;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.UpdateAppDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ActivityStack;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.base.BaseFragment;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbsorptionHomePageActivity extends AbsLifecycleActivity<HomeViewModel> {
    /**
     * tabTitles and tabIcons are paired by index and must have the same length. Their order must
     * match the fragment order built in initFragments, because switchTab indexes tabFragments by
     * tab position.
     */
    static final String[] tabTitles = {"首页", "记录","我的"};
    static final int[] tabIcons = {R.drawable.selector_home_admin, R.drawable.selector_home_get_order,R.drawable.selector_home_table_6};
    /**
     * Fragments in tab order: home, record, mine. It is rebuilt in initView and set to null in
     * onDestroy.
     */
    private List<BaseFragment> tabFragments;
    @BindView(R.id.main_TabLayout)
    TabLayout mainTabLayout;
    private CommonHintDialog installHintDialog;

    /**
     * The connected callback does nothing; on disconnect the field itself is set to null.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            serviceConnection = null;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_page;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        checkPermissions();
        // Both branches build the fragments and tabs and select tab 0. A restored state only adds
        // a call to AppSession.getCachedValue(), whose result is not kept.
        if (savedInstanceState == null) {
            initFragments();
            initTabs();
            switchTab(0);
        } else {
            AppSession.getCachedValue();
            initFragments();
            initTabs();
            switchTab(0);
        }
    }
    private void checkPermissions() {
        requestPermissions();
    }

    private void requestPermissions() {
        String[] permissions = new String[]{
                ApkInstaller.PERMISSION_STORAGE,
                ApkInstaller.PERMISSION_CAMERA,
                ApkInstaller.PERMISSION_LOCATION,
                ApkInstaller.PERMISSION_PHONE,
                ApkInstaller.PERMISSION_AUDIO
        };
        // Runtime permission requests exist only from Android 6.0 (M). If any of the five
        // permissions is missing, all five are requested together with code 1001.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !ApkInstaller.hasPermissions(context,permissions)) {
            ApkInstaller.requestPermissions(context, permissions, 1001);
        }
    }

    private void requestInstallPermission() {
        // The install-unknown-apps permission applies only from Android 8.0 (O), so nothing is
        // requested on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ApkInstaller.checkInstallPermission(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Only request 102 is handled. The plate scanner opens only if the result is not empty
            // and every permission in it was granted.
            case REQUEST_CODE_PERMISSION_CAMERA:
                boolean isPermissionGranted = grantResults.length > 0;//是否获取权限
                for (int granted : grantResults) {
                    if (granted != PackageManager.PERMISSION_GRANTED) {
                        isPermissionGranted = false;
                        break;
                    }
                }
                if (!isPermissionGranted) {
                    Toast.makeText(context, "请允许开启权限，否则无法使用", Toast.LENGTH_LONG).show();
                } else {
                    startActivity(new Intent(context,PlateScanActivity.class));
                }
                break;
        }
        // Every request code, including 1001, is also passed on to the superclass after the camera
        // case is handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 1005, the APK is installed if the package may now request installs;
        // otherwise the install-permission dialog is shown again.
        if (requestCode == 1005) {
            if (!canInstallApps()) {
                showInstallPermissionDialog();
            } else {
                ApkInstallUtil.installApk(activity);
            }
        }
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) return;
        // Codes 99 and 1098 finish this screen. Code 133 reloads person info. Codes 105, 114 and
        // 1141 end the session.
        switch (eventMessage.getCode()) {
            case 99:
                finish();
                break;
            case 133:
                reloadUser();
                break;
            case 105:
            case 114:
            case 1141:
                // Logs out of RongIM and the local account, then finishes every activity in
                // ActivityStack. The guide login screen opens only if the app is in the
                // foreground.
                RongIM.getInstance().logout();
                AccountHelper.logout(activity);
                ActivityStack.getInstance().finishAll();
                if(App.getInstance().isInForeground()) {
                    GuideLoginActivity.launcher.start(this,true);
                }
                break;
            case 1098:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.state.PageState> zClass, Object object) {

    }

    /**
     * 缓存已开通的城市列表
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The raw Observer casts the value to GetOpenedCityListBean. The list is cached only when
        // the bean and its data are both non-null, so an empty response keeps any earlier cached
        // list.
        viewModel.getOpenedCityList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                GetOpenedCityListBean getOpenedCityListBean = (GetOpenedCityListBean) data;
                cacheCityList(getOpenedCityListBean);
                //首页收到已经开通的城市列表
            }

            public void cacheCityList(@Nullable GetOpenedCityListBean getOpenedCityListBean) {
                CacheHelper cacheHelper = CacheHelper.get(context);
                if(getOpenedCityListBean != null && getOpenedCityListBean.getData() != null){
                    cacheHelper.put("opened_city_list",getOpenedCityListBean);
                }
            }
        });
        // Person info is cached under "person_nforv_user_bean" only when its data is non-null, so
        // a failed load leaves the previous entry in place.
        viewModel.getPersonInfor().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                PersonInfor infor = (PersonInfor) o;
                // 保存用户信息
                if (infor != null && infor.getData() != null) {
                    CacheHelper.get(activity).put("person_nforv_user_bean", infor.getData());
                }
            }
        });
    }

    private void reloadUser() {
        // The cached value from AppSession is passed as the argument for loading person info; the
        // result reaches the observer in dataObserver.
        viewModel.loadPersonInfor(AppSession.getCachedValue());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Notification permission is checked on every resume, and a second time when
        // checkInstallPermission returns false.
        PermissionDialogs.checkNotificationPermission(context);
        if (!ApkInstaller.checkInstallPermission(activity)) {
            PermissionDialogs.checkNotificationPermission(activity);
        }


        // Person info is reloaded on every resume, so the cached user data is refreshed each time
        // the screen returns.
        viewModel.loadPersonInfor(AppSession.getCachedValue());
    }

    private void checkAppVersion() {
        // The version code is sent as a string, e.g. 25 becomes "25", along with fixed appClient 2
        // and isTest 0.
        String version = DeviceUtils.getPackageInfo2(this).versionCode + "";
        HashMap<String, Object> map = new HashMap<>();
        map.put("version", version);
        map.put("appClient", 2);
        map.put("isTest", 0);
    }

    /**
     * Values passed to UpdateAppDialog.showUpdateInfo in showUpdateDialog.
     */
    private String updateContent;
    private int updateType;
    private String versionName;
    private String apkUrl;
    private void showUpdateDialog() {
        // Whatever result type the dialog reports, the install-permission dialog is shown whenever
        // installs are not yet allowed.
        UpdateAppDialog updateAppDialog = new UpdateAppDialog(this, new UpdateAppDialog.DialogListener() {
            @Override
            public void onResult(int type) {
                if (!canInstallApps()) {
                    showInstallPermissionDialog();
                }
            }
        });
        updateAppDialog.showUpdateInfo(versionName, updateType, updateContent, apkUrl);
    }

    private void showInstallPermissionDialog() {
        // A new dialog replaces the field each time. Confirming starts the install-permission
        // request; cancelling does nothing.
        installHintDialog = new CommonHintDialog(activity);
        installHintDialog.setContent("请开启安装应用权限！");
        ViewUtils3.logDebug("install","请开启安装应用权限");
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

    private boolean canInstallApps() {
        boolean canInstallApps = true;
        // Below Android 8.0 (O) there is no per-app install permission, so the result is true.
        // From O on, it follows PackageManager.canRequestPackageInstalls().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canInstallApps = activity.getPackageManager().canRequestPackageInstalls();
        }
        return canInstallApps;
    }

    private void initTabs() {
        // Existing tabs are removed first, so calling this again does not duplicate them.
        mainTabLayout.removeAllTabs();
        for (int i = 0; i < tabTitles.length; i++) {
            // Each tab gets its own custom view holding the title and icon at the same index.
            View view = LayoutInflater.from(this).inflate(R.layout.navitab_layout, null);
            TextView textView = view.findViewById(R.id.navi_txt);
            textView.setText(tabTitles[i]);
            ImageView imageView = view.findViewById(R.id.navi_icon);
            imageView.setImageResource(tabIcons[i]);
            mainTabLayout.addTab(mainTabLayout.newTab().setCustomView(view));
        }
        // 注册tab切换的监听
        mainTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initFragments() {
        tabFragments = new ArrayList<>();
        FragmentManager fm = getSupportFragmentManager();
        // Looking fragments up by tag reuses instances restored after recreation instead of adding
        // duplicates. These tags must match the ones assigned in switchTab.
        AbsorptionHomeNewFragment orderFragment = (AbsorptionHomeNewFragment) fm.findFragmentByTag("AbsorptionHomeNewFragment");
        if (orderFragment != null) {
            tabFragments.add(orderFragment);
        } else {
            tabFragments.add(AbsorptionHomeNewFragment.newInstance());
        }
        ScanningRecordHomeFragment scanningRecordHomeFragment = (ScanningRecordHomeFragment) fm.findFragmentByTag("ScanningRecordHomeFragment");
        if (scanningRecordHomeFragment != null) {
            tabFragments.add(scanningRecordHomeFragment);
        } else {
             tabFragments.add(ScanningRecordHomeFragment.newInstance());
        }

        AdminMineFragment mineFragment = (AdminMineFragment) fm.findFragmentByTag("AdminMineFragment");
        if (mineFragment != null) {
            tabFragments.add(mineFragment);
        } else {
            tabFragments.add(AdminMineFragment.newInstance());
        }
    }

    /**
     * Hides every added fragment, adds the chosen one under its tag if it is not yet added, and
     * shows it. For example, the first switch from 0 to 2 hides the home fragment and adds and
     * shows AdminMineFragment under the tag "AdminMineFragment".
     */
    private synchronized void switchTab(int pos) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (BaseFragment f : tabFragments) {
            if (f != null && f.isAdded()) {
                ft.hide(f);
            }
        }
        // pos must be 0, 1 or 2; any other value makes List.get throw.
        BaseFragment fromFragment = tabFragments.get(pos);
        if (fromFragment == null) {
            return;
        }
        if (!fromFragment.isAdded()) {
            // A fragment of any other type falls back to the tag "BaseFragment".
            String tag = "BaseFragment";
            if (fromFragment instanceof AbsorptionHomeNewFragment) tag = "AbsorptionHomeNewFragment";
            if (fromFragment instanceof ScanningRecordHomeFragment) tag = "ScanningRecordHomeFragment";
            if (fromFragment instanceof AdminMineFragment) tag = "AdminMineFragment";
            ft.add(R.id.content_fragment, fromFragment, tag);
        }
        ft.show(fromFragment);
        // commitAllowingStateLoss avoids the exception a commit after state saving would raise.
        // executePendingTransactions applies the change at once, so isAdded is already true on the
        // next switch.
        ft.commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    public static final int REQUEST_CODE_LOCATION = 101;
    /**
     * 102 is the only request code handled in onRequestPermissionsResult, where a full grant opens
     * PlateScanActivity.
     */
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 102;

    @Override
    protected void onDestroy() {
        // The fragment list is cleared and dropped before the superclass teardown runs.
        if (tabFragments != null&&!tabFragments.isEmpty()) {
            tabFragments.clear();
            tabFragments=null;
        }
        super.onDestroy();
        // Pauses Glide requests tied to the application context once this screen is destroyed.
        Glide.with(getApplicationContext()).pauseRequests();

    }
}
