package com.tortelix.soillalaemployer.core.view.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.config.AppState;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanSuccessOrFailActivity;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.location.CoordinateFormatter;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.HashMap;

public class ScanCarResultActivity extends AbsLifecycleActivity<HomeViewModel> {
    String carNum;
    private String latitude;
    private String longitude;
    private LocationHelper locationHelper;
    private int scanMode = 1;
    int sourceType = 0;

    int retryFlag = 0;
    long projectOrderId;


    private boolean isCityPending;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        initLocation();
        initStatusBar();
        carNum = getIntent().getStringExtra("carNum");
        // Employer and admin fetch the order at once. The absorption role shows loading and posts
        // its runnable with a 1000 ms delay on the main thread, which leaves time for a location
        // to arrive. Other roles request nothing.
        if (AppState.currentRole == AppState.ROLE_EMPLOYER || AppState.currentRole == AppState.ROLE_ADMIN) {
            projectOrderId = getIntent().getLongExtra("projectOrderId", 0L);
            requestOrder();
        } else if (AppState.currentRole == AppState.ROLE_ABSORPTION) {
            showLoading();
            new Handler().postDelayed(new SubmitCarCheckRunnable(this), 1000L);
        }
    }

    private void initLocation() {
        locationHelper = new LocationHelper(3000);
        locationHelper.setOnLocationListener(new LocationHelper.OnLocationListener() {
            @Override
            public void onGetBDLocation(BDLocation location) {
                if (location == null) {
                    return;
                }
                // Coordinates are stored before the city check, so a fix without a city still
                // supplies them.
                latitude = CoordinateFormatter.format(location.getLatitude() + "");
                longitude = CoordinateFormatter.format(location.getLongitude() + "");
                if (TextUtils.isEmpty(location.getCity())) {
                    return;
                }
                if (isCityPending) {
                    isCityPending = false;

                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_car_result;
    }

    /**
     * projectOrderId 0 means none and is sent as null; for example, 42 is sent as "42".
     */
    final void requestOrder() {

        showLoading();
        viewModel.scanCarOrder(AppState.getRoleType(), carNum,
                sourceType, scanMode, retryFlag, 0, projectOrderId == 0 ? null : (projectOrderId + ""));
    }

    @Override
    protected void handleError(String errorStr) {
        // Any code not listed here goes to the base handler and then closes the screen.
        if (getErrorCode(errorStr) == 10112) {
            // 10112 and 10113 open the failure screen and close this one. 10112 uses a fixed text
            // with the plate number, while 10113 uses the server's message.
            Intent intent = new Intent(this, ScanSuccessOrFailActivity.class);
            intent.putExtra("success", false);
            intent.putExtra("desc", carNum + "不在订单中，请注意核实详情！");
            startActivity(intent);
            finish();
        } else if (getErrorCode(errorStr) == 10113) {
            Intent intent = new Intent(this, ScanSuccessOrFailActivity.class);
            intent.putExtra("success", false);
            intent.putExtra("desc", getErrorMessage(errorStr));
            startActivity(intent);
            finish();
        } else if (getErrorCode(errorStr) == 10115) {
            // The dialog branches leave this screen open; what happens next is up to the
            // listeners.
            CommonHintDialog chd = new CommonHintDialog(context);
            chd.setContent(getErrorMessage(errorStr));
            chd.setOnDialogClickListener(new CancelDialogListener(this));
        } else if (getErrorCode(errorStr) == 100122) {
            CommonHintDialog chd = new CommonHintDialog(context);
            chd.setContent(getErrorMessage(errorStr));
            chd.setOnDialogClickListener(new ConfirmDialogListener(this));
        } else if (getErrorCode(errorStr) == 100130) {
            // Sends the same request again with retryFlag 1; nothing in this class resets it to 0.
            retryFlag = 1;
            requestOrder();
        } else if (getErrorCode(errorStr) == 100125) {
            CommonHintDialog chd = new CommonHintDialog(context);
            chd.setTitleAndContent("温馨提示", getErrorMessage(errorStr), false);
            chd.setSingleButtonText("知道了");
            chd.setOnClickCenter(new CenterClickListener(this));
        } else {
            super.handleError(errorStr);
            finish();
        }
    }

    final void submitCarCheck() {
        // Both checks close the screen instead of sending a request with missing data.
        if (TextUtils.isEmpty(carNum)) {
            ToastUtils.show("车牌号不能为空");
            finish();
            return;
        }

        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.show("未获取到定位信息");
            finish();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("machineCardNo", carNum);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        ((HomeViewModel) viewModel).submitCarCheck(AppState.getRoleType(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        ((HomeViewModel) viewModel).getScanOrderData().observe(this, new OrderStatusObserver(this));
        ((HomeViewModel) viewModel).getCarCheckData().observe(this, new ResultObserver(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location callbacks so they no longer write into this destroyed activity.
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper = null;
        }
    }
}
