/*
 * Sign-up screen for the phone number, verify code and password. One onClick switches on the
 * clicked id to toggle password visibility, request an SMS code, tick the agreement, open the
 * terms pages, or register. Registration builds a parameter map and sends it through
 * viewModel.register. Observers set up in dataObserver then react: a register result saves the
 * session and opens the home page, and a verify-code result starts the countdown on the code
 * button. The register button's enabled style depends on two flags together, accountLoginBtnStatus
 * from the field watcher and isSelectProtocol from the tick box.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.CodeInfo;
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.util.sms.VerifyCodeButton;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class RegisterActivity extends AbsLifecycleActivity<LoginViewModel> {


  @BindView(R.id.head_iv)
  ImageView headIv;
  @BindView(R.id.phone_num_et)
  EditText phoneNumEt;
  @BindView(R.id.get_check_code_tv1)
  TextView getCheckCodeTv1;
  @BindView(R.id.check_code_et)
  EditText checkCodeEt;
  @BindView(R.id.psw_et)
  EditText pswEt;
  @BindView(R.id.eye_iv)
  ImageView eyeIv;
  @BindView(R.id.rl1)
  RelativeLayout rl1;
  @BindView(R.id.point_select_iv)
  ImageView pointSelectIv;
  @BindView(R.id.owner_protocol_ll)
  LinearLayout ownerProtocolLl;
  @BindView(R.id.forgot_psw_tv)
  TextView forgotPswTv;
  @BindView(R.id.login_tv)
  TextView loginTv;
  @BindView(R.id.login_ll)
  LinearLayout loginLl;
  @BindView(R.id.rl4)
  RelativeLayout rl4;
  /**
   * Current visibility flag for the password field, flipped on each eye click and passed whole to
   * AccountHelper.
   */
  boolean changePswEyeStatus = false;
  boolean isSelectProtocol = false;
  /**
   * Created lazily on the first verify-code result and kept for reuse; showError and onDestroy
   * both null-check it because it may never have been made.
   */
  private VerifyCodeButton smsTimer;
  private String phone, password;
  private LocationHelper locationHelper;
  @BindView(R.id.owner_protocol_tv)
  TextView ownerProtocolTv;

  @BindView(R.id.privacy_tv)
  TextView privacyTv;

    private boolean changeAccountLogin = false;//是否切换账号登陆
    private boolean accountLoginBtnStatus = false;
    /**
     * Starts empty and is only replaced when a location callback arrives with a non-empty city, so
     * a registration sent before that carries "".
     */
    private String cityCode="";


  /**
   * Every id bound here lands in this switch after the fast-click guard; an id with no case does
   * nothing.
   */
  @OnClick({R.id.login_ll, R.id.owner_protocol_tv, R.id.login_tv, R.id.eye_iv, R.id.point_select_iv, R.id.privacy_tv, R.id.get_check_code_tv1})
    public void onClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.eye_iv:
                changePswEyeStatus = !changePswEyeStatus;
                AccountHelper.togglePasswordVisibility(pswEt, eyeIv, changePswEyeStatus);
                break;
            case R.id.get_check_code_tv1:
                requestSmsCode();
                break;
            case R.id.point_select_iv:
                toggleProtocol();
                break;
            case R.id.privacy_tv:
                PhoneUtils.openPrivacyTerms(context);
                break;
            case R.id.login_ll:
                finish();
                break;
            case R.id.owner_protocol_tv:
                PhoneUtils.openUserAgreement(activity);
                break;
            case R.id.login_tv:
                doRegister();
                break;
        }
    }

  /**
   * Reads phone, code and password in that order and stops at the first empty value; the
   * EditTextUtils getters return empty for an invalid field.
   */
  private void doRegister() {
    phone = EditTextUtils.getPhone(phoneNumEt);
    if (TextUtils.isEmpty(phone)) {
      return;
    }
    String checkCode = EditTextUtils.getCheckCode(checkCodeEt);
    if (TextUtils.isEmpty(checkCode)) {
      return;
    }

    // This emptiness test uses the raw trimmed text; the fuller checkPassword validation runs
    // later in the chosen branch.
    String inputPassword = pswEt.getText().toString().trim();
    if (TextUtils.isEmpty(inputPassword)) {
      return;
    }
    // The agreement tick is checked only after the fields, so with every field filled but the box
    // unticked, the user gets this toast and no request is made.
    if (!isSelectProtocol) {
      ToastUtils.showShortToast("请先同意用户协议");
      return;
    }
    // 检测密码复杂度
    if (EditTextUtils.isSimplePassword(inputPassword)) {
      // Only the dialog's listener holds the register call for a password that isSimplePassword
      // flags. onCancel registers with it anyway, and onConfirm clears the field.
      CommonHintDialog dialog = new CommonHintDialog(context);
      dialog.setContent(getString(R.string.pwd_easy_hint));
      dialog.setCancelText("不修改");
      dialog.setConfirmText("修改密码");
      dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {

        @Override
        public void onCancel() {
          // Repeats the else-branch steps exactly, so any change to the request parameters has to
          // be made in both places.
          password = EditTextUtils.checkPassword(pswEt, phone);
          if (TextUtils.isEmpty(password)) {
            return;
          }
          showLoading();
          HashMap<String,Object> map = new HashMap<>();
          map.put("clientType", 2);
          map.put("deviceId", DeviceUtils.getDeviceId(activity));
          map.put("verifyCode", checkCode);
          map.put("phone", phone);
          map.put("password", password);
            map.put("registerType", 2);
            map.put("cityCode", cityCode);
          viewModel.register(map);
        }

        @Override
        public void onConfirm() {
          pswEt.setText("");
        }
      });

    } else {
      // Path for a password not flagged as simple: validate it against the phone, show loading,
      // then send the map.
      password = EditTextUtils.checkPassword(pswEt, phone);
      if (TextUtils.isEmpty(password)) {
        return;
      }
      showLoading();
      // clientType and registerType are both 2 here, while requestSmsCode sends clientType 1.
      // cityCode is whatever the location callback last stored.
      HashMap<String,Object> map = new HashMap<>();
      map.put("clientType", 2);
      map.put("deviceId", DeviceUtils.getDeviceId(activity));
      map.put("verifyCode", checkCode);
      map.put("phone", phone);
      map.put("password", password);
      map.put("registerType", 2);

        map.put("cityCode", cityCode);
      viewModel.register(map);
    }
  }

  @Override
  protected void dataObserver() {
    super.dataObserver();
    viewModel.getRegisterResult().observe(this, new Observer() {
      @Override
      public void onChanged(@Nullable Object o) {
        onLoginResult((LoginInfo) o);
      }

      public void onLoginResult(@Nullable LoginInfo loginInfo) {
        // Clears the cached user entry under this key and posts event 1098 before the new session
        // is saved.
        CacheHelper.getInstance(context).put("person_nforv_user_bean", "");
        EventBus.getDefault().post(new EventMessage(1098));
              // The password stored with the session is re-read from pswEt trimmed, not taken from
              // the password field set during validation.
              AccountHelper.saveLoginInfo(activity, phone, EditTextUtils.getTrimmedText(pswEt), loginInfo);
              UserSessionManager.getInstance.setIsGuide(activity,loginInfo.getData().getIsGuide());
        postEvent(1043);
        openActivity(HomePageActivity.class);
        finish();
      }
    });
    viewModel.getVerifyCodeInfo().observe(this, new Observer() {
      @Override
      public void onChanged(@Nullable Object o) {
        onCodeResult(((CodeInfo) o));
      }

      public void onCodeResult(@Nullable CodeInfo codeInfo) {
        // Each successful code request restarts the countdown on getCheckCodeTv1 using the one
        // shared timer.
        if (smsTimer == null) {
          smsTimer = new VerifyCodeButton();
        }
        smsTimer.startCountdown(getCheckCodeTv1);
      }
    });
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    super.initView(savedInstanceState);
    loadManager.showContent();
      // Read from the intent but not used elsewhere in the code shown.
      changeAccountLogin = getIntent().getBooleanExtra("isChangeAccountLogin", false);
      // Applies the initial false flag to the field and icon before any click, so the first eye
      // click moves from that state.
      AccountHelper.togglePasswordVisibility(pswEt, eyeIv, changePswEyeStatus);
      ViewUtils3.setupToolbar(this, toolbar, "注册", true);
      EditTextUtils.bindCodeButton(phoneNumEt, getCheckCodeTv1);
      forgotPswTv.setText("去登录");
      initLocation();
      setUnderline(ownerProtocolTv);
      setUnderline(privacyTv);
      ViewUtils3.setUnderline(ownerProtocolTv);
      ViewUtils3.setButtonStyleCircle(loginTv,false);

      // The callback value is cached in accountLoginBtnStatus so toggleProtocol can recompute the
      // style later. The button only gets the enabled style when all three fields report ready and
      // the agreement is ticked; either one false gives the disabled style.
      ViewUtils3.bindThreeEditTextState(phoneNumEt, checkCodeEt, pswEt, aBoolean -> {
          accountLoginBtnStatus=aBoolean;
          if (aBoolean) {
              if (isSelectProtocol) {
                  ViewUtils3.setButtonStyleCircle(loginTv,aBoolean);
              } else {
                  ViewUtils3.setButtonStyleCircle(loginTv,false);
              }
          } else {
              ViewUtils3.setButtonStyleCircle(loginTv,false);
          }
      });
  }

  private void initLocation() {
    // Builds the helper and attaches a listener that only records a city code; the 3000 is handed
    // to LocationHelper unchanged.
    locationHelper = new LocationHelper(3000);
    locationHelper.setLocationListener(new LocationHelper.LocationListener() {

      @Override
      public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
          return;
        }
        String province = bdLocation.getProvince();//省
        String district = bdLocation.getCity();//市
        // A null location or empty city leaves cityCode as it was. Otherwise the province and city
        // names are mapped to a code by CityCodeUtil.
        if (!TextUtils.isEmpty(district)) {
            cityCode = CityCodeUtil.getCityCode(province, district, context);
        }
      }
    });
  }

  private void setUnderline(TextView textView) {
    ViewUtils3.setUnderline(textView);
  }

    /**
     * 发送验证码
     */
    private void requestSmsCode() {
        // Same phone check as registration; an empty result sends nothing.
        String s = EditTextUtils.getPhone(phoneNumEt);
        if (TextUtils.isEmpty(s)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientType", 1);
        params.put("codeType", 1);
        params.put("phone", s);

        // The current time in milliseconds goes to the view model along with the params.
        long timestamp = System.currentTimeMillis();
        viewModel.requestVerifyCode(timestamp, params);
    }
    /**
     * 勾选协议
     */
    private void toggleProtocol() {
        // Flips the tick and swaps the icon. The button style is recomputed from the cached field
        // state, using the same rule as the field watcher in initView so the two paths agree.
        isSelectProtocol = !isSelectProtocol;
        if (isSelectProtocol) {
            pointSelectIv.setImageResource(R.mipmap.voucher_select);
            if (accountLoginBtnStatus) {
                ViewUtils3.setButtonStyleCircle(loginTv,true);
            } else {
                ViewUtils3.setButtonStyleCircle(loginTv,false);
            }

        } else {
            pointSelectIv.setImageResource(R.mipmap.rb_map);
            ViewUtils3.setButtonStyleCircle(loginTv,false);
        }
    }

    @Override
    protected void showState(Class<? extends com.tqzhang.stateview.state.PageState> state, Object arg) {

  }

  /**
   * Runs the base error handling, then resets the countdown helper if one exists.
   */
  @Override
  protected void showError(String msg) {
    super.showError(msg);
    if (smsTimer != null) {
      smsTimer.reset();
    }
  }

  /**
   * Cancels and drops the countdown and stops the location helper after the base teardown, so
   * neither keeps running once the screen is gone.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (smsTimer != null) {
      smsTimer.cancelTimer();
      smsTimer = null;
    }
    if (locationHelper != null) {
      locationHelper.stop();
      locationHelper = null;
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_register;
  }

  @Override
  protected boolean hasTitleBar() {
    return true;
  }


}
