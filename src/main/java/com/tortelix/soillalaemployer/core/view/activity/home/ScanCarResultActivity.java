/*
 * Resolves a scanned vehicle plate into the next step. For pending and employer sessions it asks
 * the view model for the matching project order. For admin sessions it waits one second for a
 * location fix, then submits a site check with encoded coordinates. Both answers arrive through
 * LiveData observers registered in dataObserver, and each observer opens the following screen and
 * closes this one. showError routes error strings by code: some codes retry the order request with
 * retryFlag set to 1, some open a failure screen, and unmatched codes close the page.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanSiteAdminBean;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectSiteListActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanAbsorptionResultActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanCodeActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanSuccessOrFailActivity;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.location.CoordinateCodec;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.HashMap;

public class ScanCarResultActivity extends AbsLifecycleActivity<HomeViewModel> {
    /**
     * Plate number from the intent; it is sent with both requests and passed to whichever screen
     * opens next.
     */
    String carNum;
    /**
     * Set only by the location callback, as encoded strings, and null until the first non-null
     * fix; submitCarCheck checks for that.
     */
    private String latitude;
    private String longitude;
    private LocationHelper locationHelper;
    /**
     * scanMode and sourceType are never changed here and go unchanged into every scanProjectUsers
     * request.
     */
    private int scanMode = 1;
    int sourceType = 0;

    /**
     * 0 on the first request; set to 1 before each retry and not reset afterwards.
     */
    int retryFlag = 0;
    /**
     * 0 means the intent carried no order id, and requestOrder then sends null.
     */
    long projectOrderId;


    private boolean isCityPending;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initLocation();
        initStatusBar();
        carNum = getIntent().getStringExtra("carNum");
        // Only these three states start a request; any other state leaves the page without one.
        if (AppSession.sessionState == AppSession.pendingState || AppSession.sessionState == AppSession.roleEmployer) {
            projectOrderId = getIntent().getLongExtra("projectOrderId", 0L);
            requestOrder();
        } else if (AppSession.sessionState == AppSession.roleAdmin) {
            showLoading();
            // The Handler uses the calling thread's looper. The one-second delay gives the
            // location helper time to deliver coordinates before submitCarCheck reads them.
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
                // Coordinates are stored before the city check, so a fix without a city still lets
                // submitCarCheck proceed.
                latitude = CoordinateCodec.encode(location.getLatitude() + "");
                longitude = CoordinateCodec.encode(location.getLongitude() + "");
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

    final void requestOrder() {

        showLoading();
        // Example: projectOrderId 0 sends null as the last argument, while 42 sends "42".
        viewModel.scanProjectUsers(AppSession.getCachedValue(), carNum,
                sourceType, scanMode, retryFlag, 0, projectOrderId == 0 ? null : (projectOrderId + ""));
    }

    @Override
    protected void showError(String errorStr) {
        // Each branch reads the code again from the same string; 10112 builds its message from the
        // plate, while 10113 shows the message parsed from errorStr.
        if (getErrorCode(errorStr) == 10112) {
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
            // 10115 and 100122 differ only in the listener class they attach, and both listeners
            // act alike.
            CommonHintDialog chd = new CommonHintDialog(context);
            chd.setContent(getErrorMessage(errorStr));
            chd.setConfirmListener(new CancelDialogListener(this));
        } else if (getErrorCode(errorStr) == 100122) {
            CommonHintDialog chd = new CommonHintDialog(context);
            chd.setContent(getErrorMessage(errorStr));
            chd.setConfirmListener(new ConfirmDialogListener(this));
        } else if (getErrorCode(errorStr) == 100130) {
            // 100130 retries straight away without asking the user.
            retryFlag = 1;
            requestOrder();
        } else if (getErrorCode(errorStr) == 100125) {
            CommonHintDialog chd = new CommonHintDialog(context);
            // 100125 shows a titled dialog with a single centre button whose click closes the
            // page.
            chd.setContent("温馨提示", getErrorMessage(errorStr), false);
            chd.setCenterText("知道了");
            chd.setOnClickCenter(new CenterClickListener(this));
        } else {
            // Any other code gets the base handling and then ends the page.
            super.showError(errorStr);
            finish();
        }
    }

    final void submitCarCheck() {
        // Checks run in this order, and each failure shows a toast and closes the page, so no
        // request is sent without a plate and both coordinates.
        if (TextUtils.isEmpty(carNum)) {
            ToastUtils.show("车牌号不能为空");
            finish();
            return;
        }

        // Fails when no fix arrived during the one-second delay.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.show("未获取到定位信息");
            finish();
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("machineCardNo", carNum);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        viewModel.scanSiteAdmin(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Both observers are registered together, though each role triggers only one of the two
        // requests.
        viewModel.getScanProjectUser().observe(this, new OrderStatusObserver(this));
        viewModel.getScanSiteAdmin().observe(this, new ResultObserver(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates when the page goes away and drops the helper reference.
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper = null;
        }
    }

    /**
     * 车辆校验（absorption 角色）延时提交，给定位留出时间
     */
    static final class SubmitCarCheckRunnable implements Runnable {
        private final ScanCarResultActivity activity;

        SubmitCarCheckRunnable(ScanCarResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.submitCarCheck();
        }
    }

    /**
     * 10115：确认后带 retryFlag 1 重新请求，取消则关闭页面
     */
    static final class CancelDialogListener implements CommonHintDialog.ConfirmListener {
        private final ScanCarResultActivity activity;

        CancelDialogListener(ScanCarResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            activity.retryFlag = 1;
            activity.requestOrder();
        }

        @Override
        public void onCancel() {
            activity.finish();
        }
    }

    /**
     * 100122：确认后带 retryFlag 1 重新请求，取消则关闭页面
     */
    static final class ConfirmDialogListener implements CommonHintDialog.ConfirmListener {
        private final ScanCarResultActivity activity;

        ConfirmDialogListener(ScanCarResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onConfirm() {
            activity.retryFlag = 1;
            activity.requestOrder();
        }

        @Override
        public void onCancel() {
            activity.finish();
        }
    }

    /**
     * 100125："知道了" 关闭页面
     */
    static final class CenterClickListener implements CommonHintDialog.CenterClickListener {
        private final ScanCarResultActivity activity;

        CenterClickListener(ScanCarResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onCenterClick() {
            activity.finish();
        }
    }

    /**
     * 扫码查到订单：单一工地（或打卡状态 6、7）直接进扫码页，多个工地先选工地，然后关闭本页
     */
    static final class OrderStatusObserver implements Observer<ScanProjectUserBean> {
        private final ScanCarResultActivity activity;

        OrderStatusObserver(ScanCarResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(ScanProjectUserBean bean) {
            if (bean == null || bean.getData() == null) {
                return;
            }
            ScanProjectUserBean.Data data = bean.getData();
            // A null isSingleSite counts as single-site, and clock status 6 or 7 overrides the
            // site count. Example: isSingleSite 2 with clockStatus 6 goes to ScanCodeActivity;
            // isSingleSite 2 with clockStatus 1 goes to the site list.
            if (data.getIsSingleSite() == null || data.getIsSingleSite() == 1 || data.getClockStatus() == 7 || data.getClockStatus() == 6) {
                ScanCodeActivity.Companion.start(activity, data, activity.carNum);
            } else {
                Intent intent = new Intent(activity, SelectSiteListActivity.class);
                intent.putExtra("carNum", activity.carNum);
                intent.putExtra("siteList", data.getJxcSiteInfoVoList());
                activity.startActivity(intent);
            }
            // The page closes in both branches, after the next screen has been started.
            activity.finish();
        }
    }

    /**
     * 消纳场车辆校验结果：进入消纳结果页并关闭本页
     */
    static final class ResultObserver implements Observer<ScanSiteAdminBean> {
        private final ScanCarResultActivity activity;

        ResultObserver(ScanCarResultActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onChanged(ScanSiteAdminBean bean) {
            // A null bean or empty payload is ignored and leaves the page open.
            if (bean == null || bean.getData() == null) {
                return;
            }
            Intent intent = new Intent(activity, ScanAbsorptionResultActivity.class);
            intent.putExtra("siteAdminData", bean);
            intent.putExtra("machineCardNo", activity.carNum);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
