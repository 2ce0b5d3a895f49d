/*
 * Turns an image picked from the gallery into a scan result. onImagePicked decodes the picked
 * picture into a bitmap, runs a ZXing QR reader over it, parses the text as JSON into a QR code
 * info object and then opens one of two result screens. A failure at any step ends on the failure
 * screen. The fragment keeps no state between calls.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.QRCodeInfor;
import com.tortelix.soillalaemployer.util.JsonUtil;
import com.tortelix.soillalaemployer.zxing.decode.BitmapLuminanceSource;
import com.tortelix.soillalaemployer.zxing.util.ImageDecodeUtil;
import com.lorvinix.base.BaseFragment;

import java.util.Hashtable;

/**
 * 扫二维码（ScanCarInformationActivity 承载）：从相册选的图片里识别二维码。车辆码（type 为 "carCode"）打开
 * 车辆扫码结果页，其它内容或识别失败打开失败结果页。
 */
public class ScanCodeFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scan_code;
    }

    /**
     * @param data 相册选图返回的 Intent
     */
    public void onImagePicked(Intent data) {
        // A cancelled pick, or one with no image URI, opens no screen at all.
        if (data == null || data.getData() == null) {
            return;
        }
        String text = null;
        // Any exception from decoding or reading, including no QR code found in the image, leaves
        // text null and so leads to the failure screen.
        try {
            Bitmap bitmap = ImageDecodeUtil.decodeBitmap(activity, data.getData(), 500, 500);
            Hashtable<DecodeHintType, Object> hints = new Hashtable<>();
            // The reader is told to read the code's bytes as UTF-8 text.
            hints.put(DecodeHintType.CHARACTER_SET, "UTF8");
            Result result = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new BitmapLuminanceSource(bitmap))), hints);
            text = result.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty text skips JSON parsing entirely and goes straight to the failure branch.
        QRCodeInfor codeInfor = TextUtils.isEmpty(text) ? null : JsonUtil.fromJson(text, QRCodeInfor.class);
        if (codeInfor != null && TextUtils.equals(codeInfor.getType(), "carCode")) {
            // Only a code whose type is exactly carCode opens the vehicle page, passing an empty
            // first argument and the car number from the code's content.
            ScanCarResultActivity.start(activity, "", codeInfor.getContent().getCarNum());
        } else {
            ScanSuccessOrFailActivity.start(activity, false, AppConstants.scanHintMessage);
        }
    }
}
