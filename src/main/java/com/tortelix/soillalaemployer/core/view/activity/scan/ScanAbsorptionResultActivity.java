/*
 * Shows the result of scanning a card at a disposal site and lets the operator act on it. initData
 * reads the scan data, the card number and a type from the launching Intent, then showCouponInfo
 * chooses between a failure panel and a coupon detail panel. Taps go through onViewClicked.
 * Confirming posts a clock-in request through the view model and, on success, moves to the
 * gate-opening screen. The anomaly button hands the same scan data to EarthworkAnomalyActivity.
 * siteCouponId is set only when coupon data is present, and the confirm action depends on it.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.ScanProjectUserBean;
import com.tortelix.soillalaemployer.core.data.bean.ScanSiteAdminBean;
import com.tortelix.soillalaemployer.core.data.bean.SiteClockInBean;
import com.tortelix.soillalaemployer.core.view.activity.absorption.EarthworkAnomalyActivity;
import com.tortelix.soillalaemployer.core.view.activity.absorption.GateOpeningActivity;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.event.EventMessage;

import java.util.HashMap;

/**
 * 扫码吸附返回
 */
public class ScanAbsorptionResultActivity extends AbsLifecycleActivity<CommonModel> {

    public static int requestCode = 10010;

    @BindView(R.id.scan_result_title_tv)
    TextView scanResultTitleTv;
    @BindView(R.id.scan_absorption_result_title_tv)
    TextView scanAbsorptionResultTitleTv;
    @BindView(R.id.scan_absorption_result_content_tv)
    TextView scanAbsorptionResultContentTv;
    @BindView(R.id.open_gate_tv)
    TextView openGateTv;
    @BindView(R.id.scan_absorption_result_ll)
    LinearLayout scanAbsorptionResultLl;

