/*
 * Collects a person's identity data and submits it through PersonInforViewModel: a name, an ID
 * number that is typed or filled from OCR, and uploaded front and back ID photos. initView reads
 * the personConfirm and ifCanEdit arguments and builds the input list. When editing is off,
 * refreshEditState runs handleStep, which sets editable, refuseMode and postType before the form
 * is locked and saved data is fetched. Photo taps go through the host IdentificationActivity's OCR
 * and then FileUploader, and the returned paths are stored in imageUrls by side index. The sure
 * button either hands loaded data to the activity in refuse mode or validates and submits.
 * Observers in dataObserver react to the load, save and submit results.
 */
package com.tortelix.soillalaemployer.core.view.fragment.settings;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.OcrCallback;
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
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * @描述 身份认证（个人）
 */
public class NewPersonIdentificationFragment extends AbsLifecycleFragment<PersonInforViewModel> {


    @BindView(R.id.tips_tv)
    TextView tipsTv;
    @BindView(R.id.center_iv)
    ImageView centerIv;
    @BindView(R.id.id_card_z_iv)
    ImageView idCardZIv;
    @BindView(R.id.id_card_f_iv)
    ImageView idCardFIv;
    @BindView(R.id.text_rl1)
    RelativeLayout text_rl1;
    @BindView(R.id.text_rl2)
    RelativeLayout text_rl2;
    @BindView(R.id.text_rl3)
    RelativeLayout text_rl3;
    @BindView(R.id.text_rl4)
    RelativeLayout text_rl4;
    @BindView(R.id.sure_tv)
    TextView sureTv;
    @BindView(R.id.person_identification_sv)
    ScrollView personIdentificationSv;

    // 验证码发送按钮
    private TextView checkCodeTv;
    // 图片控件
    private ImageView[] idCardImageViews;
    // 身份证正反面对应的OCR类型
    private int ocrSide = -1;

    /**
     * Set only by validateField(0) during submitPerson, just before submitInfo reads it.
     */
    private String realName;
    /**
     * Kept in sync by the ID-number watcher, by OCR of the front photo, and by loaded
     * identification data. validateField(1) checks this value rather than the text field.
     */
    private String cardCode;
    private String phone;
    private String checkCode;


    // 认证信息
    private GetIdentificationCompanyBean.DataEntity dataEntity;
    // 身份证正反面照片地址
    private String[] imageUrls;
    /**编辑或者非编辑标识*/
    private boolean editable = true;
    /**第一次点击提交*/
    private boolean firstSubmit = true;
    /**审核拒绝*/
    private boolean refuseMode = false;
    /**提交类型，1 时附带认证 id*/
    private int postType = 0;
    /**步骤计数*/
    private int stepCount = 0;
    /**认证类型，来自参数 personConfirm*/
    private int personConfirm = 0;

