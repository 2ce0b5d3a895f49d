/*
 * Screen where the user enters a new password twice for the phone number passed in through the
 * intent. initView reads and checks the number, then wires the submit text view to
 * submitPassword(). That method validates both entries against the phone, demands that they match,
 * and then opens the home page.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

public class LoginSetPswActivity extends AbsLifecycleActivity<CommonModel> {


    @BindView(R.id.set_psw_desc_tv)
    TextView setPswDescTv;
    @BindView(R.id.set_psw_et)
    EditText setPswEt;
    @BindView(R.id.sure_psw_et)
    EditText surePswEt;
    @BindView(R.id.set_psw_tv)
    TextView setPswTv;

    /**
     * Set from the "phone" intent extra in initView and passed to both password checks.
     */
    String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_set_psw;
    }

    @Override
    protected boolean hasTitleBar() {
        return false;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initStatusBar();
        // An empty or non-mobile value shows a toast and calls finish(). Execution still runs on
        // to register the click listener below, because finish() does not return from initView.
        phone = getIntent().getStringExtra("phone");
        if (TextUtils.isEmpty(phone) || !ClickUtils.isMobile(phone)) {
            ToastUtils.showShortToast("手机号不能为空");
            finish();
        }
        // ClickUtils.isFastClick() screens out repeated taps so submitPassword() does not run
        // twice for one burst of clicks.
        setPswTv.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                return;
            }
            submitPassword();
        });
    }

    private void submitPassword() {
        // checkPassword gives back an empty string when the entry fails its check, and each empty
        // result ends the submit here with no further message from this method.
        String password = EditTextUtils.checkPassword(setPswEt, phone);
        if (TextUtils.isEmpty(password)) {
            return;
        }
        String se = EditTextUtils.checkPassword(surePswEt, phone);
        if (TextUtils.isEmpty(se)) {
            return;
        }
        // Both entries have already passed checkPassword, so this compares the two validated
        // strings. For example "abc12345" against "abc12346" shows the mismatch toast and stays on
        // the screen.
        if (!password.equals(se)) {
            ToastUtils.showShortToast("两次输入的密码不一致");
            return;
        }
        openActivity(HomePageActivity.class);

    }


}