    @BindView(R.id.scan_result_card_type_tv)
    TextView scanResultCardTypeTv;
    @BindView(R.id.scan_result_coupon_num_tv)
    TextView scanResultCouponNumTv;
    @BindView(R.id.scan_result_specs_tv)
    TextView scanResultSpecsTv;
    @BindView(R.id.scan_result_abso_tv)
    TextView scanResultAbsoTv;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.earthwork_anomaly_tv)
    TextView earthworkAnomalyTv;
    @BindView(R.id.scan_result_ll)
    LinearLayout scanResultLl;


    @BindView(R.id.fail_ll)
    LinearLayout failLl;
    @BindView(R.id.fail_hint)
    TextView failHint;
    @BindView(R.id.root_rl)
    LinearLayout rootRl;
    /**
     * Set to 0 on each confirm tap and to the anomaly screen's value in onActivityResult.
     */
    int abnormalType = 0;
    private String abnormalDesc = "";

    private int resultType;
    private ScanSiteAdminBean siteAdmin;
    /**
     * Card number of the scanned card: shown in the title and the failure hint, and forwarded to
     * the anomaly screen. It is replaced by the Intent extra, which may be null.
     */
    private String machineCardNo = "";
    ScanProjectUserBean.Data projectUser;
    /**
     * Stays 0 unless showCouponInfo finds a coupon; the confirm button checks it before any
     * request is sent.
     */
    private long siteCouponId = 0;
    HashMap<String, Object> params = new HashMap<>();
    int mode = 1;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initStatusBar();
        // Pushes the content down by the status bar height so it does not sit under the status
        // bar.
        rootRl.setPadding(0, getStatusBarHeight(), 0, 0);
        if (getIntent() != null) {
            resultType = getIntent().getIntExtra("type", 0);
            // Cast from a Serializable extra; a missing extra gives null, which showCouponInfo
            // treats as no coupon.
            siteAdmin = (ScanSiteAdminBean) getIntent().getSerializableExtra("siteAdminData");
            machineCardNo = getIntent().getStringExtra("machineCardNo");

            showCouponInfo();
        }
    }

    private void showCouponInfo() {
        // A null at any link of siteAdmin, then data, then siteCoupon selects the failure panel.
        // The hint starts with the card number, and a missing card number prints as "null".
        if (siteAdmin == null || siteAdmin.getData() == null || siteAdmin.getData().getSiteCoupon() == null) {
            failLl.setVisibility(View.VISIBLE);
            failHint.setText(machineCardNo + "无消纳券，请司机联系雇主补发消纳券后，再次核销！");
        } else {
            // couponType 0 selects the first label; every other value selects the second.
            setText(scanResultCardTypeTv, siteAdmin.getData().getSiteCoupon().getCouponType() == 0 ? "湿土券" : "干土券");
            setText(scanResultCouponNumTv, siteAdmin.getData().getSiteCoupon().getId() + "");
            // Recorded here so the confirm tap can send it; the failure branch never sets it.
            siteCouponId = siteAdmin.getData().getSiteCoupon().getId();
            // The capacity is followed by a unit suffix, so a capacity of 10 shows as "10方/车使用".
            setText(scanResultSpecsTv, siteAdmin.getData().getSiteCoupon().getCapacity() + "方/车使用");
            setText(scanResultAbsoTv, ClickUtils.nullToEmpty(siteAdmin.getData().getSiteCoupon().getSiteName()));
            setText(scanResultTitleTv, machineCardNo + "的电子券");


            // Only one of the two panels is made visible here; the other keeps the visibility it
            // has in the layout.
            scanResultLl.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_absorption_result;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public void handleEvent(EventMessage message) {
        if (message == null) {
            return;
        }

        int messageCode = message.getCode();
        switch (messageCode) {
            // An event with code 1093 closes this screen; all other codes are ignored.
            case 1093:
                finish();
                break;
            default:
                break;
        }


    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    @OnClick({R.id.iv_fail_title_left, R.id.earthwork_anomaly_tv, R.id.open_gate_tv, R.id.iv_base_title_left, R.id.sure_tv})
    public void onViewClicked(View view) {

        // Taps that follow an earlier one too closely are dropped, so a double tap cannot send two
        // clock-in requests.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_base_title_left:
                finish();
                break;
            case R.id.iv_fail_title_left:
                finish();
                break;
            case R.id.open_gate_tv:
                // Finishing after the launch removes this screen from the back stack, so pressing
                // back on the gate screen does not return here.
                openActivity(GateOpeningActivity.class);
                finish();
                break;
            case R.id.earthwork_anomaly_tv:
                // Passes on the scan data this screen received so the anomaly screen can show the
                // same card; this screen stays open.
                Intent intent = new Intent(context, EarthworkAnomalyActivity.class);
                intent.putExtra("siteAdminData", siteAdmin);
                intent.putExtra("machineCardNo", machineCardNo);
                startActivity(intent);
                break;
            case R.id.sure_tv:
                abnormalType = 0;
                // When no coupon was found, siteCouponId is 0 and the tap does nothing.
                if (siteCouponId != 0) {
                    verifyCoupon();
                }
                break;
            default:

                break;
        }
    }

    private void verifyCoupon() {
        HashMap<String, Object> rootMap = new HashMap<>();
        rootMap.put("couponAbnormalType", 0);
        rootMap.put("siteCouponId", siteCouponId);
        // The request sends AppSession's cached value together with the coupon id and an abnormal
        // type of 0. Only the success callback is handled here: it opens the gate screen and
        // closes this one.
        viewModel.request(viewModel.getApiService().siteClockIn(AppSession.getCachedValue(), rootMap), new ValueCallback<SiteClockInBean>() {
            @Override
            public void accept(SiteClockInBean siteAdmin) {
                openActivity(GateOpeningActivity.class);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the anomaly request code is read. A null data Intent leaves both
        // fields unchanged, and a missing desc becomes empty.
        if (requestCode == EarthworkAnomalyActivity.ANOMALY_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                abnormalType = data.getIntExtra("couponAbnormalType", 0);
                abnormalDesc = ClickUtils.nullToEmpty(data.getStringExtra("desc"));
            }
        }
    }
}
