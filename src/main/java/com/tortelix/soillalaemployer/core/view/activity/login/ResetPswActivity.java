/*
 * Lets a user change a password by entering the old one and the new one twice, then hands the old
 * and new values to EditTextUtils.updatePassword. ClickUtils.isFastClick filters taps on the
 * confirm button. Each field is then validated in turn, and the first empty result stops the
 * submission.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

/**
 * 修改密码页面
 */

public class ResetPswActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.old_psw_et)
    EditText oldPswEt;
    @BindView(R.id.new_psw_et)
    EditText newPswEt;
    @BindView(R.id.new_psw_again_et)
    EditText newPswAgainEt;
    @BindView(R.id.sure_tv)
    TextView sureTv;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
      statusBar.init();
        setTitleText("重置密码");
        setBackIcon(R.mipmap.back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_psw;
    }


    @OnClick(R.id.sure_tv)
    public void onClick(View view) {
        // Returns early on a rapid repeat tap, so the request is not submitted twice.
        if (ClickUtils.isFastClick()) {
            return;
        }
        submitNewPsw();
    }

    /**
     * 提交密码变更
     */
    private void submitNewPsw() {
        // An empty result ends the submission without any message from this method.
        String oldPsw = EditTextUtils.validateField(oldPswEt, AppSession.cachedCity);
        if (TextUtils.isEmpty(oldPsw)) {
            return;
        }
        String newPsw = EditTextUtils.validateField(newPswEt, AppSession.cachedCity);
        if (TextUtils.isEmpty(newPsw)) {
            return;
        }
        String newPswAgain = EditTextUtils.validateField(newPswAgainEt, AppSession.cachedCity);
        if (TextUtils.isEmpty(newPswAgain)) {
            return;
        }
        // Compared only after all three fields pass. For example, new "abc123" and repeat "abc124"
        // put the error on the repeat field and send nothing.
        if (!newPsw.equals(newPswAgain)) {
            newPswAgainEt.setError("两次输入的密码不一致");
            return;
        }
        EditTextUtils.updatePassword(context,oldPsw,newPsw);
    }




}
