/*
 * Starts a phone-number change. The current phone from the session is shown. A tap on the change
 * button opens a password dialog. The entered password is encrypted together with that phone and
 * sent to the view model's authenticate call. When the auth result LiveData emits, the confirm
 * screen opens with the raw password as the "psw" extra. The password field links the two steps:
 * the dialog callback writes it and the observer reads it.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.widget.pop.VerifyLoginPasswordDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * @description: （更换手机号）
 */
public class ChangePhoneActivity extends AbsLifecycleActivity<PersonInforViewModel> {

    @BindView(R.id.phone_tv)
    TextView phoneTv;
    @BindView(R.id.change_phone_tv)
    TextView changePhoneTv;

    /**
     * This is the plain password last entered in the dialog. It is set before authenticate is
     * called, so the observer reads it when the result arrives.
     */
    private String password;

    @Override
    public void initView(Bundle savedInstanceState)
    {
        super.initView(savedInstanceState);
        statusBar.init();
        setTitleText("手机号");
        showPhone();
    }

    private void showPhone()
    {
        // The phone is read from the session once, in initView. It is not refreshed while this
        // screen stays open.
        phoneTv.setText(AppSession.getPersonInfo().getPhone());
    }

    @OnClick(R.id.change_phone_tv)
    public void onViewClicked()
    {
        // A tap that ClickUtils.isFastClick flags is dropped before any dialog is created.
        if (ClickUtils.isFastClick())
        {
            return;
        }

        new VerifyLoginPasswordDialog(context, new VerifyLoginPasswordDialog.OnPasswordConfirmListener() {
            @Override
            public void onPasswordConfirm(String psw)
            {
                password = psw;

                HashMap<String, Object> params = new HashMap<>();
                // The phone number is the first argument to encryptPassword, so the encrypted
                // value depends on both phone and password. It is sent under the key
                // "oldPassword".
                params.put("oldPassword", EditTextUtils.encryptPassword(AppSession.getPersonInfo().getPhone(), psw));

                viewModel.authenticate(AppSession.getCachedValue(), params);
            }
        });

    }

    @Override
    protected boolean hasTitleBar()
    {
        return true;
    }

    @Override
    protected void dataObserver()
    {
        super.dataObserver();

        viewModel.getAuthResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o)
            {
                // The emitted bean is not inspected. Every emission opens the confirm screen.
                navigateToConfirm((BaseBean) o);
            }

            public void navigateToConfirm(@Nullable BaseBean data)
            {
                Intent intent = new Intent(context, ConfirmedChangePhoneActivity.class);
                // The unencrypted password is what travels to ConfirmedChangePhoneActivity.
                intent.putExtra("psw", password);
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_change_phone;
    }
}
