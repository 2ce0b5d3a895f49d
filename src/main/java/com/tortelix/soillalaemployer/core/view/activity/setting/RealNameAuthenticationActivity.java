/*
 * Runs the personal real-name verification screen. The user photographs the front and back of an
 * ID card, each photo is read by the OCR SDK, checked, and then used to fill the name and
 * card-number fields. Capture flows through startCardCapture, onActivityResult, recognizeCard,
 * validateCardResult and applyCardResult. Submission flows through onViewClicked and
 * compressAndUpload, one call per side, and reaches submitAuth once both upload URLs exist; the
 * view-model result then opens a dialog in dataObserver. Each per-side array uses index 0 for the
 * front and index 1 for the back.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.FileUploader;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.widget.pop.BindDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.ImageCompressor;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;

public class RealNameAuthenticationActivity extends AbsLifecycleActivity<PersonInforViewModel> {

    @BindView(R.id.reload_card_z)
    TextView reloadCardZ;
    @BindView(R.id.card_z_iv)
    ImageView cardZIv;
    @BindView(R.id.card_z_ll)
    RelativeLayout cardZLl;
    @BindView(R.id.modifies_z_ll)
    RelativeLayout modifiesZLl;
    @BindView(R.id.reload_icon_idcard_f)
    TextView reloadIconIdcardF;
    @BindView(R.id.icon_idcard_f_iv)
    ImageView iconIdcardFIv;
    @BindView(R.id.icon_idcard_f_ll)
    RelativeLayout iconIdcardFLl;
    @BindView(R.id.modifies_f_ll)
    RelativeLayout modifiesFLl;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.card_num_et)
    EditText cardNumEt;
    @BindView(R.id.next_step_tv)
    TextView nextStepTv;
    @BindView(R.id.result_ll)
    LinearLayout resultLl;
    /**
     * Ordered front then back, because applyCardResult loads each photo into
     * cardImageViews[imageType].
     */
    private ImageView[] cardImageViews;
    private RelativeLayout[] modifyLayouts;
    /**
     * Holds the upload URL for each side, with null meaning not uploaded. Both entries are cleared
     * on every resume and on any upload failure. submitAuth runs only after both entries are
     * non-null.
     */
    private String[] cardImagePaths;            // 身份证文件远程路径
    /**
     * Holds the local photo for each side that passed the OCR checks. Both must be set before
     * updateNextButton styles the button as active, and every entry is uploaded on next step.
     */
    private File[] cardImageFiles;        //身份证 底图
    /**
     * Set by startCardCapture and passed to the camera screen; onActivityResult reads the photo
     * from this path, not from the returned intent.
     */
    private String outputFilePath;
    private boolean cameraStarted;
    private int pendingType = -1;
    private boolean frontSide = true;
    private String cardCode = "";
    private String realName;
    private static final int REQUEST_CODE_ID_CARD = 102;
    /**
     * Written by initOcr's token callback, which falls back to the SDK license and turns null into
     * an empty string.
     */
    String accessToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_id_name_auth;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("个人实名认证");
        EditTextUtils.limitNameInput(nameEt);
        EditTextUtils.limitIdCardInput(cardNumEt);
        resultLl.setVisibility(View.GONE);
        // Both arrays are built in front-then-back order to match the 0/1 index rule used
        // everywhere else.
        cardImageViews = new ImageView[]{cardZIv, iconIdcardFIv};
        modifyLayouts = new RelativeLayout[]{modifiesZLl, modifiesFLl};
        cardImagePaths = new String[2];
        cardImageFiles = new File[2];
        // The callbacks store only the text lengths; updateNextButton compares these counters, not
        // the field contents.
        EditTextUtils.addTextCallback(nameEt, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                nameLength = s.length();
                updateNextButton();
            }
        });
        EditTextUtils.addTextCallback(cardNumEt, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                cardNumLength = s.length();
                updateNextButton();
            }
        });
        // The title-bar back arrow and the system back key both go through handleBackExit, so they
        // ask the same question.
        setTitleLeftListener(v -> {
            handleBackExit();
        });
    }

    @Override
    public void onBackPressed() {
        handleBackExit();
    }

    /**
     * True when either side has an upload URL or either text field has text; a captured photo that
     * has not been uploaded does not count by itself.
     */
    private boolean hasUnsavedInput() {
        return cardImagePaths[0] != null || cardImagePaths[1] != null
                || !TextUtils.isEmpty(nameEt.getText().toString())
                || !TextUtils.isEmpty(cardNumEt.getText().toString());
    }

    private void handleBackExit() {
        // With unsaved input, a hint dialog is built: confirm finishes the screen and cancel does
        // nothing. With no input, the screen closes right away.
        if (hasUnsavedInput()) {
            //用户输入了一些数据，没有提交
            CommonHintDialog dialog = new CommonHintDialog(this);
            dialog.setContent("是否确定退出，退出后系统不会保留信息");
            dialog.setConfirmText("退出");
            dialog.setCancelText("继续");
            dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    finish();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            finish();
        }
    }

    /**
     * Both counters start at 0, so the button starts out inactive until the text callbacks report
     * lengths.
     */
    int nameLength = 0, cardNumLength = 0;

    private void updateNextButton() {
        // Example: a name of length 2, an 18-character card number and both sides captured give
        // the active style. A 15-character number, a 1-character name or one missing photo gives
        // the inactive style.
        if (nameLength < 2 || cardNumLength < 16 || cardImageFiles[0] == null || cardImageFiles[1] == null) {
            ViewUtils3.setButtonStyleCircle(nextStepTv, false);
        } else {
            ViewUtils3.setButtonStyleCircle(nextStepTv, true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The OCR token and the camera helper are set up on every resume, which includes each
        // return from the camera screen.
        initOcr();
        // Clearing the URLs here means the next submission uploads both photos again rather than
        // reusing URLs from an earlier attempt.
        cardImagePaths[0] = null;
        cardImagePaths[1] = null;
        // Registers length callbacks again on resume, with the same effect as those set in
        // initView.
        EditTextUtils.addTextCallback(nameEt, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                nameLength = s.length();
                updateNextButton();
            }
        });
        EditTextUtils.addTextCallback(cardNumEt, new ValueCallback<String>() {
            @Override
            public void accept(String s) {
                cardNumLength = s.length();
                updateNextButton();
            }
        });
    }

    @OnClick({R.id.card_z_ll, R.id.reload_card_z, R.id.icon_idcard_f_ll, R.id.reload_icon_idcard_f, R.id.next_step_tv})
    public void onViewClicked(View view) {
        // Clicks that ClickUtils reports as too quick are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            // The empty card area and the reload label both start a capture of the same side.
            case R.id.card_z_ll:
            case R.id.reload_card_z:
                startCardCapture(true);
                break;
            case R.id.icon_idcard_f_ll:
            case R.id.reload_icon_idcard_f:
                startCardCapture(false);
                break;
            case R.id.next_step_tv:
                // Name and card number are read through EditTextUtils. An empty result stops here
                // with no upload and no message from this method.
                realName = EditTextUtils.getInputName(nameEt);
                if (TextUtils.isEmpty(realName)) {
                    return;
                }
                cardCode = EditTextUtils.getInputIdCard(cardNumEt);
                if (TextUtils.isEmpty(cardCode)) {
                    return;
                }
                // The loading state is shown once, and both uploads start together. Whichever
                // upload completes while the other URL is already set triggers submission.
                showLoading();
                for (File file : cardImageFiles
                        ) {
                    compressAndUpload(file);
                }
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }
        // An event with code 102 closes this screen.
        if (event.getCode() == 102) {
            finish();
        }
    }

    private boolean checkCardImages() {
        if (TextUtils.isEmpty(cardImagePaths[0])) {
            ToastUtils.showShortToast("请上传身份证正面");
            return false;
        }

        if (TextUtils.isEmpty(cardImagePaths[1])) {
            ToastUtils.showShortToast("请上传身份证反面");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed camera result is ignored, and no OCR runs.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_ID_CARD) {
            if (data == null) {
                return;
            }

            // The side comes from the returned contentType extra; any value other than IDCardFront
            // or IDCardBack is ignored.
            String contentType = data.getStringExtra("contentType");
            // The photo is read from the path that startCardCapture stored before it launched the
            // camera.
            String filePath = outputFilePath;

            if (!TextUtils.isEmpty(contentType)) {
                if ("IDCardFront".equals(contentType)) {
                    recognizeCard("front", filePath);
                } else if ("IDCardBack".equals(contentType)) {
                    recognizeCard("back", filePath);
                }
            }
        }
    }

    /**
     * Absolute path of the accepted back photo, or empty until one is accepted. The front branch
     * of applyCardResult checks it before showing the result layout.
     */
    private String backImagePath = "";

    /**
     * Takes the checked OCR result for imageType 0 (front) or 1 (back). If the file is missing, it
     * hides loading and shows a toast. If the result is null, it returns silently.
     */
    private void applyCardResult(IDCardResult result, final File file, int imageType) {
        if (FileUtils.isFileExists(file)) {
            if (result == null) {
                return;
            }

            if (imageType == 0) {
                //正面
                if(!TextUtils.isEmpty(backImagePath)){
                    ViewUtils2.setViewVisible(resultLl, true);
                }
                // The OCR card number and name overwrite whatever the user typed in both fields.
                saveCardCode(result.getIdNumber().toString());
                realName = result.getName().toString();
                ViewUtils2.setTextOrEmpty(nameEt, result.getName().toString());
                cardImageFiles[0] = file;
                // Clearing the URL makes sure the new photo is uploaded in place of any earlier
                // one.
                cardImagePaths[0] = null;
                reloadCardZ.setVisibility(View.VISIBLE);
            } else {
                if(!TextUtils.isEmpty(nameEt.getText().toString()) && !TextUtils.isEmpty(cardNumEt.getText().toString())){
                    ViewUtils2.setViewVisible(resultLl, true);
                }
                cardImageFiles[1] = file;
                backImagePath = cardImageFiles[1].getAbsolutePath();
                cardImagePaths[1] = null;
                reloadIconIdcardF.setVisibility(View.VISIBLE);
            }
            // imageType picks the preview view, so 0 shows the front image and 1 the back image;
            // the button state is then re-evaluated.
            ViewUtils3.loadImageFile(cardImageViews[imageType], file);
            updateNextButton();
        } else {
            hideLoading();
            ToastUtils.showShortToast("图片识别失败");
        }
    }


    /**
     * Builds the request from realName, cardCode and both upload URLs and passes it, with
     * AppSession's cached value, to the view model. The reply arrives through getDeleteResult in
     * dataObserver.
     */
    private void submitAuth() {
        showLoading();
        final HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("realName", realName);
        paramsMap.put("cardCode", cardCode);
        paramsMap.put("cardImgFront", cardImagePaths[0]);
        paramsMap.put("cardImgBack", cardImagePaths[1]);
        viewModel.removeRecord(AppSession.getCachedValue(), paramsMap);

    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getDeleteResult().observe(this, new Observer<BaseBean>() {

            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // Every value emitted here is treated as a finished submission; no field of the
                // BaseBean is checked.
                hideLoading();

                BindDialog bindDialog = new BindDialog(context, 0);
                bindDialog.setTitleText("个人认证中…");
                bindDialog.showContentWithIcon("资料已提交审核，我们将在1-2个工作日内核对您的信息，请您耐心等待~", R.mipmap.person_identify_select);
                // Both buttons open the home screen. They differ only in the event code posted
                // first: 1106 for confirm and 1053 for cancel.
                bindDialog.setOnClick(new BindDialog.BindListener() {
                    @Override
                    public void onConfirm() {
                        EventMessage eventMessage = new EventMessage(1106);
                        EventBus.getDefault().post(eventMessage);
                        Intent intent = new Intent(context, HomePageActivity.class);
                        context.startActivity(intent);
                    }

                    @Override
                    public void onCancel() {
                        EventMessage eventMessage = new EventMessage(1053);
                        EventBus.getDefault().post(eventMessage);
                        Intent intent = new Intent(context, HomePageActivity.class);
                        context.startActivity(intent);
                    }
                });
            }
        });
    }


    /**
     * 压缩 上传
     */
    private void compressAndUpload(File filePath) {
        // Logs the size in KB using integer division, so 250000 bytes logs as 244. The try block
        // stops a logging error from blocking the upload.
        try {

            Log.e("devtag", "before compressSuccess file size is " + filePath.length() / 1024);
        } catch (Exception e) {
        }
        // The compressed file is uploaded, not the original; the original is still used to work
        // out which side this is.
        ImageCompressor.compress(this, filePath, new ImageCompressor.CompressCallback() {

            @Override
            public void onCompressed(Bitmap bitmap, File file) {
                try {
                    Log.e("devtag", "compressSuccess file size is " + file.length() / 1024);
                } catch (Exception e) {
                }


                FileUploader.upload(file, new FileUploader.UploadCallback() {
                    @Override
                    public void onUploaded(final String url) {
                        // Switches to the UI thread before it touches the shared URL array and the
                        // loading state.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!TextUtils.isEmpty(url)) {
                                    // The side is found by comparing object identity with
                                    // cardImageFiles[0]; any other file is treated as the back.
                                    if (filePath == cardImageFiles[0]) {
                                        cardImagePaths[0] = url;
                                    } else {
                                        cardImagePaths[1] = url;
                                    }

                                    // The first upload to finish only stores its URL, and the
                                    // second one sees both set, hides loading and submits.
                                    if (cardImagePaths[0] != null && cardImagePaths[1] != null) {
                                        hideLoading();
                                        submitAuth();
                                    }
                                } else {
                                    // A failed upload clears both URLs, so a later success for the
                                    // other side cannot submit alone; the next click uploads both
                                    // again.
                                    cardImagePaths[0] = null;
                                    cardImagePaths[1] = null;
                                    ToastUtils.showShortToast("图像上传失败");
                                    hideLoading();
                                }
                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Keeps the cardCode field and the card-number text in step.
     */
    private void saveCardCode(String cardcode) {
        ViewUtils3.logDebug("cardCode", cardcode);
        ViewUtils2.setTextOrEmpty(cardNumEt, cardcode);
        cardCode = cardcode;
    }


    /**
     * Records which side is being captured and asks the camera screen for the matching content
     * type, using a fresh output path each time.
     */
    private void startCardCapture(boolean front) {
        ViewUtils3.logDebug("TakePhotoIdCard", "" + front);
        frontSide = front;
        cameraStarted = true;
        Intent intent = new Intent(context, CameraActivity.class);
        outputFilePath = FileUtils.getCameraOutputFile(context).getAbsolutePath();
        intent.putExtra("outputFilePath", outputFilePath);
        intent.putExtra("contentType", front ? "IDCardFront" : "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_ID_CARD);
    }

    private void recognizeCard(String idCardSide, final String filePath) {
        // Only the exact string "front" counts as the front side; every other value is handled as
        // the back.
        final boolean isFront = TextUtils.equals(idCardSide, "front");
        IDCardParams param = new IDCardParams();
        final File file = new File(filePath);
        param.setImageFile(new File(filePath));
        param.setIdCardSide(idCardSide);
        // The OCR request asks for direction detection and an image quality of 60.
        param.setDetectDirection(true);
        param.setImageQuality(60);
        // Checked after the params are built and before loading is shown, so a missing file
        // produces only a toast.
        if (!FileUtils.isFileExists(file)) {
            ToastUtils.showShortToast("文件不存在");
            return;
        }
        // Stops without OCR if the view fields are not bound.
        if(cardNumEt == null){
            return;
        }

        showLoading();

        try {
            // A non-null result is checked on the UI thread. A null result or an OCR error hides
            // loading and shows a toast on the UI thread instead.
            OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    if (result != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                validateCardResult(result, file, isFront);
                                saveOcrLog(result.toString());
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
                    saveOcrLog(error.getMessage());
                }
            });

        } catch (Exception e) {
            // Covers an exception thrown by the recognize call itself, not by its callbacks.
            hideLoading();
            ToastUtils.showShortToast("识别失败");
        }
    }

    /**
     * 完成了身份证识别之后才跳转的
     */
    private void forwardCardResult(IDCardResult result, File file, boolean isFront) {
        // Converts the boolean side into applyCardResult's index: true becomes 0 and false becomes
        // 1.
        applyCardResult(result, file, isFront ? 0 : 1);
    }

    /**
     * 验证身份证识别结果
     *
     * @param isFront 正面校验身份证号码和姓名，反面校验有效期；需要识别的字段为空或不存在时终止识别
     */
    private void validateCardResult(IDCardResult result, File file, boolean isFront) {
        //1）识别的字段完整性。识别出的身份证号码、姓名字段不能为空。
        //如果 isfront 校验身份证号码 和 名字
        //如果 is 不是front 反面 校验出过期时间
        if (isFront) {
            // The front needs non-empty words for both the id number and the name; if either is
            // missing, loading is hidden, a toast is shown and nothing is stored.
            if (result.getIdNumber() == null || TextUtils.isEmpty(result.getIdNumber().getWords())) {
                hideLoading();
                showRecognizeError();
                return;
            }
            if (result.getName() == null || TextUtils.isEmpty(result.getName().getWords())) {
                hideLoading();
                showRecognizeError();
                return;
            }
            //没问题走下一步
            hideLoading();
            forwardCardResult(result, file, isFront);
        } else {
            // The back side needs an expiry date in the 8-character form that formatExpiryDate
            // accepts, or 长期 (valid for life). Anything else is rejected.
            if (result.getExpiryDate() == null || TextUtils.isEmpty(result.getExpiryDate().getWords())) {
                hideLoading();
                showRecognizeError();
                return;
            }
            // Example: the 8-character words abcdefgh pass, because formatExpiryDate returns a
            // non-empty string. A 7-character value fails unless it equals 长期.
            if (TextUtils.isEmpty(formatExpiryDate(result.getExpiryDate().getWords()))
                    && !"长期".equals(result.getExpiryDate().getWords())) {
                hideLoading();
                showRecognizeError();
            } else {
                hideLoading();
                forwardCardResult(result, file, isFront);
            }
        }
    }

    /**
     * 识别失败的解析
     */
    private void showRecognizeError() {
        ToastUtils.showShortToast("识别失败，请重新上传");
    }

    /**
     * 格式化身份证过期时间,输入格式为yyyyMMdd,输出yyyy-MM-dd,格式不符时返回空串
     */
    private String formatExpiryDate(String time) {
        // Example: abcdefgh becomes abcd-ef-gh, while null, empty or any length other than 8
        // returns an empty string.
        if (TextUtils.isEmpty(time) || time.length() != 8) {
            return "";
        }
        return time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8);
    }

    private void saveOcrLog(String ocrResult) {
        ViewUtils3.logDebug("ocr_result", ocrResult);
    }


    /**
     * Requests an OCR access token with the app key and secret, then starts the native camera
     * helper with that token. A token failure is only logged, and the helper is not started in
     * that case.
     */
    private void initOcr() {
        //使用授权的ak和sk生成accesstoken
        OCR.getInstance(activity.getApplication()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
                                                                        @Override
                                                                        public void onResult(AccessToken accessToken) {
                                                                            // An empty token is replaced by the SDK license, and
                                                                            // nullToEmpty makes sure a non-null string reaches
                                                                            // CameraNativeHelper.init.
                                                                            RealNameAuthenticationActivity.this.accessToken = accessToken.getAccessToken();
                                                                            ViewUtils3.logDebug("accessToken", TextUtils.isEmpty(RealNameAuthenticationActivity.this.accessToken) ? "empty" : "received");
                                                                            if (TextUtils.isEmpty(RealNameAuthenticationActivity.this.accessToken)) {
                                                                                RealNameAuthenticationActivity.this.accessToken = OCR.getInstance(activity.getApplication()).getLicense();
                                                                            }
                                                                            RealNameAuthenticationActivity.this.accessToken = ClickUtils.nullToEmpty(RealNameAuthenticationActivity.this.accessToken);
                                                                            CameraNativeHelper.init(activity.getApplication(), RealNameAuthenticationActivity.this.accessToken, new CameraNativeHelper.CameraNativeInitCallback() {
                                                                                @Override
                                                                                public void onError(int i, Throwable throwable) {
                                                                                    String errorMsg;
                                                                                    // Codes 10, 11 and 12 get fixed messages, and any
                                                                                    // other code is logged as its number. The error is
                                                                                    // only logged, because the posted UI runnable is
                                                                                    // empty.
                                                                                    switch (i) {
                                                                                        case 10:
                                                                                            errorMsg = "加载so失败，请确保apk中存在ui部分的so";
                                                                                            break;
                                                                                        case 11:
                                                                                            errorMsg = "授权本地质量控制token获取失败";
                                                                                            break;
                                                                                        case 12:
                                                                                            errorMsg = "本地质量控制";
                                                                                            break;
                                                                                        default:
                                                                                            errorMsg = String.valueOf(i);
                                                                                    }
                                                                                    try {
                                                                                        runOnUiThread(new Runnable() {
                                                                                            @Override
                                                                                            public void run() {
                                                                                            }
                                                                                        });
                                                                                        ViewUtils3.logDebug("infoTextView", "本地质量控制初始化错误，错误原因： " + errorMsg);
                                                                                    } catch (Exception e) {
                                                                                        ViewUtils3.logDebug("infoTextView", e.toString());
                                                                                    }
                                                                                }
                                                                            });
                                                                        }

                                                                        @Override
                                                                        public void onError(OCRError ocrError) {
                                                                            ViewUtils3.logDebug("OCRError", ocrError.toString());
                                                                        }
                                                                    }
                , getApplicationContext(), AppConstants.appKey, AppConstants.appSecret);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // The camera helper is released before the base class tears the activity down.
        CameraNativeHelper.release();
        super.onDestroy();
    }
}
