/*
 * Runs the company real-name verification form inside IdentificationActivity. initView reads the
 * personConfirm, companyConfirm and ifCanEdit arguments and wires the SMS code button. initViews
 * then builds seven input rows and three image slots: ID front, ID back and business license.
 * Photos come from the host activity's camera or license scanner, are uploaded, and fill both
 * imageUrls and OCR fields. submit validates those before postConfirm picks submitConfirm or
 * updateConfirm by identifyMode. Existing records arrive through showIdentificationData or
 * requestDetail and the detail observer, both ending in fillFromData; the submit and modify
 * observers close the host.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.binder.FormBinder;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.soillalaemployer.core.data.bean.OcrBean;
import com.tortelix.soillalaemployer.core.view.activity.setting.IdentificationActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.SuccessfulCertifiSubActivity;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.util.EditTextHelper;
import com.tortelix.soillalaemployer.util.FileUploader;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 企业实名认证
 */
public class NewCompanyIdentificationFragment extends AbsLifecycleFragment<PersonInforViewModel> {
    /**
     * Stays 0 for a new submission; showIdentificationData sets it to 1 and requestDetail to 2.
     * postConfirm branches on it: 0 submits, 1 and 2 update, any other value submits.
     */
    int identifyMode;
    /**
     * Taken from the arguments; applyEditState passes personConfirm as the status and
     * companyConfirm as the type to handleConfirmStatus.
     */
    int personConfirm = 0;
    int companyConfirm = 0;
    // 是否可编辑
    boolean canEdit = true;
    /**
     * When true, pickImage refuses to retake ID photos and initUpdateMode locks two of the inputs.
     */
    boolean hasExistingData = false;

    String companyName;
    String businessNum;
    String legalName;
    String siteManager;
    /**
     * Kept current by the text-change listener, by OCR and by fillFromData; checkField validates
     * this field rather than the input's text.
     */
    String cardCode;
    String pendingCardCode;

    GetIdentificationCompanyBean.DataEntity identificationData;
    ArrayList<EditText> editTexts;
    /**
     * The array order fixes the editTexts index: text_rl1 becomes input 0 and text_rl7 becomes
     * input 6; textRl is not part of it.
     */
    RelativeLayout[] textRows;
    ImageView[] idCardImages;
    // 三张图片URL：身份证正面/身份证背面/营业执照
    private String[] imageUrls;
    // OCR过程缓存
    int pendingSide = -1;
    /**
     * Set just before each capture or scan; the photo callback reads the field's value when it
     * fires.
     */
    int ocrSide = 0;

    // 认证提醒
    @BindView(R.id.tips_tv)
    TextView tipsTv;
    // 提交
    @BindView(R.id.sure_tv)
    TextView sureTv;

    @BindView(R.id.id_card_z_iv)
    ImageView idCardZIv;
    @BindView(R.id.id_card_f_iv)
    ImageView idCardFIv;
    @BindView(R.id.id_card_y_iv)
    ImageView idCardYIv;
    // 短信验证码
    private TextView codeButton;

    @BindView(R.id.center_et)
    EditText centerEt;
    @BindView(R.id.center_iv)
    ImageView centerIv;
    @BindView(R.id.center_iv1)
    ImageView centerIv1;

    // 1-5认证信息，6手机号，7验证码
    @BindView(R.id.text_rl)
    RelativeLayout textRl;
    @BindView(R.id.text_rl1)
    RelativeLayout text_rl1;
    @BindView(R.id.text_rl2)
    RelativeLayout text_rl2;
    @BindView(R.id.text_rl3)
    RelativeLayout text_rl3;
    @BindView(R.id.text_rl4)
    RelativeLayout text_rl4;
    @BindView(R.id.text_rl5)
    RelativeLayout text_rl5;
    @BindView(R.id.text_rl6)
    RelativeLayout text_rl6;
    @BindView(R.id.text_rl7)
    RelativeLayout text_rl7;

