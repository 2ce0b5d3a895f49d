/*
 * Runs a screen where a company submits its real-name verification: the legal person's ID card
 * front and back are captured through the OCR camera, and a business licence and an
 * account-opening permit photo are picked through a photo popup. Each ID side and the licence are
 * read by OCR to fill text fields, and every photo is compressed and uploaded, with the returned
 * URL kept in a fixed slot. Submission checks the text fields and chosen city in a fixed order,
 * builds a parameter map of field values and uploaded URLs, and hands it to the view model. The
 * view model's result LiveData opens a dialog that posts an event and opens the home page. The OCR
 * token is set up on every resume, and the native camera helper is released on destroy.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.Business;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.view.activity.home.CityActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.util.JsonUtil;
import com.tortelix.soillalaemployer.util.FileUploader;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.filter.TaxpayerCodeFilter;
import com.tortelix.soillalaemployer.widget.filter.IdCardNumberFilter;
import com.tortelix.soillalaemployer.widget.filter.BusinessTextFilter;
import com.tortelix.soillalaemployer.widget.filter.PersonNameFilter;
import com.tortelix.soillalaemployer.widget.filter.TaxationOrganFilter;
import com.tortelix.soillalaemployer.widget.pop.BindDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.ImageCompressor;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * @Description: 企业实名认证页面
 */
