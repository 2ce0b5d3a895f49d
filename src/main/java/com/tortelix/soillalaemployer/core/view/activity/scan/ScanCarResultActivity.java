/*
 * Turns a scanned vehicle plate into the next screen, choosing one of two requests by session
 * role. Employer and pending sessions call scanProjectUsers at once with the plate and order id.
 * Admin sessions show loading, wait one second so the location listener can fill the coordinates,
 * then call scanSiteAdmin with the plate and encoded position. Replies arrive through the view
 * model observers registered in dataObserver, which open the matching screen and close this
 * activity and ScanActivity. Server errors go through showError: some codes end the flow, and
 * others ask the user to confirm, set retryFlag or confirmFlag, and repeat the employer request.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanSiteAdminBean;
import com.tortelix.soillalaemployer.core.view.activity.order.SelectSiteListActivity;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.location.CoordinateCodec;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ActivityStack;

import java.util.HashMap;

public class ScanCarResultActivity extends AbsLifecycleActivity<HomeViewModel> {
    /**
     * Order id taken from the intent; 0 means no order and is sent to the server as null.
     */
    long projectOrderId;
    /**
     * Sent unchanged as the query mode argument; nothing in this class changes it.
     */
    private int queryMode = 1;
    private String carNum;
    /**
     * Both flags start at 0 and become 1 only when the user confirms an error dialog, so the
     * repeated request carries that confirmation.
     */
    private int retryFlag = 0;
    private int confirmFlag = 0;
    /**
     * Encoded coordinates from the latest non-null location fix; they stay null until a fix
     * arrives, and in that case queryMachineCard gives up.
     */
    private String latitude;
    private String longitude;
    private LocationHelper locationHelper;
    private boolean locating;

    public static void start(Context context, String projectOrderId, String carNum) {
        Intent intent = new Intent(context, ScanCarResultActivity.class);
        // A null or empty id becomes 0; "12345" becomes 12345L, and a non-numeric string throws
        // NumberFormatException in the caller.
        intent.putExtra("projectOrderId", TextUtils.isEmpty(projectOrderId) ? 0L : Long.parseLong(projectOrderId));
        intent.putExtra("carNum", carNum);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_car_result;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        // The location listener is set up before the role branch, so the admin path's delayed
        // query can read the coordinates.
        initLocation();
        initTitleBar();
        carNum = getIntent().getStringExtra("carNum");
        if (AppSession.sessionState == AppSession.roleEmployer || AppSession.sessionState == AppSession.pendingState) {
            projectOrderId = getIntent().getLongExtra("projectOrderId", 0);
            requestCarData();
        } else if (AppSession.sessionState == AppSession.roleAdmin) {
            // 需要先获取位置信息，延迟后再调用接口获取数据
            showLoading();
            // The wait is a fixed 1000 ms; if no fix has arrived by then, queryMachineCard shows a
            // toast and closes the screen.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    queryMachineCard();
                }
            }, 1000);

        }
    }

    private void initLocation() {
        locationHelper = new LocationHelper(3000);
        // Each non-null fix overwrites both coordinates with the encoded form of their decimal
        // strings; null fixes are ignored.
        locationHelper.setOnLocationListener(location -> {
            if (location == null) {
                return;
            }
            latitude = CoordinateCodec.encode(location.getLatitude() + "");
            longitude = CoordinateCodec.encode(location.getLongitude() + "");
            if (!TextUtils.isEmpty(location.getCity()) && locating) {
                locating = false;
            }
        });
    }

    private void requestCarData() {
        showLoading();
        // An order id of 0 is passed as null rather than "0", and the sixth argument is always 0.
        viewModel.scanProjectUsers(AppSession.getCachedValue(), carNum, retryFlag, queryMode, confirmFlag, 0, projectOrderId == 0 ? null : projectOrderId + "");
    }

    @Override
    protected void showError(String msg) {
        // Routes by the code parsed from msg: 10112 and 10113 open the failure screen and close
        // both screens, 10115, 100122 and 100130 ask for confirmation, 100125 builds a notice
        // whose button closes both screens, 100135 shows the message and closes only this screen,
        // and any other code shows the message and closes both.
        int errorCode = getErrorCode(msg);
        if (errorCode == 10112) {
            ScanSuccessOrFailActivity.start(this, false, carNum + "打卡失败", "该车不在订单中，请注意核实详情！");
            ActivityStack.getInstance().finishActivity(ScanActivity.class);
            finish();
        } else if (errorCode == 10113) {
            ScanSuccessOrFailActivity.start(this, false, getErrorMessage(msg));
            ActivityStack.getInstance().finishActivity(ScanActivity.class);
            finish();
        } else if (errorCode == 10115 || errorCode == 100122 || errorCode == 100130) {
            showErrorDialog(msg);
        } else if (errorCode == 100125) {
            CommonHintDialog dialog = new CommonHintDialog(context);
            dialog.setContent("温馨提示", getErrorMessage(msg), false);
            dialog.setCenterText("知道了");
            dialog.setOnClickCenter(() -> {
                ActivityStack.getInstance().finishActivity(ScanActivity.class);
                finish();
            });
        } else if (errorCode == 100135) {
            super.showError(msg);
            finish();
        } else {
            super.showError(msg);
            ActivityStack.getInstance().finishActivity(ScanActivity.class);
            finish();
        }
    }

    private void showErrorDialog(String msg) {
        int errorCode = getErrorCode(msg);
        String content = getErrorMessage(msg);
        // For 100130 the server text is replaced by a question that names the plate.
        if (errorCode == 100130) {
            content = "是否确认对" + carNum + "发券放行,此操作无法撤回？";
        }
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.setContent(content);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                // Cancelling ends the flow without a retry and also closes the scanner screen.
                ActivityStack.getInstance().finishActivity(ScanActivity.class);
                finish();
            }

            @Override
            public void onConfirm() {
                // 100122 and 100130 set confirmFlag and 10115 sets retryFlag; the flags stay at 1
                // for every later request from this screen, and confirming always repeats the
                // employer request.
                if (errorCode == 100122) {
                    confirmFlag = 1;
                } else if (errorCode == 100130) {
                    confirmFlag = 1;
                } else if (errorCode == 10115) {
                    retryFlag = 1;
                }
                requestCarData();
            }
        });
    }


    /**
     * 根据车牌号获取工地信息
     */
    private void queryMachineCard() {
        // Without a plate or a location fix the query is not sent; the user sees a toast and the
        // screen closes.
        if (TextUtils.isEmpty(carNum)) {
            ToastUtils.showShortToast("车牌号不能为空");
            finish();
            return;
        }
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.showShortToast("未获取到定位信息");
            finish();
            return;
        }
        // Coordinates go into the map still encoded, as produced by the location listener.
        HashMap<String, Object> map = new HashMap();
        map.put("machineCardNo", carNum);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        viewModel.scanSiteAdmin(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getScanProjectUser().observe(this, new Observer<ScanProjectUserBean>() {
            @Override
            public void onChanged(@Nullable ScanProjectUserBean obj) {
                handleSiteData(obj);
            }

            public void handleSiteData(@Nullable ScanProjectUserBean obj) {
                // A null reply or missing data is ignored: no screen opens and this one stays
                // open.
                if (obj != null && obj.getData() != null) {
                    ScanProjectUserBean.Data data = obj.getData();
                    // A null isSingleSite counts as a single site; clock status 6 or 7 also goes
                    // straight to ScanCodeActivity, and anything else opens the site picker with
                    // the site list.
                    if (data.getIsSingleSite() == null || data.getIsSingleSite() == 1 || data.getClockStatus() == 7 || data.getClockStatus() == 6) {
                        //单一工地或订单状态为6、7时直接进入扫码页面
                        ScanCodeActivity.Companion.start(ScanCarResultActivity.this, data, carNum);
                    } else {
                        Intent intent = new Intent(ScanCarResultActivity.this.context, SelectSiteListActivity.class);
                        intent.putExtra("carNum", carNum);
                        intent.putExtra("siteList", data.getJxcSiteInfoVoList());
                        startActivity(intent);
                    }
                    // Closes ScanActivity through the app's activity stack along with this one, so
                    // the next screen does not return to the scanner.
                    ActivityStack.getInstance().finishActivity(ScanActivity.class);
                    finish();
                }
            }
        });
        viewModel.getScanSiteAdmin().observe(this, new Observer<ScanSiteAdminBean>() {
            @Override
            public void onChanged(@Nullable ScanSiteAdminBean obj) {
                handleSiteAdmin(obj);
            }


            public void handleSiteAdmin(@Nullable ScanSiteAdminBean obj) {
                if (obj != null && obj.getData() != null) {
                    Intent intent = new Intent(ScanCarResultActivity.this.context, ScanAbsorptionResultActivity.class);
                    // The whole reply object is passed on, together with the plate as
                    // machineCardNo.
                    intent.putExtra("siteAdminData", obj);
                    intent.putExtra("machineCardNo", carNum);
                    startActivity(intent);
                    ActivityStack.getInstance().finishActivity(ScanActivity.class);
                    finish();
                }
            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location updates when the screen is destroyed and drops the helper.
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper = null;
        }
    }
}
