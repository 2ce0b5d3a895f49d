/*
 * Password-change form for a manager account. initView takes the user id and phone from the intent
 * and lets watchers on the phone field and both new-password fields restyle the confirm button. On
 * confirm, submitNewPassword encrypts both entries with the intent's phone and requires equal
 * results. It then sends userId and the encrypted password to updateManagerPassword and closes the
 * screen on success.
 */
package com.tortelix.soillalaemployer.core.view.activity.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.SearchSourceBean;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

public class ManagerChangePsdActivity extends AbsLifecycleActivity<CommonModel> {

    @BindView(R.id.add_project_psd_old_icon)
    ImageView addProjectPsdOldIcon;
    @BindView(R.id.add_project_psd_1_icon)
    ImageView addProjectPsd1Icon;
    @BindView(R.id.add_project_psd_1_txt)
    EditText addProjectPsd1Txt;
    @BindView(R.id.add_project_psd_2_icon)
    ImageView addProjectPsd2Icon;
    @BindView(R.id.add_project_psd_2_txt)
    EditText addProjectPsd2Txt;
    @BindView(R.id.manager_change_psd_confirm)
    TextView managerChangePsdConfirm;
    @BindView(R.id.phone_num_et11)
    EditText phoneNumEt;
    /**
     * Taken from the "phone" extra. It serves only as the key for encryptPassword, and submission
     * stops while it is empty.
     */
    private String phone;

    @BindView(R.id.manager_last_psd)
    EditText projectLastPsd;

    /**
     * Sent as userId; it is 0 when the "tenantryUserId" extra is absent.
     */
    private int tenantUserId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_manager_password_layout;
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadManager.showContent();
        // Without extras the screen closes before reading any of them.
        if (getIntent() == null || getIntent().getExtras() == null) {
            finish();
            return;
        }
        tenantUserId = getIntent().getIntExtra("tenantryUserId", 0);
        phone = getIntent().getStringExtra("phone");
        setBackIcon(R.mipmap.back);
        setTitleLeftListener(view -> finish());
        setTitleText("修改密码");
        phoneNumEt.setText("13900000000");


        // The watchers report a flag that decides whether the confirm button is drawn enabled or
        // disabled.
        EditTextUtils.bindPasswordWatchers(phoneNumEt,addProjectPsd1Txt,addProjectPsd2Txt,enabled -> ViewUtils3.setButtonStyleCircle(managerChangePsdConfirm, enabled));
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    boolean oldPwdVisible = false;
    boolean newPwdVisible = false;

    @OnClick(R.id.manager_change_psd_confirm)
    public void onClick(View view) {


        // A tap that ClickUtils flags as too fast is ignored.
        if (ClickUtils.isFastClick()) {
            return;
        }

        if (view.getId() == R.id.manager_change_psd_confirm) {
            submitNewPassword();
        }
    }

    private void submitNewPassword() {

        if (TextUtils.isEmpty(phone)){
            ToastUtils.showShortToast("数据异常，手机号为空");
            return;
        }

        // An empty encryption result ends submission, and this method shows no toast for it.
        String pwd = EditTextUtils.encryptPassword(addProjectPsd1Txt,phone);
        if(TextUtils.isEmpty(pwd)){
            return;
        }

        String rePwd = EditTextUtils.encryptPassword(addProjectPsd2Txt,phone);
        if(TextUtils.isEmpty(rePwd)){
            return;
        }
        // The encrypted forms are compared, and both were produced with the same phone key.
        if (!pwd.equals(rePwd)){
            ToastUtils.showShortToast("两次密码不一致!");
            return;
        }



        HashMap<String,Object> params = new HashMap<>();
        params.put("userId",tenantUserId);
        params.put("password",pwd);
        // Only userId and password are sent. Success shows a toast and finishes the screen without
        // posting any event.
        viewModel.request(viewModel.getApiService().updateManagerPassword(AppSession.getCachedValue(),params), new ValueCallback<SearchSourceBean>() {
            @Override
            public void accept(SearchSourceBean info) {

                ToastUtils.showShortToast("修改成功");
                finish();

            }
        });



    }



}