public class CompanyAuthenticaActivity extends AbsLifecycleActivity<PersonInforViewModel> {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.front)
    ImageView front;
    @BindView(R.id.reload_back)
    TextView reloadBack;
    @BindView(R.id.back_hint)
    TextView backHint;
    @BindView(R.id.reload_front)
    TextView reloadFront;
    @BindView(R.id.front_hint)
    TextView frontHint;
    @BindView(R.id.license)
    ImageView license;
    @BindView(R.id.reload_license)
    TextView reloadLicense;
    @BindView(R.id.license_hint)
    TextView licenseHint;
    @BindView(R.id.open_account)
    ImageView openAccount;
    @BindView(R.id.reload_open_account)
    TextView reloadOpenAccount;
    @BindView(R.id.open_account_license_hint)
    TextView openAccountLicenseHint;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.ll_company_authenica_idcard)
    LinearLayout resultLlIdcard;
    @BindView(R.id.name_et)
    EditText etIdName;
    @BindView(R.id.card_num_et)
    EditText etIdCardNum;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.ll_business_license)
    LinearLayout llBusinessLicense;
    @BindView(R.id.et_taxpayer_identification_number)
    EditText etTaxpayerIdentifiNum;
    @BindView(R.id.et_taxation_organ)
    EditText etTaxationOrgan;
    @BindView(R.id.ll_open_banck)
    LinearLayout llOpenBank;
    @BindView(R.id.et_open_banck)
    EditText etOpenBank;
    @BindView(R.id.et_bank_num)
    EditText etOpenBankNum;
    @BindView(R.id.tv_open_bank_city)
    AppCompatTextView tvOpenBankCity;
    /**
     * Slots by index: 0 ID front, 1 ID back, 2 business licence, 3 account-opening permit.
     * refreshSubmitButton reads all four, and a slot is filled only after its photo is accepted
     * (for ID sides, after OCR passes).
     */
    private File[] photoFiles; // 存放四张图片：身份证正面、身份证反面、营业执照、开户许可证
    /**
     * The slot order differs from photoFiles: 0 licence, 1 permit, 2 ID front, 3 ID back. These
     * match the index passed to compressAndUpload, so photoFiles[2] and uploadedUrls[0] both refer
     * to the licence.
     */
    private String[] uploadedUrls; // 存放上传后的图片链接：营业执照、开户许可证、身份证正面、身份证反面
    // REQUEST_CODE_CAMERA 识别身份证正反面照片的OCR请求识别码
    private static final int REQUEST_CODE_CAMERA = 102;
    private String frontPhotoPath, backFilePath, licensePhotoPath, openAccountPhotoPath;
    /**
     * Set once the back side passes OCR. applyIdCardResult for the front side checks it to decide
     * whether both sides are done and the ID result block can be shown.
     */
    private String idCardBackPath; // 身份证反面照片路径
    /**
     * The camera result carries only the content type, not the image path. This field links
     * launchCamera to onActivityResult, and each launch overwrites it, so only the latest capture
     * is tracked.
     */
    private String outputFilePath; // 生成图片保存的路径
    private String cardName;
    private String cardNumber;
    private boolean isFrontSide = true;// 正面还是反面照片

    /**
     * Holds the chosen city id as text, taken from event 105. A city with id 0 still gives "0"
     * here, which is non-empty and passes the submit check, although a toast is shown.
     */
    private String areaCode;//开户城市
    /**
     * Tells applyLicenseOrAccountPhoto which slot the next popup image fills. It is set in
     * onViewClicked before the popup opens, because onImageSelected gets no other hint of which
     * button was tapped.
     */
    private boolean isLicenseSelected = false;
    private boolean isSubmitting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_company_authinca;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        String titleStr = "企业实名认证";
        // Both arrays are created here, so initView must run before any click, back press or
        // callback that indexes them (hasInputContent reads uploadedUrls).
        photoFiles = new File[4];
        uploadedUrls = new String[4];
        setTitleText(titleStr);

        // 公司名称输入限制
        InputFilter[] companyNameFilters = new InputFilter[]{
                new BusinessTextFilter(),
                new InputFilter.LengthFilter(40) // 添加长度限制
        };
        // InputFilters run in array order, so the character filter cleans the input first and the
        // length cap then cuts the result to 40 characters.
        etCompanyName.setFilters(companyNameFilters);

        // 社会信用代码输入限制
        InputFilter[] creditCodeFilters = new InputFilter[]{
                new TaxpayerCodeFilter(),
                new InputFilter.LengthFilter(20) // 添加长度限制
        };
        // The credit-code field takes the same two-step filtering with a 20-character cap. OCR
        // text put in by saveBusinessLicenseInfo through setText also passes these filters.
        etTaxpayerIdentifiNum.setFilters(creditCodeFilters);

        // 所属税务机关
        InputFilter[] taxNumberFilters = new InputFilter[]{
                new TaxationOrganFilter(),
                new InputFilter.LengthFilter(40) // 添加长度限制
        };
        etTaxationOrgan.setFilters(taxNumberFilters);

        //开户行
        InputFilter[] bankNameFilters = new InputFilter[]{
                new BusinessTextFilter(),
                new InputFilter.LengthFilter(40) // 添加长度限制
        };
        etOpenBank.setFilters(bankNameFilters);
        // 姓名输入限制
        InputFilter[] nameFilters = new InputFilter[]{
                new PersonNameFilter(),
                new InputFilter.LengthFilter(15) // 添加长度限制
        };
        etIdName.setFilters(nameFilters);

        // 身份证号输入限制
        InputFilter[] idCardFilters = new InputFilter[]{
                new IdCardNumberFilter(),
                new InputFilter.LengthFilter(18) // 添加长度限制
        };
        // 18 characters is the length of a full resident ID number. The OCR text set in
        // applyIdCardResult is also cut by this cap.
        etIdCardNum.setFilters(idCardFilters);

        // 返回按钮点击事件
        setTitleLeftListener(view -> confirmExit());
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) {
            return;
        }

        // Event 102 closes the screen. Event 105 carries the city picked in CityActivity under the
        // "city" key of its data map, and its name and id fill the city field and areaCode.
        switch (event.getCode()) {
            case 102:
                finish();
                break;
            case 105:
                GetOpenedCityListBean.DataBean.OpenedCityListBean bean = (GetOpenedCityListBean.DataBean.OpenedCityListBean) event.getData().get("city");
                tvOpenBankCity.setText( bean.getCityName().substring(0, bean.getCityName().length()));
                // The numeric id is turned to text by concatenation. For example, id 310100
                // becomes "310100", and id 0 becomes "0" and also triggers the toast below.
                areaCode = bean.getCityId() + "";
                if(bean.getCityId() == 0){
                    ToastUtils.show("当前城市暂未开放");
                }
                break;
        }
    }

    /**
     * 系统返回键监听
     */
    @Override
    public void onBackPressed() {
        // super is not called, so the screen closes only through finish() inside confirmExit.
        confirmExit();
    }

    /**
     * 检查是否有未提交的输入内容
     */
    private boolean hasInputContent() {
        // 检查图片是否已上传
        if (uploadedUrls[0] != null || uploadedUrls[1] != null ||
                uploadedUrls[2] != null || uploadedUrls[3] != null) {
            // Images count as entered only once their upload returned a URL. A photo that is in
            // photoFiles but whose upload failed does not count here.
            return true;
        }

        // 检查文本框是否有输入内容
        if (!TextUtils.isEmpty(etCompanyName.getText().toString()) ||
                !TextUtils.isEmpty(etTaxpayerIdentifiNum.getText().toString()) ||
                !TextUtils.isEmpty(etTaxationOrgan.getText().toString()) ||
                !TextUtils.isEmpty(etOpenBank.getText().toString()) ||
                !TextUtils.isEmpty(etOpenBankNum.getText().toString()) ||
                !TextUtils.isEmpty(etIdName.getText().toString()) ||
                !TextUtils.isEmpty(etIdCardNum.getText().toString())) {
            // Any one of the seven text fields holding text is enough to ask before leaving. Text
            // that is only spaces counts, because these values are not trimmed.
            return true;
        }

        // Nothing uploaded and every field empty: leave without asking.
        return false;
    }

    /**
     * 确认退出页面
     */
    private void confirmExit() {
        // With unsaved input, the exit dialog's confirm button calls finish() and its cancel
        // button keeps the screen open. With no input, the screen closes at once.
        if (hasInputContent()) {
            // 显示确认对话框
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
                public void onCancel() {}
            });
        } else {
            finish();
        }
    }

    @OnClick({R.id.back, R.id.front, R.id.license, R.id.open_account, R.id.submit_tv,
            R.id.reload_back, R.id.reload_front, R.id.reload_license, R.id.reload_open_account,
            R.id.ll_open_bank_city, R.id.tv_open_bank_city})
    public void onViewClicked(View view) {
        // Taps that come too soon after the last one are dropped, so one tap cannot start two
        // camera sessions or two submits.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            // Each photo view and its reload label share one handler, so retaking a photo follows
            // the same path as the first capture.
            case R.id.reload_back:
            case R.id.back:
                launchCamera(false);
                break;
            case R.id.reload_front:
            case R.id.front:
                launchCamera(true);
                break;
            case R.id.license:
            case R.id.reload_license:
                // The licence and the permit share one photo popup. This flag is the only thing
                // that tells them apart when the picked image comes back.
                isLicenseSelected =true;
                ViewUtils3.showPhotoPopup(this);
                break;
            case R.id.open_account:
            case R.id.reload_open_account:
                isLicenseSelected =false;
                ViewUtils3.showPhotoPopup(this);
                break;
            case R.id.ll_open_bank_city:
            case R.id.tv_open_bank_city:
                // The chosen city comes back as EventBus event 105 in handleEvent, not through
                // onActivityResult.
                openActivity(CityActivity.class);
                break;
            case R.id.submit_tv:
                submitCompanyAuth();
                break;
        }

    }

    /**
     * 身份证照片拍摄辅助方法
     */
    private void launchCamera(boolean isFrontSide) {
        ViewUtils3.logDebug("TakePhotoIdCard", "" + isFrontSide);
        // The side is also sent to the camera as contentType, and onActivityResult uses the
        // returned contentType to pick the side.
        this.isFrontSide = isFrontSide;
        Intent recognizeIdcardIntent = new Intent(context, CameraActivity.class);
        File outputDir = FileUtils.createPhotoFile(context);
        // Stored before the camera starts so onActivityResult can find the image. A second launch
        // before a result arrives replaces the first path.
        outputFilePath = outputDir.getAbsolutePath();
        recognizeIdcardIntent.putExtra("outputFilePath", outputFilePath);
        recognizeIdcardIntent.putExtra("contentType", isFrontSide ? "IDCardFront" : "IDCardBack");
        // REQUEST_CODE_CAMERA is the one request code checked in onActivityResult. Licence and
        // permit images arrive through onImageSelected instead.
        startActivityForResult(recognizeIdcardIntent, REQUEST_CODE_CAMERA);
    }

    /**
     * Shows loading, compresses the file, uploads the compressed copy, then on the UI thread
     * either stores the URL in uploadedUrls[index] or clears the four path fields and shows a
     * failure toast. Loading is hidden on both upload outcomes.
     */
    private void compressAndUpload(File originalFile, int index) {
        // 显示加载对话框
        showLoading();

        ImageCompressor.compress(this, originalFile, new ImageCompressor.CompressCallback() {
            @Override
            public void onCompressed(Bitmap compressedBitmap, File compressedFile) {
                // 压缩成功，开始上传
                try {
                    // Size is logged in whole kilobytes by integer division. For example, 250000
                    // bytes logs as 244.
                    Log.e("devuser", "compressSuccess file size is " + compressedFile.length() / 1024);
                } catch (Exception e) {
                    // 忽略日志打印错误
                }

                FileUploader.upload(compressedFile, new FileUploader.UploadCallback() {
                    @Override
                    public void onUploaded(String url) {
                        // The slot write and dialog change are posted to the UI thread, so reads
                        // of uploadedUrls from click handlers see the new value in order.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A null or empty URL counts as failure, and the slot keeps
                                // whatever URL it held before, so an earlier successful upload for
                                // that slot is not lost.
                                if (!TextUtils.isEmpty(url)) {
                                    uploadedUrls[index] = url;
                                    hideLoading(); // 关闭加载对话框
                                } else {
                                    hideLoading(); // 关闭加载对话框
                                    frontPhotoPath = null;
                                    backFilePath = null;
                                    licensePhotoPath = null;
                                    openAccountPhotoPath = null;
                                    ToastUtils.show("图像上传失败");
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
        // A cancelled capture, another request code or a missing Intent leaves all state as it
        // was.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA && data != null) {
            // The variable holds the camera's returned content type, not a path. The image path
            // comes from outputFilePath set in launchCamera.
            String filePath = data.getStringExtra("contentType");
            String outputPath = outputFilePath;
            if (!TextUtils.isEmpty(filePath)) {
                if ("IDCardFront".equals(filePath)) {
                    //正面照
                    recognizeIdCard("front", outputPath);
                    // OCR and upload run at the same time on the same capture. Upload goes to slot
                    // 2 for the front and slot 3 for the back, even if OCR later rejects the
                    // photo.
                    compressAndUpload(new File(outputPath), 2);
                } else if ("IDCardBack".equals(filePath)) {
                    //反面照
                    recognizeIdCard("back", outputPath);
                    compressAndUpload(new File(outputPath), 3);
                }
            }
        }
    }

    /**
     * 识别身份证照片
     */
    private void recognizeIdCard(String type, String filePath) {
        // The same type string works as the local flag and as the side passed to the OCR request,
        // so callers must pass exactly "front" or "back".
        boolean isFront = TextUtils.equals(type, "front");

        IDCardParams param = new IDCardParams();
        File file = new File(filePath);
        param.setImageFile(file);
        // 设置身份证正反面
        param.setIdCardSide(type);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像参数压缩质量0-100, 较大的值意味着更好的图像质量，但也意味着更高的数据传输时间
        param.setImageQuality(60);

        // The file is checked after the parameters are built but before loading is shown. A
        // missing file only shows a toast and skips the OCR call.
        if (!FileUtils.isFileExists(file)) {
            ToastUtils.show("文件不存在");
            return;
        }

        showLoading();
        // A non-null result goes to handleIdCardResult on the UI thread, and that method hides
        // loading on every branch. A null result or an error hides loading and toasts here
        // instead.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {

            @Override
            public void onResult(IDCardResult result) {

                if (result != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            handleIdCardResult(result,file,isFront);
                        }
                    });
                } else {
                    hideLoading();
                    runOnUiThread(() -> ToastUtils.show("识别失败"));
                }

            }

            @Override
            public void onError(OCRError error) {
                hideLoading();
                runOnUiThread(() -> ToastUtils.show("识别失败"));
            }
        });
    }


    /**
     * 识别营业执照
     */
    private void recognizeBusinessLicense2(final File file) {
        // OCR reads the picked licence image and its JSON response is parsed into Business.
        // saveBusinessLicenseInfo then fills the company name and credit code.
        OcrRequestParams param = new OcrRequestParams();
        if (!FileUtils.isFileExists(file)){
            ToastUtils.show("文件不存在");
            return;
        }
        param.setImageFile(file);
        showLoading();
        OCR.getInstance(this).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
            @Override
            public void onResult(OcrResponseResult result) {
                if (result != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            //ocr识别到营业执照信息
                            Business business = (Business) JsonUtil.fromJson(result.getJsonRes(), (Type) Business.class);
                            saveBusinessLicenseInfo(business);
                        }
                    });

                } else {
                    hideLoading();
                    ToastUtils.show("识别失败");
                }
            }

            @Override
            public void onError(OCRError error) {
                hideLoading();
                ToastUtils.show("识别失败");

            }
        });
    }

    /**
     * 处理身份证识别结果
     */
    private void handleIdCardResult(IDCardResult result, File file, boolean isFront) {
        // The front side is accepted only when both the ID number and the name have non-empty
        // text. The back side needs an expiry value. Each rejection hides loading and asks for a
        // new upload.
        if (isFront) {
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
            applyIdCardResult(result, file, isFront);
        } else {
            if (result.getExpiryDate() == null || TextUtils.isEmpty(result.getExpiryDate().getWords())) {
                hideLoading();
                showRecognizeError();
                return;
            }
            // The back side is accepted only when the expiry text is exactly 8 characters or 长期
            // (valid for life). The formatted string is used purely as that check.
            if (!TextUtils.isEmpty(formatExpiryDate(result.getExpiryDate().getWords()))
                    || "长期".equals(result.getExpiryDate().getWords())) {
                applyIdCardResult(result, file, isFront);
            } else {
                hideLoading();
                showRecognizeError();
            }
        }
    }

    /**
     * 格式化有效期
     */
    private String formatExpiryDate(String dateStr) {
        // This turns yyyyMMdd into yyyy-MM-dd by cutting at 4 and 6. Any length other than 8 gives
        // "", which callers treat as a failed recognition unless the text is 长期.
        if (!TextUtils.isEmpty(dateStr) && dateStr.length() == 8) {
            // The string is cut at positions 4 and 6. For example, "20301231" becomes
            // "2030-12-31", while the seven-character "2030123" returns "".
            return dateStr.substring(0, 4) + "-" + dateStr.substring(4, 6) + "-" + dateStr.substring(6, 8);
        }
        return "";
    }

    /**
     * 显示识别错误提示
     */
    private void showRecognizeError() {
        ToastUtils.show("识别失败，请重新上传");
    }

    /**
     * 应用身份证识别结果
     */
    private void applyIdCardResult(IDCardResult result, File file, boolean isFront) {
        // Loading stays up through handleIdCardResult on success, so it is hidden here first.
        hideLoading();
        if (isFront) {
            frontPhotoPath = null;
            // Filling photoFiles only after OCR passes is what refreshSubmitButton counts. A
            // rejected side leaves its slot as it was.
            photoFiles[0] = file;
            reloadFront.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(front, file);
            // The ID result block is shown only once both sides are in. From the front side this
            // is known by idCardBackPath being set. From the back side, by the name and number
            // fields being non-empty.
            if (!TextUtils.isEmpty(idCardBackPath)) {
                ViewUtils.setVisible(resultLlIdcard, true);
            }
            // Name and number are cached and written into their fields. The fields' filters then
            // apply their character rules and 15 and 18 character caps.
            cardName = result.getName().toString();
            ViewUtils.setText(etIdName, cardName);
            cardNumber = result.getIdNumber().toString();
            ViewUtils.setText(etIdCardNum, cardNumber);
        } else {
            backFilePath = null;
            photoFiles[1] = file;
            idCardBackPath = photoFiles[1].getAbsolutePath();

            reloadBack.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(back, file);
            if (!TextUtils.isEmpty(etIdName.getText().toString()) && !TextUtils.isEmpty(etIdCardNum.getText().toString())) {
                ViewUtils.setVisible(resultLlIdcard, true);
            }
        }
        // Called after each accepted side, so the button look always matches how many photo slots
        // are filled.
        refreshSubmitButton();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The token is requested again on every resume, including a return from the camera or the
        // city list.
        initOcrToken();
        // 数据置空
        frontPhotoPath = null;
        // Resetting these on each resume means none of them carries over from before the screen
        // was left.
        backFilePath = null;
        licensePhotoPath = null;
        openAccountPhotoPath = null;
    }

    /**
     * 应用营业执照或开户许可证照片
     */
    private void applyLicenseOrAccountPhoto(File file) {

        // The licence branch also runs OCR to fill company name and credit code, while the permit
        // branch only uploads. Each branch reveals its own detail block and fills a different slot
        // in photoFiles and uploadedUrls.
        if (isLicenseSelected) {
            llBusinessLicense.setVisibility(View.VISIBLE);
            recognizeBusinessLicense2(file);
            photoFiles[2] = file;
            licensePhotoPath = null;
            reloadLicense.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(license, file);
            // The licence upload starts right after the OCR call, so two requests on the same file
            // are in flight at once, each showing loading.
            compressAndUpload(file, 0);
        } else {
            llOpenBank.setVisibility(View.VISIBLE);
            photoFiles[3] = file;
            openAccountPhotoPath = null;
            reloadOpenAccount.setVisibility(View.VISIBLE);
            ViewUtils3.loadImage(openAccount, file);
            compressAndUpload(file, 1);
        }
        refreshSubmitButton();
    }

    /**
     * Filled by the token callback in initOcrToken and passed to the native camera helper.
     */
    String accessToken;

    /**
     * 初始化OCRToken
     */
    private void initOcrToken() {
        // 调用OCR识别服务
        OCR.getInstance(activity.getApplication()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            // On success the token from the API key and secret is used. If it is empty, the SDK's
            // local license text is used instead. The result then initialises the native camera
            // helper used by CameraActivity.
            @Override
            public void onResult(AccessToken result) {
                accessToken = result.getAccessToken();
                ViewUtils3.logDebug("accessToken", TextUtils.isEmpty(accessToken) ? "empty" : "obtained");
                if (TextUtils.isEmpty(accessToken)) {
                    // 本地文件形式
                    accessToken = OCR.getInstance(activity.getApplication()).getLicense();
                }

                accessToken = ClickUtils.nullToEmpty(accessToken);
                // 初始化本地质量控制模型
                CameraNativeHelper.init(activity.getApplication(), accessToken,
                        new CameraNativeHelper.CameraNativeInitCallback() {
                            @Override
                            public void onError(int errorCode, Throwable e) {
                                String msg;
                                // Error codes 10, 11 and 12 map to fixed texts, and any other code
                                // is shown as its number. The message is only written to the debug
                                // log.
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
                                } catch (Exception e1) {
                                    ViewUtils3.logDebug("infoTextView", e1.toString());
                                }
                            }
                        });
            }

            @Override
            public void onError(OCRError error) {
                // A failed token request is only logged. No toast is shown and nothing is retried
                // until the next onResume.
                ViewUtils3.logDebug("OCRError", error.toString());
            }
        }, getApplicationContext(), AppConstants.appKey, AppConstants.appSecret);
    }


    @Override
    public void onImageSelected(Bitmap bitmap, File file) {
        // Called with the image picked from the photo popup. Only the file is used. The bitmap is
        // ignored.
        Log.e("devuser", "file " + file.getAbsolutePath());
        if (FileUtils.isFileExists(file)) {
            // Only a file that exists on disk reaches the licence or permit handling. Otherwise
            // the user sees a toast and the slots stay unchanged.
            applyLicenseOrAccountPhoto(file);
        } else {
            ToastUtils.show("获取图片文件失败");
        }
    }

    /**
     * 刷新提交按钮状态
     */
    private void refreshSubmitButton() {
        // The button only changes look: grey until all four photo slots are filled, yellow after.
        // Taps still reach submitCompanyAuth either way, and its own checks decide what happens.
        if (photoFiles[0] == null || photoFiles[1] == null || photoFiles[2] == null || photoFiles[3] == null) {
            submitTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            submitTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
        } else {
            submitTv.setTextColor(ContextCompat.getColor(context, R.color.color_3B4161));
            submitTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        }
    }

    /**
     * 提交企业认证
     */
    private void submitCompanyAuth() {// 输入内容判断
        // Checks run in a fixed order and stop at the first empty one with a centred toast: credit
        // code, ID number, bank card number, bank name, company name, legal person name, city, tax
        // office. Values put before a failed check are dropped with the map.
        HashMap<String, Object> params = new HashMap<>();

        // Uploaded URLs are put as they stand, so a slot that never uploaded goes into the map as
        // null.
        params.put("businessLicense", uploadedUrls[0]); // 营业执照
        // 处理信用代码
        if (TextUtils.isEmpty(etTaxpayerIdentifiNum.getText())) {
            // An empty credit code asks for the licence photo, because licence OCR is what fills
            // this field.
            ToastUtils.showCenter("请上传营业执照");
            return;
        }
        params.put("businessNum", etTaxpayerIdentifiNum.getText().toString().trim()); // 社会信用代码
        // 处理身份证信息
        if (TextUtils.isEmpty(etIdCardNum.getText())) {
            // An empty ID number likewise asks for the front photo, whose OCR fills it.
            ToastUtils.showCenter("请上传身份证正面");
            return;
        }
        params.put("cardCode", etIdCardNum.getText().toString().trim());
        params.put("cardImgBack", uploadedUrls[3]); // 身份证反面
        params.put("cardImgFront", uploadedUrls[2]); // 身份证正面
        if (TextUtils.isEmpty(etOpenBankNum.getText())) {
            ToastUtils.showCenter("请输入开户银行卡号码");
            return;
        }
        // 处理银行卡信息
        params.put("cardNumber", etOpenBankNum.getText().toString().trim());
        if (TextUtils.isEmpty(etOpenBank.getText())) {
            ToastUtils.showCenter("请输入开户行");
            return;
        }
        params.put("bankName", etOpenBank.getText().toString().trim());
        // 处理公司信息
        if (TextUtils.isEmpty(etCompanyName.getText())) {
            ToastUtils.showCenter("请输入企业名称");
            return;
        }
        params.put("companyName", etCompanyName.getText().toString().trim());
        params.put("enterpriseLicenseImg", uploadedUrls[1]); // 开户许可证

        if (TextUtils.isEmpty(etIdName.getText())) {
            ToastUtils.showCenter("请输入法人姓名");
            return;
        }
        params.put("realName", etIdName.getText().toString().trim()); // 法人姓名

        if(TextUtils.isEmpty(areaCode)){
            ToastUtils.showCenter("请选择正确的开户城市");
            return;
        }
        params.put("areaCode",areaCode);

        // Unlike the other fields, the tax office value is neither trimmed nor checked after
        // trimming, so text made only of spaces passes.
        if (TextUtils.isEmpty(etTaxationOrgan.getText().toString())) {
            ToastUtils.showCenter("请输入企业所属税务机关");
            return;
        } else {
            params.put("taxationOrgan", etTaxationOrgan.getText().toString());
        }

        // The view model gets the cached session value and the finished map. Its outcome comes
        // back through getCancelResult, observed in dataObserver.
        viewModel.unbindBankCard(AppSession.getCachedValue(), params);
    }


    /**
     * Both entries are optional. Each one present overwrites whatever the user typed, and a null
     * Business or missing result list leaves both fields untouched.
     */
    private void saveBusinessLicenseInfo(Business business) {
        if (business != null && business.getWords_result() != null) {
            if (business.getWords_result().get单位名称() != null) {
                String companyName = business.getWords_result().get单位名称().getWords();
                etCompanyName.setText(companyName);
            }
            if (business.getWords_result().get社会信用代码() != null) {
                String businessNum = business.getWords_result().get社会信用代码().getWords();
                etTaxpayerIdentifiNum.setText(businessNum);
            }

        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Returning true makes the base class deliver EventBus messages to handleEvent, which the
        // city picker and close events (105 and 102) rely on.
        return true;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Each value from the submit call hides loading and opens the confirmation dialog. Both
        // dialog buttons post an event, 1106 for confirm and 1053 for cancel, and then open
        // HomePageActivity. This screen does not call finish itself.
        viewModel.getCancelResult().observe(this, new Observer<BaseBean>() {

            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                hideLoading();
                BindDialog bindDialog = new BindDialog(context, 0);
                bindDialog.setTitleText("企业认证中…");
                bindDialog.showContentWithIcon("资料已提交审核，我们将在1-2个工作日内核对您的信息，请您耐心等待~", R.mipmap.company_identify_select);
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

    @Override
    protected void onDestroy() {
        // The native helper started in initOcrToken is released before the base class tears the
        // activity down.
        CameraNativeHelper.release();
        super.onDestroy();
    }
}
