/*
 * Collects a company payment password twice and submits it with the phone number and four document
 * image URLs that the launching Intent supplies. Two text watchers keep trimmed copies of both
 * fields in `pwdText` and `confirmPwdText`, and `updateSubmitButton` re-checks them after every
 * edit. A tap on submit first rejects mismatched entries. It then either submits at once or, for a
 * weak password, builds a hint dialog whose cancel choice still submits. When the view model emits
 * on its submit LiveData, a second dialog is built whose centre button opens the home page.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.vm.SettingViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

public class SetCompanyPayPwdActivity extends AbsLifecycleActivity<SettingViewModel> {
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.set_psw_rl)
    RelativeLayout setPswRl;
    @BindView(R.id.confirm_pwd)
    EditText confirmPwd;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    /**
     * Trimmed text of each field, refreshed by the watchers. Both stay null until the user first
     * edits that field.
     */
    private String pwdText;
    private String confirmPwdText;
    /**
     * Document image URLs and the phone number, read once from the Intent extras in `initView` and
     * copied into the request map by `submitInfo`.
     */
    private String frontUrl;
    private String backUrl;
    private String licenseUrl;
    private String openAccountUrl;
    private String phoneStr;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_company_paypwd;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        initTitleBar();
        setTitleText("设置支付密码");
        frontUrl = getIntent().getStringExtra("frontUrl");
        backUrl = getIntent().getStringExtra("backUrl");
        licenseUrl = getIntent().getStringExtra("licenseUrl");
        openAccountUrl = getIntent().getStringExtra("openAccountUrl");
        Log.e("devtag", "frontUrl "+frontUrl);
        Log.e("devtag", "backUrl "+backUrl);
        Log.e("devtag", "licenseUrl "+licenseUrl);
        Log.e("devtag", "openAccountUrl "+openAccountUrl);

        phoneStr = getIntent().getStringExtra("phoneStr");

        pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means surrounding spaces neither count toward the six-character minimum
                // nor reach the submitted password.
                pwdText = s.toString().trim();
                updateSubmitButton();
            }
        });
        confirmPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmPwdText = s.toString().trim();
                updateSubmitButton();
            }
        });
    }


    @OnClick(R.id.submit_tv)
    public void onViewClicked() {
        if(ClickUtils.isFastClick())
            return;
        //提交信息
        if(!TextUtils.equals(pwdText,confirmPwdText)){
            ToastUtils.showShortToast("两次支付密码不一致");
            return;
        }
        //判断密码是否太简单了
        if(EditTextUtils.isWeakPassword(pwdText)){
           // The cancel text "不修改" (don't change) maps to `onCancel`, which submits the weak
           // password as entered. Confirm ("修改密码") instead clears both fields, which also disables
           // the button through the watchers.
           CommonHintDialog d= new CommonHintDialog(activity);
            d.setContent(getString(R.string.pwd_easy_hint));
            d.setCancelText("不修改");
            d.setConfirmText("修改密码");
            d.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                @Override
                public void onCancel() {
                    submitInfo();
                }

                @Override
                public void onConfirm() {
                    pwd.setText("");
                    confirmPwd.setText("");
                }
            });
        }else{
            submitInfo();
        }

    }

    /**
     * Builds the request map from the Intent extras and the encrypted password. `dataObserver`
     * handles the reply, not this method.
     */
    private void submitInfo() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("phone",phoneStr);
        map.put("cardImgFront",frontUrl);
        map.put("cardImgBack",backUrl);
        map.put("businessLicense",licenseUrl);
        map.put("enterpriseLicense",openAccountUrl);
        map.put("confirmType",2);
        // Uses the confirmation text, which equals `pwdText` once the check in `onViewClicked` has
        // passed. `nullToEmpty` keeps a null field from reaching `encrypt`.
        map.put("payPwd",ClickUtils.encrypt(ClickUtils.nullToEmpty(confirmPwdText),AppSession.cachedCity));
        viewModel.submitSettings(AppSession.getCachedValue(),map);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Any emitted `BaseBean`, including a null one, triggers the success dialog; its contents
        // are not inspected.
        viewModel.getSubmitData().observe(this, new Observer<BaseBean>() {
            @Override
            public void onChanged(@Nullable BaseBean o) {

                showSubmittedDialog();
            }
        });
    }


    private void showSubmittedDialog() {
        CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setContent("您的信息已提交，我们将3~5个工作日内为您开通认证，请您耐心等待。");
        dialog.setCenterText("好的");
        dialog.setOnClickCenter(new CommonHintDialog.CenterClickListener() {
            @Override
            public void onCenterClick() {
                // Leaves for the home page without calling `finish()` on this screen.
                openActivity(HomePageActivity.class);
            }
        });
    }

    private void updateSubmitButton() {
        // The `isEmpty` checks come first, so `length()` is never reached on a null. Example:
        // "12345" and "123456" disables the button (white on grey); two six-character entries
        // enable it (dark text on yellow). The fields do not have to match here.
        if (TextUtils.isEmpty(pwdText) || TextUtils.isEmpty(confirmPwdText)||pwdText.length()<6||confirmPwdText.length()<6) {
            submitTv.setEnabled(false);
            submitTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            submitTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_d8d8d8));
        } else {
            submitTv.setEnabled(true);
            submitTv.setTextColor(ContextCompat.getColor(context, R.color.color_3B4161));
            submitTv.setBackground(context.getDrawable(R.drawable.shape_circle_72_color_ffd169));
        }
    }
}
