/*
 * Hosts one identity-verification fragment and runs camera capture plus OCR on its behalf.
 * initView picks the fragment from the type extra and hands it all launching extras as arguments.
 * A fragment calls takeIdCardPhoto, startOcr or scanBusinessLicense with a callback; the activity
 * stores the callback and, for ID cards, the requested side, then starts the camera screen writing
 * to a fixed save file. onActivityResult reads that same file, sends it to the matching recognizer
 * and hands the resulting OcrBean to the stored callback on the UI thread.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.OcrCallback;
import com.tortelix.soillalaemployer.core.data.bean.Business;
import com.tortelix.soillalaemployer.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.soillalaemployer.core.data.bean.OcrBean;
import com.tortelix.soillalaemployer.core.view.activity.baidu_ocr.BankCardOcr;
import com.tortelix.soillalaemployer.core.view.fragment.settings.NewCompanyIdentificationFragment;
import com.tortelix.soillalaemployer.core.view.fragment.settings.NewPersonIdentificationFragment;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.JsonUtil;
import com.lorvinix.base.AbsLifecycleActivity;

import java.io.File;

/**
 * 认证页：extra "type" 为 2 时承载企业认证，否则承载个人认证。为两个认证 fragment 提供拍照识别：
 * 身份证（正/反面，百度 OCR 身份证识别）和营业执照（百度 OCR 营业执照识别），结果以 OcrBean 回调，
 * 识别失败时回调 null。个人信息填写完成后 openConfirm 打开提交成功页。
 */
public class IdentificationActivity extends AbsLifecycleActivity {

    /**
     * Request codes tell onActivityResult which recognizer to use for the captured photo.
     */
    private static final int REQUEST_ID_CARD = 201;
    private static final int REQUEST_BUSINESS_LICENSE = 202;

    /**
     * Callback of the latest capture request; a newer request replaces it, so only the last caller
     * receives a result.
     */
    private OcrCallback<OcrBean> ocrCallback;
    /**
     * Side chosen by the latest ID card request, read back in onActivityResult to tell the OCR
     * which side it is reading.
     */
    private boolean idCardFront;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The fragment reads its settings (personConfirm, companyConfirm, ifCanEdit) from the extras.
        Fragment fragment;
        // Any type other than 2, including a missing extra (read as 1), gets the person fragment.
        if (getIntent().getIntExtra("type", 1) == 2) {
            fragment = new NewCompanyIdentificationFragment();
        } else {
            fragment = new NewPersonIdentificationFragment();
        }
        // Falls back to an empty bundle so the fragment is always given non-null arguments.
        fragment.setArguments(getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras());
        addFragment(fragment, R.id.fragment_container_fl);
    }

    /**
     * dataEntity is not read; this opens the submission success page and closes this one, so back
     * does not return to the form.
     */
    public void openConfirm(GetIdentificationCompanyBean.DataEntity dataEntity) {
        startActivity(new Intent(this, SuccessfulCertifiSubActivity.class));
        finish();
    }

    public void setImagesEnabled(ImageView[] images, boolean enabled) {
        for (ImageView image : images) {
            image.setEnabled(enabled);
        }
    }

    public void setIdCardViewsEnabled(ImageView[] images, boolean enabled) {
        setImagesEnabled(images, enabled);
    }

    /**
     * Alias of takeIdCardPhoto.
     */
    public void startOcr(boolean front, OcrCallback<OcrBean> callback) {
        takeIdCardPhoto(front, callback);
    }

    public void takeIdCardPhoto(boolean front, OcrCallback<OcrBean> callback) {
        this.ocrCallback = callback;
        this.idCardFront = front;
        Intent intent = new Intent(this, CameraActivity.class);
        // The camera writes to the file from FileUtils.getSaveFile, and onActivityResult reads the
        // same path, so both calls must resolve to one file.
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath());
        // The content type tells the camera screen which ID card side is being captured.
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, front ? CameraActivity.CONTENT_TYPE_ID_CARD_FRONT : CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
        startActivityForResult(intent, REQUEST_ID_CARD);
    }

    public void scanBusinessLicense(OcrCallback<OcrBean> callback) {
        this.ocrCallback = callback;
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH, FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath());
        intent.putExtra(CameraActivity.KEY_CONTENT_TYPE, CameraActivity.CONTENT_TYPE_GENERAL);
        startActivityForResult(intent, REQUEST_BUSINESS_LICENSE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled captures, and results arriving with no stored callback, end here without any
        // callback.
        if (resultCode != RESULT_OK || ocrCallback == null) {
            return;
        }
        // Copied to a final local so the asynchronous listeners deliver to this request's callback
        // even if ocrCallback is replaced later.
        final OcrCallback<OcrBean> callback = ocrCallback;
        final String path = FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath();
        if (requestCode == REQUEST_ID_CARD) {
            IDCardParams params = new IDCardParams();
            params.setImageFile(new File(path));
            params.setIdCardSide(idCardFront ? IDCardParams.ID_CARD_SIDE_FRONT : IDCardParams.ID_CARD_SIDE_BACK);
            params.setDetectDirection(true);
            params.setImageQuality(20);
            // Both listener branches post through runOnUiThread, so the fragment's callback runs
            // on the UI thread whichever thread the SDK calls back on.
            OCR.getInstance(this).recognizeIDCard(params, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    OcrBean bean = new OcrBean();
                    bean.setPath(path);
                    // Name and ID number are copied only when the SDK returned them; a missing one
                    // stays unset, while the path is always filled.
                    if (result.getName() != null) {
                        bean.setName(result.getName().getWords());
                    }
                    if (result.getIdNumber() != null) {
                        bean.setIdCardNum(result.getIdNumber().getWords());
                    }
                    runOnUiThread(() -> callback.onResult(bean));
                }

                @Override
                public void onError(OCRError error) {
                    // Any OCR error reaches the fragment as a null bean.
                    runOnUiThread(() -> callback.onResult(null));
                }
            });
        } else if (requestCode == REQUEST_BUSINESS_LICENSE) {
            // The license result arrives as raw JSON and is parsed into Business before mapping.
            BankCardOcr.recognizeBusinessLicense(this, path, json -> {
                Business business = JsonUtil.fromJson(json, Business.class);
                OcrBean bean = null;
                // If the JSON does not parse or has no words_result, bean stays null, so the
                // fragment gets null just as for an ID card error.
                if (business != null && business.getWords_result() != null) {
                    Business.WordsResultBean words = business.getWords_result();
                    bean = new OcrBean();
                    bean.setPath(path);
                    // Company name and credit code are each copied only if present.
                    if (words.get单位名称() != null) {
                        bean.setCompanyName(words.get单位名称().getWords());
                    }
                    if (words.get社会信用代码() != null) {
                        bean.setCompanyId(words.get社会信用代码().getWords());
                    }
                }
                // Re-bound to a final variable because the lambda below cannot capture the
                // reassigned bean.
                final OcrBean recognized = bean;
                runOnUiThread(() -> callback.onResult(recognized));
            });
        }
    }
}