    /**
     * Index 0 is read as the name field and index 1 as the ID-number field. Index 2 is checked
     * before a code is requested, and index 3 receives the verification code.
     */
    private ArrayList<EditText> editTexts;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_identification_person_new;
    }

    /**
     * getArguments() must be non-null here. The first initViews runs before the arguments are
     * read, so editable is still true and refreshEditState is skipped. The second pass, after
     * ifCanEdit and checkCodeTv are set, rebuilds editTexts and imageUrls and is the pass that can
     * lock the form.
     */
    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initViews();
        personConfirm = getArguments().getInt("personConfirm", 0);
        editable = getArguments().getBoolean("ifCanEdit", true);
        initCheckCodeView();
        initViews();
    }

    private void initCheckCodeView() {
        // The code button lives inside the text_rl4 row, so text_rl4 must already be bound.
        checkCodeTv = text_rl4.findViewById(R.id.get_check_code_tv);
        EditTextUtils.setText(checkCodeTv, "");
        EditTextUtils.setTextColor(context, checkCodeTv, R.color.color_0080FC);
        checkCodeTv.setOnClickListener(view -> {
            requestCheckCode();
        });
    }

    protected void initViews() {
        // 输入控件
        RelativeLayout[] rl = {text_rl1, text_rl2, text_rl3, text_rl4};
        String[] rh = {};
        String[] ds = {};
        // Rows 3 and 4 start hidden. Only rows 1 and 2, name and ID number, take part in
        // validation.
        setViewVisible(text_rl3, false);
        setViewVisible(text_rl4, false);
        idCardImageViews = new ImageView[]{idCardZIv, idCardFIv};
        // Sized to match idCardImageViews (2), so side 0 and side 1 index both arrays the same
        // way.
        imageUrls = new String[idCardImageViews.length];
        editTexts = ViewUtils.initEditTexts(rl, rh, ds);
       // 统一设置输入框规则
        for (int i = 0; i < editTexts.size(); i++) {
            // Each input gets its rule by position, so the order of rl decides which rule each
            // field receives.
            FormBinder.setupInput(editTexts.get(i), i);
        }
        // 能拿到手机号则填充
        if (!TextUtils.isEmpty(AppSession.cachedCity)) {
            EditTextUtils.setText(editTexts.get(2), AppSession.cachedCity);
        }
        ViewUtils.toggleView(checkCodeTv, true);
        // 身份证号输入变化时更新 cardCode
        EditTextHelper.watchCardCode(getCardCodeEdit(), idCard -> cardCode = idCard);
        // 非编辑模式刷新状态
        if (!editable) {
            refreshEditState();
        }
    }

    /**
     * ClickUtils.isFastClick adds a second guard on top of the binding's debounced listener.
     */
    @OnClick({R.id.id_card_z_iv, R.id.id_card_f_iv, R.id.sure_tv})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.id_card_z_iv:
                startOcr(true);
                break;
            case R.id.id_card_f_iv:
                startOcr(false);
                break;
            case R.id.sure_tv:
                // In refuse mode the button does not submit; it forwards the loaded data instead.
                if (refuseMode) {
                    submitToActivity();
                    return;
                }
                submitPerson();
                break;
        }
    }


    /**
     * 刷新编辑状态
     */
    public void refreshEditState() {
        //处理编辑状态
        handleStep(personConfirm);
        // handleStep runs first because it may change editable and refuseMode, which every later
        // line reads. For example, with personConfirm 1 on the first call, editable becomes false
        // and refuseMode true. The fields are then disabled, and if dataEntity is still null,
        // fetchIdentification is started.
        ViewUtils.log("identification", editable + "");
        FormBinder.setEditable(editTexts, null, text_rl4, sureTv, editable);
        checkCodeTv.setClickable(editable);
        getIdentificationActivity().setIdCardViewsEnabled(idCardImageViews, editable);
        if (editable) {
            EditTextHelper.resetEdit(editTexts.get(0));
        } else if (dataEntity == null) {
            fetchIdentification();
        }
        getCardCodeEdit().setEnabled(editable);
        // Called for its side effect: after handleStep(2) has cleared firstSubmit, postType
        // becomes 1 and later submissions go to update.
        getPostType();
        // An empty string clears the tip in both branches; the refuse reason is written later by
        // fillRefusedInfo.
        showTips("");
        if (personConfirm != 1) {
            EditTextUtils.setText(sureTv, getActivity().getResources().getString(R.string.sure_save1));
        } else {
            EditTextUtils.setText(sureTv, "");
        }
        // Can only show the button; this path never hides it.
        showSureButton();
    }


    private void fetchIdentification() {
        // The reply arrives through the getIdentificationCompany observer registered in
        // dataObserver.
        viewModel.loadIdentificationCompany(AppSession.getCachedValue(), AppSession.getPersonInfo().getConfirmId());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any emitted value, including null, ends the flow: a toast is shown and the host activity
        // finishes.
        viewModel.getSaveResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean submitPersonBean) {
                handle(submitPersonBean);
            }

            public void handle(@Nullable BaseBean submitPersonBean) {
                ToastUtils.showShortToast("");
                getIdentificationActivity().finish();
            }
        });
        // The bean's content is not inspected; any result opens the success screen and closes the
        // host.
        viewModel.getSubmitResult().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean baseBean) {
                handle(baseBean);
            }

            public void handle(@Nullable BaseBean baseBean) {
                openActivity(SuccessfulCertifiSubActivity.class);
                getIdentificationActivity().finish();
            }
        });
        viewModel.getIdentificationCompany().observe(this, new Observer<GetIdentificationCompanyBean>() {
            @Override
            public void onChanged(@Nullable GetIdentificationCompanyBean getIdentificationCompanyBean) {
                handle(getIdentificationCompanyBean);
            }

            public void handle(@Nullable GetIdentificationCompanyBean getIdentificationCompanyBean) {
                // The form is filled only when both the bean and its data are present; otherwise a
                // toast is shown and dataEntity keeps its old value.
                if (getIdentificationCompanyBean != null && getIdentificationCompanyBean.getData() != null) {
                    dataEntity = getIdentificationCompanyBean.getData();
                    fillRefusedInfo();
                } else {
                    ToastUtils.showShortToast("");
                }
            }
        });
    }

    /**
     * 满足配置状态时显示提交按钮
     */
    private void showSureButton() {
        // Both session flags must match exactly (confirmStatus 1 and editStatus 0).
        if (AppSession.confirmStatus == 1 && AppSession.editStatus == 0) {
            setViewVisible(sureTv, true);
        }
    }

    private void fillRefusedInfo() {
        if (dataEntity != null) {
            // The edit is reset before text is written and applyCardCode runs. The same order is
            // used in fillCardCode.
            EditTextHelper.resetEdit(getCardCodeEdit());
            FormBinder.showRefuseReason(tipsTv, dataEntity.getRefuseReason());
            FormBinder.fillForm(dataEntity, editTexts, idCardImageViews);
            cardCode = dataEntity.getCardCode();
            // Copies the saved photo URLs, so submitPerson accepts them without the user taking
            // new photos.
            loadImageUrls();
            EditTextUtils.setText(getCardCodeEdit(), dataEntity.getCardCode());
            EditTextHelper.applyCardCode(cardCode);
            showTips(dataEntity.getRefuseReason());
            ViewUtils.log("identification1", editable + "");
        }
    }

    private void loadImageUrls() {
        // Any exception from the getters is logged and swallowed. Entries assigned before the
        // failure stay.
        try {
            if (dataEntity != null) {
                imageUrls[0] = dataEntity.getCardImgFront();
                imageUrls[1] = dataEntity.getCardImgback();
            }
        } catch (Exception e) {
            ViewUtils.log("initImgUrl", e.toString());
        }
    }

    private EditText getCardCodeEdit() {
        return editTexts.get(1);
    }

    private void requestCheckCode() {
        // 先校验手机号码是否填写
        if (TextUtils.isEmpty(EditTextHelper.getText(editTexts.get(2)))) {
            return;
        }
        AccountHelper.startCountdown(checkCodeTv);
    }

    private void showCheckCode(String code) {
        // An empty code is ignored. Otherwise field 3 is filled and its input is disabled, so the
        // code cannot be edited.
        if (TextUtils.isEmpty(code)) return;
        checkCode = code;
        EditTextUtils.setText(editTexts.get(3), checkCode);
        AccountHelper.setInputEnabled(editTexts.get(3), false);
        ToastUtils.showShortToast("获取验证码成功");
    }

    /**
     * 处理编辑状态
     *
     * @param step
     */
    private void handleStep(int step) {
        // Trace for step 2: on the first call stepCount is 0, so editable becomes false and
        // stepCount becomes 1. On the second call the case still sets false, but stepCount becomes
        // 2 and the check below turns editable true. From the second call onward, editable always
        // ends true.
        if (step == 2) {
            firstSubmit = false;
        }
        switch (step) {
            case 0:
                break;
            case 1:
                editable = false;
                ViewUtils.setVisibility(tipsTv, false);
                ViewUtils.setVisibility(text_rl4, false);
                // Nothing shown ever resets refuseMode, so once set it stays for the life of the
                // fragment.
                refuseMode = true;
                break;
            case 2:
                if (stepCount > 1) {
                    editable = true;
                } else {
                    editable = false;
                }
                break;
        }
        stepCount++;
        if (stepCount > 1) {
            editable = true;
        }
    }
    /**展示提示信息*/
    private void showTips(String tips) {
        String realTips = tips + "";
        // In editable mode the tip text is always cleared, whatever is passed in.
        if (editable) {
            realTips = "";
        }
        EditTextUtils.setText(tipsTv, realTips);
    }

    /**
     * 将认证信息交给当前Activity处理
     */
    private void submitToActivity() {
        // 认证信息未加载到（加载中或加载失败）时不处理
        if (dataEntity == null) {
            return;
        }
        // The cast assumes the host is IdentificationActivity.
        IdentificationActivity activity = (IdentificationActivity) getActivity();
        // Copies the real name into the site-manager field before handing the entity on.
        dataEntity.setSiteManager(dataEntity.getRealName());
        activity.openConfirm(dataEntity);
    }

    /**
     * 提交用户填写的基本信息
     */
    private void submitPerson() {
        // Front photo is checked first, then back, then the fields; each failure stops with its
        // own toast.
        if (TextUtils.isEmpty(imageUrls[0])) {
            ToastUtils.showShortToast("请拍摄身份证正面");
            return;
        }
        if (TextUtils.isEmpty(imageUrls[1])) {
            ToastUtils.showShortToast("请拍摄身份证背面");
            return;
        }
        // Stops at the first failing field. The loop must run before submitInfo because position 0
        // also stores realName.
        for (int i = 0; i < editTexts.size(); i++) {
            if (!validateField(i)) return;
        }
        submitInfo(postType, imageUrls[0], imageUrls[1]);
    }


    /**
     * 提交验证信息
     *
     * @param frontUrl
     * @param backUrl
     */
    private void submitInfo(int postType, String frontUrl, String backUrl) {
        // personConfirmStatus is always 3. With postType 1 the session's confirm id is added and
        // update is called; otherwise submit is called.
        long userId = UserSessionManager.getInstance.getUserId(context);
        HashMap<String, Object> aParams = new HashMap<>();
        aParams.put("confirmType", personConfirm);
        aParams.put("realName", realName);
        aParams.put("cardCode", cardCode);
        aParams.put("cardImgFront", frontUrl);
        aParams.put("cardImgBack", backUrl);
        aParams.put("userId", Long.valueOf(userId));
        aParams.put("personConfirmStatus", 3);
        if (postType == 1){
            aParams.put("", AppSession.getPersonInfo().getConfirmId());
            viewModel.updateIdentification(AppSession.getCachedValue(), aParams);
        } else {
            viewModel.submitIdentification(AppSession.getCachedValue(), aParams);
        }
    }

    /**
     * 校验本地输入项
     *
     * @param position
     * @return
     */
    private boolean validateField(int position) {
        EditText editText = editTexts.get(position);
        // Any position other than 0 and 1 passes, so hidden rows never block submission.
        EditTextHelper.prepareCheck(editText);
        switch (position) {
            // 姓名校验
            case 0:
                String name = EditTextHelper.getTextOr(editText, "");
                realName = name;
                return !TextUtils.isEmpty(name);
            // 身份证校验
            case 1:
                return EditTextHelper.isValidCardCode(context, cardCode);
        }
        return true;
    }

    private int getPostType() {
        // Only moves postType from 0 to 1, never back, and returns the current value.
        if(!firstSubmit){
            postType = 1;
        }
        Log.e("post_type", postType + "");
        return postType;
    }

    private IdentificationActivity getIdentificationActivity() {
        // Returns null once the fragment is detached; the upload callback relies on that check.
        return (IdentificationActivity) getActivity();
    }

    /**
     * 启动OCR识别身份证
     *
     * @param front
     */
    private void startOcr(boolean front) {
        // 0 为正面，1 为背面
        ocrSide = front ? 0 : 1;
        // Beans that come back null are dropped. The side comes from ocrSide, where 0 means front
        // and 1 means back.
        getIdentificationActivity().startOcr(front, (OcrCallback<OcrBean>) bean -> {
            if (bean != null) {
                handleOcrResult(bean, ocrSide);
            }
        });
    }

    /**
     * 处理OCR识别结果
     *
     * @param ocrBean
     * @param side
     */
    private void handleOcrResult(OcrBean ocrBean, int side) {
        // An empty path stops with a toast. A file that fails FileUtils.isFileValid returns
        // quietly before loading is shown.
        if (TextUtils.isEmpty(ocrBean.getPath())) {
            ToastUtils.showShortToast("");
            return;
        }
        File file = new File(ocrBean.getPath());
        if (!FileUtils.isFileValid(file)) return;
        // 上传图片
        showLoading();
        FileUploader.upload(file, new FileUploader.UploadCallback() {
            @Override
            public void onUploaded(final String path) {
                // 上传返回前已离开页面时不再处理
                if (getIdentificationActivity() == null) {
                    return;
                }
                // The upload callback is not assumed to be on the UI thread, so the view updates
                // are posted to it.
                getIdentificationActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        if (!TextUtils.isEmpty(path)) {
                            // 显示识别结果到输入框
                            if (side == 0) {
                                fillCardCode(ocrBean.getIdCardNum());
                                EditTextUtils.setText(editTexts.get(0), ocrBean.getName());
                            }
                            imageUrls[side] = path;
                            ViewUtils.loadImage(idCardImageViews[side], path);
                        } else {
                            // On failure the previous URL for that side is kept.
                            ToastUtils.showShortToast("图像上传失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * 填充身份证号
     *
     * @param code
     */
    private void fillCardCode(String code) {
        // Resets, writes and applies the code in that order, then stores it in cardCode for
        // validation and submission.
        ViewUtils.log("cardCode", code);
        EditTextHelper.resetEdit(getCardCodeEdit());
        EditTextUtils.setText(getCardCodeEdit(), code);
        EditTextHelper.applyCardCode(code);
        cardCode = code;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each photo that already has a URL into the view with the same index.
        for (int i = 0; i < imageUrls.length; i++) {
            if (!TextUtils.isEmpty(imageUrls[i])) {
                ViewUtils.loadImage(idCardImageViews[i], imageUrls[i]);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view held by AccountHelper since requestCheckCode started the countdown.
        AccountHelper.clearCountdownView();
    }


}