    @BindView(R.id.person_identification_sv)
    NestedScrollView personIdentificationSv;
    // 状态处理次数
    int confirmCallCount;
    // 营业执照识别结果
    boolean businessRecognized;

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        showContent();
        Bundle intent = getArguments();
        // Missing arguments give 0, 0 and editable.
        personConfirm = intent.getInt("personConfirm", 0);
        companyConfirm = intent.getInt("companyConfirm", 0);
        canEdit = intent.getBoolean("ifCanEdit", true);

        // 验证码按钮
        codeButton = (TextView) text_rl7.findViewById(R.id.get_check_code_tv);
        EditTextUtils.setText(codeButton, "");
        EditTextUtils.setTextColor(activity, codeButton, R.color.color_0080FC);
        codeButton.setVisibility(View.VISIBLE);
        codeButton.setOnClickListener(view -> startCountdown());

        showTips("");

        // Must run after the arguments are read, because initViews checks canEdit.
        initViews();
    }

    // ==========================================
    //  初始化
    // ==========================================

    protected void initViews() {
        // The phone and code rows start hidden.
        setViewVisible(text_rl6, false);
        setViewVisible(text_rl7, false);

        textRows = new RelativeLayout[]{
                text_rl1, text_rl2, text_rl3, text_rl4,
                text_rl5, text_rl6, text_rl7,
        };
        String[] titles = new String[]{
                "", "", "",
                "", "", "",
                ""
        };
        String[] hints = new String[]{
                "", "", "",
                "", "", "",
                ""
        };

        // From how the inputs are used, index 0 is company name, 1 business number, 2 legal name,
        // 3 site manager, 4 ID card number, 5 phone and 6 code.
        editTexts = ViewUtils.createEditTexts(textRows, titles, hints);
        idCardImages = new ImageView[]{idCardZIv, idCardFIv, idCardYIv};
        imageUrls = new String[3];
        for (int i = 0; i < editTexts.size(); i++) {
            FormBinder.setupInput(editTexts.get(i), i);
        }
        // 手机号预填
        if (!TextUtils.isEmpty(AppSession.cachedCity)) {
            EditTextUtils.setText(editTexts.get(5), AppSession.cachedCity);
        }

        // 身份证变化回调
        EditTextHelper.setOnTextChanged(getCardCodeEdit(), code -> cardCode = code);

        // Only the read-only case applies the edit state here; an editable form stays as built
        // until showIdentificationData calls applyEditState.
        if (!canEdit) {
            applyEditState();
        }
    }

    // ==========================================
    //  UI交互 -- 点击事件
    // ==========================================

    @OnClick({R.id.id_card_f_iv, R.id.id_card_y_iv, R.id.id_card_z_iv, R.id.sure_tv})
    public void OnClick(View view) {
        // Rapid repeated taps are dropped.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.id_card_f_iv:
                pickImage(false);
                break;
            case R.id.id_card_y_iv:
                // The license goes through the host's scanner, which checks the OCR result before
                // uploading, while the two ID sides use the camera.
                recognizeBusinessLicense();
                break;
            case R.id.id_card_z_iv:
                pickImage(true);
                break;
            case R.id.sure_tv:
                submit();
                break;
        }
    }

    // ==========================================
    //  界面编辑状态刷新
    // ==========================================

    public void applyEditState() {
        // handleConfirmStatus can change canEdit and hasExistingData, so it runs before the lines
        // below read those flags.
        handleConfirmStatus(personConfirm, companyConfirm);
        FormBinder.setEditable(editTexts, null, text_rl7, sureTv, canEdit);
        getHostActivity().setImagesEnabled(idCardImages, canEdit);
        getCardCodeEdit().setEnabled(canEdit);
        if (canEdit) {
            // Focus goes to the company name unless the company status is 1.
            if (companyConfirm != 1) EditTextHelper.requestFocus(editTexts.get(0));
        } else {
            // Read-only mode loads the stored record, which sets identifyMode to 2.
            requestDetail();
        }
        showTips("");
        // Runs last because hasExistingData may have just been set by handleConfirmStatus.
        initUpdateMode();
    }

    // ==========================================
    //  更新模式基础设置
    // ==========================================

    private void initUpdateMode() {
        if (hasExistingData) {
            try {
                // With seven inputs, bodyIndex is 7 - 3 = 4, so the ID card number (4) and site
                // manager (3) become read-only.
                int bodyIndex = editTexts.size() - 3;
                EditTextHelper.setReadOnly(editTexts.get(bodyIndex));
                EditTextHelper.setReadOnly(editTexts.get(bodyIndex - 1));
                editTexts.get(bodyIndex).setEnabled(false);
                editTexts.get(bodyIndex - 1).setEnabled(false);
            } catch (Exception ex) {
                // A bad index is logged instead of thrown, so the rest of the edit-state setup is
                // unaffected.
                ViewUtils.log("initUpdate", ex.toString());
            }
        }
    }

    // ==========================================
    //  实名认证状态处理
    // ==========================================

    private void handleConfirmStatus(int status, int type) {
        confirmCallCount++;
        // Type 0 marks existing data when the person status is 1; type 1 locks the form and hides
        // the tips and code row; type 2 is editable only on repeat calls.
        switch (type) {
            case 0:
                hasExistingData = (status == 1);
                break;
            case 1:
                canEdit = false;
                ViewUtils.setVisible((View) tipsTv, false);
                ViewUtils.setVisible(text_rl7, false);
                break;
            case 2:
                canEdit = confirmCallCount > 1;
                hasExistingData = (status == 1);
                break;
            default:
                break;
        }
        Log.e("identification", canEdit + "");
        // Overrides every case from the second call. Example: the first call with type 2 leaves
        // the count at 1 and canEdit false; a second call makes the count 2 and canEdit true, even
        // for type 1.
        if (confirmCallCount > 1) {
            canEdit = true;
        }
    }

    private EditText getCardCodeEdit() {
        // Depends on initViews having built editTexts.
        return editTexts.get(4);
    }

    // ==========================================
    //  倒计时
    // ==========================================

    private void startCountdown() {
        // No countdown starts while the phone input is empty.
        if (TextUtils.isEmpty(EditTextHelper.getPhone(editTexts.get(5)))) return;
        AccountHelper.startCountdown(codeButton);
    }

    private void setPendingCardCode(String code) {
        // Empty codes are ignored; a non-empty code is stored and written into input 6.
        if (TextUtils.isEmpty(code)) return;
        this.pendingCardCode = code;
        EditTextUtils.setText(editTexts.get(6), pendingCardCode);
    }

    // ==========================================
    //  提示文字
    // ==========================================

    private void showTips(String str) {
        // Concatenation turns a null argument into the text "null" rather than throwing. A tip is
        // shown only while the form is read-only; an editable form gets an empty tip.
        str = str + "";
        String text = canEdit ? "" : str;
        EditTextUtils.setText(tipsTv, text);
    }

    // ==========================================
    //  提交逻辑
    // ==========================================

    private void submit() {
        // Fields are checked in index order and stop at the first failure. checkField also copies
        // values into companyName and the other fields that postConfirm sends, so it must run
        // first.
        for (int i = 0; i < editTexts.size(); i++) {
            if (!checkField(i)) return;
        }

        // Images are then checked in order: front, back, license.
        if (TextUtils.isEmpty(imageUrls[0])) {
            ToastUtils.showShortToast("请拍摄身份证正面");
            return;
        }
        if (TextUtils.isEmpty(imageUrls[1])) {
            ToastUtils.showShortToast("请拍摄身份证背面");
            return;
        }
        if (TextUtils.isEmpty(imageUrls[2])) {
            ToastUtils.showShortToast("");
            return;
        }
        showLoading();
        postConfirm(identifyMode, imageUrls[0], imageUrls[1], imageUrls[2]);
    }

    private void postConfirm(int type, String idFront, String idBack, String biz) {
        // The user id is sent as a string.
        long userId = UserSessionManager.getInstance.getUserId(activity);
        HashMap<String, Object> params = new HashMap<>();
        // confirmType 2 and companyConfirmStatus 3 are sent in every mode.
        params.put("confirmType", 2);
        params.put("legalName", legalName);
        params.put("businessNum", businessNum);
        params.put("companyName", companyName);
        // checkField already rejects an empty site manager, so after a passing submit both keys
        // are normally present.
        if (!TextUtils.isEmpty(siteManager)) {
            params.put("siteManager", siteManager);
            params.put("realName", siteManager);
        }
        params.put("cardImgFront", idFront);
        params.put("cardImgBack", idBack);
        params.put("businessLicense", biz);
        params.put("cardCode", cardCode);
        params.put("userId", userId + "");
        params.put("companyConfirmStatus", 3);
        Log.e("post_type", type + "");
        // Mode 0 is a new submission and also sets the person status to 3.
        if (type == 0) {
            params.put("personConfirmStatus", 3);
            viewModel.submitConfirm(AppSession.getCachedValue(), params);
        } else if (type == 1) {
            params.put("", AppSession.getPersonInfo().getConfirmId());
            viewModel.updateConfirm(AppSession.getCachedValue(), params);
        } else if (type == 2) {
            if (AppSession.getPersonInfo().getPersonConfirmStatus() == 2) {
                params.put("personConfirmStatus", 3);
                params.put("", AppSession.getPersonInfo().getConfirmId());
            } else if (AppSession.getPersonInfo().getPersonConfirmStatus() == 1) {
                params.put("", AppSession.getPersonInfo().getConfirmId());
            }
            viewModel.updateConfirm(AppSession.getCachedValue(), params);
        } else {
            if (AppSession.getPersonInfo().getPersonConfirmStatus() == 0) {
                params.put("personConfirmStatus", 3);
            } else {
                params.put("", AppSession.getPersonInfo().getConfirmId());
            }
            viewModel.submitConfirm(AppSession.getCachedValue(), params);
        }
    }

    /**
     * Returns whether input idx passes and, for indexes 0 to 3, stores its text in the matching
     * field. Indexes 5 and 6 always pass.
     */
    private boolean checkField(int idx) {
        EditText et = editTexts.get(idx);
        String val = EditTextHelper.getText((TextView) et);
        switch (idx) {
            case 0:
                boolean c = !TextUtils.isEmpty(val);
                if (!c) ToastUtils.showShortToast("");
                companyName = val;
                return c;
            case 1:
                // Validity comes from EditTextHelper.getBusinessNum, while the raw text is what
                // gets stored, and no toast is shown on failure.
                boolean b = !TextUtils.isEmpty(EditTextHelper.getBusinessNum(et));
                businessNum = val;
                return b;
            case 2:
                legalName = val;
                if (TextUtils.isEmpty(val)) {
                    ToastUtils.showShortToast("请输入法人姓名");
                    return false;
                }
                // Names shorter than two characters fail: "A" is rejected and "AB" passes.
                if (val.length() < 2) {
                    ToastUtils.showShortToast("姓名文字长度不得小于1位汉字");
                    return false;
                }
                return true;
            case 3:
                siteManager = val;
                if (TextUtils.isEmpty(val)) {
                    ToastUtils.showShortToast("");
                    return false;
                }
                if (val.length() < 2) {
                    ToastUtils.showShortToast("姓名文字长度不得小于1位汉字");
                    return false;
                }
                return true;
            case 4:
                // Validates cardCode as kept by the listener and OCR, not the text just read.
                return EditTextHelper.checkIdCard(activity, cardCode);
            default:
                return true;
        }
    }

    // ==========================================
    //  数据获取
    // ==========================================

    public void showIdentificationData(GetIdentificationCompanyBean.DataEntity data) {
        // Entry point for editing an existing record: update mode, then fill, then reapply the
        // edit state. This counts as another handleConfirmStatus call.
        identifyMode = 1;
        hasExistingData = true;
        identificationData = data;
        fillFromData();
        applyEditState();
        // The tips are hidden after applyEditState, which may have set them.
        setViewVisible(tipsTv, false);
        EditTextHelper.requestFocus(editTexts.get(0));
    }

    private void requestDetail() {
        // The mode becomes 2 even when no request is made; the detail is fetched only if no record
        // is held yet.
        identifyMode = 2;
        if (identificationData == null) {
            viewModel.loadIdentificationCompany(AppSession.getCachedValue(), AppSession.getPersonInfo().getConfirmId());
        }
    }

    // ==========================================
    //  LiveData 回调
    // ==========================================

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any modify result, null included, shows a toast and closes the host.
        viewModel.getModifyResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                ToastUtils.showShortToast("");
                getHostActivity().finish();
            }
        });
        viewModel.getSubmitResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                // 跳转提交成功页并关闭
                openActivity(SuccessfulCertifiSubActivity.class);
                // The success page is opened before the host finishes, so navigation continues
                // from the closing activity.
                getHostActivity().finish();
            }
        });

        viewModel.getIdentificationCompany().observe(this, new Observer<GetIdentificationCompanyBean>() {
            @Override
            public void onChanged(@Nullable GetIdentificationCompanyBean bean) {
                // The form is filled only when the response carries data; otherwise only a toast
                // is shown.
                if (bean != null && bean.getData() != null) {
                    identificationData = bean.getData();
                    fillFromData();
                } else {
                    ToastUtils.showShortToast("");
                }
            }
        });
    }

    // 详情返回后刷新所有字段
    private void fillFromData() {
        // Does nothing when no record is held.
        if (identificationData != null) {
            FormBinder.showRefuseReason(tipsTv, identificationData.getRefuseReason());
            FormBinder.fillForm(identificationData, editTexts, idCardImages);
            // The stored card number replaces any typed value and is written back to input 4 and
            // cached in EditTextHelper, so the field, the cache and cardCode agree.
            cardCode = identificationData.getCardCode();
            // 把图片 URL 记入 imageUrls[]，提交时使用
            fillImageUrls();
            EditTextUtils.setText(getCardCodeEdit(), cardCode);
            EditTextHelper.cacheCardCode(cardCode);
            // The refusal reason appears only while the form is read-only, because of showTips.
            showTips(identificationData.getRefuseReason());
        }
    }

    private void fillImageUrls() {
        // Errors are logged rather than passed on.
        try {
            if (identificationData != null) {
                imageUrls[0] = identificationData.getCardImgFront();
                imageUrls[1] = identificationData.getCardImgback();
                imageUrls[2] = identificationData.getBusinessLicense();
            }
        } catch (Exception ex) {
            ViewUtils.log("initImgUrl", ex.toString());
        }
    }

    // ==========================================
    //  OCR
    // ==========================================

    private IdentificationActivity getHostActivity() {
        // Assumes the host is IdentificationActivity; getActivity returns null once the fragment
        // is detached, which the upload callback checks.
        return (IdentificationActivity) getActivity();
    }

    private void pickImage(boolean front) {
        // ID photos cannot be retaken once existing data is loaded; license scanning has no such
        // guard.
        if (hasExistingData) return;
        ocrSide = front ? 0 : 1;
        getHostActivity().takeIdCardPhoto(front, bean -> {
            if (bean != null) {
                uploadOcrImage(bean, ocrSide);
            }
        });
    }

    private void uploadOcrImage(OcrBean bean, int side) {
        // An empty path shows a toast, while an invalid file is skipped silently without showing
        // loading.
        if (!TextUtils.isEmpty(bean.getPath())) {
            File file = new File(bean.getPath());
            if (FileUtils.isValidFile(file)) {
                showLoading();
                // The upload may complete off the main thread, so the UI work is posted with
                // runOnUiThread.
                FileUploader.upload(file, (url) -> {
                    // 上传返回前已离开页面时不再处理
                    if (getHostActivity() == null) {
                        return;
                    }
                    getHostActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // On success the OCR fields are filled, the URL recorded and the
                            // preview loaded; an empty URL shows a failure toast and keeps any
                            // earlier URL.
                            if (!TextUtils.isEmpty(url)) {
                                fillOcrFields(bean, side);
                                imageUrls[side] = url;
                                ViewUtils.loadImage(idCardImages[side], url);
                            } else {
                                ToastUtils.showShortToast("图像上传失败");
                            }
                        }
                    });
                });
            }
        } else {
            ToastUtils.showShortToast("");
        }
    }

    private void fillOcrFields(OcrBean bean, int side) {
        // Side 0 fills the site manager (3) and card number; side 2 fills company name (0),
        // business number (1) and legal name (2); side 1 fills nothing.
        if (side == 0) {
            EditTextUtils.setText(editTexts.get(3), bean.getName());
            fillCardCode(bean.getIdCardNum());
        } else if (side == 2) {
            if (!TextUtils.isEmpty(bean.getCompanyName())) {
                EditTextUtils.setText(editTexts.get(0), bean.getCompanyName());
            }
            if (!TextUtils.isEmpty(bean.getCompanyName())) {
                EditTextUtils.setText(editTexts.get(1), bean.getCompanyId());
            }
            if (!TextUtils.isEmpty(bean.getName())) {
                EditTextUtils.setText(editTexts.get(2), bean.getName());
            }
        }
    }

    private void recognizeBusinessLicense() {
        // The side and the flag are reset before each scan, so an old result cannot carry over.
        ocrSide = 2;
        businessRecognized = false;
        getHostActivity().scanBusinessLicense(bean -> {
            if (bean != null) {
                ViewUtils.log("recBusiness_bean", bean.toString());
                // Company name, company id and name must all be non-empty before the image is
                // uploaded; if any is missing, a hint toast is shown instead.
                businessRecognized = !TextUtils.isEmpty(bean.getCompanyName());
                if (businessRecognized) businessRecognized = !TextUtils.isEmpty(bean.getCompanyId());
                if (businessRecognized) businessRecognized = !TextUtils.isEmpty(bean.getName());
                if (businessRecognized) {
                    uploadOcrImage(bean, 2);
                } else {
                    ToastUtils.showShortToast("营业执照识别失败，如果图库选图不成功，请尝试使用拍照识别。如已使用拍照请忽略。");
                }
            }
        });
    }

    private void fillCardCode(String code) {
        ViewUtils.log("cardCode", code);
        // The card number input is focused, filled and cached, and cardCode is set directly, so
        // submission uses the OCR value.
        EditTextHelper.requestFocus(getCardCodeEdit());
        EditTextUtils.setText(getCardCodeEdit(), code);
        EditTextHelper.cacheCardCode(code);
        cardCode = code;
    }

    // ==========================================
    //  生命周期
    // ==========================================

    @Override
    public int getLayoutId() {
        return R.layout.fragment_identification_company_new;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every recorded image, for example after returning from the camera, so the
        // previews match imageUrls.
        for (int i = 0; i < imageUrls.length; i++) {
            if (!TextUtils.isEmpty(imageUrls[i])) {
                ViewUtils.loadImage(idCardImages[i], imageUrls[i]);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with startCountdown, this releases the countdown's reference to the code button.
        AccountHelper.clearCountdownView();
    }
}
