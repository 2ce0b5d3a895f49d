/*
 * Test screen for document recognition. Four buttons each start an OcrHelper scan, and
 * onActivityResult passes the captured temp image to one of four BankCardOcr recognizers, chosen
 * by request code. Each recognizer's callback parses the returned JSON into its own data bean with
 * JsonUtil and then either logs one field or shows a failure toast. initView obtains the OCR
 * access token and onDestroy calls resetOcrState, so the OCR setup spans the activity's lifetime.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BankCarData;
import com.tortelix.soillalaemployer.core.data.bean.BusinessLicenseData;
import com.tortelix.soillalaemployer.core.data.bean.DrivingLicenseData;
import com.tortelix.soillalaemployer.core.data.bean.VehicleLicenseData;
import com.tortelix.soillalaemployer.core.view.activity.baidu_ocr.BankCardOcr;
import com.tortelix.soillalaemployer.util.OcrHelper;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.JsonUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.BaseActivity;

public class CertificateRecognitionTestActivity extends BaseActivity {
    /**
     * Assigned by CertificateRecognitionTestActivity_ViewBinding, which also routes clicks on all
     * four buttons to onViewClicked.
     */
    @BindView(R.id.bank_card)
    Button bankCard;
    @BindView(R.id.driver_card)
    Button driverCard;
    @BindView(R.id.vehicle_icense)
    Button vehicleIcense;
    @BindView(R.id.business_license)
    Button businessLicense;

    @Override
    public void initView(Bundle savedInstanceState) {
        statusBar.init();
        // Requested once when the view is built; onDestroy undoes it with OcrHelper.resetOcrState.
        OcrHelper.initAccessToken((Context) context);
    }

    @Override
    protected boolean isStatusBarFullScreen() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certificate_test;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code selects a recognizer. All four read the image at
        // FileUtils.getTempImageFile, so the capture must already be written there when the result
        // arrives.
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // Bank card is the only branch that checks below the top-level parse; it logs the card
            // number when one is present.
            BankCardOcr.recognizeBankCard(this, FileUtils.getTempImageFile(getApplicationContext()).getAbsolutePath(), new BankCardOcr.ResultCallback() {
                @Override
                public void onResult(final String result) {
                    // The raw JSON is logged before parsing, so the service response is visible
                    // even when parsing yields null.
                    Log.e("testuser", result);
                    // A parse without a result or card number also shows the failure toast.
                    BankCarData data = JsonUtil.fromJson(result, BankCarData.class);
                    if (data != null && data.getResult() != null && data.getResult().getBank_card_number() != null) {
                        Log.e("testuser", data.getResult().getBank_card_number());
                    } else {
                        ToastUtils.showShortToast("识别失败");
                    }
                }
            });
        }
        // Vehicle license: only a null parse shows the toast; otherwise the words of the
        // car-number entry are logged.
        if (requestCode == 120 && resultCode == RESULT_OK) {
            BankCardOcr.recognizeVehicleLicense(this, FileUtils.getTempImageFile(getApplicationContext()).getAbsolutePath(), new BankCardOcr.ResultCallback() {
                @Override
                public void onResult(final String result) {
                    Log.e("testuser", result);
                    VehicleLicenseData data = JsonUtil.fromJson(result, VehicleLicenseData.class);
                    if (data != null) {
                        Log.e("testuser", data.getWords_result().getCarNumBean().getWords());
                    } else {
                        ToastUtils.showShortToast("识别失败");
                    }
                }
            });
        }
        if (requestCode == 121 && resultCode == RESULT_OK) {
            // Driving license follows the same pattern and logs the words of the name entry.
            BankCardOcr.recognizeDrivingLicense(this, FileUtils.getTempImageFile(getApplicationContext()).getAbsolutePath(), new BankCardOcr.ResultCallback() {
                @Override
                public void onResult(final String result) {
                    Log.e("testuser", result);
                    DrivingLicenseData data = JsonUtil.fromJson(result, DrivingLicenseData.class);
                    if (data != null) {
                        Log.e("testuser", data.getWords_result().getNameBean().getWords());
                    } else {
                        ToastUtils.showShortToast("识别失败");
                    }
                }
            });
        }
        if (requestCode == 123 && resultCode == RESULT_OK) {
            // Business license follows the same pattern and logs the words of the company-name
            // entry.
            BankCardOcr.recognizeBusinessLicense(this, FileUtils.getTempImageFile(getApplicationContext()).getAbsolutePath(), new BankCardOcr.ResultCallback() {
                @Override
                public void onResult(final String result) {
                    Log.e("testuser", result);
                    BusinessLicenseData data = JsonUtil.fromJson(result, BusinessLicenseData.class);
                    if (data != null) {
                        Log.e("testuser", data.getWords_result().getCompanyName().getWords());
                    } else {
                        ToastUtils.showShortToast("识别失败");
                    }
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the OCR state set up in initView is reset.
        super.onDestroy();
        OcrHelper.resetOcrState((Context) context);
    }

    @OnClick({R.id.bank_card, R.id.driver_card, R.id.vehicle_icense, R.id.business_license})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_card:
                OcrHelper.startBankCardScan(context);
                break;
            case R.id.driver_card:
                OcrHelper.startGeneralScanWithContext(context);
                break;
            case R.id.vehicle_icense:
                OcrHelper.startGeneralScan(context);
                break;
            case R.id.business_license:
                OcrHelper.startGeneralAltScan(context);
                break;
        }
    }
}
