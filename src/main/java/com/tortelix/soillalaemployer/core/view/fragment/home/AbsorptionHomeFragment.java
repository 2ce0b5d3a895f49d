/*
 * Runs the absorption-site home screen: it shows the site name, banners and the current city, and
 * submits a plate scan together with the device location. initView sets up views, builds the
 * location helper and asks the view model for site info. The location helper is started on every
 * resume and stopped on destroy, and its callback keeps the latest encoded coordinates. Site info
 * that arrives with data sets the title and triggers the banner request. A plate number delivered
 * to handleEvent is checked, sent with the coordinates, and a result with data opens
 * ScanAbsorptionResultActivity.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Build;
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

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.core.data.bean.BannerData;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanSiteAdminBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteInfor;
import com.tortelix.soillalaemployer.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.CityActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanAbsorptionResultActivity;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.tortelix.soillalaemployer.util.banner.BannerUtils;
import com.tortelix.soillalaemployer.util.location.CoordinateCodec;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.PermissionUtils2;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AbsorptionHomeFragment extends AbsLifecycleFragment<HomeViewModel> {

    public static final int REQUEST_PERMISSION_CODE = 101;
    public static final int REQUEST_SCAN_CODE = 102;

    Unbinder unbinder;

    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.city_iv)
    ImageView cityIv;
    @BindView(R.id.home_city_ll)
    LinearLayout homeCityLl;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.home_title_iv)
    ImageView homeTitleIv;
    @BindView(R.id.home_title_ll)
    LinearLayout homeTitleLl;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.scan_iv)
    ImageView scanIv;
    @BindView(R.id.scan_hint)
    ImageView scanHint;
    @BindView(R.id.scan_rl)
    RelativeLayout scanRl;
    private LocationHelper locationHelper;
    /**
     * Cached OCR token; once it is non-empty, initOcr returns at once instead of requesting again.
     */
    private String ocrAccessToken;
    private CommonHintDialog hintDialog;
    /**
     * latitude and longitude hold encoded strings and stay null until the first fix, so
     * submitScanRequest refuses to send before then; carNum is the last plate received through
     * handleEvent and is also passed to the result screen.
     */
    private String latitude, longitude, carNum;
    /**
     * Stays true until a located city with a non-empty name is shown; picking a city through
     * handleEvent does not clear it, so a first fix arriving after a manual pick still overwrites
     * the city text.
     */
    private boolean cityLocated = true;
    private int pageIndex = 1;
    String permissions[] = {
            PermissionUtils2.READ_EXTERNAL_STORAGE,
            PermissionUtils2.CAMERA,
    };
    private String siteType = "1";
    int type = 1;

    public static AbsorptionHomeFragment newInstance() {
        return new AbsorptionHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_absorption_home;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        initViews();

        // Title bar padding is applied after initViews so the bound homeTitleLl is used.
        setStatusHeight(homeTitleLl);
        // The helper is only created here; onResume is what starts it.
        initLocation();
        requestSiteInfo();

    }

    private void initLocation() {
        locationHelper = new LocationHelper(3000);
        locationHelper.setLocationListener(location -> {
            // A null fix is ignored, so the previous coordinates stay in use.
            if (location == null) return;
            // Degrees are turned into strings and encoded, so the scan request sends encoded
            // values and not raw numbers.
            latitude = CoordinateCodec.encode("" + location.getLatitude());
            longitude = CoordinateCodec.encode("" + location.getLongitude());
            // only the first located city is shown
            if (!TextUtils.isEmpty(location.getCity()) && cityLocated) {
                cityLocated = false;
                cityTv.setText(location.getCity());
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Guarded because onDestroy sets the helper to null.
        if (locationHelper != null) {
            locationHelper.start();
        }
    }

    @OnClick({R.id.home_city_ll, R.id.scan_rl})
    public void onViewClicked(View view) {
        // Rapid repeat taps are dropped before any screen or scan choice is opened.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.home_city_ll:
                openActivity(CityActivity.class);
                break;
            case R.id.scan_rl:
                PhoneUtils.handlePlateScanChoice(activity, 1);
                break;

            default:
                break;
        }
    }

    private AbsorptionHomePageActivity getHomeActivity() {
        return (AbsorptionHomePageActivity) getActivity();
    }

    private void checkAndRequestPermissions(String[] requiestedPermissions, int per_code) {
        // Runtime permission requests exist only from API 23; on older devices, and when
        // PermissionUtils2 reports the permissions are held, nothing is requested.
        if (Build.VERSION.SDK_INT >= 23 && !PermissionUtils2.hasPermissions(activity, requiestedPermissions)) {
            // 没有权限，申请权限。
            PermissionUtils2.requestPermissions(activity,
                    requiestedPermissions, per_code);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // All three observers are tied to this fragment's lifecycle, and each casts the raw
        // LiveData value to its bean type.
        viewModel.getAbsorptionData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onSiteInfo((SiteInfor) o);
            }

            public void onSiteInfo(@Nullable SiteInfor data) {
                if (data.getData() != null) {
                    titleTv.setText(data.getData().getSiteName());
                    // Banners are requested only after site info arrives with data, so a site
                    // response without data leaves the banner empty.
                    loadBanners();
                }
            }
        });


        viewModel.getBanner().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onBannerData((BannerData) o);
            }

            public void onBannerData(@Nullable BannerData data) {
                if (data.getData() != null && data.getData().getQueryResult() != null) {

                    List<BannerData.DataBean.QueryResultBean> queryResult = data.getData().getQueryResult();
                    List<String> urls = new ArrayList();
                    List<String> titles = new ArrayList<>();
                    List<String> linkUrls = new ArrayList<>();

                    // An entry is kept only if its image, link and title are all non-empty, which
                    // keeps the three lists index-aligned; for example, three entries with one
                    // missing a title give two slides.
                    for (BannerData.DataBean.QueryResultBean b : queryResult) {
                        if (!TextUtils.isEmpty(b.getImgUrl()) && !TextUtils.isEmpty(b.getLinkUrl()) && !TextUtils.isEmpty(b.getTitle())) {
                            urls.add(b.getImgUrl());
                            titles.add(b.getTitle()
                            );
                            linkUrls.add(
                                    b.getLinkUrl()
                            );

                        }
                    }


                    // If every entry was filtered out, empty lists are still passed on.
                    BannerUtils.setBanner(activity, banner, urls, titles, linkUrls);


                }
            }
        });

        viewModel.getScanSiteAdmin().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onScanResult((ScanSiteAdminBean) o);
            }

            public void onScanResult(@Nullable ScanSiteAdminBean bean) {
                // The result screen opens only when both the bean and its data are present;
                // otherwise nothing visible happens.
                if (bean != null) {
                    if (bean.getData() != null) {
                        Intent it = new Intent(context, ScanAbsorptionResultActivity.class);
                        it.putExtra("siteAdminData", bean);
                        // The plate sent with the request is passed along so the result screen can
                        // show it.
                        it.putExtra("machineCardNo", carNum);
                        startActivity(it);
                    }
                }
            }
        });

    }


    private void requestSiteInfo() {
        String token = AppSession.getCachedValue();
        // The session's cached value is used as the request token.
        viewModel.loadAbsorptionData(token);
    }

    private void loadBanners() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("bannerTypeId", 3);
        map.put("disabled", 1);
        viewModel.loadBanners(map);
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (null == event) {
            return;
        }
        switch (event.getCode()) {
            // a city was picked
            case 105:
                GetOpenedCityListBean.DataBean.OpenedCityListBean currentCity = (GetOpenedCityListBean.DataBean.OpenedCityListBean) event.getData().get("city");
                // The last character of the city name is dropped; for example, a four-character
                // name shows its first three characters.
                cityTv.setText(currentCity.getCityName().substring(0, currentCity.getCityName().length() - 1));

                // A city with id 0 is still displayed, but the user is told it is not open yet.
                if (currentCity.getCityId() == 0) {
                    ToastUtils.showShortToast("当前城市暂未开放");
                }

                break;


            case 132:
                // Restarts location updates on request; the helper must still exist, because it is
                // null after onDestroy.
                locationHelper.start();
                break;
            // scan results carry the plate number
            case 1061:
                carNum = (String) event.getParams().get("carNum");
                submitScanRequest();


                break;

            case 1069:
                // Handled exactly like 1061: store the plate and submit.
                carNum = (String) event.getParams().get("carNum");
                submitScanRequest();
                break;


            default:
                break;
        }

    }


    private void submitScanRequest() {
        // The plate is checked before the location, and the loading indicator is shown only after
        // both checks pass.
        if (TextUtils.isEmpty(carNum)) {
            ToastUtils.showShortToast("车牌号不能为空");
            return;
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.showShortToast("当前位置信息不能为空");
            return;
        }
        showLoading();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("machineCardNo", carNum);
        paramMap.put("longitude", longitude);
        paramMap.put("latitude", latitude);

        viewModel.scanSiteAdmin(AppSession.getCachedValue(), paramMap);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            // Stopping and then nulling the helper keeps a later onResume from restarting it.
            locationHelper.stop();
            locationHelper = null;
        }
    }

    private void initOcr() {
        if (!TextUtils.isEmpty(ocrAccessToken)) {
            return;
        }
        // Requests an OCR token with the app key and secret from AppConstants; the listener then
        // initialises the native camera helper with that token.
        OCR.getInstance(activity).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                ocrAccessToken = result.getAccessToken();
                ViewUtils.record("accessToken", ocrAccessToken);
                if (TextUtils.isEmpty(ocrAccessToken)) {
                    // When no token came back, the SDK licence string is used in its place.
                    ocrAccessToken = OCR.getInstance(activity.getApplicationContext()).getLicense();
                }
                ocrAccessToken = ClickUtils.nullToEmpty(ocrAccessToken);
                CameraNativeHelper.init(activity.getApplicationContext(), ocrAccessToken, new CameraNativeHelper.CameraNativeInitCallback() {

                    @Override
                    public void onError(int errorCode, Throwable e) {
                        switch (errorCode) {
                            case 10:
                            case 11:
                            case 12:
                                break;
                            default:
                                String.valueOf(errorCode);
                                break;
                        }
                    }
                });

            }

            @Override
            public void onError(OCRError error) {
                // Failures are only recorded, so ocrAccessToken stays empty and the next call
                // tries again.
                ViewUtils.record("OCRError", error.toString());
            }
        }, activity.getApplicationContext(), AppConstants.appKey, AppConstants.appSecret);
    }
}
