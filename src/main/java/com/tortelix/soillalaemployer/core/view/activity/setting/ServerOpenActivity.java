/*
 * Collects a contact phone number and four images for company real-name verification, uploads
 * them, and passes the resulting URLs on to SetCompanyPayPwdActivity. The ID card front and back
 * come from the Baidu OCR camera; recognizeIdCard and checkIdCardResult must accept them before
 * applyIdCardResult puts them in imageFiles slots 0 and 1. The other two pictures come from a
 * photo popup through onImageSelected and applyLicenseImage, which use isLicenseMode to pick slot
 * 2 or 3. updateSubmitButton enables submit only when the phone text is non-empty and all four
 * slots are filled. submitInfo checks the phone, then compresses and uploads every slot; the
 * upload callbacks fill the four URL fields, and the one that completes the set opens the next
 * screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.tortelix.soillalaemployer.R;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.util.FileUploader;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.ImageCompressor;
import com.lorvinix.util.SpUtil;
import com.lorvinix.event.EventMessage;

import java.io.File;

/**
 * @description 企业实名认证页面
 */
public class ServerOpenActivity extends AbsLifecycleActivity<PersonInforViewModel> {
    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.hint_rl)
    RelativeLayout hintRl;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.front_hint)
    TextView frontHint;
    @BindView(R.id.front)
    ImageView front;
    @BindView(R.id.back_hint)
    TextView backHint;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.license_hint)
    TextView licenseHint;
    @BindView(R.id.license)
    ImageView license;
    @BindView(R.id.open_account_license_hint)
    TextView openAccountLicenseHint;
    @BindView(R.id.open_account)
    ImageView openAccount;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.reload_front)
    TextView reloadFront;
    @BindView(R.id.reload_back)
    TextView reloadBack;
    @BindView(R.id.reload_license)
    TextView reloadLicense;
    @BindView(R.id.reload_open_account)
    TextView reloadOpenAccount;

    /**
     * 身份证拍照请求码
     */
    private final static int REQUEST_CODE_CAMERA = 102;

    /**
     * Written by launchIdCardCamera on each launch; recognition does not read it but takes the
     * side from the contentType the camera returns.
     */
    private boolean isFrontSide = true;
    /**
     * Tells applyLicenseImage which slot the next popup image fills: true means slot 2 and the
     * license view, false means slot 3 and the open-account view.
     */
    private boolean isLicenseMode = false;     // 是否是拍摄营业执照模式
    /**
     * Slot order is front, back, license, open-account. The upload callback matches a URL to its
     * slot by reference identity, so a slot must still hold the same File object that was passed
     * to uploadImage.
     */
    private File[] imageFiles;// front back license openAccount
    private String phoneStr;//手机号
    /**
     * Each URL stays null until the upload for its slot succeeds. All four being non-null triggers
     * navigation, and any upload failure, onResume, or a replacement image for that slot sets them
     * back to null.
     */
    private String frontUrl;
    private String backUrl;
    private String licenseUrl;
    private String openAccountUrl;
    /**
     * 本地质量控制
     */
    String accessToken;
    /**
     * Mirrors the boolean "click_hint" in the preferences file of the same name; once it is true
     * the hint bar stays hidden on later visits.
     */
    private boolean hintDismissed = false;//是否已经取消弹出提示
    /**
     * 拍照保存的路径
     */
    private String outputFilePath;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initTitleBar();
        setTitleText("企业实名认证");
        // Reads the stored dismissal before anything else, so the hint bar is hidden or shown from
        // the first frame.
        updateHintVisibility();

        // Allocated here so that every later callback that indexes slots 0 to 3 finds an array;
        // each slot stays null until an image is accepted.
        imageFiles = new File[4];
        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores the trimmed text, so " 13800000000 " is kept as 11 characters,
                // and then re-evaluates whether submit can be enabled.
                phoneStr = editable.toString().trim();
                updateSubmitButton();
            }
        });
    }

    private void updateHintVisibility() {
        // Defaults to false, so the hint shows on a first visit until close_im writes true.
        hintDismissed = SpUtil.getPreferences(context, "click_hint").getBoolean("click_hint", false);
        if (hintDismissed) {
            hintRl.setVisibility(View.GONE);
        } else {
            hintRl.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.back, R.id.close_im, R.id.front, R.id.reload_back, R.id.reload_front, R.id.reload_license, R.id.license, R.id.open_account, R.id.reload_open_account, R.id.submit_tv})
    public void onViewClicked(View view) {
        // Drops a tap that follows another too quickly, before any camera, popup or upload is
        // started.
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Each image and its reload button share one action, so retaking a picture runs the same
        // path as the first capture.
        switch (view.getId()) {
            case R.id.back:
            case R.id.reload_back:
                //背面
                launchIdCardCamera(false);
                break;

            case R.id.front:
            case R.id.reload_front:
                //正面
                launchIdCardCamera(true);
                break;
            case R.id.license:
            case R.id.reload_license:
                //营业执照
                isLicenseMode = true;
                ViewUtils3.showPhotoPopup(this);
                break;

            case R.id.open_account:
            case R.id.reload_open_account:
                //开户图片
                isLicenseMode = false;
                ViewUtils3.showPhotoPopup(this);
                break;
            case R.id.submit_tv:
                //提交
                submitInfo();
                break;
            case R.id.close_im:
                //关闭按钮 不再显示
                SharedPreferences.Editor editor = SpUtil.getEditor(context, "click_hint");
                editor.putBoolean("click_hint", true);
                // commit writes synchronously, so a later updateHintVisibility already sees true.
                editor.commit();
                hintRl.setVisibility(View.GONE);
                break;
        }
    }

    //  提交信息
    private void submitInfo() {
        // Anything shorter than 11 characters is rejected here; longer strings are left to
        // isMobile.
        if (phoneStr.length() < 11) {
            ToastUtils.showShortToast("请输入11位手机号");
            return;
        }
        if (!ClickUtils.isMobile(phoneStr)) {
            ToastUtils.showShortToast("手机号码格式不正确");
            return;
        }

        // Loading is shown once for the whole batch; only the upload callback hides it, when all
        // four URLs are set or when one upload fails.
        showLoading();
        // 调用图片上传
        for (File file : imageFiles) {
            uploadImage(file);
        }
    }

    /**
     * @param front true正面、 false反面
     */
    private void launchIdCardCamera(boolean front) {
        ViewUtils3.logDebug("TakePhotoIdCard", "" + front);
        isFrontSide = front;
        Intent intent = new Intent(activity, CameraActivity.class);
        // Each launch gets a fresh output file, and its path is kept in the field because
        // onActivityResult reads the path from there rather than from the returned intent.
        File file = FileUtils.createOutputFile(activity);
        outputFilePath = file.getAbsolutePath();
        intent.putExtra("outputFilePath", outputFilePath);
        String contentType;
        if (front) {
            contentType = "IDCardFront";
        } else {
            contentType = "IDCardBack";
        }
        intent.putExtra("contentType", contentType);

        // The result comes back to onActivityResult under REQUEST_CODE_CAMERA.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    // 开始上传
    private void uploadImage(final File imageFile) {
        // Logs the size in KB before compression; any exception is swallowed so that logging never
        // stops the upload.
        try {
            Log.e("devuser", "before compressSuccess file size is " + (imageFile.length() / 1024));
        } catch (Exception exp) {

        }
        ImageCompressor.compress(this, imageFile, new ImageCompressor.CompressCallback() {
            @Override
            public void onCompressed(Bitmap bitmap, File compressFile) {
                try {
                    Log.e("devuser", "compressSuccess file size is " + (compressFile.length() / 1024));
                } catch (Exception exp) {

                }
                FileUploader.upload(compressFile, new FileUploader.UploadCallback() {
                    @Override
                    public void onUploaded(final String url) {
                        // Moves to the main thread so the URL fields, loading state and toasts are
                        // touched only there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty or null URL counts as a failed upload.
                                if (!TextUtils.isEmpty(url)) {
                                    // Uses ==, not equals, so the URL goes to whichever slot still
                                    // holds this exact File instance.
                                    if (imageFile == imageFiles[0]) {
                                        //正面
                                        frontUrl = url;
                                    } else if (imageFile == imageFiles[1]) {
                                        //反面
                                        backUrl = url;
                                    } else if (imageFile == imageFiles[2]) {
                                        //营业执照
                                        licenseUrl = url;
                                    } else if (imageFile == imageFiles[3]) {
                                        //开户许可证
                                        openAccountUrl = url;
                                    }
                                    if (frontUrl != null && backUrl != null && licenseUrl != null && openAccountUrl != null) {
                                        //全部上传完成 结束loading 跳转页面
                                        hideLoading();
                                        goToSetCompanyPayPwd();
                                    }
                                } else {
                                    //报错
                                    hideLoading();
                                    // Clears every URL so that the next submit uploads all four
                                    // images again.
                                    frontUrl = null;
                                    backUrl = null;
                                    licenseUrl = null;
                                    openAccountUrl = null;
                                    ToastUtils.showShortToast("图像上传失败");
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only camera results are handled here; images from the photo popup arrive through
        // onImageSelected.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                // Uses the path stored at launch because the camera result carries only
                // contentType.
                String filePath = outputFilePath;
                // A missing or unrecognised contentType is ignored silently.
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        recognizeIdCard("front", filePath);
                    } else if ("IDCardBack".equals(contentType)) {
                        recognizeIdCard("back", filePath);
                    }
                }
            }
        }
    }


    /**
     * 身份证检测
     *
     * @param idCardSide "front"为身份证正面, "back"为反面
     * @param filePath   路径
     */
    private void recognizeIdCard(String idCardSide, String filePath) {
        final boolean frontSide = TextUtils.equals(idCardSide, "front");
        IDCardParams param = new IDCardParams();
        final File file = new File(filePath);
        param.setImageFile(file);
        param.setIdCardSide(idCardSide);
        param.setDetectDirection(true);
        // Quality 60 and direction detection are passed to the OCR request along with the file and
        // the side.
        param.setImageQuality(60);
        // 验证文件是否存在
        if (!FileUtils.isFileExist(file)) {
            ToastUtils.showShortToast("文件不存在");
            return;
        }

        // Returns before showing loading if the views have already been unbound.
        if (phone == null) return;
        //全局loadingView
        showLoading();
        // The listener may run off the main thread, which is why the result check is posted with
        // runOnUiThread and the failure toasts are posted too.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(final IDCardResult result) {
                if (result != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Every path through checkIdCardResult ends by calling hideLoading,
                            // either directly or through applyIdCardResult.
                            checkIdCardResult(result, file, frontSide);
                        }
                    });
                } else {
                    hideLoading();
                    runOnUiThread(() -> ToastUtils.showShortToast("识别失败"));
                }
            }

            @Override
            public void onError(OCRError error) {
                hideLoading();
                runOnUiThread(() -> ToastUtils.showShortToast("识别失败"));
            }
        });
    }

    // 验证身份证识别结果
    private void checkIdCardResult(IDCardResult result, File file, boolean frontSide) {
        //正面检查 是否有身份证值 姓名值
        if (frontSide) {
            // Front is accepted only with both an ID number and a name. Back is accepted only with
            // an expiry that formatExpiryDate can reformat, or 长期 (valid for life).
            if (result.getIdNumber() == null || TextUtils.isEmpty(result.getIdNumber().getWords())) {
                hideLoading();
                showRecognizeFailed();
                return;
            }
            if (result.getName() == null || TextUtils.isEmpty(result.getName().getWords())) {
                hideLoading();
                showRecognizeFailed();
                return;
            }
            applyIdCardResult(result, file, frontSide);
        } else {
            //反面检查 有效期
            if (result.getExpiryDate() == null || TextUtils.isEmpty(result.getExpiryDate().getWords())) {
                hideLoading();
                showRecognizeFailed();
                return;
            }
            // Any expiry that is not exactly 8 characters comes back empty and, unless it is 长期,
            // fails recognition.
            String expiryDate = formatExpiryDate(result.getExpiryDate().getWords());
            // For example, "20301231" becomes "2030-12-31" and is accepted, "长期" is accepted as it
            // stands, and "2030123" becomes "" and is rejected.
            if (TextUtils.isEmpty(expiryDate) && !"长期".equals(result.getExpiryDate().getWords())) {
                hideLoading();
                showRecognizeFailed();
            } else {
                applyIdCardResult(result, file, frontSide);
            }

        }
    }

    // 检查有效日期验证
    private String formatExpiryDate(String words) {
        String endDate = "";
        // Only the length is checked; the characters are not checked to be digits.
        if (TextUtils.isEmpty(words) || words.length() != 8) {
            return endDate;
        }
        // Splits yyyyMMdd into yyyy-MM-dd, so "20301231" gives "2030-12-31".
        endDate = words.substring(0, 4) + "-" + words.substring(4, 6) + "-" + words.substring(6, 8);
        return endDate;
    }

    // 识别失败
    private void showRecognizeFailed() {

        ToastUtils.showShortToast("识别失败，请重新上传");
    }

    // 保存并显示识别通过的身份证图片
    private void applyIdCardResult(IDCardResult result, File file, boolean frontSide) {
        // Hides the loading that recognizeIdCard showed before the OCR call.
        hideLoading();

        if (frontSide) {
            // Clearing this side's URL means the next submit uploads the new picture rather than
            // reusing the old link.
            frontUrl = null;
            imageFiles[0] = file;
            reloadFront.setVisibility(View.VISIBLE);
            ViewUtils3.loadImageFile(front, file);
        } else {
            backUrl = null;
            imageFiles[1] = file;
            reloadBack.setVisibility(View.VISIBLE);
            ViewUtils3.loadImageFile(back, file);
        }
        updateSubmitButton();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // OCR and the native camera helper are initialised again on every resume.
        initOcr();

        // Clears all URLs, so after returning from the next screen a submit uploads all four
        // images again.
        frontUrl = null;
        backUrl = null;
        licenseUrl = null;
        openAccountUrl = null;
    }

    private void applyLicenseImage(File file) {
        if (isLicenseMode) {
            // 营业执照
            imageFiles[2] = file;
            licenseUrl = null;
            reloadLicense.setVisibility(View.VISIBLE);
            ViewUtils3.loadImageFile(license, file);
        } else if (!isLicenseMode) {
            // 开户许可证
            imageFiles[3] = file;
            openAccountUrl = null;
            reloadOpenAccount.setVisibility(View.VISIBLE);
            ViewUtils3.loadImageFile(openAccount, file);
        }
        // Applies the same enablement rule used after an ID card image is accepted.
        updateSubmitButton();
    }

    /**
     * 初始化OCR
     */
    private void initOcr() {
        // Requests an access token with the app key and secret from AppConstants; the native
        // camera helper is initialised only inside the success callback.
        OCR.getInstance(context.getApplication()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken token) {
                accessToken = token.getAccessToken();
                if (TextUtils.isEmpty(accessToken)) {
                    // Falls back to the SDK license when the token text is empty; nullToEmpty then
                    // turns the value into a string for CameraNativeHelper.init.
                    accessToken = OCR.getInstance(context.getApplication()).getLicense();
                }
                accessToken = ClickUtils.nullToEmpty(accessToken);
                CameraNativeHelper.init(context.getApplication(), accessToken, new CameraNativeHelper.CameraNativeInitCallback() {
                    @Override
                    public void onError(int errorCode, Throwable e) {
                        String msg;
                        // Codes 10, 11 and 12 get fixed messages, and any other code is logged as
                        // its number.
                        switch (errorCode) {
                            case 10:
                                msg = "加载so失败，请确保apk中存在ui部分的so";
                                break;
                            case 11:
                                msg = "授权本地质量控制token获取失败";
                                break;
                            case 12:
                                msg = "本地质量控制";
                                break;
                            default:
                                msg = String.valueOf(errorCode);
                        }
                        try {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                }
                            });
                            ViewUtils3.logDebug("infoTextView", "本地质量控制初始化错误，错误原因： " + msg);
                        } catch (Exception ex) {

                            ViewUtils3.logDebug("infoTextView", ex.toString());
                        }

                    }
                });
            }

            @Override
            public void onError(OCRError error) {
                // Token failure is only logged; the camera helper is then never initialised during
                // this resume.
                ViewUtils3.logDebug("OCRError", error.toString());
            }
        }, getApplicationContext(), AppConstants.appKey, AppConstants.appSecret);
    }

    /**
     * 图片选择框的回调
     *
     * @param bitmap 回调过来的图片
     * @param file   返回的文件
     */
    @Override
    public void onImageSelected(Bitmap bitmap, File file) {
        Log.e("devuser", "file " + file.getAbsolutePath());
        // Only an existing file is stored; applyLicenseImage then uses isLicenseMode to decide
        // between slot 2 and slot 3.
        if (FileUtils.isFileExist(file)) {
            applyLicenseImage(file);
        } else {
            ToastUtils.showShortToast("获取图片文件失败");
        }
    }

    /**
     * 更新提交按钮
     */
    private void updateSubmitButton() {
        // Submit is enabled only with non-empty phone text and all four slots filled; the grey or
        // yellow background and the text colour follow that state.
        if (TextUtils.isEmpty(phoneStr) || imageFiles[0] == null || imageFiles[1] == null || imageFiles[2] == null || imageFiles[3] == null) {
            submitTv.setEnabled(false);
            submitTv.setTextColor(ContextCompat.getColor(activity, R.color.white));
            submitTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
        } else {
            submitTv.setEnabled(true);
            submitTv.setTextColor(ContextCompat.getColor(activity, R.color.color_3B4161));
            submitTv.setBackground(activity.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        }
    }

    /**
     * 跳转企业支付密码设置页面
     */
    private void goToSetCompanyPayPwd() {
        Intent intent = new Intent(this, SetCompanyPayPwdActivity.class);
        // Sends all four URLs and the phone number, which are non-null here because this is called
        // only once all four uploads have succeeded.
        intent.putExtra("frontUrl", frontUrl);
        intent.putExtra("backUrl", backUrl);
        intent.putExtra("licenseUrl", licenseUrl);
        intent.putExtra("openAccountUrl", openAccountUrl);
        intent.putExtra("phoneStr", phoneStr);
        startActivity(intent);
    }

    /**
     * 事件通讯
     */
    @Override
    public void handleEvent(EventMessage event) {
        if (event != null) {
            // An event with code 102 closes this screen; every other event is ignored.
            if (event.getCode() == 102) {
                finish();
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opting in is what lets handleEvent receive the events that close this screen.
        return true;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_open;
    }

    @Override
    protected void onDestroy() {
        // Releases the native camera helper set up by initOcr before the activity itself is torn
        // down.
        CameraNativeHelper.release();
        super.onDestroy();
    }
}
