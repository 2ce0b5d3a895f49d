/*
 * Drives a home screen made of a header of site statistics, a city label, entry points to a scan
 * activity and a plate-scan activity, and an embedded ScanningRecordListFragment. initData adds
 * the embedded list and sets up pull-to-refresh and the location listener. Each resume and each
 * pull asks HomeViewModel to load the statistics, and the LiveData observer registered in
 * dataObserver writes the results into the text views. The city label comes from location fixes
 * until one yields a usable name, and it can also change through events with code 105. Both
 * scanner buttons stay inert until location is switched on and a fix has stored coordinates.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.minovel.plate.PlateScanActivity;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.AbsorptionDataBean;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.view.activity.home.CityActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MessageNewActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanActivity;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.location.CoordinateCodec;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.PermissionUtils2;

import java.text.NumberFormat;

/**
 * 吸纳首页
 */
public class AbsorptionHomeNewFragment extends AbsLifecycleFragment<HomeViewModel> {
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_dian)
    ImageView ivDian;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.cv_ewm)
    CardView cvEwm;
    @BindView(R.id.cv_cp)
    CardView cvCp;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.abs_revenue_tv)
    TextView absRevenueTv;
    @BindView(R.id.monthly_turnover_tv)
    TextView monthlyTurnoverTv;
    @BindView(R.id.abs_num_vehicles_tv)
    TextView absNumVehiclesTv;
    @BindView(R.id.daily_num_tv)
    TextView dailyNumTv;
    @BindView(R.id.abs_num_oupons_tv)
    TextView absNumOuponsTv;
    @BindView(R.id.unwritten_num_tv)
    TextView unwrittenNumTv;
    @BindView(R.id.capacity_utility_ratio_tv)
    TextView capacityUtilityRatioTv;
    @BindView(R.id.been_used_tv)
    TextView beenUsedTv;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Reused across clicks: the previous dialog is passed to showLocationHint, and whatever it
     * returns is kept for the next call.
     */
    private CommonHintDialog hintDialog;
    private LocationHelper locationHelper;
    /**
     * Encoded coordinates from the latest fix, null until the first one arrives; both scan buttons
     * refuse to start while either is empty.
     */
    private String latitude;
    private String longitude;
    /**
     * Stays true until a fix yields a non-empty trimmed city name. After that, location updates no
     * longer touch the label, but events with code 105 still do.
     */
    private boolean cityUnset = true;

    public static AbsorptionHomeNewFragment newInstance() {
        return new AbsorptionHomeNewFragment();
    }

    @Override
    public void initData(Bundle arguments) {
        super.initData(arguments);
        setStatusHeight(root);
        registerEventBus();
        initLocation();
        // The embedded list is given scannsingType 2 and type 1 and placed into the container
        // view. The refresh listener below captures this same instance, so a pull refreshes it
        // too.
        ScanningRecordListFragment scanningRecordListFragment = new ScanningRecordListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("scannsingType", 2);
        bundle.putInt("type", 1);
        scanningRecordListFragment.setArguments(bundle);
        addFragment(scanningRecordListFragment, R.id.container);
        if (swipeRefreshLayout != null) {
            // Draws the refresh spinner between 0 and 60 pixels from the top instead of at its
            // default offset.
            swipeRefreshLayout.setProgressViewOffset(false, 0, 60);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (swipeRefreshLayout != null) {
                        // The spinner is stopped immediately rather than when data arrives. Both
                        // the embedded list and the statistics then reload without a visible
                        // indicator.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    scanningRecordListFragment.onRefresh();
                    loadHomeData();
                }
            });
        }
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0). When the
        // bar is partly collapsed, a downward drag scrolls the content instead of refreshing.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setEnabled(verticalOffset == 0);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the numbers are fresh each time the user comes back from
        // another screen.
        loadHomeData();
    }

    private void loadHomeData() {
        viewModel.loadAbsorptionData(AppSession.getCachedValue());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_absorption_home_new;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is bound to this fragment's lifecycle, so it receives values only while the
        // fragment is at least started, and it is removed when the fragment is destroyed.
        viewModel.getAbsorptionData().observe(this, new Observer<AbsorptionDataBean>() {
            @Override
            public void onChanged(@Nullable AbsorptionDataBean absorptionDataBean) {
                showAbsorptionData(absorptionDataBean);
            }

            private void showAbsorptionData(@Nullable AbsorptionDataBean absorptionDataBean) {
                // A null bean or null data leaves the previously shown values in place.
                if (absorptionDataBean != null) {
                    if (absorptionDataBean.getData() != null) {
                        // Each value is turned into text with + "", so it appears in Java's
                        // default string form with no grouping or fixed decimals.
                        ViewUtils2.setTextOrEmpty(absRevenueTv, absorptionDataBean.getData().getSiteTotalMoney() + "");
                        ViewUtils2.setTextOrEmpty(monthlyTurnoverTv, absorptionDataBean.getData().getSiteMonthMoney() + "");
                        ViewUtils2.setTextOrEmpty(absNumVehiclesTv, absorptionDataBean.getData().getSiteMachineCount() + "");
                        ViewUtils2.setTextOrEmpty(dailyNumTv, absorptionDataBean.getData().getSiteNowMachineCount() + "");
                        ViewUtils2.setTextOrEmpty(absNumOuponsTv, absorptionDataBean.getData().getSiteCouponNum() + "");
                        ViewUtils2.setTextOrEmpty(unwrittenNumTv, absorptionDataBean.getData().getSiteCapacitynotUsedCount() + "");
                        // The ratio is used capacity over total capacity. The float cast stops the
                        // division from truncating when both counts are integers: for example, 3
                        // of 8 gives 0.375, which the percent format below shows as 37.50% in an
                        // English locale.
                        float totalCapacityUtilityRatio = absorptionDataBean.getData().getSiteCapacityCount() / (float) absorptionDataBean.getData().getTotalCapacityCount();
                        NumberFormat percentFormat = NumberFormat.getPercentInstance();
                        percentFormat.setMinimumFractionDigits(2);
                        String percent = percentFormat.format(totalCapacityUtilityRatio);
                        ViewUtils2.setTextOrEmpty(capacityUtilityRatioTv, percent);
                        // Used capacity is shown with a literal ".00" appended, so a count of 3
                        // shows as "3.00".
                        ViewUtils2.setTextOrEmpty(beenUsedTv, absorptionDataBean.getData().getSiteCapacityCount() + ".00");
                    }
                }

            }
        });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        locationHelper = new LocationHelper(3000);
        locationHelper.setLocationListener(new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix is ignored, which keeps the earlier coordinates and label.
                if (location == null) {
                    return;
                }
                location.getProvince();
                String city = location.getCity();
                // Coordinates are stored only in encoded form; this class checks them only for
                // being non-empty.
                latitude = CoordinateCodec.encode(location.getLatitude() + "");
                longitude = CoordinateCodec.encode(location.getLongitude() + "");
                if (cityUnset) {
                    if (TextUtils.isEmpty(city)) {
                        // An empty city name clears the label but leaves cityUnset true, so a
                        // later fix can still set it.
                        tvCity.setText("");
                    } else {
                        // The last character of the reported name is dropped before display. A
                        // one-character name becomes empty, so cityUnset stays true and a later
                        // fix can try again.
                        city = city.substring(0, city.length() - 1);
                        if (!TextUtils.isEmpty(city)) {
                            cityUnset = false;
                            tvCity.setText(city);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message == null) {
            return;
        }
        if (message.getCode() == 105) {
            // The picked city arrives in the event's data map under "city". Its name loses its
            // last character, the same trimming applied to located names.
            GetOpenedCityListBean.DataBean.OpenedCityListBean city = (GetOpenedCityListBean.DataBean.OpenedCityListBean) message.getData().get("city");
            tvCity.setText(city.getCityName().substring(0, city.getCityName().length() - 1));
            // A city id of 0 still updates the label; it then only shows a toast saying the
            // current city is not open yet.
            if (city.getCityId() == 0) {
                ToastUtils.showShortToast("当前城市暂未开放");
                return;
            }
        }
    }

    @OnClick({R.id.cv_cp, R.id.cv_ewm, R.id.iv_msg, R.id.tv_city})
    public void onViewClicked(View view) {
        // ClickUtils.isFastClick decides when a tap comes too soon after the previous one, and
        // such taps are dropped entirely.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_city:
                openActivity(CityActivity.class);
                break;
            case R.id.iv_msg:
                openActivity(MessageNewActivity.class);
                break;
            case R.id.cv_ewm:
                // Both scanner entries first require the device's location service. If it is off,
                // only the hint dialog appears and nothing is launched.
                if (!PermissionUtils2.isLocationEnabled((Context) activity)) {
                    hintDialog = ViewUtils3.showLocationHint(activity, hintDialog);
                } else {
                    // 配置必须申请的权限
                    final String[] permissions = {};
                    // The scan flow continues only if checkPermissions passes for the array
                    // declared just above.
                    if (PermissionUtils2.checkPermissions(activity, permissions)) {
                        // With no stored fix the scanner is not opened, and a toast says no
                        // location was obtained.
                        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                            ToastUtils.showShortToast("未获取到定位信息");
                            return;
                        }
                        Intent intent = new Intent(activity, ScanActivity.class);
                        activity.startActivity(intent);
                    }
                }
                break;
            case R.id.cv_cp:
                if (!PermissionUtils2.isLocationEnabled((Context) activity)) {
                    hintDialog = ViewUtils3.showLocationHint(activity, hintDialog);
                } else {
                    // 配置必须申请的权限
                    final String[] permissions = {};
                    if (PermissionUtils2.checkPermissions(activity, permissions)) {
                        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
                            ToastUtils.showShortToast("当前位置信息不能为空");
                            return;
                        }
                        // From Android 6.0 (API 23), camera and external-storage access must be
                        // granted at runtime, so both are checked before the plate scanner opens.
                        // Below that level it opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            int write = ContextCompat.checkSelfPermission(activity,
                                    "android.permission.WRITE_EXTERNAL_STORAGE");
                            int camera = ContextCompat.checkSelfPermission(activity,

                                    "android.permission.CAMERA");
                            if (write == PackageManager.PERMISSION_GRANTED && camera == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(activity, PlateScanActivity.class);
                                activity.startActivity(intent);
                            } else {
                                // Asks for both permissions with request code 102; this branch
                                // only requests them and does not open the plate scanner.
                                ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA",
                                        "android.permission.WRITE_EXTERNAL_STORAGE"}, 102);
                            }
                        } else {
                            Intent intent = new Intent(activity, PlateScanActivity.class);
                            activity.startActivity(intent);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
