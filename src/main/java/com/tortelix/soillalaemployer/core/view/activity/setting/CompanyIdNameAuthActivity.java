/*
 * Turns photos of both sides of an ID card into a verified name and ID number for company
 * verification. Tapping a card area opens the OCR camera with a new output file. onActivityResult
 * sends that file to ID-card recognition, and validateCardResult checks the recognized fields.
 * processCardImage then compresses and uploads the image and stores the returned URL in
 * imagePaths, and a front result also fills the name and number fields. The next button's style
 * follows the typed lengths and both stored URLs, and tapping it passes name, number and both URLs
 * to CompanyRealNameAuthActivity; initOcr runs on each resume and the camera helper is released in
 * onDestroy.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.FileUploader;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.ImageCompressor;

import java.io.File;

public class CompanyIdNameAuthActivity extends AbsLifecycleActivity<PersonInforViewModel> {

    /**
     * Request code passed by launchCamera to startActivityForResult and matched in
     * onActivityResult to pick out camera results.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    @BindView(R.id.card_z_iv)
    ImageView cardZIv;
    @BindView(R.id.icon_idcard_f_iv)
    ImageView iconIdcardFIv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.card_num_et)
    EditText cardNumEt;
    @BindView(R.id.next_step_tv)
    TextView nextStepTv;
    @BindView(R.id.result_ll)
    LinearLayout resultLl;
    @BindView(R.id.modifies_z_ll)
    RelativeLayout modifiesZLl;
    @BindView(R.id.card_z_ll)
    RelativeLayout cardZLl;
    @BindView(R.id.modifies_f_ll)
    RelativeLayout modifiesFLl;
    @BindView(R.id.icon_idcard_f_ll)
    RelativeLayout iconIdcardFLl;

    /**
     * Side last asked for by launchCamera; recognition does not read it and takes the side from
     * the contentType extra of the camera result instead.
     */
    private boolean frontSide = true;
    private boolean cameraLaunched;
    /**
     * Absolute path of the file created for the latest camera launch; onActivityResult recognizes
     * this file, not a path carried in the result intent.
     */
    private String cameraOutputPath;
    /**
     * Both arrays use index 0 for the front and 1 for the back; imagePaths holds uploaded URLs
     * rather than local paths, and a null or empty entry means that side is not uploaded yet.
     */
    private ImageView[] cardImageViews;
    private String[] imagePaths;
    /**
     * Filled by initOcr with the token from the OCR init, or the SDK license when the token is
     * empty, and handed to the camera helper.
     */
    String accessToken;
    private String realName;
    /**
     * Set from the OCR result by saveCardCode and overwritten from the field when the next button
     * is tapped.
     */
    private String cardCode = "";
    /**
     * Text lengths kept up to date by the text listeners and read only by updateNextButton.
     */
    int nameLength = 0;
    int cardNumLength = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_id_name_auth;
    }

    protected boolean isSwipeBackEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("企业实名认证");
        EditTextUtils.setNameInputFilter(nameEt);
        EditTextUtils.setIdCardInputFilter(cardNumEt);
        // The result area stays hidden until a front image has been recognized and uploaded, when
        // processCardImage shows it.
        resultLl.setVisibility(View.GONE);
        //  设置上传图片视图
        cardImageViews = new ImageView[]{cardZIv, iconIdcardFIv};
        // Entries start as null, which TextUtils.isEmpty treats as empty, so both sides count as
        // missing.
        imagePaths = new String[2];
        // Each edit stores the new length and restyles the next button, so the button reacts to
        // typing without a separate check.
        EditTextUtils.addTextListener(nameEt, new ValueCallback<String>() {

            @Override
            public void accept(String string) {
                nameLength = string.length();
                updateNextButton();
            }
        });
        EditTextUtils.addTextListener(cardNumEt, new ValueCallback<String>() {

            @Override
            public void accept(String string) {
                cardNumLength = string.length();
                updateNextButton();
            }
        });
    }

    /**
     * Enabled style needs a name of at least 2 characters, a number of at least 16 and both URLs;
     * for example a 2-character name, an 18-digit number and only the front uploaded give the
     * disabled style. It only changes the look: onViewClicked checks the images again but not the
     * lengths.
     */
    private void updateNextButton() {
        if (nameLength >= 2 && cardNumLength >= 16 && !TextUtils.isEmpty(imagePaths[0])
                && !TextUtils.isEmpty(imagePaths[1])) {
            ViewUtils3.setButtonStyleCircle(nextStepTv, true);
        } else {
            ViewUtils3.setButtonStyleCircle(nextStepTv, false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // OCR and camera-helper initialisation runs on every resume, not only once at creation.
        initOcr();

        // These listeners do the same length tracking as the ones in initView and are added again
        // on each resume.
        EditTextUtils.addTextListener(nameEt, new ValueCallback<String>() {
            @Override
            public void accept(String string) {
                nameLength = string.length();
                updateNextButton();
            }
        });
        EditTextUtils.addTextListener(cardNumEt, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                cardNumLength = s.length();
                updateNextButton();
            }
        });
    }

    @OnClick({R.id.next_step_tv, R.id.card_z_ll, R.id.reload_front, R.id.icon_idcard_f_ll, R.id.reload_back})
    public void onViewClicked(View view) {
        // Taps that ClickUtils judges too quick after the previous one are dropped before any
        // branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.icon_idcard_f_ll:
            case R.id.reload_back:
                //  上传反面
                launchCamera(false);
                break;
            case R.id.card_z_ll:
            case R.id.reload_front:
                // 上传正面
                launchCamera(true);
                break;
            case R.id.next_step_tv:
                // 下一步
                if (!checkImagesReady()) {
                    return;
                }
                realName = EditTextUtils.getNameText(nameEt);
                if (TextUtils.isEmpty(realName)) {
                    return;
                }
                cardCode = EditTextUtils.getIdCardText(cardNumEt);
                if (TextUtils.isEmpty(cardCode)) {
                    return;
                }
                // These extra keys are what the next screen reads; the card images are sent as
                // uploaded URLs.
                Intent intent = new Intent(context,CompanyRealNameAuthActivity.class);
                intent.putExtra("realName", realName);
                intent.putExtra("cardCode", cardCode);
                intent.putExtra("cardImgFront", imagePaths[0]);
                intent.putExtra("cardImgBack", imagePaths[1]);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        // An event with code 102 closes this screen; isEventBusEnabled returning true makes the
        // base class deliver events here.
        if (event != null && event.getCode() == 102) {
            finish();
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    /**
     * The front is checked first, so when both are missing only the front toast appears.
     */
    private boolean checkImagesReady() {

        if (TextUtils.isEmpty(imagePaths[0])) {
            ToastUtils.show("请上传身份证正面");
            return false;
        }
        if (TextUtils.isEmpty(imagePaths[1])) {
            ToastUtils.show("请上传身份证反面");
            return false;
        }

        return true;
    }


    /**
     * 处理照相机结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, other request codes and a null intent are all ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA && data != null) {
            String contentType = data.getStringExtra("contentType");
            String filePath = cameraOutputPath;
            // A missing or unknown contentType leaves the photo unrecognized, with no message.
            if (!TextUtils.isEmpty(contentType)) {
                // 判断是正面还是反面再识别
                if ("IDCardFront".equals(contentType)) {
                    recognizeCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recognizeCard("back", filePath);
                }
            }
        }
    }

    /**
     * Runs after recognition passed: checks the file, compresses it, uploads the compressed file,
     * and updates state on the UI thread with the returned URL. index 0 is the front, 1 the back.
     */
    private void processCardImage(final IDCardResult result, File file, int index) {

        // A missing file ends here, hiding the spinner that recognizeCard showed.
        if (!FileUtils.exists(file)) {
            hideLoading();
            ToastUtils.show("图片识别失败");
            return;
        }

        ImageCompressor.compress(this, file, new ImageCompressor.CompressCallback() {
            @Override
            public void onCompressed(Bitmap bitmap, File file) {
                FileUploader.upload(file, new FileUploader.UploadCallback() {
                    @Override
                    public void onUploaded(final String url) {
                        // Views and imagePaths are only changed on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                if (!TextUtils.isEmpty(url)) {
                                    // Only the front fills the form: it shows the result area and
                                    // writes the recognized number and name into the fields.
                                    if (index == 0) {
                                        ViewUtils2.setViewVisible(resultLl, true);
                                        saveCardCode(result.getIdNumber().toString());
                                        realName = result.getName().toString();
                                        ViewUtils2.setTextOrEmpty(nameEt, result.getName().toString());
                                    }
                                    // 保存传到服务器的路径
                                    imagePaths[index] = url;
                                    // 展示到界面上
                                    ViewUtils3.loadImageUrl(cardImageViews[index], url);
                                    // Restyle now that a new URL is stored, since no text listener
                                    // fires for an image change.
                                    updateNextButton();
                                } else {
                                    // An empty URL leaves imagePaths[index] unchanged, so the
                                    // previous image for that side, if any, still counts.
                                    ToastUtils.show("图像上传失败");
                                }
                            }
                        });
                    }
                });
            }
        });

    }

    /**
     * Writes the recognized number into its field and into cardCode, and logs it.
     */
    private void saveCardCode(String code) {
        ViewUtils3.logDebug("cardCode", code);
        ViewUtils2.setTextOrEmpty(cardNumEt, code);
        cardCode = code;
    }

    /**
     * Each launch makes a new image file and sends its path plus the side as contentType;
     * CameraActivity returns contentType, which onActivityResult uses to choose the side.
     */
    private void launchCamera(boolean frontCard) {
        ViewUtils3.logDebug("TakePhotoIdCard", "" + frontCard);
        frontSide = frontCard;
        cameraLaunched = true;
        Intent intent = new Intent(context, CameraActivity.class);
        File file = FileUtils.createImageFile(context);
        cameraOutputPath = file.getAbsolutePath();
        intent.putExtra("outputFilePath", cameraOutputPath);
        intent.putExtra("contentType", frontCard ? "IDCardFront" : "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }


    /**
     * 识别身份证
     * @param idCardSide front 身份证正面，back 身份证反面
     * @param filePath   图片路径
     */
    private void recognizeCard(final String idCardSide, String filePath) {
        // Any side string other than "front" is treated as the back.
        final boolean isFront = TextUtils.equals(idCardSide, "front");

        IDCardParams param = new IDCardParams();
        final File imageFile = new File(filePath);
        param.setImageFile(imageFile);

        // 设置身份证正反面
        param.setIdCardSide(idCardSide);

        // 设置方向检测
        param.setDetectDirection(true);

        // 设置图像压缩质量
        param.setImageQuality(60);

        // These early exits happen before showLoading, so no spinner is left showing.
        if (!FileUtils.exists(imageFile)) {
            ToastUtils.show("文件不存在");
            return;
        }
        // cardNumEt is null once the bindings are cleared by unbind, so recognition is skipped for
        // an unbound screen.
        if (cardNumEt == null) {
            return;
        }

        // From here every path hides the spinner: failures here or in validateCardResult, and
        // success in processCardImage after the upload.
        showLoading();
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A non-null result is validated on the UI thread; a null one hides the spinner
                // and shows a toast.
                if (result != null) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            validateCardResult(result, imageFile, isFront);

                            logOcrResult(result.toString());
                        }
                    });

                } else {
                    hideLoading();
                    runOnUiThread(() -> ToastUtils.show("识别失败"));
                }
            }

            @Override
            public void onError(OCRError error) {
                // SDK errors get the same toast as a null result, and the message is logged.
                hideLoading();
                runOnUiThread(() -> ToastUtils.show("识别失败"));
                logOcrResult(error.getMessage());
            }
        });
    }

    /**
     * Maps the side to the array index used by processCardImage: front 0, back 1.
     */
    private void handleCardResult(IDCardResult result, File file, boolean frontSide) {
        processCardImage(result, file, frontSide ? 0 : 1);
    }

    /**
     * The front needs a non-empty ID number and name. The back needs an expiry date of exactly 8
     * characters, or 长期 (valid for life). Any failure hides the spinner and asks for a
     * re-upload. The formatted date is only checked here, never stored.
     */
    private void validateCardResult(IDCardResult result, File file, boolean frontSide) {
        if (frontSide) {
            if (result.getIdNumber() == null ||
                    TextUtils.isEmpty(result.getIdNumber().getWords())) {
                hideLoading();
                showRecognizeFailed();
                return;
            }
            if (result.getName() == null ||
                    TextUtils.isEmpty(result.getName().getWords())) {
                hideLoading();
                showRecognizeFailed();
                return;
            }
            handleCardResult(result, file, frontSide);
        } else {
            if (result.getExpiryDate() == null ||
                    TextUtils.isEmpty(result.getExpiryDate().getWords())) {
                hideLoading();
                showRecognizeFailed();
                return;
            }
            // The formatted value is only used as a validity test, for example "20301231" gives
            // "2030-12-31" and passes.
            String expiryDate = formatExpiryDate(result.getExpiryDate().getWords());
            if (TextUtils.isEmpty(expiryDate) && !"长期".equals(result.getExpiryDate().getWords())) {
                hideLoading();
                showRecognizeFailed();
                return;
            }
            handleCardResult(result, file, frontSide);
        }
    }

    private void showRecognizeFailed() {
        ToastUtils.show("识别失败，请重新上传");
    }

    /**
     * Splits exactly 8 characters as 4-2-2 joined by dashes; any other length gives "", for
     * example the 7-character "2030123". The characters themselves are not checked.
     */
    private String formatExpiryDate(String dateString) {
        if (TextUtils.isEmpty(dateString) || dateString.length() != 8) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(dateString.substring(0, 4));
        sb.append("-");
        sb.append(dateString.substring(4, 6));
        sb.append("-");
        sb.append(dateString.substring(6, 8));
        return sb.toString();
    }

    /**
     * Sends OCR results and error messages to the debug log under one tag.
     */
    private void logOcrResult(String result) {
        ViewUtils3.logDebug("ocr_result", result);
    }

    /**
     * 以AK/SK方式初始化OCR
     */
    private void initOcr() {
        // On success the token goes to CameraNativeHelper.init; failures in either step are only
        // logged, so recognition is later tried without a working token.
        OCR.getInstance(activity.getApplication()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                accessToken = result.getAccessToken();

                // With an empty token the SDK license is used instead.
                if (TextUtils.isEmpty(accessToken)) {
                    accessToken = OCR.getInstance(activity.getApplication()).getLicense();
                }
                accessToken = ClickUtils.nullToEmpty(accessToken);


                CameraNativeHelper.init(activity.getApplication(), accessToken,
                        new CameraNativeHelper.CameraNativeInitCallback() {
                            @Override
                            public void onError(int errorCode, Throwable e) {
                                String msg;
                                // Error codes 10, 11 and 12 map to fixed messages; any other code
                                // is logged as its number.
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
                ViewUtils3.logDebug("OCRError", error.toString());
            }
        }, getApplicationContext(), AppConstants.appKey, AppConstants.appSecret);
    }

    @Override
    protected void onDestroy() {
        // The camera helper is released before the base class teardown runs.
        CameraNativeHelper.release();
        super.onDestroy();
    }
}
